/*
 * Binds a network status panel: a container hidden while loading, and a message and retry button
 * whose texts depend on a ViewType. The retry click calls back into a NetworkStateHandler. Setters
 * store their value, set a bit in mDirtyFlags (0x1 loading, 0x2 view type, 0x4 handler) and
 * request a rebind, while invalidateAll sets 0x8. executeBindings takes and clears the bits under
 * the lock and updates only the views matched by its masks. The loading flag is an
 * ObservableBoolean registered as slot 0, so changing its value also marks 0x1 through
 * onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import adapters.TextBindingAdapter;
import kr.co.dalnoria.player.view.fragments.network.NetworkStateHandler;
import kr.co.dalnoria.player.view.fragments.network.ViewType;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class NetworkStatusBinding extends NetworkStateBinding  {

  public RetryClickListener mRetryListenerRetryAndroidXDatabindingRetryKotlinUnitAndroidXDatabindingRetryKotlinUnit;

  /**
   * The field starts at 0 and the constructor doesn't call invalidateAll. Until a setter or
   * invalidateAll runs, nothing is bound and hasPendingBindings returns false.
   */
  public long mDirtyFlags;

  /**
   * The views arrive ready-made instead of being looked up in root, and no view or root tag is
   * touched here.
   */
  public NetworkStatusBinding(final Object bindingComponent, final View root,
      final FrameLayout loadingLayout, final TextView messageView,
      final Button retryButton) {
    super(bindingComponent, root
        , loadingLayout
        , messageView
        , retryButton
        );
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x8 lies in all three masks, 0x9, 0xa and 0xc, so a full invalidation rebinds the
      // visibility, both texts and the click listener.
      mDirtyFlags = 0x8L;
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
    // BR.isPlayPIP is the id routed to the loading flag and BR.presenter the one routed to the
    // retry handler; any other id returns false.
    if (BR.viewType == variableId) {
      setViewType((ViewType) variable);
    }
    else if (BR.presenter == variableId) {
      setRetryListener((NetworkStateHandler) variable);
    }
    else if (BR.isPlayPIP == variableId) {
      setLoading((ObservableBoolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewType(@Nullable final ViewType ViewType) {
    this.mViewType = ViewType;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewType);
    super.requestRebind();
  }

  @Override
  public final void setRetryListener(@Nullable final NetworkStateHandler RetryListener) {
    this.mRetryListener = RetryListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public final void setLoading(@Nullable final ObservableBoolean Loading) {
    // Moves observable slot 0 to the new object, so later changes to the old flag no longer reach
    // onFieldChange.
    updateRegistration(0, Loading);
    this.mLoading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isPlayPIP);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeLoading((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * ObservableBoolean reports a value change with field id 0, so calling set on the registered
   * flag lands here and marks 0x1.
   */
  private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
    // field id 0 stands for a change of the whole observable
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
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final ViewType viewType = mViewType;
    final NetworkStateHandler retryListener = mRetryListener;
    final ObservableBoolean loading = mLoading;
    RetryClickListener retryListenerRetryAndroidXDatabindingRetryKotlinUnitAndroidXDatabindingRetryKotlinUnit = null;
    int loadingLayoutAndroidViewViewGONELoadingTypeViewTypeUNCONN = 0;

    String retryButtonAndroidStringRetryRetryButtonAndroidStringBlockOffBlockOff;
    String messageViewResourcesGetStringEnableNetworkEnableNetworkUseMobileData;

    // Mask 0xa is the view-type bit or full invalidation. Only UNCONNECTED selects R.string.retry
    // and R.string.retry_disabled_network. Any other value, null included, selects
    // R.string.block_off and R.string.use_mobile_data.
    if ((dirtyFlags & 0xaL) != 0) {

        // read viewType == ViewType.UNCONNECTED
        boolean loadingTypeViewTypeUNCONNECTED1 = viewType == ViewType.UNCONNECTED;
        if((dirtyFlags & 0xaL) != 0) {
            if(loadingTypeViewTypeUNCONNECTED1) {
                    dirtyFlags |= 0xa0L;
            }
            else {
                    dirtyFlags |= 0x50L;
            }
        }

        retryButtonAndroidStringRetryRetryButtonAndroidStringBlockOffBlockOff = retryButton.getResources().getString(loadingTypeViewTypeUNCONNECTED1 ? R.string.retry : R.string.block_off);
        messageViewResourcesGetStringEnableNetworkEnableNetworkUseMobileData = loadingTypeViewTypeUNCONNECTED1 ? (messageText.getResources().getString(R.string.retry_disabled_network)) : (messageText.getResources().getString(R.string.use_mobile_data));
    }
    else {
        messageViewResourcesGetStringEnableNetworkEnableNetworkUseMobileData = null;
        retryButtonAndroidStringRetryRetryButtonAndroidStringBlockOffBlockOff = null;
    }
    // The handler is wrapped in one reused RetryClickListener. When the handler is null the local
    // stays null, so the button's listener is set to null below.
    if ((dirtyFlags & 0xcL) != 0 && retryListener != null) {
        retryListenerRetryAndroidXDatabindingRetryKotlinUnitAndroidXDatabindingRetryKotlinUnit = mRetryListenerRetryAndroidXDatabindingRetryKotlinUnitAndroidXDatabindingRetryKotlinUnit;
        if (retryListenerRetryAndroidXDatabindingRetryKotlinUnitAndroidXDatabindingRetryKotlinUnit == null) {
            retryListenerRetryAndroidXDatabindingRetryKotlinUnitAndroidXDatabindingRetryKotlinUnit = new RetryClickListener();
            mRetryListenerRetryAndroidXDatabindingRetryKotlinUnitAndroidXDatabindingRetryKotlinUnit = retryListenerRetryAndroidXDatabindingRetryKotlinUnitAndroidXDatabindingRetryKotlinUnit;
        }
        retryListenerRetryAndroidXDatabindingRetryKotlinUnitAndroidXDatabindingRetryKotlinUnit.mValue = retryListener;
    }
    // A null observable counts as false. The visibility starts at 0, which is View.VISIBLE.
    // Example: loading.set(true) marks 0x1, and since 0x1 & 0x9 is non-zero the container turns
    // GONE on the next bind.
    if ((dirtyFlags & 0x9L) != 0) {
        boolean androidxDatabindingViewDataBindingSafeUnboxLoading;
        if (loading != null) {
            androidxDatabindingViewDataBindingSafeUnboxLoading = loading.get();
        }
        else {
            androidxDatabindingViewDataBindingSafeUnboxLoading = false;
        }
        if((dirtyFlags & 0x9L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxLoading) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }

        // loading ? View.GONE : View.VISIBLE
        if (androidxDatabindingViewDataBindingSafeUnboxLoading) {
            loadingLayoutAndroidViewViewGONELoadingTypeViewTypeUNCONN = View.GONE;
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {
        this.container.setVisibility(loadingLayoutAndroidViewViewGONELoadingTypeViewTypeUNCONN);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // Both texts were read from resources in the same view-type branch, so they always change
        // together.
        TextBindingAdapter.setText(this.messageText, messageViewResourcesGetStringEnableNetworkEnableNetworkUseMobileData);
        TextBindingAdapter.setText(this.retryButton, retryButtonAndroidStringRetryRetryButtonAndroidStringBlockOffBlockOff);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.retryButton.setOnClickListener(retryListenerRetryAndroidXDatabindingRetryKotlinUnitAndroidXDatabindingRetryKotlinUnit);
    }
  }
  public static final class RetryClickListener implements View.OnClickListener{
        public NetworkStateHandler mValue;

        @Override
        public final void onClick(View arg0) {
                // Calls the handler stored when the listener was last installed.
                mValue.updateNetworkState();
        }
    }

  /** Lets DataBinderMapperImpl, which builds this binding, find the layout's views. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
    // Forwards every argument unchanged to the protected ViewDataBinding.mapBindings and adds no
    // work of its own.
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  @Override
  public void setRootTag(View view) {
    // The public override lets code outside the class set the root tag; the behavior is the
    // inherited one.
    super.setRootTag(view);
  }
}
