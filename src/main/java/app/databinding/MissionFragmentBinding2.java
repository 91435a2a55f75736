/*
 * Binds a layout's views to five values: an empty flag, a handler, a mission type, a refreshing
 * flag and a loading flag. Each setter stores its value, sets one bit in dirtyFlags under the
 * instance lock and requests a rebind. executeBindings later takes and clears those bits and
 * writes only the views whose inputs changed, with bit 32 forcing every group. Clicks reach the
 * handler through three small listener classes, pointed at the current handler during binding, and
 * through two BindingCallback instances that route to _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.BindingCallback;
import kr.co.dalnoria.player.http.model.base.GETMISSIONTYPE;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.mission.MissionBottomSheetListener;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class MissionFragmentBinding2 extends MissionBinding4 implements BindingCallback.ClickCallbackListener {

    /**
     * Gives extra view ids their slots in the 16-entry array that mapBindings fills; these views
     * land at slots 10 to 15, while the constructor reads slots 0 to 9.
     */
    public static final SparseIntArray viewIds;

    @NonNull
    public final BindingCallback allMissionCallback;

    /**
     * Cached so that rebinding after a handler change repoints the same object instead of
     * allocating a new one; it is created on the first binding with a non-null handler.
     */
    @Nullable
    public CloseClickListener closeListener;

    @Nullable
    public RetryClickListener retryListener;

    @Nullable
    public SecondaryClickListener secondaryListener;

    /**
     * Id 2 routes timeView clicks to _internalCallbackOnClick(2), which selects MY.
     */
    @NonNull
    public final BindingCallback myMissionCallback;

    /**
     * Bits: 1 empty, 2 handler, 4 type, 8 refreshing, 16 loading, 32 full rebind; read and written
     * only under this object's lock.
     */
    public long dirtyFlags = -1L;

    private MissionFragmentBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (LinearLayout) bindings[8], (FrameLayout) bindings[2], (ImageView) bindings[1], (LinearLayout) bindings[9], (RecyclerView) bindings[6], (TextView) bindings[7], (NestedScrollView) bindings[5], (TextView) bindings[3], (TextView) bindings[4]);
        this.contentLayout.setTag(null);
        this.emptyLayout.setTag(null);
        this.closeIcon.setTag(null);
        this.footerLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.missionList.setTag(null);
        this.titleView.setTag(null);
        this.scrollView.setTag(null);
        this.countView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(view);

        // listeners
        this.myMissionCallback = new BindingCallback(this, 2);
        this.allMissionCallback = new BindingCallback(this, 1);

        // Sets only bit 32, so the first executeBindings runs every view group, including
        // attaching both callbacks.
        invalidateAll();
    }

    // 1 selects all missions, 2 selects my missions
    @Override
    public void _internalCallbackOnClick(int position) {
        // The handler is read at click time, so a later setHandler takes effect without a rebind;
        // a click with no handler does nothing, and ids other than 1 and 2 are ignored.
        if (position != 1) {
            if (position == 2) {
                MissionBottomSheetListener handler = this.mHandler;
                if (handler != null) {
                    handler.onMissionTypeSelected(GETMISSIONTYPE.MY);
                }
            }
        } else {
            MissionBottomSheetListener handler2 = this.mHandler;
            if (handler2 != null) {
                handler2.onMissionTypeSelected(GETMISSIONTYPE.ALL);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them, since 32 alone already selects every group
            // in executeBindings.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLoading(boolean loading) {
        // Bit 16 drives the title visibility and the scroll padding.
        this.mLoading = loading;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        // BR.isRequestMissionVisible, BR.loading, BR.type, BR.myMissionInsertNotList and
        // BR.presenter are the same ids that setVariable dispatches on.
        notifyPropertyChanged(BR.isRequestMissionVisible);
        super.requestRebind();
    }

    @Override
    public void setEmpty(boolean empty) {
        // Bit 1 drives the footer, content and list visibility.
        this.mEmpty = empty;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setType(GETMISSIONTYPE type) {
        // Bit 4 drives the font values passed for countView and timeView.
        this.mType = type;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Bit 8 joins bit 1 in the content and list visibility.
        this.mRefreshing = refreshing;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.myMissionInsertNotList);
        super.requestRebind();
    }

    @Override
    public void setHandler(MissionBottomSheetListener missionBottomSheetListener) {
        // Bit 2 repoints the three click listeners; the two callbacks read mHandler on each click
        // instead.
        this.mHandler = missionBottomSheetListener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatch follows these ids as they stand, e.g. BR.loading goes to setEmpty. The Boolean
        // casts unbox, so a null for any of the four flag ids throws NullPointerException, and a
        // wrong type throws ClassCastException; unknown ids return false.
        if (BR.loading == variableId) {
            setEmpty((Boolean) variable);
        } else if (BR.presenter == variableId) {
            setHandler((MissionBottomSheetListener) variable);
        } else if (BR.type == variableId) {
            setType((GETMISSIONTYPE) variable);
        } else if (BR.myMissionInsertNotList == variableId) {
            setRefreshing((Boolean) variable);
        } else if (BR.isRequestMissionVisible != variableId) {
            return false;
        } else {
            setLoading((Boolean) variable);
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        // Takes and clears the bits under the lock, so a setter running during this pass leaves
        // its bit for the next pass; the fields are then read without the lock.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean empty = this.mEmpty;
        MissionBottomSheetListener handler = this.mHandler;
        GETMISSIONTYPE type = this.mType;
        boolean refreshing = this.mRefreshing;
        boolean loading = this.mLoading;
        long emptyFlag = 524288L;
        int gone = 8;
        // Each mask pairs value bits with 32; e.g. 0x21 means empty or full rebind, and 0x29 means
        // empty, refreshing or full rebind.
        long emptyDirty = flags & 0x21L;
        int footerVisibility;
        if (emptyDirty != 0L) {
            if (emptyDirty != 0L) {
                if (empty) {
                    flags |= 0x80000L;
                } else {
                    flags |= 0x40000L;
                }
            }
            // The footer is VISIBLE (0) only when empty and GONE (8) otherwise.
            if (!empty) {
                footerVisibility = 8;
            } else {
                footerVisibility = 0;
            }
        } else {
            footerVisibility = 0;
        }
        CloseClickListener closeClickListener;
        RetryClickListener retryClickListener;
        SecondaryClickListener secondaryClickListener;
        // With a null handler all three stay null and the views below lose their listeners;
        // otherwise the cached objects are reused and pointed at the current handler.
        if ((flags & 0x22L) != 0L && handler != null) {
            closeClickListener = this.closeListener;
            if (closeClickListener == null) {
                closeClickListener = new CloseClickListener();
                this.closeListener = closeClickListener;
            }
            closeClickListener.missionFragment = handler;
            retryClickListener = this.retryListener;
            if (retryClickListener == null) {
                retryClickListener = new RetryClickListener();
                this.retryListener = retryClickListener;
            }
            retryClickListener.missionFragment = handler;
            secondaryClickListener = this.secondaryListener;
            if (secondaryClickListener == null) {
                secondaryClickListener = new SecondaryClickListener();
                this.secondaryListener = secondaryClickListener;
            }
            secondaryClickListener.missionFragment = handler;
        } else {
            closeClickListener = null;
            retryClickListener = null;
            secondaryClickListener = null;
        }
        long typeDirty = flags & 0x24L;
        int allSelected;
        int mySelected;
        // At most one of the two is 1: ALL gives 1 and 0, MY gives 0 and 1, and a null type gives
        // 0 and 0.
        if (typeDirty != 0L) {
            if (type == GETMISSIONTYPE.ALL) {
                allSelected = 1;
            } else {
                allSelected = 0;
            }
            if (type == GETMISSIONTYPE.MY) {
                mySelected = 1;
            } else {
                mySelected = 0;
            }
            if (typeDirty != 0L) {
                flags |= allSelected != 0 ? 128L : 64L;
            }
            if ((flags & 0x24L) != 0L) {
                flags |= mySelected != 0 ? 2097152L : 1048576L;
            }
        } else {
            allSelected = 0;
            mySelected = 0;
        }
        long refreshingDirty = flags & 0x29L;
        boolean notRefreshing;
        if (refreshingDirty != 0L) {
            if (refreshingDirty != 0L) {
                flags |= refreshing ? 32768L : 16384L;
            }
            notRefreshing = !refreshing;
            if ((flags & 0x29L) != 0L) {
                flags |= notRefreshing ? 2048L : 1024L;
            }
        } else {
            notRefreshing = false;
        }
        long loadingDirty = flags & 0x30L;
        int titleVisibility;
        float padding;
        if (loadingDirty != 0L) {
            if (loadingDirty != 0L) {
                flags |= loading ? 8704L : 4352L;
            }
            // When loading, the title is shown (0) and 84 is passed as the second padding value;
            // otherwise the title is GONE (8) and the padding is 0.
            titleVisibility = loading ? 0 : 8;
            padding = loading ? 84.0F : 0.0F;
        } else {
            padding = 0.0F;
            titleVisibility = 0;
        }
        if ((flags & 0x4400L) != 0L && (flags & 0x21L) != 0L) {
            flags |= !empty ? 262144L : emptyFlag;
        }
        long visibilityDirty = flags & 0x29L;
        int contentVisibility;
        int listVisibility;
        // Content shows only when refreshing and not empty, and the list only when neither holds.
        // E.g. refreshing true, empty false: hideContent is false, so the content gets 0, while
        // empty becomes true and the list gets 8; with both false, the content is GONE and the
        // list is VISIBLE.
        if (visibilityDirty != 0L) {
            boolean hideContent;
            if (notRefreshing) {
                hideContent = true;
            } else {
                hideContent = empty;
            }
            if (refreshing) {
                // Overwrites only the local copy, after the footer value has already been taken
                // from the real flag.
                empty = true;
            }
            if (visibilityDirty != 0L) {
                flags |= hideContent ? 131072L : 65536L;
            }
            if ((flags & 0x29L) != 0L) {
                flags |= empty ? 8388608L : 4194304L;
            }
            contentVisibility = hideContent ? 8 : 0;
            listVisibility = !empty ? 0 : gone;
        } else {
            listVisibility = 0;
            contentVisibility = 0;
        }
        // Each view group below is written only when its mask hit, so views whose inputs are
        // unchanged keep their current state.
        if ((flags & 0x29L) != 0L) {
            this.contentLayout.setVisibility(contentVisibility);
            this.missionList.setVisibility(listVisibility);
        }
        if ((flags & 0x22L) != 0L) {
            // emptyLayout clicks reach onCloseBtnClick, closeIcon clicks reach onMissionError and
            // titleView clicks reach onMissionSubmitted, each through the listener classes below.
            BindingAdapters.setThrottledClickListener(this.emptyLayout, closeClickListener, null);
            this.closeIcon.setOnClickListener(secondaryClickListener);
            BindingAdapters.setThrottledClickListener(this.titleView, retryClickListener, null);
        }
        if ((0x21L & flags) != 0L) {
            this.footerLayout.setVisibility(footerVisibility);
        }
        if ((flags & 0x30L) != 0L) {
            this.titleView.setVisibility(titleVisibility);
            BindingAdapters.setPaddingDp(this.scrollView, 0.0F, padding, 0.0F, 0.0F);
        }
        if ((flags & 0x24L) != 0L) {
            BindingAdapters.setFont(this.countView, allSelected, 0);
            BindingAdapters.setFont(this.timeView, mySelected, 0);
        }
        // Bound only on a full rebind, because the callbacks are final and read the handler when
        // clicked.
        if ((flags & 0x20L) != 0L) {
            BindingAdapters.setThrottledClickListener(this.countView, this.allMissionCallback, null);
            BindingAdapters.setThrottledClickListener(this.timeView, this.myMissionCallback, null);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.headerCl, 10);
        viewIds.put(R.id.missionTv, 11);
        viewIds.put(R.id.imageView43, 12);
        viewIds.put(R.id.constraintLayout21, 13);
        viewIds.put(R.id.view29, 14);
        viewIds.put(R.id.loadingLav, 15);
    }

    public MissionFragmentBinding2(DataBindingComponent component, View view) {
        // Maps up to 16 views from the hierarchy, using viewIds for slots 10 to 15, then hands the
        // array to the private constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, viewIds));
    }

    /**
     * Attached only after executeBindings has set missionFragment to a non-null handler; it passes
     * on the clicked view.
     */
    public static final class CloseClickListener implements android.view.View.OnClickListener {

        public MissionBottomSheetListener missionFragment;

        @Override
        public void onClick(View arg0) {
            this.missionFragment.onCloseBtnClick(arg0);
        }

    }

    /**
     * Ignores the clicked view and only signals the handler.
     */
    public static final class RetryClickListener implements android.view.View.OnClickListener {

        public MissionBottomSheetListener missionFragment;

        @Override
        public void onClick(View arg0) {
            this.missionFragment.onMissionSubmitted();
        }

    }

    public static final class SecondaryClickListener implements android.view.View.OnClickListener {

        public MissionBottomSheetListener missionFragment;

        @Override
        public void onClick(View arg0) {
            this.missionFragment.onMissionError();
        }

    }

}
