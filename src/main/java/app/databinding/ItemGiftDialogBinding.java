/*
 * Binds a gift dialog layout whose two header icons and two item groups switch with a radio type,
 * and whose header and two buttons report clicks to a RadioBtnListener. Setters store a variable
 * and set a bit in mDirtyFlags: 0x80 for the listener, 0x100 for the type and 0x200 for a full
 * refresh. executeBindings takes and clears those bits, refreshes only the views whose mask
 * matches, and then runs the seven included gift item bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner fan out to the same seven includes, so a new include must be added to each
 * of them.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.BindingCallback;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.dialog.ItemGiftDialog;
import kr.co.dalnoria.player.view.dialog.RadioBtnListener;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;
import util.ResourceUtils;

public final class ItemGiftDialogBinding extends AbstractGiftDialogBinding implements BindingCallback.ClickCallbackListener {
  /**
   * The container at binding index 6 holds four gift_item_layout includes at indexes 8 to 11, and
   * the container at index 7 holds three at indexes 12 to 14; 20 is the total slot count, the same
   * number given to mapBindings.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    sIncludes.setIncludes(6, 
      new String[] {"gift_item_layout", "gift_item_layout", "gift_item_layout", "gift_item_layout"},
      new int[] {8, 9, 10, 11},
      new int[] {R.layout.gift_item_layout,
          R.layout.gift_item_layout,
          R.layout.gift_item_layout,
          R.layout.gift_item_layout});
    sIncludes.setIncludes(7, 
      new String[] {"gift_item_layout", "gift_item_layout", "gift_item_layout"},
      new int[] {12, 13, 14},
      new int[] {R.layout.gift_item_layout,
          R.layout.gift_item_layout,
          R.layout.gift_item_layout});
  }

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerCl, 15);
    sViewsWithIds.put(R.id.textView62, 16);
    sViewsWithIds.put(R.id.textView79, 17);
    sViewsWithIds.put(R.id.constraintLayout30, 18);
    sViewsWithIds.put(R.id.textView85, 19);
  }

  /**
   * Cached header click listener: executeBindings creates it on first need and afterwards only
   * repoints its dialog field, so a rebind does not allocate a new listener.
   */
  public ClickHandler dialogHandler2;
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x200 before
   * any binding pass runs.
   */
  public long mDirtyFlags = -1L;
  /**
   * Group holding the four includes, shown only when the radio type is BJ; mboundView7 holds the
   * three includes and is shown only for USER.
   */
  @NonNull
  public final LinearLayout mboundView6;
  @NonNull
  public final LinearLayout mboundView7;
  /**
   * Created once in the constructor and attached during the 0x200 pass; the id given to each is
   * the callbackId that _internalCallbackOnClick switches on.
   */
  public final BindingCallback mCallback35;
  public final BindingCallback mCallback36;

  public ItemGiftDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and fills a 20-slot array by tag and id, including
    // the child bindings for the includes, which the private constructor then unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private ItemGiftDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (FrameLayout) bindings[1]
        , (RecyclerTitleBinding) bindings[12]
        , (ImageView) bindings[3]
        , (ImageView) bindings[5]
        , (RecyclerTitleBinding) bindings[14]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[4]
        , (RecyclerTitleBinding) bindings[11]
        , (RecyclerTitleBinding) bindings[8]
        , (RecyclerTitleBinding) bindings[13]
        , (RecyclerTitleBinding) bindings[10]
        , (NestedScrollView) bindings[0]
        , (RecyclerTitleBinding) bindings[9]);
    // Clearing the tags drops the markers mapBindings used to find each view, and
    // setContainedBinding makes each include a child of this binding.
    this.headerLayout.setTag(null);
    setContainedBinding(this.closeButtonBar);
    this.profileImage.setTag(null);
    this.badgeImage.setTag(null);
    setContainedBinding(this.firstSection);
    this.buttonRow.setTag(null);
    this.listContainer.setTag(null);
    setContainedBinding(this.giftSlotFour);
    setContainedBinding(this.giftSlotOne);
    this.mboundView6 = (LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (LinearLayout) bindings[7];
    this.mboundView7.setTag(null);
    setContainedBinding(this.giftSlotTwo);
    setContainedBinding(this.giftSlotFive);
    this.scrollView.setTag(null);
    setContainedBinding(this.giftSlotThree);
    setRootTag(root);
    // listeners
    mCallback35 = new BindingCallback(this, 1);
    mCallback36 = new BindingCallback(this, 2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            // Assignment rather than OR drops any pending bits, since 0x200 alone satisfies every
            // mask tested in executeBindings (0x280, 0x300 and 0x200).
            mDirtyFlags = 0x200L;
    }
    // Each include is invalidated too, because its views are refreshed only by its own pass, which
    // executeBindingsOn runs at the end of executeBindings.
    giftSlotOne.invalidateAll();
    giftSlotThree.invalidateAll();
    giftSlotFive.invalidateAll();
    giftSlotFour.invalidateAll();
    closeButtonBar.invalidateAll();
    giftSlotTwo.invalidateAll();
    firstSection.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (giftSlotOne.hasPendingBindings()) {
        return true;
    }
    if (giftSlotThree.hasPendingBindings()) {
        return true;
    }
    if (giftSlotFive.hasPendingBindings()) {
        return true;
    }
    if (giftSlotFour.hasPendingBindings()) {
        return true;
    }
    if (closeButtonBar.hasPendingBindings()) {
        return true;
    }
    if (giftSlotTwo.hasPendingBindings()) {
        return true;
    }
    if (firstSection.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    giftSlotOne.setLifecycleOwner(lifecycleOwner);
    giftSlotThree.setLifecycleOwner(lifecycleOwner);
    giftSlotFive.setLifecycleOwner(lifecycleOwner);
    giftSlotFour.setLifecycleOwner(lifecycleOwner);
    closeButtonBar.setLifecycleOwner(lifecycleOwner);
    giftSlotTwo.setLifecycleOwner(lifecycleOwner);
    firstSection.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any other variable id returns false, so the caller learns the variable does not belong to
    // this layout; a value of the wrong type fails at the cast with ClassCastException.
    boolean variableSet = true;
    if (BR.presenter == variableId) {
      setDialogHandler((RadioBtnListener) variable);
    } else if (BR.radioBtnType == variableId) {
      setRadioBtnType((ItemGiftDialog.RadioBtnType) variable);
    } else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setDialogHandler(@Nullable RadioBtnListener DialogHandler) {
    // 0x80 falls only within the 0x280 mask, so a new listener rewires the header click without
    // touching the icons or the visibility.
    this.dialogHandler = DialogHandler;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }
  @Override
  public final void setRadioBtnType(@Nullable ItemGiftDialog.RadioBtnType RadioBtnType) {
    // 0x100 falls only within the 0x300 mask, so a new type refreshes the two icons and the two
    // groups and nothing else.
    this.radioBtnType = RadioBtnType;
    synchronized(this) {
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.radioBtnType);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each local field id sets its own bit, from 0x1 to 0x40, when fieldId is 0; any other fieldId
    // returns false and causes no rebind. None of these bits is in a mask of executeBindings, so
    // such a change only leads to a pass that runs the includes.
    switch (localFieldId) {
        case 0 :
            return onChangeMboundView11(fieldId);
        case 1 :
            return onChangePersonalText1(fieldId);
        case 2 :
            return onChangeMboundView9(fieldId);
        case 3 :
            return onChangeMboundView10(fieldId);
        case 4 :
            return onChangeOriginalGiftInfo(fieldId);
        case 5 :
            return onChangeMboundView8(fieldId);
        case 6 :
            if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x40L;
              }
              return true;
            }
            return false;
    }
    return false;
  }
  public final boolean onChangeOriginalGiftInfo(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeMboundView11(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeMboundView10(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeMboundView9(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeMboundView8(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangePersonalText1(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The bits are read and cleared under the lock, so a setter running during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    RadioBtnListener DialogHandler = dialogHandler;
    ItemGiftDialog.RadioBtnType RadioBtnType = radioBtnType;
    ClickHandler DialogHandlerDialogHandler2 = null;
    boolean radioBtnTypeBJ = false;
    boolean radioBtnTypeUSER = false;
    Drawable DialogHandlerHeaderIvProflieDrawable = null;
    Drawable DialogHandlerHeaderIvUserDrawable = null;
    int DialogHandlerRadioBtnTypeBJViewVISIBLEViewGONE = 0;
    int DialogHandlerRadioBtnTypeUSERViewVISIBLEViewGONE = 0;

    // Runs for a new listener (0x80) or a full refresh (0x200); with a null listener the local
    // stays null, and null is what the header's click adapter receives.
    if ((dirtyFlags & 0x280L) != 0) {
        if (DialogHandler != null) {
            // reuse the cached click handler
            DialogHandlerDialogHandler2 = dialogHandler2;
            boolean DialogHandler2IsNull = (DialogHandlerDialogHandler2) == (null);
            if (DialogHandler2IsNull) {
                dialogHandler2 = (DialogHandlerDialogHandler2 = new ClickHandler());
            }
            DialogHandlerDialogHandler2.dialog = DialogHandler;
        }
    }
    // Example: after setRadioBtnType(BJ) the flags are 0x100, so this block runs while the 0x280
    // and 0x200 blocks are skipped. BJ gives the on drawable to profileImage, the off drawable to
    // badgeImage, VISIBLE to mboundView6 and GONE to mboundView7. A null type makes both checks
    // false, so both icons are off and both groups are GONE.
    if ((dirtyFlags & 0x300L) != 0) {
        // read radioBtnType == RadioBtnType.BJ
        radioBtnTypeBJ = (RadioBtnType) == (ItemGiftDialog.RadioBtnType.BJ);
        // read radioBtnType == RadioBtnType.USER
        radioBtnTypeUSER = (RadioBtnType) == (ItemGiftDialog.RadioBtnType.USER);
        if((dirtyFlags & 0x300L) != 0) {
          if(radioBtnTypeBJ) {
                dirtyFlags |= 0x28000L;
          }
          else {
                dirtyFlags |= 0x14000L;
          }
        }
        if((dirtyFlags & 0x300L) != 0) {
          if(radioBtnTypeUSER) {
                dirtyFlags |= 0x2800L;
          }
          else {
                dirtyFlags |= 0x1400L;
          }
        }

        DialogHandlerHeaderIvProflieDrawable = ((radioBtnTypeBJ) ? (ResourceUtils.getDrawable(this.profileImage.getContext(), R.drawable.photo_receive_list_on_btn)) : (ResourceUtils.getDrawable(this.profileImage.getContext(), R.drawable.photo_receive_list_off_btn)));
        // read radioBtnType == RadioBtnType.BJ ? View.VISIBLE : View.GONE
        DialogHandlerRadioBtnTypeBJViewVISIBLEViewGONE = ((radioBtnTypeBJ) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read radioBtnType == RadioBtnType.USER ? View.VISIBLE : View.GONE
        DialogHandlerRadioBtnTypeUSERViewVISIBLEViewGONE = ((radioBtnTypeUSER) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        DialogHandlerHeaderIvUserDrawable = ((radioBtnTypeUSER) ? (ResourceUtils.getDrawable(this.badgeImage.getContext(), R.drawable.photo_receive_list_on_btn)) : (ResourceUtils.getDrawable(this.badgeImage.getContext(), R.drawable.photo_receive_list_off_btn)));
    }

    if ((dirtyFlags & 0x280L) != 0) {
      BindingAdapters.setThrottledClickListener(this.headerLayout, DialogHandlerDialogHandler2, null);
    }
    // Only on a full refresh: the labels come from fixed string resources and the two click relays
    // never change, so later passes skip this work.
    if ((dirtyFlags & 0x200L) != 0) {
      this.closeButtonBar.setEmptyMessage(getRoot().getResources().getString(R.string.str_full_room_item_title));
      this.firstSection.setEmptyMessage(getRoot().getResources().getString(R.string.str_intro_effect_item_title));
      this.buttonRow.setOnClickListener(mCallback35);
      this.listContainer.setOnClickListener(mCallback36);
      this.giftSlotFour.setEmptyMessage(getRoot().getResources().getString(R.string.str_list_deco_item_title));
      this.giftSlotOne.setEmptyMessage(getRoot().getResources().getString(R.string.str_list_up_item_title));
      this.giftSlotTwo.setEmptyMessage(getRoot().getResources().getString(R.string.str_nick_deco_item_title));
      this.giftSlotFive.setEmptyMessage(getRoot().getResources().getString(R.string.str_push_item_title));
      this.giftSlotThree.setEmptyMessage(getRoot().getResources().getString(R.string.str_user_up_item_title));
    }
    // These values are pushed only when the 0x300 block computed them, so the placeholder defaults
    // (a null drawable and visibility 0) never reach the views.
    if ((dirtyFlags & 0x300L) != 0) {
      this.profileImage.setImageDrawable(DialogHandlerHeaderIvProflieDrawable);
      this.badgeImage.setImageDrawable(DialogHandlerHeaderIvUserDrawable);
      this.mboundView6.setVisibility(DialogHandlerRadioBtnTypeBJViewVISIBLEViewGONE);
      this.mboundView7.setVisibility(DialogHandlerRadioBtnTypeUSERViewVISIBLEViewGONE);
    }
    executeBindingsOn(giftSlotOne);
    executeBindingsOn(giftSlotThree);
    executeBindingsOn(giftSlotFive);
    executeBindingsOn(giftSlotFour);
    executeBindingsOn(closeButtonBar);
    executeBindingsOn(giftSlotTwo);
    executeBindingsOn(firstSection);
  }

  // callback impl
  @Override
  public final void _internalCallbackOnClick(int callbackId) {
    // Callback 1 is on buttonRow and reports BJ; callback 2 is on listContainer and reports USER. The click
    // does not change radioBtnType itself. Icons and containers switch only when setRadioBtnType
    // is called.
    switch (callbackId) {
      case 1: {
        // localize variables for thread safety
        boolean DialogHandlerNull = false;
        RadioBtnListener DialogHandler = dialogHandler;

        DialogHandlerNull = (DialogHandler) != (null);
        if (DialogHandlerNull) {
            DialogHandler.onRadioSelected(ItemGiftDialog.RadioBtnType.BJ);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        boolean DialogHandlerNull = false;
        RadioBtnListener DialogHandler = dialogHandler;

        DialogHandlerNull = (DialogHandler) != (null);
        if (DialogHandlerNull) {
            DialogHandler.onRadioSelected(ItemGiftDialog.RadioBtnType.USER);
        }
        break;
      }
    }
  }

  /**
   * Header click listener kept in dialogHandler2; executeBindings fills its dialog field before
   * attaching it, and each click calls goBack on that listener.
   */
  public static final class ClickHandler implements android.view.View.OnClickListener{
    public RadioBtnListener dialog;
    @Override
    public final void onClick(android.view.View arg0) {
        this.dialog.goBack();
    }
}
}
