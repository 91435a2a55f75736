/*
 * Concrete binding for watch controls: a ConstraintLayout root with a top bar, a bottom bar and a
 * frame. Three variables, visible, a WatchNavigationListener2 and expanded, arrive through
 * setVariable or their setters, each of which sets its dirty bit and requests a rebind.
 * executeBindings snapshots and clears the bits under the lock and updates only what changed:
 * visible drives topLayout's visibility, expanded drives bottomLayout's, and the listener is
 * wrapped in three reusable click listeners that forward taps to it. invalidateAll sets the
 * invalidate-all bit so that every step runs on the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.watch.WatchNavigationListener2;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class WatchControlsBinding extends WatchControlBinding {
  /**
   * Maps the frameLayout view id to slot 4, the fifth of the five slots mapBindings fills.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frameLayout, 4);
  }

  /**
   * The FrameLayout from slot 1; it receives the back click listener.
   */
  public final FrameLayout mboundView1;

  /**
   * Each of these three wrappers is created the first time executeBindings sees a non-null
   * listener, then reused, with only its value field swapped on later rebinds.
   */
  public PlayClickListener mWatchViewModelOnStartLiveAndroidViewViewOnClickListener;

  public BackClickListener mWatchViewModelOnBackBtnClickAndroidViewViewOnClickListener;

  public CloseClickListener mWatchViewModelOnSheetDismissAndroidViewViewOnClickListener;

  // dirty flag bits: 0x1 visible, 0x2 watchViewModel, 0x4 expanded, 0x8 invalidate all
  public long mDirtyFlags = -1L;

  /**
   * Asks mapBindings for five slots, the last being frameLayout as sViewsWithIds directs.
   */
  public WatchControlsBinding(DataBindingComponent bindingComponent, View root) {
    // Slots 0 to 3 hold the root ConstraintLayout, mboundView1, bottomLayout and topLayout, in the
    // order the private constructor reads them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private WatchControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts throw ClassCastException if the layout's views at these slots are of other types.
    super(bindingComponent, root, (LinearLayout) bindings[2], (LinearLayout) bindings[3]);
    // Clearing these tags removes the markers mapBindings used to locate the views.
    this.topLayout.setTag(null);
    this.bottomLayout.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Tags the root view with this binding so the binding can later be found from the view.
    setRootTag(root);
    // Sets the invalidate-all bit so the first executeBindings applies all three variables,
    // including their defaults.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x8 alone, which every mask tested in executeBindings
        // includes.
        mDirtyFlags = 8L;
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
    // BR.isVote maps to visible, BR.presenter to the listener and BR.isMission to expanded; any
    // other id returns false and changes nothing. A null Boolean for isVote or isMission throws
    // NullPointerException when unboxed for the setter.
    if (BR.isVote == variableId) {
      setVisible((Boolean) variable);
    }
    else if (BR.presenter == variableId) {
      setWatchViewModel((WatchNavigationListener2) variable);
    }
    else if (BR.isMission == variableId) {
      setExpanded((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setVisible(boolean Visible) {
    // The value is written before the dirty bit is set under the lock, so a pass that later reads
    // the bit under the same lock also sees the new value.
    this.mVisible = Visible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers under BR.isVote, the id setVariable maps to this value.
    notifyPropertyChanged(BR.isVote);
    super.requestRebind();
  }

  @Override
  public final void setWatchViewModel(WatchNavigationListener2 WatchViewModel) {
    this.mWatchViewModel = WatchViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public final void setExpanded(boolean Expanded) {
    this.mExpanded = Expanded;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isMission);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every field change returns false and triggers no
    // rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshotting and clearing under the lock means a setter running during this pass sets bits
      // for the next pass instead of having them lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean visible = this.mVisible;
    WatchNavigationListener2 watchViewModel = this.mWatchViewModel;
    boolean expanded = this.mExpanded;
    int visibleViewVISIBLEViewGONE = 0;
    int expandedViewVISIBLEViewGONE = 0;
    PlayClickListener watchViewModelOnStartLiveAndroidViewViewOnClickListener = null;
    BackClickListener watchViewModelOnBackBtnClickAndroidViewViewOnClickListener = null;
    CloseClickListener watchViewModelOnSheetDismissAndroidViewViewOnClickListener = null;

    // 0x9 is the visible bit 0x1 or invalidate-all 0x8; for example visible false gives View.GONE
    // for topLayout.
    if ((dirtyFlags & 0x9L) != 0) {
      if((dirtyFlags & 0x9L) != 0) {
        if(visible) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
        // read visible ? View.VISIBLE : View.GONE
        visibleViewVISIBLEViewGONE = ((visible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // 0xa is the listener bit 0x2 or invalidate-all; with a null listener the three locals stay
    // null and are passed as null below.
    if ((dirtyFlags & 0xaL) != 0) {
        if (watchViewModel != null) {
            // read watchViewModel::onStartLive
            if (mWatchViewModelOnStartLiveAndroidViewViewOnClickListener == null) {
                mWatchViewModelOnStartLiveAndroidViewViewOnClickListener = new PlayClickListener();
            }
            watchViewModelOnStartLiveAndroidViewViewOnClickListener = mWatchViewModelOnStartLiveAndroidViewViewOnClickListener;
            // Retargeting the cached wrapper instead of making a new one keeps the same listener
            // object on each view across rebinds.
            watchViewModelOnStartLiveAndroidViewViewOnClickListener.value = watchViewModel;
            // read watchViewModel::onBackBtnClick
            if (mWatchViewModelOnBackBtnClickAndroidViewViewOnClickListener == null) {
                mWatchViewModelOnBackBtnClickAndroidViewViewOnClickListener = new BackClickListener();
            }
            watchViewModelOnBackBtnClickAndroidViewViewOnClickListener = mWatchViewModelOnBackBtnClickAndroidViewViewOnClickListener;
            watchViewModelOnBackBtnClickAndroidViewViewOnClickListener.value = watchViewModel;
            // read watchViewModel::onSheetDismiss
            if (mWatchViewModelOnSheetDismissAndroidViewViewOnClickListener == null) {
                mWatchViewModelOnSheetDismissAndroidViewViewOnClickListener = new CloseClickListener();
            }
            watchViewModelOnSheetDismissAndroidViewViewOnClickListener = mWatchViewModelOnSheetDismissAndroidViewViewOnClickListener;
            watchViewModelOnSheetDismissAndroidViewViewOnClickListener.value = watchViewModel;
        }
    }
    // 0xc is the expanded bit 0x4 or invalidate-all; for example expanded true gives View.VISIBLE
    // for bottomLayout.
    if ((dirtyFlags & 0xcL) != 0) {
      if((dirtyFlags & 0xcL) != 0) {
        if(expanded) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
        // read expanded ? View.VISIBLE : View.GONE
        expandedViewVISIBLEViewGONE = ((expanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Views are written only after every value is computed, each under the same mask that computed
    // its value.
    if ((dirtyFlags & 0x9L) != 0) {
        this.topLayout.setVisibility(visibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // The dismiss handler goes on topLayout, start-live on bottomLayout, and back on mboundView1.
        BindingAdapters.setOnClickListener(this.topLayout, watchViewModelOnSheetDismissAndroidViewViewOnClickListener, null);
        BindingAdapters.setOnClickListener(this.bottomLayout, watchViewModelOnStartLiveAndroidViewViewOnClickListener, null);
        BindingAdapters.setOnClickListener(this.mboundView1, watchViewModelOnBackBtnClickAndroidViewViewOnClickListener, null);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.bottomLayout.setVisibility(expandedViewVISIBLEViewGONE);
    }
  }
  // Listener Stub Implementations
  public static final class PlayClickListener implements android.view.View.OnClickListener{
      /**
       * Assigned in executeBindings before the listener is attached; onClick dereferences it.
       */
      public WatchNavigationListener2 value;
      @Override
      public final void onClick(View arg0) {
        // Forwards to onMissionClick, ignoring the clicked view.
        value.onMissionClick();
      }
    }
  public static final class BackClickListener implements android.view.View.OnClickListener{
      public WatchNavigationListener2 value;
      @Override
      public final void onClick(View arg0) {
        // Passes the clicked view on to onBackBtnClick.
        value.onBackBtnClick(arg0);
      }
    }
  public static final class CloseClickListener implements android.view.View.OnClickListener{
      public WatchNavigationListener2 value;
      @Override
      public final void onClick(View arg0) {
        // Forwards to onWatchClick, ignoring the clicked view.
        value.onWatchClick();
      }
    }
}
