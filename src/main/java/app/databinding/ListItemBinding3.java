/*
 * Abstract binding for a fan-list row with title and subtitle text, an icon and an animation view,
 * declaring a fan item, a text and the adapter's row actions as bound variables that a subclass
 * stores. inflate builds a row from the item_cast_fan_list layout through
 * ViewDataBinding.inflateInternal, which returns the concrete subclass generated for that layout.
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

import com.airbnb.lottie.LottieAnimationView;

import kr.co.dalnoria.player.bindable.FanInfoItem;
import kr.co.dalnoria.player.view.adapter.FanListAdapter;

public abstract class ListItemBinding3 extends ViewDataBinding {
  public static final int defaultValue;

  static {
    defaultValue = 0;
  }

  protected FanInfoItem bindable;

  public FanInfoItem getBindable() { return bindable; }

  protected String text;

  public String getText() { return text; }

  protected FanListAdapter.FanViewHolderActions adapterItem;

  public FanListAdapter.FanViewHolderActions getAdapterItem() { return adapterItem; }

  public final TextView titleText;

  public final ImageView iconImage;

  public final LottieAnimationView animationView;

  public final TextView subtitleText;

  public ListItemBinding3(Object _bindingComponent, View _root, TextView titleText,
      ImageView iconImage, LottieAnimationView animationView, TextView subtitleText) {
    // Reserves one observed-field slot in ViewDataBinding.
    super(_bindingComponent, _root, 1);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.animationView = animationView;
    this.subtitleText = subtitleText;
  }

  public abstract void setText(String text);

  public abstract void setBindable(FanInfoItem bindable);

  public abstract void setAdapterItem(FanListAdapter.FanViewHolderActions adapterItem);

  @NonNull
  public static ListItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned binding's root view itself, as a RecyclerView adapter does for rows.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_cast_fan_list, root, attachToRoot, null);
  }
}
