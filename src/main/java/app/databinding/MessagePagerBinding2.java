/*
 * Binds the message pager screen: a search box, an empty-state text and icon, and three tappable
 * containers whose clicks go to a MessageSearchCallback. Each setter for view model, query and
 * searching stores its value, ORs a bit into dirtyFlags (2, 4 or 8), notifies the property and
 * requests a rebind; invalidateAll sets bit 16. executeBindings snapshots and clears the flags
 * under the lock, then updates only the views whose bits are set. Bit 16 is part of every mask, so
 * it forces the full first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import adapters.TextBindingAdapter;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.message.MessagePagerFragment;
import kr.co.dalnoria.player.view.fragments.message.MessageSearchCallback;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class MessagePagerBinding2 extends MessagePagerBinding {
    /**
     * View ids without binding expressions, keyed to slots 7 to 11 of the 12-entry array. Slots 10
     * and 11 are passed to the superclass as the tab layout and the pager.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.beginGuidLine1, 7);
        sViewIds.put(R.id.endGuidLine1, 8);
        sViewIds.put(R.id.backIvClickable, 9);
        sViewIds.put(R.id.tabLayout, 10);
        sViewIds.put(R.id.setPager, 11);
    }
    public final LinearLayout backLayout;
    /**
     * These three listeners are cached across passes, so each rebind reuses one instance per kind
     * and only swaps its target.
     */
    public SearchClickListener searchListener;
    public BackClickListener backListener;
    public TabClickListener tabListener;
    // Writes the edited search text back into the query variable.
    public final InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg0 = TextBindingAdapter.getTextString(queryEt);
            // setQuery marks 0x4, so the next pass writes this value back into queryEt.
            setQuery(callbackArg0);
        }
    };
    /**
     * Starts with all bits set; the constructor then calls invalidateAll, which replaces the value
     * with 16.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout pagerContainer;
    public final TextView emptyText;
    public final LinearLayout tabContainer;
    public final ImageView emptyIcon;

    @Override
    public final void executeBindings() {
        // Copying and zeroing under the lock means a setter that fires mid-pass sets a fresh bit
        // and triggers another pass instead of being lost.
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MessageSearchCallback viewModel = this.viewModel;
        String str = this.query;
        boolean isSearching = this.isSearching;
        SearchClickListener searchClickListener;
        TabClickListener tabClickListener;
        BackClickListener backClickListener;
        // Listeners are built only when bit 2 or 16 is set and a view model exists. With a null
        // view model all three stay null, and the later step passes null for each container.
        if ((dirtyFlags2 & 0x12L) != 0L && viewModel != null) {
            searchClickListener = this.searchListener;
            if (searchClickListener == null) {
                searchClickListener = new SearchClickListener();
                this.searchListener = searchClickListener;
            }
            searchClickListener.value = viewModel;
            tabClickListener = this.tabListener;
            if (tabClickListener == null) {
                tabClickListener = new TabClickListener();
                this.tabListener = tabClickListener;
            }
            tabClickListener.value = viewModel;
            backClickListener = this.backListener;
            if (backClickListener == null) {
                backClickListener = new BackClickListener();
                this.backListener = backClickListener;
            }
            backClickListener.value = viewModel;
        } else {
            searchClickListener = null;
            tabClickListener = null;
            backClickListener = null;
        }
        long queryFlag = dirtyFlags2 & 0x14L;
        int emptyIconVisibility;
        if (queryFlag != 0L) {
            boolean query;
            // A null query counts as not empty, so emptyIcon stays VISIBLE (0); only an empty
            // string hides it with INVISIBLE (4). Example: query "" gives 4, while null or "abc"
            // gives 0.
            if (str != null) {
                query = str.isEmpty();
            } else {
                query = false;
            }
            if (queryFlag != 0L) {
                dirtyFlags2 |= query ? 64L : 32L;
            }
            emptyIconVisibility = query ? 4 : 0;
        } else {
            emptyIconVisibility = 0;
        }
        long j2 = dirtyFlags2 & 0x18L;
        int viewModelIsSearchingViewVISIBLEViewGONE;
        int emptyTextVisibility;
        if (j2 != 0L) {
            // While searching, queryEt is VISIBLE and emptyText is GONE (8). When not
            // searching, this is reversed.
            viewModelIsSearchingViewVISIBLEViewGONE = isSearching ? 0 : 8;
            emptyTextVisibility = isSearching ? 8 : 0;
            if (j2 != 0L) {
                dirtyFlags2 |= isSearching ? 1280L : 640L;
            }
        } else {
            emptyTextVisibility = 0;
            viewModelIsSearchingViewVISIBLEViewGONE = 0;
        }

        // The back, tab and pager containers get the back, tab and search listeners. Tapping
        // tabContainer therefore clears the search, and tapping pagerContainer submits it.
        if ((dirtyFlags2 & 0x12L) != 0L) {
            BindingAdapters.setThrottledClickListener(this.backLayout, backClickListener, null);
            BindingAdapters.setThrottledClickListener(this.tabContainer, tabClickListener, null);
            BindingAdapters.setThrottledClickListener(this.pagerContainer, searchClickListener, null);
        }

        // Applied only when the searching state changed (bit 8) or on a full pass (bit 16).
        if ((dirtyFlags2 & 0x18L) != 0L) {
            this.emptyText.setVisibility(emptyTextVisibility);
            this.queryEt.setVisibility(viewModelIsSearchingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags2 & 0x14L) != 0L) {
            this.emptyIcon.setVisibility(emptyIconVisibility);
            TextBindingAdapter.setText(this.queryEt, str);
        }
        // The watcher is attached only on a full pass (bit 16), so it is installed after
        // construction or invalidateAll, not on every query change.
        if ((dirtyFlags2 & 0x10L) != 0L) {
            TextBindingAdapter.setTextWatcher(this.queryEt, this.textWatcher);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public MessagePagerBinding2(DataBindingComponent bindingComponent, View root) {
        // Collects 12 views into an array; the private constructor then casts each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewIds));
    }

    private MessagePagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EditText) bindings[2], (ViewPager2) bindings[11], (TabLayout) bindings[10]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.backLayout = (LinearLayout) bindings[1];
        this.backLayout.setTag(null);
        this.emptyText = (TextView) bindings[3];
        this.emptyText.setTag(null);
        this.tabContainer = (LinearLayout) bindings[4];
        this.tabContainer.setTag(null);
        this.emptyIcon = (ImageView) bindings[5];
        this.emptyIcon.setTag(null);
        this.pagerContainer = (LinearLayout) bindings[6];
        this.pagerContainer.setTag(null);
        this.queryEt.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets every bound view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each known BR id is routed to its typed setter. A value of the wrong type throws
        // ClassCastException, and a null for searchMode throws when unboxed.
        if (BR.viewType == variableId) {
            setViewType((MessagePagerFragment.ViewType) variable);
        } else if (BR.presenter == variableId) {
            setViewModel((MessageSearchCallback) variable);
        } else if (BR.query == variableId) {
            setQuery((String) variable);
        } else if (BR.searchMode == variableId) {
            setSearching((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewType(MessagePagerFragment.ViewType ViewType) {
        // Only stores the value, with no dirty bit, notification or rebind, so changing viewType
        // alone updates no view.
        this.viewType = ViewType;
    }

    @Override
    public final void setViewModel(MessageSearchCallback ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 2 drives the three click listeners.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public final void setQuery(String Query) {
        this.query = Query;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.query);
        super.requestRebind();
    }

    @Override
    public final void setSearching(boolean Searching) {
        this.isSearching = Searching;
        synchronized (this) {
            // Bit 8 drives the emptyText and queryEt visibility.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.searchMode);
        super.requestRebind();
    }

    public static final class SearchClickListener implements View.OnClickListener {
        public MessageSearchCallback value;

        @Override
        public final void onClick(View arg0) {
            // Forwards the tap to the view model that executeBindings assigned; value is set there
            // only when the view model is non-null.
            this.value.onSearchSubmitted();
        }
    }

    public static final class TabClickListener implements View.OnClickListener {
        public MessageSearchCallback value;

        @Override
        public final void onClick(View arg0) {
            this.value.onSearchCleared();
        }
    }

    public static final class BackClickListener implements View.OnClickListener {
        public MessageSearchCallback value;

        @Override
        public final void onClick(View arg0) {
            // Unlike the other two listeners, this one passes the tapped view through to the
            // callback.
            this.value.onCloseBtnClick(arg0);
        }
    }
}
