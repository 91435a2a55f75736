/*
 * Binds a three-text rank row: the first text shows a coin total from a ChatMessage.RoomRank, the
 * second a formatted line with that item's nick and a text value, and the third a count. Two
 * ObservableFloat values set the text size of all three texts and an inverted alpha for their
 * backgrounds. Each setter stores its value, sets its own bit in mDirtyFlags and requests a
 * rebind. The two floats are also observed in slots 0 and 1, so later changes re-mark their bits.
 * executeBindings takes and clears the bits under the lock and redoes only the views whose mask
 * has a set bit.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import kr.co.dalnoria.player.bindable.ChatMessage;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class QualityRankBinding extends CounterBinding {
  public long mDirtyFlags = -1L;

  public QualityRankBinding(DataBindingComponent bindingComponent, View root) {
    // Passes no id map, so all four slots are filled from the layout's binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private QualityRankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.thirdText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x20 is part of every mask in executeBindings, so a full invalidation recomputes every
        // view.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for the five known ids and false otherwise. The casts mean a wrong type
        // throws ClassCastException, and a null rank throws NullPointerException when unboxed.
        if (BR.info == variableId) {
            setCounterBindable((ChatMessage.RoomRank) variable);
        }
        else if (BR.chatFontSize == variableId) {
            setFloatA((ObservableFloat) variable);
        }
        else if (BR.chatTransparency == variableId) {
            setFloatB((ObservableFloat) variable);
        }
        else if (BR.id == variableId) {
            setText((String) variable);
        }
        else if (BR.rank == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
  }

  @Override
  public final void setFloatA(ObservableFloat floatA) {
    // Registering slot 0 first means later changes to floatA come back through onFieldChange with
    // localFieldId 0; passing another value replaces the old listener.
    updateRegistration(0, floatA);
    this.mFloatA = floatA;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.chatFontSize);
    super.requestRebind();
  }
  @Override
  public final void setFloatB(ObservableFloat floatB) {
    updateRegistration(1, floatB);
    this.mFloatB = floatB;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.chatTransparency);
    super.requestRebind();
  }
  @Override
  public final void setText(String text) {
    this.mText = text;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.id);
    super.requestRebind();
  }
  @Override
  public final void setCounterBindable(ChatMessage.RoomRank counterBindable) {
    this.mCounterBindable = counterBindable;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.info);
    super.requestRebind();
  }
  @Override
  public final void setCount(int count) {
    this.mCount = count;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.rank);
    super.requestRebind();
  }

  public final boolean onChangeFloatA(int fieldId) {
    // ObservableFloat.set notifies with field id 0, the all-properties id, so a value change lands
    // here and marks 0x1; returning true makes the library request a rebind.
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId == 0) {
        ObservableFloat floatA = (ObservableFloat) object;
        return onChangeFloatA(fieldId);
    }
    // Slot 1 is floatB and is handled the same way, with bit 0x2.
    if (localFieldId != 1) {
        return false;
    }
    ObservableFloat floatB = (ObservableFloat) object;
    boolean changed = false;
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
            changed = true;
        }
    }
    return changed;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Zeroing under the lock lets a setter or observable change during binding mark a fresh
        // bit for another pass.
        mDirtyFlags = 0L;
    }
    ChatMessage.RoomRank counterBindable = mCounterBindable;
    ObservableFloat floatA = mFloatA;
    ObservableFloat floatB = mFloatB;
    String text = mText;
    int count = mCount;
    String qualityContentText;
    String totalCoinText;

    // Mask 0x2c covers item, text and full rebind; the nick is null without an item, so the format
    // gets null for it.
    if ((dirtyFlags & 0x2cL) != 0L) {
        String userNick = counterBindable != null ? counterBindable.getUserNick() : null;
        qualityContentText = this.secondText.getResources().getString(R.string.str_quality_content, userNick, text);
        // Only item or full-rebind changes rebuild the coin text; a text-only change (0x8) leaves
        // it null, and firstText is not updated.
        if ((dirtyFlags & 0x24L) != 0L) {
            int totalCoin = counterBindable != null ? counterBindable.getTotalCoin() : 0;
            totalCoinText = this.firstText.getResources().getString(R.string.str_heart_gift_rank_count, Integer.valueOf(totalCoin));
        } else {
            totalCoinText = null;
        }
    } else {
        totalCoinText = null;
        qualityContentText = null;
    }

    float textSize;
    // Without floatA, the size falls to 0.0.
    if ((dirtyFlags & 0x21L) != 0L && floatA != null) {
        textSize = floatA.get();
    } else {
        textSize = 0.0f;
    }

    float invertedFloatB = 0.0f;
    if ((dirtyFlags & 0x22L) != 0L) {
        if (floatB != null) {
            invertedFloatB = floatB.get();
        }
        // Example: floatB 30 gives 70 for the background alpha; a null floatB gives 100.
        invertedFloatB = 100.0f - invertedFloatB;
    }

    // Example: count 5 becomes the string 5.
    String countText = (dirtyFlags & 0x30L) != 0L ? String.valueOf(count) : null;

    if ((dirtyFlags & 0x24L) != 0L) {
        TextBindingAdapter.setText(this.firstText, totalCoinText);
    }
    if ((dirtyFlags & 0x21L) != 0L) {
        BindingAdapters.setTextSizeSp(this.firstText, textSize);
        BindingAdapters.setTextSizeSp(this.secondText, textSize);
        BindingAdapters.setTextSizeSp(this.thirdText, textSize);
    }
    if ((dirtyFlags & 0x22L) != 0L) {
        BindingAdapters.setBackgroundWithAlpha(this.firstText, null, invertedFloatB);
        BindingAdapters.setBackgroundWithAlpha(this.secondText, null, invertedFloatB);
        BindingAdapters.setBackgroundWithAlpha(this.thirdText, null, invertedFloatB);
    }
    if ((dirtyFlags & 0x2cL) != 0L) {
        TextBindingAdapter.setText(this.secondText, qualityContentText);
    }
    if ((dirtyFlags & 0x30L) != 0L) {
        TextBindingAdapter.setText(this.thirdText, countText);
    }
  }
}
