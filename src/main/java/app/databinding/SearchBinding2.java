/*
 * Binds a search screen: the query field, an image whose visibility follows the keyword, and three
 * clickable areas that call a SearchActionHandler. setViewModel sets dirty bit 1 and setKeyword
 * sets bit 2, and each requests a rebind; invalidateAll sets 4. executeBindings takes and clears
 * the bits under the lock, then rewrites only the views whose mask overlaps them: mask 5 for the
 * click listeners, 6 for the keyword views, and 4 for attaching the text-change listener. Text
 * typed into queryEt comes back through searchInputAttrChanged into setKeyword.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import adapters.TextBindingAdapter;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.search.SearchActionHandler;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class SearchBinding2 extends SearchBinding {

    /**
     * Maps five view ids to slots 6 to 10 of the binding array, so mapBindings locates those views
     * by id.
     */
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout mboundView1;

    public final LinearLayout mboundView3;

    public final ImageView mboundView4;

    public final LinearLayout mboundView5;

    /**
     * Bit 1 is the view model, 2 the keyword, 4 a full invalidation; 8 and 16 are only set on the
     * local copy in executeBindings.
     */
    public long mDirtyFlags;

    /**
     * The three listeners are created the first time a view model is bound and then reused, with
     * only their handler replaced on each rebind.
     */
    public BackClickListener backListener;

    public SearchClickListener searchListener;

    public TabClickListener tabListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.searchLl, 6);
        sparseIntArray.put(R.id.view3, 7);
        sparseIntArray.put(R.id.searchTabLl, 8);
        sparseIntArray.put(R.id.searchTabLayout, 9);
        sparseIntArray.put(R.id.setPager, 10);
    }

    public SearchBinding2(DataBindingComponent component, View root) {
        // Collects the eleven views by index, slots 6 to 10 through sViewsWithIds.
        this(component, root, mapBindings(component, root, 11, null, sViewsWithIds));
    }

    private SearchBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // The EditText, TabLayout and ViewPager2 in slots 2, 9 and 10 go to the superclass.
        super(component, root, (EditText) bindings[2], (TabLayout) bindings[9], (ViewPager2) bindings[10]);

        // Overwritten with 4 by invalidateAll at the end of the constructor.
        mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        mboundView1 = linearLayout;
        linearLayout.setTag((Object) null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[3];
        mboundView3 = linearLayout2;
        linearLayout2.setTag((Object) null);
        ImageView imageView = (ImageView) bindings[4];
        mboundView4 = imageView;
        imageView.setTag((Object) null);
        LinearLayout linearLayout3 = (LinearLayout) bindings[5];
        mboundView5 = linearLayout3;
        linearLayout3.setTag((Object) null);
        this.queryEt.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    // Pushes text typed into the search field back into the keyword variable.
    public final InverseBindingListener searchInputAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            SearchBinding2 binding = SearchBinding2.this;
            // Setting the keyword marks bit 2, so the next pass writes the text back into queryEt
            // and updates the visibility of mboundView4.
            binding.setKeyword(TextBindingAdapter.getText(binding.queryEt));
        }
    };


    @Override
    public void setViewModel(SearchActionHandler viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        // BR.presenter is the id that setVariable routes to this setter, as BR.query is for
        // setKeyword.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.query);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the bits as one step, so a change arriving during the pass
            // schedules a new one.
            mDirtyFlags = 0;
        }
        SearchActionHandler viewModel = mViewModel;
        String keyword = mKeyword;
        int mboundView4Visibility = 0;
        BackClickListener backClick = null;
        SearchClickListener searchClick = null;
        TabClickListener tabClick = null;
        if ((dirtyFlags & 5L) != 0) {
            // With a null view model, all three listeners stay null and null is bound to the three
            // views.
            if (viewModel != null) {
                BackClickListener backListener = this.backListener;
                if (backListener == null) {
                    backListener = new BackClickListener();
                    this.backListener = backListener;
                }
                backListener.value = viewModel;
                backClick = backListener;
                SearchClickListener searchListener = this.searchListener;
                if (searchListener == null) {
                    searchListener = new SearchClickListener();
                    this.searchListener = searchListener;
                }
                searchListener.value = viewModel;
                searchClick = searchListener;
                TabClickListener tabListener = this.tabListener;
                if (tabListener == null) {
                    tabListener = new TabClickListener();
                    this.tabListener = tabListener;
                }
                tabListener.value = viewModel;
                tabClick = tabListener;
            }
        }
        if ((dirtyFlags & 6L) != 0) {
            boolean isEmptyOfKeyword = false;
            if (keyword != null) {
                isEmptyOfKeyword = keyword.isEmpty();
            }
            if ((dirtyFlags & 6L) != 0) {
                if (isEmptyOfKeyword) {
                    dirtyFlags = dirtyFlags | 16L;
                }
                else {
                    dirtyFlags = dirtyFlags | 8L;
                }
            }

            // mboundView4 is INVISIBLE only for an empty keyword; a null or non-empty keyword
            // leaves visibility 0, which is VISIBLE. Example: "" hides it, while null and "a" show
            // it.
            if (isEmptyOfKeyword) {
                mboundView4Visibility = View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 5L) != 0) {
            // mboundView1 calls onCloseBtnClick, mboundView3 calls searchAll and mboundView5 calls
            // clearQuery on the handler.
            BindingAdapters.setThrottledClickListener(this.mboundView1, tabClick, null);
            BindingAdapters.setThrottledClickListener(this.mboundView3, searchClick, null);
            BindingAdapters.setThrottledClickListener(this.mboundView5, backClick, null);
        }
        if ((dirtyFlags & 6L) != 0) {
            this.mboundView4.setVisibility(mboundView4Visibility);
            TextBindingAdapter.setText(this.queryEt, keyword);
        }
        if ((dirtyFlags & 4L) != 0) {
            // Mask 4 is set only by invalidateAll, so the text-change listener is attached on the
            // first pass and after each full invalidation, not on every keyword change.
            TextBindingAdapter.setTextChangedListener(this.queryEt, this.searchInputAttrChanged);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping pending bits; 4 is in masks 5, 6 and 4, so every
            // view is rewritten on the next pass.
            mDirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered by this binding, so this always returns false and no
        // property change marks a bit.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        // Ids other than BR.presenter and BR.query return false so the caller knows the variable is
        // not on this layout. Values are cast unchecked, so a wrong type throws ClassCastException.
        boolean handled = true;
        if (BR.presenter == variableId) {
            setViewModel((SearchActionHandler) variableValue);
        }
        else if (BR.query == variableId) {
            setKeyword((String) variableValue);
        }
        else {
            handled = false;
        }
        return handled;
    }

    /**
     * Bound to mboundView5; a click clears the query through the handler.
     */
    public static final class BackClickListener implements View.OnClickListener {
        public SearchActionHandler value;

        @Override
        public void onClick(View view) {
            value.clearQuery();
        }
    }

    public static final class SearchClickListener implements View.OnClickListener {
        public SearchActionHandler value;

        @Override
        public void onClick(View view) {
            value.searchAll();
        }
    }

    /**
     * Bound to mboundView1; passes the clicked view to onCloseBtnClick.
     */
    public static final class TabClickListener implements View.OnClickListener {
        public SearchActionHandler value;

        @Override
        public void onClick(View view) {
            value.onCloseBtnClick(view);
        }
    }
}
