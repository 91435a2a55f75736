/*
 * Base class for the search screen's binding, holding the query field, the tab strip and the
 * pager, plus two variables whose setters a concrete binding implements.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kr.co.dalnoria.player.view.fragments.search.SearchActionHandler;

/**
 * Base binding for the search pager: the query field, the tabs and their pager, with the screen's
 * handler and the typed keyword.
 */
public abstract class SearchBinding extends ViewDataBinding {
  /**
   * Public and not final, so code holding the binding can read or write these directly; the
   * getters return the same fields.
   */
  public SearchActionHandler mViewModel;
  public String mKeyword;
  public final EditText queryEt;
  public final TabLayout tabLayout;
  public final ViewPager2 setPager;

  public SearchBinding(Object _bindingComponent, View _root, EditText queryEt, TabLayout tabLayout,
      ViewPager2 setPager) {
    // Zero observed locals: nothing here is watched for field changes.
    super(_bindingComponent, _root, 0);
    this.queryEt = queryEt;
    this.tabLayout = tabLayout;
    this.setPager = setPager;
  }

  @Nullable
  public SearchActionHandler getViewModel() {
    return mViewModel;
  }

  @Nullable
  public String getKeyword() {
    return mKeyword;
  }

  public abstract void setViewModel(@Nullable SearchActionHandler viewModel);

  public abstract void setKeyword(@Nullable String keyword);
}
