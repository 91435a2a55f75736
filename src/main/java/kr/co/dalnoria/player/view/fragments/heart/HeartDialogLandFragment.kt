/*
 * Builds a landscape bottom sheet for sending hearts during a watch session, with a regular-heart
 * tab and a special-heart tab filled from HeartLoader icon data. onViewCreated sets up the
 * binding, opens the regular tab through onTabSelected and wires watchers on the count field, the
 * message field and socketVm.eventFlow. Together these keep keyword, title, loading, headerMap
 * (the chosen BJ) and footerMap (plus or minus type) current. Icon taps write into selectedItem
 * and keyword, which sendHeart later reads to call WatchFragment.requestHeart. dismissDialog sends
 * and then pops, and onDestroyView copies the header name and footer type back to socketVm.
 */
package kr.co.dalnoria.player.view.fragments.heart

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.CategoryDialogBinding
import app.databinding.HeartFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.delay
import kr.co.dalnoria.player.bindable.HeartInfo2
import kr.co.dalnoria.player.bindable.BindingFocusListener
import kr.co.dalnoria.player.http.model.base.EXCELHEARTYPYE
import kr.co.dalnoria.player.http.model.base.SIGNATURETYPE
import kr.co.dalnoria.player.utility.FlowObserver
import kr.co.dalnoria.player.utility.HeartLoader
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.adapter.HeartIconAdapter
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.dialog.CategorySetupAdapter
import kr.co.dalnoria.player.view.fragments.heart.base.ViewType
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.R

class HeartDialogLandFragment : BaseBottomSheetFragment<HeartFragmentBinding>(R.layout.dialog_heart_gift_horizon, R.style.BottomHeartSheetDialogLandTheme) , HeartContinuityHorizonActions {
    /**
     * Replaced with a new instance on every tab rebuild in onTabSelected, so outside code should
     * not keep a reference to it.
     */
    lateinit var adapter: HeartIconAdapter
    /**
     * Set only by onTabSelected. sendHeart reads it, so a tab must have been built first, which
     * onViewCreated does.
     */
    lateinit var heartTabType: ViewType
    /**
     * BJ choices as id and name pairs, with a placeholder first entry whose id is empty. It is
     * assigned only in BJ mode, yet showGiftList reads it.
     */
    lateinit var list: MutableList<Pair<String, String>>
    private val navArgs by navArgs<HeartDialogLandFragmentArgs>()
    /**
     * Shared with HeartIconAdapter as the current icon selection. It is cleared on every tab
     * rebuild and by resetState.
     */
    val selectedItem = ObservableField<HeartInfo2>()
    private val socketVm by lazy {
        SocketVmHolder.getSocketVm()
    }


    /**
     * Pops this sheet before navigating, then hands the continuity dialog the chosen BJ name, the
     * footer type value and the message text. Outside BJ mode the first two are put as null.
     */
    override fun onGiftBtnClick() {
        popBackStack()
        findNavController().navigate(R.id.action_global_HeartContinuityDialogHorizon,Bundle().apply {
            putString("excelUserNick",requireBinding().headerMap?.second)
            putString("excelType",requireBinding().footerMap?.first)
            putString("chatMessage",requireBinding().title)
        })
    }

    /**
     * Requires the host activity to be MainActivity, since the cast is unchecked.
     */
    override fun onChatBtnClick() {
        (requireActivity() as MainActivity).openChat()
        popBackStack()
    }

    /**
     * Moves focus to the count field, which carries the BindingFocusListener set in onViewCreated.
     */
    override fun onGiftListUpdate() {
        requireBinding().heartGiftCountEt.requestFocus()
    }

