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
import androidx.databinding.DataBindingComponent;
import kr.co.dalnoria.player.BR;

/** Binds fragment_bj_info to BjInfoBinding: finds its views by tag and keeps the variables the screen sets. */
public final class BjInfoBinding2 extends BjInfoBinding {
  public long mDirtyFlags = -1L;

  public BjInfoBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, null));
  }

  private BjInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LottieAnimationView) bindings[1], (LottieAnimationView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (TextView) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (TextView) bindings[11], (LinearLayout) bindings[12], (LinearLayout) bindings[13], (LinearLayout) bindings[14], (ConstraintLayout) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18]);
    ((View) bindings[0]).setTag(null);
    for (int i = 1; i < bindings.length; i++) ((View) bindings[i]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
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
    if (BR.listener == variableId) {
      setListener((BJInfoActions) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setFollowing(boolean following) {
    this.mFollowing = following;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setBjInfo(BJInfoFragment.BJInfo bjInfo) {
    this.mBjInfo = bjInfo;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setListener(BJInfoActions listener) {
    this.mListener = listener;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BJInfoFragment.BJInfo bjInfo = mBjInfo;
    // The BJ's nick names the card; its id stands under it.
    if ((dirtyFlags & 0xaL) != 0L) {
      name.setText(bjInfo != null ? bjInfo.getUserNick() : null);
      no.setText(bjInfo != null ? bjInfo.getUserId() : null);
    }
  }
}
