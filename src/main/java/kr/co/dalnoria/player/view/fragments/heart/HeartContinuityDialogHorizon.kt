/*
 * Shows the landscape bottom sheet where a viewer sets up a continuity heart gift and hands it to
 * the WatchFragment as a GiftCombo. onViewCreated binds the HeartCalcModel and the chat message
 * onto the binding. When the room has a BJ list, it also binds a selected BJ pair and a heart-type
 * pair, then keeps them in step with socketVm.eventFlow. The gift button handler checks the
 * amounts and the selection; on an error it shows a hint for 1.5 seconds through one of the reset
 * helpers, otherwise it sends the gift and pops the sheet. Two pickers built on BottomSheetDialog
 * change the BJ and the heart type, and on teardown the sheet may navigate onward and saves the
 * current selection into SocketVm.
 */
package kr.co.dalnoria.player.view.fragments.heart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.CategoryDialogBinding
import app.databinding.ChatRoomBinding2
import gift.GiftCombo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.HeartLandDialogArgs
import kr.co.dalnoria.player.bindable.HeartCalcModel
import kr.co.dalnoria.player.http.model.base.EXCELHEARTYPYE
import kr.co.dalnoria.player.utility.FlowObserver
import kr.co.dalnoria.player.utility.KeyboardVisibilityObserver
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.dialog.CategorySetupAdapter
import kr.co.dalnoria.player.view.fragments.heart.base.EnumHeartContinuity
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.vm.SocketVm
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R
import org.joda.time.Duration

/**
 * 이어달리기 하트 Dialog
 * */
class HeartContinuityDialogHorizon : BaseBottomSheetFragment<ChatRoomBinding2>(R.layout.dialog_heart_continuity_gift_horizon, R.style.BottomBJInfoSheetDialogTheme), HeartDialogCloseActions {

    /**
     * Shared SocketVm taken from SocketVmHolder on first use. It supplies the room id, the BJ list
     * and the event flow, and receives the last selection in onDestroyView.
     */
    private val socketVm: SocketVm by lazy { SocketVmHolder.getSocketVm() }
    /**
     * Holds the entered count, rate, totals and every error and colour flag. It is bound as
     * chatBindable, so each property change notified here redraws the layout.
     */
    private val continuityState by lazy {
        HeartCalcModel(getString(R.string.str_continuity_error))
    }

