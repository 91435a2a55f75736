/*
 * Binds one blocked-entry row: a BlockInfo object fills the nick, detail, date and type text
 * views, and a Boolean picks one of two icon drawables. Setters and observable-field callbacks
 * only OR bits into dirtyFlags under the object lock and request a rebind. executeBindings later
 * takes a snapshot of those bits, clears them, and reads and writes only what the set bits cover.
 * Bit 0x100 from invalidateAll falls inside every mask, so a full invalidation refreshes all
 * views.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import util.ResourceUtils
import kr.co.dalnoria.player.bindable.BlockInfo
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R
import adapters.TextBindingAdapter

class BlockItemBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root_: View,
    bindings: Array<Any?>
) : BlockItemBinding(bindingComponent, root_, bindings[1] as ImageView?, bindings[5] as TextView?, bindings[3] as TextView?, bindings[2] as TextView?, bindings[4] as TextView?) {
    /**
     * viewsWithIds maps the dot_fl id to slot 6 of the seven-slot bindings array, so mapBindings
     * records that view even though no field here reads it.
     */
    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray()
        init {
            viewsWithIds.put(R.id.dot_fl, 6)
        }
    }
    /**
     * Bit meanings: 0x1 whole info replaced, 0x2 blocked flag, 0x4 nick, 0x8 detail, 0x10 date,
     * 0x20 type, 0x100 full invalidation. The field starts at -1, but the init block replaces it
     * with 0x100 through invalidateAll.
     */
    @JvmField
    var dirtyFlags: Long = -1

    /**
     * mapBindings walks root_ and fills a seven-slot array: indices 1 to 5 become the superclass
     * view fields and index 0 is the root ConstraintLayout.
     */
    constructor(bindingComponent: DataBindingComponent?, root_: View): this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 7, null, viewsWithIds))
    init {
        // The tags mapBindings used to locate each view are cleared once the views are captured.
        this.iconView.setTag(null)
        this.typeView.setTag(null)
        this.detailView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.nickView.setTag(null)
        this.dateView.setTag(null)
        setRootTag(root_)
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll()
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return (dirtyFlags != 0L)
        }
    }
    override fun invalidateAll() {
        synchronized(this) {
                dirtyFlags = 256
        }
        requestRebind()
    }



    /**
     * Slot 0 holds the BlockInfo registered in setBlockInfo. Returning true tells the base class a
     * rebind is needed, and false means the change is ignored.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeBlockInfo(`object` as BlockInfo?, fieldId)
            else -> false
        }
    }
    /**
     * Maps a changed property id to the bit of the view that depends on it. For example, fieldId
     * 528 sets 0x4, which only the 0x105 nick mask tests, so only nickView is rewritten. Ids 295
     * and 519 both set 0x8, and ids 267 and 188 both set 0x10, so either id of a pair refreshes
     * the same view. Id 0 sets 0x1, which every info mask includes, and unknown ids return false.
     */
    private fun onChangeBlockInfo(BlockInfo: BlockInfo?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        else if (fieldId == 528) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        else if (fieldId == 295) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        else if (fieldId == 519) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        else if (fieldId == 267) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        else if (fieldId == 188) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        else if (fieldId == 507) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }
    /**
     * Routes BR ids to the typed setters. A variable id this layout does not declare returns
     * false, so the caller can tell it was not consumed.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (BR.info == variableId) {
            setBlockInfo(variable as BlockInfo?)
        }
        else if (BR.isActivated == variableId) {
            setBlocked(variable as Boolean)
        }
        else {
            variableSet = false
        }
        return variableSet
    }
    override fun setBlockInfo(BlockInfo: BlockInfo?) {
        // updateRegistration moves the slot-0 listener to the new object, so its property changes
        // arrive through onFieldChange and the previous object stops reporting.
        updateRegistration(0, BlockInfo)
        this.mBlockInfo = BlockInfo
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.info)
        super.requestRebind()
    }
    /**
     * Only bit 0x2 is set, which executeBindings tests with mask 0x102, so toggling it swaps the
     * icon without re-reading any BlockInfo text.
     */
    override fun setBlocked(Blocked: Boolean) {
        this.mBlocked = Blocked
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.isActivated)
        super.requestRebind()
    }
    public override fun executeBindings() {
        // Flags are copied and zeroed inside the lock, so changes made while views are being
        // written land in a fresh set and trigger another pass.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var androidxDatabindingViewDataBindingSafeUnboxBlockedAndroidGraphicsDrawableDrawableIconandroidDatabindingInverseAdapterResourceUtilsICGetIcon: Drawable? = null
        var blockInfoTypeHuman: String? = null
        var blockInfoDetailText: String? = null
        var blockInfoUserNick: String? = null
        var blockInfoDateText: String? = null

        val blockInfo = this.mBlockInfo
        val blocked = this.mBlocked

        // 0x1FD is every bit except 0x2, so a blocked-only change skips all BlockInfo reads. Each
        // inner mask pairs a view's own bit with 0x1 and 0x100. A null blockInfo leaves the
        // strings null, and the views are still written with null.
        if (dirtyFlags and 0x1FDL != 0L) {
            if ((dirtyFlags and 0x105L) != 0L && blockInfo != null) {
                blockInfoUserNick = blockInfo.model.userNick
            }
            if ((dirtyFlags and 0x109L) != 0L && blockInfo != null) {
                blockInfoDetailText = blockInfo.detailText()
            }
            // The user id and insert time are read here but not bound to any view
            if ((dirtyFlags and 0x141L) != 0L && blockInfo != null) {
                blockInfo.model.userId
            }
            if ((dirtyFlags and 0x181L) != 0L && blockInfo != null) {
                blockInfo.model.insertDateTime
            }
            if ((dirtyFlags and 0x111L) != 0L && blockInfo != null) {
                // dateFormatter is reached through the BlockInfo type rather than the instance, so
                // one formatter serves every row.
                blockInfoDateText = BlockInfo.dateFormatter.print(blockInfo.model.insertDateTime)
            }
            if ((dirtyFlags and 0x121L) != 0L && blockInfo != null) {
                blockInfoTypeHuman = blockInfo.model.typeHuman
            }
        }
        if (dirtyFlags and 0x102L != 0L) {
            if (blocked)
            {
                dirtyFlags = dirtyFlags or 0x400L
            }
            else
            {
                dirtyFlags = dirtyFlags or 0x200L
            }
            // The drawable is resolved against iconView's context, and true and false select two
            // different drawable resources.
            if (blocked)
            {
                androidxDatabindingViewDataBindingSafeUnboxBlockedAndroidGraphicsDrawableDrawableIconandroidDatabindingInverseAdapterResourceUtilsICGetIcon =ResourceUtils.getDrawable(iconView.context, 2131231051)
            }
            else
            {
                androidxDatabindingViewDataBindingSafeUnboxBlockedAndroidGraphicsDrawableDrawableIconandroidDatabindingInverseAdapterResourceUtilsICGetIcon =ResourceUtils.getDrawable(iconView.context, 2131231050)
            }
        }
        if (dirtyFlags and 0x102L != 0L) {

            this.iconView.setImageDrawable(androidxDatabindingViewDataBindingSafeUnboxBlockedAndroidGraphicsDrawableDrawableIconandroidDatabindingInverseAdapterResourceUtilsICGetIcon)
        }

        // Each write is guarded by the same mask used when its value was computed, so a view is
        // touched only when its value was recomputed.
        if (dirtyFlags and 0x121L != 0L) {
            TextBindingAdapter.setText(this.typeView, blockInfoTypeHuman)
        }
        if (dirtyFlags and 0x109L != 0L) {
            TextBindingAdapter.setText(this.detailView, blockInfoDetailText)
        }




        if (dirtyFlags and 0x105L != 0L) {
            TextBindingAdapter.setText(this.nickView, blockInfoUserNick)
        }
        if (dirtyFlags and 0x111L != 0L) {
            TextBindingAdapter.setText(this.dateView, blockInfoDateText)
        }
    }
}
