/*
 * Concrete binding for the main screen's bottom area: it maps the inflated view tree onto the
 * superclass's view fields, stores six bound values through its setters, and turns them into
 * visibilities and click listeners in executeBindings. Each setter or observed change ORs a bit
 * into mDirtyFlags under the object lock and requests a rebind. executeBindings takes and clears
 * those bits, then recomputes and writes only the views whose inputs changed. The model and the
 * loading flag are observed, so their changes arrive through onFieldChange without a setter call.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.tnkfactory.ad.R;

import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.activity.CastControlListener;
import kr.co.dalnoria.player.view.activity.MainActivity;

public final class MainBottomNavBinding extends MainBottomBinding {

    /**
     * Maps view ids to slots in the bindings array that mapBindings fills: the container lands in
     * slot 7 and imageView34 in slot 8.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(kr.co.dalnoria.player.R.id.imageView34, 8);
    }
    // views
    public final android.widget.ImageView mboundView4;
    public CastClickListener castClickListener;
    public CloseClickListener closeClickListener;

    public MainBottomNavBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root and returns nine slots, holding the views found by
        // tag or by the ids above, which the private constructor then casts into place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private MainBottomNavBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 stays in this class as mboundView4, the view that later gets the close listener,
        // and slot 0 is the root ConstraintLayout; the other slots are cast and passed to the
        // superclass constructor.
        super(bindingComponent, root
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[5]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            );
        // Each mapped view's tag is cleared after lookup, and setRootTag then stores this binding
        // on root so it can be retrieved from the view.
        this.bottomNavigation.setTag(null);
        this.backgroundView.setTag(null);
        this.contentLayout.setTag(null);
        this.controlLayout.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Sets the 0x80 bit, which every mask in executeBindings includes, so the first pass
        // computes and writes every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Uses plain assignment rather than OR, so any bits set earlier are replaced by
                // 0x80, which already covers every branch.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit counts as pending work, including the lone 0x80 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Each known BR id goes to its setter with a cast; for example BR.isShow goes to
        // setLoading. A value of the wrong type throws ClassCastException, and an unlisted id
        // leaves variableSet false and changes nothing.
        boolean variableSet = true;
        if (BR.currentFragment == variableId) {
            setBottomMenu((MainActivity.MainBottomMenu) variable);
        }
        else if (BR.userInfo == variableId) {
            setBindableModel((UserInfoBindable) variable);
        }
        else if (BR.presenter == variableId) {
            setActivityHandler((CastControlListener) variable);
        }
        else if (BR.isShow == variableId) {
            setLoading((ObservableBoolean) variable);
        }
        else if (BR.isBjInfoCastPackage == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (BR.isCastPackage == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setBottomMenu(MainActivity.MainBottomMenu BottomMenu) {
        // A menu change sets 0x4, which feeds the navigation visibility (mask 0x84), the MY check
        // (0xa4) and the close-icon and control-layout block (0xf5).
        this.mBottomMenu = BottomMenu;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.currentFragment);
        super.requestRebind();
    }
    @Override
    public final void setBindableModel(UserInfoBindable BindableModel) {
        // updateRegistration puts the model in observer slot 0 and drops the listener on any
        // previous model, so the model's later property changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, BindableModel);
        this.mBindableModel = BindableModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }
    @Override
    public final void setActivityHandler(CastControlListener ActivityHandler) {
        // The handler is not observed; bit 0x8 only rebuilds the click listeners, through mask
        // 0x88.
        this.mActivityHandler = ActivityHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public final void setLoading(ObservableBoolean Loading) {
        // Slot 1 observes the ObservableBoolean, so toggling it later marks 0x2 without this
        // setter being called again.
        updateRegistration(1, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isShow);
        super.requestRebind();
    }
    @Override
    public final void setSelected(java.lang.Boolean Selected) {
        // Bit 0x10 appears only in mask 0xf5, so a selection change recomputes the close icon and
        // control layout but not the navigation or loading visibility.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isBjInfoCastPackage);
        super.requestRebind();
    }
    @Override
    public final void setEnabled(java.lang.Boolean Enabled) {
        // Bit 0x20 appears in masks 0xf5 and 0xa4, so enabled affects the close icon, the control
        // layout and contentLayout.
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isCastPackage);
        super.requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for the model and 1 for loading;
        // returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeBindableModel(fieldId);
            case 1 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBindableModel(int fieldId) {
        // Field id 0 means the whole model changed, so it is treated like a new model (0x1). Field
        // id 21 sets 0x40, which re-reads isBjUser and redoes the 0xf5 block without touching the
        // other views. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean localData, int fieldId) {
        // Only a whole-value change, field id 0, marks the loading bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits that schedule the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bound values are read once into locals, so the whole pass works from one snapshot even
        // if a setter replaces a field meanwhile.
        MainActivity.MainBottomMenu bottomMenu = mBottomMenu;
        UserInfoBindable bindableModel = mBindableModel;
        CastControlListener activityHandler = mActivityHandler;
        ObservableBoolean loading = mLoading;
        java.lang.Boolean selected = mSelected;
        java.lang.Boolean enabled = mEnabled;
        int bottomNavigationVisibility;
        boolean bottomMenuIsHome;
        boolean bottomMenuIsNotMy;
        boolean bottomMenuIsMy;

        // the extra bits or-ed into dirtyFlags decide which later values are read
        if ((dirtyFlags & 0xf5L) != 0) {
            if ((dirtyFlags & 0x84L) != 0) {
                // Example: after only setBottomMenu(HIDE), dirtyFlags is 0x4. That matches 0x84,
                // so bottomNavigationVisibility becomes GONE, and it also matches 0xf5 and 0xa4,
                // so the HOME and MY checks run too.
                boolean bottomMenuIsNotHide = bottomMenu != MainActivity.MainBottomMenu.HIDE;
                dirtyFlags |= bottomMenuIsNotHide ? 0x800000L : 0x400000L;
                bottomNavigationVisibility = bottomMenuIsNotHide ? View.VISIBLE : View.GONE;
            } else {
                bottomNavigationVisibility = 0;
            }
            if ((dirtyFlags & 0xf5L) != 0) {
                // The bits ORed here, 0x800 or 0x400 and 0x200 or 0x100, record which way each
                // check went; mask 0xa00 later reads notSelected only when the menu is HOME or is
                // not MY.
                bottomMenuIsHome = bottomMenu == MainActivity.MainBottomMenu.HOME;
                bottomMenuIsNotMy = bottomMenu != MainActivity.MainBottomMenu.MY;
                dirtyFlags |= bottomMenuIsHome ? 0x800L : 0x400L;
                dirtyFlags |= bottomMenuIsNotMy ? 0x200L : 0x100L;
            } else {
                bottomMenuIsHome = false;
                bottomMenuIsNotMy = false;
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                bottomMenuIsMy = bottomMenu == MainActivity.MainBottomMenu.MY;
                dirtyFlags |= bottomMenuIsMy ? 0x20000L : 0x10000L;
            } else {
                bottomMenuIsMy = false;
            }
        } else {
            bottomNavigationVisibility = 0;
            bottomMenuIsHome = false;
            bottomMenuIsNotMy = false;
            bottomMenuIsMy = false;
        }
        boolean bindableModelBjUser = false;
        // isBjUser is read only when the model, its field 21 or invalidateAll is dirty; with a
        // null model bjUser stays false, which keeps both the close icon and the control layout
        // GONE.
        if ((dirtyFlags & 0xc1L) != 0 && bindableModel != null) {
            bindableModelBjUser = bindableModel.isBjUser();
        }
        CastClickListener castListener = null;
        CloseClickListener closeListener = null;
        // With a null handler both listeners stay null, and that null is passed to
        // setThrottledClickListener for all three views. The listener objects are created once and
        // reused, and only their value is swapped on later passes.
        if ((dirtyFlags & 0x88L) != 0 && activityHandler != null) {
            castListener = this.castClickListener;
            if (castListener == null) {
                castListener = new CastClickListener();
                this.castClickListener = castListener;
            }
            castListener.value = activityHandler;
            closeListener = this.closeClickListener;
            if (closeListener == null) {
                closeListener = new CloseClickListener();
                this.closeClickListener = closeListener;
            }
            closeListener.value = activityHandler;
        }
        int loadingVisibility = 0;
        if ((dirtyFlags & 0x82L) != 0) {
            // A null ObservableBoolean counts as not loading, so frameLayout becomes INVISIBLE
            // rather than GONE.
            boolean isLoading = loading != null ? loading.get() : false;
            dirtyFlags |= isLoading ? 0x8000L : 0x4000L;
            loadingVisibility = isLoading ? View.VISIBLE : View.INVISIBLE;
        }
        boolean notSelected = false;
        if ((dirtyFlags & 0xa00L) != 0) {
            // safeUnbox turns a null Boolean into false, so a null selected counts as not
            // selected. When the menu is MY, neither bit of 0xa00 is set, so this step is skipped
            // and notSelected stays false.
            notSelected = !safeUnbox(selected);
        }
        boolean notEnabled = false;
        if ((dirtyFlags & 0x20000L) != 0) {
            // Read only when the menu is MY (bit 0x20000); a null enabled unboxes to false, which
            // makes notEnabled true.
            notEnabled = !safeUnbox(enabled);
        }
        boolean homeNotSelected = false;
        boolean notMyNotSelected = false;
        if ((dirtyFlags & 0xf5L) != 0) {
            // Example: menu HIDE with selected null gives notMyNotSelected true and
            // homeNotSelected false, so of these two views only the close icon can become visible.
            notMyNotSelected = bottomMenuIsNotMy && notSelected;
            homeNotSelected = bottomMenuIsHome && notSelected;
            dirtyFlags |= notMyNotSelected ? 0x80000L : 0x40000L;
            dirtyFlags |= homeNotSelected ? 0x8000000L : 0x4000000L;
        }
        int contentLayoutVisibility = 0;
        if ((dirtyFlags & 0xa4L) != 0) {
            // Example: menu MY with enabled null makes contentLayout VISIBLE; enabled true makes
            // it GONE, as does any menu other than MY.
            boolean myNotEnabled = bottomMenuIsMy && notEnabled;
            dirtyFlags |= myNotEnabled ? 0x2000000L : 0x1000000L;
            contentLayoutVisibility = myNotEnabled ? View.VISIBLE : View.GONE;
        }
        // A second read of isBjUser whenever either combined condition is true (0x80000 or
        // 0x8000000), so the value is fresh even when only the menu or the selection changed and
        // the 0xc1 read was skipped.
        if ((dirtyFlags & 0x8080000L) != 0 && bindableModel != null) {
            bindableModelBjUser = bindableModel.isBjUser();
        }
        int controlLayoutVisibility = 0;
        int closeIconVisibility = 0;
        if ((dirtyFlags & 0xf5L) != 0) {
            // For example, menu HOME with selected false and bjUser true makes both the close icon
            // and the control layout VISIBLE. Menu MY hides both.
            // A closed promo (enabled, until the day's end) stays hidden.
            boolean showCloseIcon = notMyNotSelected && bindableModelBjUser && !safeUnbox(enabled);
            // Trace: menu HIDE, selected false, bjUser true and enabled null give showCloseIcon
            // true and showControlLayout false, so the close icon shows while bottomNavigation and
            // backgroundView are GONE.
            boolean showControlLayout = homeNotSelected && bindableModelBjUser && !safeUnbox(enabled);
            dirtyFlags |= showCloseIcon ? 0x2000L : 0x1000L;
            dirtyFlags |= showControlLayout ? 0x200000L : 0x100000L;
            closeIconVisibility = showCloseIcon ? View.VISIBLE : View.GONE;
            controlLayoutVisibility = showControlLayout ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x84L) != 0) {
            // backgroundView always takes the same visibility as bottomNavigation.
            this.bottomNavigation.setVisibility(bottomNavigationVisibility);
            this.backgroundView.setVisibility(bottomNavigationVisibility);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // contentLayout and controlLayout share the cast listener, and mboundView4 gets the
            // close listener.
            BindingAdapters.setThrottledClickListener(this.contentLayout, castListener, null);
            BindingAdapters.setThrottledClickListener(this.controlLayout, castListener, null);
            BindingAdapters.setThrottledClickListener(this.mboundView4, closeListener, null);
        }
        if ((dirtyFlags & 0xf5L) != 0) {
            // controlLayout and mboundView4 are written together whenever 0xf5 matches, even if
            // only one of their inputs changed.
            this.controlLayout.setVisibility(controlLayoutVisibility);
            this.mboundView4.setVisibility(closeIconVisibility);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // Only frameLayout depends on the loading flag.
            this.frameLayout.setVisibility(loadingVisibility);
        }
    }
    // Listener Stub Implementations
    public static final class CastClickListener implements android.view.View.OnClickListener{
        /**
         * Set by executeBindings before the stub is attached; a click passes the view on to this
         * handler's onCastBtnClick.
         */
        public kr.co.dalnoria.player.view.activity.CastControlListener value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.onCastBtnClick(arg0);
        }
    }
    public static final class CloseClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the handler that executeBindings assigned; a click passes the view on to its
         * onCloseBtnClick.
         */
        public kr.co.dalnoria.player.view.activity.CastControlListener value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.onCloseBtnClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
