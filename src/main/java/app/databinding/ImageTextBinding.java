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

/**
 * Base binding for a category row with a check icon and a label. It holds the row's click handler,
 * a two-string category pair and a selected flag that defaults to false.
 */
public abstract class ImageTextBinding extends ViewDataBinding {
  public ItemClickHandler mItemModel;
  public Pair<String, String> mLabelPair;
  public boolean mSelected;
  public final ImageView checkIv;
  public final TextView titleTv;

  public ImageTextBinding(Object bindingComponent, View root, ImageView checkIv, TextView titleTv) {
    super(bindingComponent, root, 0);
    this.checkIv = checkIv;
    this.titleTv = titleTv;
  }
  public abstract void setSelected(boolean selected);
  public abstract void setLabelPair(Pair<String, String> labelPair);
  public abstract void setItemModel(ItemClickHandler itemModel);

  public boolean isSelected() { return mSelected; }
  public Pair<String, String> getLabelPair() { return mLabelPair; }
  public ItemClickHandler getItemModel() { return mItemModel; }

  public static ImageTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return (ImageTextBinding) ViewDataBinding.inflateInternal(inflater, kr.co.dalnoria.player.R.layout.item_category_setup, root, attachToRoot, null);
  }
}