    /**
     * The pending reset coroutine for the error hint. Each error branch cancels it before starting
     * a new one, so only one 1.5 s timer restores the UI at a time.
     */
    private var continuityJob: Job? = null
    private val args: HeartContinuityDialogHorizonArgs by navArgs()
    /**
     * Read in onDestroyView: while it is false and the watch screen is not buffering, closing the
     * sheet navigates onward instead of ending quietly.
     */
    private var giftSent = false      // ✨ 최초 호출 시 '아니오'
    /**
     * BJ choices as (id, nick) pairs, with a placeholder first entry whose id is empty. It is
     * filled in onViewCreated and on each event, and copied into the BJ picker.
     */
    private lateinit var list: MutableList<Pair<String, String>>
    /**
     * Handles the gift button and does nothing while the model reports the result as disabled.
     * Checks run in order and the first match wins: a zero total, a BJ list with no selection,
     * then a result larger than the user's heart count. The gift is sent only if none of them
     * match.
     */
    override fun hideKeyboard() {            // 선물 버튼
        if (!continuityState.isResultEnabled) return
        when {
            // Example: a count of 0 gives totalValue 0, so only the hint text and the timer are
            // set here; no field is coloured as an error.
            continuityState.totalValue == 0L -> {
                requireBinding().isConnected = true
                requireBinding().hintText.text = getString(R.string.str_continuity_error3)
                continuityJob?.cancel()
                continuityJob = lifecycleScope.launch { GiftBtnDelayResetCoroutine().run() }
            }
            socketVm.hasBjList && requireBinding().extraMap == null -> {
                requireBinding().isConnected = true
                requireBinding().hintText.text = getString(R.string.str_continuity_error4)
                continuityJob?.cancel()
                continuityJob = lifecycleScope.launch { GiftBtnDelayResetCoroutineTwo().run() }
            }
            // Example: a result of 120 against a heartCount of 100 lands here. Both the count and
            // rate fields turn to the error colour, and the third reset helper re-enables the
            // result after 1.5 s.
            continuityState.result.toLong() > SocketVmHolder.userInfo.heartCount -> {
                requireBinding().isConnected = true
                requireBinding().hintText.text = getString(R.string.str_continuity_error2)
                continuityJob?.cancel()
                continuityJob = lifecycleScope.launch { GiftBtnDelayResetCoroutineThree().run() }
                continuityState.isCountEmpty = true
                continuityState.notifyPropertyChanged(BR.startEditError)
                continuityState.setResultFocusColor(R.color.colorInputGiftCountTextError)
                continuityState.countTextColor = R.color.colorInputGiftCountTextError
                continuityState.notifyPropertyChanged(BR.startHeartTextColor)
                // The count field's focus colour is the error colour only while passwordInput
                // holds focus; otherwise it shows the focus-out colour.
                continuityState.setCountFocusColor(if (requireBinding().passwordInput.isFocused) R.color.colorInputGiftCountTextError else R.color.color_text_focus_out)
                continuityState.isRateEmpty = true
                continuityState.notifyPropertyChanged(BR.endEditError)
                continuityState.setAltFocusColor(R.color.colorInputGiftCountTextError)
                continuityState.rateTextColor = R.color.colorInputGiftCountTextError
                continuityState.notifyPropertyChanged(BR.endHeartTextColor)
                // Same rule for the rate field, keyed on whether searchInput has focus.
                continuityState.setRateFocusColor(if (requireBinding().searchInput.isFocused) R.color.colorInputGiftCountTextError else R.color.color_text_focus_out)
            }
            else -> {
                // A placeholder pick has an empty id, so with a BJ list this asks for confirmation
                // first. Cancelling leaves the sheet open and sends nothing.
                if (socketVm.hasBjList && requireBinding().extraMap?.first.isNullOrEmpty()) {
                    AlertPopup(requireContext(), requireBinding().root as? ViewGroup).apply {
                        setMessage(R.string.str_not_heart_title)
                        setConfirmButton("확인") {
                            sendContinuityGift()
                            popBackStack()
                        }
                        setCancelButton("취소") {  }
                    }.show()
                } else {
                    sendContinuityGift()
                    popBackStack()
                }
            }
        }
    }

    /**
     * Builds a GiftCombo from the model and the binding's selections and passes it to the
     * WatchFragment found in the activity's fragment manager. If no WatchFragment is found, no
     * gift is started. totalValue is passed as a Duration of that many seconds.
     */
    fun sendContinuityGift() {
        // A mountain gift with count up to rate keeps CONTINUITY_MOUNTAIN_GIFT, one whose count is
        // above its rate comes down (CONTINUITY_MOUNTAIN_DOWN_GIFT), as in the portrait sheet; the
        // other kind is CONTINUITY_GIFT. For example, count 3 and rate 5 stays mountain, while
        // count 5 and rate 3 comes down.
        var eventType = EnumHeartContinuity.CONTINUITY_MOUNTAIN_GIFT

        if(continuityState.continuity != EnumHeartContinuity.CONTINUITY_MOUNTAIN_GIFT || continuityState.count.toLong() > continuityState.rate.toLong()) {
            if(continuityState.continuity == EnumHeartContinuity.CONTINUITY_MOUNTAIN_GIFT && continuityState.count.toLong() > continuityState.rate.toLong()) {
                eventType = EnumHeartContinuity.CONTINUITY_MOUNTAIN_DOWN_GIFT
            } else {
                eventType = EnumHeartContinuity.CONTINUITY_GIFT
            }
        }

        (activity?.supportFragmentManager?.findFragmentById(R.id.watchFragment) as? WatchFragment)?.let { watchFragment ->
            val gift = GiftCombo(
                type = eventType,
                total = Duration.standardSeconds(continuityState.totalValue),
                count = continuityState.count.toLong(),
                rate = continuityState.rate.toLong(),
                roomId = socketVm.roomId,
                bjId =  requireBinding().extraMap?.first,
                userNick = requireBinding().attributeMap?.first,
                message = requireBinding().message ?: "",
                desc = "${continuityState.count}x${continuityState.rate}", // 갯수와 몇개당으로 설명 들어감
            )
            watchFragment.startComboHeartGift(gift)
        }
        // Set here so that onDestroyView, which runs after popBackStack, skips the follow-up
        // navigation.
        giftSent = true
    }

