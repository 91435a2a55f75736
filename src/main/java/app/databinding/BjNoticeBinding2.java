/*
 * Binds a notice-list screen to two variables, a BJNoticeCallbacks view model and a loading type.
 * Each setter stores its value, sets its own dirty bit and requests a rebind. executeBindings
 * takes and clears the dirty bits under the lock, then uses them to choose what to update: bit 0x1
 * (view model) rewires click and refresh listeners, bit 0x2 (loading type) sets view visibilities,
 * and bit 0x4 (set by invalidateAll) forces both. The three nested listener classes forward events
 * to whichever view model was last bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.bjNotice.BJNoticeCallbacks;
import kr.co.dalnoria.player.view.fragments.bjNotice.BJNoticeFragment;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class BjNoticeBinding2 extends BjNoticeBinding  {

    /**
     * Views that have an id but no binding expression, mapped to their slots in the bindings
     * array; slots 0 to 7 are the tagged views and 8 to 14 come from this map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.beginGuidLine1, 8);
        sViewsWithIds.put(R.id.endGuidLine1, 9);
        sViewsWithIds.put(R.id.backIv, 10);
        sViewsWithIds.put(R.id.textView64, 11);
        sViewsWithIds.put(R.id.listView, 12);
        sViewsWithIds.put(R.id.emptyView, 13);
        sViewsWithIds.put(R.id.loadingLav, 14);
    }
    // listeners
    public WriteClickListenerImpl writeClickListenerImpl;
    public BackClickListenerImpl backClickListenerImpl;
    public RefreshListenerImpl refreshListenerImpl;

    // dirty flag
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;

    public BjNoticeBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots cover indexes 0 through 14, the highest index used by the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private BjNoticeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (SwipeRefreshLayout) bindings[2], (RecyclerView) bindings[12], (LinearLayout) bindings[7], (ConstraintLayout) bindings[0], (SwipeRefreshLayout) bindings[4], (FloatingActionButton) bindings[3]);
        // Clearing the tags that mapBindings read keeps them from being treated as binding tags
        // later.
        this.headerLayout.setTag(null);
        this.listRefreshLayout.setTag(null);
        this.loadingLayout.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rootLayout.setTag(null);
        this.emptyRefreshLayout.setTag(null);
        this.writeButton.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first executeBindings finds no null
        // views and applies both the listener and the visibility groups.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it is included in both masks used by
                // executeBindings, 0x5 and 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x4, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.presenter is the view-model id and BR.loadingType is the loading-type id. Any other id
        // returns false.
        if (BR.presenter == variableId) {
            // A variable of the wrong type fails here with ClassCastException rather than
            // returning false.
            setViewModel((BJNoticeCallbacks) variable);
        }
        else if (BR.loadingType == variableId) {
            setLoadingType((BJNoticeFragment.LoadingType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable BJNoticeCallbacks ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 marks the view model dirty, which selects the listener group in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public final void setLoadingType(@Nullable BJNoticeFragment.LoadingType LoadingType) {
        this.mLoadingType = LoadingType;
        synchronized(this) {
            // 0x2 marks the loading type dirty, which selects the visibility group in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loadingType);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together means a setter called during binding sets fresh
        // bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BJNoticeCallbacks viewModel = mViewModel;
        BJNoticeFragment.LoadingType loadingType = mLoadingType;
        WriteClickListenerImpl writeClickListener;
        BackClickListenerImpl backClickListener;
        RefreshListenerImpl refreshListener;

        // listeners are reused and pointed at the current view model
        if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
            writeClickListener = this.writeClickListenerImpl;
            if (writeClickListener == null) {
                writeClickListener = new WriteClickListenerImpl();
                this.writeClickListenerImpl = writeClickListener;
            }
            writeClickListener.value = viewModel;
            backClickListener = this.backClickListenerImpl;
            if (backClickListener == null) {
                backClickListener = new BackClickListenerImpl();
                this.backClickListenerImpl = backClickListener;
            }
            backClickListener.value = viewModel;
            refreshListener = this.refreshListenerImpl;
            if (refreshListener == null) {
                refreshListener = new RefreshListenerImpl();
                this.refreshListenerImpl = refreshListener;
            }
            refreshListener.value = viewModel;
        } else {
            writeClickListener = null;
            backClickListener = null;
            refreshListener = null;
        }

        // Starts true so that the EMPTY case keeps it true; otherwise it takes the value of
        // isError below.
        boolean isErrorOrEmpty = true;
        long loadingTypeDirty = dirtyFlags & 0x6L;
        boolean isError;
        boolean isEmpty;
        int loadingVisibility;
        int errorVisibility;
        int emptyVisibility;
        if (loadingTypeDirty != 0) {
            // For example, ERROR gives the loading layout GONE, the empty text GONE, the error
            // text VISIBLE and the empty refresh layout VISIBLE; a null loading type matches none
            // of the three values, so all four views end up GONE.
            boolean isLoading = loadingType == BJNoticeFragment.LoadingType.LOADING;
            isError = loadingType == BJNoticeFragment.LoadingType.ERROR;
            isEmpty = loadingType == BJNoticeFragment.LoadingType.EMPTY;
            if (loadingTypeDirty != 0) {
                // These higher bits go only into the local copy, and the later checks mask with
                // 0x5 or 0x6, so they never change which branch runs.
                dirtyFlags |= isLoading ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= isError ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= isEmpty ? 0x1010L : 0x808L;
            }
            loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
            errorVisibility = isError ? View.VISIBLE : View.GONE;
            emptyVisibility = isEmpty ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never applied, because the visibility block also requires a 0x6
            // bit.
            isError = false;
            isEmpty = false;
            loadingVisibility = 0;
            errorVisibility = 0;
            emptyVisibility = 0;
        }

        long stateDirty = dirtyFlags & 0x6L;
        int emptyOrErrorVisibility;
        if (stateDirty != 0) {
            // The net result is isErrorOrEmpty = isEmpty || isError.
            if (!isEmpty) {
                isErrorOrEmpty = isError;
            }
            if (stateDirty != 0) {
                dirtyFlags |= isErrorOrEmpty ? 0x40L : 0x20L;
            }
            emptyOrErrorVisibility = isErrorOrEmpty ? View.VISIBLE : View.GONE;
        } else {
            emptyOrErrorVisibility = 0;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The header row carries the back listener; both refresh layouts share a single
            // refresh listener so that a pull on either calls the same view model.
            BindingAdapters.setThrottledClickListener(this.headerLayout, backClickListener, null);
            this.listRefreshLayout.setOnRefreshListener(refreshListener);
            this.emptyRefreshLayout.setOnRefreshListener(refreshListener);
            BindingAdapters.setThrottledClickListener(this.writeButton, writeClickListener, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The empty text and the error text appear one at a time, while the empty refresh
            // layout stays visible for either state.
            this.loadingLayout.setVisibility(loadingVisibility);
            this.mboundView5.setVisibility(emptyVisibility);
            this.mboundView6.setVisibility(errorVisibility);
            this.emptyRefreshLayout.setVisibility(emptyOrErrorVisibility);
        }
    }

    /**
     * Assigned only in the branch where the view model is non-null, so an attached instance always
     * has value set before it can be clicked.
     */
    public static final class WriteClickListenerImpl implements View.OnClickListener {
        public BJNoticeCallbacks value;

        @Override
        public final void onClick(View view) {
            // The write button's click is forwarded as scrollToTop on the view model.
            value.scrollToTop();
        }
    }

    public static final class BackClickListenerImpl implements View.OnClickListener {
        public BJNoticeCallbacks value;

        @Override
        public final void onClick(View view) {
            value.onBackPressed2();
        }
    }

    public static final class RefreshListenerImpl implements SwipeRefreshLayout.OnRefreshListener {
        public BJNoticeCallbacks value;

        @Override
        public final void onRefresh() {
            // Pull-to-refresh on either refresh layout lands here.
            value.onRefresh();
        }
    }
}
