/*
 * Binds a list row that shows an image with a caption, a heart icon for a checked flag, and two
 * clickable areas that report to a VoteClickHandler. Setters store a variable and set a bit: 0x1
 * for the item, 0x2 for the flag and 0x4 for the handler. Property changes on the observed item
 * set 0x1, 0x8 or 0x10, and invalidateAll sets 0x20. executeBindings takes and clears the bits and
 * refreshes each view only when its mask matches, while the clicks read the handler and the item
 * at click time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import callback.BindingCallback;
import kr.co.dalnoria.player.bindable.VoteRemainTime;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.adapter.VoteAdapter;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;
import util.ResourceUtils;

public final class ItemImageBinding extends AbstractBannerBinding implements BindingCallback.ClickCallbackListener {
  /**
   * btnIconFl has an id but no expression, so it occupies slot 6 only so that mapBindings can find
   * it.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnIconFl, 6);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x20.
   */
  public long mDirtyFlags=-1L;
  public final ImageView mboundView2;
  /**
   * Callback id 2 goes on bottomContainer through the throttled adapter and id 1 on topContainer;
   * both lead to _internalCallbackOnClick.
   */
  public final BindingCallback mCallback33;
  public final BindingCallback mCallback32;

  public ItemImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: slot 0 is the root ConstraintLayout, slots 1 to 5 are bound views and slot 6 is
    // the id-only view; the layout has no includes, hence null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ItemImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[5], (FrameLayout) bindings[1], (FrameLayout) bindings[4], (TextView) bindings[3]);
    this.bannerImage.setTag(null);
    this.topContainer.setTag(null);
    this.bottomContainer.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.captionText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback33 = new BindingCallback(this, 2);
    mCallback32 = new BindingCallback(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.info == variableId) {
      setBannerHandler((VoteRemainTime.VoteItem) variable);
    } else if (BR.isCheck == variableId) {
      setVisibleFlag((java.lang.Boolean) variable);
    } else if (BR.presenter == variableId) {
      setItemHandler((VoteAdapter.VoteClickHandler) variable);
    } else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setBannerHandler(@Nullable VoteRemainTime.VoteItem BannerHandler) {
    // Registers the new item in observer slot 0, replacing any earlier one, so later property
    // changes on it reach onFieldChange case 0.
    updateRegistration(0, BannerHandler);
    super.bannerClickListener = BannerHandler;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.info);
    super.requestRebind();
  }
  @Override
  public final void setVisibleFlag(@Nullable java.lang.Boolean VisibleFlag) {
    // 0x2 lies only within the 0x22 mask, so a new flag refreshes the heart drawable alone.
    super.isVisibleFlag = VisibleFlag;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isCheck);
    super.requestRebind();
  }
  @Override
  public final void setItemHandler(@Nullable VoteAdapter.VoteClickHandler ItemHandler) {
    // 0x4 is in no mask of executeBindings, because the click callbacks read itemClickListener
    // when a click happens; setting it triggers a pass that changes no view.
    super.itemClickListener = ItemHandler;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeBannerHandler((VoteRemainTime.VoteItem) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 is a whole-object change and sets 0x1, which refreshes both image and caption; 345
   * sets 0x8, which only the caption mask 0x29 contains; 172 sets 0x10, which only the image mask
   * 0x31 contains. Other ids return false and cause no rebind.
   */
  private boolean onChangeBannerHandler(VoteRemainTime.VoteItem BannerHandler, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 345) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 172) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    VoteRemainTime.VoteItem BannerHandlerItem = bannerClickListener;
    java.lang.Boolean IsVisibleFlag = isVisibleFlag;
    int BannerHandlerImageEmptyViewINVISIBLEViewVISIBLE = 0;
    java.lang.String BannerHandlerItemName = null;
    java.lang.String BannerHandlerItemImage = null;
    boolean BannerHandlerImageEmpty = false;
    boolean SafeUnboxIsVisibleFlag = false;
    Drawable IsVisibleFlagDrawable = null;

    // 0x39 gathers every bit that needs the item: 0x31 for the image and 0x29 for the caption.
    if ((dirtyFlags & 0x39L) != 0) {
      if ((dirtyFlags & 0x31L) != 0) {
        // Example: an image URL of "" makes isEmpty true and gives INVISIBLE; a null URL, or no
        // item at all, leaves the default 0, which is View.VISIBLE.
        if (BannerHandlerItem != null) {
          // read bannerHandler.item.image
          BannerHandlerItemImage = BannerHandlerItem.getItem().getImageUrl();
        }
        if (BannerHandlerItemImage != null) {
          BannerHandlerImageEmpty = BannerHandlerItemImage.isEmpty();
        }
        if ((dirtyFlags & 0x31L) != 0) {
          if (BannerHandlerImageEmpty) {
                dirtyFlags |= 0x200L;
          }
          else {
                dirtyFlags |= 0x100L;
          }
        }
        // an empty image hides the bottom container
        if (BannerHandlerImageEmpty) {
          BannerHandlerImageEmptyViewINVISIBLEViewVISIBLE = View.INVISIBLE;
        }
      }
      if ((dirtyFlags & 0x29L) != 0) {
        if (BannerHandlerItem != null) {
          // read bannerHandler.item.name
          BannerHandlerItemName = BannerHandlerItem.getItem().getContents();
        }
      }
    }
    if ((dirtyFlags & 0x22L) != 0) {
      // A null flag unboxes to false, so the heart shows its off drawable.
      SafeUnboxIsVisibleFlag = ViewDataBinding.safeUnbox(IsVisibleFlag);
      if ((dirtyFlags & 0x22L) != 0) {
        if (SafeUnboxIsVisibleFlag) {
              dirtyFlags |= 0x80L;
        }
        else {
              dirtyFlags |= 0x40L;
        }
      }
      IsVisibleFlagDrawable = ((SafeUnboxIsVisibleFlag) ? (ResourceUtils.getDrawable(this.mboundView2.getContext(), R.drawable.photo_heart_on_small)) : (ResourceUtils.getDrawable(this.mboundView2.getContext(), R.drawable.photo_heart_off_small)));
    }

    if ((dirtyFlags & 0x31L) != 0) {
      // The image and the bottom container's visibility are set in the same step, so the
      // visibility always matches the URL that was just loaded.
      BindingAdapters.loadImageWithTransforms(this.bannerImage, BannerHandlerItemImage, 5, 2131231721, 2131231721, 0, false);
      this.bottomContainer.setVisibility(BannerHandlerImageEmptyViewINVISIBLEViewVISIBLE);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      this.topContainer.setOnClickListener(mCallback32);
      BindingAdapters.setThrottledClickListener(this.bottomContainer, mCallback33, null);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      this.mboundView2.setImageDrawable(IsVisibleFlagDrawable);
    }
    if ((dirtyFlags & 0x29L) != 0) {
      TextBindingAdapter.setText(this.captionText, BannerHandlerItemName);
    }
  }

  // callback impl
  @Override
  public final void _internalCallbackOnClick(int callbackId) {
    switch (callbackId) {
      case 2: {
        // localize variables for thread safety
        VoteAdapter.VoteClickHandler ItemHandler = itemClickListener;
        VoteRemainTime.VoteItem BannerHandlerItem = bannerClickListener;
        // Both the handler and the item are required here, and the item's image URL is passed
        // rather than the item itself.
        if (ItemHandler != null && BannerHandlerItem != null) {
            ItemHandler.onTextEntered(BannerHandlerItem.getItem().getImageUrl());
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        VoteAdapter.VoteClickHandler ItemHandler = itemClickListener;
        VoteRemainTime.VoteItem BannerHandlerItem = bannerClickListener;
        // Only the handler is checked; the current item is passed to onToggle whether or not it is
        // null.
        boolean ItemHandlerNull = (ItemHandler) != (null);
        if (ItemHandlerNull) {
            ItemHandler.onToggle(BannerHandlerItem);
        }
        break;
      }
    }
  }
}
