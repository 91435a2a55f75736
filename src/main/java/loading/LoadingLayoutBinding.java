package loading;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding of the loading panel that screens include (the view with id loadingLayout).
 * The panel has no views of its own to look up, so the binding holds its root.
 */
public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LoadingLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LoadingLayoutBinding(rootView);
  }
}
