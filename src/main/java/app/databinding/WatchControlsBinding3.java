/*
 * Implements a concrete data binding for a watch-screen control layer. It maps twelve view slots
 * from the root and keeps seven bound values in inherited fields. Those values become button
 * visibility, one text and nine click handlers. Each setter stores its value, sets one bit in
 * dirtyFlags and requests a rebind; executeBindings later snapshots and clears those bits and
 * updates only the views whose bits are set. The click handlers are small listener classes that
 * are created once, cached in fields and pointed at the current WatchControls instance, whose
 * methods they call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.view.fragments.watch.WatchControls;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class WatchControlsBinding3 extends ProfileMenuBinding  {

    /**
     * Gives mapBindings an extra id-to-slot lookup: the view with R.id.frameLayout is placed in
     * slot 11 of the 12-slot array.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        VIEW_INDEXES.put(R.id.frameLayout, 11);
    }

    public final FrameLayout containerFrame;

    /**
     * Cached click listeners, one per action. They start null and are created on the first bind
     * that has a WatchControls instance. After that they are reused, with only their fragment
     * field replaced.
     */
    @Nullable
    public FirstActionListener firstListener;

    @Nullable
    public SecondActionListener secondListener;

    @Nullable
    public ThirdActionListener thirdListener;

    @Nullable
    public FourthActionListener fourthListener;

    @Nullable
    public FifthActionListener fifthListener;

    @Nullable
    public SixthActionListener sixthListener;

    @Nullable
    public SeventhActionListener seventhListener;

    @Nullable
    public BackButtonListener backListener;

    @Nullable
    public EighthActionListener eighthListener;

    /**
     * Bit set of pending changes, guarded by synchronized(this). Bits 0x1 through 0x40 each belong
     * to one setter, and 0x80 means rebind everything; every mask tested in executeBindings
     * includes 0x80. It starts at -1 with all bits set, so hasPendingBindings is true even before
     * invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    public final TextView statusText;

    public final LinearLayout bottomBar;

    public WatchControlsBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree and returns an array of 12 slots, using
        // VIEW_INDEXES for the R.id.frameLayout entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_INDEXES));
    }

    private WatchControlsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven LinearLayout slots go to the superclass constructor in the order 3, 7, 8, 4, 5, 9,
        // 6. Each cast throws ClassCastException if the layout puts a different view type in that
        // slot.
        super(bindingComponent, root,
                ((LinearLayout) bindings[3]),
                ((LinearLayout) bindings[7]),
                ((LinearLayout) bindings[8]),
                ((LinearLayout) bindings[4]),
                ((LinearLayout) bindings[5]),
                ((LinearLayout) bindings[9]),
                ((LinearLayout) bindings[6]));
        // Once collected, each bound view's tag is reset to null. Slot 0 is cast to
        // ConstraintLayout only for this reset and is not stored in a field.
        this.firstButton.setTag(null);
        this.sixthButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fifthButton.setTag(null);
        this.eighthButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slots 1, 10 and 2 become this class's own statusText, bottomBar and containerFrame
        // fields. Each is stored before its tag is cleared.
        this.statusText = ((TextView) bindings[1]);
        this.statusText.setTag(null);
        this.bottomBar = ((LinearLayout) bindings[10]);
        this.bottomBar.setTag(null);
        this.containerFrame = ((FrameLayout) bindings[2]);
        this.containerFrame.setTag(null);
        this.fourthButton.setTag(null);
        // setRootTag attaches this binding to the root view. invalidateAll then schedules the
        // first full bind, so every view gets its initial visibility, text and listener.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x80 rather than ORing it in. Because every block in
     * executeBindings tests that bit, the next pass recomputes all visibility, text and listeners.
     * The lock keeps this write from interleaving with a setter or with the snapshot in
     * executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Checks only this binding's own flags. It returns true while any bit is set, which holds from
     * construction until executeBindings clears the field, and again after each setter call.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a BR variable id to the matching typed setter and returns true only for the seven
     * ids handled here; an unknown id returns false and changes nothing. The id names differ from
     * the setter names: for example, BR.isBlock goes to setIsChatLeaveBtnVisible and BR.presenter
     * goes to setFragment. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setFragment((WatchControls) variable);
        }
        else if (BR.isMemberSettingVisible == variableId) {
            setIsChatBtnVisible((Boolean) variable);
        }
        else if (BR.isPickMenu == variableId) {
            setIsPickMenu((Boolean) variable);
        }
        else if (BR.isBlock == variableId) {
            setIsChatLeaveBtnVisible((Boolean) variable);
        }
        else if (BR.userNick == variableId) {
            setTvNick((String) variable);
        }
        else if (BR.isWebGoShop == variableId) {
            setIsShopBtnVisible((Boolean) variable);
        }
        else if (BR.isItemGift == variableId) {
            setIsSendHeartBtnVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This binding watches no observable fields, so a change notification never marks anything
     * dirty and the method returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * All seven setters share this shape. Each stores the value in the inherited field, ORs one
     * bit into dirtyFlags under the lock, notifies the BR id, and requests a rebind. The bit is
     * 0x1 here, then 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40 for the setters below in order. Several
     * calls before a rebind OR their bits together, and the next executeBindings pass handles all
     * of them.
     */
    @Override
    public final void setFragment(@Nullable WatchControls Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    /**
     * Bit 0x2. This value drives only firstButton's visibility.
     */
    @Override
    public final void setIsChatBtnVisible(@Nullable Boolean ControlsVisible) {
        this.mIsChatBtnVisible = ControlsVisible;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isMemberSettingVisible);
        super.requestRebind();
    }
    /**
     * Bit 0x4. This value drives bottomBar's visibility.
     */
    @Override
    public final void setIsPickMenu(@Nullable Boolean Locked) {
        this.mIsPickMenu = Locked;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isPickMenu);
        super.requestRebind();
    }
    /**
     * Bit 0x8. This value drives two views in opposite ways: when it is true, eighthButton is
     * shown and secondButton is hidden.
     */
    @Override
    public final void setIsChatLeaveBtnVisible(@Nullable Boolean Expanded) {
        this.mIsChatLeaveBtnVisible = Expanded;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isBlock);
        super.requestRebind();
    }
    /**
     * Bit 0x10. The string becomes statusText's text.
     */
    @Override
    public final void setTvNick(@Nullable String Title) {
        this.mTvNick = Title;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.userNick);
        super.requestRebind();
    }
    /**
     * Bit 0x20. This value drives thirdButton's visibility.
     */
    @Override
    public final void setIsShopBtnVisible(@Nullable Boolean ShowSeekBar) {
        this.mIsShopBtnVisible = ShowSeekBar;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isWebGoShop);
        super.requestRebind();
    }
    /**
     * Bit 0x40. This value drives fifthButton's visibility.
     */
    @Override
    public final void setIsSendHeartBtnVisible(@Nullable Boolean Muted) {
        this.mIsSendHeartBtnVisible = Muted;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isItemGift);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies dirtyFlags into the local and zeroes the field inside one lock. A setter called
        // during this pass then sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each bound value is copied to a local once, and every block below works from these
        // copies.
        WatchControls fragment = this.mFragment;
        Boolean controlsVisible = this.mIsChatBtnVisible;
        Boolean locked = this.mIsPickMenu;
        Boolean expanded = this.mIsChatLeaveBtnVisible;
        String title = this.mTvNick;
        Boolean showSeekBar = this.mIsShopBtnVisible;
        Boolean muted = this.mIsSendHeartBtnVisible;
        // The visibility locals default to 0, which equals View.VISIBLE. Each one is applied to a
        // view only inside a block guarded by the same mask that computed it.
        int viewControlsVisibleViewGONEViewVISIBLE = 0;
        int lockedSectionVisibleGONEVISIBLE = 0;
        int statusSectionVisibleGONEVISIBLE = 0;
        int loginSectionVisibleGONEVISIBLE = 0;
        int thirdButtonVisibleGONEVISIBLE = 0;
        int fifthButtonVisibleGONEVISIBLE = 0;
        // The listener locals stay null unless the listener block below runs.
        WatchControlsBinding3.SeventhActionListener fragmentOnBottomBarClickAndroidViewViewOnClickListener = null;
        WatchControlsBinding3.FifthActionListener fragmentShowQualityAndroidViewViewOnClickListener = null;
        WatchControlsBinding3.BackButtonListener fragmentOnBackBtnClickAndroidViewViewOnClickListener = null;
        WatchControlsBinding3.SecondActionListener fragmentOnVoteAndroidViewViewOnClickListener = null;
        WatchControlsBinding3.EighthActionListener fragmentShowChatAndroidViewViewOnClickListener = null;
        WatchControlsBinding3.SixthActionListener fragmentShowBoxAndroidViewViewOnClickListener = null;
        WatchControlsBinding3.ThirdActionListener fragmentOnSettingsAndroidViewViewOnClickListener = null;
        WatchControlsBinding3.FirstActionListener fragmentOnChatAndroidViewViewOnClickListener = null;
        WatchControlsBinding3.FourthActionListener fragmentKeyboardAndroidViewViewOnClickListener = null;

        // Runs when the fragment bit or the full-rebind bit is set and a WatchControls instance
        // exists. Each of the nine listeners is fetched from its field, created and cached on
        // first use, and then given the current instance. A new fragment therefore reuses the same
        // listener objects instead of allocating nine new ones.
        if ((dirtyFlags & 0x81L) != 0 && fragment != null) {
            // read fragment::onChat
            fragmentOnChatAndroidViewViewOnClickListener = this.firstListener;
            if (fragmentOnChatAndroidViewViewOnClickListener == null) {
                fragmentOnChatAndroidViewViewOnClickListener = new WatchControlsBinding3.FirstActionListener();
                this.firstListener = fragmentOnChatAndroidViewViewOnClickListener;
            }
            fragmentOnChatAndroidViewViewOnClickListener.fragment = fragment;
            // read fragment::onVote
            fragmentOnVoteAndroidViewViewOnClickListener = this.secondListener;
            if (fragmentOnVoteAndroidViewViewOnClickListener == null) {
                fragmentOnVoteAndroidViewViewOnClickListener = new WatchControlsBinding3.SecondActionListener();
                this.secondListener = fragmentOnVoteAndroidViewViewOnClickListener;
            }
            fragmentOnVoteAndroidViewViewOnClickListener.fragment = fragment;
            // read fragment::onSettings
            fragmentOnSettingsAndroidViewViewOnClickListener = this.thirdListener;
            if (fragmentOnSettingsAndroidViewViewOnClickListener == null) {
                fragmentOnSettingsAndroidViewViewOnClickListener = new WatchControlsBinding3.ThirdActionListener();
                this.thirdListener = fragmentOnSettingsAndroidViewViewOnClickListener;
            }
            fragmentOnSettingsAndroidViewViewOnClickListener.fragment = fragment;
            // read fragment::keyboard
            fragmentKeyboardAndroidViewViewOnClickListener = this.fourthListener;
            if (fragmentKeyboardAndroidViewViewOnClickListener == null) {
                fragmentKeyboardAndroidViewViewOnClickListener = new WatchControlsBinding3.FourthActionListener();
                this.fourthListener = fragmentKeyboardAndroidViewViewOnClickListener;
            }
            fragmentKeyboardAndroidViewViewOnClickListener.fragment = fragment;
            // read fragment::showQuality
            fragmentShowQualityAndroidViewViewOnClickListener = this.fifthListener;
            if (fragmentShowQualityAndroidViewViewOnClickListener == null) {
                fragmentShowQualityAndroidViewViewOnClickListener = new WatchControlsBinding3.FifthActionListener();
                this.fifthListener = fragmentShowQualityAndroidViewViewOnClickListener;
            }
            fragmentShowQualityAndroidViewViewOnClickListener.fragment = fragment;
            // read fragment::showBox
            fragmentShowBoxAndroidViewViewOnClickListener = this.sixthListener;
            if (fragmentShowBoxAndroidViewViewOnClickListener == null) {
                fragmentShowBoxAndroidViewViewOnClickListener = new WatchControlsBinding3.SixthActionListener();
                this.sixthListener = fragmentShowBoxAndroidViewViewOnClickListener;
            }
            fragmentShowBoxAndroidViewViewOnClickListener.fragment = fragment;
            // read fragment::onBottomBarClick
            fragmentOnBottomBarClickAndroidViewViewOnClickListener = this.seventhListener;
            if (fragmentOnBottomBarClickAndroidViewViewOnClickListener == null) {
                fragmentOnBottomBarClickAndroidViewViewOnClickListener = new WatchControlsBinding3.SeventhActionListener();
                this.seventhListener = fragmentOnBottomBarClickAndroidViewViewOnClickListener;
            }
            fragmentOnBottomBarClickAndroidViewViewOnClickListener.fragment = fragment;
            // read fragment::onBackBtnClick
            fragmentOnBackBtnClickAndroidViewViewOnClickListener = this.backListener;
            if (fragmentOnBackBtnClickAndroidViewViewOnClickListener == null) {
                fragmentOnBackBtnClickAndroidViewViewOnClickListener = new WatchControlsBinding3.BackButtonListener();
                this.backListener = fragmentOnBackBtnClickAndroidViewViewOnClickListener;
            }
            fragmentOnBackBtnClickAndroidViewViewOnClickListener.fragment = fragment;
            // read fragment::showChat
            fragmentShowChatAndroidViewViewOnClickListener = this.eighthListener;
            if (fragmentShowChatAndroidViewViewOnClickListener == null) {
                fragmentShowChatAndroidViewViewOnClickListener = new WatchControlsBinding3.EighthActionListener();
                this.eighthListener = fragmentShowChatAndroidViewViewOnClickListener;
            }
            fragmentShowChatAndroidViewViewOnClickListener.fragment = fragment;
        }
        // ViewDataBinding.safeUnbox turns a null Boolean into false, so null and false both give
        // GONE and only true gives VISIBLE. For example, setIsChatBtnVisible(null) followed by a
        // rebind hides firstButton.
        if ((dirtyFlags & 0x82L) != 0) {
            boolean controlsVisibleUnboxed = ViewDataBinding.safeUnbox(controlsVisible);
            dirtyFlags |= controlsVisibleUnboxed ? 0x800L : 0x400L;
            // read ControlsVisible ? View.VISIBLE : View.GONE
            viewControlsVisibleViewGONEViewVISIBLE = controlsVisibleUnboxed ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x84L) != 0) {
            boolean lockedUnboxed = ViewDataBinding.safeUnbox(locked);
            dirtyFlags |= lockedUnboxed ? 0x20000L : 0x10000L;
            // read Locked ? View.VISIBLE : View.GONE
            lockedSectionVisibleGONEVISIBLE = lockedUnboxed ? View.VISIBLE : View.GONE;
        }
        // One value feeds two views with opposite results. True gives eighthButton VISIBLE and
        // secondButton GONE, while false or null gives eighthButton GONE and secondButton VISIBLE.
        if ((dirtyFlags & 0x88L) != 0) {
            boolean expandedUnboxed = ViewDataBinding.safeUnbox(expanded);
            dirtyFlags |= expandedUnboxed ? 0x8000L : 0x4000L;
            // read Expanded ? View.VISIBLE : View.GONE
            loginSectionVisibleGONEVISIBLE = expandedUnboxed ? View.VISIBLE : View.GONE;
            dirtyFlags |= !expandedUnboxed ? 0x2000L : 0x1000L;
            // read Expanded ? View.GONE : View.VISIBLE
            statusSectionVisibleGONEVISIBLE = !expandedUnboxed ? View.VISIBLE : View.GONE;
        }
        // 0xa0 is the full-rebind bit plus 0x20 from setIsShopBtnVisible. The result goes to
        // thirdButton.
        if ((dirtyFlags & 0xa0L) != 0) {
            boolean showSeekBarUnboxed = ViewDataBinding.safeUnbox(showSeekBar);
            dirtyFlags |= showSeekBarUnboxed ? 0x200L : 0x100L;
            // read ShowSeekBar ? View.VISIBLE : View.GONE
            thirdButtonVisibleGONEVISIBLE = showSeekBarUnboxed ? View.VISIBLE : View.GONE;
        }
        // 0xc0 combines the full-rebind bit with 0x40 from setIsSendHeartBtnVisible. True shows
        // fifthButton, while null or false hides it.
        if ((dirtyFlags & 0xc0L) != 0) {
            boolean mutedUnboxed = ViewDataBinding.safeUnbox(muted);
            dirtyFlags |= mutedUnboxed ? 0x80000L : 0x40000L;
            // read Muted ? View.VISIBLE : View.GONE
            fifthButtonVisibleGONEVISIBLE = mutedUnboxed ? View.VISIBLE : View.GONE;
        }
        // Apply phase: each view is written only when its own mask matches, so a change to one
        // value leaves the other values' views untouched.
        if ((dirtyFlags & 0x82L) != 0) {
            this.firstButton.setVisibility(viewControlsVisibleViewGONEViewVISIBLE);
        }
        // All nine click targets are rewired together whenever the fragment bit or the full-rebind
        // bit is set. If the fragment is null, the listener block above was skipped, so null is
        // passed as the listener for every one of these views.
        if ((dirtyFlags & 0x81L) != 0) {
            kr.co.dalnoria.player.utility.BindingAdapters.setThrottledClickListener(this.firstButton, fragmentOnChatAndroidViewViewOnClickListener, null);
            kr.co.dalnoria.player.utility.BindingAdapters.setThrottledClickListener(this.sixthButton, fragmentShowBoxAndroidViewViewOnClickListener, null);
            kr.co.dalnoria.player.utility.BindingAdapters.setThrottledClickListener(this.secondButton, fragmentOnVoteAndroidViewViewOnClickListener, null);
            kr.co.dalnoria.player.utility.BindingAdapters.setThrottledClickListener(this.thirdButton, fragmentOnSettingsAndroidViewViewOnClickListener, null);
            kr.co.dalnoria.player.utility.BindingAdapters.setThrottledClickListener(this.fifthButton, fragmentShowQualityAndroidViewViewOnClickListener, null);
            kr.co.dalnoria.player.utility.BindingAdapters.setThrottledClickListener(this.eighthButton, fragmentShowChatAndroidViewViewOnClickListener, null);
            kr.co.dalnoria.player.utility.BindingAdapters.setThrottledClickListener(this.bottomBar, fragmentOnBottomBarClickAndroidViewViewOnClickListener, null);
            kr.co.dalnoria.player.utility.BindingAdapters.setThrottledClickListener(this.containerFrame, fragmentOnBackBtnClickAndroidViewViewOnClickListener, null);
            kr.co.dalnoria.player.utility.BindingAdapters.setThrottledClickListener(this.fourthButton, fragmentKeyboardAndroidViewViewOnClickListener, null);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.secondButton.setVisibility(statusSectionVisibleGONEVISIBLE);
            this.eighthButton.setVisibility(loginSectionVisibleGONEVISIBLE);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.thirdButton.setVisibility(thirdButtonVisibleGONEVISIBLE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.fifthButton.setVisibility(fifthButtonVisibleGONEVISIBLE);
        }
        // 0x90 combines the full-rebind bit with 0x10. The nick string from setTvNick is written
        // into statusText through the library's TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0x90L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, title);
        }
        // 0x84 combines the full-rebind bit with 0x4. bottomBar's visibility follows
        // setIsPickMenu, and the same view also carries the SeventhActionListener wired above.
        if ((dirtyFlags & 0x84L) != 0) {
            this.bottomBar.setVisibility(lockedSectionVisibleGONEVISIBLE);
        }
    }

    /**
     * Each listener class holds the WatchControls it forwards to and calls exactly one method on
     * click. The public field is assigned in executeBindings right after the listener is created,
     * before the listener is attached to a view. This one is wired to firstButton and calls
     * resumeChat.
     */
    public static final class FirstActionListener implements android.view.View.OnClickListener {
        public WatchControls fragment;

        @Override
        public final void onClick(android.view.View view) {
            this.fragment.resumeChat();
        }
    }
    /**
     * Wired to secondButton. A click calls hideVoteDialog.
     */
    public static final class SecondActionListener implements android.view.View.OnClickListener {
        public WatchControls fragment;

        @Override
        public final void onClick(android.view.View view) {
            this.fragment.hideVoteDialog();
        }
    }
    /**
     * Wired to bottomBar. A click calls showVoteDialog.
     */
    public static final class SeventhActionListener implements android.view.View.OnClickListener {
        public WatchControls fragment;

        @Override
        public final void onClick(android.view.View view) {
            this.fragment.showVoteDialog();
        }
    }
    /**
     * Wired to containerFrame. It is the only listener that passes the clicked view on, to
     * onBackBtnClick.
     */
    public static final class BackButtonListener implements android.view.View.OnClickListener {
        public WatchControls fragment;

        @Override
        public final void onClick(android.view.View view) {
            this.fragment.onBackBtnClick(view);
        }
    }
    /**
     * Wired to thirdButton. A click calls showSettings.
     */
    public static final class ThirdActionListener implements android.view.View.OnClickListener {
        public WatchControls fragment;

        @Override
        public final void onClick(android.view.View view) {
            this.fragment.showSettings();
        }
    }
    /**
     * Wired to eighthButton. A click calls showChatView.
     */
    public static final class EighthActionListener implements android.view.View.OnClickListener {
        public WatchControls fragment;

        @Override
        public final void onClick(android.view.View view) {
            this.fragment.showChatView();
        }
    }
    /**
     * Wired to sixthButton. A click calls showDrawer.
     */
    public static final class SixthActionListener implements android.view.View.OnClickListener {
        public WatchControls fragment;

        @Override
        public final void onClick(android.view.View view) {
            this.fragment.showDrawer();
        }
    }
    /**
     * Wired to fifthButton. A click calls showQuality.
     */
    public static final class FifthActionListener implements android.view.View.OnClickListener {
        public WatchControls fragment;

        @Override
        public final void onClick(android.view.View view) {
            this.fragment.showQuality();
        }
    }
    /**
     * Wired to fourthButton. A click calls hideKeyboard.
     */
    public static final class FourthActionListener implements android.view.View.OnClickListener {
        public WatchControls fragment;

        @Override
        public final void onClick(android.view.View view) {
            this.fragment.hideKeyboard();
        }
    }
}
