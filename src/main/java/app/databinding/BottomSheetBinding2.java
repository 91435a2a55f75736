/*
 * Binds a bottom-sheet layout whose title bar and list are located by id, and wires a tap on the
 * sheet's LinearLayout to dismiss through the presenter variable. Setting the presenter or
 * invalidating marks a dirty bit and requests a rebind. executeBindings later reads and clears the
 * bits under the object lock, reuses one click-listener instance and installs it through a
 * throttled click adapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.message.BottomSheetDismisser;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class BottomSheetBinding2 extends MessageListBinding  {

    /**
     * Maps layout ids to slots 2 to 7 of the eight-slot array built by mapBindings; slots 0 and 1
     * are the tagged root and sheet views.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    
    static {
        VIEW_IDS.put(R.id.beginGuidLine1, 2);
        VIEW_IDS.put(R.id.endGuidLine1, 3);
        VIEW_IDS.put(R.id.sheetTitleLl, 4);
        VIEW_IDS.put(R.id.sheetTitleTv, 5);
        VIEW_IDS.put(R.id.sheetCloseIv, 6);
        VIEW_IDS.put(R.id.bottomSheetDialogRecyclerView, 7);
    }
    
    // views
    public final LinearLayout sheetRoot;
    
    // listeners
    public CloseClickListener mHandler2;
    
    public BottomSheetBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }
    /**
     * Slot 7 is the RecyclerView handed to the superclass; the tags cleared here are the ones
     * mapBindings used to find each view.
     */
    private BottomSheetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[7]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.sheetRoot = (LinearLayout) bindings[1];
        this.sheetRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit and replaces the flags rather than ORing into
                // them; executeBindings treats it like a presenter change because its mask 0x3
                // covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setViewModel((BottomSheetDismisser) variable);
        }
        else {
            // Ids other than BR.presenter are not handled, and returning false reports that.
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setViewModel(BottomSheetDismisser ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered through updateRegistration, so there are no field changes to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BottomSheetDismisser viewModel = mViewModel;
        long viewModelChanged = dirtyFlags & 0x3L;
        CloseClickListener closeClickListener;
        // A null presenter leaves the listener null, so null is passed to the click adapter below;
        // a non-null one reuses mHandler2, so only its target changes between binds.
        if (viewModelChanged != 0 && viewModel != null) {
            closeClickListener = mHandler2;
            if (closeClickListener == null) {
                closeClickListener = new CloseClickListener();
                mHandler2 = closeClickListener;
            }
            closeClickListener.value = viewModel;
        }
        else {
            closeClickListener = null;
        }
        if (viewModelChanged != 0) {
            BindingAdapters.setThrottledClickListener(this.sheetRoot, closeClickListener, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static final class CloseClickListener implements View.OnClickListener {
        public BottomSheetDismisser value;

        @Override
        public void onClick(View arg0) { 
             // The listener is attached only after value has been set to a non-null presenter.
             this.value.dismiss();
        }
    }
}
