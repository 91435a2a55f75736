/*
 * Declares the binding base for a screen built around a RecyclerView, two SwipeRefreshLayouts and
 * a FloatingActionButton. Eighteen views come in by constructor position and are kept in final
 * fields. The eleven bindable values sit in public, non-final fields, and each has an abstract
 * setter that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.view.fragments.main.PickFragment;
import kr.co.dalnoria.player.view.fragments.main.PickFragmentActions;

public abstract class PickFragmentBindingBase extends ViewDataBinding  {

    /**
     * These fields are public and mutable, so any code holding the binding can assign them
     * directly. Writing a field directly does not go through the matching abstract setter below.
     */
    public String hintText;
    public String emptyMessage;
    public PickFragment.ViewType viewType;
    /**
     * Primitive, so it starts false. setRefreshing takes a primitive as well, so the refresh state
     * can never be null, unlike the enum and String fields.
     */
    public boolean isRefreshing;
    public UserInfoBindable pickViewModel;
    public PickFragmentActions pickState;
    public PickFragment.LoadingType loadingType;
    public PickFragment.EditType editType;
    public PickFragment.OrderBy orderBy;
    public String searchQuery;
    public String keyword;

    public final TextView titleView;
    public final LinearLayout searchBar;
    public final View divider;
    public final ImageView clearButton;
    public final LinearLayout filterRow;
    public final LinearLayout editButton;
    public final LinearLayout headerLayout;
    /**
     * Two SwipeRefreshLayouts are held, refreshLayout and secondaryRefreshLayout. They are passed
     * eighth and eleventh in the constructor.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyLayout;
    public final SwipeRefreshLayout secondaryRefreshLayout;
    public final LinearLayout loadingLayout;
    public final TextView emptyText;
    public final TextView hintView;
    public final LinearLayout bottomBar;
    public final FloatingActionButton fab;
    public final View overlay;
    public final View footerDivider;

    /**
     * Views are matched purely by position. The parameter order equals the field declaration
     * order, so a subclass must pass views in that same sequence.
     */
    public PickFragmentBindingBase(Object bindingComponent, View root,TextView titleView, LinearLayout searchBar, View divider, ImageView clearButton, LinearLayout filterRow, LinearLayout editButton, LinearLayout headerLayout, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, LinearLayout emptyLayout, SwipeRefreshLayout secondaryRefreshLayout, LinearLayout loadingLayout, TextView emptyText, TextView hintView, LinearLayout bottomBar, FloatingActionButton fab, View overlay, View footerDivider) {
        // Two observable-field tracking slots are reserved in ViewDataBinding for this binding.
        super(bindingComponent, root, 2);


this.titleView = titleView;
this.searchBar = searchBar;
this.divider = divider;
this.clearButton = clearButton;
this.filterRow = filterRow;
this.editButton = editButton;
this.headerLayout = headerLayout;
this.refreshLayout = refreshLayout;
this.recyclerView = recyclerView;
this.emptyLayout = emptyLayout;
this.secondaryRefreshLayout = secondaryRefreshLayout;
this.loadingLayout = loadingLayout;
this.emptyText = emptyText;
this.hintView = hintView;
this.bottomBar = bottomBar;
this.fab = fab;
this.overlay = overlay;
this.footerDivider = footerDivider;
    }
    public abstract void setEditType(@Nullable PickFragment.EditType EditType);
    public abstract void setHintText(@Nullable String HintText);
    public abstract void setViewType(@Nullable PickFragment.ViewType ViewType);
    public abstract void setRefreshing(boolean refreshing);
    public abstract void setEmptyMessage(@Nullable String EmptyMessage);
    public abstract void setPickViewModel(@Nullable UserInfoBindable PickViewModel);
    public abstract void setPickState(@Nullable PickFragmentActions PickState);
    public abstract void setLoadingType(@Nullable PickFragment.LoadingType LoadingType);
    public abstract void setOrderBy(@Nullable PickFragment.OrderBy OrderBy);
    public abstract void setSearchQuery(@Nullable String SearchQuery);
    public abstract void setKeyword(@Nullable String Keyword);

}
