/*
 * Binds a dialog's three click targets to one BJInfoMoreDialogListener. setDialogHandler (or
 * setVariable with BR.presenter) stores the handler, ORs bit 0x1 into dirtyFlags and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the
 * instance lock. It then points one reusable listener per target at the handler and attaches each
 * through BindingAdapters.setThrottledClickListener, passing null listeners when no handler is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.dialog.BJInfoMoreDialogListener;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class DialogBindingImpl extends DialogBinding {

    /**
     * Maps the one layout id that has no field here to binding slot 4, so mapBindings still
     * accounts for it in the five-slot array.
     */
    public static final SparseIntArray viewIndexes;

    public ConfirmClickListener confirmListener;
    public CancelClickListener cancelListener;
    public BackClickListener backListener;
    /**
     * Pending-work bits: 0x1 means the handler changed and 0x2 means a full rebind. It starts at
     * -1 (every bit set) until invalidateAll in the constructor narrows it.
     */
    public long dirtyFlags;

    public DialogBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIndexes));
    }

    private DialogBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 2 becomes the superclass's container view and slot 0 is the root ConstraintLayout.
        super(dataBindingComponent, view, (LinearLayout) bindings[2]);
        this.dirtyFlags = -1;
        // Clears the tags that mapBindings used to locate these views.
        this.container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        (this.contentLayout = (LinearLayout) bindings[1]).setTag(null);
        (this.footerLayout = (LinearLayout) bindings[3]).setTag(null);
        setRootTag(view);
        // Schedules the first full binding pass by setting bit 0x2.
        invalidateAll();
    }

    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;

    @Override
    public void setDialogHandler(final BJInfoMoreDialogListener dialogHandler) {
        this.dialogHandler = dialogHandler;
        // Locked because executeBindings reads and resets dirtyFlags under the same monitor.
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies under BR.presenter, the same id that setVariable routes to this setter.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any unconsumed bit counts as pending, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because executeBindings tests the combined mask 0x3, and
            // 0x2 alone satisfies it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing in one locked block means a concurrent setter's bit lands either in
        // this snapshot or in the next pass, never lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final BJInfoMoreDialogListener dialogHandler = this.dialogHandler;
        final ConfirmClickListener confirmClickListener;
        final CancelClickListener cancelClickListener;
        final BackClickListener backClickListener;
        // Mask 0x3 covers a handler change or a full pass. For example, after invalidateAll only
        // 0x2 is set, 0x2 & 0x3 is nonzero, and the listeners are refreshed if a handler exists.
        if ((dirtyFlags & 0x3L) != 0x0L && dialogHandler != null) {
            // Each listener object is created once and kept in its field; later passes only
            // repoint its value at the current handler.
            if (confirmListener == null) {
                confirmListener = new ConfirmClickListener();
            }
            confirmListener.value = dialogHandler;
            if (cancelListener == null) {
                cancelListener = new CancelClickListener();
            }
            cancelListener.value = dialogHandler;
            if (backListener == null) {
                backListener = new BackClickListener();
            }
            backListener.value = dialogHandler;
            confirmClickListener = confirmListener;
            cancelClickListener = cancelListener;
            backClickListener = backListener;
        }
        else {
            // With no handler, nulls are passed on so the three targets drop any earlier click
            // handling.
            confirmClickListener = null;
            cancelClickListener = null;
            backClickListener = null;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // The container routes to onReportClicked, the content area to onBackBtnClick, and the
            // footer to onCloseClicked.
            BindingAdapters.setThrottledClickListener(this.container, confirmClickListener, null);
            BindingAdapters.setThrottledClickListener(this.contentLayout, backClickListener, null);
            BindingAdapters.setThrottledClickListener(this.footerLayout, cancelClickListener, null);
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object o) {
        // Only BR.presenter is accepted. Anything else returns false and changes nothing.
        boolean b = false;
        if (BR.presenter == variableId) {
            b = true;
            this.setDialogHandler((BJInfoMoreDialogListener) o);
        }
        return b;
    }

    /**
     * Forwards the clicked view to onBackBtnClick. value is set in executeBindings before the
     * listener is attached.
     */
    public static final class BackClickListener implements View.OnClickListener {
        public BJInfoMoreDialogListener value;

        @Override
        public void onClick(final View view) {
            this.value.onBackBtnClick(view);
        }
    }

    /**
     * Forwards a click to onCloseClicked, without the view.
     */
    public static final class CancelClickListener implements View.OnClickListener {
        public BJInfoMoreDialogListener value;

        @Override
        public void onClick(final View view) {
            this.value.onCloseClicked();
        }
    }

    /**
     * Forwards a click to onReportClicked, without the view.
     */
    public static final class ConfirmClickListener implements View.OnClickListener {
        public BJInfoMoreDialogListener value;

        @Override
        public void onClick(final View view) {
            this.value.onReportClicked();
        }
    }

    static {
        viewIndexes = new SparseIntArray();
        DialogBindingImpl.viewIndexes.put(R.id.frameLayout, 4);
    }
}
