/*
 * Abstract binding base for a settings-style form layout. It keeps final references to its views,
 * passed positionally through one long constructor, plus five variables that concrete subclasses
 * set through the abstract setters. The getters only read those public fields back. Nothing in
 * this class writes them, so they hold Java defaults until assigned: null for the references and
 * false for the two booleans.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import kr.co.dalnoria.player.bindable.MyProfileBindable;
import kr.co.dalnoria.player.view.setting.SettingActionListener;

public abstract class PlaybackSettingsBinding extends ViewDataBinding {
  /**
   * Each of the email, password, name and hint rows holds an input, label, icon and divider. The
   * hint row also has hintLayout and hintText, and confirmIcon sits outside these sets.
   */
  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final View emailDivider;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final ImageView passwordIcon;

  @NonNull
  public final View passwordDivider;

  @NonNull
  public final ImageView confirmIcon;

  @NonNull
  public final LinearLayout optionsLayout;

  /**
   * pager and dotsIndicator are separate fields; nothing in this class links the indicator to the
   * pager.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  /**
   * groupA and groupB are ConstraintLayout Group views, which apply visibility changes to every
   * view they reference.
   */
  @NonNull
  public final Group groupA;

  @NonNull
  public final Group groupB;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ImageView nameIcon;

  @NonNull
  public final View nameDivider;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final EditText hintInput;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final ImageView hintIcon;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final View hintDivider;

  public SettingActionListener mSettings;

  public String mMessage;

  public MyProfileBindable mViewModel;

  public boolean mVisible;

  public boolean mLoading;

  /**
   * Arguments are matched by position only. Many neighbours share a type (four EditText, several
   * TextView and ImageView), so swapping two still compiles but binds the wrong view.
   */
  public PlaybackSettingsBinding(Object _bindingComponent, View _root,
      EditText emailInput, TextView emailLabel, ImageView emailIcon, View emailDivider,
      EditText passwordInput, TextView passwordLabel, ImageView passwordIcon, View passwordDivider,
      ImageView confirmIcon, LinearLayout optionsLayout, ViewPager2 pager, TextView pageTitle,
      LinearLayout buttonsLayout, LinearLayout footerLayout, ConstraintLayout rootLayout,
      LinearLayout contentLayout, TextView titleText, Group groupA, Group groupB,
      EditText nameInput, TextView nameLabel, ImageView nameIcon, View nameDivider,
      DotsIndicator dotsIndicator, LinearLayout progressLayout, TextView progressText,
      TextView hintText, EditText hintInput, TextView hintLabel, ImageView hintIcon,
      LinearLayout hintLayout, View hintDivider) {
    // The 1 reserves one observable slot for updateRegistration.
    super(_bindingComponent, _root, 1);
    this.emailInput = emailInput;
    this.emailLabel = emailLabel;
    this.emailIcon = emailIcon;
    this.emailDivider = emailDivider;
    this.passwordInput = passwordInput;
    this.passwordLabel = passwordLabel;
    this.passwordIcon = passwordIcon;
    this.passwordDivider = passwordDivider;
    this.confirmIcon = confirmIcon;
    this.optionsLayout = optionsLayout;
    this.pager = pager;
    this.pageTitle = pageTitle;
    this.buttonsLayout = buttonsLayout;
    this.footerLayout = footerLayout;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.groupA = groupA;
    this.groupB = groupB;
    this.nameInput = nameInput;
    this.nameLabel = nameLabel;
    this.nameIcon = nameIcon;
    this.nameDivider = nameDivider;
    this.dotsIndicator = dotsIndicator;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
    this.hintText = hintText;
    this.hintInput = hintInput;
    this.hintLabel = hintLabel;
    this.hintIcon = hintIcon;
    this.hintLayout = hintLayout;
    this.hintDivider = hintDivider;
  }

  /**
   * Abstract: each concrete subclass decides how the value is stored and when the views refresh.
   */
  public abstract void setSettings(@Nullable SettingActionListener settings);

  public abstract void setMessage(@Nullable String message);

  public abstract void setViewModel(@Nullable MyProfileBindable viewModel);

  /**
   * These are primitive booleans, so unlike the three reference setters they cannot receive null.
   */
  public abstract void setVisible(boolean visible);

  public abstract void setLoading(boolean loading);

  public SettingActionListener getSettings() { return mSettings; }

  public String getMessage() { return mMessage; }

  public MyProfileBindable getViewModel() { return mViewModel; }

  /**
   * getVisible and getLoading return the raw fields, which read false until assigned.
   */
  public boolean getVisible() { return mVisible; }

  public boolean getLoading() { return mLoading; }
}
