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

/** Binds fragment_search_live to SearchLiveBinding: finds its views by tag and keeps the variables the screen sets. */
public final class FragmentSearchLiveBinding extends SearchLiveBinding {
  public long mDirtyFlags = -1L;

  public FragmentSearchLiveBinding(DataBindingComponent bindingComponent, View root) {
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
