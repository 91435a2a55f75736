package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.ItemModel;
import common.Pair;

/**
 * Base binding for an icon with a label. It holds the item model, a two-string label pair and a
 * selected flag that defaults to false.
 */
public abstract class ImageTextBinding extends ViewDataBinding {
  public ItemModel mItemModel;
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
  public abstract void setItemModel(ItemModel itemModel);
}
