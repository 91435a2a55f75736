/*
 * Declares the abstract binding for the item_profile_not_adult layout: it holds the layout's
 * thumbnail and three text views plus a ProfileInfo model and a ProfileAdapter.ProfileItemActions
 * listener, leaving the setters to a concrete subclass. inflate hands the layout to
 * ViewDataBinding.inflateInternal, which returns the binding made for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import kr.co.dalnoria.player.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.ProfileInfo;
import kr.co.dalnoria.player.view.adapter.ProfileAdapter;

public abstract class ItemViewBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public ProfileInfo mItemModel;

  public ProfileAdapter.ProfileItemActions mItemListener;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  public ItemViewBinding(Object _bindingComponent, View _root,
      ImageView thumbnailImage, TextView titleText, TextView subtitleText, TextView detailText) {
    // The 1 reserves one observable local field for a subclass to register through
    // updateRegistration.
    super(_bindingComponent, _root, 1);
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  public abstract void setItemModel(@Nullable ProfileInfo itemModel);

  public abstract void setItemListener(@Nullable ProfileAdapter.ProfileItemActions itemListener);

  public ProfileInfo getItemModel() { return mItemModel; }

  public ProfileAdapter.ProfileItemActions getItemListener() { return mItemListener; }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_profile_not_adult, root, attachToRoot, null);
  }
}
