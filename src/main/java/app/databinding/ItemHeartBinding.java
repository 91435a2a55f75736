/*
 * Binds one row of the heart list: the heart's animation and coin price, its click handler, and
 * whether it is the list's selected heart. Setters mark a bit and request a rebind. The shared
 * selection is an observable registered in slot 0, so when it changes, onFieldChange marks only
 * the selection bit and executeBindings redraws just that part of the row.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import kr.co.dalnoria.player.R;
import kr.co.dalnoria.player.bindable.HeartInfo2;
import kr.co.dalnoria.player.view.adapter.HeartAdapter;
import androidx.databinding.DataBindingComponent;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.utility.BindingAdapters;

/** Binds item_heart to LottieItemBinding: finds its views by tag and keeps the variables the screen sets. */
public final class ItemHeartBinding extends LottieItemBinding {
  /**
   * Bits: 0x1 heart, 0x2 click handler, 0x4 selection field, and 0x8 for a full redraw. The
   * constructor's invalidateAll replaces the starting -1 with 0x8.
   */
  public long mDirtyFlags = -1L;

  public ItemHeartBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
  }

  private ItemHeartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] is the row's root and goes in as the first view argument. Each cast must line up
    // with the superclass parameter in that position.
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (LottieAnimationView) bindings[5], (TextView) bindings[6]);
    ((View) bindings[0]).setTag(null);
    for (int i = 1; i < bindings.length; i++) ((View) bindings[i]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public void setItemBindable(HeartInfo2 itemBindable) {
    this.itemBindable = itemBindable;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setItemAdapter(HeartAdapter.HeartViewHolderActions itemAdapter) {
    this.itemAdapter = itemAdapter;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setItemBindables(androidx.databinding.ObservableField<HeartInfo2> itemBindables) {
    // Registers the observable in local field slot 0, dropping any earlier one, so its changes
    // reach onFieldChange with localFieldId 0.
    updateRegistration(0, itemBindables);
    this.itemBindables = itemBindables;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The list's selected heart changed: this row redraws its selection.
    if (localFieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      // Returning true tells the base class the change matters, so it schedules a rebind.
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are taken and cleared under the lock, which pairs with the setters' locked
      // writes.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final HeartInfo2 item = itemBindable;
    final HeartAdapter.HeartViewHolderActions handler = itemAdapter;
    // The heart's animation and its coin price.
    if ((dirtyFlags & 0x9L) != 0L) {
      BindingAdapters.setHeartInfoLottie(animationView, item);
      titleText.setText(item != null ? String.valueOf(item.getCoin()) : null);
    }
    // This runs when the handler (0x2) or a full redraw (0x8) is dirty. A null handler removes the
    // click listener.
    if ((dirtyFlags & 0xaL) != 0L) {
      rootLayout.setOnClickListener(handler != null ? v -> handler.onHeartSelect() : null);
    }
    // The row of the list's selected heart shows as selected.
    if ((dirtyFlags & 0xdL) != 0L) {
      // Mask 0xd covers the heart, the selection field and a full redraw. Example: when only the
      // selection changes, the flags are 0x4, so the animation and click blocks are skipped. A
      // null heart is never shown as selected.
      HeartInfo2 selected = itemBindables != null ? itemBindables.get() : null;
      rootLayout.setSelected(item != null && item.equals(selected));
    }
  }
}
