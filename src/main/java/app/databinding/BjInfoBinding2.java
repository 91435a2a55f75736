/*
 * Connects the BJ info card's views to three variables: following, the BJ info object and the
 * action listener. Each setter stores its value, raises one dirty bit and asks for a rebind.
 * executeBindings then takes and clears the bits and redraws only the views whose bit, or the
 * invalidate-all bit, is set. The BJ info object is also registered as observable local 0, so its
 * own property changes raise its bit through onFieldChange.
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
import androidx.databinding.DataBindingComponent;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;
import kr.co.dalnoria.player.utility.BindingAdapters;

/**
 * Binds fragment_bj_info to BjInfoBinding: the BJ's picture, nick and id, the live badge (watch), the counts and rank,
 * and the card's seven actions: bookmark, gift, notice board, message, mission (while the config has missions), more
 * menu and watch.
 */
public final class BjInfoBinding2 extends BjInfoBinding {
  /**
   * Bits: 0x1 following, 0x2 BJ info, 0x4 listener, 0x8 all. The constructor replaces the starting
   * -1 with 0x8 through invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public BjInfoBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills 19 slots: slot 0 is the root, and slots 1 to 18 are the views the parent
    // class keeps.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, null));
  }

  private BjInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LottieAnimationView) bindings[1], (LottieAnimationView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (TextView) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (TextView) bindings[11], (LinearLayout) bindings[12], (LinearLayout) bindings[13], (LinearLayout) bindings[14], (ConstraintLayout) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18]);
    ((View) bindings[0]).setTag(null);
    // The layout tags served only to find the views, so each one is cleared once the views are
    // held.
    for (int i = 1; i < bindings.length; i++) ((View) bindings[i]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only the all bit, which every mask in executeBindings includes, so the next pass
      // redraws everything.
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
    // Only the listener variable is accepted by id; any other id returns false to tell the caller
    // it was not taken here.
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
    // the card's counts change on the BJ info (notifyPropertyChanged), which rebinds through onFieldChange
    updateRegistration(0, bjInfo);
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

  /**
   * Any property change on the BJ info raises its bit, whatever the field; returning true has the
   * base class schedule a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Because the flags are taken and cleared under the lock, a setter that runs during this pass
    // raises a new bit for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BJInfoFragment.BJInfo bjInfo = mBjInfo;
    BJInfoActions listener = mListener;
    // The BJ's nick names the card; its id stands under it, then its counts and rank.
    if ((dirtyFlags & 0xaL) != 0L && bjInfo != null) {
      name.setText(bjInfo.getUserNick());
      no.setText(bjInfo.getUserId());
      BindingAdapters.loadImageWithTransforms(iconImage, bjInfo.getUserImg(), 24, R.drawable.ic_profile_default, R.drawable.ic_profile_default, 0, false);
      verifiedImage.setVisibility(bjInfo.getMedia() != null ? View.VISIBLE : View.GONE);
      follow.setImageResource(bjInfo.isBookmark() ? R.drawable.ic_bookmark_on : R.drawable.ic_bookmark_off);
      intro.setText(intro.getResources().getString(R.string.str_bj_info_counts, BJInfoFragment.NUMBER_FORMAT.format(bjInfo.getFanCnt()),
          BJInfoFragment.NUMBER_FORMAT.format(bjInfo.getBookmarkCnt()), BJInfoFragment.NUMBER_FORMAT.format(bjInfo.getLikeCnt())));
      memo.setText(memo.getResources().getString(R.string.str_bj_info_rank, bjInfo.getRank()));
      // A rank of 0 or less hides the rank line.
      memo.setVisibility(bjInfo.getRank() > 0 ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x9L) != 0L) {
      yearType.setVisibility(mFollowing ? View.VISIBLE : View.GONE);
    }
    // Mask 0xc is listener or all. Each of the seven views gets a click throttled to 500 ms. A
    // null listener leaves the earlier click handlers in place.
    if ((dirtyFlags & 0xcL) != 0L && listener != null) {
      BindingAdapters.setThrottledClickListener(follow, v -> listener.onDelete(), 500L);
      BindingAdapters.setThrottledClickListener(heart, v -> listener.onShow(), 500L);
      BindingAdapters.setThrottledClickListener(year, v -> listener.onRetry(), 500L);
      BindingAdapters.setThrottledClickListener(yearMemo, v -> listener.onRefresh(), 500L);
      BindingAdapters.setThrottledClickListener(yearType, v -> listener.onLoad(), 500L);
      BindingAdapters.setThrottledClickListener(pic3, v -> listener.onHide(), 500L);
      BindingAdapters.setThrottledClickListener(verifiedImage, v -> listener.onDismiss(), 500L);
    }
  }
}
