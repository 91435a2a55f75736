/*
 * Abstract data-binding base for a combined login and sign-up form. It keeps final references to
 * the views the form uses: id, password, nickname, mobile and address text fields and their
 * TextInputLayout wrappers, title and error texts, many image buttons, layout sections and six
 * plain View references. It also declares the form's bound state. That state includes primitive
 * booleans for nickname verification, gender, agreement, from, term and password visibility, and
 * boxed Booleans for the id, password, mobile, birth, marketing and age flags. It also holds a
 * SignUpFormObservable and a LoginViewListener, and each of these variables is changed through an
 * abstract setter that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.co.dalnoria.player.bindable.SignUpFormObservable;
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.LoginViewListener;

/**
 * Because the class is abstract, a subclass must supply executeBindings and the other abstract
 * ViewDataBinding methods, along with all fourteen setters declared below.
 */
public abstract class LoginSignUpBinding extends ViewDataBinding {
  public final ImageView loginBackBt;

  public final LinearLayout loginLayout;

  public final ImageView passwordEyeButton;

  public final ImageView idXButton;

  public final ImageView passwordXButton;

  public final FrameLayout frameProfile;

  public final ConstraintLayout idLayout;

  public final ConstraintLayout passwordLayout;

  public final TextView idTitleText;

  public final TextView passwordTitleText;

  public final TextInputEditText idText;

  public final TextInputEditText passwordText;

  public final TextView passwordErrorText;

  public final ImageView nicknameGuideButton;

  public final ImageView loginPassword;

  public final ImageView fromAgreeButton;

  public final LinearLayout loginLayout2;

  public final TextInputLayout passwordTextLayout;

  public final TextInputLayout idTextLayout;

  public final ConstraintLayout ageLayout;

  public final FrameLayout frameMarketing;

  public final FrameLayout signUpLayout;

  public final Button signUpBt;

  public final TextView signUpText;

  public final FrameLayout frameBirthday;

  public final TextView fromBirthday;

  public final FrameLayout missionLayout;

  public final TextView missionTitle;

  public final TextInputEditText mobileText;

  public final TextView mobileErrorText;

  public final ImageView mobileButton;

  public final TextView mobileDescription;

  public final FrameLayout phoneLayout;

  public final TextView phoneText;

  public final FrameLayout nicknameLayout;

  public final FrameLayout fromLayout;

  public final TextView fromText;

  public final LinearLayout fromLayout2;

  public final TextView fromTitle;

  public final LinearLayout marketingLayout;

  public final FrameLayout make;

  public final TextView textMake;

  public final LinearLayout genderLayout;

  public final LinearLayout addressLayout;

  public final TextInputEditText address;

  public final TextView addressTitle;

  public final ImageView addressButton;

  public final TextInputEditText detailAddress;

  public final TextInputEditText nicknameText;

  public final TextView nicknameTitle;

  public final ImageView nicknameButton;

  public final ImageView nicknameOkButton;

  public final ConstraintLayout minus;

  public final Button resendButton;

  public final FrameLayout resendLayout;

  public final FrameLayout okLayout;

  public final TextView okTitle;

  public final ImageView okButton;

  public final ImageView submitButton;

  public final ImageView infoButton;

  public final ImageView successButton;

  /**
   * idTextLayout2 and passwordTextLayout2 are separate references from idTextLayout and
   * passwordTextLayout, filled from their own constructor arguments, so each pair can point at
   * different views.
   */
  public final TextInputLayout idTextLayout2;

  public final TextInputLayout passwordTextLayout2;

  public final TextInputLayout nicknameTextLayout;

  public final TextInputLayout mobileTextLayout;

  /**
   * view3 through view8 are typed only as View, so code that needs a more specific type must cast
   * them.
   */
  public final View view3;

  public final View view4;

  public final View view5;

  public final View view6;

  public final View view7;

  public final View view8;

  /**
   * The primitive boolean variables start as false and can hold only two states.
   */
  public boolean mNicknameVerified;

  public boolean mGenger;

  public boolean mAgree;

  public boolean mFrom;

  /**
   * mIsMobile and the other Boolean-typed variables start as null, a third state distinct from
   * false. Unboxing one into a boolean before it has been assigned throws a NullPointerException.
   */
  public Boolean mIsMobile;

  public boolean mTerm;

  public boolean mPasswordVisible;

  public Boolean mIsPassword;

  /**
   * Every m-prefixed field is public and non-final, so other code can assign it directly. Only the
   * matching setter gives the subclass a chance to react to the change.
   */
  public LoginViewListener mListener;

  public Boolean mIsBirth;

  public Boolean mIsMarketing;

  public Boolean mIsAge;

  /**
   * The constructor reserves one observed-object slot, so a subclass can track change
   * notifications from only one bound object through ViewDataBinding's field observers.
   */
  public SignUpFormObservable mVm;

  public Boolean mIsId;

