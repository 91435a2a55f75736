/*
 * Binds a WebView screen layout to five variables. It maps the inflated views into slots and lets
 * callers set values either by BR id or by typed setter. Each setter stores its value, sets one
 * bit in mDirtyFlags under the object lock, notifies property observers and requests a rebind.
 * executeBindings then snapshots and clears the bits and updates only the views whose bit, or the
 * all-views bit 0x20, is set. The constructor ends with invalidateAll, so the first pass updates
 * every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.activity.BackBtnClickListener;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class PlayerWebViewBinding extends PlayerBaseBinding {

    /**
     * Views that have an id but no binding tag are found through this table: title_tv fills slot 6
     * and web_view fills slot 7 of the array mapBindings returns.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView thumbView;
    /**
     * Reused across rebinds, so the back listener object is created once and only its target
     * changes.
     */
    public BackClickListener backClickListener;

    static {
        sViewsWithIds.put(R.id.title_tv, 6);
        sViewsWithIds.put(R.id.web_view, 7);
    }

    public PlayerWebViewBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns 8 slots: tagged views go to their tag's index,
        // and the ids in sViewsWithIds go to 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PlayerWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 4 become leftIv and rightIv, 1 the container, 5 the progress bar, 6 the
        // title and 7 the web view. Slot 0 is the root FrameLayout and slot 3 the thumbnail, which
        // is kept only in this class.
        super(bindingComponent, root, (ImageView) bindings[2], (ImageView) bindings[4],
                (ConstraintLayout) bindings[1], (ProgressBar) bindings[5], (TextView) bindings[6],
                (WebView) bindings[7]);
        // The binding tags were needed only by mapBindings; clearing them leaves each view's tag
        // free for other use.
        this.leftIv.setTag(null);
        this.rightIv.setTag(null);
        this.container.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.thumbView = (ImageView) bindings[3];
        this.thumbView.setTag(null);
        this.progressBar.setTag(null);
        // setRootTag links the root view to this binding so DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit, and every mask in executeBindings includes it
                // (0x21, 0x22, 0x24, 0x28, 0x30). Plain assignment drops any pending per-variable
                // bits, which 0x20 already covers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use, so a bit set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR ids are compared in turn, and layout variable names differ from the setters they
        // route to. For example, showCloseBtn goes to setEmpty, which writes isRefreshing.
        if (BR.titleImageRes == variableId) {
            // The value is cast and then unboxed, so null for an int or boolean variable throws
            // NullPointerException and a value of the wrong type throws ClassCastException.
            setPosition((Integer) variable);
        }
        else if (BR.showProgress == variableId) {
            setRefreshing((Boolean) variable);
        }
        else if (BR.showCloseBtn == variableId) {
            setEmpty((Boolean) variable);
        }
        else if (BR.presenter == variableId) {
            setViewModel((BackBtnClickListener) variable);
        }
        else if (BR.showTitle == variableId) {
            setConnected((Boolean) variable);
        }
        else {
            // Ids this layout does not declare return false, so the caller knows the variable was
            // ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a reported field change never triggers a rebind from here.
        return false;
    }

    @Override
    public final void setPosition(int Position) {
        // Sets bit 0x1, which only the thumbnail update (mask 0x21) tests.
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleImageRes);
        super.requestRebind();
    }
    @Override
    public final void setRefreshing(boolean Refreshing) {
        // Stored into isLoading; bit 0x2 drives only the progress bar (mask 0x22).
        this.isLoading = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showProgress);
        super.requestRebind();
    }
    @Override
    public final void setEmpty(boolean Empty) {
        // Stored into isRefreshing; bit 0x4 drives both back icons (mask 0x24).
        this.isRefreshing = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showCloseBtn);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(BackBtnClickListener ViewModel) {
        // Bit 0x8 reattaches the click listener on both icons (mask 0x28).
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public final void setConnected(boolean Connected) {
        // Stored into isEmpty; bit 0x10 drives only the container's visibility (mask 0x30).
        this.isEmpty = Connected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showTitle);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter called while this pass runs
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every view in this pass sees the same values.
        int position = this.position;
        boolean refreshing = this.isLoading;
        boolean empty = this.isRefreshing;
        BackBtnClickListener viewModel = this.viewModel;
        boolean connected = this.isEmpty;
        int progressBarVisibility = 0;
        int leftIvVisibility = 0;
        int rightIvVisibility = 0;
        BackClickListener viewModelOnBackBtnClick = null;
        int containerVisibility = 0;

        // Example: after setRefreshing(true) the snapshot is 0x2. 0x2 & 0x22 is nonzero, so the
        // progress bar becomes VISIBLE. 0x2 masked with 0x24, 0x28, 0x30 and 0x21 is zero each
        // time, so the other views keep their state.
        if ((dirtyFlags & 0x22L) != 0) {
            if (refreshing) {
                    dirtyFlags |= 0x2000L;
            } else {
                    dirtyFlags |= 0x1000L;
            }
            // read refreshing ? View.VISIBLE : View.GONE
            progressBarVisibility = (refreshing) ? (View.VISIBLE) : (View.GONE);
        }
        // The two icons take opposite visibilities: empty true gives leftIv GONE and rightIv
        // VISIBLE, and false gives the reverse.
        if ((dirtyFlags & 0x24L) != 0) {
            if (empty) {
                    dirtyFlags |= 0x280L;
            } else {
                    dirtyFlags |= 0x140L;
            }
            // read empty ? View.GONE : View.VISIBLE
            leftIvVisibility = (empty) ? (View.GONE) : (View.VISIBLE);
            // read empty ? View.VISIBLE : View.GONE
            rightIvVisibility = (empty) ? (View.VISIBLE) : (View.GONE);
        }
        // When viewModel is null the listener stays null, and null is passed to both icons below.
        // Otherwise the reused listener is pointed at the new viewModel before being attached.
        if ((dirtyFlags & 0x28L) != 0 && viewModel != null) {
            // read viewModel::onBackBtnClick
            if (this.backClickListener == null) {
                this.backClickListener = new BackClickListener();
            }
            viewModelOnBackBtnClick = this.backClickListener;
            viewModelOnBackBtnClick.value = viewModel;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            if (connected) {
                    dirtyFlags |= 0x800L;
            } else {
                    dirtyFlags |= 0x400L;
            }
            // read connected ? View.VISIBLE : View.GONE
            containerVisibility = (connected) ? (View.VISIBLE) : (View.GONE);
        }
        // Views are written only after every value has been computed, each under the same mask
        // that computed it.
        if ((dirtyFlags & 0x24L) != 0) {
            this.leftIv.setVisibility(leftIvVisibility);
            this.rightIv.setVisibility(rightIvVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Both icons share one listener, so a click on either forwards to
            // viewModel.onBackBtnClick.
            BindingAdapters.setThrottledClickListener(this.leftIv, viewModelOnBackBtnClick, null);
            BindingAdapters.setThrottledClickListener(this.rightIv, viewModelOnBackBtnClick, null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            BindingAdapters.setImageResourceOrClear(this.thumbView, position);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
    // Listener Stub Implementations
    public static final class BackClickListener implements View.OnClickListener {
        /**
         * Set by executeBindings before the listener is attached. onClick calls through it without
         * a null check, so it must be non-null when a click arrives.
         */
        public BackBtnClickListener value;
        @Override
        public final void onClick(View arg0) {
            this.value.onBackBtnClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
