/*
 * Binds seven inputs to a message dialog layout with two edit fields: message text, a
 * MessageWriteActions handler, subtitle, reply text, typing and sending flags, and a placeholder.
 * Each setter ORs its own bit into mDirtyFlags and requests a rebind. executeBindings takes and
 * clears the flags under the lock, then derives visibility, height, colors and the send-button
 * state only for the inputs whose bits are set. It writes the views under the same masks. Both
 * edit fields are two-way: the inverse listeners attached on a full pass feed typed text back
 * through the setters, which starts another pass.
 */
package app.databinding

import adapters.TextBindingAdapter
import android.graphics.drawable.Drawable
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
import util.ResourceUtils
import kr.co.dalnoria.player.utility.BindingAdapters
import kr.co.dalnoria.player.view.fragments.message.MessageWriteActions
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

/**
 * The views come from mapBindings. Indexes 1–3, 5–6, 9 and 10 go to the base class, index 0 is the
 * root scroll view, and indexes 4, 7, 8 and 11 are kept here.
 */
class MessageDialogBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    MessageInputBindingBase(bindingComponent, root, bindings.get(1) as FrameLayout?, bindings.get(6) as LinearLayout?, bindings.get(9) as EditText?, bindings.get(5) as ImageView?, bindings.get(2) as LinearLayout?, bindings.get(10) as LinearLayout?, bindings.get(3) as EditText?) {
    /**
     * Text view whose color follows the send-enabled state.
     */
    val mboundView11: TextView
    /**
     * Frame that is shown together with the reply row while sending is true; a click on it calls
     * onReset.
     */
    val mboundView4: FrameLayout
    val mboundView7: TextView
    val mboundView8: TextView

    // 0x80 requests a full rebind, lower bits mark changed variables
    var mDirtyFlags: Long = -1L
    /**
     * The three holders are created on the first pass with a non-null handler and then reused;
     * each later pass only re-points their value.
     */
    var mMessageHandlerOnCloseClickListenerAndroidViewViewOnClickListener: CloseClickListener? = null
    var mMessageHandlerOnReplyClickListenerAndroidViewViewOnClickListener: ActionClickListener? = null
    var mMessageHandlerOnResetAndroidViewViewOnClickListener: BackClickListener? = null

