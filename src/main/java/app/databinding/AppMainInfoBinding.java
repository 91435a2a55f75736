/*
 * Abstract data-binding base for a layout whose only named view is a LinearLayout container.
 * Subclasses implement the listener and AppMainInfo setters, and inflate builds the binding from
 * the item_home_pick_empty layout through the data-binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kr.co.dalnoria.player.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import adapters.HomePickAdapter;
import kr.co.dalnoria.player.bindable.AppMainInfo;

public abstract class AppMainInfoBinding extends ViewDataBinding  {

    public final LinearLayout container;

    public HomePickAdapter.ItemClickable listener;

    protected AppMainInfo appMainInfo;

    /**
     * Returns the field a subclass setter fills, which is null before any value is set.
     */
    public AppMainInfo getAppMainInfo() { return appMainInfo; }

    public AppMainInfoBinding(Object bindingComponent, View root, LinearLayout container) {
        // The third argument reserves one local observable-field slot for change tracking.
        super(bindingComponent, root, 1);
        this.container = container;
    }

    public abstract void setListener(HomePickAdapter.ItemClickable listener);
    public abstract void setAppMainInfo(AppMainInfo appMainInfo);

    public final static int maxCount = 0;

  @NonNull
  public static AppMainInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal is generic, so its result is cast to this type on return;
    // item_home_pick_empty must therefore produce a binding that extends this class, or the cast
    // throws ClassCastException.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_pick_empty, root, attachToRoot, null);
  }
}
