/*
 * Binds one fan ranking row: a title built from the fan's nickname and a text variable, a rank
 * icon, either a rank number or an animation for the top ranks, and a click handler on the whole
 * row. Setters and onFieldChange mark bits in mDirtyFlags: 0x1 item, 0x2 click handler, 0x4 text,
 * 0x8 rank, 0x10 fan level, 0x20 nickname and 0x40 full refresh. executeBindings copies and clears
 * these bits and updates only the views their masks cover. The item is registered as an
 * observable, so changes to its fields trigger partial rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.dalnoria.player.bindable.FanInfoItem;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.adapter.FanListAdapter;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;
import adapters.TextBindingAdapter;

public final class UserRankItemBinding extends ListItemBinding3 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only slot 5 is id-only; mapBindings is sized 6 to reach it, and the constructor does not
    // read it.
    sViewsWithIds.put(R.id.nick_tv, 5);
  }

  // variables
  public UserRankClickListenerImpl adapterItemOnFanClickAndroidViewViewOnClickListener;
  public long mDirtyFlags = -1L;
  // views
  public final LinearLayout mboundView0;

  public UserRankItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private UserRankItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (TextView) bindings[4],
        (ImageView) bindings[3],
        (LottieAnimationView) bindings[1],
        (TextView) bindings[2]);
    this.titleText.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.iconImage.setTag(null);
    this.animationView.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public final void invalidateAll() {
    synchronized(this) {
      // 0x40 lies inside every mask in executeBindings, so a full refresh rewrites the title,
      // click handler, icon and rank views.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // BR.id carries the String shown inside the title's parentheses; unknown ids return false.
    if (BR.info == variableId) {
      setBindable((FanInfoItem) variable);
    }
    else if (BR.presenter == variableId) {
      setAdapterItem((FanListAdapter.FanViewHolderActions) variable);
    }
    else if (BR.id == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setText(String Text) {
    this.text = Text;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.id);
    super.requestRebind();
  }

  @Override
  public final void setBindable(FanInfoItem Bindable) {
    // Re-registers the observer at local slot 0 onto the new item, so its field changes arrive in
    // onChangeBindableInfo.
    updateRegistration(0, Bindable);
    this.bindable = Bindable;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.info);
    super.requestRebind();
  }

  @Override
  public final void setAdapterItem(FanListAdapter.FanViewHolderActions AdapterItem) {
    this.adapterItem = AdapterItem;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBindableInfo((FanInfoItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBindableInfo(FanInfoItem BindableInfo, int fieldId) {
    // Field id 0 means the whole item changed and reuses bit 0x1. Ids 411, 127 and 528 dirty 0x8,
    // 0x10 and 0x20, which executeBindings reads as rank, fan level and nickname. Other ids return
    // false and cause no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 411) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 127) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 528) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    FanInfoItem bindable = this.bindable;
    FanListAdapter.FanViewHolderActions adapterItem = this.adapterItem;
    String text = this.text;
    boolean bindableInfoRankGt3 = false;
    String bindableInfoUserNickLeftBracket;
    int bindableInfoFanLevel;
    int bindableInfoRank;
    String bindableInfoRankString;
    int rankTextVisibility;
    if ((dirtyFlags & 0x7dL) != 0L) {
      // The nickname part is later joined as nick + "(" + text + ")"; for example, nickname abc
      // and text 12 give abc(12). With no item or no text, string concatenation inserts the word
      // null.
      bindableInfoUserNickLeftBracket = (dirtyFlags & 0x65L) != 0L
          ? (bindable != null ? bindable.info.getUserNick() : null) + "(" : null;
      if ((dirtyFlags & 0x59L) != 0L) {
        if (bindable != null) {
          bindableInfoFanLevel = bindable.info.getFanLevel();
          bindableInfoRank = bindable.info.getRank();
        } else {
          bindableInfoRank = 0;
          bindableInfoFanLevel = 0;
        }
        long rankFlags = dirtyFlags & 0x49L;
        if (rankFlags != 0L) {
          // Ranks above 3 add 0x500 and show the number. Ranks up to 3, including the 0 used when
          // no item is bound, add 0x280, whose 0x200 bit selects the animation path below.
          boolean rankGt3 = bindableInfoRank > 3;
          bindableInfoRankString = String.valueOf(bindableInfoRank);
          if (rankFlags != 0L) {
            dirtyFlags |= rankGt3 ? 0x500L : 0x280L;
          }
          rankTextVisibility = rankGt3 ? View.VISIBLE : View.GONE;
          bindableInfoRankGt3 = rankGt3;
        } else {
          rankTextVisibility = 0;
          bindableInfoRankString = null;
        }
      } else {
        bindableInfoRank = 0;
        bindableInfoFanLevel = 0;
        rankTextVisibility = 0;
        bindableInfoRankString = null;
      }
    } else {
      bindableInfoRank = 0;
      bindableInfoUserNickLeftBracket = null;
      bindableInfoFanLevel = 0;
      rankTextVisibility = 0;
      bindableInfoRankString = null;
    }

    long adapterItemFlags = dirtyFlags & 0x42L;
    UserRankClickListenerImpl adapterItemOnFanClick;
    // The row's click listener is built only when a FanViewHolderActions is bound;
    // setAdapterItem(null) detaches the click by passing null.
    if (adapterItemFlags != 0L && adapterItem != null) {
      adapterItemOnFanClick = this.adapterItemOnFanClickAndroidViewViewOnClickListener;
      if (adapterItemOnFanClick == null) {
        adapterItemOnFanClick = new UserRankClickListenerImpl();
        this.adapterItemOnFanClickAndroidViewViewOnClickListener = adapterItemOnFanClick;
      }
      adapterItemOnFanClick.value = adapterItem;
    } else {
      adapterItemOnFanClick = null;
    }

    long titleFlags = dirtyFlags & 0x65L;
    String titleTextValue = titleFlags != 0L
        ? bindableInfoUserNickLeftBracket + text + ")" : null;
    // For rank 2 this builds fan/list/r2/repeat_data.json; the 0x200 bit exists only when the rank
    // branch ran and found rank 3 or lower.
    String animationSource = (dirtyFlags & 0x200L) != 0L
        ? "fan/list/r" + bindableInfoRank + "/repeat_data.json" : null;
    long rankFlags = dirtyFlags & 0x49L;
    // ranks above 3 show the rank number; the others play an animation instead
    if (rankFlags == 0L || bindableInfoRankGt3) {
      animationSource = null;
    }

    if (titleFlags != 0L) {
      TextBindingAdapter.setText(this.titleText, titleTextValue);
    }
    if (adapterItemFlags != 0L) {
      BindingAdapters.setOnClick(this.mboundView0, adapterItemOnFanClick, null);
    }
    if ((dirtyFlags & 0x59L) != 0L) {
      // The icon depends on both fan level and rank, so it refreshes for either field bit, while
      // the number and the animation follow only the rank bit.
      BindingAdapters.setRankIcon(this.iconImage, bindableInfoFanLevel, bindableInfoRank);
    }
    // Exactly one of the two shows: a rank above 3 makes the number visible and clears the
    // animation source; otherwise the number is GONE and the animation view gets its path.
    if (rankFlags != 0L) {
      BindingAdapters.setAnimationSource(this.animationView, animationSource);
      TextBindingAdapter.setText(this.subtitleText, bindableInfoRankString);
      this.subtitleText.setVisibility(rankTextVisibility);
    }
  }
  // Listener Stub Implementations
  public static final class UserRankClickListenerImpl implements View.OnClickListener {
        public FanListAdapter.FanViewHolderActions value;

        @Override
        public final void onClick(View arg0) {
            // value is set by executeBindings to the bound FanViewHolderActions, and a click on
            // the row calls onFanClick on it.
            this.value.onFanClick();
        }
    }
}
