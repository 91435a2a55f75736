/*
 * Android data binding for the social sign-up consent screen. Every setter, and every change the
 * BooleanPair announces as field 0, sets the single dirty bit 1 and asks for a rebind.
 * executeBindings then redraws the whole screen from the stored values. Five booleans (loading,
 * visible, enabled, expanded, selected) drive the selected state of five rows, the all-agree row
 * and the sign-up button, and the BooleanPair drives the bot check.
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
import androidx.databinding.DataBindingComponent;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.bindable.BooleanPair;
import kr.co.dalnoria.player.view.fragments.socialSignUp.SocialSignUpCallbacks;

/** Binds fragment_social_sign_up to SocialSignUpBinding: finds its views by tag, binds the screen's handlers to them and shows the variables the screen sets. */
public final class FragmentSocialSignUpBinding extends SocialSignUpBinding {
  /**
   * Only bit 1 is used; the value is -1 until the constructor's invalidateAll sets it to 1.
   */
  public long mDirtyFlags = -1L;

  public FragmentSocialSignUpBinding(DataBindingComponent bindingComponent, View root) {
    // 19 tag-indexed slots; slot 0, the root ConstraintLayout, is passed to the base fourth.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, null));
  }

  private FragmentSocialSignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[2], (FrameLayout) bindings[3], (ConstraintLayout) bindings[0], (FrameLayout) bindings[4], (TextView) bindings[5], (FrameLayout) bindings[6], (TextView) bindings[7], (FrameLayout) bindings[8], (FrameLayout) bindings[9], (TextView) bindings[10], (LinearLayout) bindings[11], (TextView) bindings[12], (LinearLayout) bindings[13], (FrameLayout) bindings[14], (TextView) bindings[15], (LinearLayout) bindings[16], (LinearLayout) bindings[17], (Button) bindings[18]);
    ((View) bindings[0]).setTag(null);
    for (int i = 1; i < bindings.length; i++) ((View) bindings[i]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.loading == variableId) {
      // Only loading can be set by id; the Boolean is unboxed, so null throws
      // NullPointerException.
      setLoading((Boolean) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.mEnabled = enabled;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    super.requestRebind();
  }

  @Override
  public void setSelected(boolean selected) {
    this.mSelected = selected;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    super.requestRebind();
  }

  @Override
  public void setSignUpHandler(SocialSignUpCallbacks signUpHandler) {
    this.mSignUpHandler = signUpHandler;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    super.requestRebind();
  }

  @Override
  public void setViewModel(BooleanPair viewModel) {
    // Registers the pair as field 0 so its announced changes reach onFieldChange; null drops the
    // registration.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    super.requestRebind();
  }

  @Override
  public void setExpanded(boolean expanded) {
    this.mExpanded = expanded;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    super.requestRebind();
  }

  @Override
  public void setVisible(boolean visible) {
    this.mVisible = visible;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    super.requestRebind();
  }

  @Override
  public void setLoading(boolean loading) {
    this.mLoading = loading;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    // loading is the only variable that also notifies property observers.
    notifyPropertyChanged(BR.loading);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The view model's flags (bot check asked, bot check ticked) redraw the bot check.
    if (localFieldId != 0) return false;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    // Returning true lets the base schedule the rebind.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The bit is cleared without being read, so every line below runs on each pass.
      mDirtyFlags = 0;
    }
    final SocialSignUpCallbacks handler = mSignUpHandler;
    // flags here is the BooleanPair, not the dirty bits.
    final BooleanPair flags = mViewModel;
    backIcon.setOnClickListener(handler == null ? null : v -> handler.onComplete());
    // The five consents, each a row and its label: service, privacy, consignment, age and marketing.
    for (View consent : new View[] {googleContainer, googleLabel, facebookContainer, facebookLabel, kakaoContainer, kakaoLabel,
        twitterContainer, twitterLabel, naverLayout, naverLabel}) {
      // All ten views share one method reference that receives the clicked view, so the handler
      // tells the rows apart by view.
      consent.setOnClickListener(handler == null ? null : handler::onSnsLoginClick);
    }
    // Each label shows one boolean as its selected state, in row order: loading, visible, enabled,
    // expanded, selected.
    googleLabel.setSelected(mLoading);
    facebookLabel.setSelected(mVisible);
    kakaoLabel.setSelected(mEnabled);
    twitterLabel.setSelected(mExpanded);
    naverLabel.setSelected(mSelected);
    // Agreeing to all of them, the policy pages of the first three, and the marketing summary.
    emailContainer.setOnClickListener(handler == null ? null : v -> handler.onNextClick());
    // Selected only when all five are true; for example, four true and selected false leaves it
    // unselected.
    emailContainer.setSelected(mLoading && mVisible && mEnabled && mExpanded && mSelected);
    for (View policy : new View[] {appleContainer, lineLayout, buttonsLayout}) {
      // These three views share onConfirmClick, which receives the clicked view.
      policy.setOnClickListener(handler == null ? null : handler::onConfirmClick);
    }
    footerLayout.setOnClickListener(handler == null ? null : v -> handler.onTermsClick());
    // The bot check shows once the server asks for it; a tap ticks it.
    logoIcon.setOnClickListener(handler == null ? null : v -> handler.onBack());
    // With no pair set, the bot check is hidden and unticked; getFlagFirst shows it and
    // getFlagSecond ticks it.
    logoIcon.setVisibility(flags != null && flags.getFlagFirst() ? View.VISIBLE : View.GONE);
    logoIcon.setSelected(flags != null && flags.getFlagSecond());
    // The sign-up button joins, once the four required terms (service, privacy, consignment, age) are agreed.
    submitButton.setOnClickListener(handler == null ? null : v -> handler.onCancel());
    // Needs only the first four booleans; for example, loading, visible, enabled and expanded true
    // with selected false enables the button.
    submitButton.setEnabled(mLoading && mVisible && mEnabled && mExpanded);
  }
}
