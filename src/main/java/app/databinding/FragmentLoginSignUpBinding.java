/*
 * Android data binding for the login and sign-up screen. Three dirty bits split the work: 1 for
 * the form's values, 2 for the listener, and 4 for the tab and password-eye state; invalidateAll
 * sets all three. setVm wires each new form to the text fields once, so typing reaches the form
 * through watchers. executeBindings writes form values back only where they differ from the field,
 * which keeps the two directions from feeding each other. Changes the form announces reach
 * onFieldChange as field 0 and mark bit 1.
 */
package app.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.bindable.IdCheckWatcher;
import kr.co.dalnoria.player.bindable.SignUpFormObservable;
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.LoginViewListener;

/**
 * The login and sign-up screen's binding (fragment_login_sign_up): its views in tag order, the
 * listener's clicks on the back, tab, login, sign-up, password-eye and social login views, and the
 * form two-way bound to the fields with its watchers, toggles and messages.
 */
public class FragmentLoginSignUpBinding extends LoginSignUpBinding {
  private boolean phoneValid;
  private boolean agreed;
  /**
   * Starts true, so the first bind shows the login part.
   */
  private boolean loginView = true;
  /**
   * Holds -1 until invalidateAll in the constructor replaces it with 7.
   */
  private long dirtyFlags = -1L;

  public FragmentLoginSignUpBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    // mapBindings fills 72 slots by tag; slot 0 is the root and is not passed to the base.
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
    // Stores this binding on the root view, then schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  /** The login button, which a completed join clicks once the login fields hold the new member's id and password. */
  public Button getJoin() { return resendButton; }

  public boolean getPhoneValid() { return phoneValid; }
  /**
   * Only stores the value: it sets no dirty bit and requests no rebind.
   */
  public void setPhoneValid(boolean phoneValid) { this.phoneValid = phoneValid; }

  public boolean isAgreed() { return agreed; }
  /**
   * Keeps agreed and the base's mAgree equal; neither marks anything dirty.
   */
  public void setAgreed(boolean agreed) { this.agreed = agreed; setAgree(agreed); }

  /** Shows the login part (true) or the sign-up part, as the tabs choose. */
  public void setLoginView(boolean loginView) {
    this.loginView = loginView;
    // Shares bit 4 with setPasswordVisible, so either change redraws the tabs and the password eye
    // together.
    synchronized (this) { dirtyFlags |= 4L; }
    requestRebind();
  }

  /**
   * Apart from setPasswordVisible, these setters only store the value; they set no dirty bit and
   * request no rebind.
   */
  @Override public void setNicknameVerified(boolean v) { mNicknameVerified = v; }
  @Override public void setGenger(boolean v) { mGenger = v; }
  @Override public void setAgree(boolean v) { mAgree = v; }
  @Override public void setFrom(boolean v) { mFrom = v; }
  @Override public void setTerm(boolean v) { mTerm = v; }
  @Override public void setPasswordVisible(boolean v) { mPasswordVisible = v; synchronized (this) { dirtyFlags |= 4L; } requestRebind(); }
  @Override public void setIsMobile(Boolean v) { mIsMobile = v; }
  @Override public void setIsPassword(Boolean v) { mIsPassword = v; }
  @Override public void setIsBirth(Boolean v) { mIsBirth = v; }
  @Override public void setIsMarketing(Boolean v) { mIsMarketing = v; }
  @Override public void setIsAge(Boolean v) { mIsAge = v; }
  @Override public void setIsId(Boolean v) { mIsId = v; }

