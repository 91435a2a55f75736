/*
 * Declares the views and three variables of one home pick item. A concrete subclass implements the
 * setters and binds the values to the views, and inflate builds a binding from the item_home_pick
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.HomePickAdapter;
import kr.co.dalnoria.player.R;
import kr.co.dalnoria.player.bindable.AppMainInfo;

/**
 * One home pick item (item_home_pick): the profile image, the thumbnail, the badge and the name.
 * mainInfo is the observable local; title is the thumbnail URL.
 */
public abstract class MainInfoBinding extends ViewDataBinding {
  protected AppMainInfo mMainInfo;

  protected HomePickAdapter.ItemClickable mItem;

  protected String mTitle;

  public final ImageView profileImage;

  public final ImageView thumbnail;

  public final ImageView badgeImage;

  public final TextView nameText;

  /**
   * The root comes first and the binding component last here, but both are passed to
   * ViewDataBinding in its own order, together with one observable field slot.
   */
  public MainInfoBinding(View _root, ImageView profileImage, ImageView thumbnail,
      ImageView badgeImage, TextView nameText, Object _bindingComponent) {
    super(_bindingComponent, _root, 1);
    this.profileImage = profileImage;
    this.thumbnail = thumbnail;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
  }

  /**
   * Each setter is abstract, and the matching getter returns the field the subclass stores.
   * Getters may return null.
   */
  public abstract void setMainInfo(@Nullable AppMainInfo mainInfo);

  @Nullable
  public AppMainInfo getMainInfo() {
    return mMainInfo;
  }

  public abstract void setItem(@Nullable HomePickAdapter.ItemClickable item);

  @Nullable
  public HomePickAdapter.ItemClickable getItem() {
    return mItem;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static MainInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // No binding component is given, so the default one set for data binding applies. When
    // attachToRoot is true, the new views are added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_pick, root, attachToRoot, null);
  }
}
