/*
 * Binds a row of three labels to a `SocketVm`, two `ChatMessage` items and two `ObservableFloat`
 * progress values. Only the two messages have public fields here. The view model and progress
 * values have only abstract setters and no storage, so any state for them lives in the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.ChatMessage;
import kr.co.dalnoria.player.vm.SocketVm;

public abstract class SocketStatusBinding extends ViewDataBinding {
  public final static int DEFAULT_INDEX = 0;

  public final LinearLayout rootLayout;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public ChatMessage firstItem;

  public ChatMessage secondItem;

  public SocketStatusBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, TextView labelOne, TextView labelTwo, TextView labelThree) {
    // Five local-field slots are reserved for observables whose changes can schedule a rebind, and
    // five variables are declared below.
    super(_bindingComponent, _root, 5);
    this.rootLayout = rootLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  public abstract void setSocketVm(SocketVm socketVm);

  public abstract void setFirstItem(ChatMessage firstItem);

  public abstract void setFirstProgress(ObservableFloat firstProgress);

  public abstract void setSecondProgress(ObservableFloat secondProgress);

  public abstract void setSecondItem(ChatMessage secondItem);
}
