/*
 * Abstract data-binding base for a live search results screen. It references empty-state and
 * result-count texts, a result RecyclerView, two SwipeRefreshLayouts, a top channel row, a
 * floating up button and one more text view. Its bound variables are a page index, a keyword, a
 * loading type and the owning SearchLiveFragment, each set through an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kr.co.dalnoria.player.view.fragments.search.SearchLiveFragment;

public abstract class SearchLiveBinding extends ViewDataBinding {
  public final TextView emptyText;

  public final RecyclerView resultList;

  public final SwipeRefreshLayout refreshLayout;

  public final SwipeRefreshLayout refreshLoading;

  public final TextView searchResultCount;

  public final LinearLayout topChannelWrap;

  public final FloatingActionButton upBtn;

  public final TextView vvv1;

  /**
   * mPageIndex starts at 0 as a primitive int, while mKeyword, mLoadingType and mFragment start as
   * null. All four are public and can be assigned without their setters.
   */
  public int mPageIndex;

  public String mKeyword;

  public SearchLiveFragment.LoadingType mLoadingType;

  public SearchLiveFragment mFragment;

  public SearchLiveBinding(Object _bindingComponent, View _root,
      TextView emptyText, RecyclerView resultList, SwipeRefreshLayout refreshLayout,
      SwipeRefreshLayout refreshLoading, TextView searchResultCount, LinearLayout topChannelWrap,
      FloatingActionButton upBtn, TextView vvv1) {
    // Passes 0 observed-object slots, unlike the other bindings here, so ViewDataBinding tracks no
    // variable of this binding for change notifications.
    super(_bindingComponent, _root, 0);
    this.emptyText = emptyText;
    this.resultList = resultList;
    this.refreshLayout = refreshLayout;
    this.refreshLoading = refreshLoading;
    this.searchResultCount = searchResultCount;
    this.topChannelWrap = topChannelWrap;
    this.upBtn = upBtn;
    this.vvv1 = vvv1;
  }

  public abstract void setPageIndex(int pageIndex);

  public abstract void setKeyword(String keyword);

  public abstract void setLoadingType(SearchLiveFragment.LoadingType loadingType);

  public abstract void setFragment(SearchLiveFragment fragment);
}
