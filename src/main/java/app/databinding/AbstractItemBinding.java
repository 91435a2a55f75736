/*
 * Abstract data-binding base for a profile list item. It holds a ProfileInfo handler and a
 * ProfileAdapter.ProfileItemActions item model, which subclasses store through the abstract
 * setters. It also exposes the image view and two text views those subclasses fill. The static
 * inflate builds an instance from the item_profile_guest layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import kr.co.dalnoria.player.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.ProfileInfo;
import kr.co.dalnoria.player.view.adapter.ProfileAdapter;

public abstract class AbstractItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    protected ProfileInfo mHandler;


    public ProfileInfo getHandler() {

      return mHandler;

    }

    protected ProfileAdapter.ProfileItemActions mItemModel;


    public ProfileAdapter.ProfileItemActions getItemModel() {

      return mItemModel;

    }

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The 1 passed to the superclass is the number of observable local field ids this binding may
     * register.
     */
    public AbstractItemBinding(Object _bindingComponent, View _root,
            ImageView imageView, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, 1);
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setHandler(@Nullable ProfileInfo handler);

    public abstract void setItemModel(@Nullable ProfileAdapter.ProfileItemActions itemModel);

  @NonNull
  public static AbstractItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes a null binding component, so no custom DataBindingComponent is applied to this
    // inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_profile_guest, root, attachToRoot, null);
  }
}
