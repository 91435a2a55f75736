/*
 * Binds a profile menu row. A ProfileInfo model supplies the icon, three text lines, bookmark
 * visibility and divider, a ProfileItemActions handler drives two click targets, and a selected
 * flag picks the bookmark drawable. Each setter ORs its own bit into dirtyFlags (model 0x1,
 * handler 0x2, selected 0x4) and requests a rebind, while invalidateAll sets 0x8, which every
 * group mask includes. The model is also registered as observable field 0, so whole-object change
 * notifications mark 0x1 again. executeBindings copies and clears the flags, derives values per
 * group and writes only the views whose mask matched.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.bindable.ProfileInfo;
import kr.co.dalnoria.player.bindable.ProfileMenuInfo;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.adapter.ProfileAdapter;
import util.ResourceUtils;

public final class ListItemBindingImpl extends ListItemBindingBase {

    /**
     * Created on first use and reused; each pass only repoints their value at the current handler.
     */
    public PrimaryClickListener primaryListener;
    public SecondaryClickListener secondaryListener;

    /**
     * Bits 0x1 to 0x8 are set by the setters and invalidateAll. Higher bits appear only in the
     * local copy inside executeBindings. It starts at -1 until invalidateAll.
     */
    public long dirtyFlags;

    public ListItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Eight binding slots, with no included layouts and no id-only views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, null));
    }

    private ListItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 3 and 6 are the two images and slots 1, 4 and 5 the three texts. Slot 2 is the
        // badge frame, slot 7 the divider and slot 0 the root.
        super(dataBindingComponent, view, (ImageView) bindings[3], (ImageView) bindings[6], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[5]);
        this.dirtyFlags = -1;
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        (this.badgeLayout = (FrameLayout) bindings[2]).setTag(null);
        (this.dividerView = (View) bindings[7]).setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public final FrameLayout badgeLayout;
    public final View dividerView;

    @Override
    public void setModel(final ProfileInfo model) {
        // Watches the new model as local field 0 and stops watching the previous one, so its
        // change notifications reach onFieldChange.
        super.updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public void setSelected(final boolean selected) {
        // The selection affects only the bookmark drawable, which is tracked by bit 0x4.
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        super.notifyPropertyChanged(BR.isAddBookmark);
        super.requestRebind();
    }

    @Override
    public void setHandler(final ProfileAdapter.ProfileItemActions handler) {
        // A handler change rebuilds both click listeners under mask 0xA.
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(BR.presenter);
        super.requestRebind();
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
            // 0x8 falls inside the 0x9, 0xA and 0xC masks, so a full pass rebuilds all three
            // groups.
            dirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the model, is ever registered; other ids return false.
        switch (localFieldId) {
            case 0: {
                return onChangeModel((ProfileInfo) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeModel(final ProfileInfo profileInfo, final int n) {
        // Only field id 0, which is BR._all (a change to every property), marks the model dirty; a
        // change to one named property returns false and causes no rebind.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        /**
         * @see kr.co.dalnoria.player.bindable.ProfileInfo
         * @see kr.co.dalnoria.player.bindable.ProfileMenuInfo
         */
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ProfileInfo getModel = this.model;
        final ProfileAdapter.ProfileItemActions handler = this.handler;
        final boolean selected = this.selected;
        int n;
        int titleRes;
        int subTitleRes;
        Integer topTitleRes;
        int imgRes;
        int n5;
        int n7;
        // 0x9 means the model changed or a full pass is due; this block reads every display value
        // from the model's ProfileMenuInfo.
        if ((dirtyFlags & 0x9L) != 0x0L) {
            boolean isShowBookmark;
            boolean isUnderLine;
            // A null model yields zero resources, no top title and hidden bookmark and divider
            // views.
            if (getModel != null) {
                final ProfileMenuInfo profileMenuInfo = getModel.info;
                isShowBookmark = profileMenuInfo.isShowBookmark;
                titleRes = profileMenuInfo.titleRes;
                subTitleRes = profileMenuInfo.subTitleRes;
                topTitleRes = profileMenuInfo.topTitleRes;
                isUnderLine = profileMenuInfo.isUnderLine;
                imgRes = profileMenuInfo.imgRes;
            }
            else {
                imgRes = 0;
                isShowBookmark = false;
                topTitleRes = null;
                isUnderLine = false;
                subTitleRes = 0;
                titleRes = 0;
            }
            // These branch bits are written only to the local copy; this.dirtyFlags is not
            // touched.
            if ((dirtyFlags & 0x9L) != 0x0L) {
                if (isShowBookmark) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0x0L) {
                if (isUnderLine) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For example, isShowBookmark false gives 8, and
            // imageView2 disappears.
            if (isShowBookmark) {
                n = 0;
            }
            else {
                n = 8;
            }
            // n7 is 1 when there is no top title resource, and it selects bit 0x20 or 0x10 below.
            if (topTitleRes == null) {
                n7 = 1;
            }
            else {
                n7 = 0;
            }
            if (isUnderLine) {
                n5 = 0;
            }
            else {
                n5 = 8;
            }
            // Bit 0x10, set only when a top title resource exists, gates reading the model's
            // hideTopTitle below.
            if ((dirtyFlags & 0x9L) != 0x0L) {
                if (n7 != 0) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        else {
            // Defaults for when the model group is clean; the model-view writes are also gated by
            // 0x9, so these are never shown.
            imgRes = 0;
            n = 0;
            topTitleRes = null;
            n5 = 0;
            subTitleRes = 0;
            titleRes = 0;
            n7 = 0;
        }
        final PrimaryClickListener primaryListener2;
        final SecondaryClickListener secondaryListener2;
        // 0xA means the handler changed or a full pass is due; a null handler leaves both
        // listeners null.
        if ((dirtyFlags & 0xAL) != 0x0L && handler != null) {
            if (primaryListener == null) {
                primaryListener = new PrimaryClickListener();
            }
            primaryListener.value = handler;
            if (secondaryListener == null) {
                secondaryListener = new SecondaryClickListener();
            }
            secondaryListener.value = handler;
            primaryListener2 = primaryListener;
            secondaryListener2 = secondaryListener;
        }
        else {
            primaryListener2 = null;
            secondaryListener2 = null;
        }
        final Drawable drawable;
        // 0xC means the selection changed or a full pass is due; selected picks between two fixed
        // drawable ids.
        if ((dirtyFlags & 0xCL) != 0x0L) {
            if ((dirtyFlags & 0xCL) != 0x0L) {
                if (selected) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // Loaded with imageView2's context so the drawable resolves against that view's
            // resources.
            drawable = ResourceUtils.getDrawable(imageView2.getContext(), selected ? 2131231515 : 2131231514);
        }
        else {
            drawable = null;
        }
        // the top title is also hidden when it has no text
        boolean hideTopTitle = (dirtyFlags & 0x10L) != 0x0L && getModel != null ? getModel.hideTopTitle : false;
        final int topTitleVisibility;
        if ((dirtyFlags & 0x9L) != 0x0L) {
            // For example, a model with topTitleRes null gives n7 = 1, so hideTopTitle becomes
            // true and the visibility is 8 whatever the model's own hideTopTitle says.
            if (n7 != 0) {
                hideTopTitle = true;
            }
            if ((dirtyFlags & 0x9L) != 0x0L) {
                if (hideTopTitle) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            topTitleVisibility = hideTopTitle ? 8 : 0;
        }
        else {
            topTitleVisibility = 0;
        }
        // textView1's visibility is set before setTextOrHide receives the top title resource,
        // which may be null.
        if ((dirtyFlags & 0x9L) != 0x0L) {
            BindingAdapters.setImageResourceOrClear(imageView1, imgRes);
            imageView2.setVisibility(n);
            dividerView.setVisibility(n5);
            textView1.setVisibility(topTitleVisibility);
            BindingAdapters.setTextOrHide(textView1, topTitleRes);
            BindingAdapters.setTextOrHide(textView2, titleRes);
            BindingAdapters.setTextOrHide(textView3, subTitleRes);
        }
        if ((dirtyFlags & 0xAL) != 0x0L) {
            // imageView2 gets a plain listener and badgeLayout a throttled one; a null handler
            // clears both.
            imageView2.setOnClickListener(primaryListener2);
            BindingAdapters.setThrottledClickListener(badgeLayout, secondaryListener2, null);
        }
        if ((dirtyFlags & 0xCL) != 0x0L) {
            // Only the selection or a full pass replaces the bookmark drawable.
            imageView2.setImageDrawable(drawable);
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object o) {
        // Each accepted id routes to its setter and returns true; unknown ids return false and
        // change nothing. Passing null for BR.isAddBookmark fails when the value is unboxed to
        // boolean.
        if (BR.info == variableId) {
            this.setModel((ProfileInfo) o);
        } else if (BR.isAddBookmark == variableId) {
            this.setSelected((boolean) o);
        } else if (BR.presenter == variableId) {
            this.setHandler((ProfileAdapter.ProfileItemActions) o);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Attached to imageView2; calls onBookmarkToggle and ignores the clicked view.
     */
    public static final class PrimaryClickListener implements View.OnClickListener {
        public ProfileAdapter.ProfileItemActions value;

        @Override
        public void onClick(final View view) {
            this.value.onBookmarkToggle();
        }
    }

    /**
     * Attached to badgeLayout through the throttled adapter; calls onMenuClick.
     */
    public static final class SecondaryClickListener implements View.OnClickListener {
        public ProfileAdapter.ProfileItemActions value;

        @Override
        public void onClick(final View view) {
            this.value.onMenuClick();
        }
    }
}
