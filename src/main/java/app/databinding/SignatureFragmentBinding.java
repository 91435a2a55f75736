/*
 * Binds a SignatureActions presenter to a list screen: a click on rootLayout goes to
 * onBackBtnClick, pull-to-refresh goes to onRefresh, and a click on emptyLayout goes to openGuide.
 * executeBindings wraps the presenter in three listener objects. Each is created once, cached, and
 * re-pointed at the current presenter on every pass. A divider decoration is added to the
 * RecyclerView only after invalidateAll. setViewModel and invalidateAll set dirty bits and request
 * a rebind; nothing is observed, so field changes never start work.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.signature.SignatureActions;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class SignatureFragmentBinding extends SignatureListBinding {

    /**
     * Each view id maps to its slot in the array that mapBindings fills, here slots 4 through 15.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_iv, 4);
        sViewsWithIds.put(R.id.title_tv, 5);
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.appCompatTextView, 7);
        sViewsWithIds.put(R.id.textView2, 8);
        sViewsWithIds.put(R.id.appCompatTextView2, 9);
        sViewsWithIds.put(R.id.textView3, 10);
        sViewsWithIds.put(R.id.appCompatTextView3, 11);
        sViewsWithIds.put(R.id.textView4, 12);
        sViewsWithIds.put(R.id.appCompatTextView4, 13);
        sViewsWithIds.put(R.id.textView5, 14);
        sViewsWithIds.put(R.id.appCompatTextView5, 15);
    }
    // variables
    public RefreshListener mViewModelRefreshAndroidxSwiperefreshlayoutWidget;
    public ActionClickListener mViewModelClickLogicAndroidViewViewOnClickListener;
    public BackClickListener mViewModelClickAndroidViewViewOnClickListener;

    public SignatureFragmentBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, LinearLayout emptyLayout) {
        super(bindingComponent, root, rootLayout, recyclerView, refreshLayout, emptyLayout);
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignatureActions vmSignatureActions = viewModel;
        RefreshListener vmSignatureActionsOnRefreshAndroi = null;
        ActionClickListener vmSignatureActionsOpenGuideAnd = null;
        BackClickListener vmSignatureActionsOnBackBtnClick = null;
    
        // 0x3 means a new presenter or invalidateAll. If the presenter is null, all three locals
        // stay null and the calls below remove the listeners from the views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vmSignatureActions != null) {
                    // read vmSignatureActions::onRefresh
                    vmSignatureActionsOnRefreshAndroi = (mViewModelRefreshAndroidxSwiperefreshlayoutWidget == null) ? (mViewModelRefreshAndroidxSwiperefreshlayoutWidget = new RefreshListener()) : mViewModelRefreshAndroidxSwiperefreshlayoutWidget;
                    // Reassigning value on each pass makes the reused listener forward to the
                    // latest presenter.
                    vmSignatureActionsOnRefreshAndroi.value = vmSignatureActions;
                    // read vmSignatureActions::openGuide
                    vmSignatureActionsOpenGuideAnd = (mViewModelClickLogicAndroidViewViewOnClickListener == null) ? (mViewModelClickLogicAndroidViewViewOnClickListener = new ActionClickListener()) : mViewModelClickLogicAndroidViewViewOnClickListener;
                    vmSignatureActionsOpenGuideAnd.value = vmSignatureActions;
                    // read vmSignatureActions::onBackBtnClick
                    vmSignatureActionsOnBackBtnClick = (mViewModelClickAndroidViewViewOnClickListener == null) ? (mViewModelClickAndroidViewViewOnClickListener = new BackClickListener()) : mViewModelClickAndroidViewViewOnClickListener;
                    vmSignatureActionsOnBackBtnClick.value = vmSignatureActions;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setThrottledClickListener(this.rootLayout, vmSignatureActionsOnBackBtnClick, null);
            this.refreshLayout.setOnRefreshListener(vmSignatureActionsOnRefreshAndroi);
            BindingAdapters.setThrottledClickListener(this.emptyLayout, vmSignatureActionsOpenGuideAnd, null);
        }
        // 0x2 is set only by invalidateAll, so a presenter change alone does not add another
        // decoration.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.addDividerDecoration(this.recyclerView, 1.0f, 42.0f, true, null, null, null, null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public final void setViewModel(@Nullable SignatureActions viewModel) {
        // No updateRegistration call is made, so the presenter is not observed for field changes.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setViewModel((SignatureActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 also falls inside the 0x3 mask, so a full invalidate rebuilds the listeners
                // and adds the divider.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observable objects.
        return false;
    }
    /**
     * Forwards to the presenter held in value, which executeBindings sets before attaching the
     * listener.
     */
    public static final class RefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener{
        public SignatureActions value;
        @Override
        public final void onRefresh() {
            this.value.onRefresh();
        }
    }
    public static final class ActionClickListener implements android.view.View.OnClickListener{
        public SignatureActions value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.openGuide();
        }
    }
    public static final class BackClickListener implements android.view.View.OnClickListener{
        public SignatureActions value;
        @Override
        public final void onClick(android.view.View arg0) {
            // Passes along the view that was clicked, here rootLayout.
            this.value.onBackBtnClick(arg0);
        }
    }

  /** Lets DataBinderMapperImpl, which builds this binding, find the layout's views. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }
}
