/*
 * Abstract binding for a layout with one TextView, exposing a ChatMessage and two ObservableFloat
 * values whose setters a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.ChatMessage;

public abstract class FloatValueBinding extends ViewDataBinding {

    public final TextView titleView;

    public FloatValueBinding(Object bindingComponent, View root, TextView titleView) {
        // Reserves three local observable-field slots for change tracking.
        super(bindingComponent, root, 3);
        this.titleView = titleView;
    }

    public ChatMessage bindable;

    public abstract void setBindable(ChatMessage bindable);

    public ObservableFloat minValue;
    public abstract void setMinValue(ObservableFloat minValue);

    public ObservableFloat maxValue;

    public abstract void setMaxValue(ObservableFloat maxValue);

    public final static int maxLength = 0;
}
