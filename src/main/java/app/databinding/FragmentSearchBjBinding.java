/*
 * Android data binding for the BJ search results. Setters store the loading type, view model,
 * keyword and count, and each sets a bit. executeBindings ignores which bit was set: it clears the
 * flags and redraws the heading, count, hint and choice of refresh layout from all stored values
 * on every pass. Only loadingType and count can be set by id.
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
import androidx.databinding.DataBindingComponent;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

/** Binds fragment_search_bj to SearchBjBinding: finds its views by tag and keeps the variables the screen sets. */
public final class FragmentSearchBjBinding extends SearchBjBinding {
  /**
   * Bits: 0x1 loadingType, 0x2 searchViewModel, 0x4 keyword, 0x8 count, 0x10 full bind; the value
   * is -1 until the constructor's invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public FragmentSearchBjBinding(DataBindingComponent bindingComponent, View root) {
    // Eight tag-indexed slots; slot 0, the root ConstraintLayout, is passed to the base sixth.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
  }

  private FragmentSearchBjBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[3], (SwipeRefreshLayout) bindings[4], (TextView) bindings[5], (ConstraintLayout) bindings[0], (FloatingActionButton) bindings[6], (TextView) bindings[7]);
    ((View) bindings[0]).setTag(null);
    for (int i = 1; i < bindings.length; i++) ((View) bindings[i]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.loadingType == variableId) {
      setLoadingType((SearchBJFragment.LoadingType) variable);
    }
    else if (BR.count == variableId) {
      // The Integer is unboxed into setCount(int), so a null count throws NullPointerException.
      setCount((Integer) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setLoadingType(SearchBJFragment.LoadingType loadingType) {
    this.mLoadingType = loadingType;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.loadingType);
    super.requestRebind();
  }

  @Override
  public void setSearchViewModel(SearchChildListener searchViewModel) {
    this.mSearchViewModel = searchViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setKeyword(String keyword) {
    this.mKeyword = keyword;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setCount(int count) {
    this.mCount = count;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.count);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed here, so field changes never mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // The heading and count of the search, and in place of the list a text when it found nothing.
    android.content.res.Resources res = getRoot().getResources();
    // A null or empty keyword blanks both heading and count. For example, keyword "abc" with count
    // 3 gives the str_search_text heading formatted with "abc", and "3" followed by the
    // str_each_count2 text.
    boolean searched = mKeyword != null && !mKeyword.isEmpty();
    // EMPTY, ERROR and BLOCK_ERROR show the second refresh layout instead of the list; any other
    // type, null included, shows the list.
    boolean none = mLoadingType == SearchBJFragment.LoadingType.EMPTY || mLoadingType == SearchBJFragment.LoadingType.ERROR
        || mLoadingType == SearchBJFragment.LoadingType.BLOCK_ERROR;
    titleText.setText(searched ? res.getString(R.string.str_search_text, mKeyword) : "");
    countText.setText(searched ? mCount + res.getString(R.string.str_each_count2) : "");
    // Only ERROR gets the load-error text; EMPTY, BLOCK_ERROR and every other type get the
    // empty-search text.
    hintText.setText(mLoadingType == SearchBJFragment.LoadingType.ERROR ? R.string.str_load_state_error : R.string.str_search_empty);
    secondRefreshLayout.setVisibility(none ? View.VISIBLE : View.GONE);
    refreshLayout.setVisibility(none ? View.GONE : View.VISIBLE);
  }
}
