/*
 * Binding for a ConstraintLayout container that declares no variables and has nothing to compute.
 * It widens access to the base class's static mapBindings and its setRootTag, so code outside
 * ViewDataBinding subclasses can look up views and attach the binding to its root.
 */
package app.databinding;

import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutBindingImpl extends ContainerBinding {

    public long dirtyFlags;

    public LayoutBindingImpl(
            Object bindingComponent,
            View root,
            ConstraintLayout rootLayout
    ) {
        // Unlike the other bindings here, the constructor neither calls setRootTag nor
        // invalidateAll, so dirtyFlags starts at 0 and hasPendingBindings is false until
        // invalidateAll runs.
        super(
                bindingComponent,
                root,
                rootLayout
        );
    }

    @Override
    public boolean onFieldChange(
            int localFieldId
            , Object object
            , int fieldId
    ) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(
            int variableId,
            final Object obj
    ) {
        // Any variable id is accepted and ignored.
        return true;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so executing only clears the pending flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

  /** Lets DataBinderMapperImpl, which builds this binding, find the layout's views. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /**
   * Makes the base class's protected setRootTag public while keeping its behavior unchanged.
   */
  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }
}
