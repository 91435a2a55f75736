/*
 * Base class for the basic popup's binding: three views passed to the constructor, plus text and
 * listener variables. The getters return the protected fields, while a concrete binding implements
 * the setters and decides how the values reach the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.R;

/**
 * Base binding for the basic popup (dialog_basic_popup): title and subtitle rows, a spacer, and the
 * texts and click listeners the popup sets.
 */
public abstract class TitleBinding extends ViewDataBinding {
  /**
   * CharSequence rather than String, so styled text can be stored as given.
   */
  protected CharSequence title;
  protected CharSequence subtitle;
  protected CharSequence description;
  protected CharSequence hint;
  protected View.OnClickListener clickListener;
  protected View.OnClickListener longClickListener;
  public final TextView titleView;
  public final Space spacer;
  public final TextView subtitleView;

  public TitleBinding(Object _bindingComponent, View _root, TextView titleView, Space spacer,
      TextView subtitleView) {
    // Zero observed locals, so a change inside a stored value doesn't trigger a rebind by itself.
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.spacer = spacer;
    this.subtitleView = subtitleView;
  }

  @Nullable
  public CharSequence getTitle() {
    return title;
  }

  @Nullable
  public CharSequence getSubtitle() {
    return subtitle;
  }

  @Nullable
  public CharSequence getHint() {
    return hint;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @Nullable
  public View.OnClickListener getLongClickListener() {
    return longClickListener;
  }

  public abstract void setTitle(@Nullable CharSequence title);

  public abstract void setSubtitle(@Nullable CharSequence subtitle);

  public abstract void setHint(@Nullable CharSequence hint);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Sets the variable that getLongClickListener reads back; its type is a plain click listener.
   */
  public abstract void setLongClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates dialog_basic_popup with no binding component; the result is the binding the data
    // binding library creates for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_basic_popup, root, attachToRoot, null);
  }
}
