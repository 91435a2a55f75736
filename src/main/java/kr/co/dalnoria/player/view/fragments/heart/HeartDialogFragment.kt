/*
 * Runs a bottom sheet where the user picks a heart amount or a special heart, an optional
 * recipient and a Plus or Minus type, then passes the request to WatchFragment.requestHeart.
 * selectHeartTab builds the heart list for the chosen tab from HeartLoader.heartIconInfo and wires
 * a HeartAdapter. Tapping a heart or typing in the amount field writes the amount into
 * binding.roomTitle and recomputes binding.isLoading. The binding fields giftHeartMap (recipient),
 * heartMap (type) and searchText (message), together with the items field, carry the choices
 * between the methods. onViewCreated must call selectHeartTab before anything reads heartTabType,
 * and onDestroyView copies the recipient and type back into socketVm.
 */
package kr.co.dalnoria.player.view.fragments.heart

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.CategoryDialogBinding
import app.databinding.HeartChatBinding
import callback.DismissCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.bindable.HeartInfo2
import kr.co.dalnoria.player.http.model.base.EXCELHEARTYPYE
import kr.co.dalnoria.player.http.model.base.SIGNATURETYPE
import kr.co.dalnoria.player.utility.FlowObserver
import kr.co.dalnoria.player.utility.HeartLoader
import kr.co.dalnoria.player.utility.KeyboardVisibilityObserver
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.adapter.HeartAdapter
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.dialog.CategorySetupAdapter
import kr.co.dalnoria.player.view.fragments.heart.base.ViewType
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.R

