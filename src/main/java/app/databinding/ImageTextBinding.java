package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import handler.ItemClickHandler;
import kotlin.Pair;

/**
 * Base binding for an icon with a label. It holds the item model, a two-string label pair and a
 * selected flag that defaults to false.
 */
public abstract class ImageTextBinding extends ViewDataBinding {
  public ItemClickHandler mItemModel;
  public Pair<String, String> mLabelPair;
  public boolean mSelected;
  public final ImageView iconImage;
  public final TextView labelText;

  public ImageTextBinding(Object bindingComponent, View root, ImageView iconImage, TextView labelText) {
    super(bindingComponent, root, 0);
    this.iconImage = iconImage;
    this.labelText = labelText;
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
