/*
 * Binds a load-state footer made of an error message, a progress bar and a retry button, with the
 * views supplied by the subclass that calls the constructor. `inflate` builds the
 * `item_load_state_footer_view` layout through `ViewDataBinding`, and the binding declares no
 * variables to observe.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kr.co.dalnoria.player.R;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonProgressBinding extends ViewDataBinding {
  public final static int DEFAULT_STATE = 0;

  public final TextView errorMsg;

  public final ProgressBar progressBar;

  public final Button retryButton;

  public ButtonProgressBinding(Object _bindingComponent, View _root,
      TextView errorMsg, ProgressBar progressBar, Button retryButton) {
    // The zero is the local-field count, so this binding registers no observables and no property
    // change can schedule a rebind on its own.
    super(_bindingComponent, _root, 0);
    this.errorMsg = errorMsg;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  @NonNull
  public static ButtonProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The concrete class returned is whatever binding the library maps to this layout, and
    // `attachToRoot` decides whether the new view is added to `root`.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_load_state_footer_view, root, attachToRoot, null);
  }
}
