/*
 * Concrete binding of the quality setting dialog, which has one RecyclerView. It tracks a single
 * dirty bit shared by the full rebind and the view model. Its executeBindings only clears that bit
 * and writes nothing to the views, so setting the view model just stores it and schedules a pass.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.view.fragments.watch.BackButtonListener;

/** Binds dialog_quality_setting to WatchListBinding: finds its views by tag and keeps the variables the screen sets. */
public final class WatchListBinding2 extends WatchListBinding {
  public long mDirtyFlags = -1L;

  public WatchListBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings gets 2 slots: the root at index 0 and the list at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private WatchListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (RecyclerView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    for (int i = 1; i < bindings.length; i++) ((View) bindings[i]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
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
    // Rejects every variable id, so setVariable can't set the view model; setViewModel does.
    return false;
  }

  @Override
  public void setViewModel(BackButtonListener viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flags makes hasPendingBindings false until the next setter or invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
