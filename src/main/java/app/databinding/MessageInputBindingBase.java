package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.view.fragments.message.MessageWriteActions;

/**
 * Base for the message-input binding. It holds the six bound variables and the seven views a
 * subclass passes in.
 */
public abstract class MessageInputBindingBase extends ViewDataBinding  {

    public String messageText;
    public String placeholder;
    public CharSequence inputText;
    public MessageWriteActions chatRoom;
    public String subtitle;
    /**
     * Primitive, so it can never be null, unlike the boxed sending flag below.
     */
    public boolean isTyping;
    public java.lang.Boolean sending;

    public final FrameLayout rootFrame;
    public final LinearLayout actionRow;
    public final EditText messageEdit;
    public final ImageView sendButton;
    public final LinearLayout attachRow;
    public final LinearLayout optionRow;
    public final EditText replyEdit;

    /**
     * Views are matched by parameter position, so a subclass must pass them in exactly this order.
     */
    public MessageInputBindingBase(Object bindingComponent, View root, FrameLayout rootFrame, LinearLayout actionRow, EditText messageEdit, ImageView sendButton, LinearLayout attachRow, LinearLayout optionRow, EditText replyEdit) {
        // Zero observed fields, so no observable value can mark this binding dirty by itself.
        super(bindingComponent, root, 0);
        this.rootFrame = rootFrame;
        this.actionRow = actionRow;
        this.messageEdit = messageEdit;
        this.sendButton = sendButton;
        this.attachRow = attachRow;
        this.optionRow = optionRow;
        this.replyEdit = replyEdit;
    }
    public abstract void setMessageText(@Nullable String MessageText);
    public abstract void setPlaceholder(@Nullable String Placeholder);
    public abstract void setChatRoom(@Nullable MessageWriteActions ChatRoom);
    public abstract void setSubtitle(@Nullable String Subtitle);
    public abstract void setIsTyping(boolean IsTyping);
    public abstract void setSending(@Nullable Boolean Sending);

}
