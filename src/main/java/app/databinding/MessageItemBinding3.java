/*
 * Abstract binding for a message list row with a check mark, nickname, bubble, badge and status
 * icons, and text for contents, read status and date. A subclass stores the message, selection
 * state, view type and adapter actions; the check accessors are aliases for the selection state,
 * so setCheck goes through the abstract setSelected and getCheck reads selected. inflate builds
 * the row from item_message_lists, and getItemRoot hands back the check view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kr.co.dalnoria.player.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.MessageInfo;
import kr.co.dalnoria.player.view.adapter.MessageAdapter;
import kr.co.dalnoria.player.view.fragments.message.MessagePagerFragment;

public abstract class MessageItemBinding3 extends ViewDataBinding {
  public static final int defaultValue;

  static {
    defaultValue = 0;
  }

  protected boolean selected;

  protected MessageInfo messageInfo;

  protected MessagePagerFragment.ViewType viewType;

  protected MessageAdapter.MessageItemActions adapterItem;

  public final ImageView checkView;

  public final TextView nickView;

  public final View bubbleView;

  public final TextView subtitleView;

  public final ImageView badgeView;

  public final ImageView statusView;

  public final TextView contentsView;

  public final TextView readStatusView;

  public final TextView dateView;

  public MessageItemBinding3(Object _bindingComponent, View _root, ImageView checkView,
      TextView nickView, View bubbleView, TextView subtitleView, ImageView badgeView,
      ImageView statusView, TextView contentsView, TextView readStatusView, TextView dateView) {
    // Reserves one observed-field slot in ViewDataBinding.
    super(_bindingComponent, _root, 1);
    this.checkView = checkView;
    this.nickView = nickView;
    this.bubbleView = bubbleView;
    this.subtitleView = subtitleView;
    this.badgeView = badgeView;
    this.statusView = statusView;
    this.contentsView = contentsView;
    this.readStatusView = readStatusView;
    this.dateView = dateView;
  }

  public abstract void setMessageInfo(MessageInfo messageInfo);

  public MessageInfo getMessageInfo() {
    return messageInfo;
  }

  public abstract void setSelected(boolean selected);

  /** The row's checked state in the selection; the adapter sets it as check. */
  public boolean getCheck() {
    // Reads selected directly, so it reflects setCheck only once the subclass's setSelected stores
    // the value there.
    return selected;
  }

  public void setCheck(boolean check) {
    // Delegates so that check and selected remain one state under two names.
    setSelected(check);
  }

  public abstract void setAdapterItem(MessageAdapter.MessageItemActions adapterItem);

  public MessageAdapter.MessageItemActions getAdapterItem() {
    return adapterItem;
  }

  public abstract void setViewType(MessagePagerFragment.ViewType viewType);

  public MessagePagerFragment.ViewType getViewType() {
    return viewType;
  }

  @NonNull
  public static MessageItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned row view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_message_lists, root, attachToRoot, null);
  }
  /** The row's check box, the area that takes a selection touch; a touch elsewhere is the row's own. */
  public View getItemRoot() {
    return checkView;
  }
}
