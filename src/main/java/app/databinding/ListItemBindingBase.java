/*
 * Abstract binding base for a profile list row that inflates the profile item layout and holds its
 * two image views and three text views. It also stores the row's model, selection flag and action
 * handler, and subclasses set these through the abstract setters while the getters return what
 * those setters stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kr.co.dalnoria.player.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.ProfileInfo;
import kr.co.dalnoria.player.view.adapter.ProfileAdapter;

public abstract class ListItemBindingBase extends ViewDataBinding {
   public static final int ROOT_INDEX = 0;
   protected ProfileInfo model;
   protected ProfileAdapter.ProfileItemActions handler;
   protected boolean selected;
   public final ImageView imageView1;
   public final ImageView imageView2;
   public final TextView textView1;
   public final TextView textView2;
   public final TextView textView3;

   public ListItemBindingBase(Object bindingComponent, View root, ImageView imageView1, ImageView imageView2, TextView textView1, TextView textView2, TextView textView3) {
      // The 1 is the count of observable local fields that the data-binding base tracks for this
      // layout.
      super(bindingComponent, root, 1);
      this.imageView1 = imageView1;
      this.imageView2 = imageView2;
      this.textView1 = textView1;
      this.textView2 = textView2;
      this.textView3 = textView3;
   }

   public abstract void setModel(ProfileInfo model);

   public abstract void setSelected(boolean selected);

   public abstract void setHandler(ProfileAdapter.ProfileItemActions handler);

   public ProfileInfo getModel() { return model; }

   public boolean getSelected() { return selected; }

   public ProfileAdapter.ProfileItemActions getHandler() { return handler; }

  @NonNull
  public static ListItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The returned binding's type comes from the class generated for this layout, and the call
    // passes no binding component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_profile, root, attachToRoot, null);
  }
}
