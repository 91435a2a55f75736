/*
 * Abstract binding base for a form layout with a text input, several linear layouts and four text
 * views. A subclass stores a label and two click listeners through the abstract setters, and plain
 * getters read them back. inflate builds the concrete binding from the dialog_pw_input layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kr.co.dalnoria.player.R;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
  protected String mLabel;
  protected View.OnClickListener mOnFirstClick;
  protected View.OnClickListener mOnSecondClick;
  public final LinearLayout fifthLayout;
  public final EditText inputText;
  public final LinearLayout firstLayout;
  public final LinearLayout secondLayout;
  public final LinearLayout thirdLayout;
  public final LinearLayout fourthLayout;
  public final TextView firstText;
  public final TextView secondText;
  public final TextView thirdText;
  public final TextView fourthText;
  public final LinearLayout sixthLayout;
  public final LinearLayout rootLayout;

  /**
   * Parameters are positional: a subclass must pass the views in exactly this order, since several
   * share the LinearLayout or TextView type and a swap would still compile.
   */
  public FormBinding(Object bindingComponent, View root, LinearLayout fifthLayout, EditText inputText,
      LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, LinearLayout sixthLayout,
      LinearLayout rootLayout) {
    // The 0 means no Observable fields are tracked.
    super(bindingComponent, root, 0);
    this.fifthLayout = fifthLayout;
    this.inputText = inputText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.sixthLayout = sixthLayout;
    this.rootLayout = rootLayout;
  }
  public abstract void setFirstClick(View.OnClickListener firstClick);
  /**
   * Getters read the protected fields directly, so each returns null until a subclass setter
   * writes it.
   */
  public View.OnClickListener getFirstClick() {
    return mOnFirstClick;
  }
  public abstract void setSecondClick(View.OnClickListener secondClick);
  public View.OnClickListener getSecondClick() {
    return mOnSecondClick;
  }
  public abstract void setLabel(String label);
  public String getLabel() {
    return mLabel;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The library inflates the layout and returns its binding, typed by the inferred result;
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pw_input, root, attachToRoot, null);
  }
}
