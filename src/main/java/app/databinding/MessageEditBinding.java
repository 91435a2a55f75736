package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import kr.co.dalnoria.player.bindable.TextInputState;
import kr.co.dalnoria.player.view.dialog.GiftDialogCallback;

/**
 * Binding for the message input, with two EditText fields and six variables. The setters are left
 * to the subclass.
 */
public abstract class MessageEditBinding extends androidx.databinding.ViewDataBinding {
  public final FrameLayout frameLayout;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final EditText editText1;

  public final NestedScrollView nestedScrollView;

  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  public final TextView textView1;

  public final EditText editText2;

  public final TextView textView2;

  public String inputText;

  /**
   * roomId is a boxed Long, so null is allowed and distinct from 0.
   */
  public Long roomId;

  public TextInputState textInputState;

  public GiftDialogCallback callbacks;

  /**
   * The field is isSending but its setter is setSending. Search for both names when tracing
   * usages.
   */
  public boolean isSending;

  public String hint;

  public MessageEditBinding(Object _bindingComponent, View _root,
      FrameLayout frameLayout, ImageView imageView1,
      ImageView imageView2, EditText editText1,
      NestedScrollView nestedScrollView, LinearLayout linearLayout1,
      LinearLayout linearLayout2, TextView textView1, EditText editText2,
      TextView textView2) {
    // One observable slot is reserved for the subclass's change tracking.
    super(_bindingComponent, _root, 1);
    this.frameLayout = frameLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.editText1 = editText1;
    this.nestedScrollView = nestedScrollView;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.textView1 = textView1;
    this.editText2 = editText2;
    this.textView2 = textView2;
  }

  public abstract void setSending(boolean isSending);

  public abstract void setRoomId(Long roomId);

  public abstract void setInputText(String inputText);

  public abstract void setHint(String hint);

  public abstract void setTextInputState(TextInputState textInputState);

  public abstract void setCallbacks(GiftDialogCallback callbacks);
}
