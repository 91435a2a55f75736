/*
 * Abstract binding base for a search-results screen. It keeps a result list, two swipe-to-refresh
 * layouts, count, hint and title texts and a floating top button. It also has public fields for a
 * search listener, loading type, keyword and count, which abstract setters in a subclass assign.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kr.co.dalnoria.player.view.fragments.search.SearchBJFragment;
import kr.co.dalnoria.player.view.fragments.search.SearchChildListener;

public abstract class SearchBjBinding extends ViewDataBinding {
  public SearchChildListener mSearchViewModel;
  public SearchBJFragment.LoadingType mLoadingType;
  public String mKeyword;
  /**
   * Primitive, so it reads 0 until assigned.
   */
  public int mCount;
  public final TextView countText;
  public final RecyclerView resultList;
  public final SwipeRefreshLayout refreshLayout;
  public final SwipeRefreshLayout secondRefreshLayout;
  public final TextView hintText;
  public final ConstraintLayout rootLayout;
  public final FloatingActionButton topButton;
  public final TextView titleText;

  /**
   * Parameters are positional; the two SwipeRefreshLayouts and three TextViews could be swapped
   * without a compile error.
   */
  public SearchBjBinding(Object bindingComponent, View root, TextView countText, RecyclerView resultList,
      SwipeRefreshLayout refreshLayout, SwipeRefreshLayout secondRefreshLayout, TextView hintText,
      ConstraintLayout rootLayout, FloatingActionButton topButton, TextView titleText) {
    // The 0 means no Observable fields are tracked.
    super(bindingComponent, root, 0);
    this.countText = countText;
    this.resultList = resultList;
    this.refreshLayout = refreshLayout;
    this.secondRefreshLayout = secondRefreshLayout;
    this.hintText = hintText;
    this.rootLayout = rootLayout;
    this.topButton = topButton;
    this.titleText = titleText;
  }
  /**
   * The m-fields are public, so writing one directly skips the subclass setter.
   */
  public abstract void setLoadingType(SearchBJFragment.LoadingType loadingType);

  public abstract void setSearchViewModel(SearchChildListener searchViewModel);

  public abstract void setKeyword(String keyword);

  public abstract void setCount(int count);
}