  public LoginSignUpBinding(Object _bindingComponent, View _root,
      ImageView loginBackBt, LinearLayout loginLayout, ImageView passwordEyeButton,
      ImageView idXButton, ImageView passwordXButton, FrameLayout frameProfile,
      ConstraintLayout idLayout, ConstraintLayout passwordLayout,
      TextView idTitleText, TextView passwordTitleText, TextInputEditText idText,
      TextInputEditText passwordText, TextView passwordErrorText,
      ImageView nicknameGuideButton, ImageView loginPassword,
      ImageView fromAgreeButton, LinearLayout loginLayout2, TextInputLayout passwordTextLayout,
      TextInputLayout idTextLayout,
      ConstraintLayout ageLayout, FrameLayout frameMarketing, FrameLayout signUpLayout,
      Button signUpBt, TextView signUpText, FrameLayout frameBirthday, TextView fromBirthday,
      FrameLayout missionLayout, TextView missionTitle, TextInputEditText mobileText,
      TextView mobileErrorText, ImageView mobileButton, TextView mobileDescription,
      FrameLayout phoneLayout, TextView phoneText, FrameLayout nicknameLayout,
      FrameLayout fromLayout, TextView fromText, LinearLayout fromLayout2, TextView fromTitle,
      LinearLayout marketingLayout, FrameLayout make, TextView textMake, LinearLayout genderLayout,
      LinearLayout addressLayout, TextInputEditText address, TextView addressTitle,
      ImageView addressButton, TextInputEditText detailAddress, TextInputEditText nicknameText,
      TextView nicknameTitle, ImageView nicknameButton, ImageView nicknameOkButton,
      ConstraintLayout minus, Button resendButton, FrameLayout resendLayout, FrameLayout okLayout,
      TextView okTitle, ImageView okButton, ImageView submitButton, ImageView infoButton,
      ImageView successButton, TextInputLayout idTextLayout2, TextInputLayout passwordTextLayout2,
      TextInputLayout nicknameTextLayout, TextInputLayout mobileTextLayout, View view3, View view4,
      View view5, View view6, View view7, View view8) {
    // Arguments are stored in the order received. Many neighbouring parameters share a type, such
    // as runs of ImageView, FrameLayout, TextInputEditText and View, so a caller that swaps two of
    // them still compiles and binds the wrong views.
    super(_bindingComponent, _root, 1);
    this.loginBackBt = loginBackBt;
    this.loginLayout = loginLayout;
    this.passwordEyeButton = passwordEyeButton;
    this.idXButton = idXButton;
    this.passwordXButton = passwordXButton;
    this.frameProfile = frameProfile;
    this.idLayout = idLayout;
    this.passwordLayout = passwordLayout;
    this.idTitleText = idTitleText;
    this.passwordTitleText = passwordTitleText;
    this.idText = idText;
    this.passwordText = passwordText;
    this.passwordErrorText = passwordErrorText;
    this.nicknameGuideButton = nicknameGuideButton;
    this.loginPassword = loginPassword;
    this.fromAgreeButton = fromAgreeButton;
    this.loginLayout2 = loginLayout2;
    this.passwordTextLayout = passwordTextLayout;
    this.idTextLayout = idTextLayout;
    this.ageLayout = ageLayout;
    this.frameMarketing = frameMarketing;
    this.signUpLayout = signUpLayout;
    this.signUpBt = signUpBt;
    this.signUpText = signUpText;
    this.frameBirthday = frameBirthday;
    this.fromBirthday = fromBirthday;
    this.missionLayout = missionLayout;
    this.missionTitle = missionTitle;
    this.mobileText = mobileText;
    this.mobileErrorText = mobileErrorText;
    this.mobileButton = mobileButton;
    this.mobileDescription = mobileDescription;
    this.phoneLayout = phoneLayout;
    this.phoneText = phoneText;
    this.nicknameLayout = nicknameLayout;
    this.fromLayout = fromLayout;
    this.fromText = fromText;
    this.fromLayout2 = fromLayout2;
    this.fromTitle = fromTitle;
    this.marketingLayout = marketingLayout;
    this.make = make;
    this.textMake = textMake;
    this.genderLayout = genderLayout;
    this.addressLayout = addressLayout;
    this.address = address;
    this.addressTitle = addressTitle;
    this.addressButton = addressButton;
    this.detailAddress = detailAddress;
    this.nicknameText = nicknameText;
    this.nicknameTitle = nicknameTitle;
    this.nicknameButton = nicknameButton;
    this.nicknameOkButton = nicknameOkButton;
    this.minus = minus;
    this.resendButton = resendButton;
    this.resendLayout = resendLayout;
    this.okLayout = okLayout;
    this.okTitle = okTitle;
    this.okButton = okButton;
    this.submitButton = submitButton;
    this.infoButton = infoButton;
    this.successButton = successButton;
    this.idTextLayout2 = idTextLayout2;
    this.passwordTextLayout2 = passwordTextLayout2;
    this.nicknameTextLayout = nicknameTextLayout;
    this.mobileTextLayout = mobileTextLayout;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  /**
   * Each setter takes its field's exact type. The primitive setters cannot receive null, while
   * setIsMobile, setIsPassword, setIsBirth, setIsMarketing, setIsAge and setIsId accept null.
   */
  public abstract void setNicknameVerified(boolean nicknameVerified);

  public abstract void setGenger(boolean genger);

  public abstract void setAgree(boolean agree);

  public abstract void setFrom(boolean from);

  public abstract void setTerm(boolean term);

  public abstract void setPasswordVisible(boolean passwordVisible);

  public abstract void setIsMobile(Boolean isMobile);

  public abstract void setIsPassword(Boolean isPassword);

  public abstract void setIsBirth(Boolean isBirth);

  public abstract void setIsMarketing(Boolean isMarketing);

  public abstract void setIsAge(Boolean isAge);

  /**
   * setVm and setListener hand over the form model and the listener object that the subclass
   * stores in mVm and mListener.
   */
  public abstract void setVm(SignUpFormObservable vm);

  public abstract void setListener(LoginViewListener listener);

  public abstract void setIsId(Boolean isId);
}
