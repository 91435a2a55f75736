/*
 * Declares the views and variables of one vote result row. A concrete subclass fills them by
 * implementing setItem and setViewer and binding them to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.VoteRemainTime;
import kr.co.dalnoria.player.view.adapter.VoteAdapter;

/**
 * One vote result row (item_vote_result): the entry's image, its checked mark, the empty-image
 * frame, the result bar and the name. item is the observable local.
 */
public abstract class LoadingItemBinding extends ViewDataBinding {
  /**
   * The row's vote entry, stored by the subclass's setItem and read back through getItem.
   */
  protected VoteRemainTime.VoteItem item;
  public VoteRemainTime.VoteItem getItem() { return item; }

  protected VoteAdapter.VoteClickHandler viewer;

  public VoteAdapter.VoteClickHandler getViewer() { return viewer; }

  /**
   * The views are fixed at construction and handed in by the subclass in the constructor's
   * parameter order.
   */
  public final ImageView voteImage;

  public final ImageView checkedImage;

  public final FrameLayout imageEmptyView;

  public final ProgressBar progressBar;

  public final TextView nameText;

  public LoadingItemBinding(Object _bindingComponent, View _root, ImageView voteImage,
      ImageView checkedImage, FrameLayout imageEmptyView, ProgressBar progressBar, TextView nameText) {
    // The last argument reserves one observable field slot for the subclass to register.
    super(_bindingComponent, _root, 1);
    this.voteImage = voteImage;
    this.checkedImage = checkedImage;
    this.imageEmptyView = imageEmptyView;
    this.progressBar = progressBar;
    this.nameText = nameText;
  }

  public abstract void setItem(VoteRemainTime.VoteItem item);

  public abstract void setViewer(VoteAdapter.VoteClickHandler viewer);
}
