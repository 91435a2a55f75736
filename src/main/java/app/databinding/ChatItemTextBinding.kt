/*
 * Binds one chat text row: a ChatMessage and two ObservableFloat values drive the text, text
 * color, text size and background of a single TextView. Setters and observed-field callbacks only
 * OR bits into mDirtyFlags under the object lock and then ask for a rebind. executeBindings later
 * takes and clears those bits in one step and touches only the view properties whose masks
 * intersect them. invalidateAll sets the 0x400 bit, which every mask in executeBindings includes,
 * so the first pass after construction writes everything. The float set as min value becomes the
 * text size in sp, and the max value is turned into an alpha for the background.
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
 * Slot 1 of the array from mapBindings is the title TextView handed to the base class, and slot 0
 * is the root layout.
 */
public class ChatItemTextBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FloatValueBinding(bindingComponent, root, bindings[1] as TextView) {

    /**
     * Starts at -1, but init overwrites it through invalidateAll before any binding runs; zero
     * means nothing is pending.
     */
    public var mDirtyFlags: Long = -1
    /**
     * mapBindings walks root into a 2-slot array, which the private constructor then reads by
     * index.
     */
    public constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null))

    /**
     * Clears the layout tags on both bound views and stores this binding as the root tag before
     * the first invalidate.
     */
    init {

        (bindings[0] as ConstraintLayout).tag = null
        this.titleView.tag = null

        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Plain assignment, not OR: it replaces any pending bits with the full-rebind bit
            // alone, which is enough because each mask in executeBindings contains 0x400.
            mDirtyFlags = 0x400L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True from any setter or field change until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }


    /**
     * chatFontSize goes to the min value, chat to the message and chatTransparency to the max
     * value; any other id returns false, so the caller knows this layout has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.chatFontSize == variableId) {
            setMinValue(variable as ObservableFloat?)
        }
        else if (BR.chat == variableId) {
            setBindable(variable as ChatMessage?)
        }
        else if (BR.chatTransparency == variableId) {
            setMaxValue(variable as ObservableFloat?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setMinValue(MinValue: ObservableFloat?) {
        // Registration slot 0 makes later changes to this ObservableFloat arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, MinValue)
        this.minValue = MinValue
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.chatFontSize)
        super.requestRebind()
    }
    override fun setBindable(Bindable: ChatMessage?) {
        updateRegistration(1, Bindable)
        this.bindable = Bindable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.chat)
        super.requestRebind()
    }
    override fun setMaxValue(MaxValue: ObservableFloat?) {
        updateRegistration(2, MaxValue)
        this.maxValue = MaxValue
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.chatTransparency)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot that the matching setter gave to updateRegistration (0 min
        // value, 1 message, 2 max value); the casts only assert the type.
        when (localFieldId) {
            0 -> {
                `object` as ObservableFloat?
                return onChangeMinValue(fieldId)
            }
            1 -> {
                `object` as ChatMessage?
                return onChangeBindable(fieldId)
            }
            2 -> {
                return onChangeMaxValue(`object` as ObservableFloat?, fieldId)
            }
        }
        return false
    }
    public fun onChangeMinValue(fieldId: Int): Boolean {
        when (fieldId) {
            // Field id 0 means the whole observable changed, so it marks the same bit its setter
            // uses.
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    /**
     * Maps each observed message property id to a dirty bit: 0 marks everything tied to the
     * message (0x2), 63 only the text color (0x8), 506 both color and background (0x18), and every
     * other listed id only the background (0x10). Unlisted ids return false and cause no rebind.
     */
    public fun onChangeBindable(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            63 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            506 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x18L
                }
                return true
            }
            384 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            61 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            511 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            291 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            427 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeMaxValue(MaxValue: ObservableFloat?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    // dirty bits: 0x1 min value, 0x2 bindable, 0x4 max value, higher bits bindable properties, 0x400 full rebind
    public override fun executeBindings() {
        // Flags are copied and cleared under the lock, so bits set by a setter while this pass
        // runs survive for a later pass.
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val minValue = this.minValue
        val bindable = this.bindable
        val maxValue = this.maxValue
        var MaxValuePx1Float: Float = 0.0F
        // Read only when the min value or full-rebind bit is set; a null ObservableFloat gives a
        // size of 0.
        val MinValuePx1Float1: Float = if (dirtyFlags and 0x401L != 0L && minValue != null) minValue.get() else 0.0F
        var BindablechatBackgroundRes: Int? = null
        var BindabletextColorResInteger: Int = 0
        // 0x7fe covers every bit except 0x1, so a change to the text size alone never queries the
        // message.
        if (dirtyFlags and 0x7feL != 0L) {
            if (dirtyFlags and 0x416L != 0L && bindable != null) {
                BindablechatBackgroundRes = bindable.chatBackgroundRes()
            }
            if (dirtyFlags and 0x502L != 0L && bindable != null) {
                bindable.isChatter()
            }
            if (dirtyFlags and 0x482L != 0L && bindable != null) {
                bindable.isManager()
            }
            if (dirtyFlags and 0x422L != 0L && bindable != null) {
                bindable.messageType()
            }
            if (dirtyFlags and 0x602L != 0L && bindable != null) {
                bindable.isPolice()
            }
            if (dirtyFlags and 0x442L != 0L && bindable != null) {
                bindable.isRoomMaster()
            }
            if (dirtyFlags and 0x40aL != 0L && bindable != null) {
                BindabletextColorResInteger = bindable.textColorRes()
            }
        }
        // The alpha is 100 minus the max value: a chatTransparency of 30 gives 70, and a null max
        // value gives 100.
        if (dirtyFlags and 0x416L != 0L) {
            if (maxValue != null) {
                MaxValuePx1Float = maxValue.get()
            }
            MaxValuePx1Float = 100.0F - MaxValuePx1Float
        }
        if (dirtyFlags and 0x40aL != 0L) {
            this.titleView.setTextColor(BindabletextColorResInteger)
            BindingAdapters.setTextColorRes(this.titleView, BindabletextColorResInteger)
        }
        if (dirtyFlags and 0x402L != 0L) {
            // A null message or message text becomes an empty string, so the view is cleared
            // rather than keeping the previous text.
            this.titleView.setText(SpannableStringBuilder(bindable?.normalizedMessage ?: ""))
        }
        if (dirtyFlags and 0x401L != 0L) {
            BindingAdapters.setTextSizeSp(this.titleView, MinValuePx1Float1)
        }
        if (dirtyFlags and 0x416L != 0L) {
            // Runs on 0x416, so a new message (0x2), a new max value (0x4) or a background-only
            // property change (0x10) each refresh it with the latest resource and alpha.
            BindingAdapters.setBackgroundWithAlpha(this.titleView, BindablechatBackgroundRes, MaxValuePx1Float)
        }
    }
}
