/*
 * Binds one message row, made of a root layout, a divider and a title text, to four variables: a
 * `MessageInfo`, a `MessageFragmentActions` handler, a nickname and a content string. Each getter
 * returns the protected field behind its abstract setter. Because this class assigns none of them,
 * a getter reads null until the subclass's setter stores a value.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.MessageInfo;
import kr.co.dalnoria.player.view.fragments.message.MessageFragmentActions;

public abstract class MessageItemBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final View divider;

  public final TextView titleText;

  protected MessageInfo mMessageInfo;

  protected MessageFragmentActions mHandler;

  protected String mNickname;

  protected String mContent;

  public MessageItemBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, View divider, TextView titleText) {
    // One local-field slot is reserved for observing a bound object, which lets its property
    // changes request a rebind.
    super(_bindingComponent, _root, 1);
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.titleText = titleText;
  }

  public abstract void setMessageInfo(MessageInfo messageInfo);

  public MessageInfo getMessageInfo() {
    return mMessageInfo;
  }

  public abstract void setHandler(MessageFragmentActions handler);

  public MessageFragmentActions getHandler() {
    return mHandler;
  }

  public abstract void setNickname(String nickname);

  public String getNickname() {
    return mNickname;
  }

  public abstract void setContent(String content);

  public String getContent() {
    return mContent;
  }
}
