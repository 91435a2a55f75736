/*
 * Binds a banner pager so that a tap on its second title text calls refresh() on the bound banner
 * listener. The constructor maps the layout's four view slots, clears their tags and calls
 * invalidateAll. setBannerItem and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock and uses them to
 * decide whether to reinstall the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolia.dotsindicator.DotsView;

import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.banner.BannerRefreshListener;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class BannerPagerBinding extends BannerListBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public BannerClickListener mClickListener;
  /**
   * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to 0x8.
   */
  public long mDirtyFlags = -1L;
  public final TextView title2Text;

  static {
    sViewsWithIds.put(R.id.listView, 2);
    sViewsWithIds.put(R.id.pageIndicator, 3);
  }

  public BannerPagerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private BannerPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (RecyclerView) bindings[2], (DotsView) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.title2Text = (TextView) bindings[1];
    this.title2Text.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x8 is not the setter's bit 0x1, but executeBindings tests mask 0x9, so a full
        // invalidation still reapplies the click listener.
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
        // Returns true for the presenter, closeCallback and thisDayClose ids and false for any
        // other, which tells the caller whether this layout declares the variable.
        boolean variableSet = true;
        // Id BR.presenter is the only id that stores a value and marks the binding dirty.
        if (BR.presenter == variableId) {
            setBannerItem((BannerRefreshListener) variable);
        }
        else if (BR.closeCallback == variableId) {
            View.OnClickListener clickHandler = (View.OnClickListener) variable;
        }
        else if (BR.thisDayClose == variableId) {
            View.OnClickListener onClickListener = (View.OnClickListener) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
  }

  @Override
  public final void setBannerItem(BannerRefreshListener bannerItem) {
    // The field is written before the dirty bit, so executeBindings, which reads mBannerItem after
    // taking the flags, sees the new value.
    this.mBannerItem = bannerItem;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Zeroing under the lock lets a setter that runs mid-bind set a fresh bit for another
        // pass.
        mDirtyFlags = 0L;
    }
    BannerRefreshListener bannerItem = mBannerItem;
    BannerClickListener clickListener;

    // Example: flags 0x8 with a null item give a null listener and clear the title's click
    // handler; flags 0x1 after setBannerItem(x) give the cached listener with value x.
    if ((dirtyFlags & 0x9L) != 0 && bannerItem != null) {
        clickListener = this.mClickListener;
        if (clickListener == null) {
            // one listener instance is reused across rebinds
            clickListener = new BannerClickListener();
            this.mClickListener = clickListener;
        }
        clickListener.value = bannerItem;
    } else {
        clickListener = null;
    }
    if ((dirtyFlags & 0x9L) != 0) {
        BindingAdapters.setOnClick(this.title2Text, clickListener, null);
    }
  }

  public static final class BannerClickListener implements View.OnClickListener {
        public BannerRefreshListener value;

        @Override
        public final void onClick(View view) {
            // value is assigned before this instance reaches setOnClick, and only when the banner
            // item is non-null.
            this.value.refresh();
        }
    }
}
