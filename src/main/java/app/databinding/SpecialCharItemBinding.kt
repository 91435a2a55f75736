/*
 * Binds one cell of a special-character grid. setSettingItem and setPosition store their value,
 * set a dirty bit and request a rebind. executeBindings then attaches a reused click listener to
 * the title and picks the root's background drawable from the position. The listener passes the
 * tapped view to the item's onSpecialCharClick.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import kr.co.dalnoria.player.view.setting.SpecialCharClickListener
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

/**
 * The private constructor takes two slots from mapBindings: slot 1 is the title passed to the
 * superclass, and slot 0 is the root layout kept here.
 */
class SpecialCharItemBinding private constructor(bindingComponent: DataBindingComponent?, view: View, os: Array<Any?>) : SettingItemBinding4(bindingComponent, view, os[1] as TextView) {
    @JvmField
    val rootLayout: ConstraintLayout
    /**
     * Created once and reused; later passes only change its setting reference.
     */
    @JvmField
    var clickListener: SpecialCharItemBinding.SettingClickListener? = null

    // Dirty bits: 0x1 settingItem, 0x2 position, 0x4 invalidate all
    @JvmField
    var dirtyFlags: Long = -1

    init {
        this.rootLayout = os[0] as ConstraintLayout
        this.titleView.setTag(null)
        this.rootLayout.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null))

    /**
     * Bit 0x2 affects only the background choice.
     */
    override fun setPosition(position: Int) {
        this.mPosition = position
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(BR.count)
        super.requestRebind()
    }

    override fun setSettingItem(settingItem: SpecialCharClickListener?) {
        this.mSettingItem = settingItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(BR.presenter)
        super.requestRebind()
    }

    /**
     * Copies and zeroes the pending bits under the lock, then applies only the work whose mask
     * matches. Mask 0x5 covers the listener and 0x6 covers the background; both include the
     * invalidate-all bit 0x4.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val settingItem = this.mSettingItem
        val position = this.mPosition
        val positionRawValue = position
        var settingItemClickListener: SpecialCharItemBinding.SettingClickListener? = null
        // With a null item the listener local stays null, and the title gets a null click listener
        // below.
        if ((dirtyFlags and 0x5) != 0L) {
            if (settingItem != null) {
                if (this.clickListener == null) {
                    this.clickListener = SpecialCharItemBinding.SettingClickListener()
                }
                settingItemClickListener = this.clickListener!!
                settingItemClickListener.setting = settingItem
            }
        }
        if ((dirtyFlags and 0x6) != 0L) {
            // Positions 8 and 16 get special_char_first_end. Position 0 gets
            // special_char_first_start, and any other position below 8, including a negative one,
            // gets special_char_first. Everything else, such as 9 to 15 or above 16, gets
            // special_char_rectangle.
            if (positionRawValue == 8 || positionRawValue == 16) {
                this.rootLayout.setBackgroundResource(R.drawable.special_char_first_end)
            } else {
                if (positionRawValue < 8) {
                    this.rootLayout.setBackgroundResource(if (position == 0) R.drawable.special_char_first_start else R.drawable.special_char_first)
                } else {
                    this.rootLayout.setBackgroundResource(R.drawable.special_char_rectangle)
                }
            }
        }
        if ((dirtyFlags and 0x5) != 0L) {
            this.titleView.setOnClickListener(settingItemClickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * 0x4 belongs to both masks, so the next pass rebinds the listener and the background.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so field changes never trigger a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.presenter == variableId) {
            setSettingItem(variable as SpecialCharClickListener?)
        } else if (BR.count == variableId) {
            setPosition(variable as Int)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Created only when an item exists, so setting is non-null whenever this listener is attached.
     */
    class SettingClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            setting!!.onSpecialCharClick(view)
        }

        @JvmField
        var setting: SpecialCharClickListener? = null
    }

}
