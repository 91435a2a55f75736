package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.MessageInfo;
import kr.co.dalnoria.player.view.fragments.message.MessageFragmentActions;

/**
 * Binding for one message row. messageInfo, handler, nickname and content are set through the
 * abstract setters.
 */
public abstract class MessageItemBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final View divider;

  public final TextView titleText;

  public MessageInfo messageInfo;

  public MessageFragmentActions handler;

  public String nickname;

  public String content;

  public MessageItemBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, View divider, TextView titleText) {
    // One observable slot, so a single bound object can trigger rebinds through change
    // notifications.
    super(_bindingComponent, _root, 1);
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.titleText = titleText;
  }

  public abstract void setMessageInfo(MessageInfo messageInfo);

  public abstract void setHandler(MessageFragmentActions handler);

  public abstract void setNickname(String nickname);

  public abstract void setContent(String content);
}
