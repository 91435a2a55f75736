/*
 * Binds a header bar layout by attaching two click listeners, throttled, to the title text and the
 * bar container. The listeners come from setLeftClickListener and setRightClickListener. Each
 * setter ORs its own dirty bit and requests a rebind. executeBindings takes and clears the bits
 * and reattaches only the listeners whose bit, or the invalidation bit 0x4, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class HeaderBinding extends ClickBarBinding {

    /**
     * Id-only views mapped to slots 3 to 6. Slot 6 uses the content id from another package's R
     * class, and that view is what the superclass receives as its TextView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerCl, 3);
        sViewsWithIds.put(R.id.textView62, 4);
        sViewsWithIds.put(R.id.linearLayout13, 5);
        sViewsWithIds.put(com.tnkfactory.ad.R.id.content, 6);
    }

    public long mDirtyFlags;
    public final TextView titleTv;

    public HeaderBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private HeaderBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots 6 and 1 go to the superclass, and slot 1 becomes barContainer, the target of the
        // right listener.
        super(bindingComponent, root, (TextView) bindings[6], (FrameLayout) bindings[1]);
        // Views that only carry ids; the casts check their types.
        ConstraintLayout headerCl = (ConstraintLayout) bindings[3];
        LinearLayout linearLayout13 = (LinearLayout) bindings[5];
        TextView textView62 = (TextView) bindings[4];
        mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Slot 2 is the title text that gets the left listener. The slot 0 root only has its
        // binding tag cleared and is not kept.
        this.titleTv = (TextView) bindings[2];
        this.titleTv.setTag(null);
        this.barContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setLeftClickListener(View.OnClickListener LeftClickListener) {
        this.mLeftClickListener = LeftClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The left listener is published under BR.okCallback and the right one under
        // BR.subtitleCallback, matching the ids setVariable accepts.
        notifyPropertyChanged(BR.okCallback);
        super.requestRebind();
    }

    @Override
    public final void setRightClickListener(View.OnClickListener RightClickListener) {
        this.mRightClickListener = RightClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitleCallback);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        View.OnClickListener leftClickListener = this.mLeftClickListener;
        View.OnClickListener rightClickListener = this.mRightClickListener;

        // 0x5 is the left-listener bit or a full invalidation, and a null listener is passed
        // through as null.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setThrottledClickListener(this.titleTv, leftClickListener, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setThrottledClickListener(this.barContainer, rightClickListener, null);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, but both listener masks include it, so both views are rebound.
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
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
    public final boolean setVariable(final int variableId, final Object variable)  {

        boolean variableSet = true;

        if (BR.okCallback == variableId) {
            setLeftClickListener((View.OnClickListener) variable);
        }
        else if (BR.subtitleCallback == variableId) {
            setRightClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

}
