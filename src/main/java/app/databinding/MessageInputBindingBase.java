/*
 * Declares the binding base for a message compose area. Seven views are taken by constructor
 * position. Seven bound values live in protected fields, which subclass setters fill and public
 * getters read. The base class never writes those fields itself.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.view.fragments.message.MessageWriteActions;

public abstract class MessageInputBindingBase extends ViewDataBinding  {

    protected String mMessageText;
    protected String mPlaceholder;
    /**
     * A CharSequence rather than a String, so styled text can be stored, and getContentText
     * returns it unchanged.
     */
    protected CharSequence mContentText;
    protected MessageWriteActions mChatRoom;
    protected String mSubtitle;
    /**
     * Primitive, so isTyping reads false until setTyping runs.
     */
    protected boolean mTyping;
    /**
     * Boxed and nullable. isSending returns it as a Boolean, so using that result directly in a
     * condition throws NullPointerException while the field is still null.
     */
    protected java.lang.Boolean mSending;

    public final FrameLayout closeFl;
    public final LinearLayout defaultLl;
    public final EditText messageEdit;
    public final ImageView messageStateIv;
    public final LinearLayout replyLl;
    public final LinearLayout sendBtn;
    public final EditText replyEdit;

    public MessageInputBindingBase(Object bindingComponent, View root, FrameLayout closeFl, LinearLayout defaultLl, EditText messageEdit, ImageView messageStateIv, LinearLayout replyLl, LinearLayout sendBtn, EditText replyEdit) {
        // Zero local fields, so this binding reserves no observable-field tracking slots in
        // ViewDataBinding.
        super(bindingComponent, root, 0);
        this.closeFl = closeFl;
        this.defaultLl = defaultLl;
        this.messageEdit = messageEdit;
        this.messageStateIv = messageStateIv;
        this.replyLl = replyLl;
        this.sendBtn = sendBtn;
        this.replyEdit = replyEdit;
    }
    public abstract void setMessageText(@Nullable String MessageText);
    public String getMessageText() { return mMessageText; }
    public abstract void setPlaceholder(@Nullable String Placeholder);
    public String getPlaceholder() { return mPlaceholder; }
    public abstract void setChatRoom(@Nullable MessageWriteActions ChatRoom);
    public MessageWriteActions getChatRoom() { return mChatRoom; }
    public abstract void setSubtitle(@Nullable String Subtitle);
    public String getSubtitle() { return mSubtitle; }
    public abstract void setTyping(boolean Typing);
    public boolean isTyping() { return mTyping; }
    public abstract void setSending(@Nullable Boolean Sending);
    public Boolean isSending() { return mSending; }
    public abstract void setContentText(@Nullable CharSequence ContentText);
    public CharSequence getContentText() { return mContentText; }

}
