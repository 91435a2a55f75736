/*
 * Base class for the large image dialog's binding: one image view and a text variable whose setter
 * a concrete binding implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.R;

/** Base binding for the large image popup (dialog_large_image): one image and its URL. */
public abstract class ThumbnailBinding extends ViewDataBinding {
  protected String text;
  public final ImageView icon;

  public ThumbnailBinding(Object _bindingComponent, View _root, ImageView icon) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
  }

  @Nullable
  public String getText() {
    return text;
  }

  public abstract void setText(@Nullable String text);

  @NonNull
  public static ThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates dialog_large_image with no binding component and returns the binding the data
    // binding library creates for that layout; attachToRoot works as in LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_large_image, root, attachToRoot, null);
  }
}
