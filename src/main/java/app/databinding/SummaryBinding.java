/*
 * Abstract binding for a dialog with close and confirm buttons, an alarm toggle and two titles,
 * inflated from dialog_provision_marketing_alarm; its one variable is a selected flag that a
 * subclass stores and getSelected reads back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kr.co.dalnoria.player.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {
  public static final int defaultValue;

  static {
    defaultValue = 0;
  }

  public final FrameLayout closeButton;

  public final LinearLayout alarmToggle;

  public final TextView titleText;

  public final TextView title2Text;

  public final TextView confirmButton;

  protected boolean mSelected;


  public boolean getSelected() {

    return mSelected;

  }

  public SummaryBinding(Object _bindingComponent, View _root, FrameLayout closeButton,
      LinearLayout alarmToggle, TextView titleText, TextView title2Text, TextView confirmButton) {
    // No observed-field slots are needed, since the selected flag is a plain boolean rather than
    // an observable.
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.alarmToggle = alarmToggle;
    this.titleText = titleText;
    this.title2Text = title2Text;
    this.confirmButton = confirmButton;
  }

  public abstract void setSelected(boolean selected);

  @NonNull
  public static SummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned dialog view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_provision_marketing_alarm, root, attachToRoot, null);
  }
}
