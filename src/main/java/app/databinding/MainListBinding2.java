package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.http.model.base.ENUMYN;
import kr.co.dalnoria.player.view.fragments.main.MainHomeFragment;

/**
 * Abstract binding for the main list screen. The paging fields are primitives and read 0 or false
 * until their setters run.
 */
public abstract class MainListBinding2 extends ViewDataBinding {
    public ENUMYN listType;
    public boolean isLoading;
    /**
     * pageIndex, pageSize and pageCount are all int, so mixing them up compiles without error.
     */
    public int pageIndex;
    public int pageSize;
    public boolean isVisible;
    public MainHomeFragment mainFragment;
    public int pageCount;
    public boolean isRefreshing;
    public UserInfoBindable mainBindable;
    public boolean isEmpty;
    public final ConstraintLayout rootLayout;
    public final RecyclerView firstList;
    public final LinearLayout tabPanel;
    public final ImageView tipIcon;
    public final LinearLayout menuPanel;
    public final RecyclerView reloadList;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout headerLayout;
    public final RecyclerView gridList;
    public final RecyclerView secondList;
    public final LinearLayout loadingPanel;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView thirdList;
    public final RecyclerView topList;
    public final LinearLayout tipPanel;
    public final LinearLayout bannerPanel;
    public final ConstraintLayout filterLayout;
    public final ConstraintLayout emptyLayout;
    public final LinearLayout retryPanel;
    public final LinearLayout toolbarPanel;
    public final ConstraintLayout contentLayout;
    public final LinearLayout sortPanel;
    public final ConstraintLayout refreshLayout;
    public final RecyclerView bottomList;
    public final LinearLayout statusPanel;

    /**
     * Views arrive in layout order, which differs from field order. There are eight RecyclerViews
     * and several ConstraintLayouts and LinearLayouts of the same type, so a swapped argument
     * still compiles.
     */
    public MainListBinding2(Object bindingComponent, View root, ConstraintLayout argRootLayout, RecyclerView argFirstList, ConstraintLayout argBottomLayout, ConstraintLayout argFooterLayout, ConstraintLayout argHeaderLayout, LinearLayout argTabPanel, RecyclerView argReloadList, RecyclerView argGridList, RecyclerView argSecondList, ConstraintLayout argFilterLayout, LinearLayout argMenuPanel, RecyclerView argThirdList, LinearLayout argLoadingPanel, ConstraintLayout argEmptyLayout, LinearLayout argTipPanel, LinearLayout argBannerPanel, RecyclerView argTopList, ConstraintLayout argContentLayout, ConstraintLayout argRefreshLayout, LinearLayout argRetryPanel, RecyclerView argBottomList, LinearLayout argToolbarPanel, LinearLayout argSortPanel, SwipeRefreshLayout argSwipeRefresh, LinearLayout argStatusPanel, ImageView argTipIcon) {
        // One observable field is tracked for change callbacks.
        super(bindingComponent, root, 1);
        this.rootLayout = argRootLayout;
        this.firstList = argFirstList;
        this.tabPanel = argTabPanel;
        this.tipIcon = argTipIcon;
        this.menuPanel = argMenuPanel;
        this.reloadList = argReloadList;
        this.bottomLayout = argBottomLayout;
        this.footerLayout = argFooterLayout;
        this.headerLayout = argHeaderLayout;
        this.gridList = argGridList;
        this.secondList = argSecondList;
        this.loadingPanel = argLoadingPanel;
        this.swipeRefresh = argSwipeRefresh;
        this.thirdList = argThirdList;
        this.topList = argTopList;
        this.tipPanel = argTipPanel;
        this.bannerPanel = argBannerPanel;
        this.filterLayout = argFilterLayout;
        this.emptyLayout = argEmptyLayout;
        this.retryPanel = argRetryPanel;
        this.toolbarPanel = argToolbarPanel;
        this.contentLayout = argContentLayout;
        this.sortPanel = argSortPanel;
        this.refreshLayout = argRefreshLayout;
        this.bottomList = argBottomList;
        this.statusPanel = argStatusPanel;
    }
    public abstract void setListType(ENUMYN listType);
    public abstract void setIsLoading(boolean isLoading);
    public abstract void setPageIndex(int pageIndex);
    public abstract void setIsVisible(boolean isVisible);
    public abstract void setMainFragment(MainHomeFragment mainFragment);
    public abstract void setPageCount(int pageCount);
    public abstract void setIsRefreshing(boolean isRefreshing);
    public abstract void setMainBindable(UserInfoBindable mainBindable);
    public abstract void setPageSize(int pageSize);
    public abstract void setIsEmpty(boolean isEmpty);
}
