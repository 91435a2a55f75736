/*
 * Abstract binding base for a heart icon item: it keeps left and right icon areas, a Lottie
 * animation view and a message text. An item, an observable item holder and an action handler are
 * assigned by abstract setters and read back by getters. inflate builds the concrete binding from
 * the item_heart_icon layout.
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
import kr.co.dalnoria.player.view.adapter.HeartIconAdapter;

public abstract class LottieItemBinding2 extends ViewDataBinding {
  protected HeartInfo2 mItemData;
  /**
   * An ObservableField rather than a plain value, so a subclass can register it to hear when its
   * content changes.
   */
  protected androidx.databinding.ObservableField<HeartInfo2> mItemList;
  protected HeartIconAdapter.HeartIconViewHolderActions mItemHandler;
  public final ConstraintLayout leftLayout;
  public final ConstraintLayout rightLayout;
  public final ConstraintLayout rootLayout;
  public final ImageView leftIcon;
  public final ImageView rightIcon;
  public final LottieAnimationView animationView;
  public final TextView messageText;

  /**
   * Parameters are positional; the three ConstraintLayouts and two ImageViews could be swapped
   * without a compile error.
   */
  public LottieItemBinding2(Object bindingComponent, View root, ConstraintLayout leftLayout,
      ConstraintLayout rightLayout, ConstraintLayout rootLayout, ImageView leftIcon, ImageView rightIcon,
      LottieAnimationView animationView, TextView messageText) {
    // The 3 reserves three local observable slots for a subclass to register.
    super(bindingComponent, root, 3);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.rootLayout = rootLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.animationView = animationView;
    this.messageText = messageText;
  }
  public abstract void setItemData(HeartInfo2 itemData);
  public abstract void setItemHandler(HeartIconAdapter.HeartIconViewHolderActions itemHandler);
  public abstract void setItemList(androidx.databinding.ObservableField<HeartInfo2> itemList);

  /**
   * Getters return the protected fields as last written, and null before then.
   */
  public HeartInfo2 getItemData() {
    return mItemData;
  }

  public HeartIconAdapter.HeartIconViewHolderActions getItemHandler() {
    return mItemHandler;
  }

  public androidx.databinding.ObservableField<HeartInfo2> getItemList() {
    return mItemList;
  }

  @NonNull
  public static LottieItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_heart_icon, root, attachToRoot, null);
  }
}
