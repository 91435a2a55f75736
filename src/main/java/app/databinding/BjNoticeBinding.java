/*
 * Holds the notice board's views and two variables that a generated subclass binds. The
 * constructor receives each view already found in the layout. The subclass implements the setters
 * by storing into the protected fields and scheduling a rebind. The getters return the last value
 * stored, or null before any set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kr.co.dalnoria.player.view.fragments.bjNotice.BJNoticeCallbacks;
import kr.co.dalnoria.player.view.fragments.bjNotice.BJNoticeFragment;

/**
 * The BJ notice board (fragment_bj_notice): the header, the list and its refresh layout, the
 * loading panel, the empty state's refresh layout and the write button.
 */
public abstract class BjNoticeBinding extends ViewDataBinding {
  /**
   * Receives the board's callbacks; null until setViewModel is called.
   */
  protected BJNoticeCallbacks mViewModel;

  /**
   * Null until setLoadingType stores a loading type.
   */
  protected BJNoticeFragment.LoadingType mLoadingType;

  public final ConstraintLayout headerLayout;

  public final SwipeRefreshLayout listRefreshLayout;

  public final RecyclerView recyclerView;

  public final LinearLayout loadingLayout;

  public final ConstraintLayout rootLayout;

  public final SwipeRefreshLayout emptyRefreshLayout;

  public final FloatingActionButton writeButton;

  public BjNoticeBinding(Object _bindingComponent, View _root, ConstraintLayout headerLayout,
      SwipeRefreshLayout listRefreshLayout, RecyclerView recyclerView, LinearLayout loadingLayout,
      ConstraintLayout rootLayout, SwipeRefreshLayout emptyRefreshLayout,
      FloatingActionButton writeButton) {
    // No observable local slots are reserved, so no object reached through these variables is
    // registered for change tracking.
    super(_bindingComponent, _root, 0);
    this.headerLayout = headerLayout;
    this.listRefreshLayout = listRefreshLayout;
    this.recyclerView = recyclerView;
    this.loadingLayout = loadingLayout;
    this.rootLayout = rootLayout;
    this.emptyRefreshLayout = emptyRefreshLayout;
    this.writeButton = writeButton;
  }

  public abstract void setViewModel(@Nullable BJNoticeCallbacks viewModel);

  @Nullable
  public BJNoticeCallbacks getViewModel() {
    return mViewModel;
  }

  /**
   * Null is accepted; getLoadingType then returns null.
   */
  public abstract void setLoadingType(@Nullable BJNoticeFragment.LoadingType loadingType);

  @Nullable
  public BJNoticeFragment.LoadingType getLoadingType() {
    return mLoadingType;
  }
}