    /**
     * Clears giftSent, so closing through this button always leads onDestroyView to consider
     * navigating onward.
     */
    override fun onCloseBtnClick(view: View?) {
        giftSent = false
        popBackStack()
    }

    private val stateListener = object : KeyboardVisibilityObserver.KeyboardVisibilityListener {
        // Sets isMuted from keyboard visibility so the layout can react while the soft keyboard is
        // up.
        override fun onKeyboardVisibilityChanged(visible: Boolean) {
            requireBinding().isMuted = visible
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the attach in onResume; the same listener object is passed to both calls.
        KeyboardVisibilityObserver.KeyboardVisibilityRegistrar.detach(stateListener)
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume, against the current activity.
        KeyboardVisibilityObserver.KeyboardVisibilityRegistrar.attach(requireActivity(), stateListener)
    }

    /**
     * Navigation happens only when a WatchFragment is found, it reports isBuffering false, and no
     * gift went out. If the fragment is missing, isBuffering is null and the check fails. The BJ
     * nick, the heart type and the message are passed on.
     */
    override fun onDestroyView() {
        // 선물을 보내지 않고 닫힌 경우
        if ((requireActivity().supportFragmentManager
                .findFragmentById(R.id.watchFragment) as? WatchFragment)
                ?.isBuffering?.get() == false && !giftSent
        ) {
            findNavController().navigate(
                HeartLandDialogArgs(
                    requireBinding().extraMap?.second,
                    requireBinding().attributeMap?.first,
                    requireBinding().message
                )
            )
        }
        // Saved whether or not a gift was sent, so later code can read the last selected nick and
        // heart type from SocketVm.
        socketVm.excelUserId = requireBinding().extraMap?.second
        socketVm.excelType = requireBinding().attributeMap?.first
        // The binding is read above, before the base class tears the view down.
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The fragment view's parent is the bottom sheet container; forcing STATE_EXPANDED shows
        // the whole sheet at once instead of at a peek height.
        BottomSheetBehavior.from(requireView().parent as View).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireBinding()) {
            heartView = this@HeartContinuityDialogHorizon
            isMuted = false
            chatBindable = continuityState
            message = args.chatMessage
            setSocketVm(this@HeartContinuityDialogHorizon.socketVm)

            // With a BJ list, the BJ pair starts at the entry whose nick matches
            // args.excelUserNick, or else at the placeholder. The heart type starts at Minus only
            // when args.excelType equals Minus's value; every other value maps to Plus.
            if (socketVm.hasBjList) {
                // 참여 BJ 데이터 초기 세팅, socketVm.bjInfoList 에서 데이터 가져와서 세팅
                list = mutableListOf(Pair("", "참여BJ 선택"))
                socketVm.bjInfoList?.forEach {
                    list.add(Pair(it.i.toString(), it.n))
                }

                setExtraMap(
                    list.find {
                        it.second == args.excelUserNick
                    } ?: list[0]
                )

                setAttributeMap(
                    when (args.excelType) {
                        EXCELHEARTYPYE.Minus.value -> Pair(EXCELHEARTYPYE.Minus.value, getString(R.string.str_heart_minus))
                        else -> Pair(EXCELHEARTYPYE.Plus.value, getString(R.string.str_heart_plus))
                    }
                )
            } else {
                // Null selections tell the layout and the gift handler that the room has no BJ
                // list.
                setExtraMap(null)
                setAttributeMap(null)
            }

            // Every event rebuilds the list from socketVm.bjInfoList. A BJ chosen in the picker is
            // kept while still listed, and a chosen heart type is kept; otherwise the args-based
            // selection is re-applied.
            FlowObserver(viewLifecycleOwner, socketVm.eventFlow) {
                if (socketVm.hasBjList) {
                    requireBinding().let {
                        // Rebuilt from scratch on each event, so removed BJs disappear from the
                        // choices.
                        list = mutableListOf(Pair("", "참여BJ 선택"))
                        socketVm.bjInfoList?.forEach {
                            list.add(Pair(it.i.toString(), it.n))
                        }

                        // Example: if the user picked id "7" and an event's list still holds "7",
                        // that pick is kept. If "7" is gone, the entry matching the args nick is
                        // used, and failing that the placeholder. The non-empty check stops the
                        // placeholder's empty id from counting as a kept choice.
                        it.setExtraMap(
                            list.find { entry ->
                                entry.first.isNotEmpty() && entry.first == it.extraMap?.first
                            } ?: list.find {
                                it.second == args.excelUserNick
                            } ?: list[0]
                        )

                        // A heart type that is already set is kept as is; only when none is set
                        // does args.excelType decide.
                        it.setAttributeMap(
                            it.attributeMap ?: when (args.excelType) {
                                EXCELHEARTYPYE.Minus.value -> Pair(
                                    EXCELHEARTYPYE.Minus.value,
                                    getString(R.string.str_heart_minus)
                                )
                                else -> Pair(
                                    EXCELHEARTYPYE.Plus.value,
                                    getString(R.string.str_heart_plus)
                                )
                            }
                        )
                    }
                } else {
                    // If the BJ list goes away, both selections are cleared.
                    requireBinding().setExtraMap(null)
                    requireBinding().setAttributeMap(null)
                }
            }

            messageInput.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Focusing the message input re-expands the sheet, which may have shrunk while
                    // the keyboard opened.
                    BottomSheetBehavior.from(requireView().parent as View).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    // 참여 BJ 목록 DIALOG
    override fun reset() {
        // The BJ picker opens a second bottom sheet listing list, with the current BJ pair marked.
        // Its click listener gets this fragment and the picker, so it can apply the choice and
        // close the picker.
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomBJInfoSheetDialogTheme)
        val bottomMenuBinding = CategoryDialogBinding.inflate(LayoutInflater.from(requireContext()), requireBinding().root as ViewGroup)
        // toList passes a copy, so rebuilding list on a later event does not change a picker that
        // is already open.
        bottomMenuBinding.recyclerView.adapter = CategorySetupAdapter(requireBinding().extraMap, list.toList()).apply {
            categoryClickListener = HeartContinuityGiftListener(this@HeartContinuityDialogHorizon, bottomSheetDialog)
        }

        bottomSheetDialog.apply {
            setContentView(bottomMenuBinding.root)
            setOnShowListener(HeartContinuityExpandListener())
            show()
        }

        // The category variable gets a dismisser tied to this picker, and the title is set after
        // show().
        bottomMenuBinding.setCategory(HeartBottomSheetDismisser(bottomSheetDialog))
        bottomMenuBinding.setTitle(requireContext().getString(R.string.str_excel_bj_list_title))
    }

    // 하트 종류 선택 DIALOG
    override fun updateCount() {
        // Heart-type choices are two (type value, label) pairs, the same shape as attributeMap, so
        // the adapter can mark the current one.
        val heartType = mapOf(
            Pair(EXCELHEARTYPYE.Plus.value, getString(R.string.str_heart_plus)),
            Pair(EXCELHEARTYPYE.Minus.value, getString(R.string.str_heart_minus))
        )
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomBJInfoSheetDialogTheme)
        val bottomMenuBinding = CategoryDialogBinding.inflate(LayoutInflater.from(requireContext()), requireBinding().root as ViewGroup)
        bottomMenuBinding.recyclerView.adapter =
            CategorySetupAdapter(requireBinding().attributeMap, heartType.toList()).apply {
                categoryClickListener = HeartContinuityOtherGiftListener(this@HeartContinuityDialogHorizon, bottomSheetDialog)
            }
        bottomSheetDialog.apply {
            setContentView(bottomMenuBinding.root)
            setOnShowListener(HeartLandExpandListener())
            show()
        }

        bottomMenuBinding.setCategory(HeartLandBottomSheetDismisser(bottomSheetDialog))
        bottomMenuBinding.setTitle(requireContext().getString(R.string.str_heart_type))
    }