class HeartDialogFragment :
        BaseBottomSheetFragment<HeartChatBinding>(R.layout.dialog_heart_gift_vertical, R.style.BottomBJInfoSheetDialogTheme),
    HeartContinuityHorizonCallbacks {
    /**
     * Supplies chatMessage, excelUserNick and excelType, which are read only as starting values in
     * onViewCreated and as fallbacks in the eventFlow handler.
     */
    val navArgs: HeartDialogFragmentArgs by navArgs()

    /**
     * Set only by selectHeartTab when it gets a non-null view, so submitHeart and showGiftList
     * depend on onViewCreated having called it first.
     */
    lateinit var heartTabType: ViewType //선택된 하트 탭 타입

    /**
     * Fetched from SocketVmHolder on first access and reused for the rest of the fragment's life.
     */
    val socketVm by lazy {
        SocketVmHolder.getSocketVm()
    }

    /**
     * Holds the selected heart and is shared with every HeartAdapter built here. It is cleared on
     * a tab change and in resetState, submitHeart reads its visible flag, and showGiftList checks
     * it for null.
     */
    val items = ObservableField<HeartInfo2>()
    lateinit var heartAdapter: HeartAdapter

    /**
     * Set only in rooms where socketVm.hasBjList is true. Index 0 is always the placeholder pair
     * with an empty first element.
     */
    lateinit var list: MutableList<Pair<String, String>>

    /**
     * Pops this sheet before navigating, then hands the recipient's second element, the type's
     * first element and the message to the continuity dialog so it opens with the same choices.
     */
    override fun onGiftBtnClick() {
        popBackStack()
        val bundle = bundleOf("excelUserNick" to binding.giftHeartMap?.second,
            "excelType" to binding.heartMap?.first,
            "chatMessage" to binding.searchText)
        findNavController().navigate(R.id.action_global_HeartContinuityDialog, bundle, null)
    }

    override fun onChatBtnClick() {
        (requireActivity() as MainActivity).openChat()
        popBackStack()
    }

    /**
     * 하트 탭 선택 처리
     * @param   view      선택된 탭 view (특수하트 탭 여부 판별)
     */
    override fun selectHeartTab(view: View?) {
        // A null view is ignored. Only the titleText view selects the special tab; any other view,
        // including binding.root passed from onViewCreated, selects the normal tab.
        if (view != null) {
            heartTabType = if (view.id == binding.titleText.id) {
                ViewType.SpecialHeart      //특수하트
            } else {
                ViewType.Heart    //일반하트
            }

            // Tapping the tab that is already shown does nothing, so the selection is kept. On the
            // first call binding.viewType is null, so the list is always built.
            if (binding.viewType != null && heartTabType == binding.viewType) {
                return
            }

            // For the normal tab, entries are added in this order: oneUser entries (visible,
            // enabled, carrying the socket user number), then oneBj entries (hidden, enabled),
            // then the fixed amounts below as disabled entries.
            val lastList = arrayListOf<HeartInfo2>()
            when (heartTabType) {
                ViewType.Heart -> {
                    // These amounts are added in this order only if no earlier entry already has
                    // that coin and HeartLoader's one map has an icon for it.
                    val list = arrayListOf<Long>(
                            1004, 282, 100, 35, 50, 19, 500, 200, 101, 77,
                            30, 4, 486, 444, 300, 109, 51, 58, 1010, 365, 333, 119, 33, 24
                    )

                    //user
                    HeartLoader.heartIconInfo?.oneUser?.forEach {
                        lastList.add(
                                HeartInfo2(
                                        coin = it.key,
                                        userNo = socketVm.userNo,
                                        imagePath = it.value,
                                        visible = true,
                                        isEnable = true,
                                        heartTabType
                                )
                        )
                    }
                    //bj
                    HeartLoader.heartIconInfo?.oneBj?.forEach {
                        lastList.add(
                                HeartInfo2(
                                        coin = it.key,
                                        userNo = socketVm.userNo,
                                        imagePath = it.value,
                                        visible = false,
                                        isEnable = true,
                                        heartTabType
                                )
                        )
                    }

                    // Worked case: if oneUser already holds coin 100, the fixed 100 is skipped. If
                    // one has no icon for 282, nothing is added for 282.
                    for (i in list) {
                        if (lastList.find { it.coin == i } == null) {
                            HeartLoader.heartIconInfo?.one?.get(i)?.let {
                                lastList.add(
                                        HeartInfo2(
                                                coin = i,
                                                userNo = 0L,
                                                imagePath = it,
                                                visible = false,
                                                isEnable = false,
                                                heartTabType
                                        )
                                )
                            }
                        }
                    }
                }
                // Each onceCoin entry becomes one hidden, disabled entry with userNo 0, in map
                // iteration order.
                ViewType.SpecialHeart -> {
                    HeartLoader.heartIconInfo?.onceCoin?.forEach {
                        lastList.add(
                                HeartInfo2(
                                        coin = it.key,
                                        userNo = 0L,
                                        imagePath = it.value,
                                        visible = false,
                                        isEnable = false,
                                        viewType = heartTabType
                                )
                        )
                    }
                }
                else -> {}
            }

            // A new adapter is built on every tab switch, and the next lines clear roomTitle,
            // isLoading and the selected heart, so switching tabs drops any earlier choice.
            heartAdapter = HeartAdapter(items)
            heartAdapter.submitList(
                    lastList
            )

            binding.roomTitle = ""
            binding.chatList.adapter = heartAdapter
            binding.viewType = heartTabType
            binding.isLoading = false
            items.set(null)

            // isLoading follows the selected flag, except that it stays false when a heart is
            // selected in a BJ-list room while giftHeartMap is null. roomTitle becomes the tapped
            // coin, or an empty string when heartInfo is null.
            heartAdapter.listener = object : HeartAdapter.HeartSelectListener {
                @SuppressLint("NotifyDataSetChanged")
                override fun onHeartSelected(heartInfo: HeartInfo2?, selected: Boolean) {
                    binding.isLoading =
                            if (selected && (socketVm.hasBjList && binding.giftHeartMap == null)) {
                                false
                            } else {
                                selected
                            }

                    binding.roomTitle = heartInfo?.coin?.toString() ?: ""
                    binding.searchInput.clearFocus()
                }
            }

            // Keeps 20 off-screen item views and turns off item animations, so resubmitting or
            // reselecting does not animate the rows.
            binding.chatList.setItemViewCacheSize(20)
            binding.chatList.itemAnimator = null
        }
    }

    /**
     * Focusing the amount field also starts the delayed keyboard show in the focus listener set in
     * onViewCreated.
     */
    override fun onGiftListUpdate() {
        //업데이트 후 포커싱
        binding.searchInput.requestFocus()
    }

    /**
     * 하트 발송 함수
     * 
     * 해당 함수 최종 WatchFragment 발송 함수 호출
     */
    fun submitHeart() {
        // On the normal tab the amount comes from the field, stripped of commas and hyphens; for
        // example, "1,000" becomes 1000. Recipient nick, type first element and message go to
        // WatchFragment only if that fragment is found.
        if (heartTabType == ViewType.Heart) {
            val coin =
                    binding.searchInput.text.trim().toString().replace(",", "").replace("-", "")
            // USER when the selected heart is visible (a oneUser entry), BJ when a hidden heart is
            // selected, and null when nothing is selected and only a typed amount is sent.
            val signature =
                    if (items.get() != null && items.get()!!.visible) {
                        SIGNATURETYPE.USER
                    } else {
                        if (items.get() != null) {
                            SIGNATURETYPE.BJ
                        } else {
                            null
                        }
                    }

            (activity?.supportFragmentManager?.findFragmentById(R.id.watchFragment) as? WatchFragment)?.requestHeart(coin = coin.toInt(),
                    signature = signature,
                    userNick = binding.giftHeartMap?.first,
                    bjId = binding.heartMap?.first,
                    message = binding.searchText ?: "")
        } else {
            // On the special tab the amount is the tapped heart's coin kept in roomTitle. When
            // nothing is selected roomTitle is empty, so the method returns without sending.
            val coin = binding.roomTitle?.toIntOrNull() ?: return
            //특수 하트 아이디
            val itemCode = SocketVmHolder.UserSessionHolder.myUserInfo?.itemInfo?.haveItem?.values?.find {
                // Picks the first owned item of type onceCoin whose option coin matches. itemCode
                // is null when none matches or the user info is missing, and it is sent instead of
                // a signature.
                it.itemType == "onceCoin" && it.option?.coin == coin
            }?.itemCode

            (activity?.supportFragmentManager?.findFragmentById(R.id.watchFragment) as? WatchFragment)?.requestHeart(
                    coin=coin,
                    itemCode=itemCode,
                    userNick = binding.giftHeartMap?.first,
                    bjId = binding.heartMap?.first,
                    message = binding.searchText ?: ""
            )
        }
    }

    /**
     * In BJ-list rooms the placeholder recipient has an empty first element, so leaving it chosen
     * shows a popup instead of sending. Otherwise the heart is sent before the sheet is popped,
     * while the binding can still be read.
     */
    override fun dismissDialog() {
        //bj list 선택 가능 room 일경우 bj가 없을경우 popup
        if (socketVm.hasBjList && binding.giftHeartMap?.first.isNullOrEmpty()) {
                val mPopupWindow = AlertPopup(requireContext(), binding.root as? ViewGroup)
                mPopupWindow.setMessage(R.string.str_not_heart_title)
                mPopupWindow.setConfirmButton("확인") {
                    // Confirming pops the back stack only when a visible child fragment tagged
                    // "gift" exists. Cancel just closes the popup, and nothing is sent in either
                    // case.
                    val fragment = childFragmentManager.findFragmentByTag("gift")
                    if (fragment != null && fragment.isVisible) {
                        findNavController().popBackStack()
                    }
                }
                mPopupWindow.setCancelButton("취소") {}
                mPopupWindow.show()
        } else {
            submitHeart()
            popBackStack()
        }
    }

    /**
     * 하트 타입(플러스/마이너스) 선택 dialog 표시 함수
     */
    override fun updateUi() {
        // Offers exactly two options, Plus and Minus, keyed by their EXCELHEARTYPYE values, with
        // the current heartMap handed to the adapter as the selected entry.
        val nickList = mapOf(Pair(EXCELHEARTYPYE.Plus.value, getString(R.string.str_heart_plus)), Pair(EXCELHEARTYPYE.Minus.value, getString(R.string.str_heart_minus)))
        val bjInfo = binding.heartMap

        val dialogBinding = CategoryDialogBinding.inflate(
                LayoutInflater.from(requireContext()),
                binding.root as ViewGroup
        )
        val sheetAdapter = CategorySetupAdapter(bjInfo, nickList.toList())
        dialogBinding.recyclerView.adapter = sheetAdapter
        val dialog =
                BottomSheetDialog(requireContext(), R.style.BottomBJInfoSheetDialogTheme)
        dialog.setContentView(dialogBinding.root)
        dialog.show()
        // Picking an option replaces heartMap and closes the sheet. Its first element is what
        // submitHeart sends as bjId.
        sheetAdapter.categoryClickListener =
                object : CategorySetupAdapter.OnCategoryClickListener {
                    override fun onCategoryClick(userInfo: Pair<String, String>) {
                        binding.heartMap = userInfo
                        dialog.dismiss()
                    }
                }

        // The dismiss callback handed to the dialog layout only closes this secondary sheet.
        dialogBinding.setCategory(object : DismissCallback {
            override fun onDismiss() {
                dialog.dismiss()
            }
        })
        dialogBinding.setTitle(requireContext().getString(R.string.str_heart_type))

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When the dialog shows, the Material bottom-sheet container is set to half-expanded with
        // fitToContents turned off, since the half-expanded state applies only when fitToContents
        // is false. If the container is not found, nothing changes.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener {
            val bottomSheet =
                    dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                            ?: return@setOnShowListener

            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_HALF_EXPANDED
                isFitToContents = false
            }
        }

        return dialog
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView so the binding is still read while the view exists. The
        // recipient's second element and the type's first element are stored for later use.
        socketVm.userNick = binding.giftHeartMap?.second
        socketVm.bjId = binding.heartMap?.first
        super.onDestroyView()
    }

    /**
     * Mirrors keyboard visibility into binding.empty and moves the amount cursor to the end while
     * that field has focus. It is attached in onViewCreated and removed in onDetach.
     */
    val keyboardListener = object : KeyboardVisibilityObserver.KeyboardVisibilityListener {
        override fun onKeyboardVisibilityChanged(visible: Boolean) {
            binding.empty = visible
            if (binding.searchInput.isFocused) {
                Selection.setSelection(binding.searchInput.text, binding.searchInput.text.length)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        KeyboardVisibilityObserver.KeyboardVisibilityRegistrar.detach(keyboardListener)
    }

    override fun onStart() {
        super.onStart()

        // The fragment view's parent is treated as the bottom-sheet container, and it is forced to
        // expanded on every start.
        BottomSheetBehavior.from(requireView().parent as View).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing binding.root always selects the normal tab, and this sets heartTabType before
        // anything else reads it.
        selectHeartTab(binding.root)
        binding.heartFragment = this
        binding.chatItem = SocketVmHolder.userSessionHolder
        binding.roomTitle = ""
        binding.empty = false
        binding.isLoading = false
        binding.searchText = navArgs.chatMessage
        binding.socketVm = socketVm
        //참여 bj list room 인경우하트 대상 리스트 처리
        if (socketVm.hasBjList) {
            // The recipient list is the placeholder followed by one pair per bjListInfos entry.
            // The entry whose second element equals excelUserNick is preselected; if none matches,
            // the placeholder is chosen, which makes dismissDialog show its popup.
            list = mutableListOf(Pair("", "참여BJ 선택"))
            socketVm.bjListInfos?.forEach {
                list.add( Pair(it.i.toString(), it.n ) )
            }

            list.find { it.second == navArgs.excelUserNick }.also {
                binding.giftHeartMap = it ?: list[0]
            }

            // Minus is chosen only when excelType equals the Minus value. Any other value,
            // including null, gives Plus.
            val nickList = if (navArgs.excelType == EXCELHEARTYPYE.Minus.value) {
                Pair(EXCELHEARTYPYE.Minus.value, getString(R.string.str_heart_minus))
            } else {
                Pair(EXCELHEARTYPYE.Plus.value, getString(R.string.str_heart_plus))
            }

            binding.heartMap = nickList
        }
        //일반 room 경우
        else {
            // In ordinary rooms both are null, so submitHeart sends no recipient nick and no bjId.
            binding.giftHeartMap = null
            binding.heartMap = null
        }
        //하트 개수 입력 이벤트 처리 (최대 1000000000)
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(charSequence: Editable?) {

            }
            override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i2: Int,
                    i3: Int
            ) {

            }
            // isLoading is true only if the stripped text is non-empty, at most getMaxCoin, not
            // zero, and not in a BJ-list room lacking giftHeartMap. Text with letters also parses
            // as Long.MAX_VALUE. Example: "2,000,000,000" sets roomTitle to "1000000000". Every
            // branch keeps the cursor at the end.
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                val coin = binding.searchInput.text.trim().toString().replace(",", "").replace("-", "")
                // More digits than a Long holds count as the largest amount, so they are capped below.
                val amount = coin.toLongOrNull() ?: Long.MAX_VALUE
                binding.isLoading = coin.isNotEmpty() && amount <= SocketVmHolder.UserSessionHolder.getMaxCoin() && amount != 0L && (!(socketVm.hasBjList && binding.giftHeartMap == null))
                if (coin.isEmpty()) {
                    binding.roomTitle = coin.toString()
                    Selection.setSelection(binding.searchInput.text, binding.searchInput.text.length)
                } else if (amount >= 1000000000L){
                    binding.roomTitle = "1000000000".toString()
                    Selection.setSelection(binding.searchInput.text, binding.searchInput.text.length)
                }
                else {
                    binding.roomTitle = coin.toString()
                    Selection.setSelection(binding.searchInput.text, binding.searchInput.text.length)
                }
            }
        })
        // 하트 개수 입력창 focus 시 키보드 표시
        binding.searchInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Waits 100 ms before asking for the keyboard, inside lifecycleScope so the
                // request is dropped if the lifecycle ends first.
                lifecycleScope.launch {
                    delay(100)
                    val context = requireContext()
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .showSoftInput(binding.searchInput, 0)
                }
            }
        }
        // 메세지 입력창 focus 시 텍스트형태 이벤트 처리(미리보기 기능)
        binding.messageInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // searchText is shared by the message and nick fields. Focusing either field
                // copies its text there, and submitHeart sends searchText as the message, so it
                // holds whichever field last gained focus or changed.
                val message = binding.messageInput.text
                binding.searchText = message.toString()
            }
        }

        binding.nickInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val nickName = binding.nickInput.text
                binding.searchText = nickName.toString()
            }
        }
        //메세지 입력 이벤트 처리(미리보기 기능)
        binding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Every edit replaces searchText, overwriting whatever the nick field put there.
                binding.searchText = p0.toString()
            }
            override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
            ) {

            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
        //닉네임 입력 이벤트 처리(미리보기 기능)
        binding.nickInput.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(p0: Editable?) {
                        // Writes the same searchText as the message field, so editing the nick
                        // field replaces the outgoing message text.
                        binding.searchText = p0.toString()
                    }

                    override fun beforeTextChanged(
                            p0: CharSequence?,
                            p1: Int,
                            p2: Int,
                            p3: Int
                    ) {}

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                })

        // Registered against the activity. The matching detach is in onDetach, not onDestroyView.
        KeyboardVisibilityObserver.KeyboardVisibilityRegistrar.attach(requireActivity(), keyboardListener)

        //receive 대상 리스트 업데이트 처리
        FlowObserver(viewLifecycleOwner, socketVm.eventFlow) {
            // Each eventFlow emission rebuilds the recipient list. The current recipient is kept
            // by its second element, otherwise the nav arg nick is used, otherwise the
            // placeholder. The type keeps its current first element, otherwise excelType. If the
            // room no longer has a BJ list, both are cleared.
            if (socketVm.hasBjList) {
                list = mutableListOf(Pair("", "참여BJ 선택"))
                socketVm.bjListInfos?.forEach {
                    list.add( Pair(it.i.toString(), it.n ) )
                }

                list.find{ it.second == (binding.giftHeartMap?.second ?: navArgs.excelUserNick)}.also {
                    binding.giftHeartMap = it ?: list[0]
                }

                val nickList = if ((binding.heartMap?.first ?: navArgs.excelType) == EXCELHEARTYPYE.Minus.value){
                    Pair(EXCELHEARTYPYE.Minus.value, getString(R.string.str_heart_minus))
                } else{
                    Pair(EXCELHEARTYPYE.Plus.value, getString(R.string.str_heart_plus))
                }

                binding.heartMap = nickList
            }else {
                binding.giftHeartMap = null
                binding.heartMap = null
            }
        }
    }
    /**
     * receive 대상 선택 dialog 표시 함수
     */
    override fun showGiftList() {
        // Builds its own list the same way as onViewCreated rather than reading the list field,
        // and marks the current giftHeartMap as selected.
        val bjList = mutableListOf(Pair("", "참여BJ 선택"))
        socketVm.bjListInfos?.forEach {
            bjList.add( Pair(it.i.toString(), it.n ) )
        }

        val dialogBinding = CategoryDialogBinding.inflate(
                LayoutInflater.from(requireContext()),
                binding.root as ViewGroup
        )
        val sheetAdapter = CategorySetupAdapter(binding.giftHeartMap, bjList.toList())
        dialogBinding.recyclerView.adapter = sheetAdapter
        val dialog =
                BottomSheetDialog(requireContext(), R.style.BottomBJInfoSheetDialogTheme)
        dialog.setContentView(dialogBinding.root)
        dialog.show()
        sheetAdapter.categoryClickListener =
                object : CategorySetupAdapter.OnCategoryClickListener {
                    override fun onCategoryClick(userInfo: Pair<String, String>) {
                        binding.giftHeartMap = userInfo
                        dialog.dismiss()
                        // After picking a recipient, sending depends on a picked special heart or
                        // on the same amount checks as the amount field.
                        val coin = binding.searchInput.text.trim().toString().replace(",", "").replace("-", "")
                        // On the special tab the amount field is ignored. On the normal tab
                        // "12,000" is read as 12000 before the checks.
                        binding.isLoading = if (heartTabType == ViewType.SpecialHeart) {
                            items.get() != null
                        } else {
                            coin.isNotEmpty() && coin.toLong() <= SocketVmHolder.UserSessionHolder.getMaxCoin() && coin.toLong() != 0L
                        }
                    }
                }

        dialogBinding.setCategory(object : DismissCallback {
            override fun onDismiss() {
                dialog.dismiss()
            }
        })
        dialogBinding.setTitle(requireContext().getString(R.string.str_excel_bj_list_title))
    }

    /**
     * Clears only the shown amount and the selected heart. The field text, recipient and type stay
     * as they are.
     */
    override fun resetState() {
        binding.roomTitle = ""
        items.set(null)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
