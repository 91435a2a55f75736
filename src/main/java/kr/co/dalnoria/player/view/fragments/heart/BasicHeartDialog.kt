package kr.co.dalnoria.player.view.fragments.heart

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.HeartFragmentBinding3
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.http.HeartCallAction
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.KeyboardVisibilityObserver
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.vm.HeartFailureCallback
import kr.co.dalnoria.player.vm.HeartResponseCallback
import kr.co.dalnoria.player.R

/**
 * Bottom sheet where the user types a heart amount and sends it to the user whose index arrives in
 * the navigation args; it passes itself to the binding as heartFragment and handles the
 * HeartDialogCallback clicks.
 */
class BasicHeartDialog: BaseBottomSheetFragment<HeartFragmentBinding3>(
    R.layout.dialog_basic_heart_gift,
    R.style.BottomBasicHeartDialogTheme),
    HeartDialogCallback {

    /**
     * Cancelled and cleared in onDestroyView.
     */
    var job: Job? = null
    /**
     * Preferences are built on first access from the application context, so the first read must
     * happen while the fragment is attached.
     */
    val lazyStore = lazy {
        AppPreferences.getInstance(requireContext().applicationContext)
    }

    /**
     * Sets the binding's visible flag only when the keyboard is shown and the WatchFragment is
     * full screen; if no WatchFragment is found, nothing changes.
     */
    val watchListener = object : KeyboardVisibilityObserver.KeyboardVisibilityListener {
        override fun onKeyboardVisibilityChanged(keyboardVisible: Boolean) {
            val watchFragment =
                requireActivity().supportFragmentManager.findFragmentById(R.id.watchFragment) as? WatchFragment
            watchFragment?.let { safe ->
                requireBinding().setVisible(keyboardVisible&&safe.isFullScreen)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach and removed in onDetach, so the listener outlives any single view
        // of this fragment.
        KeyboardVisibilityObserver.KeyboardVisibilityRegistrar.attach(requireActivity(), watchListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().heartFragment = this
        val args: BasicHeartDialogArgs by navArgs()
        // Stored userIdx is read back in onCancelClick as the gift recipient.
        requireBinding().setPageIndex(args.userIdx)

        requireBinding().setViewModel(SocketVmHolder.bindableState)
        requireBinding().setText("")
        requireBinding().etMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Rewrites the bound text on every change, which is why the caret is pushed to the end
            // each time.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 숫자 서식 제거: 쉼표와 '-' 제거
                val inputString =
                    requireBinding().etMsg.text.toString().trim().replace(",", "").replace("-","")
                // An empty field is kept empty rather than turned into a number.
                if (inputString.isEmpty()) {
                    requireBinding().setText(inputString)
                    Selection.setSelection(requireBinding().etMsg.text, requireBinding().etMsg.text.length)
                    return
                }
                // "999,999,999" becomes 999999999 and stays; "1000000000", a value too large for
                // Long, or any text that is not a number gives false and is capped below.
                val underBillion = inputString.toLongOrNull()?.let { it < 1_000_000_000 } ?: false // 10억 미만

                if (underBillion) {
                    requireBinding().setText(inputString)
                } else {
                    requireBinding().setText("1000000000")
                }
                Selection.setSelection(requireBinding().etMsg.text, requireBinding().etMsg.text.length)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        requireBinding().etMsg.setOnFocusChangeListener { focusView, hasFocus ->
            if (hasFocus) {
                // 포커스를 받은 뒤 잠시 기다렸다가 키보드 표시
                viewLifecycleOwner.lifecycleScope.launch {
                    // Short wait before asking the input method; the coroutine uses the view
                    // lifecycle scope, and context may be null if the fragment has detached
                    // meanwhile.
                    delay(100)
                    context?.let { ctx ->
                        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(focusView, 0)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The view's parent is the sheet container, forced fully expanded on every start.
        val parent = requireView().parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(parent)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDetach() {
        super.onDetach()
        KeyboardVisibilityObserver.KeyboardVisibilityRegistrar.detach(watchListener)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCancelClick() {
        // Uses the same comma and hyphen stripping as the text watcher; empty or non-numeric input
        // returns without a request.
        val inputText = requireBinding().etMsg.text!!.trim().toString().replace(",", "").replace("-","").toLongOrNull() ?: return
        if (!hasEnoughHearts(inputText)) return
        // Request tag, reused by onDestroyView to cancel this dialog's pending calls.
        val fromTag = BasicHeartDialog::class.java.name
        val userIdx = requireBinding().pageIndex!!

        // 하트 선물 요청
        val resultHandler = HeartGiftResponseHandler(this)
        // One handler backs both the success and failure callbacks; the failure callback also gets
        // the main view model.
        val viewModel = getMainViewModel()
        val onResponse = HeartResponseCallback(resultHandler)
        val onFailure = HeartFailureCallback(resultHandler, viewModel)
        val apiClient = viewModel.apiClient
        HeartCallAction(fromTag, userIdx, inputText, apiClient, onResponse, onFailure)
            .invoke(apiClient.service, apiClient.scope)
    }

    override fun onConfirmClick() {
        // Passing 0 checks only the adult flag and a zero balance before focusing the input.
        if (!hasEnoughHearts(0)) return

        // 포커스 직접 주기
        requireBinding().etMsg.requestFocus()
    }

    override fun onShowEvent() {
        requireBinding().setText("")
    }

    fun hasEnoughHearts(inputText: Long):Boolean {
        val bindableState = SocketVmHolder.bindableState
        // Adult check runs first, so a non-adult sees only that popup whatever the balance.
        if (!bindableState.isAuthBirthdayAdult) {
            val popup = AlertPopup(requireContext(), requireBinding().root as? ViewGroup)
            popup.setMessage(R.string.str_adult_fail)
            popup.setConfirmButton("확인") {}
            popup.setCancelButton("취소") {}
            popup.show()
            return false
        }
        // With coinHave 50, an input of 100 fails; with coinHave 0, even an input of 0 fails.
        if (bindableState.coinHave==0L||bindableState.coinHave<inputText) { // 보유 하트 부족
            val popup = AlertPopup(requireContext(), requireBinding().root as? ViewGroup)
            popup.setMessage(getString(R.string.heart_need_message))
            popup.setConfirmButton(getString(R.string.confirm)) {}
            popup.setCancelButton(getString(R.string.str_cancel)) {}
            popup.show()
            // Dropping focus keeps the keyboard from reopening behind the popup.
            requireBinding().etMsg.clearFocus()
            return false
        }
        return true
    }

    override fun onDestroyView() {
        val currentJob: Job? = job
        currentJob?.cancel(null)
        job = null
        // Cancels requests sent with the same class-name tag used in onCancelClick.
        getMainViewModel().cancelRequests(BasicHeartDialog::class.java.name)
        super.onDestroyView()
    }
}
