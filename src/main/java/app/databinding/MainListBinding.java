package app.databinding;

import android.view.View;

/**
 * A list screen with main and gift lists, an empty-state group, a loading layout and swipe
 * refresh.
 */
public abstract class MainListBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
    public final android.widget.LinearLayout emptyContainer;
    public final android.widget.ImageView emptyIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout loadingLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.LinearLayout actionContainer;
    public final androidx.constraintlayout.widget.Group emptyGroup;
    public final androidx.recyclerview.widget.RecyclerView giftRecyclerView;
    public final android.widget.ImageView topIcon;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final android.widget.TextView headerText;
    public final android.widget.TextView footerText;
    public final android.widget.TextView infoText;
    public final android.widget.LinearLayout bottomContainer;
    /**
     * A primitive, so it reads 0 until setEmptyState runs.
     */
    public int mEmptyState;
    /**
     * Null until setViewModel runs.
     */
    public kr.co.dalnoria.player.bindable.UserInfoBindable mViewModel;
    public kr.co.dalnoria.player.view.fragments.main.MainFragment mListAdapter;

    public MainListBinding(Object _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.constraintlayout.widget.ConstraintLayout mainLayout
        , android.widget.LinearLayout emptyContainer
        , android.widget.ImageView emptyIcon
        , androidx.constraintlayout.widget.ConstraintLayout loadingLayout
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.LinearLayout actionContainer
        , androidx.constraintlayout.widget.Group emptyGroup
        , androidx.recyclerview.widget.RecyclerView giftRecyclerView
        , android.widget.ImageView topIcon
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , android.widget.TextView headerText
        , android.widget.TextView footerText
        , android.widget.TextView infoText
        , android.widget.LinearLayout bottomContainer
    ) {
        // One observable slot, so a subclass may register only slot 0.
        super(_bindingComponent, _root, 1);
        // The views are stored as given, with no null checks.
        this.recyclerView = recyclerView;
        this.mainLayout = mainLayout;
        this.emptyContainer = emptyContainer;
        this.emptyIcon = emptyIcon;
        this.loadingLayout = loadingLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionContainer = actionContainer;
        this.emptyGroup = emptyGroup;
        this.giftRecyclerView = giftRecyclerView;
        this.topIcon = topIcon;
        this.swipeRefresh = swipeRefresh;
        this.headerText = headerText;
        this.footerText = footerText;
        this.infoText = infoText;
        this.bottomContainer = bottomContainer;
    }
    public abstract void setEmptyState(int EmptyState);
    public abstract void setViewModel(kr.co.dalnoria.player.bindable.UserInfoBindable ViewModel);
    public abstract void setListAdapter(kr.co.dalnoria.player.view.fragments.main.MainFragment ListAdapter);
}
