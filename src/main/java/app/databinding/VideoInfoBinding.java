/*
 * Binds a settings panel. Six variables fill four text views, swap the expand icon, and route
 * clicks from eight views to a WatchSettingListener. Each setter records its bit in dirtyFlags
 * under the object lock and requests a rebind. executeBindings takes and clears the flags in one
 * locked step and touches only the views whose bit, or the invalidate-all bit 6, is set. No
 * variable is observed, so values change only through the setters or setVariable. The eight click
 * stubs are created on first use and kept in fields, and later passes only change their target.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.watch.WatchSettingListener;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;
import util.ResourceUtils;

public final class VideoInfoBinding extends WatchInfoBinding  {

    /**
     * Maps the ids of views that have no binding expression to slots 14 to 27 of the 28-slot
     * array. Slots 0 to 13 hold the bound views, which the constructor picks out by index.
     */
    public static final SparseIntArray indexMap;
    static {
        indexMap = new SparseIntArray();
        indexMap.put(R.id.beginGuidLine, 14);
        indexMap.put(R.id.endGuidLine, 15);
        indexMap.put(R.id.textView15, 16);
        indexMap.put(R.id.textView16, 17);
        indexMap.put(R.id.textView17, 18);
        indexMap.put(R.id.imageView10, 19);
        indexMap.put(R.id.textView18, 20);
        indexMap.put(R.id.imageView9, 21);
        indexMap.put(R.id.textView19, 22);
        indexMap.put(R.id.imageView8, 23);
        indexMap.put(R.id.textView20, 24);
        indexMap.put(R.id.imageView7, 25);
        indexMap.put(R.id.textView21, 26);
        indexMap.put(R.id.textView25, 27);
    }
    /**
     * Kept between rebinds. All eight are created together in the first pass that covers bit 0 or
     * bit 6 with a non-null watchState, and later passes only replace their value.
     */
    public BackClickListener dismissListener;
    public RootClickListener containerListener;
    public CloseClickListener closeListener;
    public ShareClickListener likeListener;
    public NextClickListener shareListener;
    public HideClickListener saveListener;
    public SkipClickListener reportListener;
    public MenuClickListener subscribeListener;

    // bits 0-5: watchState, volume, subtitle, userName, alpha, expanded; bit 6: invalidate all
    public long dirtyFlags = -1;
    @NonNull
    public final FrameLayout mboundView1;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ImageView expandIcon;

    public VideoInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 28-element array, one slot per tracked view, before the private constructor
        // casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, indexMap));
    }

    private VideoInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 11 go to the ten views declared by WatchInfoBinding, in the order its
        // constructor takes them. Slot 0, a NestedScrollView, has its tag cleared, but no
        // reference to it is kept.
        super(bindingComponent, root, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[11], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[6]);
        this.rootLayout.setTag(null);
        this.layoutOne.setTag(null);
        this.layoutTwo.setTag(null);
        this.layoutThree.setTag(null);
        this.layoutFour.setTag(null);
        this.layoutFive.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[12];
        this.containerLayout.setTag(null);
        this.expandIcon = (ImageView) bindings[13];
        this.expandIcon.setTag(null);
        this.textFour.setTag(null);
        this.textThree.setTag(null);
        this.textTwo.setTag(null);
        this.textOne.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with bit 6 alone, so the first pass sets every text, the
        // icon and all listeners.
        invalidateAll();
    }

    /**
     * Notifies BR.fontSize, the same id setVariable routes to this setter, so the layout variable
     * fontSize feeds volume. The other setters pair their ids the same way: presenter, quality,
     * ratio, transparency and soundEffect.
     */
    @Override
    public final void setVolume(float volume) {
        this.volume = volume;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fontSize);
        super.requestRebind();
    }
    @Override
    public final void setWatchState(@Nullable WatchSettingListener watchState) {
        this.watchState = watchState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public final void setUserName(@Nullable String userName) {
        this.userName = userName;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.quality);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.ratio);
        super.requestRebind();
    }

    /**
     * Copies all six fields into locals so each view is filled from one set of values. Each value
     * is computed only when its bit or bit 6 is set, and a view whose mask is clear keeps its
     * current content.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a setter that runs during the
        // updates below sets a new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WatchSettingListener watchState = this.watchState;
        float volume = this.volume;
        String subtitle = this.subtitle;
        String userName = this.userName;
        float alpha = this.alpha;
        boolean expanded = this.expanded;
        RootClickListener containerListener;
        CloseClickListener closeListener;
        ShareClickListener likeListener;
        NextClickListener shareListener;
        HideClickListener saveListener;
        MenuClickListener subscribeListener;
        BackClickListener dismissListener;
        SkipClickListener reportListener;

        // Mask 0x41 is bit 0 (watchState) or bit 6. When watchState is null, the else branch
        // leaves every listener null, and the same mask below then hands null to all eight views.
        if ((dirtyFlags & 0x41L) != 0L && watchState != null) {
            containerListener = this.containerListener;
            if (containerListener == null) {
                containerListener = new RootClickListener();
                this.containerListener = containerListener;
            }
            containerListener.value = watchState;
            closeListener = this.closeListener;
            if (closeListener == null) {
                closeListener = new CloseClickListener();
                this.closeListener = closeListener;
            }
            closeListener.value = watchState;
            likeListener = this.likeListener;
            if (likeListener == null) {
                likeListener = new ShareClickListener();
                this.likeListener = likeListener;
            }
            likeListener.value = watchState;
            shareListener = this.shareListener;
            if (shareListener == null) {
                shareListener = new NextClickListener();
                this.shareListener = shareListener;
            }
            shareListener.value = watchState;
            saveListener = this.saveListener;
            if (saveListener == null) {
                saveListener = new HideClickListener();
                this.saveListener = saveListener;
            }
            saveListener.value = watchState;
            reportListener = this.reportListener;
            if (reportListener == null) {
                reportListener = new SkipClickListener();
                this.reportListener = reportListener;
            }
            reportListener.value = watchState;
            subscribeListener = this.subscribeListener;
            if (subscribeListener == null) {
                subscribeListener = new MenuClickListener();
                this.subscribeListener = subscribeListener;
            }
            subscribeListener.value = watchState;
            dismissListener = this.dismissListener;
            if (dismissListener == null) {
                dismissListener = new BackClickListener();
                this.dismissListener = dismissListener;
            }
            dismissListener.value = watchState;
        } else {
            reportListener = null;
            dismissListener = null;
            subscribeListener = null;
            shareListener = null;
            saveListener = null;
            containerListener = null;
            closeListener = null;
            likeListener = null;
        }
        // The cast truncates toward zero, so a volume of 7.9 shows 7 and -0.5 shows 0.
        String valueOfVolumeInt = (dirtyFlags & 0x42L) != 0L ? String.valueOf((int) volume) : null;
        String alphaPercent;
        if ((dirtyFlags & 0x50L) != 0L) {
            // Uses the same truncation before the percent sign, so an alpha of 62.5 gives 62%.
            alphaPercent = String.valueOf((int) alpha) + "%";
        } else {
            alphaPercent = null;
        }
        long expandedDirty = dirtyFlags & 0x60L;
        Drawable expandDrawable;
        if (expandedDirty != 0L) {
            if (expandedDirty != 0L) {
                dirtyFlags |= expanded ? 256L : 128L;
            }
            // Picks one of two fixed drawable ids depending on expanded. The drawable is loaded
            // only when bit 5 or bit 6 is set.
            expandDrawable = ResourceUtils.getDrawable(this.expandIcon.getContext(), expanded ? 2131231570 : 2131231568);
        } else {
            expandDrawable = null;
        }

        // The field names do not match the stub types, and this wiring alone decides which view
        // calls which callback. For example, rootLayout gets a NextClickListener that calls
        // onSettingsChanged, and layoutFour, the row of the ratio text, gets a ShareClickListener
        // that calls onMissionClick.
        if ((dirtyFlags & 0x41L) != 0L) {
            BindingAdapters.setThrottledClickListener(this.rootLayout, shareListener, null);
            BindingAdapters.setThrottledClickListener(this.layoutOne, saveListener, null);
            BindingAdapters.setThrottledClickListener(this.layoutTwo, reportListener, null);
            BindingAdapters.setThrottledClickListener(this.layoutThree, subscribeListener, null);
            BindingAdapters.setThrottledClickListener(this.layoutFour, likeListener, null);
            BindingAdapters.setThrottledClickListener(this.layoutFive, dismissListener, null);
            BindingAdapters.setThrottledClickListener(this.mboundView1, closeListener, null);
            // Set through View.setOnClickListener directly, not through
            // BindingAdapters.setThrottledClickListener like the seven views above.
            this.containerLayout.setOnClickListener(containerListener);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            this.expandIcon.setImageDrawable(expandDrawable);
        }
        // Each text is written only when its own bit or bit 6 is set: textFour from volume,
        // textThree from alpha, textTwo from userName and textOne from subtitle.
        if ((dirtyFlags & 0x42L) != 0L) {
            TextViewBindingAdapter.setText(this.textFour, valueOfVolumeInt);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            TextViewBindingAdapter.setText(this.textThree, alphaPercent);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            TextViewBindingAdapter.setText(this.textTwo, userName);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            TextViewBindingAdapter.setText(this.textOne, subtitle);
        }
    }

    /**
     * Bit 5 only selects the icon drawable, so toggling expanded swaps the image on the next pass
     * without touching the texts.
     */
    @Override
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.soundEffect);
        super.requestRebind();
    }
    /**
     * Bit 4 refreshes only textThree, the percent text.
     */
    @Override
    public final void setAlpha(float alpha) {
        this.alpha = alpha;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.transparency);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. Volume, alpha and expanded are primitives, so a null value for
        // ids BR.fontSize, BR.transparency or BR.soundEffect throws NullPointerException when it is
        // unboxed.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setWatchState((WatchSettingListener) variable);
        }
        else if (BR.fontSize == variableId) {
            setVolume((Float) variable);
        }
        else if (BR.ratio == variableId) {
            setSubtitle((String) variable);
        }
        else if (BR.quality == variableId) {
            setUserName((String) variable);
        }
        else if (BR.transparency == variableId) {
            setAlpha((Float) variable);
        }
        else if (BR.soundEffect == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Listener Stub Implementations
    public static final class RootClickListener implements android.view.View.OnClickListener {
        /**
         * executeBindings sets value before the stub is attached to any view, so it is non-null
         * whenever a click arrives.
         */
        public WatchSettingListener value;
        @Override
        public final void onClick(android.view.View arg0) {
            // Attached only to containerLayout.
            this.value.onPolicyClick();
        }
    }
    public static final class CloseClickListener implements android.view.View.OnClickListener {
        public WatchSettingListener value;
        @Override
        public final void onClick(android.view.View arg0) {
            // Attached to mboundView1, which is the view passed on to the callback.
            this.value.onCloseBtnClick(arg0);
        }
    }
    public static final class ShareClickListener implements android.view.View.OnClickListener {
        public WatchSettingListener value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.onMissionClick();
        }
    }
    public static final class NextClickListener implements android.view.View.OnClickListener {
        public WatchSettingListener value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.onSettingsChanged();
        }
    }
    public static final class HideClickListener implements android.view.View.OnClickListener {
        public WatchSettingListener value;
        @Override
        public final void onClick(android.view.View arg0) {
            // Attached to layoutOne.
            this.value.onLeaveClick();
        }
    }
    public static final class SkipClickListener implements android.view.View.OnClickListener {
        public WatchSettingListener value;
        @Override
        public final void onClick(android.view.View arg0) {
            // Attached to layoutTwo.
            this.value.onReportClick();
        }
    }
    public static final class MenuClickListener implements android.view.View.OnClickListener {
        public WatchSettingListener value;
        @Override
        public final void onClick(android.view.View arg0) {
            // Attached to layoutThree.
            this.value.onVoteClick();
        }
    }
    public static final class BackClickListener implements android.view.View.OnClickListener {
        public WatchSettingListener value;
        @Override
        public final void onClick(android.view.View arg0) {
            // Attached to layoutFive, so clicks on that row call onShareClick.
            this.value.onShareClick();
        }
    }
}