    /**
     * This is two-way binding. An edit in messageEdit is written back through setContentText,
     * which marks bit 1 and schedules another pass.
     */
    val contentTextListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            setContentText(TextBindingAdapter.getText(messageEdit))
        }
    }
    /**
     * Works the same way for replyEdit: an edit goes through setMessageText, which sets bit 0x8.
     */
    val hintTextListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            setMessageText(TextBindingAdapter.getText(replyEdit))
        }
    }

    /**
     * mapBindings collects 16 views. Slots 12–15 come from sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds))

    /**
     * The tags are cleared so that mapBindings markers do not stay on the views. invalidateAll
     * then forces the first full pass.
     */
    init {
        closeFl.setTag(null)
        defaultLl.setTag(null)
        (bindings.get(0) as NestedScrollView).setTag(null)
        mboundView11 = bindings.get(11) as TextView
        mboundView11.setTag(null)
        mboundView4 = bindings.get(4) as FrameLayout
        mboundView4.setTag(null)
        mboundView7 = bindings.get(7) as TextView
        mboundView7.setTag(null)
        mboundView8 = bindings.get(8) as TextView
        mboundView8.setTag(null)
        messageEdit.setTag(null)
        messageStateIv.setTag(null)
        replyLl.setTag(null)
        sendBtn.setTag(null)
        replyEdit.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Bit 0x1 belongs to both the 0x81 text mask and the 0x89 send-state mask, so typed text also
     * re-evaluates the send button.
     */
    override fun setContentText(contentText: CharSequence?) {
        mContentText = contentText
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
        notifyPropertyChanged(BR.contents)
        super.requestRebind()
    }

    /**
     * Bit 0x2 matches only the 0x82 mask, so only the three click listeners are rebound.
     */
    override fun setChatRoom(chatRoom: MessageWriteActions?) {
        mChatRoom = chatRoom
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
        notifyPropertyChanged(BR.presenter)
        super.requestRebind()
    }

    /**
     * Bit 0x4 matches only 0x84, which rewrites mboundView7.
     */
    override fun setSubtitle(subtitle: String?) {
        mSubtitle = subtitle
        synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
        notifyPropertyChanged(BR.nick)
        super.requestRebind()
    }

    /**
     * Bit 0x8 is in both 0x88 (state icon and replyEdit text) and 0x89 (send button).
     */
    override fun setMessageText(messageText: String?) {
        mMessageText = messageText
        synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }
        notifyPropertyChanged(BR.id)
        super.requestRebind()
    }

    /**
     * Bit 0x10 matches only 0x90, which resizes messageEdit.
     */
    override fun setTyping(typing: Boolean) {
        mTyping = typing
        synchronized(this) { mDirtyFlags = mDirtyFlags or 16L }
        notifyPropertyChanged(BR.isKeyboard)
        super.requestRebind()
    }

    /**
     * Bit 0x20 matches only 0xa0, which drives the row visibility and whether replyEdit is
     * enabled.
     */
    override fun setSending(sending: Boolean?) {
        mSending = sending
        synchronized(this) { mDirtyFlags = mDirtyFlags or 32L }
        notifyPropertyChanged(BR.isEditId)
        super.requestRebind()
    }

    /**
     * Bit 0x40 matches only 0xc0, which rewrites mboundView8.
     */
    override fun setPlaceholder(placeholder: String?) {
        mPlaceholder = placeholder
        synchronized(this) { mDirtyFlags = mDirtyFlags or 64L }
        notifyPropertyChanged(BR.maskingId)
        super.requestRebind()
    }

    /**
     * The flags are copied and zeroed inside the lock, so a setter that runs mid-pass, such as the
     * inverse listeners, schedules another pass instead of being dropped.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val contentText = mContentText
        val chatRoom = mChatRoom
        val subtitle = mSubtitle
        val messageText = mMessageText
        val typing = mTyping
        val sending = mSending
        val placeholder = mPlaceholder
        var sendEnabled = false
        val contentTextFlags = dirtyFlags and 0x89L
        val contentTextNotEmpty: Boolean
        if (contentTextFlags != 0L) {
            // A null message text and an empty one both count as empty. A non-empty text sets
            // 0x2000, which turns on the reply-text check further down.
            contentTextNotEmpty = contentText != null && contentText.length > 0
            if (contentTextFlags != 0L) {
                if (contentTextNotEmpty) {
                    dirtyFlags = dirtyFlags or 0x2000L
                } else {
                    dirtyFlags = dirtyFlags or 0x1000L
                }
            }
        } else {
            contentTextNotEmpty = false
        }
        var closeClickListener: CloseClickListener?
        var actionClickListener: ActionClickListener?
        var backClickListener: BackClickListener?
        if ((dirtyFlags and 0x82L) != 0L && chatRoom != null) {
            closeClickListener = mMessageHandlerOnCloseClickListenerAndroidViewViewOnClickListener
            if (closeClickListener == null) {
                closeClickListener = CloseClickListener()
                mMessageHandlerOnCloseClickListenerAndroidViewViewOnClickListener = closeClickListener
            }
            closeClickListener.value = chatRoom
            actionClickListener = mMessageHandlerOnReplyClickListenerAndroidViewViewOnClickListener
            if (actionClickListener == null) {
                actionClickListener = ActionClickListener()
                mMessageHandlerOnReplyClickListenerAndroidViewViewOnClickListener = actionClickListener
            }
            actionClickListener.value = chatRoom
            backClickListener = mMessageHandlerOnResetAndroidViewViewOnClickListener
            if (backClickListener == null) {
                backClickListener = BackClickListener()
                mMessageHandlerOnResetAndroidViewViewOnClickListener = backClickListener
            }
            backClickListener.value = chatRoom
        } else {
            actionClickListener = null
            backClickListener = null
            closeClickListener = null
        }
        val messageTextFlags = dirtyFlags and 0x88L
        var messageTextEmpty: Boolean
        val messageStateVisibility: Int
        if (messageTextFlags != 0L) {
            // A null reply text counts as not empty. The state icon is hidden (8) only for an
            // empty string and is visible (0) for null.
            if (messageText != null) {
                messageTextEmpty = messageText.isEmpty()
            } else {
                messageTextEmpty = false
            }
            if (messageTextFlags != 0L) {
                if (messageTextEmpty) {
                    dirtyFlags = dirtyFlags or 0x200000L
                } else {
                    dirtyFlags = dirtyFlags or 0x100000L
                }
            }
            messageStateVisibility = if (messageTextEmpty) 8 else 0
        } else {
            messageStateVisibility = 0
            messageTextEmpty = false
        }
        val typingFlags = dirtyFlags and 0x90L
        val contentEditHeight: Float
        if (typingFlags != 0L) {
            if (typingFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (typing) 512L else 256L)
            }
            if (typing) {
                // The height comes from one of two dimension resources in pixels, chosen by the
                // typing flag, and is applied as the layout height near the end.
                contentEditHeight = messageEdit.resources.getDimension(R.dimen.dialog_msg_et_keyboard_on_size)
            } else {
                contentEditHeight = messageEdit.resources.getDimension(R.dimen.dialog_msg_et_keyboard_off_size)
            }
        } else {
            contentEditHeight = 0.0f
        }
        val sendingFlags = dirtyFlags and 0xa0L
        val sendingValue: Boolean
        val defaultVisibility: Int
        val replyVisibility: Int
        if (sendingFlags != 0L) {
            // safeUnbox turns a null sending value into false.
            sendingValue = ViewDataBinding.safeUnbox(sending)
            if (sendingFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (sendingValue) 32768L else 16384L)
            }
            val notSending = !sendingValue
            // While sending, defaultLl is invisible (4) and keeps its space, while the reply row
            // and frame are visible. Otherwise defaultLl shows and both of those are gone (8).
            defaultVisibility = if (sendingValue) 4 else 0
            if ((dirtyFlags and 0xa0L) != 0L) {
                dirtyFlags = dirtyFlags or (if (notSending) 524288L else 262144L)
            }
            replyVisibility = if (notSending) 8 else 0
        } else {
            replyVisibility = 0
            sendingValue = false
            defaultVisibility = 0
        }
        val messageTextNotEmpty: Boolean
        // The reply text is re-read only when 0x2000 was set above, which means the message text
        // is non-empty. Otherwise messageTextNotEmpty stays false.
        if ((dirtyFlags and 0x2000L) != 0L) {
            if (messageText != null) {
                messageTextEmpty = messageText.isEmpty()
            }
            if ((dirtyFlags and 0x88L) != 0L) {
                if (messageTextEmpty) {
                    dirtyFlags = dirtyFlags or 0x200000L
                } else {
                    dirtyFlags = dirtyFlags or 0x100000L
                }
            }
            messageTextNotEmpty = !messageTextEmpty
        } else {
            messageTextNotEmpty = false
        }
        val sendFlags = dirtyFlags and 0x89L
        val sendBackground: Drawable?
        val sendTextColor: Int
        // Send is enabled only when both texts are non-empty. For example, message text "hi" with
        // reply text "" sets 0x2000, then finds the reply empty, so the button is disabled. The
        // same message text with a null reply text enables it.
        if (sendFlags != 0L) {
            if (contentTextNotEmpty) {
                sendEnabled = messageTextNotEmpty
            }
            if (sendFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (sendEnabled) 133120L else 66560L)
            }
            if (sendEnabled) {
                // The enabled and disabled states differ in three ways: the background drawable,
                // the mboundView11 text color (white or the disabled color), and clickability.
                sendBackground = ResourceUtils.getDrawable(sendBtn.context, R.drawable.heart_gift_button_enable)
            } else {
                sendBackground = ResourceUtils.getDrawable(sendBtn.context, R.drawable.heart_gift_button_disable)
            }
            sendTextColor = ViewDataBinding.getColorFromResource(mboundView11,
                if (sendEnabled) R.color.colorWhite else R.color.color_text_disable)
        } else {
            sendEnabled = false
            sendTextColor = 0
            sendBackground = null
        }
        // A null handler leaves all three listeners null, and they are still passed to the views.
        if ((dirtyFlags and 0x82L) != 0L) {
            BindingAdapters.setThrottledClickListener(closeFl, closeClickListener, null)
            BindingAdapters.setThrottledClickListener(mboundView4, backClickListener, null)
            BindingAdapters.setThrottledClickListener(sendBtn, actionClickListener, null)
        }
        if ((dirtyFlags and 0xa0L) != 0L) {
            defaultLl.setVisibility(defaultVisibility)
            mboundView4.setVisibility(replyVisibility)
            replyLl.setVisibility(replyVisibility)
            // replyEdit accepts input only while sending is true.
            replyEdit.setEnabled(sendingValue)
        }
        if ((0x89L and dirtyFlags) != 0L) {
            mboundView11.setTextColor(sendTextColor)
            sendBtn.setBackground(sendBackground)
            sendBtn.setClickable(sendEnabled)
        }
        if ((0x84L and dirtyFlags) != 0L) {
            TextBindingAdapter.setText(mboundView7, subtitle)
        }
        if ((0xc0L and dirtyFlags) != 0L) {
            TextBindingAdapter.setText(mboundView8, placeholder)
        }
        if ((dirtyFlags and 0x90L) != 0L) {
            // The height is applied by changing the view's existing layout params and reassigning
            // them, so messageEdit must already have layout params.
            val view: View = messageEdit
            val layoutParams = view.layoutParams
            layoutParams.height = contentEditHeight.toInt()
            view.layoutParams = layoutParams
        }
        if ((0x81L and dirtyFlags) != 0L) {
            TextBindingAdapter.setText(messageEdit, contentText)
        }
        // The inverse listeners are attached only on a full rebind (0x80). None of the setters set
        // that bit.
        if ((0x80L and dirtyFlags) != 0L) {
            TextBindingAdapter.setTextAttrChanged(messageEdit, contentTextListener)
            TextBindingAdapter.setTextAttrChanged(replyEdit, hintTextListener)
        }
        if ((dirtyFlags and 0x88L) != 0L) {
            messageStateIv.setVisibility(messageStateVisibility)
            TextBindingAdapter.setText(replyEdit, messageText)
        }
    }

    /**
     * Returns true while any bit is pending, including the full-rebind bit.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Assigning 128 (0x80) replaces any pending bits. 0x80 is part of every mask, so the next pass
     * writes every view and attaches the inverse listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 128L
        }
        requestRebind()
    }

    /**
     * No observables are registered, so only the setters dirty this binding.
     */
    public override fun onFieldChange(localFieldId: Int, target: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Dispatches by BR id. BR.isKeyboard is cast to a non-null Boolean, so null throws for that
     * id, while the other ids accept null. An unknown id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.contents == variableId) {
            setContentText(variable as CharSequence?)
        } else if (BR.presenter == variableId) {
            setChatRoom(variable as MessageWriteActions?)
        } else if (BR.nick == variableId) {
            setSubtitle(variable as String?)
        } else if (BR.id == variableId) {
            setMessageText(variable as String?)
        } else if (BR.isKeyboard == variableId) {
            setTyping(variable as Boolean)
        } else if (BR.isEditId == variableId) {
            setSending(variable as Boolean?)
        } else if (BR.maskingId == variableId) {
            setPlaceholder(variable as String?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * This holder is attached to closeFl and forwards the tapped view to onCloseBtnClick. value
     * must be set before a click, because the !! throws on null.
     */
    class CloseClickListener : View.OnClickListener {
        @JvmField
        var value: MessageWriteActions? = null

        override fun onClick(view: View) {
            value!!.onCloseBtnClick(view)
        }
    }

    /**
     * This holder is attached to mboundView4 and calls onReset without passing the view.
     */
    class BackClickListener : View.OnClickListener {
        @JvmField
        var value: MessageWriteActions? = null

        override fun onClick(view: View) {
            value!!.onReset()
        }
    }

    /**
     * This holder is attached to sendBtn and calls onSendClick. Whether the button takes clicks
     * follows sendEnabled.
     */
    class ActionClickListener : View.OnClickListener {
        @JvmField
        var value: MessageWriteActions? = null

        override fun onClick(view: View) {
            value!!.onSendClick()
        }
    }

    /**
     * Holds slots 12–15 for views that have ids but no expressions, so that mapBindings can fill
     * the 16-slot array.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.headerCl, 12)
            sViewsWithIds.put(R.id.textView62, 13)
            sViewsWithIds.put(R.id.dot_fl, 14)
            sViewsWithIds.put(R.id.linearLayout13, 15)
        }
    }
}
