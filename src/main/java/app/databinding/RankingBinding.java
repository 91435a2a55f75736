/*
 * Declares the abstract binding for the ranking screen: a list, two swipe-refresh containers, a
 * floating button, an empty-state group, panels and texts. All of these arrive ready-made in the
 * constructor and are stored as final fields. The bound variables (view type, loading type,
 * keyword, event listener and live order) are public fields with abstract setters. Assigning a
 * field directly therefore bypasses the subclass's setter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kr.co.dalnoria.player.view.fragments.main.RankingFragment;
import kr.co.dalnoria.player.view.fragments.main.ViewEventListener;

public abstract class RankingBinding extends ViewDataBinding {
    public RankingFragment.ViewType viewType;
    public RankingFragment.LoadingType loadingType;
    public String keyword;
    public ViewEventListener rankingBindable;
    public RankingFragment.LiveOrderBy liveOrderBy;
    public final TextView thirdText;
    public final LinearLayout leftPanel;
    /**
     * refreshLayout and swipeRefresh come from separate parameters and hold separate views, though
     * both are SwipeRefreshLayout.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout rightPanel;
    public final FloatingActionButton fabButton;
    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view it references.
     */
    public final Group emptyGroup;
    public final TextView secondText;
    public final RecyclerView rankingList;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView titleText;
    public final TextView firstText;

    /**
     * Parameter order differs from the assignment order; each parameter is paired with its field
     * by name.
     */
    public RankingBinding(Object bindingComponent, View root, TextView argTitleText, SwipeRefreshLayout argRefreshLayout, RecyclerView argRankingList, LinearLayout argRightPanel, LinearLayout argLeftPanel, Group argEmptyGroup, TextView argFirstText, TextView argThirdText, TextView argSecondText, SwipeRefreshLayout argSwipeRefresh, FloatingActionButton argFabButton) {
        // The 0 reserves no observable local fields for this binding.
        super(bindingComponent, root, 0);
        this.titleText = argTitleText;
        this.thirdText = argThirdText;
        this.refreshLayout = argRefreshLayout;
        this.leftPanel = argLeftPanel;
        this.rightPanel = argRightPanel;
        this.fabButton = argFabButton;
        this.emptyGroup = argEmptyGroup;
        this.firstText = argFirstText;
        this.secondText = argSecondText;
        this.rankingList = argRankingList;
        this.swipeRefresh = argSwipeRefresh;
    }
    public abstract void setViewType(RankingFragment.ViewType viewType);
    public abstract void setLoadingType(RankingFragment.LoadingType loadingType);
    public abstract void setKeyword(String keyword);
    public abstract void setRankingBindable(ViewEventListener rankingBindable);
    public abstract void setLiveOrderBy(RankingFragment.LiveOrderBy liveOrderBy);
}
