/*
 * Abstract binding for a layout with a header, a body and a label that binds no variables; it only
 * holds the three view references, and the constructor reserves no observed-field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleLinearBinding extends ViewDataBinding {
  public static final int defaultValue;

  static {
    defaultValue = 0;
  }

  public final LinearLayout headerLayout;

  public final LinearLayout bodyLayout;

  public final TextView labelText;

  public SimpleLinearBinding(Object _bindingComponent, View _root, LinearLayout headerLayout,
      LinearLayout bodyLayout, TextView labelText) {
    super(_bindingComponent, _root, 0);
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.labelText = labelText;
  }
}
