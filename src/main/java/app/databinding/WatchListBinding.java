/*
 * Declares the binding for a layout whose only bound view is a RecyclerView, held as a final
 * field. Its one variable is a BackButtonListener kept in mViewModel, whose setter is left to a
 * concrete subclass. The 0 passed to ViewDataBinding means it tracks no observed objects.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dalnoria.player.view.fragments.watch.BackButtonListener;

public abstract class WatchListBinding extends ViewDataBinding {
  public BackButtonListener mViewModel;
  @NonNull
  public final RecyclerView recyclerView;
  public WatchListBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable BackButtonListener value);
}
