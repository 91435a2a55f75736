/*
 * Binds the landscape combo-gift dialog's views to the variables its screen sets. Each setter
 * stores its value, raises one dirty bit and asks for a rebind. executeBindings takes and clears
 * the bits and redraws by four masks: model 0x1, close actions 0x2, connection 0x10 and message
 * 0x20, each combined with the invalidate-all bit 0x200. The time buttons and kind tabs update the
 * model and their own selection when clicked, without waiting for a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import adapters.TextBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.Pair;
import kr.co.dalnoria.player.bindable.HeartCalcModel;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.heart.HeartDialogCloseActions;
import kr.co.dalnoria.player.view.fragments.heart.base.EnumHeartContinuity;
import kr.co.dalnoria.player.vm.SocketVm;
import androidx.databinding.DataBindingComponent;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

/** Binds dialog_heart_continuity_gift_horizon to ChatRoomBinding2: finds its views by tag, keeps the variables the screen sets and binds the combo form (count, rate, seconds, kind, close, gift) to them. */
public final class DialogHeartContinuityGiftHorizonBinding extends ChatRoomBinding2 {
  /**
   * Bits: 0x1 model, 0x2 close actions, 0x4 blocked, 0x8 muted, 0x10 connected, 0x20 message, 0x40
   * socket, 0x80 attribute pair, 0x100 extra pair, 0x200 all.
   */
  public long mDirtyFlags = -1L;
  /** The gift button (no id; the screen reaches it only through its click). */
  public final LinearLayout giftButton;

  public DialogHeartContinuityGiftHorizonBinding(DataBindingComponent bindingComponent, View root) {
    // 32 slots: slot 0 is the root, slots 1 to 30 go to the parent class, and slot 31 is the gift
    // button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, null, null));
  }

  private DialogHeartContinuityGiftHorizonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (EditText) bindings[1], (View) bindings[2], (TextInputLayout) bindings[3], (View) bindings[4], (TextInputLayout) bindings[5], (FrameLayout) bindings[6], (FrameLayout) bindings[7], (FrameLayout) bindings[8], (TextView) bindings[9], (FrameLayout) bindings[10], (FrameLayout) bindings[11], (TextView) bindings[12], (TextInputEditText) bindings[13], (FrameLayout) bindings[14], (ImageView) bindings[15], (ImageView) bindings[16], (TextView) bindings[17], (ConstraintLayout) bindings[18], (LinearLayout) bindings[19], (LinearLayout) bindings[20], (TextInputEditText) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[27], (TextView) bindings[28], (LinearLayout) bindings[29], (View) bindings[30]);
    ((View) bindings[0]).setTag(null);
    // The layout tags served only to find the views, so each is cleared, slot 31 included.
    for (int i = 1; i < bindings.length; i++) ((View) bindings[i]).setTag(null);
    this.giftButton = (LinearLayout) bindings[31];
    // the message typed goes back into the message variable the screen sends
    TextBindingAdapter.setTextWatcher(messageInput, () -> this.message = messageInput.getText().toString());
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only the all bit is set; every mask in executeBindings contains 0x200, so the next pass
      // redraws all four groups.
      mDirtyFlags = 0x200L;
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
    // Only the message variable is accepted by id; any other id returns false.
    if (BR.message == variableId) {
      setMessage((String) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setChatBindable(HeartCalcModel chatBindable) {
    this.chatBindable = chatBindable;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setHeartView(HeartDialogCloseActions heartView) {
    this.heartView = heartView;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setIsBlocked(Boolean isBlocked) {
    this.isBlocked = isBlocked;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setIsMuted(Boolean isMuted) {
    this.isMuted = isMuted;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Override
  public void setIsConnected(Boolean isConnected) {
    this.isConnected = isConnected;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    super.requestRebind();
  }

  @Override
  public void setMessage(String message) {
    // Typed text reaches the field without this setter, so only values set from outside raise 0x20
    // and get pushed into the input.
    this.message = message;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    // Besides the rebind, tells observers of the message property that it changed.
    notifyPropertyChanged(BR.message);
    super.requestRebind();
  }

  @Override
  public void setSocketVm(SocketVm socketVm) {
    this.socketVm = socketVm;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    super.requestRebind();
  }

  @Override
  public void setAttributeMap(Pair<String, String> attributeMap) {
    this.attributeMap = attributeMap;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    super.requestRebind();
  }

  @Override
  public void setExtraMap(Pair<String, String> extraMap) {
    this.extraMap = extraMap;
    synchronized (this) {
      mDirtyFlags |= 0x100L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable locals are registered, so no field change asks for a rebind.
    return false;
  }

  /** The chosen kind's tab shows selected, and the count and rate fields say what they take for it. */
  private void showContinuity(boolean mountain) {
    // When mountain is true, the title tab is selected and the counter tab is not, and the two
    // field hints switch from the heart and counting strings to the start and end strings.
    titleText.setSelected(mountain);
    counterText.setSelected(!mountain);
    nicknameLayout.setHint(getRoot().getResources().getString(mountain ? R.string.str_continuity_start : R.string.str_continuous_heart));
    messageLayout.setHint(getRoot().getResources().getString(mountain ? R.string.str_continuity_end : R.string.str_continuity_counting));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HeartCalcModel model = chatBindable;
    HeartDialogCloseActions actions = heartView;
    // The count and rate fields feed the model; the five time buttons set its seconds and the two tabs its kind
    // (the same places as in dialog_heart_continuity_gift).
    if ((dirtyFlags & 0x201L) != 0) {
      BindingAdapters.addTextWatcher(passwordInput, model == null ? null : model.countWatcher);
      BindingAdapters.addTextWatcher(searchInput, model == null ? null : model.rateWatcher);
      // The array is built anew on each model pass; the click lambdas capture it so they can clear
      // the other buttons' selection.
      FrameLayout[] timeButtons = {leftPanel, rightPanel, centerPanel, topPanel, bottomPanel};
      // Paired by index with timeButtons: left 5, right 1, center 4, top 2, bottom 3. For example,
      // a model total of 4 selects only the center panel.
      long[] seconds = {5L, 1L, 4L, 2L, 3L};
      // the chosen seconds and kind show as selected
      for (int i = 0; i < timeButtons.length; i++) {
        // Copied on each iteration so each click lambda keeps its own seconds.
        long s = seconds[i];
        // With no model, every button shows unselected and gets no click listener.
        timeButtons[i].setSelected(model != null && model.getTotalValue() == s);
        BindingAdapters.setClickListener(timeButtons[i], model == null ? null : v -> {
          model.setTotalValue(s);
          // Selection is set at click time by identity, so only the clicked button stays selected,
          // with no rebind needed.
          for (FrameLayout b : timeButtons) b.setSelected(b == v);
        }, null);
      }
      // A null model, or any kind other than the mountain gift, shows the plain-gift tab.
      showContinuity(model != null && model.getContinuity() == EnumHeartContinuity.CONTINUITY_MOUNTAIN_GIFT);
      BindingAdapters.setClickListener(titleText, model == null ? null : v -> {
        model.setContinuity(EnumHeartContinuity.CONTINUITY_MOUNTAIN_GIFT);
        showContinuity(true);
      }, null);
      BindingAdapters.setClickListener(counterText, model == null ? null : v -> {
        model.setContinuity(EnumHeartContinuity.CONTINUITY_GIFT);
        showContinuity(false);
      }, null);
    }
    if ((dirtyFlags & 0x202L) != 0) {
      // With no actions, both clicks are cleared; the gift button's click only hides the keyboard
      // here.
      BindingAdapters.setClickListener(actionPanel, actions == null ? null : actions::onCloseBtnClick, null);
      BindingAdapters.setClickListener(giftButton, actions == null ? null : v -> actions.hideKeyboard(), null);
    }
    // the error line the gift button's checks write shows while isConnected holds
    if ((dirtyFlags & 0x210L) != 0) {
      // Boolean.TRUE.equals treats null as false, so an unset connection hides the line.
      hintText.setVisibility(Boolean.TRUE.equals(isConnected) ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x220L) != 0) {
      // 0x20 comes only from setMessage or invalidate-all; typing into the field does not raise
      // it.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(messageInput, message);
    }
  }
}
