/*
 * Binds a `RecyclerView` together with a text view and a message string for the empty state. The
 * zero passed to the parent means nothing is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTitleBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView emptyText;

  /**
   * Assigning this public field directly bypasses `setEmptyMessage`, so this class requests no
   * rebind for that change.
   */
  public String emptyMessage;

  public RecyclerTitleBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, TextView emptyText) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  public abstract void setEmptyMessage(String emptyMessage);
}