  /**
   * Joins the form to the fields as the layout's two-way bindings do: each field's text goes into
   * its form value before the form's own watcher reads it (login id and password: email and
   * birthday; sign-up id, password, confirmation and nickname: emailMessage, password,
   * passwordCheck and nickname), and the auto-login and id-save toggles flip theirs.
   */
  @Override public void setVm(SignUpFormObservable vm) {
    // Observes the form as field 0, so its property changes arrive at onFieldChange; passing null
    // drops the observation.
    updateRegistration(0, vm);
    // Wiring happens only for a new non-null form; setting the same form again skips it, so no
    // field gets a second set of watchers.
    if (vm != null && vm != mVm) {
      twoWay(idText, vm::setEmail, vm.getEmailTextWatcher());
      twoWay(passwordText, vm::setBirthday, vm.getIdTextWatcher());
      // The sign-up id field gets a new IdCheckWatcher built on this form, not a watcher the form
      // supplies.
      twoWay(address, vm::setEmailMessage, new IdCheckWatcher(vm));
      twoWay(detailAddress, vm::setPassword, vm.getPasswordWatcher());
      twoWay(mobileText, vm::setPasswordCheck, vm.getPasswordCheckWatcher());
      twoWay(nicknameText, vm::setNickname, vm.getNicknameWatcher());
      nicknameText.setOnFocusChangeListener(vm.getNicknameFocusListener());
      // Flipping enabled is followed by redrawForm, which sets bit 1 so the toggle's selected
      // state is drawn again.
      fromText.setOnClickListener(v -> { vm.setEnabled(!vm.isEnabled()); redrawForm(); });
      phoneText.setOnClickListener(v -> vm.setEmailFilled(!vm.isEmailFilled()));
      // The clear buttons empty the field; the value watcher then passes "" to the form, and the
      // form's watcher runs as it does for typing.
      idXButton.setOnClickListener(v -> idText.setText(""));
      passwordXButton.setOnClickListener(v -> passwordText.setText(""));
    }
    // Stored after the wiring, so the check above compares against the previous form; bit 1 then
    // copies the form's values into the fields.
    mVm = vm;
    synchronized (this) { dirtyFlags |= 1L; }
    requestRebind();
  }

  /** Draws the form again (a value it doesn't announce, such as the auto-login toggle, changed). */
  private void redrawForm() {
    synchronized (this) { dirtyFlags |= 1L; }
    requestRebind();
  }