    /** 선물 버튼 오류 표시 후 상태 복원 */
    private inner class GiftBtnDelayResetCoroutine {
        /**
         * All three helpers share this pattern: raise isConnected, wait 1.5 s, then clear every
         * error flag, set the field colours back to white, notify the bound properties and lower
         * isConnected. If the job is cancelled during the delay, the restore steps are skipped and
         * the next started helper does them instead. Any exception thrown while restoring is
         * swallowed.
         */
        suspend fun run() {
            requireBinding().isConnected = true
            delay(1500)
            try {
                continuityState.isCountEmpty = false
                continuityState.notifyPropertyChanged(BR.startEditError)
                continuityState.setResultFocusColor(R.color.colorWhite)
                continuityState.countTextColor = R.color.colorWhite
                continuityState.notifyPropertyChanged(BR.startHeartTextColor)
                continuityState.setCountFocusColor(R.color.colorWhite)
                continuityState.isRateEmpty = false
                continuityState.notifyPropertyChanged(BR.endEditError)
                continuityState.setAltFocusColor(R.color.colorWhite)
                continuityState.rateTextColor = R.color.colorWhite
                continuityState.notifyPropertyChanged(BR.endHeartTextColor)
                continuityState.setRateFocusColor(R.color.colorWhite)
                requireBinding().isConnected = false
            } catch (ignore: Exception) {
            }
        }
    }

