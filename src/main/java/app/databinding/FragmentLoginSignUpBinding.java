package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.bindable.SignUpFormObservable;
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.LoginViewListener;

/**
 * The login and sign-up screen's binding (fragment_login_sign_up): its views in tag order, the
 * listener's clicks on the back, login, sign-up and password-eye views, and the form's watchers.
 */
public class FragmentLoginSignUpBinding extends LoginSignUpBinding {
  private boolean phoneValid;
  private boolean agreed;
  private long dirtyFlags = -1L;

  public FragmentLoginSignUpBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 72, null, null));
  }

  private FragmentLoginSignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (ImageView) bindings[1],
        (LinearLayout) bindings[2],
        (ImageView) bindings[3],
        (ImageView) bindings[4],
        (ImageView) bindings[5],
        (FrameLayout) bindings[6],
        (ConstraintLayout) bindings[7],
        (ConstraintLayout) bindings[8],
        (TextView) bindings[9],
        (TextView) bindings[10],
        (TextInputEditText) bindings[11],
        (TextInputEditText) bindings[12],
        (TextView) bindings[13],
        (ImageView) bindings[14],
        (ImageView) bindings[15],
        (ImageView) bindings[16],
        (LinearLayout) bindings[17],
        (TextInputLayout) bindings[18],
        (TextInputLayout) bindings[19],
        (ConstraintLayout) bindings[20],
        (FrameLayout) bindings[21],
        (FrameLayout) bindings[22],
        (Button) bindings[23],
        (TextView) bindings[24],
        (FrameLayout) bindings[25],
        (TextView) bindings[26],
        (FrameLayout) bindings[27],
        (TextView) bindings[28],
        (TextInputEditText) bindings[29],
        (TextView) bindings[30],
        (ImageView) bindings[31],
        (TextView) bindings[32],
        (FrameLayout) bindings[33],
        (TextView) bindings[34],
        (FrameLayout) bindings[35],
        (FrameLayout) bindings[36],
        (TextView) bindings[37],
        (LinearLayout) bindings[38],
        (TextView) bindings[39],
        (LinearLayout) bindings[40],
        (FrameLayout) bindings[41],
        (TextView) bindings[42],
        (LinearLayout) bindings[43],
        (LinearLayout) bindings[44],
        (TextInputEditText) bindings[45],
        (TextView) bindings[46],
        (ImageView) bindings[47],
        (TextInputEditText) bindings[48],
        (TextInputEditText) bindings[49],
        (TextView) bindings[50],
        (ImageView) bindings[51],
        (ImageView) bindings[52],
        (ConstraintLayout) bindings[53],
        (Button) bindings[54],
        (FrameLayout) bindings[55],
        (FrameLayout) bindings[56],
        (TextView) bindings[57],
        (ImageView) bindings[58],
        (ImageView) bindings[59],
        (ImageView) bindings[60],
        (ImageView) bindings[61],
        (TextInputLayout) bindings[62],
        (TextInputLayout) bindings[63],
        (TextInputLayout) bindings[64],
        (TextInputLayout) bindings[65],
        (View) bindings[66],
        (View) bindings[67],
        (View) bindings[68],
        (View) bindings[69],
        (View) bindings[70],
        (View) bindings[71]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /** The sign-up button, which a join waiting for the terms agreement clicks again. */
  public Button getJoin() { return signUpBt; }

  public boolean getPhoneValid() { return phoneValid; }
  public void setPhoneValid(boolean phoneValid) { this.phoneValid = phoneValid; }

  public boolean isAgreed() { return agreed; }
  public void setAgreed(boolean agreed) { this.agreed = agreed; setAgree(agreed); }

  @Override public void setNicknameVerified(boolean v) { mNicknameVerified = v; }
  @Override public void setGenger(boolean v) { mGenger = v; }
  @Override public void setAgree(boolean v) { mAgree = v; }
  @Override public void setFrom(boolean v) { mFrom = v; }
  @Override public void setTerm(boolean v) { mTerm = v; }
  @Override public void setPasswordVisible(boolean v) { mPasswordVisible = v; requestRebind(); }
  @Override public void setIsMobile(Boolean v) { mIsMobile = v; }
  @Override public void setIsPassword(Boolean v) { mIsPassword = v; }
  @Override public void setIsBirth(Boolean v) { mIsBirth = v; }
  @Override public void setIsMarketing(Boolean v) { mIsMarketing = v; }
  @Override public void setIsAge(Boolean v) { mIsAge = v; }
  @Override public void setIsId(Boolean v) { mIsId = v; }

  @Override public void setVm(SignUpFormObservable vm) {
    updateRegistration(0, vm);
    mVm = vm;
    synchronized (this) { dirtyFlags |= 1L; }
    requestRebind();
  }

  @Override public void setListener(LoginViewListener listener) {
    mListener = listener;
    synchronized (this) { dirtyFlags |= 2L; }
    requestRebind();
  }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) setVm((SignUpFormObservable) variable);
    else if (BR.listener == variableId) setListener((LoginViewListener) variable);
    else return false;
    return true;
  }

  @Override public void invalidateAll() {
    synchronized (this) { dirtyFlags = 3L; }
    requestRebind();
  }

  @Override public boolean hasPendingBindings() {
    synchronized (this) { return dirtyFlags != 0; }
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override protected void executeBindings() {
    long flags;
    synchronized (this) { flags = dirtyFlags; dirtyFlags = 0; }
    final LoginViewListener listener = mListener;
    final SignUpFormObservable vm = mVm;
    if ((flags & 2L) != 0) {
      loginBackBt.setOnClickListener(listener == null ? null : v -> listener.onBackClick());
      submitButton.setOnClickListener(listener == null ? null : listener::onLoginClick);
      signUpBt.setOnClickListener(listener == null ? null : listener::onSignUpClick);
      passwordEyeButton.setOnClickListener(listener == null ? null : listener::onShowPasswordClick);
    }
    if ((flags & 1L) != 0 && vm != null) {
      idText.addTextChangedListener(vm.getIdTextWatcher());
      passwordText.addTextChangedListener(vm.getPasswordWatcher());
      nicknameText.addTextChangedListener(vm.getNicknameWatcher());
    }
  }
}
