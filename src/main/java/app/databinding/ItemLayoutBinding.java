/*
 * Concrete binding for a linear item layout with no binding expressions: the constructor receives
 * its views already resolved, and the dirty-flag methods only track whether invalidateAll has run.
 * A public static mapBindings and a public setRootTag expose two library steps that
 * ViewDataBinding keeps protected.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.co.dalnoria.player.R;

public final class ItemLayoutBinding extends SimpleLinearBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at 0, and the constructor does not call invalidateAll, so hasPendingBindings is false
   * until invalidateAll sets 0x1.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.item_ll, 1);
    sViewsWithIds.put(io.selvedex.sdk.R.id.text, 2);
  }

  public ItemLayoutBinding(Object bindingComponent, View root, LinearLayout rootLayout, LinearLayout itemLayout,
      TextView textView) {
    super(bindingComponent, root, rootLayout, itemLayout, textView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public final boolean setVariable(int variableId, Object variable) {
        return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // There are no expressions to apply, so binding only clears the pending flag.
        mDirtyFlags = 0L;
    }
  }

  /** Lets DataBinderMapperImpl, which builds this binding, find the layout's views. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  @Override
  public void setRootTag(View view) {
    // Public override of the protected library method; it keeps the inherited behavior.
    super.setRootTag(view);
  }
}
