/*
 * Abstract binding base for a social sign-up screen. It holds final references to the back and
 * logo icons, a container or layout per sign-in option with labels for some of them, the button
 * rows and the submit button, plus seven variables. Setters are abstract. Each of the five
 * booleans is read back through a getX and an isX accessor that return the same field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.BooleanPair;
import kr.co.dalnoria.player.view.fragments.socialSignUp.SocialSignUpCallbacks;

public abstract class SocialSignUpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final FrameLayout emailContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout googleContainer;

  @NonNull
  public final TextView googleLabel;

  @NonNull
  public final FrameLayout facebookContainer;

  @NonNull
  public final TextView facebookLabel;

  @NonNull
  public final FrameLayout appleContainer;

  /**
   * appleContainer, emailContainer and lineLayout have no matching label field, unlike the other
   * sign-in options.
   */
  @NonNull
  public final FrameLayout kakaoContainer;

  @NonNull
  public final TextView kakaoLabel;

  @NonNull
  public final LinearLayout naverLayout;

  @NonNull
  public final TextView naverLabel;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final FrameLayout twitterContainer;

  @NonNull
  public final TextView twitterLabel;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * submitButton is the only Button among these views; the sign-in options are containers or
   * layouts.
   */
  @NonNull
  public final Button submitButton;

  /**
   * The five boolean fields default to false and the two references to null; this class never
   * assigns them.
   */
  public boolean mEnabled;

  public boolean mSelected;

  public SocialSignUpCallbacks mSignUpHandler;

  public BooleanPair mViewModel;

  public boolean mExpanded;

  public boolean mVisible;

  public boolean mLoading;

  /**
   * Arguments are matched by position only. Several share a type (FrameLayout, TextView,
   * LinearLayout), so swapping two still compiles but binds the wrong view.
   */
  public SocialSignUpBinding(Object _bindingComponent, View _root,
      ImageView backIcon, ImageView logoIcon, FrameLayout emailContainer,
      ConstraintLayout rootLayout, FrameLayout googleContainer, TextView googleLabel,
      FrameLayout facebookContainer, TextView facebookLabel, FrameLayout appleContainer,
      FrameLayout kakaoContainer, TextView kakaoLabel, LinearLayout naverLayout,
      TextView naverLabel, LinearLayout lineLayout, FrameLayout twitterContainer,
      TextView twitterLabel, LinearLayout buttonsLayout, LinearLayout footerLayout,
      Button submitButton) {
    // The 1 reserves one observable slot for updateRegistration.
    super(_bindingComponent, _root, 1);
    this.backIcon = backIcon;
    this.logoIcon = logoIcon;
    this.emailContainer = emailContainer;
    this.rootLayout = rootLayout;
    this.googleContainer = googleContainer;
    this.googleLabel = googleLabel;
    this.facebookContainer = facebookContainer;
    this.facebookLabel = facebookLabel;
    this.appleContainer = appleContainer;
    this.kakaoContainer = kakaoContainer;
    this.kakaoLabel = kakaoLabel;
    this.naverLayout = naverLayout;
    this.naverLabel = naverLabel;
    this.lineLayout = lineLayout;
    this.twitterContainer = twitterContainer;
    this.twitterLabel = twitterLabel;
    this.buttonsLayout = buttonsLayout;
    this.footerLayout = footerLayout;
    this.submitButton = submitButton;
  }

  public abstract void setEnabled(boolean enabled);

  public abstract void setSelected(boolean selected);

  /**
   * The handler and view model setters take nullable references; the five boolean setters take
   * primitives and cannot receive null.
   */
  public abstract void setSignUpHandler(@Nullable SocialSignUpCallbacks signUpHandler);

  public abstract void setViewModel(@Nullable BooleanPair viewModel);

  public abstract void setExpanded(boolean expanded);

  public abstract void setVisible(boolean visible);

  public abstract void setLoading(boolean loading);

  /** The consent flags, read by the sign-up screens as loading/isLoading and so on. */
  public boolean getLoading() { return mLoading; }
  /**
   * Returns the same field as getLoading. Each pair below likewise returns one field under two
   * names, with no other logic.
   */
  public boolean isLoading() { return mLoading; }
  public boolean getVisible() { return mVisible; }
  public boolean isVisible() { return mVisible; }
  public boolean getEnabled() { return mEnabled; }
  public boolean isEnabled() { return mEnabled; }
  public boolean getExpanded() { return mExpanded; }
  public boolean isExpanded() { return mExpanded; }
  public boolean getSelected() { return mSelected; }
  public boolean isSelected() { return mSelected; }
}
