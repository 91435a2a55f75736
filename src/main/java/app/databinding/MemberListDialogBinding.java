/*
 * Declares the base binding for a member list dialog. It holds the recycler and count text views
 * given to its constructor, plus a view type and a close listener that subclass setters store and
 * the getters read back.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dalnoria.player.view.fragments.watch.CloseButtonListener;
import kr.co.dalnoria.player.view.fragments.watch.MemberListDialogFragment;

public abstract class MemberListDialogBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView countText;

  public MemberListDialogFragment.ViewType mViewType;

  public CloseButtonListener mViewModel;

  public MemberListDialogBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, TextView countText) {
    // The 0 tells ViewDataBinding that no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.countText = countText;
  }

  public abstract void setViewType(MemberListDialogFragment.ViewType viewType);

  public abstract void setViewModel(CloseButtonListener viewModel);

  public MemberListDialogFragment.ViewType getViewType() { return mViewType; }

  public CloseButtonListener getViewModel() { return mViewModel; }
}
