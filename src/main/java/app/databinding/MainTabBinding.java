/*
 * Binds a tab header layout from three inputs: a UserInfoBindable, a ProfileActionCallbacks and an
 * ENUMYN value. It sets the tab strip visibility, a search icon drawable and three throttled click
 * listeners. Each setter ORs its own bit into dirtyFlags and requests a rebind, and onFieldChange
 * adds bits when the registered UserInfoBindable reports a change. executeBindings takes and
 * clears the bits under the lock, derives values only for groups whose bits are set, and writes
 * each view group behind the same mask it was derived with. invalidateAll sets 0x10, which all
 * four write masks contain, so the first bind touches every bound view.
 */
package app.databinding;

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

import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.http.model.base.ENUMYN;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.main.ProfileActionCallbacks;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class MainTabBinding extends MainTabsBinding {
    /**
     * Maps layout ids to slots 6 to 8 of the array built by mapBindings; the static block at the
     * end of the class fills it.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final ImageView iconView;
    public final LinearLayout tabContainer;
    public final ImageView searchIconView;
    /**
     * The three listener objects are created on first need and then reused; later binds only
     * replace their fragment field.
     */
    public MainTabFirstListener firstListener;
    /**
     * Bits: 0x1 bindable set or replaced, 0x2 callbacks set, 0x4 enumYn set, 0x8 a bindable change
     * with field id 150, 0x10 full invalidate; higher bits appear only on the local copy inside
     * executeBindings.
     */
    public long dirtyFlags;
    public MainTabSecondListener secondListener;
    public MainTabThirdListener thirdListener;

    public MainTabBinding(DataBindingComponent f_, View view_) {
        // Nine slots: slots 6 to 8 come from viewIds, and the rest are filled by mapBindings from
        // the layout itself; the constructor reads them by position.
        this(f_, view_, mapBindings(f_, view_, 9, null, viewIds));
    }

    private MainTabBinding(DataBindingComponent f_, View view_, Object[] objs) {
        super(view_, (LinearLayout) objs[2], (ViewPager2) objs[8], (TabLayout) objs[5], f_);

        final ImageView searchBarIv = (ImageView) objs[7];
        final LinearLayout titleLl = (LinearLayout) objs[6];

        // invalidateAll at the end of the constructor overwrites this, leaving only 0x10 set.
        dirtyFlags = -1L;

        ((ConstraintLayout) objs[0]).setTag(null);
        iconView = (ImageView) objs[1];
        iconView.setTag(null);
        tabContainer = (LinearLayout) objs[3];
        tabContainer.setTag(null);
        searchIconView = (ImageView) objs[4];
        searchIconView.setTag(null);
        rootLayout.setTag(null);
        tabLayout.setTag(null);
        setRootTag(view_);
        invalidateAll();

    }


    @Override
    public void setEnumYn(ENUMYN yn) {
        enumYn = yn;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adultShowYN);
        super.requestRebind();
    }


    @Override
    public void setFragment(ProfileActionCallbacks fgm) {
        fragment = fgm;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }


    @Override
    public void setBindable(UserInfoBindable ui) {
        // Registers ui as observable slot 0, so its change notifications reach onFieldChange with
        // localFieldId 0; passing another object moves the registration to it.
        updateRegistration(0, ui);
        bindable = ui;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long cachedDirtyFlags;

        synchronized (this) {
            cachedDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        UserInfoBindable dl = bindable;
        ProfileActionCallbacks dialogactions = fragment;
        ENUMYN yn = enumYn;

        long initFlags = cachedDirtyFlags & 0x10L;
        if (initFlags != 0) {
            if (initFlags != 0) {
                cachedDirtyFlags |= 0x80L;
            }
            if ((cachedDirtyFlags & 0x10L) != 0) {
                cachedDirtyFlags |= 0x800L;
            }
        }
        // Mask 0x19 joins the bindable bit 0x1, the field-150 bit 0x8 and the invalidate bit 0x10,
        // so a change to any of them recomputes the tab strip visibility.
        long userFlags = cachedDirtyFlags & 0x19L;
        int visibility0;
        if (userFlags != 0) {

            boolean userMissing;
            // A null bindable counts as not missing, which keeps the tab strip visible.
            if (dl != null) {
                userMissing = dl.isUserMissing();
            } else {
                userMissing = false;
            }

            if (userFlags != 0) {
                if (userMissing) {
                    cachedDirtyFlags |= 0x40L;
                } else {
                    cachedDirtyFlags |= 0x20L;
                }
            }

            // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the tab strip keeps its space but is
            // hidden while the user is missing.
            visibility0 = userMissing ? 4 : 0;
        } else {
            visibility0 = 0;
        }

        MainTabFirstListener firstListenerValue;
        MainTabSecondListener secondListenerValue;
        MainTabThirdListener thirdListenerValue;
        // Rebuilt when the callbacks bit 0x2 or the invalidate bit 0x10 is set; with no callbacks
        // object all three values stay null, and those nulls are passed on to the click bindings.
        if ((cachedDirtyFlags & 0x12L) != 0 && dialogactions != null) {
            if (firstListener == null) {
                firstListener = new MainTabFirstListener();
            }
            firstListener.fragment = dialogactions;
            firstListenerValue = firstListener;
            if (secondListener == null) {
                secondListener = new MainTabSecondListener();
            }
            secondListener.fragment = dialogactions;
            secondListenerValue = secondListener;
            if (thirdListener == null) {
                thirdListener = new MainTabThirdListener();
            }
            thirdListener.fragment = dialogactions;
            thirdListenerValue = thirdListener;
        } else {
            thirdListenerValue = null;
            firstListenerValue = null;
            secondListenerValue = null;
        }

        long enumYnFlags = cachedDirtyFlags & 0x14L;
        Drawable drawable;
        if (enumYnFlags != 0) {

            // Any value other than Y, null included, selects the second drawable.
            boolean isY = yn == ENUMYN.Y;

            if (enumYnFlags != 0) {

                if (isY) {
                    cachedDirtyFlags |= 0x400L;
                } else {
                    cachedDirtyFlags |= 0x200L;
                }
            }

            // The drawable is resolved through the search icon's own context, and only when bit
            // 0x4 or 0x10 is set.
            drawable = ResourceUtils.getDrawable(searchIconView.getContext(), isY ? 2131231567 : 2131231566);
        } else {
            drawable = null;
        }

        // Only a full invalidate loads the icon image and forces the tab container visible; setter
        // calls alone leave both untouched.
        if ((cachedDirtyFlags & 0x10L) != 0) {
            BindingAdapters.loadVersionedImage(iconView);
            tabContainer.setVisibility(0);
        }
        if ((cachedDirtyFlags & 0x12L) != 0) {
            BindingAdapters.setThrottledClickListener(iconView, secondListenerValue, null);
            // Only the tab container is given a throttle value, 500; the other two pass null.
            BindingAdapters.setThrottledClickListener(tabContainer, firstListenerValue, 500L);
            BindingAdapters.setThrottledClickListener(rootLayout, thirdListenerValue, null);
        }
        if ((cachedDirtyFlags & 0x14L) != 0) {

            searchIconView.setImageDrawable(drawable);
        }
        if ((cachedDirtyFlags & 0x19L) != 0) {

            tabLayout.setVisibility(visibility0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only slot 0, the UserInfoBindable, is registered, so a change reported for any other
        // slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        // Field id 0 stands for the whole object and sets 0x1; id 150 sets 0x8. Both reach the tab
        // strip through mask 0x19, and any other id returns false with dirtyFlags unchanged.
        if (fieldId != 0) {
            if (fieldId != 150) {
                return false;
            }

            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this binding does not own, so the caller can tell that the
        // variable was not taken.
        switch (variableId) {
            case BR.userInfo:
                setBindable((UserInfoBindable) variable);
                return true;
            case BR.presenter:
                setFragment((ProfileActionCallbacks) variable);
                return true;
            case BR.adultShowYN:
                setEnumYn((ENUMYN) variable);
                return true;
        }
        return false;
    }


    /**
     * Forwards a tab container click to onUpdate; executeBindings hands this listener out only
     * after setting a non-null fragment.
     */
    public static class MainTabFirstListener implements View.OnClickListener {
        public ProfileActionCallbacks fragment;

        @Override
        public void onClick(View callbackArg_0) {

            fragment.onUpdate();
        }
    }

    /**
     * Forwards an icon click to onRefresh, with the same non-null fragment rule as the first
     * listener.
     */
    public static class MainTabSecondListener implements View.OnClickListener {
        public ProfileActionCallbacks fragment;

        @Override
        public void onClick(View callbackArg_0) {

            fragment.onRefresh();
        }
    }

    /**
     * Forwards a root layout click to onLogout.
     */
    public static class MainTabThirdListener implements View.OnClickListener {
        public ProfileActionCallbacks fragment;

        @Override
        public void onClick(View callbackArg_0) {

            fragment.onLogout();
        }
    }
    // viewIds
    static {
        // These three entries fill the slots that the constructor reads as objs[6], objs[7] and
        // objs[8].
        SparseIntArray sparseIntArray = viewIds;
        sparseIntArray.put(R.id.titleLl, 6);
        sparseIntArray.put(R.id.searchBarIv, 7);
        sparseIntArray.put(R.id.setPager, 8);
    }

}
