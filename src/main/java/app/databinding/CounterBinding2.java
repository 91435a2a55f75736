package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.ChatMessage;

/**
 * Holds one chat label (item_chat_fan). minValue and maxValue are ObservableFloat variables and
 * item is the chat message; the three are the observable locals.
 */
public abstract class CounterBinding2 extends ViewDataBinding {
  public ObservableFloat minValue;

  public ChatMessage item;

  public ObservableFloat maxValue;

  public final TextView label;

  public CounterBinding2(Object _bindingComponent, View _root, TextView label) {
    super(_bindingComponent, _root, 3);
    this.label = label;
  }

  public abstract void setMinValue(ObservableFloat minValue);

  public abstract void setItem(ChatMessage item);

  public abstract void setMaxValue(ObservableFloat maxValue);
}
