/*
 * Binds one list item's views to an AppMainInfo, a click item and a title string, and rewrites
 * only the views whose inputs changed. Each setter sets a bit in mDirtyFlags and requests a
 * rebind. Each property change reported by the observed AppMainInfo reaches onFieldChange and
 * setLegacy, which set a bit the same way. executeBindings takes and clears those bits under the
 * object lock, then tests them against a mask for each view. Bit 0x400, set by invalidateAll, is
 * in every mask. Bits from 0x800 upward are only set on the local copy, to record which branch a
 * derived value took.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import adapters.HomePickAdapter;
import adapters.TextBindingAdapter;
import kr.co.dalnoria.player.bindable.AppMainInfo;
import kr.co.dalnoria.player.http.model.base.MediaInfo;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;
import util.ResourceUtils;

public final class ItemBinding extends MainInfoBinding {

    /**
     * Bit 0x1 is the info object as a whole, 0x2 the click item, 0x4 the title, 0x8 through 0x200
     * single observed properties of the info object, and 0x400 a full invalidation.
     */
    public long mDirtyFlags;

    public final ConstraintLayout mboundView0;

    public final ImageView mboundView5;

    public final ImageView mboundView6;

    /**
     * Created the first time an item is bound, then reused; each rebind only replaces its value,
     * so the root view keeps the same listener object.
     */
    public ItemClickListener clickListener;

    public ItemBinding(DataBindingComponent component, View root) {
        // Locates the seven bound views of the inflated layout by index for the private
        // constructor.
        this(component, root, mapBindings(component, root, 7, null, null));
    }

    private ItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[3], (TextView) bindings[2], component);

        // Marks everything dirty; invalidateAll at the end of the constructor then replaces this
        // with 0x400, which every binding mask contains.
        mDirtyFlags = -1;
        // Each bound view's tag is reset once mapBindings has located the view.
        this.profileImage.setTag((Object) null);
        this.nameText.setTag((Object) null);
        this.badgeImage.setTag((Object) null);
        this.thumbnail.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        ImageView imageView = (ImageView) bindings[5];
        mboundView5 = imageView;
        imageView.setTag((Object) null);
        ImageView imageView2 = (ImageView) bindings[6];
        mboundView6 = imageView2;
        imageView2.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setMainInfo(AppMainInfo mainInfo) {
        // Registers mainInfo as observed local field 0, replacing any earlier registration, so its
        // property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, mainInfo);
        this.mMainInfo = mainInfo;
        synchronized (this) {
            // Bit 0x1 is in every mask that reads mainInfo, so a new object recomputes all of its
            // derived values.
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public void setItem(HomePickAdapter.ItemClickable item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 0x2 appears only in mask 0x402, so a new item rebinds just the click listener.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            // Bit 0x4 is only in masks 0x415 and 0x435, so a new title reaches only the profile
            // image URL.
            mDirtyFlags |= 4L;
        }

        notifyPropertyChanged(BR.thumbUrl);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the pending bits as one step, so a setter running during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        HomePickAdapter.ItemClickable item = mItem;
        AppMainInfo mainInfo = mMainInfo;
        String title = mTitle;
        // Stays null unless an item is set, so a null item binds a null click listener to the root
        // view.
        ItemClickListener itemClickListener = null;
        if ((dirtyFlags & 0x402L) != 0 && item != null) {
            ItemClickListener listener = this.clickListener;
            if (listener == null) {
                listener = new ItemClickListener();
                this.clickListener = listener;
            }
            listener.value = item;
            itemClickListener = listener;
        }
        int profileImageVisibility = 0;
        String liveType = null;
        boolean hasLiveType = false;
        Integer quality = null;
        boolean hasQuality = false;
        boolean isBlock = false;
        Drawable rankDrawable = null;
        String ivsThumbnail = null;
        // 0x7FD is every input bit except 0x2, the item bit, so this whole block is skipped when
        // only the click item changed.
        if ((dirtyFlags & 0x7FDL) != 0) {
            if ((dirtyFlags & 0x409L) != 0) {
                String thumbUrl = null;
                if (mainInfo != null) {
                    kr.co.dalnoria.player.http.model.base.AppMainInfo info = mainInfo.info;
                    if (info != null) {
                        thumbUrl = info.getThumbUrl();
                        if (thumbUrl == null) {
                            thumbUrl = "";
                        }
                    }
                    else {
                        thumbUrl = "";
                    }
                }
                // thumbUrl stays null only when mainInfo is null; any non-null mainInfo yields a
                // string, empty if the info or its URL is missing. So the profile image is GONE
                // only without a mainInfo, and even an empty URL leaves it VISIBLE.
                boolean hasThumbUrl = thumbUrl != null;
                if ((dirtyFlags & 0x409L) != 0) {
                    if (hasThumbUrl) {
                        dirtyFlags = dirtyFlags | 0x10000L;
                    }
                    else {
                        dirtyFlags = dirtyFlags | 0x8000L;
                    }
                }
                profileImageVisibility = hasThumbUrl ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x481L) != 0) {
                if (mainInfo != null) {
                    kr.co.dalnoria.player.http.model.base.AppMainInfo info = mainInfo.info;
                    if (info != null) {
                        MediaInfo mediaInfo = info.getMedia();
                        if (mediaInfo != null) {
                            liveType = mediaInfo.getLiveType();
                            if (liveType == null) {
                                liveType = "";
                            }
                        }
                        else {
                            liveType = "";
                        }
                    }
                    else {
                        liveType = "";
                    }
                }
                // As with thumbUrl, liveType is null only when mainInfo is null; the branch bit
                // 0x400000 then lets the emptiness test further down run only for a non-null
                // liveType.
                hasLiveType = liveType != null;
                if ((dirtyFlags & 0x481L) != 0) {
                    if (hasLiveType) {
                        dirtyFlags = dirtyFlags | 0x400000L;
                    }
                    else {
                        dirtyFlags = dirtyFlags | 0x200000L;
                    }
                }
            }
            if ((dirtyFlags & 0x501L) != 0) {
                kr.co.dalnoria.player.http.model.base.AppMainInfo info;
                MediaInfo mediaInfo;
                if (mainInfo != null && (info = mainInfo.info) != null && (mediaInfo = info.getMedia()) != null) {
                    quality = mediaInfo.getQuality();
                }
                // quality stays null if mainInfo, its info or its media is missing, or the media
                // reports none; bit 0x4000000 then gates the 1080 comparison below.
                hasQuality = quality != null;
                if ((dirtyFlags & 0x501L) != 0) {
                    if (hasQuality) {
                        dirtyFlags = dirtyFlags | 0x4000000L;
                    }
                    else {
                        dirtyFlags = dirtyFlags | 0x2000000L;
                    }
                }
            }
            // ivsThumbnail is null without mainInfo, and an empty string when the info, the media
            // or the value itself is missing; both reach loadImage at the end.
            if ((dirtyFlags & 0x601L) != 0 && mainInfo != null) {
                kr.co.dalnoria.player.http.model.base.AppMainInfo info = mainInfo.info;
                if (info != null) {
                    MediaInfo mediaInfo = info.getMedia();
                    if (mediaInfo != null) {
                        ivsThumbnail = mediaInfo.getIvsThumbnail();
                        if (ivsThumbnail == null) {
                            ivsThumbnail = "";
                        }
                    }
                    else {
                        ivsThumbnail = "";
                    }
                }
                else {
                    ivsThumbnail = "";
                }
            }
            if ((dirtyFlags & 0x435L) != 0) {
                if (mainInfo != null) {
                    // The selected flag of mainInfo is what decides the blocked case; with no
                    // mainInfo it stays false.
                    isBlock = mainInfo.getSelected();
                }
                if ((dirtyFlags & 0x415L) != 0) {
                    if (isBlock) {
                        dirtyFlags = dirtyFlags | 0x4000L;
                    }
                    else {
                        dirtyFlags = dirtyFlags | 0x2000L;
                    }
                }
                // Of the branch bits set here and just above, only 0x800000, meaning not blocked,
                // is read later, to decide whether the nickname must be fetched.
                if ((dirtyFlags & 0x431L) != 0) {
                    if (isBlock) {
                        dirtyFlags = dirtyFlags | 0x1000000L;
                    }
                    else {
                        dirtyFlags = dirtyFlags | 0x800000L;
                    }
                }
            }
            if ((dirtyFlags & 0x441L) != 0) {
                kr.co.dalnoria.player.http.model.base.AppMainInfo info;
                Integer rank;
                // True only for a rank of exactly 1; a null rank or missing info counts as not
                // first. Example: rank 1 gives the ic_rank_1 drawable, rank 2 gives null, which
                // clears the thumbnail image.
                boolean isFirstRank = mainInfo != null && (info = mainInfo.info) != null
                        && (rank = info.getRank()) != null && rank.intValue() == 1;
                if ((dirtyFlags & 0x441L) != 0) {
                    if (isFirstRank) {
                        dirtyFlags = dirtyFlags | 0x100000L;
                    }
                    else {
                        dirtyFlags = dirtyFlags | 0x80000L;
                    }
                }
                rankDrawable = isFirstRank ? ResourceUtils.getDrawable(thumbnail.getContext(), R.drawable.ic_rank_1) : null;
            }
        }
        String userNick = null;
        // The nickname is read only for an entry that is not blocked; a blocked one gets a string
        // resource instead, further down.
        if ((dirtyFlags & 0x800000L) != 0 && mainInfo != null) {
            kr.co.dalnoria.player.http.model.base.AppMainInfo info = mainInfo.info;
            if (info != null) {
                userNick = info.getUserNick();
                if (userNick == null) {
                    userNick = "";
                }
            }
            else {
                userNick = "";
            }
        }
        // safeUnbox would turn a null quality into 0, but the 0x4000000 guard already limits this
        // to a non-null value. Example: 1080 makes is1080 true and mboundView5 VISIBLE; 720 or
        // null leaves it GONE.
        boolean is1080 = (dirtyFlags & 0x4000000L) != 0 && safeUnbox(quality) == 1080;
        boolean hasLiveTypeText = false;
        if ((dirtyFlags & 0x400000L) != 0) {
            // Runs only for a non-null liveType: an empty string gives false and a non-empty one
            // true, which then sets the badge visibility.
            hasLiveTypeText = !(liveType != null ? liveType.isEmpty() : false);
        }
        // A blocked entry gets no image URL.
        String imageUrl = (dirtyFlags & 0x415L) != 0 ? (isBlock ? null : title) : null;
        int badgeImageVisibility = 0;
        if ((dirtyFlags & 0x481L) != 0) {
            // Forces the badge off when there is no mainInfo, since no liveType was read then.
            if (!hasLiveType) {
                hasLiveTypeText = false;
            }
            if ((dirtyFlags & 0x481L) != 0) {
                if (hasLiveTypeText) {
                    dirtyFlags = dirtyFlags | 0x1000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x800L;
                }
            }
            badgeImageVisibility = hasLiveTypeText ? View.VISIBLE : View.GONE;
        }
        // A blocked entry shows the block_bj string instead of the nickname. When no name bit is
        // dirty, userNick is reset, but setText below runs only under this same mask.
        if ((dirtyFlags & 0x431L) != 0) {
            if (isBlock) {
                userNick = this.nameText.getResources().getString(R.string.block_bj);
            }
        }
        else {
            userNick = null;
        }
        int mboundView5Visibility = 0;
        if ((dirtyFlags & 0x501L) != 0) {
            // Without a quality value the 1080 flag is cleared before it sets the visibility of
            // mboundView5.
            if (!hasQuality) {
                is1080 = false;
            }
            if ((dirtyFlags & 0x501L) != 0) {
                if (is1080) {
                    dirtyFlags = dirtyFlags | 0x40000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x20000L;
                }
            }
            mboundView5Visibility = is1080 ? View.VISIBLE : View.GONE;
        }
        // Each view is written only when its mask overlaps the dirty bits. For example, a change
        // reported as field 277 sets 0x80, which is only in mask 0x481, so only badgeImage is
        // updated.
        if ((dirtyFlags & 0x409L) != 0) {
            this.profileImage.setVisibility(profileImageVisibility);
        }
        if ((dirtyFlags & 0x415L) != 0) {
            // imageUrl is null for a blocked entry; otherwise the title string is the URL handed
            // to the loader.
            BindingAdapters.loadImageWithPlaceholder(this.profileImage, imageUrl, 5, 2131231721, 2131231721, 0, false);
        }
        if ((dirtyFlags & 0x431L) != 0) {
            TextBindingAdapter.setText(this.nameText, userNick);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            this.badgeImage.setVisibility(badgeImageVisibility);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            this.thumbnail.setImageDrawable(rankDrawable);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            // Passes the reused ItemClickListener, or null when the item is null.
            BindingAdapters.setThrottledClickListener(this.mboundView0, itemClickListener, null);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            BindingAdapters.loadImage(this.mboundView6, ivsThumbnail, 0, 0, null, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit, from a setter, a property change or invalidateAll, is waiting for
        // executeBindings.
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
            // Assigns rather than ORs, so pending bits are dropped; 0x400 is in every mask, so the
            // next pass still rewrites every view.
            mDirtyFlags = (long) 0x400;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the AppMainInfo registered in setMainInfo; returning true lets
                // the base class schedule a rebind, false means nothing was marked.
                return setLegacy((AppMainInfo) object, fieldId);
        }

        return false;
    }

    private boolean setLegacy(AppMainInfo legacy, int fieldId) {
        // Field id 0 marks the whole object, like a new mainInfo; each other listed id sets one
        // bit from 0x8 to 0x200, and an unlisted id sets nothing and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        } else if (fieldId == 495) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        } else if (fieldId == 36) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        } else if (fieldId == 528) {
            synchronized (this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        } else if (fieldId == 411) {
            synchronized (this) {
                mDirtyFlags |= 0x40;
            }
            return true;
        } else if (fieldId == 277) {
            synchronized (this) {
                mDirtyFlags |= 0x80;
            }
            return true;
        } else if (fieldId == 408) {
            synchronized (this) {
                mDirtyFlags |= 0x100;
            }
            return true;
        } else if (fieldId == 252) {
            synchronized (this) {
                mDirtyFlags |= 0x200;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        // Routes BR.presenter to setItem, BR.info to setMainInfo and BR.thumbUrl to setTitle;
        // other ids return false. Each value is cast without a check, so a value of the wrong type
        // throws ClassCastException.
        boolean handled = true;
        if (BR.presenter == variableId) {
            setItem((HomePickAdapter.ItemClickable) variableValue);
        }
        else if (BR.info == variableId) {
            setMainInfo((AppMainInfo) variableValue);
        }
        else if (BR.thumbUrl == variableId) {
            setTitle((String) variableValue);
        }
        else {
            handled = false;
        }
        return handled;
    }

    public static final class ItemClickListener implements View.OnClickListener {
        public HomePickAdapter.ItemClickable value;

        @Override
        public void onClick(View view) {
            // Forwards the click to whichever item executeBindings last stored in value.
            value.onClick();
        }
    }
}
