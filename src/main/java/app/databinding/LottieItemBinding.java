/*
 * Declares the abstract binding for the item_heart layout, which holds icons, a Lottie animation
 * view, a title and three ConstraintLayouts as final fields. Three bound variables sit behind
 * abstract setters and plain getters. The static inflate method is the entry point: it has the
 * data-binding library inflate the layout and build the concrete subclass, which passes the found
 * views to this constructor.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.dalnoria.player.bindable.HeartInfo2;
import kr.co.dalnoria.player.view.adapter.HeartAdapter;

public abstract class LottieItemBinding extends ViewDataBinding {
    protected HeartInfo2 itemBindable;
    protected HeartAdapter.HeartViewHolderActions itemAdapter;
    /**
     * Unlike itemBindable, this is an ObservableField, so a change to its contents can trigger a
     * rebind once the subclass registers it as a local field.
     */
    protected androidx.databinding.ObservableField<HeartInfo2> itemBindables;
    public final static int sDefaultIndex = 0;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LottieAnimationView animationView;
    public final ConstraintLayout bodyLayout;
    public final TextView titleText;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout rootLayout;

    public LottieItemBinding(Object bindingComponent, View root, ConstraintLayout argRootLayout, ConstraintLayout argBodyLayout, ConstraintLayout argFooterLayout, ImageView argLeftIcon, ImageView argRightIcon, LottieAnimationView argAnimationView, TextView argTitleText) {
        // The 3 sizes the base class's table of observed local fields, so local field ids
        // registered by the subclass must be 0, 1 or 2.
        super(bindingComponent, root, 3);
        this.rootLayout = argRootLayout;
        this.bodyLayout = argBodyLayout;
        this.footerLayout = argFooterLayout;
        this.leftIcon = argLeftIcon;
        this.rightIcon = argRightIcon;
        this.animationView = argAnimationView;
        this.titleText = argTitleText;
    }
    public abstract void setItemBindable(HeartInfo2 itemBindable);
    public abstract void setItemAdapter(HeartAdapter.HeartViewHolderActions itemAdapter);
    public abstract void setItemBindables(androidx.databinding.ObservableField<HeartInfo2> itemBindables);

    public HeartInfo2 getItemBindable() {
        return itemBindable;
    }

    public HeartAdapter.HeartViewHolderActions getItemAdapter() {
        return itemAdapter;
    }

    public androidx.databinding.ObservableField<HeartInfo2> getItemBindables() {
        return itemBindables;
    }

  /**
   * Passes null as the binding component. The generic result of inflateInternal is cast to this
   * type by inference, so item_heart must map to a subclass of LottieItemBinding. With
   * attachToRoot true the view is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static LottieItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_heart, root, attachToRoot, null);
  }
}
