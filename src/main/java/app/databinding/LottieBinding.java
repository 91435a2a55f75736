/*
 * Abstract binding for a frame holding an animation view, with no bound variables, so the
 * constructor reserves no observed-field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding extends ViewDataBinding {
  public final FrameLayout frame;

  public final LottieAnimationView animationView;

  public LottieBinding(Object _bindingComponent, View _root, FrameLayout frame,
      LottieAnimationView animationView) {
    super(_bindingComponent, _root, 0);
    this.frame = frame;
    this.animationView = animationView;
  }
}
