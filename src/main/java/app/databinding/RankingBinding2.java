/*
 * Binds the ranking screen. A view-event handler, a title string and three enum states (view type,
 * loading type, live order) drive panel visibility, texts, fonts, and the refresh and click
 * listeners. Each setter sets one dirty bit (0x1 handler, 0x2 title, 0x4 view type, 0x8 loading
 * type, 0x10 order) and requests a rebind. invalidateAll sets 0x20, which every mask includes.
 * executeBindings takes a snapshot of the bits, clears them, computes values for each changed
 * state and applies only those groups. Three small listener classes hold the shared handler and
 * forward clicks, retries and refresh gestures to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.main.RankingFragment;
import kr.co.dalnoria.player.view.fragments.main.ViewEventListener;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;
import adapters.TextBindingAdapter;

public final class RankingBinding2 extends RankingBinding {

    /**
     * Maps the ids of views that carry no binding expressions to slots 15 to 18, after the tagged
     * slots 0 to 14, so mapBindings still returns them.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    @NonNull
    public final TextView loadingTextView;
    @NonNull
    public final TextView emptyTextView;
    @NonNull
    public final TextView updateMessageView;
    /**
     * Begins with every bit set; the constructor's invalidateAll replaces it with 0x20.
     */
    public long dirtyFlags = -1L;
    public RankingClickListener rankingClickListener;
    public RankingRefreshListener refreshListener;
    public RankingReloadListener reloadClickListener;

    static {
        viewIdToIndex.put(R.id.loadingLayout, 15);
        viewIdToIndex.put(R.id.divideLine1, 16);
        viewIdToIndex.put(R.id.divideLine2, 17);
        viewIdToIndex.put(R.id.emptyView, 18);
    }

    public RankingBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Nineteen slots cover the tagged views plus the four ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIdToIndex));
    }//end method

    // Receives the views found by mapBindings so they can be handed to the superclass.
    private RankingBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Each index passed here and below must match the slot where mapBindings placed that view.
        super(bindingComponent, root, (TextView) bindings[7], (SwipeRefreshLayout) bindings[8],
                (RecyclerView) bindings[9], (LinearLayout) bindings[14], (LinearLayout) bindings[5],
                (Group) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2],
                (SwipeRefreshLayout) bindings[11], (FloatingActionButton) bindings[10]);
        final View divideLine1 = (View) bindings[16];
        final View divideLine2 = (View) bindings[17];
        final LinearLayout emptyView = (LinearLayout) bindings[18];
        final View loadingLayout = (View) bindings[15];
        this.titleText.setTag(null);
        this.refreshLayout.setTag(null);
        this.rankingList.setTag(null);
        this.leftPanel.setTag(null);
        final ConstraintLayout layoutRanking = (ConstraintLayout) bindings[0];
        layoutRanking.setTag(null);
        this.loadingTextView = (TextView) bindings[12];
        this.loadingTextView.setTag(null);
        this.emptyTextView = (TextView) bindings[13];
        this.emptyTextView.setTag(null);
        this.updateMessageView = (TextView) bindings[6];
        this.updateMessageView.setTag(null);
        this.rightPanel.setTag(null);
        this.emptyGroup.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.swipeRefresh.setTag(null);
        this.fabButton.setTag(null);
        this.setRootTag(root);
        // Sets the full-refresh bit so the first pass fills every view and adds the list divider.
        this.invalidateAll();
    }//end method

    /**
     * Bit 0x8 feeds the loading, empty and error visibilities and the swipe layout.
     */
    @Override
    public final void setLoadingType(@Nullable final RankingFragment.LoadingType LoadingType) {
        this.loadingType = LoadingType;
        synchronized (this) {
            this.dirtyFlags |= 0x8;
        }
        this.notifyPropertyChanged(BR.loadingType);
        super.requestRebind();
    }//end method

    /**
     * Reported as BR.orderByType, the id that setVariable maps to this setter.
     */
    @Override
    public final void setLiveOrderBy(@Nullable final RankingFragment.LiveOrderBy LiveOrderBy) {
        this.liveOrderBy = LiveOrderBy;
        synchronized (this) {
            this.dirtyFlags |= 0x10;
        }
        this.notifyPropertyChanged(BR.orderByType);
        super.requestRebind();
    }//end method

    /**
     * Bit 0x1 makes the next pass rebuild all click and refresh listeners.
     */
    @Override
    public final void setRankingBindable(@Nullable final ViewEventListener RankingBindable) {
        this.rankingBindable = RankingBindable;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }//end method

    @Override
    public final void setKeyword(@Nullable final String Keyword) {
        // The value ends up in titleText, and setVariable routes BR.updateTimeText to this setter.
        this.keyword = Keyword;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(BR.updateTimeText);
        super.requestRebind();
    }//end method

    @Override
    public final void executeBindings() {
        final String updater_content;
        final int rightPanelVisibility;
        final int emptyGroupVisibility;
        final int leftPanelVisibility;
        final int loadingTextvisibility;
        final int emptyTextvisibility;
        final int swipeRefreshVisibility;
        long dirtyFlags;
        final boolean isLiveSelected;
        final boolean isPopularSelected;
        final boolean isPopularMonthSelected;
        final boolean isLoading;
        final boolean isError;
        final boolean isEmpty;
        final boolean isRecomSelected;
        final boolean isWatchSelected;
        final boolean isPopularSelected2;
        final RankingClickListener rankingClickListener;
        final RankingReloadListener reloadClickListener;
        final RankingRefreshListener refreshListener;
        // Taking a snapshot and clearing under the lock keeps bits set by concurrent setters for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ViewEventListener rankingBindable = this.rankingBindable;
        final String keyword = this.keyword;
        final RankingFragment.ViewType viewType = this.viewType;
        final RankingFragment.LoadingType loadingType = this.loadingType;
        final RankingFragment.LiveOrderBy liveOrderBy = this.liveOrderBy;
        // The three wrappers are created once and share the same handler; with no handler all stay
        // null, and null is what the views receive.
        if ((dirtyFlags & 0x21L) != 0L && rankingBindable != null) {
            if (this.rankingClickListener == null) {
                this.rankingClickListener = new RankingClickListener();
            }
            this.rankingClickListener.handler = rankingBindable;
            rankingClickListener = this.rankingClickListener;
            if (this.reloadClickListener == null) {
                this.reloadClickListener = new RankingReloadListener();
            }
            this.reloadClickListener.handler = rankingBindable;
            reloadClickListener = this.reloadClickListener;
            if (this.refreshListener == null) {
                this.refreshListener = new RankingRefreshListener();
            }
            this.refreshListener.handler = rankingBindable;
            refreshListener = this.refreshListener;
        } else {
            rankingClickListener = null;
            reloadClickListener = null;
            refreshListener = null;
        }
        // Example: LIVE hides rightPanel and emptyGroup; POPULAR shows both; POPULAR_MONTH shows
        // rightPanel, hides emptyGroup and picks the second update string; null behaves like
        // POPULAR_MONTH but keeps the first string.
        if ((dirtyFlags & 0x24L) != 0L) {
            isLiveSelected = (viewType == RankingFragment.ViewType.LIVE);
            isPopularSelected = (viewType == RankingFragment.ViewType.POPULAR);
            isPopularMonthSelected = (viewType == RankingFragment.ViewType.POPULAR_MONTH);
            if ((dirtyFlags & 0x24L) != 0L) {
                dirtyFlags |= (isLiveSelected ? 8192L : 4096L);
            }
            if ((dirtyFlags & 0x24L) != 0L) {
                dirtyFlags |= (isPopularSelected ? 8388608L : 4194304L);
            }
            if ((dirtyFlags & 0x24L) != 0L) {
                dirtyFlags |= (isPopularMonthSelected ? 524288L : 262144L);
            }
            rightPanelVisibility = (isLiveSelected ? 8 : 0);
            emptyGroupVisibility = (isPopularSelected ? 0 : 8);
            int updater_content_res;
            if (isPopularMonthSelected) {
                updater_content_res = R.string.str_ranking_update_content2;
            } else {
                updater_content_res = R.string.str_ranking_update_content;
            }
            updater_content = this.updateMessageView.getResources().getString(updater_content_res);
        } else {
            rightPanelVisibility = 0;
            emptyGroupVisibility = 0;
            updater_content = null;
        }
        // Example: ERROR leaves leftPanel and loadingTextView GONE and emptyTextView VISIBLE;
        // EMPTY shows loadingTextView instead; LOADING shows only leftPanel.
        if ((dirtyFlags & 0x28L) != 0L) {
            isLoading = (loadingType == RankingFragment.LoadingType.LOADING);
            isError = (loadingType == RankingFragment.LoadingType.ERROR);
            isEmpty = (loadingType == RankingFragment.LoadingType.EMPTY);
            if ((dirtyFlags & 0x28L) != 0L) {
                dirtyFlags |= (isLoading ? 131072L : 65536L);
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                dirtyFlags |= (isError ? 32768L : 16384L);
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                dirtyFlags |= (isEmpty ? 2097280L : 1048640L);
            }
            leftPanelVisibility = (isLoading ? 0 : 8);
            loadingTextvisibility = (isEmpty ? 0 : 8);
            emptyTextvisibility = (isError ? 0 : 8);
        } else {
            isError = false;
            isEmpty = false;
            leftPanelVisibility = 0;
            loadingTextvisibility = 0;
            emptyTextvisibility = 0;
        }
        // Each flag matches one distinct order constant, so at most one is true; a null order
        // leaves all three false.
        if ((dirtyFlags & 0x30L) != 0L) {
            isRecomSelected = (liveOrderBy == RankingFragment.LiveOrderBy.RECOM);
            isWatchSelected = (liveOrderBy == RankingFragment.LiveOrderBy.WATCH);
            isPopularSelected2 = (liveOrderBy == RankingFragment.LiveOrderBy.POPULAR);
            if ((dirtyFlags & 0x30L) != 0L) {
                dirtyFlags |= (isRecomSelected ? 2048L : 1024L);
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                dirtyFlags |= (isWatchSelected ? 134217728L : 67108864L);
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                dirtyFlags |= (isPopularSelected2 ? 33554432L : 16777216L);
            }
        } else {
            isRecomSelected = false;
            isWatchSelected = false;
            isPopularSelected2 = false;
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            // The swipe layout is VISIBLE for EMPTY and ERROR and GONE for LOADING, null or any
            // other value.
            final boolean showSwipeRefresh = isEmpty || isError;
            if ((dirtyFlags & 0x28L) != 0L) {
                dirtyFlags |= (showSwipeRefresh ? 512L : 256L);
            }
            swipeRefreshVisibility = (showSwipeRefresh ? 0 : 8);
        } else {
            swipeRefreshVisibility = 0;
        }
        // The title changes with the keyword or a full refresh.
        if ((dirtyFlags & 0x22L) != 0L) {
            TextBindingAdapter.setText(this.titleText, keyword);
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            // Both swipe layouts share one refresh listener, and all three order texts share one
            // click listener that passes the clicked view on to onViewReady.
            this.refreshLayout.setOnRefreshListener(refreshListener);
            BindingAdapters.setThrottledClickListener(this.firstText, rankingClickListener, null);
            BindingAdapters.setThrottledClickListener(this.secondText, rankingClickListener, null);
            BindingAdapters.setThrottledClickListener(this.thirdText, rankingClickListener, null);
            this.swipeRefresh.setOnRefreshListener(refreshListener);
            BindingAdapters.setThrottledClickListener(this.fabButton, reloadClickListener, null);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // Mask 0x20 is set only by invalidateAll, so the divider call runs on the first pass
            // and on each later full refresh, never on ordinary changes.
            BindingAdapters.addDividerDecoration(this.rankingList, 0.0f, 8.0f, false, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            this.leftPanel.setVisibility(leftPanelVisibility);
            this.loadingTextView.setVisibility(loadingTextvisibility);
            this.emptyTextView.setVisibility(emptyTextvisibility);
            this.swipeRefresh.setVisibility(swipeRefreshVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            TextBindingAdapter.setText(this.updateMessageView, updater_content);
            this.rightPanel.setVisibility(rightPanelVisibility);
            this.emptyGroup.setVisibility(emptyGroupVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            // The text for the selected order gets 1 as the second setFont argument and the other
            // two get 0; firstText follows POPULAR, secondText RECOM and thirdText WATCH.
            BindingAdapters.setFont(this.firstText, isPopularSelected2 ? 1 : 0, 0);
            BindingAdapters.setFont(this.secondText, isRecomSelected ? 1 : 0, 0);
            BindingAdapters.setFont(this.thirdText, isWatchSelected ? 1 : 0, 0);
        }
    }//end method

    /**
     * Reported as BR.viewType; bit 0x4 drives the panel group and the update-text group.
     */
    @Override
    public final void setViewType(@Nullable final RankingFragment.ViewType ViewType) {
        this.viewType = ViewType;
        synchronized (this) {
            this.dirtyFlags |= 0x4;
        }
        this.notifyPropertyChanged(BR.viewType);
        super.requestRebind();
    }//end method

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings consumes the pending bits.
            return this.dirtyFlags != 0L;
        }
    }//end method

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning drops other pending bits, but 0x20 is inside every mask, so everything is
            // recomputed.
            this.dirtyFlags = 0x20L;
        }
        this.requestRebind();
    }//end method

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable objects are registered, so field changes are never treated as handled.
        return false;
    }//end method

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        // BR.updateTimeText routes to setKeyword and BR.orderByType to setLiveOrderBy; a value of
        // the wrong type fails its cast.
        if (BR.presenter == variableId) {
            this.setRankingBindable((ViewEventListener) variable);
        } else if (BR.updateTimeText == variableId) {
            this.setKeyword((String) variable);
        } else if (BR.viewType == variableId) {
            this.setViewType((RankingFragment.ViewType) variable);
        } else if (BR.loadingType == variableId) {
            this.setLoadingType((RankingFragment.LoadingType) variable);
        } else if (BR.orderByType == variableId) {
            this.setLiveOrderBy((RankingFragment.LiveOrderBy) variable);
        } else {
            handled = false;
        }
        return handled;
    }//end method

    public static final class RankingClickListener implements View.OnClickListener {
        public ViewEventListener handler;

        public RankingClickListener() {
        }

        @Override
        public final void onClick(final View view) {
            // Shared by firstText, secondText and thirdText, so the clicked view is passed through
            // to the handler.
            this.handler.onViewReady(view);
        }//end method
    }//end class

    public static final class RankingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        public ViewEventListener handler;

        public RankingRefreshListener() {
        }

        @Override
        public final void onRefresh() {
            // Used by both refreshLayout and swipeRefresh.
            this.handler.onRefresh();
        }//end method
    }//end class

    public static final class RankingReloadListener implements View.OnClickListener {
        public ViewEventListener handler;

        public RankingReloadListener() {
        }

        @Override
        public final void onClick(final View view) {
            // Bound only to fabButton, where a click calls onRetry on the handler.
            this.handler.onRetry();
        }//end method
    }//end class
}
