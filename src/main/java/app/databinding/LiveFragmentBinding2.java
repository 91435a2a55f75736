/*
 * Binds the live list screen to five variables with a dirty-bit scheme. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * all bits at once, then touches only the views whose inputs changed. Bits 0x1 to 0x10 stand for
 * the view model, view type, refreshing flag, loading type and enabled state, and 0x20 means a
 * full rebind. The view model reaches the views through five small listener classes that are
 * created once and afterwards only retargeted. Every shown access to mDirtyFlags runs inside
 * synchronized(this).
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import util.ResourceUtils;
import kr.co.dalnoria.player.http.model.base.ENUMYN;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.main.LiveFragment;
import kr.co.dalnoria.player.view.fragments.main.LiveViewModel;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class LiveFragmentBinding2 extends LiveFragmentBinding {
  // ids of views that are bound without their own binding expressions
  public static final SparseIntArray VIEW_ID_INDICES = new SparseIntArray();

  static {
    VIEW_ID_INDICES.put(R.id.loadingLayout, 17);
    VIEW_ID_INDICES.put(R.id.beginGuidLine1, 18);
    VIEW_ID_INDICES.put(R.id.endGuidLine1, 19);
    VIEW_ID_INDICES.put(R.id.titleLl, 20);
    VIEW_ID_INDICES.put(R.id.searchBarIv, 21);
    VIEW_ID_INDICES.put(R.id.liveSubTitle, 22);
    VIEW_ID_INDICES.put(R.id.divideView1, 23);
    VIEW_ID_INDICES.put(R.id.divideView2, 24);
    VIEW_ID_INDICES.put(R.id.emptyView, 25);
  }

  // listeners
  public ReloadClickListener mListenersReloadAndroidViewViewOnClickListener;
  public RetryClickListener mListenersRetryAndroidViewViewOnClickListener;
  public RefreshListener mListenersRefreshListener;
  public ItemClickListener mListenersItemClickAndroidViewViewOnClickListener;
  public MoreClickListener mListenersMoreAndroidViewViewOnClickListener;

  /**
   * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x20
   * before any bind runs.
   */
  public long mDirtyFlags = -1L;

  // views
  public final ImageView mboundView1;
  public final TextView mboundView14;
  public final TextView mboundView15;
  public final LinearLayout mboundView2;
  public final ImageView mboundView3;
  public final View mboundView6;

  public LiveFragmentBinding2(DataBindingComponent bindingComponent, View root) {
    // Asks mapBindings for 26 slots, indices 0 to 25, and passes the filled array to the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, VIEW_ID_INDICES));
  }

  private LiveFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are taken by index and cast to the view types the superclass expects. A view of
    // another type at one of these indices throws ClassCastException here.
    super(bindingComponent, root
        , (TextView) bindings[8]
        , (SwipeRefreshLayout) bindings[10]
        , (RecyclerView) bindings[11]
        , (LinearLayout) bindings[16]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (SwipeRefreshLayout) bindings[13]
        , (LinearLayout) bindings[4]
        , (FloatingActionButton) bindings[12]
        , (TextView) bindings[9]
        );
    // Each setTag(null) clears the tag that mapBindings used to locate that view.
    this.countText.setTag(null);
    this.refreshLayout.setTag(null);
    this.liveList.setTag(null);
    this.emptyLayout.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView14 = (TextView) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView15 = (TextView) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView6 = (View) bindings[6];
    this.mboundView6.setTag(null);
    this.emptyText.setTag(null);
    this.hintText.setTag(null);
    this.rootLayout.setTag(null);
    this.headerLayout.setTag(null);
    this.topButton.setTag(null);
    this.titleText.setTag(null);

    // Marks the root with this binding, then schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs, so bits a setter set earlier are dropped. Their views are
            // still rebound, because every mask tested in executeBindings includes 0x20.
            mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial 0x20, means a bind is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Variable ids map to setters with different names; for example BR.presenter goes to
    // setLiveViewModel. An unknown id leaves all state untouched and returns false.
    boolean variableSet = true;
      if (BR.presenter == variableId) {
        setLiveViewModel((LiveViewModel) variable);
      }
        else if (BR.viewType == variableId) {
        setViewType((LiveFragment.ViewType) variable);
      }
        else if (BR.showNewBj == variableId) {
        // The Boolean is unboxed for setRefreshing, so a null value throws NullPointerException.
        // In every branch a value of the wrong type throws ClassCastException.
        setRefreshing((java.lang.Boolean) variable);
      }
        else if (BR.loadingType == variableId) {
        setLoadingType((LiveFragment.LoadingType) variable);
      }
        else if (BR.adultShowYN == variableId) {
        setEnabledState((ENUMYN) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setLiveViewModel(LiveViewModel LiveViewModel) {
    // Each setter writes its field before setting its bit under the lock. A bind that takes the
    // bit therefore also reads the new value, and the setter then notifies observers of its BR id
    // and schedules a rebind.
    this.mLiveViewModel = LiveViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }
  @Override
  public final void setViewType(LiveFragment.ViewType ViewType) {
    this.mViewType = ViewType;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewType);
    super.requestRebind();
  }
  @Override
  public final void setRefreshing(boolean Refreshing) {
    this.mRefreshing = Refreshing;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.showNewBj);
    super.requestRebind();
  }
  @Override
  public final void setLoadingType(LiveFragment.LoadingType LoadingType) {
    this.mLoadingType = LoadingType;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.loadingType);
    super.requestRebind();
  }
  @Override
  public final void setEnabledState(ENUMYN EnabledState) {
    this.mEnabledState = EnabledState;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.adultShowYN);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always reports no change, so only the setters and invalidateAll mark bits dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Takes a snapshot of the bits and clears them under the lock. A setter called during this
      // pass sets a fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    LiveViewModel liveViewModel = mLiveViewModel;
    LiveFragment.ViewType viewType = mViewType;
    boolean refreshing = mRefreshing;
    LiveFragment.LoadingType loadingType = mLoadingType;
    ENUMYN enabledState = mEnabledState;
    ReloadClickListener reloadListener;
    RefreshListener refreshListener;
    ItemClickListener itemClickListener;
    MoreClickListener moreClickListener;
    RetryClickListener retryClickListener;

    // Listeners are prepared only when bit 0x1 or 0x20 is set and the view model is non-null. With
    // a null model all five locals stay null, and the click section below then passes null to
    // every view.
    if ((dirtyFlags & 0x21L) != 0L && liveViewModel != null) {
      reloadListener = mListenersReloadAndroidViewViewOnClickListener;
      if (reloadListener == null) {
        reloadListener = new ReloadClickListener();
        mListenersReloadAndroidViewViewOnClickListener = reloadListener;
      }
      // Retargeting the cached instance keeps the same listener object on the views when the model
      // is replaced.
      reloadListener.value = liveViewModel;
      retryClickListener = mListenersRetryAndroidViewViewOnClickListener;
      if (retryClickListener == null) {
        retryClickListener = new RetryClickListener();
        mListenersRetryAndroidViewViewOnClickListener = retryClickListener;
      }
      retryClickListener.value = liveViewModel;
      refreshListener = mListenersRefreshListener;
      if (refreshListener == null) {
        refreshListener = new RefreshListener();
        mListenersRefreshListener = refreshListener;
      }
      refreshListener.value = liveViewModel;
      itemClickListener = mListenersItemClickAndroidViewViewOnClickListener;
      if (itemClickListener == null) {
        itemClickListener = new ItemClickListener();
        mListenersItemClickAndroidViewViewOnClickListener = itemClickListener;
      }
      itemClickListener.value = liveViewModel;
      moreClickListener = mListenersMoreAndroidViewViewOnClickListener;
      if (moreClickListener == null) {
        moreClickListener = new MoreClickListener();
        mListenersMoreAndroidViewViewOnClickListener = moreClickListener;
      }
      moreClickListener.value = liveViewModel;
    } else {
      moreClickListener = null;
      reloadListener = null;
      retryClickListener = null;
      itemClickListener = null;
      refreshListener = null;
    }

    // Each view type check yields 1 or 0, which is later passed to setFont. For example, USER_CNT
    // gives titleText 1 and countText, emptyText and hintText 0, while a null viewType gives 0 to
    // all four.
    long viewTypeDirty = dirtyFlags & 0x22L;
    int viewTypeScoreLiveRecomWeek;
    int viewTypeStartDateTime;
    int viewTypeUserCnt;
    int viewTypeNewBj;
    if (viewTypeDirty != 0L) {
            // read viewType == ViewType.SCORE_LIVE_RECOM_WEEK
            viewTypeScoreLiveRecomWeek = viewType == LiveFragment.ViewType.SCORE_LIVE_RECOM_WEEK ? 1 : 0;
            // read viewType == ViewType.START_DATE_TIME
            viewTypeStartDateTime = viewType == LiveFragment.ViewType.START_DATE_TIME ? 1 : 0;
            // read viewType == ViewType.USER_CNT
            viewTypeUserCnt = viewType == LiveFragment.ViewType.USER_CNT ? 1 : 0;
            // read viewType == ViewType.NEW_BJ
            viewTypeNewBj = viewType == LiveFragment.ViewType.NEW_BJ ? 1 : 0;
            if (viewTypeDirty != 0L) {
                dirtyFlags |= viewTypeScoreLiveRecomWeek != 0 ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x22L) != 0L) {
                dirtyFlags |= viewTypeStartDateTime != 0 ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x22L) != 0L) {
                dirtyFlags |= viewTypeUserCnt != 0 ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x22L) != 0L) {
                dirtyFlags |= viewTypeNewBj != 0 ? 0x800L : 0x400L;
            }
    } else {
            viewTypeScoreLiveRecomWeek = 0;
            viewTypeUserCnt = 0;
            viewTypeNewBj = 0;
            viewTypeStartDateTime = 0;
    }

    long initialDirty = dirtyFlags & 0x20L;
    if (initialDirty != 0L) {
            if (initialDirty != 0L) {
                dirtyFlags |= 0x100000L;
            }
            if ((dirtyFlags & 0x20L) != 0L) {
                dirtyFlags |= 0x40000000L;
            }
    }

    long refreshingDirty = dirtyFlags & 0x24L;
    int newBjVisibility;
    if (refreshingDirty != 0L) {
            if (refreshingDirty != 0L) {
                dirtyFlags |= refreshing ? 0x80000L : 0x40000L;
            }
            // Slot 6 and emptyText are shown only while refreshing is true.
            newBjVisibility = refreshing ? View.VISIBLE : View.GONE;
    } else {
            newBjVisibility = 0;
    }

    // The three loading checks exclude each other, so at most one of emptyLayout (LOADING),
    // mboundView14 (EMPTY) and mboundView15 (ERROR) ends up VISIBLE. A null loadingType hides all
    // three.
    long loadingDirty = dirtyFlags & 0x28L;
    boolean isEmpty;
    boolean isError;
    int titleVisibility;
    int progressVisibility;
    int errorVisibility;
    if (loadingDirty != 0L) {
      // read loadingType == LoadingType.EMPTY
      isEmpty = loadingType == LiveFragment.LoadingType.EMPTY;
      // read loadingType == LoadingType.LOADING
      boolean isProgress = loadingType == LiveFragment.LoadingType.LOADING;
      // read loadingType == LoadingType.ERROR
      isError = loadingType == LiveFragment.LoadingType.ERROR;
      if (loadingDirty != 0L) {
            dirtyFlags |= isEmpty ? 0x20000080L : 0x10000040L;
      }
      if ((dirtyFlags & 0x28L) != 0L) {
            dirtyFlags |= isProgress ? 0x8000L : 0x4000L;
      }
      if ((dirtyFlags & 0x28L) != 0L) {
            dirtyFlags |= isError ? 0x8000000L : 0x4000000L;
      }

      // read loadingType == LoadingType.EMPTY ? View.VISIBLE : View.GONE
      titleVisibility = isEmpty ? View.VISIBLE : View.GONE;

      // read loadingType == LoadingType.LOADING ? View.VISIBLE : View.GONE
      progressVisibility = isProgress ? View.VISIBLE : View.GONE;

      // read loadingType == LoadingType.ERROR ? View.VISIBLE : View.GONE
      errorVisibility = isError ? View.VISIBLE : View.GONE;
    } else {
      // These defaults only fill the locals; the view section that reads them checks the same 0x28
      // mask, so it does not run with them.
      isEmpty = false;
      progressVisibility = 0;
      errorVisibility = 0;
      titleVisibility = 0;
      isError = false;
    }

    long enabledDirty = dirtyFlags & 0x30L;
    Drawable iconSearch;
    // Chooses between two drawable resources using mboundView3's context. The first is used when
    // enabledState is ENUMYN.Y, and the second for any other value, including null.
    if (enabledDirty != 0L) {
        // read enabledState == ENUMYN.Y
        boolean enabledStateY = enabledState == ENUMYN.Y;
        if (enabledDirty != 0L) {
                dirtyFlags |= enabledStateY ? 0x2000L : 0x1000L;
        }
        Context context;
        int drawableId;
        if (enabledStateY) {
                context = mboundView3.getContext();
                drawableId = 2131231567;
        }
        else {
                context = mboundView3.getContext();
                drawableId = 2131231566;
        }
        iconSearch = ResourceUtils.getDrawable(context, drawableId);
    } else {
        iconSearch = null;
    }

    long emptyOrErrorDirty = dirtyFlags & 0x28L;
    int refreshVisibility;
    if (emptyOrErrorDirty != 0L) {
            // the empty and the error state share the pull-to-refresh layout
            boolean emptyOrError = isError;
            // Example: EMPTY or ERROR makes rootLayout VISIBLE, while LOADING or null
            // hides it.
            if (isEmpty) {
                    emptyOrError = true;
            }
            if (emptyOrErrorDirty != 0L) {
                    dirtyFlags |= emptyOrError ? 0x200L : 0x100L;
            }
            refreshVisibility = emptyOrError ? View.VISIBLE : View.GONE;
    } else {
            refreshVisibility = 0;
    }

    // Applies the 1 or 0 view type values computed above. This test uses the same 0x22 mask as the
    // section that computed them.
    if ((dirtyFlags & 0x22L) != 0L) {
        BindingAdapters.setFont(this.countText, viewTypeStartDateTime, 0);
        BindingAdapters.setFont(this.emptyText, viewTypeNewBj, 0);
        BindingAdapters.setFont(this.hintText, viewTypeScoreLiveRecomWeek, 0);
        BindingAdapters.setFont(this.titleText, viewTypeUserCnt, 0);
    }
    // All four text views share itemClickListener, and both swipe layouts share refreshListener.
    // Only mboundView2 passes a 500L argument to the throttled adapter; the others pass null.
    if ((dirtyFlags & 0x21L) != 0L) {
        BindingAdapters.setThrottledClickListener(this.countText, itemClickListener, null);
        this.refreshLayout.setOnRefreshListener(refreshListener);
        BindingAdapters.setThrottledClickListener(mboundView2, reloadListener, 500L);
        BindingAdapters.setThrottledClickListener(this.emptyText, itemClickListener, null);
        BindingAdapters.setThrottledClickListener(this.hintText, itemClickListener, null);
        this.rootLayout.setOnRefreshListener(refreshListener);
        BindingAdapters.setThrottledClickListener(this.headerLayout, moreClickListener, null);
        BindingAdapters.setThrottledClickListener(this.topButton, retryClickListener, null);
        BindingAdapters.setThrottledClickListener(this.titleText, itemClickListener, null);
    }
    // Runs only on a full rebind, so the divider, the image load and mboundView2's visibility are
    // set once per invalidateAll, not on variable changes.
    if ((dirtyFlags & 0x20L) != 0L) {
        BindingAdapters.setDivider(this.liveList, 1.0F, 1.0F, false, null, 16.0F, 12.0F, 144.0F,
                R.color.color_line_divide_1);
        BindingAdapters.loadVersionedImage(mboundView1);
        mboundView2.setVisibility(View.VISIBLE);
    }
    if ((dirtyFlags & 0x28L) != 0L) {
        this.emptyLayout.setVisibility(progressVisibility);
        mboundView14.setVisibility(titleVisibility);
        mboundView15.setVisibility(errorVisibility);
        this.rootLayout.setVisibility(refreshVisibility);
    }
    if ((dirtyFlags & 0x30L) != 0L) {
        // Receives the drawable chosen above, or null if the resource lookup gave none.
        mboundView3.setImageDrawable(iconSearch);
    }
    if ((dirtyFlags & 0x24L) != 0L) {
        mboundView6.setVisibility(newBjVisibility);
        this.emptyText.setVisibility(newBjVisibility);
    }
  }
  // Listener Stub Implementations
  public static final class ReloadClickListener implements View.OnClickListener {
        /**
         * Assigned by executeBindings before the instance is attached to any view; each click
         * calls onReloadClick on it.
         */
        public LiveViewModel value;
        @Override
        public final void onClick(View arg0) {
            this.value.onReloadClick();
        }
    }
  public static final class RetryClickListener implements View.OnClickListener {
        /**
         * Attached only to topButton, where each click calls onRetryClick.
         */
        public LiveViewModel value;
        @Override
        public final void onClick(View arg0) {
            this.value.onRetryClick();
        }
    }
  public static final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        /**
         * Shared by refreshLayout and rootLayout, so a swipe on either calls the same onRefresh.
         */
        public LiveViewModel value;
        @Override
        public final void onRefresh() {
            this.value.onRefresh();
        }
    }
  public static final class ItemClickListener implements View.OnClickListener {
        public LiveViewModel value;
        @Override
        public final void onClick(View arg0) {
            // Unlike the other stubs, passes the clicked view on to the model.
            this.value.onItemClick(arg0);
        }
    }
  public static final class MoreClickListener implements View.OnClickListener {
        /**
         * Attached only to headerLayout, where each click calls onMoreClick.
         */
        public LiveViewModel value;
        @Override
        public final void onClick(View arg0) {
            this.value.onMoreClick();
        }
    }
}
