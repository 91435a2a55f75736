/*
 * Routes focus changes from several screens through one listener, choosing behaviour by the kind
 * code passed at construction: 0 the enquiry writer, 1 the basic heart dialog, 2 the heart dialog,
 * 3 the sponsor form view model, and any other value the declaration dialog. The target must be of
 * the type its kind expects, otherwise the cast in onFocusChange throws ClassCastException. In
 * both heart dialogs, losing focus hides the soft keyboard, and gaining focus launches a coroutine
 * that waits 100 ms before showing it. For the sponsor form, focus flags and colour resource ids
 * on the view model are updated, and data binding is told which properties changed.
 */
package kr.co.dalnoria.player.view.fragments.enquiry

import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.view.fragments.heart.BasicHeartDialog
import kr.co.dalnoria.player.view.fragments.heart.HeartDialogFragment
import kr.co.dalnoria.player.view.fragments.watch.DeclarationDialogFragment
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R
import app.ui.sponsor.SponsorFormViewModel

class FocusChangeHandler(val target: Any, val kind: Int): View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when(kind) {
            // The enquiry writer only copies focus into its binding's enabled flag.
            0 -> { // WriteEnquiryFragment
                (target as WriteEnquiryFragment).requireBinding().enabled = hasFocus
            }

            1 -> { // BasicHeartDialog
                val that = target as BasicHeartDialog

                that.requireBinding().setSelected(hasFocus)
                // On focus loss the changed view supplies the window token for hiding the
                // keyboard, or the dialog's root view when no view was passed.
                if(!hasFocus) {
                    val localView = view ?: that.view
                    localView?.let {
                        that.context?.let { context ->
                            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(it.windowToken, 0)
                            // Below Android O the keyboard is also hidden through the input-method
                            // variant with the same token.
                            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                imm.hideSoftInputFromInputMethod(it.windowToken, 0)
                            }
                        }
                    }
                } else {
                    that.job = that.lifecycleScope.launch {
                        showSoftInputCoroutine(that, view)
                    }
                }
            }

            2 -> { // HeartDialogFragment
                (target as HeartDialogFragment).apply {
                    val binding = requireBinding()
                    binding.setBlocked(hasFocus)
                    if(!hasFocus) {
                        // Here the search input's focus is cleared explicitly, and the keyboard is
                        // hidden with the fragment root view's token rather than the changed
                        // view's.
                        binding.searchInput.clearFocus()
                        val view = this.view
                        view?.let {
                            context?.let { context ->
                                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(it.windowToken, 0)
                                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                    imm.hideSoftInputFromInputMethod(it.windowToken, 0)
                                }
                            }
                        }
                    } else {
                        // Gaining focus sets items to null before the keyboard is requested.
                        items.set(null)
                        // Like kind 1, this coroutine runs in a lifecycle scope, here the
                        // fragment's view lifecycle, so it is cancelled when the view goes away.
                        viewLifecycleOwner.lifecycleScope.launch {
                            (target as HeartDialogFragment).showKeyboardContinuation()
                        }
                    }
                }
            }

            3 -> { // SponsorFormViewModel
                (target as SponsorFormViewModel).apply {
                    // Only views with one of the listed ids react; a null view or any other id
                    // leaves the view model unchanged.
                    if(view != null) {
                        when(view.id) {
                            R.id.heartGiftCountEt -> {
                                giftCountFocused = hasFocus
                                notifyPropertyChanged(BR.heartEtHasFocus)
                            }
                            R.id.mission_content_edit -> {
                                contentFocused = hasFocus
                                // Gaining focus gives both the content text and its underline the
                                // focus colour, and each change is followed by its own property
                                // notification.
                                if (hasFocus) {
                                    this.contentTextColor = R.color.color_focus
                                    notifyPropertyChanged(BR.missionContentTopLineColor)
                                    contentLineColor = R.color.color_focus
                                    notifyPropertyChanged(BR.missionContentUnderLineColor)
                                } else {
                                    // contentFocused is false at this point, so an empty mContent
                                    // selects the empty-text colour and any typed content selects
                                    // the focus-out colour.
                                    this.contentTextColor = when {
                                        mContent.isEmpty() && !contentFocused -> R.color.colorInputGiftCountTextEmpty
                                        else -> R.color.color_text_focus_out
                                    }
                                    notifyPropertyChanged(BR.missionContentTopLineColor)
                                    contentLineColor = R.color.color_line_focus_out
                                    notifyPropertyChanged(BR.missionContentUnderLineColor)
                                }
                            }
                            R.id.mission_day_edit -> {
                                dayFocused = hasFocus
                                if (hasFocus) {
                                    // The hint is refreshed on both gain and loss, and only the
                                    // underline colour differs between the two cases.
                                    refreshHint()
                                    lineColor = R.color.color_focus
                                } else {
                                    if (dayText.isEmpty() && !dayFocused) {}

                                    refreshHint()
                                    lineColor = R.color.color_line_focus_out
                                }
                            }
                            R.id.mission_hour_edit -> {
                                hourFocused = hasFocus
                                // Hour and minute fields each keep their own focus flag and
                                // underline colour, and each notifies only its own underline
                                // property.
                                hourLineColor = if (hasFocus) R.color.color_focus else R.color.color_line_focus_out
                                notifyPropertyChanged(BR.missionHourUnderLineColor)
                            }
                            R.id.mission_minute_edit -> {
                                minuteFocused = hasFocus
                                minuteLineColor = if (hasFocus) R.color.color_focus else R.color.color_line_focus_out
                                notifyPropertyChanged(BR.missionMinuteUnderLineColor)
                            }
                        }
                    }
                }
            }
            else -> { // DeclarationDialogFragment
                (target as DeclarationDialogFragment).let {
                    // The declaration dialog maps focus directly onto its binding's fullscreen
                    // flag.
                    it.requireBinding().fullscreen = hasFocus
                }
            }
        }
    }

    /** Shows the keyboard for the focused field once the dialog has settled, as the heart sheet does. */
    private suspend fun showSoftInputCoroutine(dialog: BasicHeartDialog, view: View?) {
        // A null view ends the coroutine after the wait with no keyboard shown, and the dialog's
        // context is read only after the delay, so a detached dialog shows nothing.
        delay(100)
        val focused = view ?: return
        dialog.context?.let { context ->
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(focused, 0)
        }
    }

    /** Shows the keyboard for the heart sheet's count input once it has settled, as the sheet itself does. */
    private suspend fun HeartDialogFragment.showKeyboardContinuation() {
        delay(100)
        // The binding and context are fetched only after the wait, and requireContext throws if
        // the fragment is no longer attached by then.
        val input = requireBinding().searchInput
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(input, 0)
    }
}
