/*
 * Binding for a rank item layout of thumbnail, icon frame, info layout, score bar and title that
 * declares no variables. It locates the six id-mapped views only to check their types and then
 * discards them. Its one dirty bit exists so that hasPendingBindings reports a pending rebind
 * until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import kr.co.dalnoria.player.R;

public final class RankItemBindingImpl extends RankItemBindingBase {

    public long dirtyFlags;

    public static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        // The ids map to slots 1 to 6, out of declaration order; slot 0 is the root.
        viewIdsMap.put(R.id.textView84, 2);
        viewIdsMap.put(R.id.linearLayout29, 3);
        viewIdsMap.put(R.id.frameLayout18, 4);
        viewIdsMap.put(R.id.btnIconFl, 1);
        viewIdsMap.put(R.id.bjThumbnail, 5);
        viewIdsMap.put(R.id.scoreProgressBar, 6);
    }

    public RankItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // Seven slots: the root at 0 plus the six ids in viewIdsMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdsMap));
    }

    private RankItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Zero local observable slots, so onFieldChange can never be reached by a registered
        // listener.
        super(
                bindingComponent,
                root,
                0
        );
        // initialize
        dirtyFlags = -1;

        // If the layout's view at any of these ids is of a different type, construction fails here
        // with ClassCastException.
        final ImageView thumbnailView = (ImageView) bindings[5];
        final FrameLayout iconLayout = (FrameLayout) bindings[1];
        final FrameLayout thumbnailLayout = (FrameLayout) bindings[4];
        final LinearLayout infoLayout = (LinearLayout) bindings[3];
        final ProgressBar scoreBar = (ProgressBar) bindings[6];
        final TextView titleView = (TextView) bindings[2];

        final ConstraintLayout rootView = (ConstraintLayout) bindings[0];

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

    @Override
    public boolean setVariable(
            int variableId, final Object obj
    ) {
        // Any variable id is accepted and ignored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
