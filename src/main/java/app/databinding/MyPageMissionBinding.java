/*
 * Declares the base binding for a mission list screen. The constructor stores six views as public
 * final fields, including two separate SwipeRefreshLayouts and a floating button. A
 * MyPageMissionListener and a LoadingType are kept in mViewModel and mLoadingType, which subclass
 * setters fill and the getters return. The superclass is told that no observable fields are
 * tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kr.co.dalnoria.player.view.fragments.myPageMission.MyPageMissionFragment;
import kr.co.dalnoria.player.view.fragments.myPageMission.MyPageMissionListener;

public abstract class MyPageMissionBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView missionList;

  public final LinearLayout footerLayout;

  /**
   * A second refresh layout, separate from refreshLayout; the constructor keeps each one as given.
   */
  public final SwipeRefreshLayout loadingRefreshLayout;

  public final FloatingActionButton floatingButton;

  /**
   * Nothing here initializes it, so it stays null until a setter assigns it.
   */
  public MyPageMissionListener mViewModel;

  public MyPageMissionFragment.LoadingType mLoadingType;

  public MyPageMissionBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, SwipeRefreshLayout refreshLayout, RecyclerView missionList,
      LinearLayout footerLayout, SwipeRefreshLayout loadingRefreshLayout,
      FloatingActionButton floatingButton) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.missionList = missionList;
    this.footerLayout = footerLayout;
    this.loadingRefreshLayout = loadingRefreshLayout;
    this.floatingButton = floatingButton;
  }

  public abstract void setViewModel(MyPageMissionListener viewModel);

  public abstract void setLoadingType(MyPageMissionFragment.LoadingType loadingType);

  public MyPageMissionListener getViewModel() { return mViewModel; }

  public MyPageMissionFragment.LoadingType getLoadingType() { return mLoadingType; }
}
