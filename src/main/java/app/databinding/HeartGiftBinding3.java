/*
 * Holds the views and screen variables of a heart gift dialog and pushes them onto the views when
 * a rebind runs. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the bits under the same lock and redraws only the parts
 * whose bits are set. The send button's listener, background and label colour follow the typed
 * text and the dialog callback, and the heart count line follows the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.view.fragments.heart.HeartDialogCallback;
import androidx.databinding.DataBindingComponent;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

/** Binds dialog_basic_heart_gift to HeartFragmentBinding3: finds its views by tag and keeps the variables the screen sets. */
public final class HeartGiftBinding3 extends HeartFragmentBinding3 {
  /**
   * Bits: 0x1 selected, 0x2 text, 0x4 visible, 0x8 callback, 0x10 page index, 0x20 view model, and
   * 0x40 for a full redraw. Every read and write of these bits is made while holding this object's
   * lock.
   */
  public long mDirtyFlags = -1L;

  public HeartGiftBinding3(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects the layout's 9 tagged views into an array, and the private constructor
    // reads its slots by position.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
  }

  private HeartGiftBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[1], (FrameLayout) bindings[2], (EditText) bindings[3], (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (View) bindings[8]);
    ((View) bindings[0]).setTag(null);
    // Clearing the tags stops these views from being matched again, and setRootTag links the root
    // to this binding. invalidateAll then schedules the first full bind.
    for (int i = 1; i < bindings.length; i++) ((View) bindings[i]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x40L;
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
    return false;
  }

  @Override
  public void setSelected(Boolean value) {
    this.mSelected = value;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setText(String value) {
    this.mText = value;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setVisible(boolean value) {
    this.mVisible = value;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setHeartFragment(HeartDialogCallback value) {
    this.mHeartFragment = value;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Override
  public void setPageIndex(Long value) {
    this.mPageIndex = value;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    super.requestRebind();
  }

  @Override
  public void setViewModel(UserInfoBindable value) {
    this.mViewModel = value;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are copied and reset under the lock, so a setter that runs while the views are
    // being updated sets its bit again and gets its own rebind.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HeartDialogCallback heartFragment = mHeartFragment;
    // For example, null or "" gives false, so the button gets no listener, the disabled background
    // and the disabled text colour, while "5" gives true.
    boolean hasAmount = mText != null && !mText.isEmpty();
    // The send button sends the typed hearts (onCancelClick), once an amount is typed.
    if ((dirtyFlags & 0x4AL) != 0L) {
      // This block runs when the text (0x2), the callback (0x8) or a full redraw (0x40) is dirty.
      // The listener uses the callback that was read into a local at bind time.
      btnSend.setOnClickListener(heartFragment != null && hasAmount ? v -> heartFragment.onCancelClick() : null);
      btnSend.setBackgroundResource(hasAmount ? R.drawable.heart_gift_button_enable : R.drawable.heart_gift_button_disable);
      heartText2.setTextColor(getColorFromResource(heartText2, hasAmount ? R.color.colorWhite : R.color.color_text_disable));
    }
    // The member's hearts.
    if ((dirtyFlags & 0x60L) != 0L && mViewModel != null) {
      // This runs on a view model change (0x20) or a full redraw (0x40). With no view model, the
      // line keeps its previous text.
      heartTickCnt.setText(heartTickCnt.getResources().getString(R.string.str_heart_use, mViewModel.getCoinHave()));
    }
  }
}