    private inner class GiftBtnDelayResetCoroutineTwo {
        /**
         * Same steps as GiftBtnDelayResetCoroutine; this one is started for the missing-BJ error.
         */
        suspend fun run() {
            requireBinding().isConnected = true
            delay(1500)
            try {
                continuityState.isCountEmpty = false
                continuityState.notifyPropertyChanged(BR.startEditError)
                continuityState.setResultFocusColor(R.color.colorWhite)
                continuityState.countTextColor = R.color.colorWhite
                continuityState.notifyPropertyChanged(BR.startHeartTextColor)
                continuityState.setCountFocusColor(R.color.colorWhite)
                continuityState.isRateEmpty = false
                continuityState.notifyPropertyChanged(BR.endEditError)
                continuityState.setAltFocusColor(R.color.colorWhite)
                continuityState.rateTextColor = R.color.colorWhite
                continuityState.notifyPropertyChanged(BR.endHeartTextColor)
                continuityState.setRateFocusColor(R.color.colorWhite)
                requireBinding().isConnected = false
            } catch (ignore: Exception) {
            }
        }
    }

    private inner class GiftBtnDelayResetCoroutineThree {
        /**
         * Differs from the other two only by turning the result back on first; it is started for
         * the not-enough-hearts error, which is the case whose re-enable the gift handler relies
         * on.
         */
        suspend fun run() {
            requireBinding().isConnected = true
            delay(1500)
            try {
                continuityState.setResultEnabled(true)
                continuityState.isCountEmpty = false
                continuityState.notifyPropertyChanged(BR.startEditError)
                continuityState.setResultFocusColor(R.color.colorWhite)
                continuityState.countTextColor = R.color.colorWhite
                continuityState.notifyPropertyChanged(BR.startHeartTextColor)
                continuityState.setCountFocusColor(R.color.colorWhite)
                continuityState.isRateEmpty = false
                continuityState.notifyPropertyChanged(BR.endEditError)
                continuityState.setAltFocusColor(R.color.colorWhite)
                continuityState.rateTextColor = R.color.colorWhite
                continuityState.notifyPropertyChanged(BR.endHeartTextColor)
                continuityState.setRateFocusColor(R.color.colorWhite)
                requireBinding().isConnected = false
            } catch (ignore: Exception) {
            }
        }
    }

    companion object {
        const val initialIndex = 0
    }
}
