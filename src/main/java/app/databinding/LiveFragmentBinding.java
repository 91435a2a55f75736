/*
 * Abstract binding base for a live list screen. It keeps a swipe-to-refresh list with a header,
 * empty-state texts and a floating top button. It also has public fields for the view model, view
 * type, loading type, enabled state and refreshing flag, which abstract setters in a subclass
 * assign.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kr.co.dalnoria.player.http.model.base.ENUMYN;
import kr.co.dalnoria.player.view.fragments.main.LiveFragment;
import kr.co.dalnoria.player.view.fragments.main.LiveViewModel;

public abstract class LiveFragmentBinding extends ViewDataBinding {
  public LiveViewModel mLiveViewModel;
  public LiveFragment.ViewType mViewType;
  public LiveFragment.LoadingType mLoadingType;
  public ENUMYN mEnabledState;
  /**
   * Primitive, so it reads false until assigned.
   */
  public boolean mRefreshing;
  public final TextView countText;
  public final SwipeRefreshLayout refreshLayout;
  public final RecyclerView liveList;
  public final LinearLayout emptyLayout;
  public final TextView emptyText;
  public final TextView hintText;
  /**
   * rootLayout is also a SwipeRefreshLayout, the same type as refreshLayout.
   */
  public final SwipeRefreshLayout rootLayout;
  public final LinearLayout headerLayout;
  public final FloatingActionButton topButton;
  public final TextView titleText;

  /**
   * Parameters are positional; the two SwipeRefreshLayouts and the four TextViews could be swapped
   * without a compile error.
   */
  public LiveFragmentBinding(Object bindingComponent, View root, TextView countText,
      SwipeRefreshLayout refreshLayout, RecyclerView liveList, LinearLayout emptyLayout, TextView emptyText,
      TextView hintText, SwipeRefreshLayout rootLayout, LinearLayout headerLayout, FloatingActionButton topButton,
      TextView titleText) {
    super(bindingComponent, root, 0);
    this.countText = countText;
    this.refreshLayout = refreshLayout;
    this.liveList = liveList;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.hintText = hintText;
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.topButton = topButton;
    this.titleText = titleText;
  }
  /**
   * The m-fields are public, so writing one directly skips the subclass setter entirely.
   */
  public abstract void setEnabledState(ENUMYN enabledState);

  public abstract void setLoadingType(LiveFragment.LoadingType loadingType);

  public abstract void setLiveViewModel(LiveViewModel liveViewModel);

  public abstract void setRefreshing(boolean refreshing);

  public abstract void setViewType(LiveFragment.ViewType viewType);
}
