/*
 * Binds a dialog's back button and more button to a BJNoticeMoreDialogListener. setDialogViewModel
 * stores the listener, marks dirty bit 0x1 and requests a rebind, while invalidateAll marks bit
 * 0x2. executeBindings reads and clears those bits under the instance lock, then attaches
 * throttled click handlers to both buttons. The back button passes the clicked view to
 * onBackBtnClick, and the more button calls onReportClicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.dialog.BJNoticeMoreDialogListener;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class DialogBinding3 extends DialogBinding2 {
    /**
     * Maps the id-only view R.id.frameLayout to binding slot 3 so mapBindings can locate it; no
     * field keeps it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public OwnerClickListener ownerListener;

    public BackClickListener backListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout backBtn;

    @NonNull
    public final LinearLayout moreBtnLl;

    static {
        sViewsWithIds.put(R.id.frameLayout, 3);
    }

    @Override
    public final void setDialogViewModel(@Nullable BJNoticeMoreDialogListener DialogViewModel) {
        this.dialogViewModel = DialogViewModel;
        synchronized(this) {
            // The lock matters because executeBindings reads and clears this same field.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter running during this pass marks bits for
            // the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BJNoticeMoreDialogListener dialogViewModel = this.dialogViewModel;
        OwnerClickListener ownerClickListenerDialog = null;
        BackClickListener backClickListenerDialog = null;

        // Mask 3 covers both the setter bit and the invalidateAll bit, so either one re-wires both
        // buttons.
        if ((dirtyFlags & 3) != 0) {
            // With a null view model both listener locals stay null, so the calls below clear the
            // buttons' click handlers.
            if (dialogViewModel != null) {

                // Each listener object is created once and then only retargeted, so later rebinds
                // reuse the same instances.
                if (ownerListener == null) {
                    ownerListener = new OwnerClickListener();
                }
                ownerListener.dialog = dialogViewModel;
                ownerClickListenerDialog = ownerListener;

                if (backListener == null) {
                    backListener = new BackClickListener();
                }
                backListener.dialog = dialogViewModel;
                backClickListenerDialog = backListener;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setThrottledClickListener(this.backBtn, backClickListenerDialog, null);
            BindingAdapters.setThrottledClickListener(this.moreBtnLl, ownerClickListenerDialog, null);
        }
    }

    /**
     * The more button's handler; its dialog is assigned in executeBindings before the handler is
     * attached.
     */
    public static final class OwnerClickListener implements android.view.View.OnClickListener {
            public BJNoticeMoreDialogListener dialog;

            @Override
            public final void onClick(android.view.View arg0) {

                dialog.onReportClicked();

            }
        }public static final class BackClickListener implements android.view.View.OnClickListener {
            public BJNoticeMoreDialogListener dialog;

            @Override
            public final void onClick(android.view.View arg0) {

                dialog.onBackBtnClick(arg0);

            }
        }

    public DialogBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills 4 slots: 0 is the ConstraintLayout root, 1 and 2 are the back and more
        // buttons, and 3 is the frameLayout from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DialogBinding3(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.backBtn = (android.widget.LinearLayout) bindings[1];
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.backBtn.setTag(null);
        this.moreBtnLl = (android.widget.LinearLayout) bindings[2];
        this.moreBtnLl.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.presenter is accepted; any other id returns false, signalling that the variable
        // does not belong to this binding.
        if (BR.presenter == variableId) {
            setDialogViewModel((BJNoticeMoreDialogListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is never a field change to handle.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): dialogViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
