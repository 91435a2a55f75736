/*
 * Abstract base for the category dialog binding, holding the list and title views plus the title
 * and DismissCallback fields that a concrete subclass's setters write; inflate builds
 * fragment_category_dialog without attaching it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.DismissCallback;
import kr.co.dalnoria.player.R;

public abstract class CategoryDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  public String mTitle;

  public DismissCallback mCategory;

  public CategoryDialogBinding(Object _bindingComponent, View _root, RecyclerView recyclerView,
      TextView titleView) {
    // The 0 reserves no observable slots for updateRegistration.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setCategory(@Nullable DismissCallback category);

  @NonNull
  public static CategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root) {
    // The cast assumes the layout's generated binding extends this class. attachToParent is false,
    // so the caller adds the returned root view itself.
    return (CategoryDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_category_dialog, root, false, null);
  }

  @Nullable
  public String getTitle() { return mTitle; }

  @Nullable
  public DismissCallback getCategory() { return mCategory; }
}
