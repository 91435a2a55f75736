/*
 * Abstract binding base for a player control strip, holding a layout and a container view plus a
 * ChatMessage and two ObservableFloat variables set through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.ChatMessage;

public abstract class PlayerControlsBinding extends ViewDataBinding {
  /**
   * Assigned 0 in the static block below rather than at its declaration.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final FrameLayout container;

  public ChatMessage mViewModel;

  public ObservableFloat mProgress;

  public ObservableFloat mVolume;

  static {
    DEFAULT_VALUE = 0;
  }

  public PlayerControlsBinding(Object _bindingComponent, View _root,
      LinearLayout controlsLayout, FrameLayout container) {
    // The 3 reserves three observable slots for updateRegistration.
    super(_bindingComponent, _root, 3);
    this.controlsLayout = controlsLayout;
    this.container = container;
  }

  public abstract void setViewModel(@Nullable ChatMessage viewModel);

  public abstract void setProgress(@Nullable ObservableFloat progress);

  public abstract void setVolume(@Nullable ObservableFloat volume);
}
