/*
 * Declares the shared base for the search-result item binding. It holds the six views of layout
 * item_search_bj, a LiveBJInfo item and a view holder, and it leaves the setters for both to
 * subclasses. inflate builds a binding from that layout through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import kr.co.dalnoria.player.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.LiveBJInfo;
import adapters.SearchBjAdapter;

public abstract class BaseBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
  }

  // variables
  @Nullable
  protected LiveBJInfo bindableItem;
  public LiveBJInfo getBindableItem() { return bindableItem; }
  @Nullable
  protected SearchBjAdapter.SearchBjViewHolder mViewModel;

  public SearchBjAdapter.SearchBjViewHolder getViewModel() {
    return mViewModel;
  }

  @NonNull
  public final ImageView imageView1;
  @NonNull
  public final ImageView imageView2;
  @NonNull
  public final TextView textView1;
  @NonNull
  public final TextView textView2;
  @NonNull
  public final ImageView imageView3;
  @NonNull
  public final FrameLayout frameLayout;

  public BaseBinding(final Object bindingComponent, @NonNull final View root,
      final ImageView imageView1, final ImageView imageView2,
      final TextView textView1, final TextView textView2,
      final ImageView imageView3, final FrameLayout frameLayout) {
    // The 1 is the number of observable slots the base ViewDataBinding tracks for this binding.
    super(bindingComponent, root, 1);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.imageView3 = imageView3;
    this.frameLayout = frameLayout;
  }

  public abstract void setBindableItem(@Nullable LiveBJInfo BindableItem);
  public abstract void setViewModel(@Nullable SearchBjAdapter.SearchBjViewHolder ViewModel);

  @NonNull
  public static BaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null binding component means no custom DataBindingComponent is supplied. attachToRoot
    // decides whether the inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_bj, root, attachToRoot, null);
  }
}
