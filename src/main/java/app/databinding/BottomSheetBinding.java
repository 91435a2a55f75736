/*
 * Binds the category dialog layout to a title string and a DismissCallback. The constructor fills
 * an eight-slot view array through mapBindings, gives the RecyclerView and title TextView to
 * CategoryDialogBinding, keeps sheetContainer itself, then marks everything dirty. Each setter
 * stores a value, sets one dirty bit and requests a rebind. executeBindings takes and clears the
 * bits under the lock and refreshes only the views whose bits were set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;
import callback.DismissCallback;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

/**
 * Binds the title text. Clicks on sheetContainer go to the category's onDismiss.
 */
public final class BottomSheetBinding extends CategoryDialogBinding  {

    /**
     * Maps layout ids to slots of the bindings array. Slots 3 to 7 come from this table, with slot
     * 7 becoming recyclerView. Slots 0 to 2 hold the root layout, the title view and
     * sheetContainer.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.beginGuidLine1, 3);
        sViewsWithIds.put(R.id.endGuidLine1, 4);
        sViewsWithIds.put(R.id.sheetTitleLl, 5);
        sViewsWithIds.put(R.id.sheetCloseIv, 6);
        sViewsWithIds.put(R.id.bottomSheetDialogRecyclerView, 7);
    }
    // views
    @NonNull
    public final LinearLayout sheetContainer;
    // variables
    public ItemClickListener mCategoryExecuteOnClickAndroidViewViewOnClickListener;

    public BottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 must stay above the highest slot used, which is 7; a smaller array would
        // leave bindings[7] out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private BottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[7]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.sheetContainer = (LinearLayout) bindings[2];
        this.sheetContainer.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already passes both masks in
                // executeBindings: 0x4 & 0x6 and 0x4 & 0x5 are both nonzero.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id BR.titleName sets the title and BR.presenter the category; other ids return false. A
        // value of the wrong type throws ClassCastException.
        if (BR.titleName == variableId) {
            setTitle((String) variable);
        }
        else if (BR.presenter == variableId) {
            setCategory((DismissCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleName);
        super.requestRebind();
    }
    @Override
    public void setCategory(@Nullable DismissCallback Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs after this point sets its bit
            // again and gets its own later pass instead of being lost.
            mDirtyFlags = 0;
        }
        String title = mTitle;
        DismissCallback category = mCategory;
        // Stays null when the category is null, so the container then receives a null listener.
        ItemClickListener categoryExecuteOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {
            if (category != null) {
                // read category::onDismiss
                if (mCategoryExecuteOnClickAndroidViewViewOnClickListener == null) {
                // One listener object is created lazily and reused; each pass only repoints its
                // value at the current category.
                mCategoryExecuteOnClickAndroidViewViewOnClickListener = new ItemClickListener();
                }
                categoryExecuteOnClickAndroidViewViewOnClickListener = mCategoryExecuteOnClickAndroidViewViewOnClickListener;
                categoryExecuteOnClickAndroidViewViewOnClickListener.value = category;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setThrottledClickListener(this.sheetContainer, categoryExecuteOnClickAndroidViewViewOnClickListener, null);
        }
        // 0x5 covers the title bit and the full-refresh bit, so a category-only change (0x2)
        // leaves the title text alone.
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapter.setText(this.titleView, title);
        }
    }
    // Listener Stub Implementations
    public static final class ItemClickListener implements android.view.View.OnClickListener{
        /**
         * Assigned in executeBindings right after the listener is created or reused, and the
         * listener is only handed to the view when the category is non-null.
         */
        public DismissCallback value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDismiss();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): category
        flag 2 (0x4L): null
    flag mapping end*/
}
