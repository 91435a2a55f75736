/*
 * Binds one string, emptyMessage, into the emptyText view of a layout that also holds a
 * RecyclerView and a root ConstraintLayout. A setter call records dirty bit 0x1 and asks for a
 * rebind. executeBindings then takes and clears the bits under the object lock, and writes the
 * text only when the message bit or the full-invalidate bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

import adapters.TextBindingAdapter;

public final class ListItemBinding extends RecyclerTitleBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.listView, 2);
    }

    public long dirtyFlags;
    public ListItemBinding(DataBindingComponent f_, View view_) {
        // mapBindings fills a three-slot array; viewIds puts listView in slot 2, and the
        // constructor below reads slots 0 to 2 by position.
        this(f_, view_, mapBindings(f_, view_, 3, null, viewIds));
    }

    private ListItemBinding(DataBindingComponent f_, View view_, Object[] objs) {
        super(f_, view_, (RecyclerView) objs[2], (TextView) objs[1]);

        // Replaced at once by invalidateAll, which leaves only 0x2 set, so the first bind still
        // writes the text.
        dirtyFlags = -1L;

        ((ConstraintLayout) objs[0]).setTag(null);
        emptyText.setTag(null);
        setRootTag(view_);
        invalidateAll();

    }


    @Override
    public void setEmptyMessage(String message) {
        emptyMessage = message;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.topTitle);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long cachedDirtyFlags;
        String Message;

        synchronized (this) {
            cachedDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        Message = emptyMessage;


        // Mask 0x3 covers both bits: a setter call alone (0x1) or a full invalidate alone (0x2)
        // each cause a write, and with no bits set the view is left untouched.
        if ((cachedDirtyFlags & 0x3L) != 0) {

            TextBindingAdapter.setText(emptyText, Message);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observable is registered by this binding, so there is no field change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.topTitle:
                setEmptyMessage((String) variable);
                return true;
        }
        return false;
    }

}
