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

/**
 * Binding for a message row with nine views. It tracks one observable local and holds the
 * selection state, the message, the pager's view type and the adapter's action handler.
 */
public abstract class MessageItemBinding3 extends ViewDataBinding {
  public static final int defaultValue;

  static {
    // defaultValue is always 0.
    defaultValue = 0;
  }

  public boolean selected;

  public MessageInfo messageInfo;

  public MessagePagerFragment.ViewType viewType;

  public MessageAdapter.MessageItemActions adapterItem;

  public final ImageView iconImage;

  public final TextView nickText;

  public final View backgroundView;

  public final TextView timeText;

  public final ImageView badgeImage;

  public final ImageView levelImage;

  public final TextView messageText;

  public final TextView countText;

  public final TextView dateText;

  public MessageItemBinding3(Object _bindingComponent, View _root, ImageView iconImage,
      TextView nickText, View backgroundView, TextView timeText, ImageView badgeImage,
      ImageView levelImage, TextView messageText, TextView countText, TextView dateText) {
    super(_bindingComponent, _root, 1);
    this.iconImage = iconImage;
    this.nickText = nickText;
    this.backgroundView = backgroundView;
    this.timeText = timeText;
    this.badgeImage = badgeImage;
    this.levelImage = levelImage;
    this.messageText = messageText;
    this.countText = countText;
    this.dateText = dateText;
  }

  public abstract void setMessageInfo(MessageInfo messageInfo);

  public abstract void setSelected(boolean selected);

  public abstract void setAdapterItem(MessageAdapter.MessageItemActions adapterItem);

  public abstract void setViewType(MessagePagerFragment.ViewType viewType);

  @NonNull
  public static MessageItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_message_lists, root, attachToRoot, null);
  }
}
