/*
 * Binds a marketing-agreement dialog layout whose only dynamic content is two text views given
 * bold-prefixed strings from resources. mapBindings locates the views, and the constructor hands
 * them to the TextCountBinding superclass. invalidateAll sets the single dirty bit, and
 * executeBindings formats both texts while that bit is set. The formatting therefore runs on the
 * first pass after construction, and again only after another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.R;

public final class MarketingAgreeDialogBinding extends TextCountBinding {
    /**
     * Slots 3 to 6 come from these ids; slots 6, 4 and 3 are still passed on to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set until the constructor's invalidateAll reduces it to 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.marketingLinkTv, 3);
        sViewsWithIds.put(R.id.disagreeBtn, 4);
        sViewsWithIds.put(R.id.space, 5);
        sViewsWithIds.put(R.id.agreeBtn, 6);
    }

    public MarketingAgreeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: 0 is the FrameLayout root, 1 and 2 are the tagged text views,
        // and 3 to 6 are the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private MarketingAgreeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[1]
        );
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so an invalidateAll arriving mid-pass is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            TextView fourthTextView = this.fourthText;
            BindingAdapters.setBoldPrefix(fourthTextView, fourthTextView.getResources().getString(R.string.str_dialog_marketing_alarm_title2), 7);
            TextView fifthTextView = this.fifthText;
            BindingAdapters.setBoldPrefix(fifthTextView, fifthTextView.getResources().getString(R.string.str_dialog_marketing_alarm_title), 4);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L){
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so field changes are never handled.
        return false;
    }
    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        return true;
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
