/*
 * Abstract data-binding base for a BJ info view. It holds final references to the layout's Lottie
 * animation views, image and text views and layout containers, and declares three bound variables:
 * a following flag, a BJInfoFragment.BJInfo record and a BJInfoActions listener. A concrete
 * subclass implements the three setters, and the getters here only read back the protected fields
 * that the subclass stores.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.dalnoria.player.view.dialog.BJInfoActions;
import kr.co.dalnoria.player.view.dialog.BJInfoFragment;

public abstract class BjInfoBinding extends ViewDataBinding {
  public final LottieAnimationView follow;

  public final LottieAnimationView heart;

  public final ImageView iconImage;

  public final TextView name;

  public final TextView no;

  public final ImageView pic3;

  public final ImageView verifiedImage;

  public final TextView intro;

  public final LinearLayout iv3;

  public final LinearLayout llTag;

  public final TextView memo;

  public final LinearLayout space;

  public final LinearLayout space1;

  public final LinearLayout vvv;

  public final ConstraintLayout wrap;

  public final TextView year;

  public final TextView yearMemo;

  public final TextView yearType;

  protected boolean mFollowing;

  protected BJInfoFragment.BJInfo mBjInfo;

  protected BJInfoActions mListener;

  public BjInfoBinding(Object _bindingComponent, View _root,
      LottieAnimationView follow, LottieAnimationView heart, ImageView iconImage, TextView name, TextView no,
      ImageView pic3, ImageView verifiedImage, TextView intro, LinearLayout iv3, LinearLayout llTag,
      TextView memo, LinearLayout space, LinearLayout space1, LinearLayout vvv,
      ConstraintLayout wrap, TextView year, TextView yearMemo, TextView yearType) {
    // Passing 1 tells ViewDataBinding to reserve a single slot for observing a bound object's
    // changes.
    super(_bindingComponent, _root, 1);
    this.follow = follow;
    this.heart = heart;
    this.iconImage = iconImage;
    this.name = name;
    this.no = no;
    this.pic3 = pic3;
    this.verifiedImage = verifiedImage;
    this.intro = intro;
    this.iv3 = iv3;
    this.llTag = llTag;
    this.memo = memo;
    this.space = space;
    this.space1 = space1;
    this.vvv = vvv;
    this.wrap = wrap;
    this.year = year;
    this.yearMemo = yearMemo;
    this.yearType = yearType;
  }

  public abstract void setFollowing(boolean following);

  /**
   * Returns the stored flag as it stands. A boolean field starts as false, so this reads false
   * until a subclass assigns mFollowing.
   */
  public boolean getFollowing() {
    return mFollowing;
  }

  public abstract void setBjInfo(BJInfoFragment.BJInfo bjInfo);

  /**
   * Nothing in this class assigns mBjInfo or mListener, so this getter and getListener return null
   * until a subclass stores a value.
   */
  public BJInfoFragment.BJInfo getBjInfo() {
    return mBjInfo;
  }

  public abstract void setListener(BJInfoActions listener);

  public BJInfoActions getListener() {
    return mListener;
  }
}
