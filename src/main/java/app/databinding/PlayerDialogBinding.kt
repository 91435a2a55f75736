/*
 * Binds a dialog layout to a TextInputState model, a GiftDialogCallback and four plain values; the
 * layout has two text inputs, their labels, underlines and clear buttons, and three action
 * buttons. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and writes only to views whose inputs changed.
 * Property changes on the registered model arrive through onFieldChange as further bits, and
 * clicks come back through _internalCallbackOnClick or the three listener classes. When the
 * submittable flag is false, the first input shows the display name instead of the model's text
 * and cannot be focused by touch.
 */
package app.databinding

import adapters.TextBindingAdapter
import android.text.TextWatcher
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import callback.BindingCallback
import kr.co.dalnoria.player.bindable.BindingFocusListener
import kr.co.dalnoria.player.bindable.TextInputState
import kr.co.dalnoria.player.utility.BindingAdapters
import kr.co.dalnoria.player.view.dialog.GiftDialogCallback
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

/**
 * Slot indices in bindings decide which view fills each inherited field. Slots 0 to 13 hold the
 * views this class binds, and init uses the same array for the fields declared here.
 */
class PlayerDialogBinding private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : MessageEditBinding(
        bindingComponent,
        root,
        bindings[1] as FrameLayout,
        bindings[7] as ImageView,
        bindings[11] as ImageView,
        bindings[9] as EditText,
        bindings[0] as NestedScrollView,
        bindings[12] as LinearLayout,
        bindings[13] as LinearLayout,
        bindings[8] as TextView,
        bindings[5] as EditText,
        bindings[4] as TextView
), BindingCallback.ClickCallbackListener {

    /**
     * mapBindings fills 36 slots: the 14 bound views, plus the 22 views listed in sViewsWithIds at
     * slots 14 to 35.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 36, null, sViewsWithIds)
    )

    /**
     * This listener and the two below are created lazily in executeBindings and kept across
     * rebinds. Only their value is replaced when the dialog callback changes.
     */
    @JvmField
    var firstActionListener: OnFirstActionClickListenerImpl? = null

    @JvmField
    var closeListener: OnCloseClickListenerImpl? = null

    @JvmField
    var secondActionListener: OnSecondActionClickListenerImpl? = null

    // Writes the second input's text back into the view model (two-way binding)
    @JvmField
    val secondInputTextListener: InverseBindingListener = object : InverseBindingListener {
        // Writes back and notifies only when the text differs. Field BR.itemInput sets bit 0x800,
        // which makes secondInput's text be set again. Without the check, that would fire this
        // listener again and loop.
        override fun onChange() {
            val value = TextBindingAdapter.getTextString(this@PlayerDialogBinding.secondInput)
            // If no model is bound, the typed text is dropped and nothing is written back.
            val state = this@PlayerDialogBinding.mItemBindable
            if (state != null) {
                if (state.hint != value) {
                    state.hint = value
                    state.notifyPropertyChanged(BR.itemInput)
                }
            }
        }
    }

    /**
     * Bit set of pending updates. It starts as all ones, so the binding counts as pending before
     * init runs invalidateAll. Bits 0x1 to 0x20 mark the six variables, 0x40 to 0x2000 mark single
     * model properties and 0x4000 marks a full rebind. Higher bits are set only inside
     * executeBindings, to record which branch the submittable flag chose.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val secondUnderline: View

    @JvmField
    val titleText: TextView

    @JvmField
    val idText: TextView

    @JvmField
    val firstUnderline: View

    /**
     * Click callbacks for the two clear buttons. Each carries a source id that
     * _internalCallbackOnClick branches on.
     */
    @JvmField
    val clearFirstCallback: BindingCallback

    @JvmField
    val clearSecondCallback: BindingCallback

    init {
        closeButton.tag = null
        firstClearButton.tag = null
        secondClearButton.tag = null
        secondInput.tag = null
        // Fields declared in this class take their views from slots 10, 2, 3 and 6. The inherited
        // fields were assigned by the superclass call.
        secondUnderline = bindings[10] as View
        secondUnderline.tag = null
        titleText = bindings[2] as TextView
        titleText.tag = null
        idText = bindings[3] as TextView
        idText.tag = null
        firstUnderline = bindings[6] as View
        firstUnderline.tag = null
        scrollView.tag = null
        firstActionButton.tag = null
        secondActionButton.tag = null
        secondLabel.tag = null
        firstInput.tag = null
        firstLabel.tag = null
        setRootTag(root)
        // Ids 1 and 2 are the sourceId values tested in _internalCallbackOnClick, so the first
        // clear button empties text and the second empties hint.
        clearFirstCallback = BindingCallback(this, 1)
        clearSecondCallback = BindingCallback(this, 2)
        // Sets only bit 0x4000, which every mask in executeBindings includes. The first pass
        // therefore writes every view and attaches the listeners that are bound only once.
        invalidateAll()
    }

    // Source 1 clears the first text, source 2 clears the second text
    override fun _internalCallbackOnClick(sourceId: Int) {
        // Any sourceId other than 1 or 2 does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                val viewModel = this.mItemBindable
                // After hint becomes empty, the next pass writes an empty string into the second
                // input. secondInputTextListener then finds hint already equal to that text and
                // does not notify again.
                if (viewModel != null && viewModel.hint != "") {
                    viewModel.hint = ""
                    viewModel.notifyPropertyChanged(BR.itemInput)
                }
            }
        } else {
            val viewModel = this.mItemBindable
            // Skipping when already empty avoids a needless notify. BR.userId sets bit 0x80, which
            // rewrites the first input's text.
            if (viewModel != null && viewModel.text != "") {
                viewModel.text = ""
                viewModel.notifyPropertyChanged(BR.userId)
            }
        }
    }

    /**
     * Bit 0x10 feeds the first input's text, its touch focusability and the first clear button's
     * visibility. Toggling it switches the first input between editable model text and the display
     * name.
     */
    override fun setSubmittable(expanded: Boolean) {
        this.mSubmittable = expanded
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(BR.isIdEditInput)
        super.requestRebind()
    }

    /**
     * Bit 0x2 only updates idText, where a null count is unboxed to 0.
     */
    override fun setItemCount(id: Long?) {
        this.mItemCount = id
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(BR.itemCnt)
        super.requestRebind()
    }

    /**
     * Bit 0x8 only drives titleText.
     */
    override fun setItemName(title: String?) {
        this.mItemName = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(BR.itemName)
        super.requestRebind()
    }

    /**
     * Bit 0x20 matters only while submittable is false, because only then does this string fill
     * the first input.
     */
    override fun setDisplayName(subtitle: String?) {
        this.mDisplayName = subtitle
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(BR.maskingId)
        super.requestRebind()
    }

    /**
     * Flags are read and zeroed under the lock, so a setter called during binding sets fresh bits
     * and schedules another pass instead of being lost. Each output is computed only when its mask
     * shares a bit with the pending set, and the same mask gates the view write. Placeholders used
     * when a mask does not match are therefore never written. With no model bound, colors become 0
     * and texts null.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = synchronized(this) {
            val pending = mDirtyFlags
            mDirtyFlags = 0L
            pending
        }
        // Variables are copied into locals once, so every view in this pass sees the same values.
        val viewModel = this.mItemBindable
        val id = this.mItemCount
        val dialog = this.mDialogCallback
        val title = this.mItemName
        val expanded = this.mSubmittable
        val subtitle = this.mDisplayName
        val secondClearVisibility: Int
        val secondText: String?
        val firstLabelColor: Int
        val secondUnderlineColor: Int
        val focusListener: BindingFocusListener?
        val firstTextWatcher: TextWatcher?
        val secondTextWatcher: TextWatcher?
        val secondLabelColor: Int
        val firstUnderlineColor: Int
        // 0x7d41 is the union of every model-derived mask except those for the first input's text
        // and the first clear button. Those two depend on the submittable flag and are resolved
        // after it.
        if ((0x7d41L and dirtyFlags) != 0L) {
            // Each mask combines 0x4000, 0x1 for the whole model and one property bit. For
            // example, 0x4101 selects the first underline color, whose property bit 0x100 comes
            // from field id 522.
            firstUnderlineColor = if ((dirtyFlags and 0x4101L) != 0L && viewModel != null) viewModel.userIdLineColor else 0
            secondUnderlineColor = if ((dirtyFlags and 0x5001L) != 0L && viewModel != null) viewModel.itemLineColor else 0
            firstLabelColor = if ((dirtyFlags and 0x4041L) != 0L && viewModel != null) viewModel.userIdTextColor else 0
            // The two text watchers and the shared focus listener are fetched only when the model
            // itself changes or on a full rebind, never on a single property change.
            if ((dirtyFlags and 0x4001L) != 0L && viewModel != null) {
                firstTextWatcher = viewModel.textWatcher
                focusListener = viewModel.focusListener
                secondTextWatcher = viewModel.hintWatcher
            } else {
                secondTextWatcher = null
                firstTextWatcher = null
                focusListener = null
            }
            secondLabelColor = if ((dirtyFlags and 0x4401L) != 0L && viewModel != null) viewModel.itemTextColor else 0
            if ((dirtyFlags and 0x4801L) != 0L && viewModel != null) {
                secondText = viewModel.hint
            } else {
                secondText = null
            }
            if ((dirtyFlags and 0x6001L) != 0L && viewModel != null) {
                secondClearVisibility = viewModel.hintVisibility
            } else {
                secondClearVisibility = 0
            }
        } else {
            secondClearVisibility = 0
            secondText = null
            focusListener = null
            secondTextWatcher = null
            secondLabelColor = 0
            firstUnderlineColor = 0
            secondUnderlineColor = 0
            firstTextWatcher = null
            firstLabelColor = 0
        }
        val idString: String?
        if ((dirtyFlags and 0x4002L) != 0L) {
            // safeUnbox turns a null count into 0, so idText then shows "0"; a count of 5 shows
            // "5".
            idString = ViewDataBinding.safeUnbox(id).toString()
        } else {
            idString = null
        }
        val closeListener: OnCloseClickListenerImpl?
        val secondActionListener: OnSecondActionClickListenerImpl?
        val firstActionListener: OnFirstActionClickListenerImpl?
        if ((dirtyFlags and 0x4004L) != 0L && dialog != null) {
            // The same listener instances stay attached across rebinds, with only their value
            // swapped. If dialog is null, all three buttons get a null listener instead.
            var firstListener = this.firstActionListener
            if (firstListener == null) {
                firstListener = OnFirstActionClickListenerImpl()
                this.firstActionListener = firstListener
            }
            firstListener.value = dialog
            firstActionListener = firstListener
            var closeClickListener = this.closeListener
            if (closeClickListener == null) {
                closeClickListener = OnCloseClickListenerImpl()
                this.closeListener = closeClickListener
            }
            closeClickListener.value = dialog
            closeListener = closeClickListener
            var secondListener = this.secondActionListener
            if (secondListener == null) {
                secondListener = OnSecondActionClickListenerImpl()
                this.secondActionListener = secondListener
            }
            secondListener.value = dialog
            secondActionListener = secondListener
        } else {
            closeListener = null
            firstActionListener = null
            secondActionListener = null
        }
        val focusable: Boolean
        // 0x42b1 covers every input of the three submittable-dependent outputs: first input text,
        // first clear button and focusability.
        if ((dirtyFlags and 0x42b1L) != 0L) {
            // Records the chosen branch in a higher bit: 0x10000 means the model text must be
            // read, and 0x8000 means the display name is used.
            if ((dirtyFlags and 0x40b1L) != 0L) {
                if (expanded) {
                    dirtyFlags = dirtyFlags or 0x10000L
                } else {
                    dirtyFlags = dirtyFlags or 0x8000L
                }
            }
            // Likewise, 0x40000 means the clear button follows the model's clearButtonVisibility,
            // and 0x20000 means it is hidden.
            if ((dirtyFlags and 0x4211L) != 0L) {
                if (expanded) {
                    dirtyFlags = dirtyFlags or 0x40000L
                } else {
                    dirtyFlags = dirtyFlags or 0x20000L
                }
            }
            if ((dirtyFlags and 0x4010L) != 0L) {
                dirtyFlags = dirtyFlags or (if (expanded) 1048576L else 524288L)
            }
            if ((dirtyFlags and 0x4010L) != 0L) {
                focusable = expanded
            } else {
                focusable = false
            }
        } else {
            focusable = false
        }
        val firstText: String?
        val firstClearVisibility: Int
        // The model's text and clear visibility are read only when the recorded branch needs them.
        // With submittable false, neither getter is called.
        if ((dirtyFlags and 0x50000L) != 0L) {
            if ((dirtyFlags and 0x10000L) != 0L && viewModel != null) {
                firstText = viewModel.text
            } else {
                firstText = null
            }
            firstClearVisibility = if ((dirtyFlags and 0x40000L) != 0L && viewModel != null) viewModel.clearButtonVisibility else 0
        } else {
            firstClearVisibility = 0
            firstText = null
        }
        val firstTextFlags = dirtyFlags and 0x40b1L
        val firstInputText: String?
        if (firstTextFlags != 0L) {
            // Example: with submittable false and display name "abc", the first input shows "abc"
            // even if the model text is "xyz". Setting submittable to true sets bit 0x10, which
            // selects branch 0x10000 and shows "xyz".
            firstInputText = if (expanded) firstText else subtitle
        } else {
            firstInputText = null
        }
        val firstClearFlags = dirtyFlags and 0x4211L
        // 8 is View.GONE, so the first clear button is hidden whenever submittable is false.
        // Otherwise it takes the model's value.
        val firstClearButtonVisibility = if (firstClearFlags != 0L) (if (expanded) firstClearVisibility else 8) else 0
        // Button listeners are rewritten only when the dialog callback changes or on a full
        // rebind.
        if ((dirtyFlags and 0x4004L) != 0L) {
            BindingAdapters.setClickListener(closeButton, closeListener, null)
            BindingAdapters.setClickListener(firstActionButton, firstActionListener, null)
            BindingAdapters.setClickListener(secondActionButton, secondActionListener, null)
        }
        if (firstClearFlags != 0L) {
            firstClearButton.visibility = firstClearButtonVisibility
        }
        // Bit 0x4000 is set only by invalidateAll, so the clear-button callbacks and the inverse
        // text listener are attached on full rebinds and not on each change.
        if ((0x4000L and dirtyFlags) != 0L) {
            BindingAdapters.setClickListener(firstClearButton, clearFirstCallback, null)
            BindingAdapters.setClickListener(secondClearButton, clearSecondCallback, null)
            TextBindingAdapter.setTextChangedListener(secondInput, this.secondInputTextListener)
        }
        if ((0x6001L and dirtyFlags) != 0L) {
            secondClearButton.visibility = secondClearVisibility
        }
        if ((0x4801L and dirtyFlags) != 0L) {
            TextBindingAdapter.setText(secondInput, secondText)
        }
        // Both inputs share one focus listener from the model, and each input gets its own
        // watcher.
        if ((dirtyFlags and 0x4001L) != 0L) {
            BindingAdapters.addTextWatcher(secondInput, secondTextWatcher)
            BindingAdapters.setFocusListener(secondInput, focusListener)
            BindingAdapters.addTextWatcher(this.firstInput, firstTextWatcher)
            BindingAdapters.setFocusListener(this.firstInput, focusListener)
        }
        if ((dirtyFlags and 0x5001L) != 0L) {
            BindingAdapters.setBackgroundColor(secondUnderline, secondUnderlineColor)
        }
        if ((0x4008L and dirtyFlags) != 0L) {
            TextBindingAdapter.setText(titleText, title)
        }
        if ((dirtyFlags and 0x4002L) != 0L) {
            TextBindingAdapter.setText(this.idText, idString)
        }
        if ((dirtyFlags and 0x4101L) != 0L) {
            BindingAdapters.setBackgroundColor(firstUnderline, firstUnderlineColor)
        }
        if ((dirtyFlags and 0x4401L) != 0L) {
            BindingAdapters.setTextColor(secondLabel, secondLabelColor)
        }
        // With submittable false, the first input cannot take focus by touch, so the display name
        // shown there is not edited by tapping.
        if ((dirtyFlags and 0x4010L) != 0L) {
            this.firstInput.isFocusableInTouchMode = focusable
        }
        if (firstTextFlags != 0L) {
            TextBindingAdapter.setText(this.firstInput, firstInputText)
        }
        if ((dirtyFlags and 0x4041L) != 0L) {
            BindingAdapters.setTextColor(this.firstLabel, firstLabelColor)
        }
    }

    /**
     * Registering under local field id 0 sends this model's property notifications to
     * onFieldChange with localFieldId 0, replacing any model held at that slot.
     */
    override fun setItemBindable(viewModel: TextInputState?) {
        updateRegistration(0, viewModel)
        this.mItemBindable = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(BR.model)
        super.requestRebind()
    }

    /**
     * Bit 0x4 makes the next pass hand this callback to the three button listeners.
     */
    override fun setDialogCallback(dialog: GiftDialogCallback?) {
        this.mDialogCallback = dialog
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(BR.presenter)
        super.requestRebind()
    }

    /**
     * Returns true while any bit remains, including the all-ones start value.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces the pending bits instead of adding to them. 0x4000 alone is enough, because every
     * mask includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16384L
        }
        requestRebind()
    }

    // Maps property changes of the view model to dirty-flag bits
    public override fun onFieldChange(localFieldId: Int, changedObject: Any?, fieldId: Int): Boolean {
        // Only the model registered at slot 0 is observed. Other slots are ignored and cause no
        // rebind.
        if (localFieldId != 0) {
            return false
        }
        // Field id 0 marks the whole model, setting bit 0x1, which every model-derived mask
        // includes.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
        } else if (fieldId == 520) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
        } else if (fieldId == 519) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
        } else if (fieldId == 522) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
        } else if (fieldId == 521) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
        } else if (fieldId == 247) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
        } else if (fieldId == 245) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
        } else if (fieldId == 250) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
        } else {
            // Unknown field ids return false, so no rebind is requested.
            if (fieldId != 248) {
                return false
            }
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
        }
        return true
    }

    /**
     * Routes a variable id to its setter. Ids not listed return false, so the caller learns this
     * binding has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.model == variableId) {
            setItemBindable(variable as TextInputState?)
        } else if (BR.itemCnt == variableId) {
            setItemCount(variable as Long?)
        } else if (BR.presenter == variableId) {
            setDialogCallback(variable as GiftDialogCallback?)
        } else if (BR.itemName == variableId) {
            setItemName(variable as String?)
        } else if (BR.isIdEditInput == variableId) {
            setSubmittable(variable as Boolean)
        } else {
            if (BR.maskingId != variableId) {
                return false
            }
            setDisplayName(variable as String?)
        }
        return true
    }

    /**
     * Forwards a first action button click to onSuccess on the callback assigned in
     * executeBindings.
     */
    class OnFirstActionClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: GiftDialogCallback? = null

        override fun onClick(view: View?) {
            value!!.onSuccess()
        }
    }

    /**
     * Forwards a close button click to goBack on the assigned callback.
     */
    class OnCloseClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: GiftDialogCallback? = null

        override fun onClick(view: View?) {
            value!!.goBack()
        }
    }

    /**
     * Forwards a second action button click to onRetry on the assigned callback.
     */
    class OnSecondActionClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: GiftDialogCallback? = null

        override fun onClick(view: View?) {
            value!!.onRetry()
        }
    }

    companion object {
        /**
         * Maps ids of layout views that have no bindings to slots 14 to 35, so mapBindings places
         * them after the bound views.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.headerCl, 14)
            sViewsWithIds.put(R.id.textView62, 15)
            sViewsWithIds.put(R.id.imageView43, 16)
            sViewsWithIds.put(R.id.frameLayout19, 17)
            sViewsWithIds.put(R.id.frameLayout20, 18)
            sViewsWithIds.put(R.id.constraintLayout31, 19)
            sViewsWithIds.put(R.id.linearLayout30, 20)
            sViewsWithIds.put(R.id.constraintLayout33, 21)
            sViewsWithIds.put(R.id.linearLayout31, 22)
            sViewsWithIds.put(R.id.constraintLayout34, 23)
            sViewsWithIds.put(R.id.textView, 24)
            sViewsWithIds.put(R.id.appCompatTextView, 25)
            sViewsWithIds.put(R.id.textView2, 26)
            sViewsWithIds.put(R.id.appCompatTextView2, 27)
            sViewsWithIds.put(R.id.textView3, 28)
            sViewsWithIds.put(R.id.appCompatTextView3, 29)
            sViewsWithIds.put(R.id.textView4, 30)
            sViewsWithIds.put(R.id.appCompatTextView4, 31)
            sViewsWithIds.put(R.id.textView5, 32)
            sViewsWithIds.put(R.id.appCompatTextView5, 33)
            sViewsWithIds.put(R.id.textView6, 34)
            sViewsWithIds.put(R.id.appCompatTextView6, 35)
        }
    }
}
