/*
 * Binds a ranking tab header to two variables, a FragmentActionListener and an ENUMYN tab type,
 * and pushes them into the views in executeBindings. Each setter stores its value, sets one bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings copies and clears those
 * bits, then updates only the views whose bits are set. Bit 0x1 marks the listener, 0x2 the tab
 * type and 0x4 a full refresh, so the first pass after construction updates every view.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import util.ResourceUtils;
import kr.co.dalnoria.player.http.model.base.ENUMYN;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.main.FragmentActionListener;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class RankingTabBinding extends MainTabBinding2 {
  /**
   * Maps the ids of views that carry no binding expression to slots 5 to 8 of the array
   * mapBindings fills; the constructor reads slots 7 and 8 and never touches 5 or 6.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.titleLl, 5);
    sViewsWithIds.put(R.id.searchBarIv, 6);
    sViewsWithIds.put(R.id.tabLayout, 7);
    sViewsWithIds.put(R.id.rankingPager, 8);
  }

  // variables
  public RankingFirstClickListenerImpl fragmentOnDismissAndroidViewViewOnClickListener;
  /**
   * Both click listener fields start null and are filled lazily by executeBindings, which then
   * reuses the same instances and only changes their value field.
   */
  public RankingSecondClickListenerImpl fragmentOnActionAndroidViewViewOnClickListener;
  /**
   * All bits are set at first, but the constructor's invalidateAll overwrites this with 0x4 before
   * any binding pass reads it.
   */
  public long mDirtyFlags = -1L;
  // views
  public final ImageView mboundView1;
  public final LinearLayout mboundView3;
  public final ImageView mboundView4;

  public RankingTabBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private RankingTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2, 8 and 7 go to the base class constructor; the setTag(null) calls that follow clear
    // the view tags once mapping has located each view.
    super(root,
        (LinearLayout) bindings[2],
        (ViewPager2) bindings[8],
        (TabLayout) bindings[7],
        bindingComponent);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.tabContainer.setTag(null);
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
      // Assigns instead of OR-ing, since 0x4 alone already makes executeBindings rebuild the
      // listeners, the image and the one-time view setup.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // BR.presenter goes to setMainFragment and BR.adultShowYN to setTabType; any other id returns
    // false and changes nothing, and a value of the wrong type fails at the cast.
    if (BR.presenter == variableId) {
      setMainFragment((FragmentActionListener) variable);
    }
    else if (BR.adultShowYN == variableId) {
      setTabType((ENUMYN) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setMainFragment(FragmentActionListener MainFragment) {
    this.mainFragment = MainFragment;
    // Flag updates and the copy-and-clear in executeBindings share this lock, so a bit set after a
    // pass has taken its copy survives into the next pass.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public final void setTabType(ENUMYN TabType) {
    this.tabType = TabType;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.adultShowYN);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered through updateRegistration here, so a field change never marks
    // this binding dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    FragmentActionListener mainFragment = this.mainFragment;
    ENUMYN tabType = this.tabType;
    long initialFlags = dirtyFlags & 0x4L;
    if (initialFlags != 0L) {
      if (initialFlags != 0L) {
        dirtyFlags |= 0x8L;
      }
      if ((dirtyFlags & 0x4L) != 0L) {
        dirtyFlags |= 0x80L;
      }
    }

    RankingFirstClickListenerImpl mainFragmentOnDismiss;
    RankingSecondClickListenerImpl mainFragmentOnAction;
    // Listeners are built only when the fragment bit or the full-refresh bit is set and a fragment
    // exists; after setMainFragment(null) both stay null, and null is what the click setup below
    // receives.
    if ((dirtyFlags & 0x5L) != 0L && mainFragment != null) {
      mainFragmentOnDismiss = this.fragmentOnDismissAndroidViewViewOnClickListener;
      if (mainFragmentOnDismiss == null) {
        mainFragmentOnDismiss = new RankingFirstClickListenerImpl();
        this.fragmentOnDismissAndroidViewViewOnClickListener = mainFragmentOnDismiss;
      }
      mainFragmentOnDismiss.value = mainFragment;
      mainFragmentOnAction = this.fragmentOnActionAndroidViewViewOnClickListener;
      if (mainFragmentOnAction == null) {
        mainFragmentOnAction = new RankingSecondClickListenerImpl();
        this.fragmentOnActionAndroidViewViewOnClickListener = mainFragmentOnAction;
      }
      mainFragmentOnAction.value = mainFragment;
    } else {
      mainFragmentOnDismiss = null;
      mainFragmentOnAction = null;
    }

    long tabTypeFlags = dirtyFlags & 0x6L;
    Drawable tabTypeDrawable;
    if (tabTypeFlags != 0L) {
      // Only ENUMYN.Y picks the first drawable id; N and null both fall through to the second.
      boolean tabTypeIsYes = tabType == ENUMYN.Y;
      if (tabTypeFlags != 0L) {
        dirtyFlags |= tabTypeIsYes ? 0x40L : 0x20L;
      }
      Context context;
      int drawableRes;
      if (tabTypeIsYes) {
        context = mboundView4.getContext();
        drawableRes = 2131231567;
      } else {
        context = mboundView4.getContext();
        drawableRes = 2131231566;
      }
      tabTypeDrawable = ResourceUtils.getDrawable(context, drawableRes);
    } else {
      tabTypeDrawable = null;
    }

    // Runs only for the full-refresh bit 0x4, so the image load and the VISIBLE setting happen
    // once per invalidateAll, not on each variable change.
    if ((dirtyFlags & 0x4L) != 0L) {
      BindingAdapters.loadVersionedImage(this.mboundView1);
      this.mboundView3.setVisibility(View.VISIBLE);
    }
    if ((dirtyFlags & 0x5L) != 0L) {
      // mboundView3 gets the dismiss listener with an extra 500L argument, and tabContainer gets
      // the action listener with null for that argument.
      BindingAdapters.setOnClick(this.mboundView3, mainFragmentOnDismiss, 500L);
      BindingAdapters.setOnClick(this.tabContainer, mainFragmentOnAction, null);
    }
    if ((dirtyFlags & 0x6L) != 0L) {
      this.mboundView4.setImageDrawable(tabTypeDrawable);
    }
  }
  // Listener Stub Implementations
  public static final class RankingFirstClickListenerImpl implements View.OnClickListener {
        public FragmentActionListener value;

        @Override
        public final void onClick(View arg0) {
            // value is assigned in executeBindings whenever the listener is rebound; a click
            // forwards to onDismiss on that object, and the action stub below forwards to onAction
            // the same way.
            this.value.onDismiss();
        }
    }
    public static final class RankingSecondClickListenerImpl implements View.OnClickListener {
        public FragmentActionListener value;

        @Override
        public final void onClick(View arg0) {
            this.value.onAction();
        }
    }
}
