/*
 * Android data binding for the message-block screen. The constructor maps 12 tagged views into the
 * base binding, clears their tags and schedules a first full bind. Each setter stores its value,
 * ORs its own bit into mDirtyFlags under the lock and requests a rebind. executeBindings takes and
 * clears those bits and redraws only the views whose mask they hit. loadingType, count and title
 * can also be set by id through setVariable, and only those three notify property observers.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.view.fragments.message.MessageBlockActions;
import kr.co.dalnoria.player.view.fragments.message.MessageBlockFragment;
import androidx.databinding.DataBindingComponent;
import kr.co.dalnoria.player.BR;

/** Binds fragment_block_message to MessageBlockBinding: finds its views by tag and keeps the variables the screen sets. */
public final class FragmentBlockMessageBinding extends MessageBlockBinding {
  /**
   * One bit per variable: 0x1 bindable, 0x2 refreshing, 0x4 loadingType, 0x8 keyword, 0x10
   * emptyText, 0x20 viewModel, 0x40 count, 0x80 title, 0x200 vm; 0x100 is the full-bind bit.
   * Starting at -1 sets every bit before the first bind.
   */
  public long mDirtyFlags = -1L;

  public FragmentBlockMessageBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns a 12-slot array indexed by the views' binding tags; slot 0 is the root
    // ConstraintLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, null));
  }

  private FragmentBlockMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the base constructor's parameter order, which puts the root (slot 0)
    // ninth, after slots 1 to 8.
    super(bindingComponent, root, (TextView) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3], (SwipeRefreshLayout) bindings[4], (RecyclerView) bindings[5], (LinearLayout) bindings[6], (SwipeRefreshLayout) bindings[7], (TextView) bindings[8], (ConstraintLayout) bindings[0], (LinearLayout) bindings[9], (FloatingActionButton) bindings[10], (TextView) bindings[11]);
    ((View) bindings[0]).setTag(null);
    for (int i = 1; i < bindings.length; i++) ((View) bindings[i]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags with 0x100, a bit that every mask in executeBindings contains (0x120,
      // 0x140, 0x180), so all three blocks run.
      mDirtyFlags = 0x100L;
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
    // Only these three ids are handled; an unknown id returns false so the caller knows this
    // layout has no such variable.
    if (BR.loadingType == variableId) {
      setLoadingType((MessageBlockFragment.LoadingType) variable);
    }
    else if (BR.count == variableId) {
      setCount((String) variable);
    }
    else if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setBindable(UserInfoBindable bindable) {
    this.bindable = bindable;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setRefreshing(boolean refreshing) {
    this.refreshing = refreshing;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setLoadingType(MessageBlockFragment.LoadingType loadingType) {
    this.loadingType = loadingType;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.loadingType);
    super.requestRebind();
  }

  @Override
  public void setKeyword(String keyword) {
    this.keyword = keyword;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Override
  public void setEmptyText(String emptyText) {
    this.emptyText = emptyText;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    super.requestRebind();
  }

  @Override
  public void setViewModel(MessageBlockActions viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    super.requestRebind();
  }

  @Override
  public void setCount(String count) {
    this.count = count;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.count);
    super.requestRebind();
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setVm(int vm) {
    this.vm = vm;
    synchronized (this) {
      // vm takes 0x200 because 0x100 is the full-bind bit.
      mDirtyFlags |= 0x200L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered here, so no field change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshots and clears under the lock, so a setter that runs during the bind sets bits for
      // the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The footer selects or clears every row, the bottom bar unblocks the selection, the button
    // scrolls to the top and a pull reloads.
    MessageBlockActions actions = viewModel;
    // 0x120 means viewModel (0x20) changed or a full bind. A null viewModel removes all five
    // listeners. The local keeps the lambdas on the viewModel of this pass.
    if ((dirtyFlags & 0x120L) != 0L) {
      footerLayout.setOnClickListener(actions == null ? null : v -> actions.onBlockAllFailed());
      bottomLayout.setOnClickListener(actions == null ? null : v -> actions.onSelectionCleared());
      fab.setOnClickListener(actions == null ? null : v -> actions.onRefresh());
      // Both refresh layouts share a method reference bound to this pass's viewModel.
      refreshLayout.setOnRefreshListener(actions == null ? null : actions::onBlockAllDone);
      listRefreshLayout.setOnRefreshListener(actions == null ? null : actions::onBlockAllDone);
    }
    // 0x140 means count (0x40) changed or a full bind.
    if ((dirtyFlags & 0x140L) != 0L) countView.setText(count);
    // The title holds the selected count: the unblock bar shows only while a row is selected.
    if ((dirtyFlags & 0x180L) != 0L) bottomLayout.setVisibility("0".equals(title) ? View.GONE : View.VISIBLE);
  }
}
