/*
 * Abstract binding for the dialog_sns_marketing_agree_alarm layout that exposes five text views.
 * Its inflate helper builds the concrete binding through the data binding inflater. A field count
 * of 0 means this binding tracks no observable fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kr.co.dalnoria.player.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextCountBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final TextView tvAgree;
    public final TextView tvDisagree;
    public final TextView tvDetail;
    public final TextView fourthText;
    public final TextView fifthText;

    static {
        DEFAULT_VALUE = 0;
    }

    public TextCountBinding(
        Object component, View root,
        TextView tvAgree,
        TextView tvDisagree,
        TextView tvDetail,
        TextView fourthText,
        TextView fifthText
    ) {

        super(component, root, 0);
        this.tvAgree = tvAgree;
        this.tvDisagree = tvDisagree;
        this.tvDetail = tvDetail;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

  @NonNull
  public static TextCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes null as the binding component. The generic return type makes TextCountBinding the
    // expected result, so a layout mapped to any other binding would fail with ClassCastException
    // at this return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sns_marketing_agree_alarm, root, attachToRoot, null);
  }
}
