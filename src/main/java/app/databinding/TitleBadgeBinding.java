/*
 * Base binding for the item_latest_heart_gift layout. It holds two TextViews and a ChatMessage
 * variable, and provides a static inflate that builds the matching binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import kr.co.dalnoria.player.R;

import android.view.View;
import android.widget.TextView;

import kr.co.dalnoria.player.bindable.ChatMessage;

public abstract class TitleBadgeBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Assigned 0 in the static block below and final, so it cannot change after the class has
   * loaded.
   */
  public static final int DEFAULT_VALUE;

  public final TextView titleTv;

  public final TextView countTv;

  protected ChatMessage mChatMessage;

  /**
   * Returns whatever the subclass's setChatMessage stored, or null before any call.
   */
  public ChatMessage getChatMessage() {
    return mChatMessage;
  }

  static {
    DEFAULT_VALUE = 0;
  }

  public TitleBadgeBinding(Object _bindingComponent, View _root,
      TextView titleTv, TextView countTv) {
    // Reserves one observable slot for a subclass to use with updateRegistration.
    super(_bindingComponent, _root, 1);
    this.titleTv = titleTv;
    this.countTv = countTv;
  }

  public abstract void setChatMessage(ChatMessage chatMessage);

  @NonNull
  public static TitleBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing null as the component selects the default binding component; with attachToRoot true
    // the inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_latest_heart_gift, root, attachToRoot, null);
  }
}
