/*
 * Runs a bottom sheet where the user sets up a continuous heart gift, adding a BJ picker and a
 * plus/minus heart-type picker while the socket is in BJ mode. The binding holds both choices as
 * pairs, headerMap for the BJ and footerMap for the type; they are seeded from the nav args,
 * refreshed on each socket event, and rewritten by the two picker sheets. hideKeyboard checks the
 * HeartCalcModel and then shows a timed error banner, hands a GiftCombo to the WatchFragment, or
 * asks for confirmation. When the view is destroyed, the choices go back into SocketVm.
 */
package kr.co.dalnoria.player.view.fragments.heart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.listeners.ViewClickListener
import app.databinding.CategoryDialogBinding
import app.databinding.ChatRoomBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.http.model.base.EXCELHEARTYPYE
import kr.co.dalnoria.player.view.fragments.heart.base.EnumHeartContinuity
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.view.activity.MenuActionClickListener
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.dialog.CategorySetupAdapter
import kr.co.dalnoria.player.bindable.HeartCalcModel
import kr.co.dalnoria.player.utility.FlowObserver
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.vm.SocketVm
import kr.co.dalnoria.player.HeartDialogArgs
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R
import gift.GiftCombo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.joda.time.Duration

class HeartContinuityDialog : BaseBottomSheetFragment<ChatRoomBinding>(
    R.layout.dialog_heart_continuity_gift,
    R.style.BottomBJInfoSheetDialogTheme
), HeartDialogCloseCallbacks {

    /**
     * Assigned only in BJ mode, so reset() can run only after BJ mode has been seen; entry 0 is
     * always the placeholder with an empty first value.
     */
    lateinit var bjList: MutableList<Pair<String, String>>
    /**
     * Lazy because requireContext() fails before the fragment is attached; the same model is bound
     * to the layout and read for count, rate, totalValue and result.
     */
    val errorState: HeartCalcModel by lazy {
        HeartCalcModel(requireContext().getString(R.string.str_continuity_error))
    }
    private val navArgs by navArgs<HeartContinuityDialogArgs>()
    /**
     * Holds the coroutine that hides the error banner, so a newer error can cancel it.
     */
    private var pendingJob: Job? = null
    private val socketVm: SocketVm by lazy { SocketVmHolder.getSocketVm() }
    /**
     * Tells onDestroyView whether to skip reopening the heart dialog.
     */
    private var isGiftSent = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().setHeartState(this)
        requireBinding().setBindableModel(errorState)
        requireBinding().setChatText(navArgs.chatMessage)
        requireBinding().setSocketVm(socketVm)

        if (socketVm.isBjMode) {
            bjList = mutableListOf(Pair("", "참여BJ 선택"))
            // Each entry of bjInfos becomes a pair of its i as text and its n; a null bjInfos
            // leaves only the placeholder.
            socketVm.bjInfos?.map { Pair(it.i.toString(), it.n) }?.let { bjList.addAll(it) }
            // Picks the entry whose second value equals excelUserNick; with no match, the
            // placeholder at DEFAULT_SELECTION is shown.
            bjList.find { it.second == navArgs.excelUserNick }?.let {
                requireBinding().headerMap = it
            } ?: run {
                requireBinding().headerMap = bjList[DEFAULT_SELECTION]
            }

            // Any excelType other than the Minus value, including unknown ones, falls through to
            // Plus.
            if (navArgs.excelType == EXCELHEARTYPYE.Minus.value) {
                requireBinding().footerMap = Pair(
                    EXCELHEARTYPYE.Minus.value,
                    getString(R.string.str_heart_minus)
                )
            } else {
                requireBinding().footerMap = Pair(
                    EXCELHEARTYPYE.Plus.value,
                    getString(R.string.str_heart_plus)
                )
            }
        } else {
            requireBinding().headerMap = null
            requireBinding().footerMap = null
        }

        // Rebuild the BJ selection whenever the socket reports a change
        FlowObserver(viewLifecycleOwner, socketVm.eventFlow) { _ ->
            if (socketVm.isBjMode) {
                // The list is replaced rather than merged. A BJ chosen in the picker is kept while
                // still listed, and a chosen heart type is kept; otherwise the nickname from the
                // nav args is matched again, or the placeholder shows.
                bjList = mutableListOf(Pair("", "참여BJ 선택"))
                socketVm.bjInfos?.map { Pair(it.i.toString(), it.n) }?.let { bjList.addAll(it) }
                (bjList.find { it.first.isNotEmpty() && it.first == requireBinding().headerMap?.first }
                    ?: bjList.find { it.second == navArgs.excelUserNick })?.let {
                    requireBinding().headerMap = it
                } ?: run {
                    requireBinding().headerMap = bjList[DEFAULT_SELECTION]
                }

                // A type already chosen wins; navArgs.excelType counts only while footerMap is
                // still null.
                if ((requireBinding().footerMap?.first ?: navArgs.excelType) == EXCELHEARTYPYE.Minus.value) {
                    requireBinding().footerMap = Pair(
                        EXCELHEARTYPYE.Minus.value,
                        getString(R.string.str_heart_minus)
                    )
                } else {
                    requireBinding().footerMap = Pair(
                        EXCELHEARTYPYE.Plus.value,
                        getString(R.string.str_heart_plus)
                    )
                }
            } else {
                requireBinding().headerMap = null
                requireBinding().footerMap = null
            }
        }

        // The sheet opens fully whenever the message input takes focus.
        requireBinding().chatInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) BottomSheetBehavior.from(requireView().parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the sheet opens fully and is never left at its peek height.
        BottomSheetBehavior.from(requireView().parent as View).state =
            BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Opens a second sheet listing Plus then Minus, with the current footer pair passed as the
     * selection; tapping an item replaces footerMap and closes the sheet.
     */
    override fun updateCount() {
        val context = requireContext()
        val typeMap = mapOf(
            Pair(EXCELHEARTYPYE.Plus.value, getString(R.string.str_heart_plus)),
            Pair(EXCELHEARTYPYE.Minus.value, getString(R.string.str_heart_minus))
        )

        val list = requireBinding().footerMap

        val binding2 = CategoryDialogBinding.inflate(
            LayoutInflater.from(context),
            requireBinding().root as ViewGroup
        )
        val viewAdapter = CategorySetupAdapter(
            list,
            typeMap.toList()
        )
        binding2.recyclerView.adapter = viewAdapter

        // The sheet uses the same theme as this dialog.
        val bottomSheetDialog = BottomSheetDialog(context, R.style.BottomBJInfoSheetDialogTheme)
        bottomSheetDialog.setContentView(binding2.root)
        bottomSheetDialog.show()
        viewAdapter.categoryClickListener = CategorySetupAdapter.OnCategoryClickListener { item ->
            requireBinding().footerMap = item
            bottomSheetDialog.dismiss()
        }

        binding2.setCategory(DismissSheetHandler6(bottomSheetDialog))
        binding2.setTitle(context.getString(R.string.str_heart_type))
    }

    /**
     * Opens the BJ picker from a snapshot of bjList, so a list rebuilt by a socket event does not
     * change the sheet already shown; tapping an item replaces headerMap.
     */
    override fun reset() {
        val currentBJ = requireBinding().headerMap
        val list = bjList

        val context = requireContext()
        val binding2 = CategoryDialogBinding.inflate(
            LayoutInflater.from(context),
            requireBinding().root as ViewGroup
        )
        val viewAdapter = CategorySetupAdapter(
            currentBJ,
            list.toList()
        )
        binding2.recyclerView.adapter = viewAdapter

        val bottomSheetDialog = BottomSheetDialog(context, R.style.BottomBJInfoSheetDialogTheme)
        bottomSheetDialog.setContentView(binding2.root)
        bottomSheetDialog.show()
        viewAdapter.categoryClickListener =
            CategorySetupAdapter.OnCategoryClickListener { categoryHolder ->
                requireBinding().headerMap = categoryHolder
                bottomSheetDialog.dismiss()
            }

        binding2.setCategory(DismissSheetHandler3(bottomSheetDialog))
        binding2.setTitle(context.getString(R.string.str_excel_bj_list_title))
    }

    override fun hideKeyboard() {
        // Does nothing until the model reports a usable result.
        if (!errorState.isResultEnabled) {
            return
        }
        // A total of zero shows the banner; cancelling the old job restarts the 3-second timer, so
        // an older job cannot hide a new message early.
        if (errorState.totalValue == 0L) {
            requireBinding().scrolling = true
            requireBinding().scrollIndicator.text = getString(R.string.str_continuity_error3)
            pendingJob?.cancel()
            pendingJob = lifecycleScope.launch {
                delay(3000L)
                requireBinding().scrolling = false
            }
            return
        }
        // In BJ mode, headerMap always holds an entry, at least the placeholder.
        if (socketVm.isBjMode && requireBinding().headerMap == null) {
            requireBinding().scrolling = true
            requireBinding().scrollIndicator.text = getString(R.string.str_continuity_error4)
            pendingJob?.cancel()
            pendingJob = lifecycleScope.launch {
                delay(3000L)
                requireBinding().scrolling = false
            }
            return
        }
        // The result is more than the user's heart count: the banner shows and both the count and
        // rate fields turn to the error colour.
        if (errorState.result.toLong() > SocketVmHolder.userInfo.heartCount) {
            requireBinding().scrolling = true
            requireBinding().scrollIndicator.text = getString(R.string.str_continuity_error2)
            pendingJob?.cancel()
            pendingJob = lifecycleScope.launch {
                delay(3000L)
                requireBinding().scrolling = false
            }
            with(errorState) {
                isCountEmpty = true
                notifyPropertyChanged(BR.startEditError)
            }
            errorState.setResultFocusColor(R.color.colorInputGiftCountTextError)
            with(errorState) {
                countTextColor = R.color.colorInputGiftCountTextError
                notifyPropertyChanged(BR.startHeartTextColor)
            }
            // The error colour is kept only on the field that has focus; the other gets the
            // focus-out colour.
            errorState.setCountFocusColor(if (requireBinding().countEditText.isFocused) {
                R.color.colorInputGiftCountTextError
            } else {
                R.color.color_text_focus_out
            })
            with(errorState) {
                isRateEmpty = true
                notifyPropertyChanged(BR.endEditError)
            }
            errorState.setAltFocusColor(R.color.colorInputGiftCountTextError)
            with(errorState) {
                rateTextColor = R.color.colorInputGiftCountTextError
                notifyPropertyChanged(BR.endHeartTextColor)
            }
            errorState.setRateFocusColor(if (requireBinding().rateInput.isFocused) {
                R.color.colorInputGiftCountTextError
            } else {
                R.color.color_text_focus_out
            })
            return
        }
        // Sends when not in BJ mode or when a real BJ with a non-empty first value is chosen; with
        // the placeholder still chosen in BJ mode, a confirm/cancel popup opens.
        if (!socketVm.isBjMode || !requireBinding().headerMap?.first.isNullOrEmpty()) {
            sendGiftToWatch()
            popBackStack()
            return
        }
        AlertPopup(requireContext(), requireBinding().root as? ViewGroup).apply {
            setMessage(R.string.str_not_heart_title)
            setConfirmButton(
                "확인",
                ViewClickListener(this@HeartContinuityDialog, 8)
            )
            setCancelButton(
                "취소",
                MenuActionClickListener(2)
            )
            show()
        }
    }

    fun sendGiftToWatch() {
        // A mountain gift counts down when the count exceeds the rate
        var giftType = EnumHeartContinuity.CONTINUITY_MOUNTAIN_GIFT
        // The type is replaced only when continuity isn't mountain or the count exceeds the rate.
        // Example: mountain with count 5 and rate 3 gives MOUNTAIN_DOWN; mountain with count 2 and
        // rate 3 stays MOUNTAIN; any other continuity gives CONTINUITY_GIFT.
        if (errorState.continuity != giftType || errorState.count.toLong() > errorState.rate.toLong()) {
            giftType = if (errorState.continuity == EnumHeartContinuity.CONTINUITY_MOUNTAIN_GIFT &&
                errorState.count.toLong() > errorState.rate.toLong()
            ) {
                EnumHeartContinuity.CONTINUITY_MOUNTAIN_DOWN_GIFT
            } else {
                EnumHeartContinuity.CONTINUITY_GIFT
            }
        }
        val fragment =
            activity?.supportFragmentManager?.findFragmentById(R.id.watchFragment) as? WatchFragment

        if (fragment != null) {
            // totalValue is read as whole seconds for the combo's remaining time.
            val remainSec = Duration.standardSeconds(errorState.totalValue)

            // Carries the chosen BJ and type values, the chat text or an empty string, and a label
            // such as "5x3" for count 5 and rate 3.
            fragment.startComboHeartGift(
                GiftCombo(
                    giftType,
                    remainSec,
                    errorState.count.toLong(),
                    errorState.rate.toLong(),
                    socketVm.roomId,
                    requireBinding().headerMap?.first,
                    requireBinding().footerMap?.first,
                    requireBinding().chatText ?: "",
                    "${errorState.count}x${errorState.rate}"
                )
            )
        }
        // Set even if no WatchFragment was found, so closing never reopens the heart dialog after
        // a send attempt.
        isGiftSent = true
    }

    override fun onCloseBtnClick(v: View?) {
        // Clears the flag before closing, so onDestroyView may reopen the heart dialog.
        isGiftSent = false
        popBackStack()
    }

    override fun onDestroyView() {
        val watchFragment = requireActivity().supportFragmentManager
            .findFragmentById(R.id.watchFragment) as? WatchFragment
        // Reopens the heart dialog with the current choices only when the watch fragment exists,
        // is not buffering and no gift was sent.
        if (watchFragment != null && !watchFragment.isBuffering.get() && !isGiftSent) {
            findNavController().navigate(
                HeartDialogArgs(
                    requireBinding().headerMap?.second,
                    requireBinding().footerMap?.first,
                    requireBinding().chatText
                )
            )
        }
        // Saved before super.onDestroyView(), while the binding is still readable.
        socketVm.selectedBjNick = requireBinding().headerMap?.second
        socketVm.selectedHeartType = requireBinding().footerMap?.first
        super.onDestroyView()
    }

    companion object {
        /**
         * Index of the placeholder entry in bjList.
         */
        const val DEFAULT_SELECTION = 0
    }
}
