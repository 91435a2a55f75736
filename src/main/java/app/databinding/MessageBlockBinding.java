/*
 * Abstract binding for a message block screen. It holds the layout's views, including two
 * swipe-refresh layouts, a list, a floating action button and empty, header and count labels, plus
 * the state a subclass binds to them. Each abstract setter is left to the generated subclass. The
 * matching getters return the protected fields, which keep Java defaults (null, false, 0) until
 * that subclass stores into them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.view.fragments.message.MessageBlockActions;
import kr.co.dalnoria.player.view.fragments.message.MessageBlockFragment;

public abstract class MessageBlockBinding extends ViewDataBinding  {
    public final TextView emptyView;
    public final TextView headerView;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final SwipeRefreshLayout listRefreshLayout;
    public final FloatingActionButton fab;
    public final LinearLayout footerLayout;
    public final LinearLayout bottomLayout;
    public final TextView countView;
    public final LinearLayout emptyLayout;
    public final TextView toolbarTitle;

    protected UserInfoBindable bindable;
    protected MessageBlockActions viewModel;

    protected boolean refreshing;
    protected String emptyText;
    protected MessageBlockFragment.LoadingType loadingType;
    protected String keyword;
    protected String title;
    protected String count;
    /** The block list's page index, from the view model. */
    protected int vm;

    /**
     * Views must be passed in this exact order, which differs from the field declarations; for
     * example, emptyLayout comes second and toolbarTitle last. Adding a view means changing this
     * signature and the subclass call together.
     */
    public MessageBlockBinding(Object bindingComponent, View root, TextView emptyView, LinearLayout emptyLayout, TextView countView, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, LinearLayout footerLayout, SwipeRefreshLayout listRefreshLayout, TextView headerView, ConstraintLayout rootLayout, LinearLayout bottomLayout, FloatingActionButton fab, TextView toolbarTitle) {
        // One local observable-field slot is reserved for change tracking.
        super(bindingComponent, root, 1);
        this.emptyView = emptyView;
        this.emptyLayout = emptyLayout;
        this.countView = countView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.listRefreshLayout = listRefreshLayout;
        this.headerView = headerView;
        this.rootLayout = rootLayout;
        this.bottomLayout = bottomLayout;
        this.fab = fab;
        this.toolbarTitle = toolbarTitle;
    }

    public abstract void setBindable(UserInfoBindable bindable);
    public abstract void setRefreshing(boolean refreshing);
    public abstract void setLoadingType(MessageBlockFragment.LoadingType loadingType);
    public abstract void setKeyword(String keyword);
    public abstract void setEmptyText(String emptyText);
    public abstract void setViewModel(MessageBlockActions viewModel);
    public abstract void setCount(String count);
    public abstract void setTitle(String title);
    public abstract void setVm(int vm);
    /**
     * Getters return the fields as stored and never trigger a rebind.
     */
    public UserInfoBindable getBindable() { return bindable; }
    public MessageBlockActions getViewModel() { return viewModel; }
    public boolean getRefreshing() { return refreshing; }
    public MessageBlockFragment.LoadingType getLoadingType() { return loadingType; }
    public String getKeyword() { return keyword; }
    public String getEmptyText() { return emptyText; }
    public String getTitle() { return title; }
    public String getCount() { return count; }
    /**
     * Returns vm, which is 0 until the subclass's setVm stores a value.
     */
    public int getVm() { return vm; }
}
