/*
 * Abstract data binding for a volume row made of a LinearLayout, a material Slider and a TextView,
 * carrying an ObservableFloat progress and a WatchBackActions object. The setters are left to a
 * subclass, and the getters return fields that a subclass sets.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;

import kr.co.dalnoria.player.view.fragments.watch.WatchBackActions;

public abstract class SliderBinding extends ViewDataBinding {

    public SliderBinding(
            final Object bindingComponent,
            final View rootView,
            final LinearLayout container,
            final Slider volumeSlider,
            final TextView volumeText
    ) {
        // One local observable slot, matching the single ObservableFloat variable a subclass could
        // observe.
        super(bindingComponent, rootView, 1);
        this.container = container;
        this.volumeSlider = volumeSlider;
        this.volumeText = volumeText;
    }

    public abstract void setProgress(final ObservableFloat progress);

    /**
     * Returns the public viewModel field, so anything that writes viewModel directly also changes
     * what getProgress returns.
     */
    public ObservableFloat getProgress() {
        return viewModel;
    }

    public final LinearLayout container;

    public final Slider volumeSlider;

    public final TextView volumeText;

    public ObservableFloat viewModel;

    public abstract void setSharedViewModel(final WatchBackActions viewModel);

    protected WatchBackActions sharedViewModel;

    public WatchBackActions getSharedViewModel() { return sharedViewModel; }
}
