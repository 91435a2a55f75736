package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import handler.ItemClickHandler;
import kotlin.Pair;
import kr.co.dalnoria.player.R;

/**
 * Base binding for a category row with a check icon and a label. It holds the row's click handler,
 * a two-string category pair and a selected flag that defaults to false.
 */
public abstract class ImageTextBinding extends ViewDataBinding {
  public ItemClickHandler mCategoryVH;
  public Pair<String, String> mCategoryItem;
  public boolean mSelected;
  public final ImageView checkIv;
  public final TextView titleTv;

  public ImageTextBinding(Object bindingComponent, View root, ImageView checkIv, TextView titleTv) {
    super(bindingComponent, root, 0);
    this.checkIv = checkIv;
    this.titleTv = titleTv;
  }
  public abstract void setSelected(boolean selected);
  public boolean isSelected() {
    return mSelected;
  }
  public abstract void setCategoryItem(Pair<String, String> categoryItem);
  public Pair<String, String> getCategoryItem() {
    return mCategoryItem;
  }
  public abstract void setCategoryVH(ItemClickHandler categoryVH);
  public ItemClickHandler getCategoryVH() {
    return mCategoryVH;
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_category_setup, root, attachToRoot, null);
  }
}
