package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kr.co.dalnoria.player.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with five text views and no variables or expressions.
 */
public abstract class TextCountBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;

    static {
        DEFAULT_VALUE = 0;
    }

    public TextCountBinding(
        Object component, View root,
        TextView firstText,
        TextView secondText,
        TextView thirdText,
        TextView fourthText,
        TextView fifthText
    ) {

        // Zero, because no observable fields are tracked.
        super(component, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

  @NonNull
  public static TextCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sns_marketing_agree_alarm, root, attachToRoot, null);
  }
}
