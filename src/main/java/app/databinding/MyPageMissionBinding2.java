/*
 * Binds a mission list screen in two parts. A presenter supplies three listener targets: close
 * click on the root, pull-to-refresh on two refresh layouts, and scroll-to-top on the floating
 * button. A loading state picks which of the footer, empty text, error text and refresh layout are
 * visible. Setting either variable ORs a dirty bit and requests a rebind; executeBindings
 * snapshots the bits under the lock, reuses lazily created listener objects and applies only the
 * parts whose bits changed. Bits: 0x1 presenter, 0x2 loading type, 0x4 full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.myPageMission.MyPageMissionFragment;
import kr.co.dalnoria.player.view.fragments.myPageMission.MyPageMissionListener;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;
import loading.LoadingLayoutBinding;

public final class MyPageMissionBinding2 extends MyPageMissionBinding  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    
    static {
        // Slots 9 to 18 of the nineteen-slot binding array are located by id; slot 9 holds the
        // included loading layout.
        VIEW_IDS.put(R.id.loadingLayout, 9);
        VIEW_IDS.put(R.id.beginGuidLine1, 10);
        VIEW_IDS.put(R.id.endGuidLine1, 11);
        VIEW_IDS.put(R.id.back_iv, 12);
        VIEW_IDS.put(R.id.title_tv, 13);
        VIEW_IDS.put(R.id.topLinearLayout, 14);
        VIEW_IDS.put(R.id.textView, 15);
        VIEW_IDS.put(R.id.textView104, 16);
        VIEW_IDS.put(R.id.view30, 17);
        VIEW_IDS.put(R.id.emptyView, 18);
    }
    
    // listeners
    public ScrollToTopClickListener mScrollToTopListener;
    public RefreshListener mRefreshListener;
    public ViewClickListener mClickListener;
    
    // views
    public final TextView emptyTextView;
    public final TextView errorTextView;
    
    public MyPageMissionBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, VIEW_IDS));
    }
    private MyPageMissionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2, 3, 7, 4 and 8 are passed to the superclass view fields; slots 5 and 6 are
        // the empty and error text views kept here.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[1]
            , (SwipeRefreshLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (LinearLayout) bindings[7]
            , (SwipeRefreshLayout) bindings[4]
            , (FloatingActionButton) bindings[8]
            );
        // The included layout may be absent from this root, so it is bound only when mapBindings
        // found it, and the returned binding is not kept.
        Object loadingLayout = bindings[9];
        if (loadingLayout != null) {
            LoadingLayoutBinding.bind((View) loadingLayout);
        }
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.missionList.setTag(null);
        this.footerLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emptyTextView = (TextView) bindings[5];
        this.emptyTextView.setTag(null);
        this.errorTextView = (TextView) bindings[6];
        this.errorTextView.setTag(null);
        this.loadingRefreshLayout.setTag(null);
        this.floatingButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is tested alone for the divider and also falls inside the 0x5 and 0x6 masks,
                // so a full invalidate rebinds the listeners, the visibilities and the divider.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setViewModel((MyPageMissionListener) variable);
        }
        else if (BR.loadingType == variableId) {
            setLoadingType((MyPageMissionFragment.LoadingType) variable);
        }
        else {
            // Only BR.presenter and BR.loadingType are handled; any other id returns false.
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setViewModel(MyPageMissionListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setLoadingType(MyPageMissionFragment.LoadingType LoadingType) {
        this.mLoadingType = LoadingType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loadingType);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is registered through updateRegistration, so field changes are not
        // tracked.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and the clear happen together under the lock, so bits set during the
            // bind survive for the next pass.
            mDirtyFlags = 0;
        }
        MyPageMissionListener viewModel = mViewModel;
        MyPageMissionFragment.LoadingType loadingType = mLoadingType;
        ScrollToTopClickListener scrollToTopListener;
        RefreshListener refreshListener;
        ViewClickListener clickListener;
        // Each listener is created once and afterwards only retargeted, so the views keep the same
        // listener objects across presenter changes. A null presenter passes null to the setters
        // below.
        if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
            scrollToTopListener = mScrollToTopListener;
            if (scrollToTopListener == null) {
                scrollToTopListener = new ScrollToTopClickListener();
                mScrollToTopListener = scrollToTopListener;
            }
            scrollToTopListener.value = viewModel;
            refreshListener = mRefreshListener;
            if (refreshListener == null) {
                refreshListener = new RefreshListener();
                mRefreshListener = refreshListener;
            }
            refreshListener.value = viewModel;
            clickListener = mClickListener;
            if (clickListener == null) {
                clickListener = new ViewClickListener();
                mClickListener = clickListener;
            }
            clickListener.value = viewModel;
        }
        else {
            scrollToTopListener = null;
            refreshListener = null;
            clickListener = null;
        }
        boolean isError;
        boolean isEmpty;
        int loadingVisibility;
        int errorVisibility;
        int emptyVisibility;
        // Example: EMPTY gives footer GONE, empty text VISIBLE and error text GONE; LOADING shows
        // only the footer; a null type hides all four views.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean isLoading = loadingType == MyPageMissionFragment.LoadingType.LOADING;
            isError = loadingType == MyPageMissionFragment.LoadingType.ERROR;
            isEmpty = loadingType == MyPageMissionFragment.LoadingType.EMPTY;
                    // These ORs change only the local copy and mark which branch was taken; the
                    // views below read the booleans, not these bits.
                    if (isLoading) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
            
                    if (isError) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
            
                    if (isEmpty) {
                            dirtyFlags |= 0x1010L;
                    }
                    else {
                            dirtyFlags |= 0x808L;
                    }
            loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
            errorVisibility = isError ? View.VISIBLE : View.GONE;
            emptyVisibility = isEmpty ? View.VISIBLE : View.GONE;
        }
        else {
            // These are defaults for when the loading type did not change. They are not applied,
            // because the visibility block needs the same 0x6 mask.
            isError = false;
            isEmpty = false;
            loadingVisibility = View.VISIBLE;
            errorVisibility = View.VISIBLE;
            emptyVisibility = View.VISIBLE;
        }
        int refreshVisibility;
        if ((dirtyFlags & 0x6L) != 0) {
            // the refresh layout is shown for the empty and the error state
            boolean showRefresh = isEmpty || isError;
            // Example: ERROR keeps the loading refresh layout visible alongside the error text,
            // and LOADING hides it.
            if (showRefresh) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            refreshVisibility = showRefresh ? View.VISIBLE : View.GONE;
        }
        else {
            refreshVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setThrottledClickListener(this.rootLayout, clickListener, null);
            // Both refresh layouts share one listener, so a pull on either calls the presenter's
            // onRefresh.
            this.refreshLayout.setOnRefreshListener(refreshListener);
            this.loadingRefreshLayout.setOnRefreshListener(refreshListener);
            BindingAdapters.setThrottledClickListener(this.floatingButton, scrollToTopListener, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The divider decoration is added only on a full invalidate, not on variable changes.
            BindingAdapters.addDividerDecoration(this.missionList, 1.0F, 1.0F, true, null, null, null, null, R.color.color_line_divide_2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // At most one of the footer, empty text and error text is visible, since each tests a
            // different value of the same type.
            this.footerLayout.setVisibility(loadingVisibility);
            this.emptyTextView.setVisibility(emptyVisibility);
            this.errorTextView.setVisibility(errorVisibility);
            this.loadingRefreshLayout.setVisibility(refreshVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): loadingType
    flag mapping end*/

    public static final class ScrollToTopClickListener implements View.OnClickListener {
        public MyPageMissionListener value;

        @Override
        public void onClick(View view) {
            // value is set to a non-null presenter before this listener is attached.
            value.scrollToTop();
        }
    }

    public static final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        public MyPageMissionListener value;

        @Override
        public void onRefresh() {
            // Forwards the pull gesture from either refresh layout.
            value.onRefresh();
        }
    }

    public static final class ViewClickListener implements View.OnClickListener {
        public MyPageMissionListener value;

        @Override
        public void onClick(View view) {
            // The clicked view is forwarded to the presenter's close handler.
            value.onCloseBtnClick(view);
        }
    }
}
