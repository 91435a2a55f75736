/*
 * Concrete binding for a layout with two frame-layout slots that binds no variables and sets no
 * views. It keeps a single dirty-flag word: invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings clears it without touching any view. hasPendingBindings reports that word, so a
 * binding is pending only between invalidateAll and the next executeBindings pass.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import kr.co.dalnoria.player.R;

public final class CustomParentBinding extends DualFrameLayoutBinding {
    /**
     * Table from view id to binding-array index 1, in the shape that mapBindings takes as
     * viewsWithIds.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.custom_parent_layout, 1);
    }

    /**
     * Every method here reads or writes this word under this object's lock. Nonzero means a rebind
     * is pending.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public CustomParentBinding(Object bindingComponent, View root, FrameLayout party1, FrameLayout party2) {
        super(bindingComponent, root, party1, party2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every id as handled while storing nothing, because no view here depends on a
        // variable.
        return true;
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