  private static void twoWay(TextView field, Consumer<String> value, TextWatcher formWatcher) {
    // No reference to either watcher is kept, so both stay on the field.
    field.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
      // Forwards the whole current text on every change; for example, typing "b" after "a" sends
      // "ab".
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) { value.accept(s.toString()); }
      @Override public void afterTextChanged(Editable s) {}
    });
    field.addTextChangedListener(formWatcher);
  }

  /** Puts the form's value into the field when they differ (a value the code set, such as a cleared form). */
  private static void setText(TextView field, String value) {
    // Comparing first avoids a setText that would fire both watchers again and move the cursor.
    // For example, typing "a" stores "a" in the form, and the rebind then finds "a" in the field
    // and leaves it alone.
    if (!field.getText().toString().equals(value)) field.setText(value);
  }

  /** A message line: its text, shown while there is one, in its colour resource (0 keeps the default). */
  private static void message(TextView view, String text, int colorRes) {
    view.setText(text);
    // An empty text hides the line (GONE) so it takes no space; any other text shows it.
    view.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
    if (colorRes != 0) view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
  }

  @Override public void setListener(LoginViewListener listener) {
    mListener = listener;
    // Bit 2 redraws only the click listeners.
    synchronized (this) { dirtyFlags |= 2L; }
    requestRebind();
  }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only vm and listener are reachable by id; other ids return false.
    if (BR.vm == variableId) setVm((SignUpFormObservable) variable);
    else if (BR.listener == variableId) setListener((LoginViewListener) variable);
    else return false;
    return true;
  }

  @Override public void invalidateAll() {
    // 7 sets bits 1, 2 and 4, so every block of executeBindings runs.
    synchronized (this) { dirtyFlags = 7L; }
    requestRebind();
  }

  @Override public boolean hasPendingBindings() {
    synchronized (this) { return dirtyFlags != 0; }
  }

  /** Any change of the form's values redraws the fields and messages bound to them. */
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only the form is registered (field 0); returning true after marking bit 1 lets the base
    // schedule the rebind.
    if (localFieldId != 0) return false;
    synchronized (this) { dirtyFlags |= 1L; }
    return true;
  }

  @Override protected void executeBindings() {
    long flags;
    // Snapshots and clears under the lock, so changes made during the bind wait for the next pass.
    synchronized (this) { flags = dirtyFlags; dirtyFlags = 0; }
    final LoginViewListener listener = mListener;
    final SignUpFormObservable vm = mVm;
    // A null listener removes every click listener in this block.
    if ((flags & 2L) != 0) {
      loginBackBt.setOnClickListener(listener == null ? null : v -> listener.onBackClick());
      // The tab, login, sign-up and password-eye handlers receive the clicked view through method
      // references; back and the social logins are called without it.
      fromTitle.setOnClickListener(listener == null ? null : listener::onTabLoginClick);
      textMake.setOnClickListener(listener == null ? null : listener::onTabSignUpClick);
      resendButton.setOnClickListener(listener == null ? null : listener::onLoginClick);
      signUpBt.setOnClickListener(listener == null ? null : listener::onSignUpClick);
      passwordEyeButton.setOnClickListener(listener == null ? null : listener::onShowPasswordClick);
      passwordTitleText.setOnClickListener(listener == null ? null : v -> listener.onKakaoLoginClick());
      signUpText.setOnClickListener(listener == null ? null : v -> listener.onNaverLoginClick());
      fromBirthday.setOnClickListener(listener == null ? null : v -> listener.onGoogleLoginClick());
      missionTitle.setOnClickListener(listener == null ? null : v -> listener.onAppleLoginClick());
    }
    if ((flags & 4L) != 0) {
      // With loginView true, the login layout shows and the sign-up layout is gone, and the login
      // tab is opaque while the other sits at 0.6 alpha; false swaps all four.
      loginLayout.setVisibility(loginView ? View.VISIBLE : View.GONE);
      signUpLayout.setVisibility(loginView ? View.GONE : View.VISIBLE);
      fromTitle.setAlpha(loginView ? 1f : 0.6f);
      textMake.setAlpha(loginView ? 0.6f : 1f);
      passwordEyeButton.setSelected(mPasswordVisible);
    }
    // Skipped while no form is set, which leaves the views as the last bind drew them.
    if ((flags & 1L) != 0 && vm != null) {
      setText(idText, vm.getEmail());
      setText(passwordText, vm.getBirthday());
      setText(address, vm.getEmailMessage());
      setText(detailAddress, vm.getPassword());
      setText(mobileText, vm.getPasswordCheck());
      setText(nicknameText, vm.getNickname());
      // These two getters must return a View visibility constant (VISIBLE, INVISIBLE or GONE).
      idXButton.setVisibility(vm.getEmailVisibility());
      passwordXButton.setVisibility(vm.getEmailMessageColor());
      message(idTitleText, vm.getIdMessage(), vm.getEmailTextColor());
      // Must follow message(), which would otherwise show the line again; a disabled password
      // hides the id message even when it has text.
      if (!vm.isPasswordEnabled()) idTitleText.setVisibility(View.GONE);
      message(passwordErrorText, vm.getUserId(), vm.getEmailLineColor());
      if (!vm.isNicknameAvailable()) passwordErrorText.setVisibility(View.GONE);
      fromText.setSelected(vm.isEnabled());
      phoneText.setSelected(vm.isEmailFilled());
      // The login button follows isAgreed, and the sign-up button (below) follows isFormValid.
      resendButton.setEnabled(vm.isAgreed());
      message(addressTitle, vm.getIdHint(), vm.getIdTextColor());
      message(mobileDescription, vm.getPasswordMessage(), vm.getPasswordMessageColor());
      message(mobileErrorText, vm.getPasswordCheckMessage(), vm.getPasswordCheckMessageColor());
      message(nicknameTitle, vm.getNicknameMessage(), vm.getNicknameMessageColor());
      signUpBt.setEnabled(vm.isFormValid());
    }
  }
}
