/*
 * A bottom-sheet gift picker that fills seven recycler lists from item maps in the navigation
 * argument info. Four lists come from bjList and three from userList, each looked up by a category
 * key. Tapping an item that has giftable stock closes this sheet and opens the use-gift dialog
 * with the item details and the recipient from the arguments; tapping an item with no stock offers
 * a trip to the store. The selected radio tab is held in the binding and starts at BJ.
 */
package kr.co.dalnoria.player.view.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.AbstractGiftDialogBinding
import kr.co.dalnoria.player.bindable.ItemGiftInfo
import kr.co.dalnoria.player.http.model.ItemGifTableListResponse
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.adapter.GiftAdapter
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.R

class ItemGiftDialog : BaseBottomSheetFragment<AbstractGiftDialogBinding>(
    R.layout.dialog_item_gift,
    R.style.BottomBJInfoSheetDialogTheme
), RadioBtnListener {

    /**
     * These values are passed to the binding through setRadioBtnType to record which tab is
     * selected.
     */
    enum class RadioBtnType {
        BJ,
        USER
    }

    private val navArgs: ItemGiftDialogArgs by navArgs()

    /**
     * Each list gets its own lazily created adapter; the four bjList lists are built with false
     * and the three userList lists with true.
     */
    private val listUpAdapter by lazy {
        GiftAdapter(false)
    }
    private val userUpAdapter by lazy {
        GiftAdapter(false)
    }
    private val pushAdapter by lazy {
        GiftAdapter(false)
    }
    private val listDecoAdapter by lazy {
        GiftAdapter(false)
    }
    private val entUnlimitAdapter by lazy {
        GiftAdapter(true)
    }
    private val nickDecoAdapter by lazy {
        GiftAdapter(true)
    }
    private val introEffectAdapter by lazy {
        GiftAdapter(true)
    }

    /**
     * Attaches the adapter to the view, submits the entries for key wrapped as ItemGiftInfo, and
     * installs the click listener; a key absent from the map submits null rather than an empty
     * list.
     */
    private fun setupList(
        view: RecyclerView,
        key: String,
        adapter: GiftAdapter,
        map: Map<String, List<ItemGifTableListResponse.ItemList.Type>>,
    ) {
        view.adapter = adapter
        adapter.submitList(map[key]?.map {
            ItemGiftInfo(
                requireContext(),
                it
            )
        })
        // Each adapter gets its own listener, and every call to setupList replaces the previous
        // one.
        adapter.listener = object : GiftAdapter.GiftClickListener {
            override fun onItemClick(item: ItemGiftInfo) {
                // Only a positive giftableCount proceeds to gifting; for example, a count of 3 is
                // sent as itemCnt 3L.
                if (item.giftableCount > 0) {
                    // Removes this sheet inclusively before navigating so the use-gift dialog
                    // replaces it; navArgs is still read from this fragment instance afterwards.
                    findNavController().popBackStack(R.id.itemGiftDialog, true)
                    val bundle = Bundle()
                    bundle.putString("itemName", item.itemName)
                    bundle.putLong("itemCnt", item.giftableCount.toLong())
                    bundle.putString("itemType", item.itemType)
                    bundle.putString("itemCode", item.itemCode)
                    bundle.putString("userId", navArgs.userId)
                    bundle.putString("userNick", navArgs.userNick)
                    findNavController().navigate(
                        R.id.action_global_useItemGiftDialog,
                        bundle,
                        null
                    )
                } else {
                    // A count of zero or less shows a popup instead of opening the gift flow.
                    AlertPopup(requireContext(), requireBinding().root as? ViewGroup).apply {
                        setMessage(getString(R.string.str_no_item_show_gift_menu))
                        // The hard cast requires the host activity to be MainActivity and throws
                        // otherwise; after moving to the store, this sheet is also popped.
                        setConfirmButton {
                            (requireActivity() as MainActivity).moveStore()
                            dismiss()
                            findNavController().popBackStack(R.id.itemGiftDialog, true)
                        }
                        setCancelButton { dismiss() }
                        show()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        requireView().parent.apply {
            BottomSheetBehavior.from(this as View).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the BJ tab before the lists are filled, so the first frame shows a defined
        // selection.
        requireBinding().setRadioBtnType(RadioBtnType.BJ)
        requireBinding().setDialogHandler(this)

        // Both maps are keyed by category string and hold lists of item types.
        val bjMap = navArgs.info.itemList.bjList
        val userMap = navArgs.info.itemList.userList

        // Each view-to-key pairing is fixed only here; for example, the "entUnlimit" entries from
        // userMap go into closeButtonBar's list.
        setupList(requireBinding().giftSlotTwo.recyclerView, "listUp", listUpAdapter, bjMap)
        setupList(requireBinding().giftSlotFive.recyclerView, "userUp", userUpAdapter, bjMap)
        setupList(requireBinding().giftSlotFour.recyclerView, "push", pushAdapter, bjMap)
        setupList(requireBinding().giftSlotOne.recyclerView, "listDeco", listDecoAdapter, bjMap)
        setupList(requireBinding().closeButtonBar.recyclerView, "entUnlimit", entUnlimitAdapter, userMap)
        setupList(requireBinding().giftSlotThree.recyclerView, "nickDeco", nickDecoAdapter, userMap)
        setupList(requireBinding().firstSection.recyclerView, "introEffect", introEffectAdapter, userMap)
    }

    /**
     * Pops inclusively to itemGiftDialog, which closes this sheet even if other destinations sit
     * above it.
     */
    override fun goBack() {
        findNavController().popBackStack(R.id.itemGiftDialog, true)
    }

    /**
     * Only the binding's tab state changes; the lists are not rebuilt.
     */
    override fun onRadioSelected(type: RadioBtnType) {
        requireBinding().setRadioBtnType(type)
    }
}
