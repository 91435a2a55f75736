/*
 * Binds one banner item layout: a banner image loaded with a progress indicator, and a click
 * target that forwards to an item click handler. Each setter stores its variable, sets a bit in
 * mDirtyFlags and requests a rebind. onFieldChange also sets bits when the registered BannerInfo
 * reports a change. executeBindings takes and clears the bits under the lock and updates only the
 * views whose masks match. The bits are 0x1 for the data, 0x2 for the handler, 0x8 for field id
 * 174 of the data and 0x10 for a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kr.co.dalnoria.player.bindable.BannerInfo;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.banner.BannerAdapter;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class BannerItemBinding extends BannerBinding {

  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    // mapBindings uses this table to put the view with id loadingLayout at index 2 of a bindings
    // array whose 3 slots are sized in the call below.
    VIEWS_WITH_IDS.put(R.id.loadingLayout, 2);
  }

  public BannerClickListener bannerListener;

  /**
   * Every bit starts set, but the constructor's invalidateAll call replaces the value with 0x10
   * before any bind runs.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  // views
  @NonNull
  public final FrameLayout loadingLayout;

  public BannerItemBinding(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
  }

  private BannerItemBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[1]
        , (ProgressBar) bindings[2]
        );
    // Each view's tag is cleared once mapBindings has located it through the layout's binding
    // tags.
    this.bannerView.setTag(null);
    this.loadingLayout = (FrameLayout) bindings[0];
    this.loadingLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x10 lies inside both masks used in executeBindings, 0x12 and 0x19, so the image and the
      // click listener are both rebound.
      mDirtyFlags = 0x10L;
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
    // Id BR.isLoad is accepted and unboxed but bound to nothing. A null value there throws
    // NullPointerException.
    boolean variableSet = true;
    if (BR.presenter == variableId) {
      setBannerItem((BannerAdapter.ItemClickHandler) variable);
    }
    else if (BR.info == variableId) {
      setBannerData((BannerInfo) variable);
    }
    else if (BR.isLoad == variableId) {
      // accepted, but not bound to any view
      ((Boolean) variable).booleanValue();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setBannerItem(@Nullable final BannerAdapter.ItemClickHandler BannerItem) {
    this.mBannerItem = BannerItem;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public final void setBannerData(@Nullable final BannerInfo BannerData) {
    // Registers the new data as observable slot 0, the localFieldId that onFieldChange switches
    // on; the previous object is unregistered.
    updateRegistration(0, BannerData);
    this.mBannerData = BannerData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.info);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeBannerData((BannerInfo) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBannerData(BannerInfo BannerData, int fieldId) {
    // field id 0 stands for a change of the whole object
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 174) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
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
      mDirtyFlags = 0;
    }
    final BannerAdapter.ItemClickHandler bannerItem = mBannerItem;
    final BannerInfo bannerData = mBannerData;
    // Mask 0x12 is handler bit 0x2 plus full invalidation 0x10. Example: after only setBannerData,
    // dirtyFlags is 0x1, and 0x1 & 0x12 is 0, so the listener is left alone.
    long bannerItemDirty = dirtyFlags & 0x12L;
    BannerClickListener bannerItemJavaLangObjectNull;

    // One BannerClickListener is created lazily and reused, with only its handler swapped; for a
    // null handler the value passed on below is null.
    if (bannerItemDirty != 0 && bannerItem != null) {
        bannerItemJavaLangObjectNull = bannerListener;
        if (bannerItemJavaLangObjectNull == null) {
            bannerItemJavaLangObjectNull = new BannerClickListener();
            bannerListener = bannerItemJavaLangObjectNull;
        }
        bannerItemJavaLangObjectNull.mValue = bannerItem;
    }
    else {
        bannerItemJavaLangObjectNull = null;
    }

    long bannerDataDirty = dirtyFlags & 0x19L;
    // With null data, or no data bit set, the URL passed on is null.
    final String bannerDataBannerImageGetImg = bannerDataDirty != 0 && bannerData != null ? bannerData.getBannerImage().getImg() : null;

    if (bannerDataDirty != 0) {
        BindingAdapters.loadImageWithProgress(this.bannerView, bannerDataBannerImageGetImg, 0, 0, this.progressBar, false);
    }
    if (bannerItemDirty != 0) {
        // The click target is loadingLayout, not the image view.
        BindingAdapters.setThrottledClickListener(this.loadingLayout, bannerItemJavaLangObjectNull, null);
    }
  }
  public static final class BannerClickListener implements View.OnClickListener{
        public BannerAdapter.ItemClickHandler mValue;

        @Override
        public final void onClick(View arg0) {
                // mValue is set before the listener reaches a view, because it is only installed
                // when the handler is non-null.
                mValue.onItemClicked();
        }
    }
}
