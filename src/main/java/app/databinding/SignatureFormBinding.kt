/*
 * Binds a SignatureModel and an ItemDialogCallback to a dialog layout whose views are mapped into
 * a fourteen-slot array. The setters and the observable-field callbacks OR bits into mDirtyFlags
 * under a lock and request a rebind. executeBindings then takes and clears those bits and
 * refreshes only the views whose mask matches. Clicks on container and headerLayout return through
 * _internalCallbackOnClick, which edits the model and notifies it, so the change comes back
 * through onFieldChange as a dirty bit. The close and submit views forward to the action handler
 * through reusable listener objects.
 */
package app.databinding

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextWatcher
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import adapters.TextBindingAdapter
import callback.BindingCallback
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kr.co.dalnoria.player.bindable.FocusChangeListener
import kr.co.dalnoria.player.bindable.SignatureModel
import kr.co.dalnoria.player.utility.BindingAdapters
import kr.co.dalnoria.player.view.dialog.ItemDialogCallback
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R
import util.ResourceUtils

/**
 * Slots 5, 4, 12 and 2 of the mapped array go to the superclass constructor, and init reads the
 * remaining view slots.
 */
class SignatureFormBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : InputDialogBinding(
    bindingComponent,
    root,
    bindings[5] as ImageView,
    bindings[4] as LinearLayout,
    bindings[12] as ImageView,
    bindings[2] as TextInputLayout
), BindingCallback.ClickCallbackListener {

    /**
     * Public entry point: mapBindings walks root and fills a 14-element array, using sViewsWithIds
     * to place views found by id rather than by binding tag.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds))

    /**
     * Created lazily in executeBindings and reused across rebinds; only their value is swapped
     * when the action handler changes.
     */
    var confirmListener: ConfirmClickListener? = null
    var closeListener: CloseClickListener? = null
    /**
     * Bit set of pending updates, set by the setters and onFieldChange. 0x200 forces every view to
     * refresh. It starts at -1 (all bits), but init resets it through invalidateAll.
     */
    var mDirtyFlags = -1L
    val closeImage: ImageView
    val submitButton: Button
    val emailInput: TextInputEditText
    val divider: View
    val titleText: TextView
    val headerLayout: LinearLayout
    val clearIcon: ImageView
    private val secondaryListener: BindingCallback
    private val primaryListener: BindingCallback

    init {
        // Clears the tags mapBindings used to find each view, then stores the root tag and
        // schedules a first full bind.
        leftIcon.setTag(null)
        container.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        closeImage = bindings[1] as ImageView
        closeImage.setTag(null)
        submitButton = bindings[10] as Button
        submitButton.setTag(null)
        emailInput = bindings[3] as TextInputEditText
        emailInput.setTag(null)
        divider = bindings[6] as View
        divider.setTag(null)
        titleText = bindings[7] as TextView
        titleText.setTag(null)
        headerLayout = bindings[8] as LinearLayout
        headerLayout.setTag(null)
        clearIcon = bindings[9] as ImageView
        clearIcon.setTag(null)
        inputLayout.setTag(null)
        setRootTag(root)
        // The number given to each BindingCallback is the code _internalCallbackOnClick switches
        // on. executeBindings attaches primaryListener to container and secondaryListener to
        // headerLayout.
        secondaryListener = BindingCallback(this, 2)
        primaryListener = BindingCallback(this, 1)
        invalidateAll()
    }

    // 1 clears the entered count, 2 toggles the valid state
    override fun _internalCallbackOnClick(_code: Int) {
        when (_code) {
            1 -> {
                val handler = bindableHandler
                // Only a non-empty count is cleared, so repeated clicks don't notify again. A null
                // count is not equal to "", so it is also replaced.
                if (handler != null && handler.count != "") {
                    handler.count = ""
                    // Field BR.inputText maps to dirty bit 0x8, so the cleared count is written
                    // back into emailInput on the next pass.
                    handler.notifyPropertyChanged(BR.inputText)
                }
            }
            2 -> {
                val handler = bindableHandler
                if (handler != null) {
                    val valid = handler.isCountValid
                    val toggled = !valid
                    // toggled is always the opposite of valid, so this branch always runs and
                    // always notifies field BR.copyRightAgree.
                    if (valid != toggled) {
                        handler.isCountValid = toggled
                        handler.notifyPropertyChanged(BR.copyRightAgree)
                    }
                    var submittable = false
                    // Example: count "12" with the new valid value true gives true. "0", "", null
                    // or non-numeric text give false; the last three get there through the parse
                    // exception, which leaves submittable at false.
                    try {
                        submittable = java.lang.Long.parseLong(handler.count) > 0L && handler.isCountValid
                    } catch (e: Exception) {
                    }
                    handler.setSubmittable(submittable)
                }
            }
        }
    }

    override fun setBindableHandler(bHandler: SignatureModel?) {
        // Registers the model as observable slot 0, the only slot onFieldChange accepts. Bit 0x1
        // is part of every model mask, so a new model refreshes all model-driven views.
        updateRegistration(0, bHandler)
        this.bindableHandler = bHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.model)
        super.requestRebind()
    }

    override fun setDialogActionHandler(bHandler: ItemDialogCallback?) {
        this.dialogActionHandler = bHandler
        synchronized(this) {
            // Bit 0x2 only feeds the listener mask 0x202, so a new action handler touches just the
            // close and submit listeners.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.presenter)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var flags = 0L
        // Taking and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val bindableHandler = this.bindableHandler
        val dialogActionHandler = this.dialogActionHandler
        var submittable = false
        var textWatcher: TextWatcher? = null
        var textWatcherHelper: FocusChangeListener? = null
        var lineColor = 0
        var emptyHintVisibility = 0
        var hintTextColor = 0
        var count: String? = null
        var inputText: String? = null
        var inputTextVisibility = 0
        var buttonDrawable: Drawable? = null
        var buttonTextColor = 0
        var toggleDrawable: Drawable? = null
        // 0x3fd is every bit except 0x2, so model values are read only when something
        // model-related is dirty. Each per-property mask combines its own bit with 0x1 (new model)
        // and 0x200 (full rebind).
        if ((0x3fdL and flags) != 0L) {
            val toggleFlag = flags and 0x281L
            if (toggleFlag != 0L) {
                // A null model is treated as not valid, which selects the second drawable id.
                val valid = if (bindableHandler != null) bindableHandler.isCountValid else false
                if (toggleFlag != 0L) {
                    flags = flags or (if (valid) 8192L else 4096L)
                }
                val context: Context
                val drawableId: Int
                if (valid) {
                    context = clearIcon.context
                    drawableId = 2131231056
                } else {
                    context = clearIcon.context
                    drawableId = 2131231057
                }
                toggleDrawable = ResourceUtils.getDrawable(context, drawableId)
            }
            if ((flags and 0x201L) != 0L && bindableHandler != null) {
                textWatcher = bindableHandler.textWatcher
                textWatcherHelper = bindableHandler.textWatcherHelper
            }
            lineColor = if ((flags and 0x221L) != 0L && bindableHandler != null) bindableHandler.lineColor else 0
            emptyHintVisibility =
                if ((flags and 0x211L) != 0L && bindableHandler != null) bindableHandler.emptyHintVisibility else 0
            hintTextColor =
                if ((flags and 0x205L) != 0L && bindableHandler != null) bindableHandler.textColorEmpty else 0
            count = if ((flags and 0x209L) != 0L && bindableHandler != null) bindableHandler.count else null
            // Example: field 181 fires and sets 0x40, so textFlag is nonzero. An inputText of ""
            // gives INVISIBLE, while a null inputText counts as not empty and leaves titleText
            // VISIBLE.
            val textFlag = flags and 0x241L
            if (textFlag != 0L) {
                inputText = bindableHandler?.inputText
                val empty = inputText?.isEmpty() ?: false
                if (textFlag != 0L) {
                    flags = flags or (if (empty) 2048L else 1024L)
                }
                inputTextVisibility = if (empty) View.INVISIBLE else View.VISIBLE
            }
            val buttonFlag = flags and 0x301L
            if (buttonFlag != 0L) {
                // With no model, submittable stays false, so the button gets the gray frame and
                // the disabled text color and is disabled below.
                if (bindableHandler != null) {
                    submittable = bindableHandler.isSubmittable
                }
                if (buttonFlag != 0L) {
                    flags = flags or (if (submittable) 163840L else 81920L)
                }
                buttonDrawable = ResourceUtils.getDrawable(
                    submitButton.context,
                    if (submittable) R.drawable.round_frame_blue else R.drawable.round_frame_gray_login
                )
                buttonTextColor = ViewDataBinding.getColorFromResource(
                    submitButton,
                    if (submittable) R.color.colorWhite else R.color.color_text_disable
                )
            }
        }
        val listenerFlag = flags and 0x202L
        var confirmClick: ConfirmClickListener? = null
        var closeClick: CloseClickListener? = null
        // If the action handler is null, both locals stay null and the close and submit views are
        // given null listeners below.
        if (listenerFlag != 0L && dialogActionHandler != null) {
            confirmClick = this.confirmListener
            if (confirmClick == null) {
                confirmClick = ConfirmClickListener()
                this.confirmListener = confirmClick
            }
            confirmClick.value = dialogActionHandler
            closeClick = this.closeListener
            if (closeClick == null) {
                closeClick = CloseClickListener()
                this.closeListener = closeClick
            }
            closeClick.value = dialogActionHandler
        }
        // Each write below uses the same mask as the computation of its value above, so a view is
        // only written when its value was actually read.
        if ((flags and 0x211L) != 0L) {
            leftIcon.visibility = emptyHintVisibility
        }
        // These listeners never change, so they are attached only on a full rebind. container
        // sends code 1 and headerLayout sends code 2 to handleClick.
        if ((flags and 0x200L) != 0L) {
            BindingAdapters.setClickListener(container, primaryListener, null)
            BindingAdapters.setClickListener(headerLayout, secondaryListener, null)
        }
        if (listenerFlag != 0L) {
            BindingAdapters.setClickListener(closeImage, closeClick, null)
            BindingAdapters.setClickListener(submitButton, confirmClick, null)
        }
        if ((0x301L and flags) != 0L) {
            submitButton.background = buttonDrawable
            submitButton.isEnabled = submittable
            submitButton.setTextColor(buttonTextColor)
        }
        if ((0x209L and flags) != 0L) {
            // The model's count, not its inputText, is what fills emailInput.
            TextBindingAdapter.setText(emailInput, count)
        }
        if ((flags and 0x201L) != 0L) {
            // Runs only for a new model or a full rebind, since the watcher and focus helper are
            // read from the model only under 0x201.
            BindingAdapters.addTextWatcher(emailInput, textWatcher)
            BindingAdapters.setFocusChangeListener(emailInput, textWatcherHelper)
        }
        if ((flags and 0x221L) != 0L) {
            BindingAdapters.setBackgroundColor(divider, lineColor)
        }
        if ((0x241L and flags) != 0L) {
            TextBindingAdapter.setText(titleText, inputText)
            titleText.visibility = inputTextVisibility
        }
        if ((flags and 0x281L) != 0L) {
            clearIcon.setImageDrawable(toggleDrawable)
        }
        if ((flags and 0x205L) != 0L) {
            BindingAdapters.setHintTextColor(inputLayout, hintTextColor)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True whenever any dirty bit remains, including the 0x200 set by invalidateAll before
            // the first executeBindings.
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags: 0x200 alone already matches every mask, so other
            // bits add nothing.
            mDirtyFlags = 0x200L
        }
        requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Slot 0 is the model registered in setBindableHandler; other slots are not handled here.
        if (localFieldId != 0) {
            return false
        }
        // Field id 0 stands for all properties and marks the whole model dirty with 0x1. Each
        // other known id sets the single bit whose mask refreshes that property's views; for
        // example 183 gives 0x4 and the hint color, and 186 gives 0x20 and the divider color.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
        } else if (fieldId == 183) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
        } else if (fieldId == 184) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
        } else if (fieldId == 180) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
        } else if (fieldId == 186) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
        } else if (fieldId == 181) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
        } else if (fieldId == 86) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
        } else {
            // Unknown ids return false, so no rebind is requested for them.
            if (fieldId != 535) {
                return false
            }
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
        }
        return true
    }

    override fun setVariable(
        variableId: Int,
        variable: Any?
    ): Boolean {
        // Variable ids other than BR.model (handler) and BR.presenter (action handler) are rejected
        // with false.
        if (BR.model == variableId) {
            // A value of another type throws ClassCastException from this cast.
            setBindableHandler(variable as SignatureModel?)
        } else {
            if (BR.presenter != variableId) {
                return false
            }
            setDialogActionHandler(variable as ItemDialogCallback?)
        }
        return true
    }

    /**
     * Forwards a click on submitButton to onConfirmed. value!! throws if the view is clicked while
     * value is null, which executeBindings avoids by attaching the listener only after setting a
     * non-null handler.
     */
    class ConfirmClickListener : View.OnClickListener {
        var value: ItemDialogCallback? = null

        override fun onClick(v: View) {
            value!!.onConfirmed()
        }
    }

    /**
     * Same pattern for closeImage, forwarding the click to closeScreen.
     */
    class CloseClickListener : View.OnClickListener {
        var value: ItemDialogCallback? = null

        override fun onClick(v: View) {
            value!!.closeScreen()
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Maps view ids to array slots 11 to 13 so mapBindings can place these views; slot 12
            // is handed to the superclass constructor.
            sViewsWithIds.put(R.id.headerFl, 11)
            sViewsWithIds.put(R.id.signatureUploadFile, 12)
            sViewsWithIds.put(R.id.textView14, 13)
        }
    }
}
