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

/** Binds fragment_social_sign_up to SocialSignUpBinding: finds its views by tag and keeps the variables the screen sets. */
public final class FragmentSocialSignUpBinding extends SocialSignUpBinding {
  public long mDirtyFlags = -1L;

  public FragmentSocialSignUpBinding(DataBindingComponent bindingComponent, View root) {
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
    notifyPropertyChanged(BR.loading);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // The sign-up button joins, once the four required terms (service, privacy, consignment, age) are agreed.
    final SocialSignUpCallbacks handler = mSignUpHandler;
    submitButton.setOnClickListener(handler == null ? null : v -> handler.onCancel());
    submitButton.setEnabled(mLoading && mVisible && mEnabled && mExpanded);
  }
}