    override fun onTabSelected(view: View?) {
        view ?: return
        // A view whose id matches countText picks the special tab. Any other view, including the
        // titleText passed from onViewCreated, picks the regular tab.
        heartTabType = if (view.id == requireBinding().countText.id) {
            ViewType.SpecialHeart
        } else {
            ViewType.Heart
        }
        // Choosing the tab already shown returns early, so its list, selection and typed amount
        // survive. While the binding's viewType is null, the list is always built.
        if (requireBinding().viewType != null && heartTabType == requireBinding().viewType) {
            return
        }
        val list = ArrayList<HeartInfo2>()
        when (heartTabType) {
            // Special tab: one entry per onceCoin key, with userNo 0, hidden and disabled. If
            // heartIconInfo is null the list stays empty.
            ViewType.SpecialHeart -> {
                HeartLoader.heartIconInfo?.onceCoin?.forEach {
                    list.add(
                        HeartInfo2(
                            coin = it.key,
                            userNo = 0,
                            imagePath = it.value,
                            visible = false,
                            isEnable = false,
                            viewType = heartTabType
                        )
                    )
                }
            }

            else -> {
                // Coins from the general `one` map are appended in exactly this sequence after the
                // user and BJ entries.
                val order = listOf(1004L, 282L, 100L,35L,50L,19L,500L,200L,101L,77L,30L,4L,486L,444L,300L,109L,51L,58L,1010L,365L,333L,119L,33L,24L)

                // User entries come first and are marked visible. sendHeart turns a visible
                // selection into SIGNATURETYPE.USER.
                HeartLoader.heartIconInfo?.oneUser?.forEach {
                    list.add(
                        HeartInfo2(
                            coin = it.key,
                            userNo = socketVm.roomNo,
                            imagePath = it.value,
                            visible = true,
                            isEnable = true,
                            viewType = heartTabType
                        )
                    )
                }
                // BJ entries come next: enabled but not visible, which sendHeart maps to
                // SIGNATURETYPE.BJ.
                HeartLoader.heartIconInfo?.oneBj?.forEach {
                    list.add(
                        HeartInfo2(
                            coin = it.key,
                            userNo = socketVm.roomNo,
                            imagePath = it.value,
                            visible = false,
                            isEnable = true,
                            viewType = heartTabType
                        )
                    )
                }
                // Fill in the remaining coins from the general list, in display order
                order.forEach { key ->
                    val coinKey = list.firstOrNull { it.coin == key }
                    // A coin already added from oneUser or oneBj is skipped, so no coin appears
                    // twice, and a key missing from `one` adds nothing. For example, with oneUser
                    // holding 100 and `one` holding 100 and 35, 100 keeps its user entry and 35 is
                    // appended as a disabled entry.
                    if(coinKey == null){
                        HeartLoader.heartIconInfo?.one?.get(key)?.let {
                            list.add(
                                HeartInfo2(
                                    coin = key,
                                    userNo = 0,
                                    imagePath = it,
                                    visible = false,
                                    isEnable = false,
                                    viewType = heartTabType
                                )
                            )
                        }
                    }

                }


            }
        }
        // The new adapter shares selectedItem. The keyword and selection are reset right after, so
        // an amount picked on the other tab is not carried over.
        adapter = HeartIconAdapter(selectedItem)
        adapter.submitList(list)
        requireBinding().keyword = ""
        requireBinding().list.adapter = adapter
        requireBinding().viewType = heartTabType
        requireBinding().loading = false
        selectedItem.set(null)
        adapter.listener = object : HeartIconAdapter.HeartIconSelectListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onHeartSelected(state: HeartInfo2?, watchButton: Boolean) {
                // loading becomes true only when the adapter reports watchButton and, in BJ mode,
                // headerMap is not null.
                requireBinding().loading =
                    watchButton && (!socketVm.isBjMode || requireBinding().headerMap != null)
                // A null selection clears keyword to an empty string.
                val value = state?.coin?.toString() ?: ""
                requireBinding().keyword = value
                requireBinding().heartGiftCountEt.clearFocus()
            }
        }
    }

    /**
     * Sends the current amount through the WatchFragment found by R.id.watchFragment in the
     * activity's fragment manager. If that fragment is absent, nothing is sent.
     */
    fun sendHeart() {
        if (ViewType.Heart == heartTabType) {
            // Commas and minus signs are stripped before parsing, e.g. "1,000" becomes 1000.
            val str = requireBinding().heartGiftCountEt.text.trim().toString()
                .replace(",", "")
                .replace("-", "")
            // A visible selected item means USER, any other selected item means BJ, and no
            // selection gives a null signature type.
            val signatureType = if (selectedItem.get()?.visible == true) {
                SIGNATURETYPE.USER
            } else if (selectedItem.get() != null) {
                SIGNATURETYPE.BJ
            } else {
                null
            }
            (activity?.supportFragmentManager?.findFragmentById(R.id.watchFragment) as? WatchFragment)?.requestHeart(
                amount = str.toInt(),
                promotionCode = requireBinding().footerMap?.first,
                userId = requireBinding().headerMap?.first,
                excelSpecialToken = requireBinding().title ?: "",
                signatureType = signatureType
            )
        } else {
            // Special tab: the amount comes from keyword, and the itemCode of the first owned item
            // whose option coin equals that amount is sent. If haveItem is null, nothing happens.
            SocketVmHolder.userSessionHolder.myUserInfo?.itemInfo?.haveItem?.let {
                val amount = requireBinding().keyword!!.toInt()
                val items = it.entries
                    .asSequence()
                    .filter { item ->
                        item.value.option?.coin == amount
                    }
                (activity?.supportFragmentManager?.findFragmentById(R.id.watchFragment) as? WatchFragment)?.let { watchFragment ->
                    val itemCode = items.first().value.itemCode
                    watchFragment.requestHeart(
                        amount = amount,
                        itemCode = itemCode,
                        promotionCode = requireBinding().footerMap?.first,
                        userId = requireBinding().headerMap?.first,
                        excelSpecialToken = requireBinding().title ?: ""
                    )
                }
            }
        }
    }

    override fun dismissDialog() {
        // In BJ mode, a missing header or the placeholder entry (empty id) blocks sending. An
        // alert is shown whose buttons have empty handlers, and the sheet stays open.
        if (socketVm.isBjMode && requireBinding().headerMap?.first.isNullOrEmpty()) {
            AlertPopup(requireContext(), requireBinding().root as? ViewGroup).apply {
                    setMessage(R.string.str_not_heart_title)
                    setConfirmButton("확인") { }
                    setCancelButton("취소") { }
                    show()
            }
            return
        }
        // Sending happens before popping, while the binding is still available to read.
        sendHeart()
        popBackStack()
    }

    /**
     * Opens a second bottom sheet for choosing the plus or minus type, with the current footerMap
     * passed as the selected value. LandItemSelectHandler2 receives this fragment and that dialog.
     */
    override fun updateUi() {
        val context = requireContext()
        // Maps each EXCELHEARTYPYE value to its label. Both entries are listed for the chooser.
        val headerMap =  mapOf(
            Pair(EXCELHEARTYPYE.Plus.value, getString(R.string.str_heart_plus)),
            Pair(EXCELHEARTYPYE.Minus.value, getString(R.string.str_heart_minus))
        )

        val itemBinding = CategoryDialogBinding.inflate(LayoutInflater.from(context), requireBinding().root as ViewGroup)
        val adapter = CategorySetupAdapter(requireBinding().footerMap, headerMap.toList())
        itemBinding.recyclerView.adapter = adapter
        val dialog = BottomSheetDialog(context, R.style.BottomBJInfoSheetDialogTheme)
        dialog.setContentView(itemBinding.root)
        dialog.setOnShowListener(LandBottomSheetExpandListener2())
        dialog.show()
        adapter.categoryClickListener = LandItemSelectHandler2(this, dialog)
        itemBinding.setCategory(DismissSheetHandler5(dialog))
        itemBinding.setTitle(context.getString(R.string.str_heart_type))
    }

    /**
     * Stores the chosen nick into excelUserId and the excel type into excelType. This runs before
     * the super call, while the binding is still readable.
     */
    override fun onDestroyView() {
        val socActivityViewModel = socketVm
        socActivityViewModel.excelUserId = requireBinding().headerMap?.second
        socActivityViewModel.excelType = requireBinding().footerMap?.first
        super.onDestroyView()
    }

    /**
     * Forces the sheet fully open. This requires the fragment view's parent to carry a
     * BottomSheetBehavior.
     */
    override fun onStart() {
        super.onStart()
        val dialog = requireView().parent as View
        val behavior = BottomSheetBehavior.from<View>(dialog)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These binding fields are set before the first tab is built, since the tab code and
        // watchers read socketVm and title through the binding.
        requireBinding().heartBindable = SocketVmHolder.userSessionHolder
        requireBinding().heartViewModel = this
        requireBinding().title = navArgs.chatMessage
        requireBinding().socketVm = socketVm
        if (socketVm.isBjMode) {
            // The placeholder comes first, then one pair per bjList entry with its id as text and
            // its name.
            list = arrayListOf(Pair("", "참여BJ 선택"))
            socketVm.bjList?.forEach {
                list.add(Pair(it.i.toString(), it.n))
            }
            // Preselects the BJ whose name equals the excelUserNick argument. If none matches, the
            // placeholder is used.
            requireBinding().headerMap = list.firstOrNull {
                it.second == navArgs.excelUserNick
            } ?: list[0]
            // Only an excelType argument equal to the Minus value gives minus. Any other value,
            // null included, gives plus.
            requireBinding().footerMap =
                if (navArgs.excelType == EXCELHEARTYPYE.Minus.value) {
                    Pair(EXCELHEARTYPYE.Minus.value, getString(R.string.str_heart_minus))
                } else {
                    Pair(EXCELHEARTYPYE.Plus.value, getString(R.string.str_heart_plus))
                }
        } else {
            // Outside BJ mode both are null, which the loading checks and dismissDialog rely on.
            requireBinding().footerMap = null
            requireBinding().headerMap = null
        }
        onTabSelected(requireBinding().titleText)
        requireBinding().heartGiftCountEt.onFocusChangeListener =
            BindingFocusListener(this, 1)
        val countWatcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, before: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val str = requireBinding().heartGiftCountEt.text.trim().toString()
                    .replace(",", "")
                    .replace("-", "")
                // More digits than a Long holds count as the largest amount, so they are capped below.
                val amount = str.toLongOrNull() ?: Long.MAX_VALUE
                // loading is recomputed only off the special tab. It is true when the amount is
                // non-empty, non-zero and no more than heartCount, and, in BJ mode, when a header
                // is set. For example, with heartCount 500, typing "1,000" gives 1000 > 500, so
                // loading becomes false.
                if (requireBinding().viewType != ViewType.SpecialHeart) {
                    requireBinding().loading =
                        str.isNotEmpty() && amount <= SocketVmHolder.userSessionHolder.heartCount && amount != 0L && (!socketVm.isBjMode || requireBinding().headerMap != null)
                }
                if (str.isEmpty()) {
                    requireBinding().keyword = str
                    Selection.setSelection(requireBinding().heartGiftCountEt.text, requireBinding().heartGiftCountEt.text.length)
                } else if (amount >= 1000000000L) {
                    requireBinding().keyword = "1000000000"
                    Selection.setSelection(requireBinding().heartGiftCountEt.text, requireBinding().heartGiftCountEt.text.length)
                } else {
                    requireBinding().keyword = str
                    Selection.setSelection(requireBinding().heartGiftCountEt.text, requireBinding().heartGiftCountEt.text.length)
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        }
        requireBinding().heartGiftCountEt.addTextChangedListener(countWatcher)
        // Mirrors the message into title, which is later sent as excelSpecialToken and passed on
        // as chatMessage.
        val messageWatcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, before: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                requireBinding().title = s.toString()
            }
        }
        requireBinding().messageInput.addTextChangedListener(messageWatcher)
        // Turns off item change animations on the heart icon list.
        requireBinding().list.itemAnimator = null
        // The BJ list is rebuilt on every socket event, so bjList changes show up. The current
        // header and footer choices are kept when they are still available.
        FlowObserver(viewLifecycleOwner, socketVm.eventFlow) {
            if (socketVm.isBjMode) {
                list = arrayListOf(Pair("", "참여BJ 선택"))
                socketVm.bjList?.forEach {
                    list.add(Pair(it.i.toString(), it.n))
                }
                val current = requireBinding().headerMap
                // A real header choice is kept by matching its id in the rebuilt list, falling
                // back to the placeholder if that BJ left. Without a real choice, the
                // excelUserNick argument is tried again.
                requireBinding().headerMap = if (current != null && current.first.isNotEmpty()) {
                    list.firstOrNull { it.first == current.first } ?: list[0]
                } else {
                    list.firstOrNull {
                        it.second == navArgs.excelUserNick
                    } ?: list[0]
                }
                // Once set, the footer is left alone. It is filled from the excelType argument
                // only while null, for example after a switch from non-BJ mode.
                requireBinding().footerMap = requireBinding().footerMap
                    ?: if (navArgs.excelType == EXCELHEARTYPYE.Minus.value) {
                        Pair(EXCELHEARTYPYE.Minus.value, getString(R.string.str_heart_minus))
                    } else {
                        Pair(EXCELHEARTYPYE.Plus.value, getString(R.string.str_heart_plus))
                    }
            } else {
                requireBinding().footerMap = null
                requireBinding().headerMap = null
            }
        }
        // The keyboard is requested only when the message field gains focus. The coroutine is tied
        // to the view lifecycle, so it stops with the view.
        requireBinding().messageInput.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) return@setOnFocusChangeListener
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                // Give the focus change a moment before bringing up the keyboard
                delay(100L)
                val context = requireContext()
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(v, 0)
            }
        }
    }

    /**
     * Opens a bottom sheet listing the BJ choices from list, with the current header marked as
     * selected. It needs BJ mode to have assigned list.
     */
    override fun showGiftList() {
        val context = requireContext()
        val itemBinding = CategoryDialogBinding.inflate(LayoutInflater.from(context), requireBinding().root as ViewGroup)
        val adapter = CategorySetupAdapter(requireBinding().headerMap, list.toList())
        itemBinding.recyclerView.adapter = adapter
        val dialog = BottomSheetDialog(context, R.style.BottomBJInfoSheetDialogTheme)
        dialog.setContentView(itemBinding.root)
        dialog.setOnShowListener(LandBottomSheetExpandListener())
        dialog.show()
        // The handler receives this fragment and the dialog it belongs to.
        adapter.categoryClickListener = LandItemSelectHandler(this, dialog)
        itemBinding.setCategory(DismissSheetHandler4(dialog))
        itemBinding.setTitle(context.getString(R.string.str_excel_bj_list_title))
    }

    /**
     * Clears the entered amount and the icon selection but keeps the current tab.
     */
    override fun resetState() {
        requireBinding().keyword = ""
        selectedItem.set(null)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
