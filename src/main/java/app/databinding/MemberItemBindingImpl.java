/*
 * Binds one row of a profile menu list. It copies an icon, three text resources and an underline
 * flag from a ProfileInfo's info into the row's views, and sends clicks on the row's frame to a
 * ProfileItemActions. Setters and model change notices only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock, then updates
 * only the views whose inputs changed. Bit 0x1 is the model, 0x2 the listener and 0x4 a full
 * refresh, so mask 0x5 covers the model views and mask 0x6 the click listener.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.bindable.ProfileInfo;
import kr.co.dalnoria.player.bindable.ProfileMenuInfo;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.adapter.ProfileAdapter.ProfileItemActions;

public final class MemberItemBindingImpl extends ItemViewBinding {
  /**
   * Kept across binds and only its value is swapped, so the frame gets the same listener object
   * while the handler behind it changes.
   */
  public ActionClickListenerImpl actionClickListener;
  /**
   * Field initialisation sets every bit, then the constructor's invalidateAll replaces the value
   * with 0x4.
   */
  public long mDirtyFlags = -1L;
  public final FrameLayout frameLayout;
  public final View divider;

  public MemberItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: mapBindings fills bindings[0] to bindings[6] from the tagged views of the
    // inflated row; no views are looked up by id, hence the null table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
  }

  private MemberItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    // The lookup tags set by the layout are cleared once each view has been captured into a field.
    this.thumbnailImage.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.frameLayout = (FrameLayout) bindings[2];
    this.frameLayout.setTag(null);
    this.divider = (View) bindings[6];
    this.divider.setTag(null);
    this.titleText.setTag(null);
    this.detailText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // Runs last, so the first executeBindings sees 0x4 and fills every view even if no variable
    // was ever set.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so pending bits are dropped; 0x4 alone still passes both the
        // 0x5 and the 0x6 mask.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit counts, so this is true from construction until the first executeBindings has
        // run.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
    // BR.info and BR.presenter must stay equal to the ids passed to notifyPropertyChanged in the
    // setters. Any other id returns false to signal it was not handled.
    if (BR.info == variableId) {
      setItemModel((ProfileInfo) variable);
    }
    else if (BR.presenter == variableId) {
      setItemListener((ProfileItemActions) variable);
    }
    else {
      // An unknown id leaves both variables untouched.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setItemModel(ProfileInfo ItemModel) {
    // Registers the model at local slot 0 so its property notices reach onFieldChange; passing
    // null removes the previous model's registration.
    updateRegistration(0, ItemModel);
    this.mItemModel = ItemModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.info);
    super.requestRebind();
  }

  @Override
  public final void setItemListener(ProfileItemActions ItemListener) {
    // The listener is not registered as an observable, so only this setter ever marks bit 0x2.
    this.mItemListener = ItemListener;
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
            // Only slot 0 is in use; any other slot returns false, which asks the base class for
            // no rebind.
            return onChangeItemModel((ProfileInfo) object, fieldId);
    }
    return false;
  }
  /**
   * Returning true tells the base class to schedule a rebind; a notice naming one specific
   * property returns false and leaves the views as they were.
   */
  private boolean onChangeItemModel(ProfileInfo ItemModel, int fieldId) {
      // field id 0 means any property of the item model changed
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing happen in one locked step, so a setter that runs during the bind sets
      // fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProfileInfo itemModel = mItemModel;
    ProfileItemActions itemListener = mItemListener;
    int itemModelInfoSubTitleRes;
    int itemModelInfoTitleRes;
    Integer itemModelInfoTopTitleRes;
    int itemModelInfoImgRes;
    boolean topTitleResIsNull;
    int dividerVisibility;

    if ((dirtyFlags & 0x5L) != 0) {
            boolean itemModelInfoIsUnderLine;
            // A null model binds as if there were no icon, no texts and no underline, so the title
            // is hidden and the divider is GONE.
            if (itemModel != null) {
                ProfileMenuInfo itemModelInfo = itemModel.info;
                itemModelInfoSubTitleRes = itemModelInfo.subTitleRes;
                itemModelInfoTitleRes = itemModelInfo.titleRes;
                itemModelInfoTopTitleRes = itemModelInfo.topTitleRes;
                itemModelInfoIsUnderLine = itemModelInfo.isUnderLine;
                itemModelInfoImgRes = itemModelInfo.imgRes;
            } else {
                itemModelInfoImgRes = 0;
                itemModelInfoSubTitleRes = 0;
                itemModelInfoTitleRes = 0;
                itemModelInfoTopTitleRes = null;
                itemModelInfoIsUnderLine = false;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // Bits 0x10, 0x20, 0x40, 0x80 and 0x100 only record which branch was taken on the
                // local copy; of the bits set here, only 0x8 is read back below.
                dirtyFlags |= itemModelInfoIsUnderLine ? 0x40L : 0x20L;
            }
            topTitleResIsNull = itemModelInfoTopTitleRes == null;
            // Example: isUnderLine true gives the divider View.VISIBLE, false gives View.GONE.
            dividerVisibility = itemModelInfoIsUnderLine ? View.VISIBLE : View.GONE;
            // flag 0x8 marks that the title may still be hidden by the model
            if ((dirtyFlags & 0x5L) != 0) {
                if (topTitleResIsNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
    } else {
            // Neither the model nor a full refresh is pending, so these defaults are never written
            // to views, because the 0x5 block at the end is skipped.
            itemModelInfoImgRes = 0;
            itemModelInfoSubTitleRes = 0;
            itemModelInfoTitleRes = 0;
            itemModelInfoTopTitleRes = null;
            dividerVisibility = 0;
            topTitleResIsNull = false;
    }
    ActionClickListenerImpl itemListenerOnMenuClick;
    // With no listener, or with neither 0x2 nor 0x4 set, null is used and no listener object is
    // created.
    if ((dirtyFlags & 0x6L) != 0 && itemListener != null) {
            itemListenerOnMenuClick = actionClickListener;
            if (itemListenerOnMenuClick == null) {
                itemListenerOnMenuClick = new ActionClickListenerImpl();
                actionClickListener = itemListenerOnMenuClick;
            }
            itemListenerOnMenuClick.value = itemListener;
    } else {
            itemListenerOnMenuClick = null;
    }
    boolean itemModelVisibilityManager;
    // hideTopTitle is read only when 0x8 was set above, which needs a pending model change and a
    // non-null topTitleRes.
    if ((dirtyFlags & 0x8L) != 0 && itemModel != null) {
            itemModelVisibilityManager = itemModel.hideTopTitle;
    } else {
            itemModelVisibilityManager = false;
    }
    int titleVisibility;
    if ((dirtyFlags & 0x5L) != 0) {
            // the title is always hidden when there is no top title
            if (topTitleResIsNull) {
                itemModelVisibilityManager = true;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= itemModelVisibilityManager ? 0x100L : 0x80L;
            }
            // Example: topTitleRes set and hideTopTitle false gives VISIBLE; hideTopTitle true, or
            // topTitleRes null, gives GONE.
            titleVisibility = itemModelVisibilityManager ? View.GONE : View.VISIBLE;
    } else {
            titleVisibility = 0;
    }
    // All six updates run together whenever the model or a full refresh is pending, even if only
    // one field of the model changed.
    if ((dirtyFlags & 0x5L) != 0) {
        // The resources land crosswise: topTitleRes goes to titleText, subTitleRes to detailText
        // and titleRes to subtitleText; titleText gets its visibility before its text.
        BindingAdapters.setImageResourceOrClear(this.thumbnailImage, itemModelInfoImgRes);
        this.divider.setVisibility(dividerVisibility);
        this.titleText.setVisibility(titleVisibility);
        BindingAdapters.setTextOrHide(this.titleText, itemModelInfoTopTitleRes);
        BindingAdapters.setTextOrHide(this.detailText, itemModelInfoSubTitleRes);
        BindingAdapters.setTextOrHide(this.subtitleText, itemModelInfoTitleRes);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Gets null when the listener was cleared, so the adapter sees the removal as well as a
        // new handler.
        BindingAdapters.setThrottledClickListener(this.frameLayout, itemListenerOnMenuClick, null);
    }
  }

  /**
   * Forwards a click to whichever ProfileItemActions the last bind stored in value; the clicked
   * view is not passed on.
   */
  public static final class ActionClickListenerImpl implements View.OnClickListener {
        public ProfileItemActions value;

        @Override
        public final void onClick(View arg0) {
            this.value.onMenuClick();
        }
    }
}
