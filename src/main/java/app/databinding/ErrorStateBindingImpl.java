/*
 * Binding for a layout with a TextView, a ProgressBar and a Button that declares no variables and
 * computes nothing. It finds the views through viewIdsMap, hands them to ButtonProgressBinding's
 * constructor, and keeps a single dirty bit only so that hasPendingBindings reports a pending
 * rebind until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import kr.co.dalnoria.player.R;

public final class ErrorStateBindingImpl extends ButtonProgressBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root view, so numbering
     * starts at 1.
     */
    public static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        // Button Progress Views
        viewIdsMap.put(R.id.error_msg, 1);
        viewIdsMap.put(R.id.progress_bar, 2);
        viewIdsMap.put(R.id.retry_button, 3);
    }

    public long dirtyFlags;

    public ErrorStateBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // mapBindings fills a four-slot array: the root at 0 and the three id-mapped views at 1 to
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdsMap));
    }

    private ErrorStateBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                ((TextView) bindings[1]),
                ((ProgressBar) bindings[2]),
                ((Button) bindings[3])
        );
        // initialize
        dirtyFlags = -1;

        final ConstraintLayout rootView = (ConstraintLayout) bindings[0];

        // Clears the root view's tag; setRootTag then attaches this binding to the root.
        rootView.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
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

    /**
     * Returns true for any variable id, so setting an unknown variable never fails, yet nothing is
     * stored.
     */
    @Override
    public boolean setVariable(
            int variableId,
            final Object obj
    ) {
        return true;
    }

    @Override
    public void executeBindings() {
        // There are no bound expressions to recompute, so executing only clears the pending flag.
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
}
