/*
 * Keeps data-binding state in step with focus on input views, and picks its behaviour from `flag`.
 * With 0, `target` is a `TextInputState`, and the underline and title colours of two edit texts
 * are switched. With 1, `target` is a `HeartDialogLandFragment`: the focus state goes into its
 * binding, and the soft keyboard is hidden or shown. Any other value treats `target` as a
 * `NumericInputViewModel` for the heart count field. `target` is cast without a check, so pairing
 * a flag with the wrong target type throws `ClassCastException` on the first focus change.
 */
package kr.co.dalnoria.player.bindable

import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.view.fragments.heart.HeartDialogLandFragment
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R
import app.ui.sponsor.NumericInputViewModel

/**
 * The type required of `target` depends on `flag`. `TextInputState` builds one with flag 0 and
 * passes itself.
 */
class BindingFocusListener(val target: Any, val flag: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (flag) {
            0 -> {
                val observable = target as TextInputState
                v?.let {
                    // Focus changes on views with any other id, or with a null view, leave the
                    // state untouched.
                    when (it.id) {
                        R.id.itemEditText -> {
                            val color = if (hasFocus) R.color.color_focus else R.color.color_line_focus_out
                            // Comparing before assigning sends `notifyPropertyChanged` only when
                            // the colour resource really switches. For example, a second
                            // focus-gained event on an already focused field fires nothing.
                            if (observable.itemLineColor != color) {
                                observable.itemLineColor = color
                                observable.notifyPropertyChanged(BR.itemUnderlineColor)
                            }
                            // The title uses the same two resources as the underline, so line and
                            // title always switch together.
                            val color2 = if (hasFocus) R.color.color_focus else R.color.color_line_focus_out
                            if (observable.itemTextColor != color2) {
                                observable.itemTextColor = color2
                                observable.notifyPropertyChanged(BR.itemTitleColor)
                            }
                        }
                        R.id.userIdEditText -> {
                            val color = if (hasFocus) R.color.color_focus else R.color.color_line_focus_out
                            if (observable.userIdLineColor != color) {
                                observable.userIdLineColor = color
                                observable.notifyPropertyChanged(BR.userIdUnderlineColor)
                            }
                            val color2 = if (hasFocus) R.color.color_focus else R.color.color_line_focus_out
                            if (observable.userIdTextColor != color2) {
                                observable.userIdTextColor = color2
                                observable.notifyPropertyChanged(BR.userIdTitleColor)
                            }
                        }
                    }
                }
            }

            1 -> {
                val fragment = target as HeartDialogLandFragment
                // The binding learns the new focus state before the keyboard is handled, on both
                // gain and loss.
                fragment.requireBinding().setHmInputFocus(hasFocus)
                // On focus loss the keyboard is hidden through the fragment root view's window
                // token. Nothing happens if the fragment has no view or no context.
                if (!hasFocus) {
                    val view = fragment.view
                    view?.let {
                        fragment.context?.let { context ->
                            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(it.windowToken, 0)
                            // Before Android O, the same token is also passed to
                            // `hideSoftInputFromInputMethod`.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                imm.hideSoftInputFromInputMethod(it.windowToken, 0)
                            }
                        }
                    }
                } else {
                    // The keyboard comes up for the count field a moment after the focus change.
                    CoroutineScope(Dispatchers.Main).launch {
                        // The 100 ms wait lets the focus change settle before the keyboard is
                        // requested.
                        delay(100L)
                        val context = fragment.context
                        // The coroutine scope is not tied to the fragment, so the fragment may
                        // have lost its context or view during the delay. Returning here keeps
                        // `requireBinding` from running against a detached fragment.
                        if (context == null || fragment.view == null) return@launch
                        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(fragment.requireBinding().heartGiftCountEt, 0)
                    }
                }
            }
            else->{
                val viewModel = target as NumericInputViewModel
                // Only `heartGiftCountEt` is handled here. `focused` mirrors `hasFocus` and is
                // published through `heartEtHasFocus`.
                if(v!=null&& v.id==R.id.heartGiftCountEt) {
                    viewModel.focused = hasFocus
                    viewModel.notifyPropertyChanged(BR.heartEtHasFocus)
                    val inputMethodManager=viewModel.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // `showSoftInput` is requested for `v` whether focus was gained or lost.
                    inputMethodManager.showSoftInput(v,0)
                }
            }
        }
    }
}
