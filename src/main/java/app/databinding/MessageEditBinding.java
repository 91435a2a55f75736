/*
 * Holds the views of a layout with two text inputs, each with a label, a clear button and an
 * action button, plus a close frame and a scroll view. It also declares the variables that layout
 * binds: item name and count, a TextInputState, a GiftDialogCallback, a submit flag and a display
 * name. Subclasses supply every setter, and the getters here only return the protected fields.
 */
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

public abstract class MessageEditBinding extends androidx.databinding.ViewDataBinding {
  public final FrameLayout closeButton;

  public final ImageView firstClearButton;

  public final ImageView secondClearButton;

  public final EditText secondInput;

  public final NestedScrollView scrollView;

  public final LinearLayout firstActionButton;

  public final LinearLayout secondActionButton;

  public final TextView secondLabel;

  public final EditText firstInput;

  public final TextView firstLabel;

  /**
   * Null until a subclass setter stores a value.
   */
  protected String mItemName;

  protected Long mItemCount;

  protected TextInputState mItemBindable;

  protected GiftDialogCallback mDialogCallback;

  /**
   * A primitive, so it reads false before any setter runs, while the object variables read null.
   */
  protected boolean mSubmittable;

  protected String mDisplayName;

  public MessageEditBinding(Object _bindingComponent, View _root,
      FrameLayout closeButton, ImageView firstClearButton,
      ImageView secondClearButton, EditText secondInput,
      NestedScrollView scrollView, LinearLayout firstActionButton,
      LinearLayout secondActionButton, TextView secondLabel, EditText firstInput,
      TextView firstLabel) {
    // The 1 reserves one observable registration slot in the base class for a subclass to use with
    // updateRegistration.
    super(_bindingComponent, _root, 1);
    this.closeButton = closeButton;
    this.firstClearButton = firstClearButton;
    this.secondClearButton = secondClearButton;
    this.secondInput = secondInput;
    this.scrollView = scrollView;
    this.firstActionButton = firstActionButton;
    this.secondActionButton = secondActionButton;
    this.secondLabel = secondLabel;
    this.firstInput = firstInput;
    this.firstLabel = firstLabel;
  }

  /**
   * getSubmittable reads mSubmittable, so an implementation that does not store the value leaves
   * the getter at false.
   */
  public abstract void setSubmittable(boolean submittable);

  /**
   * Returns the field as last stored; nothing in this class writes it.
   */
  public boolean getSubmittable() {
    return mSubmittable;
  }

  public abstract void setItemCount(Long itemCount);

  public Long getItemCount() {
    return mItemCount;
  }

  public abstract void setItemName(String itemName);

  public String getItemName() {
    return mItemName;
  }

  public abstract void setDisplayName(String displayName);

  public String getDisplayName() {
    return mDisplayName;
  }

  public abstract void setItemBindable(TextInputState itemBindable);

  public TextInputState getItemBindable() {
    return mItemBindable;
  }

  public abstract void setDialogCallback(GiftDialogCallback dialogCallback);

  public GiftDialogCallback getDialogCallback() {
    return mDialogCallback;
  }
}
