/*
 * Binds one nullable String, set under the imgSrc variable id, to an ImageView. setText stores the
 * string, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2; executeBindings
 * takes and clears the bits under the lock, and when either bit is set it passes the string to the
 * image-loading adapter for the icon view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class ZoomImageBinding extends ThumbnailBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The zoom layout has an id but no expression and takes slot 2; slot 0 is the root
        // ConstraintLayout and slot 1 is the icon.
        sViewsWithIds.put(R.id.zoomLayout, 2);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ZoomImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ZoomImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.imgSrc is the id for text. Any other id returns false so the caller knows the variable
        // was not taken.
        if (BR.imgSrc == variableId) {
            // A non-String value fails here with ClassCastException.
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imgSrc);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always reports no change.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Text = this.text;

        // Mask 0x3 covers the text bit and the invalidate-all bit, so the first pass loads the
        // image even when no text has been set, and it passes null to the adapter in that case.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImageWithProgress(this.icon, Text, 2131231721, 2131231721, null, false);
        }
    }
}
