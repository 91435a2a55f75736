/*
 * Binds one gift entry to a card. setItemData, setChecked and setItemHandler store a value, OR a
 * bit into dirtyFlags and request a rebind. Property changes on the registered item arrive through
 * onFieldChange, which sets narrower bits. executeBindings later takes and clears those bits under
 * the same lock. It recomputes only the values whose masks match and writes them to the card, its
 * content layout and the two inherited text views.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import adapters.TextBindingAdapter
import kr.co.dalnoria.player.bindable.ItemGiftInfo
import kr.co.dalnoria.player.utility.BindingAdapters
import kr.co.dalnoria.player.view.adapter.GiftAdapter.GiftItemActions
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

/**
 * Binding slots 3 and 4 become the inherited name and value text views. Slots 0 to 2 are the root,
 * the card and the content layout, which init handles.
 */
class GiftItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : TextItemBinding(
    bindingComponent,
    root,
    bindings[3] as TextView,
    bindings[4] as TextView
) {

    /**
     * mapBindings walks root and collects its five tagged views into the array that the primary
     * constructor splits up.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null)
    )

    var itemClickListener: ItemClickListenerImpl? = null
    /**
     * Bit set of outputs that still need a rebind, guarded by synchronized(this). It starts at -1
     * (all bits set), and init narrows it to 0x100 through invalidateAll.
     */
    var dirtyFlags: Long = -1L
    val cardView: CardView
    val contentLayout: ConstraintLayout

    /**
     * After mapping, the binding tags are cleared from every view, setRootTag ties root to this
     * binding, and invalidateAll schedules the first full bind.
     */
    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        this.cardView = bindings[1] as CardView
        this.cardView.setTag(null)
        this.contentLayout = bindings[2] as ConstraintLayout
        this.contentLayout.setTag(null)
        this.nameText.setTag(null)
        this.valueText.setTag(null)
        this.setRootTag(root)
        invalidateAll()
    }

    override fun setItemData(itemData: ItemGiftInfo?) {
        // Registering the item at local id 0 routes its own property changes to onFieldChange,
        // which rejects every other local id.
        updateRegistration(0, itemData)
        this.mItemData = itemData
        synchronized(this) {
            // Bit 0x1 is in every item-derived mask, so a new item recomputes the name, alpha,
            // colour and day text.
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.info)
        super.requestRebind()
    }

    override fun setChecked(checked: Boolean) {
        this.mChecked = checked
        synchronized(this) {
            // Bit 0x2 reaches only the 0x102 mask, so checking changes nothing but valueText
            // visibility.
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.isDayView)
        super.requestRebind()
    }

    override fun setItemHandler(itemHandler: GiftItemActions?) {
        this.mItemHandler = itemHandler
        synchronized(this) {
            // Bit 0x4 reaches only the 0x104 mask that refreshes the card's click listener.
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.presenter)
        super.requestRebind()
    }

    public override fun executeBindings() {
        // Taking and clearing the bits in one locked step means a setter running during this pass
        // marks bits for the next pass instead of losing them.
        var flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val itemData = mItemData
        val checked = mChecked
        val itemHandler = mItemHandler
        var dayVisibility = 0
        var cardAlpha = 0.0f
        var itemName: String? = null
        var backgroundColorRes = 0
        var dayText: String? = null
        // 0x1f9 is the union of the item, field-change and invalidate bits, so a change to checked
        // or the handler alone skips this whole block.
        if ((flags and 0x1f9L) != 0L) {
            // A null item leaves itemName null, and that null is still written to nameText below.
            if ((flags and 0x121L) != 0L && itemData != null) {
                itemName = itemData.itemName
            }
            // Gifts that can no longer be given are dimmed
            if ((flags and 0x109L) != 0L) {
                // Example: a giftableCount of 0, or a null item, gives alpha 0.3, while any
                // positive count gives 1.0. The 0x200 and 0x400 bits only record which branch ran.
                val giftable = itemData != null && itemData.giftableCount > 0
                flags = flags or if (giftable) 0x400L else 0x200L
                cardAlpha = if (giftable) 1.0f else 0.3f
            }
            if ((flags and 0x111L) != 0L && itemData != null) {
                // listUp splits on itemCode so that listUp2 gets its own colour. Unrecognised
                // types fall to transparent, while a null item leaves the value at 0.
                backgroundColorRes = when (itemData.itemType) {
                    "listUp" -> if (itemData.itemCode == "listUp2") {
                        R.color.color_gift_listUp2
                    } else {
                        R.color.color_gift_listUp
                    }
                    "userUp" -> R.color.color_gift_userUp
                    "pushBookmark" -> R.color.color_gift_pushBookmark
                    "introEffect" -> R.color.color_gift_introEffect
                    "pushFan" -> R.color.color_gift_pushFan
                    "nickDeco" -> R.color.color_gift_nickDeco
                    "listDeco" -> R.color.color_gift_listDeco
                    "entUnlimit" -> R.color.color_gift_entUnlimit
                    else -> R.color.transparent
                }
            }
            if ((flags and 0x141L) != 0L) {
                // A null item formats 0 days into the str_item_view_day string.
                val remainDays = if (itemData != null) itemData.etcCount else 0
                dayText = valueText.getResources().getString(R.string.str_item_view_day, remainDays)
            }
        }
        if ((flags and 0x102L) != 0L) {
            // dayVisibility stays 0 (VISIBLE) when checked and becomes 8 (GONE) otherwise, which
            // hides valueText.
            flags = flags or if (checked) 0x1000L else 0x800L
            if (!checked) {
                dayVisibility = 8
            }
        }
        val handlerChanged = (flags and 0x104L) != 0L
        var itemClick: ItemClickListenerImpl? = null
        // The listener object is created once and reused, with only its handler swapped. A null
        // handler leaves itemClick null, and that null is what the card receives.
        if (handlerChanged && itemHandler != null) {
            itemClick = itemClickListener
            if (itemClick == null) {
                itemClick = ItemClickListenerImpl()
                itemClickListener = itemClick
            }
            itemClick.handler = itemHandler
        }
        if ((flags and 0x109L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            cardView.setAlpha(cardAlpha)
        }
        if (handlerChanged) {
            BindingAdapters.setThrottledClickListener(cardView, itemClick, null)
        }
        if ((flags and 0x111L) != 0L) {
            BindingAdapters.setBackgroundColorRes(contentLayout, backgroundColorRes)
        }
        if ((flags and 0x121L) != 0L) {
            TextBindingAdapter.setText(nameText, itemName)
        }
        if ((flags and 0x141L) != 0L) {
            TextBindingAdapter.setText(valueText, dayText)
        }
        if ((flags and 0x102L) != 0L) {
            this.valueText.setVisibility(dayVisibility)
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * 0x100 is part of every mask tested in executeBindings, so this reruns every output.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 256L
        }
        requestRebind()
    }

    /**
     * Each recognised field id ORs the bit whose mask reruns one output: 0x8 the alpha, 0x10 the
     * background colour (two ids share it), 0x20 the name and 0x40 the day text. Id 0 marks the
     * whole item, like setItemData. Unknown ids return false, so they cause no rebind.
     */
    public override fun onFieldChange(localFieldId: Int, lobj: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        val itemData = lobj as ItemGiftInfo?
        when (fieldId) {
            0 -> synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            143 -> synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            249 -> synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            24 -> synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            345 -> synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            113 -> synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            else -> return false
        }
        return true
    }

    /**
     * Ids this layout does not declare return false. The BR.isDayView branch casts to a non-null
     * Boolean, so a null value fails there.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.info -> {
                setItemData(variable as ItemGiftInfo?)
            }
            BR.isDayView -> {
                setChecked(variable as Boolean)
            }
            BR.presenter -> {
                setItemHandler(variable as GiftItemActions?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Forwards card clicks to the handler. executeBindings assigns handler before the instance is
     * attached, so onClick does not meet an uninitialized lateinit.
     */
    class ItemClickListenerImpl : View.OnClickListener {
        lateinit var handler: GiftItemActions

        override fun onClick(view: View) {
            handler.onClick()
        }
    }
}
