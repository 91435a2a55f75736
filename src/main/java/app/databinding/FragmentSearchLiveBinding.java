/*
 * Android data binding for the live search results. Its setters store the page index, keyword,
 * loading type and fragment, each ORing its bit and requesting a rebind. executeBindings clears
 * the bits without reading them and redraws from every stored value. loadingType and fragment can
 * also be set by id, and both notify their property observers.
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
import androidx.databinding.DataBindingComponent;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

/** Binds fragment_search_live to SearchLiveBinding: finds its views by tag and keeps the variables the screen sets. */
public final class FragmentSearchLiveBinding extends SearchLiveBinding {
  /**
   * Bits: 0x1 pageIndex, 0x2 keyword, 0x4 loadingType, 0x8 fragment, 0x10 full bind.
   */
  public long mDirtyFlags = -1L;

  public FragmentSearchLiveBinding(DataBindingComponent bindingComponent, View root) {
    // Nine tag-indexed slots; the base receives slots 1 to 8, while slot 0, the root, only has its
    // tag cleared.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
  }

  private FragmentSearchLiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[3], (SwipeRefreshLayout) bindings[4], (TextView) bindings[5], (LinearLayout) bindings[6], (FloatingActionButton) bindings[7], (TextView) bindings[8]);
    ((View) bindings[0]).setTag(null);
    for (int i = 1; i < bindings.length; i++) ((View) bindings[i]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value works here, since executeBindings checks no bit; 0x10 is simply the
      // full-bind bit.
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
      // Only loadingType and fragment are handled by id; pageIndex and keyword need their setters.
      setLoadingType((SearchLiveFragment.LoadingType) variable);
    }
    else if (BR.fragment == variableId) {
      setFragment((SearchLiveFragment) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setPageIndex(int pageIndex) {
    this.mPageIndex = pageIndex;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setKeyword(String keyword) {
    this.mKeyword = keyword;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setLoadingType(SearchLiveFragment.LoadingType loadingType) {
    this.mLoadingType = loadingType;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.loadingType);
    super.requestRebind();
  }

  @Override
  public void setFragment(SearchLiveFragment fragment) {
    this.mFragment = fragment;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this never marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // The heading and count of the search, and in place of the list a text when it found nothing.
    android.content.res.Resources res = getRoot().getResources();
    // Heading and count stay blank unless the keyword is non-empty.
    boolean searched = mKeyword != null && !mKeyword.isEmpty();
    // EMPTY, ERROR and BLOCK_ERROR put refreshLoading in place of the list's refresh layout; null
    // or any other type shows the list.
    boolean none = mLoadingType == SearchLiveFragment.LoadingType.EMPTY || mLoadingType == SearchLiveFragment.LoadingType.ERROR
        || mLoadingType == SearchLiveFragment.LoadingType.BLOCK_ERROR;
    vvv1.setText(searched ? res.getString(R.string.str_search_text, mKeyword) : "");
    // The count line shows the page index; for example, pageIndex 2 gives "2" followed by the
    // str_each_count2 text.
    searchResultCount.setText(searched ? mPageIndex + res.getString(R.string.str_each_count2) : "");
    // Only ERROR picks the load-error string; all other types, EMPTY and BLOCK_ERROR included,
    // pick the empty-search string.
    emptyText.setText(mLoadingType == SearchLiveFragment.LoadingType.ERROR ? R.string.str_load_state_error : R.string.str_search_empty);
    refreshLoading.setVisibility(none ? View.VISIBLE : View.GONE);
    refreshLayout.setVisibility(none ? View.GONE : View.VISIBLE);
  }
}
