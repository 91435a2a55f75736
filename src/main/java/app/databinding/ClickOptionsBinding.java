/*
 * Abstract binding base for a row of two options: it keeps the left and right layouts it is given,
 * and each option's click listener is set through an abstract setter that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ClickOptionsBinding extends ViewDataBinding {
  public View.OnClickListener mOnLeftClick;
  public View.OnClickListener mOnRightClick;
  public final LinearLayout leftLayout;
  public final LinearLayout rightLayout;

  public ClickOptionsBinding(Object bindingComponent, View root, LinearLayout leftLayout, LinearLayout rightLayout) {
    super(bindingComponent, root, 0);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }
  public abstract void setOnLeftClick(View.OnClickListener onLeftClick);
  public abstract void setOnRightClick(View.OnClickListener onRightClick);
}
