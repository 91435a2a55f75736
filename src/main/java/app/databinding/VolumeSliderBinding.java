/*
 * Abstract binding base for a volume slider row, holding a Material Slider and two text views plus
 * an ObservableFloat volume and a WatchInteractionListener set through abstract setters; the
 * getters return those fields unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;

import kr.co.dalnoria.player.view.fragments.watch.WatchInteractionListener;

public abstract class VolumeSliderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Slider volumeSlider;

  @NonNull
  public final TextView volumeLabel;

  @NonNull
  public final TextView valueText;

  /**
   * An ObservableFloat, so the volume can change inside the same object without calling setVolume
   * again.
   */
  public ObservableFloat mVolume;

  public WatchInteractionListener mViewModel;

  public VolumeSliderBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, Slider volumeSlider, TextView volumeLabel, TextView valueText) {
    // The 1 reserves one observable slot for updateRegistration.
    super(_bindingComponent, _root, 1);
    this.rootLayout = rootLayout;
    this.volumeSlider = volumeSlider;
    this.volumeLabel = volumeLabel;
    this.valueText = valueText;
  }

  public abstract void setVolume(@Nullable ObservableFloat volume);

  public abstract void setViewModel(@Nullable WatchInteractionListener viewModel);

  @Nullable
  public ObservableFloat getVolume() { return mVolume; }

  @Nullable
  public WatchInteractionListener getViewModel() { return mViewModel; }
}
