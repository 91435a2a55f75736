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

/**
 * Base binding for a form with one input field, four text views and six layouts. It holds a label
 * and two click listeners.
 */
public abstract class FormBinding extends ViewDataBinding {
  public String mLabel;
  public View.OnClickListener mOnFirstClick;
  public View.OnClickListener mOnSecondClick;
  public final LinearLayout fifthLayout;
  public final EditText firstEdit;
  public final LinearLayout firstLayout;
  public final LinearLayout fourthLayout;
  public final LinearLayout rootLayout;
  public final LinearLayout secondLayout;
  public final TextView firstText;
  public final TextView fourthText;
  public final TextView secondText;
  public final TextView thirdText;
  public final LinearLayout sixthLayout;
  public final LinearLayout thirdLayout;

  public FormBinding(Object bindingComponent, View root, LinearLayout fifthLayout, EditText firstEdit,
      LinearLayout firstLayout, LinearLayout fourthLayout, LinearLayout rootLayout, LinearLayout secondLayout,
      TextView firstText, TextView fourthText, TextView secondText, TextView thirdText, LinearLayout sixthLayout,
      LinearLayout thirdLayout) {
    // No observable slots, so the label and listeners change only through the setters.
    super(bindingComponent, root, 0);
    this.fifthLayout = fifthLayout;
    this.firstEdit = firstEdit;
    this.firstLayout = firstLayout;
    this.fourthLayout = fourthLayout;
    this.rootLayout = rootLayout;
    this.secondLayout = secondLayout;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.sixthLayout = sixthLayout;
    this.thirdLayout = thirdLayout;
  }
  /**
   * Each setter stores a value for the next rebind; the subclass decides which views use it.
   */
  public abstract void setOnFirstClick(View.OnClickListener onFirstClick);
  public abstract void setOnSecondClick(View.OnClickListener onSecondClick);
  public abstract void setLabel(String label);

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pw_input, root, attachToRoot, null);
  }
}
