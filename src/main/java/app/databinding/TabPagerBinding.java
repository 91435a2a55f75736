/*
 * Binds a tab pager screen whose tabs container acts as a close button. Once a CashClickListener
 * is set, a throttled click on tabsContainer calls its onCloseBtnClick with the clicked view. The
 * setter marks bit 0x1 and invalidateAll marks bit 0x2, and executeBindings takes and clears both
 * before rebuilding the listener. The tab layout and pager are only handed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.freeCash.CashClickListener;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class TabPagerBinding extends FreeCashTabsBinding {

    /**
     * Ids of views with no binding expression, placed in slots 2 to 7 by mapBindings; the tab
     * layout and pager come from slots 6 and 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_iv, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.textView1, 4);
        sViewsWithIds.put(R.id.view28, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.viewPager2, 7);
    }

    public long mDirtyFlags;

    public BackClickListener mBackClickListener;

    public TabPagerBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private TabPagerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 1 becomes tabsContainer, the only view that gets a listener.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (TabLayout) bindings[6], (ViewPager2) bindings[7]);
        // Views that only carry ids; the casts check their types.
        ImageView backIv = (ImageView) bindings[2];
        TextView textView1 = (TextView) bindings[4];
        TextView titleTv = (TextView) bindings[3];
        View view28 = (View) bindings[5];
        mDirtyFlags = -1L;
        this.tabsContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setTabsAdapter(CashClickListener tabsAdapter) {
        // Published under the BR.presenter id, which is also the only id setVariable accepts.
        this.mTabsAdapter = tabsAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CashClickListener tabsAdapter = mTabsAdapter;

        BackClickListener fragmentOnCloseBtnClickAndroidXFragmentFragment = null;

        // Either bit triggers a rebind. The listener object is created once and reused, with only
        // its target replaced.
        if ((dirtyFlags & 0x3L) != 0) {
            if (tabsAdapter != null) {
                fragmentOnCloseBtnClickAndroidXFragmentFragment = mBackClickListener;
                if (fragmentOnCloseBtnClickAndroidXFragmentFragment == null) {
                    fragmentOnCloseBtnClickAndroidXFragmentFragment = new BackClickListener();
                    mBackClickListener = fragmentOnCloseBtnClickAndroidXFragmentFragment;
                }
                fragmentOnCloseBtnClickAndroidXFragmentFragment.fragment = tabsAdapter;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null CashClickListener the local stays null, so null is passed instead of the
            // kept listener object.
            BindingAdapters.setThrottledClickListener(this.tabsContainer, fragmentOnCloseBtnClickAndroidXFragmentFragment, null);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone is enough because the rebind mask 0x3 includes it.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {

        boolean variableSet = true;

        if (BR.presenter == variableId) {
            setTabsAdapter((CashClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    public static final class BackClickListener implements android.view.View.OnClickListener {
        public CashClickListener fragment;

        @Override
        public final void onClick(android.view.View arg0) {
            // fragment is non-null here, because executeBindings passes this listener on only
            // after assigning it a non-null CashClickListener.
            this.fragment.onCloseBtnClick(arg0);
        }
    }

}
