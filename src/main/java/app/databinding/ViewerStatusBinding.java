package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableFloat;

import kr.co.dalnoria.player.bindable.ChatMessage;
import kr.co.dalnoria.player.vm.SocketVm;

/**
 * Binding with four views and one stored variable, chatMessage. alphaValue, scale and socketVm
 * have only abstract setters here, with no field.
 */
public abstract class ViewerStatusBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ImageView imageView;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public ChatMessage chatMessage;

  static {
    // Assigned once in the static block and always 0.
    DEFAULT_VALUE = 0;
  }

  public ViewerStatusBinding(Object _bindingComponent, View _root,
      ImageView imageView, TextView textView1,
      TextView textView2, TextView textView3) {
    // Four observable slots are reserved for the subclass's change tracking.
    super(_bindingComponent, _root, 4);
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  public abstract void setAlphaValue(ObservableFloat alphaValue);

  public abstract void setScale(ObservableFloat scale);

  public abstract void setSocketVm(SocketVm socketVm);

  public abstract void setChatMessage(ChatMessage chatMessage);
}
