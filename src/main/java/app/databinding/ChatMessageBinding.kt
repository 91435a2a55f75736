/*
 * Binds one chat message row: a single label whose text, text colour, text size and background
 * with alpha come from a ChatMessage and two ObservableFloat values. Each setter and each observed
 * change ORs a bit into dirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those flags under the lock, then reapplies only the label properties whose mask overlaps them.
 * The bits are 0x1 for minValue, 0x2 for item, 0x4 for maxValue, 0x8 and 0x10 for single item
 * fields, and 0x400 for full invalidation, which every mask includes.
 */
package app.databinding

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableFloat
import androidx.databinding.ViewDataBinding

import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.bindable.ChatMessage
import kr.co.dalnoria.player.utility.BindingAdapters

/**
 * Receives the views found by mapBindings: index 1 is the label handed to the superclass, and
 * index 0 is the root layout.
 */
class ChatMessageBinding private constructor(bindingComponent: DataBindingComponent?, root: View,
                                                        bindings: Array<Any?>
) : CounterBinding2(bindingComponent, root, bindings[1] as TextView) {
    /**
     * Bitmask of pending changes, read and written only inside synchronized(this); it starts at
     * -1, but init replaces it with 0x400 through invalidateAll.
     */
    @JvmField
    var dirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null))

    /**
     * Clearing the tags removes the markers mapBindings used to find the views, and invalidateAll
     * then schedules the first full pass.
     */
    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        label.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Registers minValue in slot 0 so its own changes reach onFieldChange, then sets bit 0x1,
     * which only the text-size step reads.
     */
    override fun setMinValue(minValue: ObservableFloat?) {
        updateRegistration(0, minValue)
        this.minValue = minValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(BR.chatFontSize)
        super.requestRebind()
    }

    /**
     * Slot 1 observes the message; bit 0x2 reruns the text, colour and background steps.
     */
    override fun setItem(item: ChatMessage?) {
        updateRegistration(1, item)
        this.item = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2
        }
        notifyPropertyChanged(BR.chat)
        super.requestRebind()
    }

    /**
     * Slot 2; bit 0x4 feeds only the background step, where this value sets the alpha.
     */
    override fun setMaxValue(maxValue: ObservableFloat?) {
        updateRegistration(2, maxValue)
        this.maxValue = maxValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4
        }
        notifyPropertyChanged(BR.chatTransparency)
        super.requestRebind()
    }

    /**
     * Any set bit means executeBindings still has work to do, including the 0x400 that init leaves
     * before the first pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigns rather than ORs, because 0x400 is part of every mask in executeBindings, so other
     * bits add nothing until that pass runs.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x400
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration, so 0, 1 and 2 route to the minValue,
     * item and maxValue handlers; any other slot reports no change.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as ObservableFloat?
                return onChangeMinValue(fieldId)
            }
            1 -> {
                `object` as ChatMessage?
                return onChangeItem(fieldId)
            }
            2 -> return onChangeMaxValue(`object` as ObservableFloat?, fieldId)
        }
        return false
    }

    /**
     * fieldId 0 is the whole-object notification for the ObservableFloat; returning true tells the
     * framework a rebind is needed.
     */
    fun onChangeMinValue(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    /**
     * Turns the property that changed into the steps that depend on it. Field 506 sets 0x18, so
     * both the text-colour step (mask 0x40a) and the background step (mask 0x416) rerun. Fields
     * 384, 291, 511, 427 and 61 set only 0x10 and rerun just the background. Unlisted fields
     * return false and trigger nothing.
     */
    fun onChangeItem(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
            }
            return true
        } else if (fieldId == 63) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8
            }
            return true
        } else if (fieldId == 506) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x18
            }
            return true
        } else if (fieldId == 384) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10
            }
            return true
        } else if (fieldId == 291) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10
            }
            return true
        } else if (fieldId == 511) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10
            }
            return true
        } else if (fieldId == 427) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10
            }
            return true
        } else if (fieldId == 61) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10
            }
            return true
        }
        return false
    }

    /**
     * Only the whole-object notification counts; it sets the same 0x4 bit as setMaxValue.
     */
    private fun onChangeMaxValue(MaxValue: ObservableFloat?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    /**
     * Routes generic variable ids to the typed setters and returns false for an id this layout
     * does not declare, so callers can tell it was ignored.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.chatFontSize == variableId) {
            setMinValue(variable as ObservableFloat?)
        } else if (BR.chat == variableId) {
            setItem(variable as ChatMessage?)
        } else {
            if (BR.chatTransparency != variableId) {
                return false
            }
            setMaxValue(variable as ObservableFloat?)
        }
        return true
    }

    /**
     * The flags are snapshotted and cleared under the lock, so a change arriving mid-pass sets
     * fresh bits for the next pass instead of being lost.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val minValue = this.minValue
        val item = this.item
        val maxValue = this.maxValue
        var messageTypeTextSize = 0f
        val textSizeDirty = dirtyFlags and 0x401L
        // A null minValue yields 0.0f, and setTextSizeSp still receives that value whenever the
        // size step runs.
        val minValueGet: Float = if (textSizeDirty != 0L && minValue != null) minValue.get() else 0.0f
        var messageTypeBackgroundRes: Int? = null
        var messageTypeTextColorRes: Int = 0
        if ((0x7feL and dirtyFlags) != 0L) {
            // The background resource is computed for any bit in 0x416, so a change to maxValue
            // alone still passes the current resource along with the new alpha.
            if ((0x416L and dirtyFlags) != 0L && item != null) {
                messageTypeBackgroundRes = item.chatBackgroundRes()
            }
            if ((0x502L and dirtyFlags) != 0L && item != null) {
                item.isChatter()
            }
            if ((0x482L and dirtyFlags) != 0L && item != null) {
                item.isManager()
            }
            if ((0x422L and dirtyFlags) != 0L && item != null) {
                item.isPolice()
            }
            if ((0x602L and dirtyFlags) != 0L && item != null) {
                item.isRoomMaster()
            }
            if ((0x442L and dirtyFlags) != 0L && item != null) {
                item.isAdminChat()
            }
            if ((0x40aL and dirtyFlags) != 0L && item != null) {
                // Stays 0 when item is null, and that 0 is then applied as the colour.
                messageTypeTextColorRes = item.textColorRes()
            }
        }
        val backgroundDirty = dirtyFlags and 0x416L
        if (backgroundDirty != 0L) {
            if (maxValue != null) {
                messageTypeTextSize = maxValue.get()
            }
            // Worked example: a maxValue of 30 gives 100 - 30 = 70 as the value passed with the
            // background; with maxValue null it stays 0 before the subtraction, giving 100.
            messageTypeTextSize = 100.0f - messageTypeTextSize
        }
        if ((0x40aL and dirtyFlags) != 0L) {
            this.label.setTextColor(messageTypeTextColorRes)
            BindingAdapters.setTextColorRes(this.label, messageTypeTextColorRes)
        }
        if ((0x402L and dirtyFlags) != 0L) {
            // A null item, as on the first full pass before setItem, clears the text.
            this.label.setText(if (item != null) SpannableStringBuilder(item.normalizedMessage) else null)
        }
        if (textSizeDirty != 0L) {
            BindingAdapters.setTextSizeSp(this.label, minValueGet)
        }
        if (backgroundDirty != 0L) {
            BindingAdapters.setBackgroundWithAlpha(this.label, messageTypeBackgroundRes, messageTypeTextSize)
        }
    }
}
