/*
 * Concrete binding for a grid layout that binds no variables and only tracks whether a rebind is
 * pending through mDirtyFlags. invalidateAll sets the flag and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view, so each
 * rebind cycle ends with nothing pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.GridLayout;

public final class GridLayoutBinding extends BaseBinding2 {
  /**
   * Nonzero means a rebind is pending; only invalidateAll sets it and only executeBindings clears
   * it, each under the lock on this.
   */
  public long mDirtyFlags;

  public GridLayoutBinding(Object bindingComponent, View root, GridLayout layout) {
    super(bindingComponent, root, layout);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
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
  public final boolean setVariable(int variableId, Object variable)  {
    // Reports every variable id as accepted but stores nothing, so no view changes follow.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /** Lets DataBinderMapperImpl, which builds this binding, find the layout's views. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }
}
