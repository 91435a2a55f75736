/*
 * Binds a dialog layout that shows two title strings from resources and swaps an icon between two
 * drawables according to a selected flag set under the BR.agreeAlarm id. The constructor maps
 * eight view slots, passes five to SummaryBinding and keeps the icon. setSelected and
 * invalidateAll mark bits 0x1 and 0x2 in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under the object's lock to choose which views to update.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import util.ResourceUtils;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class MarketingAlarmBinding extends SummaryBinding {
  /**
   * Id-to-slot map for mapBindings: closeFl, heartAlarmLl, imageView37 and memberJoinTv land in
   * slots 4 to 7.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  public final ImageView iconImage;

  static {
    sViewsWithIds.put(R.id.closeFl, 4);
    sViewsWithIds.put(R.id.heartAlarmLl, 5);
    sViewsWithIds.put(R.id.imageView37, 6);
    sViewsWithIds.put(R.id.memberJoinTv, 7);
  }

  public MarketingAlarmBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private MarketingAlarmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (FrameLayout) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[7]);
    this.title2Text.setTag(null);
    this.titleText.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.iconImage = (ImageView) bindings[3];
    this.iconImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 stands for a full rebind; the setter uses 0x1.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id BR.agreeAlarm is the only variable this binding accepts.
        if (BR.agreeAlarm == variableId) {
            // The cast unboxes the variable, so a null value throws NullPointerException.
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
  }

  @Override
  public final void setSelected(boolean selected) {
    this.mSelected = selected;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.agreeAlarm);
    super.requestRebind();
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Zeroing under the lock lets a setter that runs mid-bind mark a fresh bit for the next
        // pass.
        mDirtyFlags = 0L;
    }
    boolean selected = mSelected;
    Drawable iconDrawable;

    // Example: setSelected(true) sets 0x1, so only the icon is updated, to btn_circle; the titles
    // wait for bit 0x2.
    if ((dirtyFlags & 0x3L) != 0L) {
        if((dirtyFlags & 0x3L) != 0) {
            if(selected) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        Context context;
        int drawableId;
        if(selected) {
            context = iconImage.getContext();
            drawableId = R.drawable.btn_circle;
        }
        else {
            context = iconImage.getContext();
            drawableId = R.drawable.border_rect;
        }
        // Both branches use the icon's own context; only the drawable id follows the selected
        // flag.
        iconDrawable = ResourceUtils.getDrawable(context, drawableId);
    } else {
        iconDrawable = null;
    }
    // The title strings do not depend on any variable, so they are bound only on a full rebind,
    // with the numbers 7 and 4 passed as given.
    if ((dirtyFlags & 0x2L) != 0L) {
        TextView title2Text = this.title2Text;
        BindingAdapters.setBoldPrefix(title2Text,
            title2Text.getResources().getString(R.string.str_dialog_marketing_alarm_title2), 7);
        TextView titleText = this.titleText;
        BindingAdapters.setBoldPrefix(titleText,
            titleText.getResources().getString(R.string.str_dialog_marketing_alarm_title), 4);
    }
    if ((dirtyFlags & 0x3L) != 0L) {
        this.iconImage.setImageDrawable(iconDrawable);
    }
  }
}
