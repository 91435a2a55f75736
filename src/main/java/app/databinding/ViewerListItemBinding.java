/*
 * Binds one media list row. Three variables (a click handler, a MediaInfo observable and a
 * thumbnail URL) set bits in mDirtyFlags, and executeBindings turns those bits into visibilities,
 * texts, images and click listeners for the row's views. MediaInfo is registered as observable
 * local field 0, so each of its property changes arrives in onChangeMedia, which marks only the
 * bits of the views that depend on that property. Bit 0x8000000, set by invalidateAll, is part of
 * every view's mask, so a full invalidation rebinds everything. Inside executeBindings, further
 * high bits record which way a condition went and steer later steps of the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.dalnoria.player.bindable.MediaInfo;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.adapter.SearchLiveAdapter;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class ViewerListItemBinding extends BaseMediaItemBinding {
    /**
     * Ids of views that carry no expressions, with their slots in the bindings array, so
     * mapBindings can still return them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Listener instances are created once in executeBindings and then reused; later passes only
     * swap the handler they forward to.
     */
    public OnLongClickListenerImpl mItemInfoLongClickListener;
    public OnClickListenerImpl mItemInfoClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-refresh bit.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout containerLayout;
    public final ImageView viewerIcon;
    public final TextView userNickText;
    public final ImageView thumbnailView;
    public final ImageView ivBjLevel;
    public final ConstraintLayout pwLayout;
    public final LottieAnimationView liveAnimationView;

    static {
        sViewsWithIds.put(R.id.guideLineEnd1, 19);
        sViewsWithIds.put(R.id.roomDecoLl, 20);
        sViewsWithIds.put(R.id.linearLayout2, 21);
        sViewsWithIds.put(R.id.listViewerImage, 22);
        sViewsWithIds.put(R.id.imageView12, 23);
        sViewsWithIds.put(R.id.listLockImage, 24);
        sViewsWithIds.put(R.id.imageView13, 25);
        sViewsWithIds.put(R.id.listTimeImage, 26);
    }

    public ViewerListItemBinding(DataBindingComponent bindingComponent, View root) {
        // 27 slots: indices 0 to 18 hold the bound views and 19 to 26 the id-only views from
        // sViewsWithIds; the row includes no layouts, so the table is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private ViewerListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views declared in BaseMediaItemBinding go to the superclass in its parameter order; the
        // remaining bound views are kept as fields of this class.
        super(bindingComponent, root, (ImageView) bindings[6], (LinearLayout) bindings[12],
            (ImageView) bindings[1], (ImageView) bindings[10], (ImageView) bindings[7],
            (ImageView) bindings[8], (ImageView) bindings[2], (TextView) bindings[17],
            (TextView) bindings[16], (ImageView) bindings[9], (TextView) bindings[11],
            (TextView) bindings[15]);
        // The tags mapBindings used to find these views are cleared once the views are mapped.
        this.avatarIv.setTag(null);
        this.infoLl.setTag(null);
        this.badgeIv.setTag(null);
        this.liveIv.setTag(null);
        this.rankIv.setTag(null);
        this.blockIv.setTag(null);
        this.checkIv.setTag(null);
        this.nickTv.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.viewerIcon = (ImageView) bindings[13];
        this.viewerIcon.setTag(null);
        this.userNickText = (TextView) bindings[14];
        this.userNickText.setTag(null);
        this.thumbnailView = (ImageView) bindings[18];
        this.thumbnailView.setTag(null);
        this.ivBjLevel = (ImageView) bindings[3];
        this.ivBjLevel.setTag(null);
        this.pwLayout = (ConstraintLayout) bindings[4];
        this.pwLayout.setTag(null);
        this.liveAnimationView = (LottieAnimationView) bindings[5];
        this.liveAnimationView.setTag(null);
        this.idTv.setTag(null);
        this.thumbIv.setTag(null);
        this.rankTv.setTag(null);
        this.timeTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 134217728 is 0x8000000, the one bit that every mask in executeBindings contains.
                mDirtyFlags = 134217728L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own flags are checked, since the row has no included bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Unknown variable ids are not handled and are reported by returning false.
            if (BR.listener == variableId) {
                setListener((SearchLiveAdapter.SearchLiveClickHandler) variable);
            }
            else if (BR.info == variableId) {
                setMedia((MediaInfo) variable);
            }
            else if (BR.thumbUrl == variableId) {
                setThumbUrl((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setListener(@Nullable SearchLiveAdapter.SearchLiveClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public final void setMedia(@Nullable MediaInfo Media) {
        // Registering as local field 0 drops the observer on any earlier MediaInfo and subscribes
        // to this one, so its property changes reach onFieldChange.
        updateRegistration(0, Media);
        this.mMedia = Media;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    public final void setThumbUrl(@Nullable java.lang.String ThumbUrl) {
        this.mThumbUrl = ThumbUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.thumbUrl);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMedia((MediaInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMedia(MediaInfo Media, int fieldId) {
        // Field id 0 is a whole-object change and marks the media bit 0x1, which every
        // media-dependent mask contains. Each other recognised id marks only the bits read by the
        // views that use that property. Unknown ids return false, so nothing rebinds.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 269) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 268) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 36) {
            // This property feeds two groups: 0x10 is in the badge, nickname and title masks, and
            // 0x20000 is in the user-count text mask.
            synchronized(this) {
                    mDirtyFlags |= 0x20010L;
            }
            return true;
        }
        else if (fieldId == 277) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 408) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 506) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 127) {
            // 0xc00 covers both the fan-level visibility bit 0x400 and the fan-level icon bit
            // 0x800, so both parts of blockIv refresh.
            synchronized(this) {
                    mDirtyFlags |= 0xc00L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 394) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 340) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 499) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 350) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 347) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 528) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 512) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 527) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 510) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 378) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 379) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 252) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter or field change during the
            // pass schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Variables are read once into locals, so the whole pass works on one set of values.
        SearchLiveAdapter.SearchLiveClickHandler listener = mListener;
        MediaInfo media = mMedia;
        String thumbUrl = mThumbUrl;
        OnLongClickListenerImpl containerClickListener;
        OnClickListenerImpl itemInfoClickListener;
        // 0x8000002 is the listener bit plus full refresh. With a null handler both listeners stay
        // null, and null is handed to the throttled click setters for infoLl and containerLayout.
        if ((dirtyFlags & 0x8000002L) != 0L && listener != null) {
            containerClickListener = mItemInfoLongClickListener;
            if (containerClickListener == null) {
                containerClickListener = new OnLongClickListenerImpl();
                mItemInfoLongClickListener = containerClickListener;
            }
            containerClickListener.value = listener;
            itemInfoClickListener = mItemInfoClickListener;
            if (itemInfoClickListener == null) {
                itemInfoClickListener = new OnClickListenerImpl();
                mItemInfoClickListener = itemInfoClickListener;
            }
            itemInfoClickListener.value = listener;
        } else {
            containerClickListener = null;
            itemInfoClickListener = null;
        }
        int fanLevelVisibility;
        String nicknameText;
        String animationSource;
        Integer backgroundColor;
        String statusText;
        String liveType;
        int fanLevelIcon;
        int viewerIconVisibility;
        boolean blocked;
        int chargeVisibility;
        int mobileVisibility;
        int pwVisibility;
        int hasLiveType;
        int animationVisibility;
        int adultVisibility;
        String timeText;
        String ivsThumbnail;
        float nickMargin;
        int qualityVisibility;
        // 0xffffffd is bits 0 to 27 except the listener bit 0x2. A change that only touches the
        // handler therefore skips every media lookup and takes the defaults in the else branch;
        // those defaults are not applied, because each media view's mask is clear too.
        if ((0xffffffdL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x8020001L) != 0L && media != null) {
                nicknameText = media.getUserCountText();
            } else {
                nicknameText = null;
            }
            long pwDirty = dirtyFlags & 0x8001001L;
            if (pwDirty != 0L) {
                boolean pw;
                if (media != null) {
                    pw = media.data.isPw();
                } else {
                    pw = false;
                }
                if (pwDirty != 0L) {
                    // Bits above 27 exist only in this local copy and are never written back to
                    // mDirtyFlags. They record which way a condition went; for example, pw true
                    // sets 1<<45 and false sets 1<<44.
                    dirtyFlags |= pw ? 35184372088832L : 17592186044416L;
                }
                if (!pw) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so thumbIv shows only when data.isPw()
                    // is true; a null media hides it.
                    pwVisibility = 8;
                } else {
                    pwVisibility = 0;
                }
            } else {
                pwVisibility = 0;
            }
            long chargeDirty = dirtyFlags & 0x8000201L;
            if (chargeDirty != 0L) {
                // A null media yields a null type, which equals treats as no match, so rankIv is
                // hidden instead of anything throwing.
                boolean charge = "charge".equals(media != null ? media.data.getType() : null);
                if (chargeDirty != 0L) {
                    dirtyFlags |= charge ? 9007199254740992L : 4503599627370496L;
                }
                if (!charge) {
                    chargeVisibility = 8;
                } else {
                    chargeVisibility = 0;
                }
            } else {
                chargeVisibility = 0;
            }
            if ((dirtyFlags & 0x8800001L) != 0L && media != null) {
                media.data.getUser();
            }
            long fanLevelDirty = dirtyFlags & 0x8000401L;
            if (fanLevelDirty != 0L) {
                int hasFanLevel;
                // Any fan level above 0 shows blockIv; a level of 0 or below, or a null media,
                // hides it.
                if (media != null && media.data.getFanLevel() > 0) {
                    hasFanLevel = 1;
                } else {
                    hasFanLevel = 0;
                }
                if (fanLevelDirty != 0L) {
                    dirtyFlags |= hasFanLevel != 0 ? 536870912L : 268435456L;
                }
                if (hasFanLevel == 0) {
                    fanLevelVisibility = 8;
                } else {
                    fanLevelVisibility = 0;
                }
            } else {
                fanLevelVisibility = 0;
            }
            long animationDirty = dirtyFlags & 0x8000081L;
            if (animationDirty != 0L) {
                if (media != null) {
                    animationSource = media.getBjAnniPath();
                } else {
                    animationSource = null;
                }
                int hasAnimation;
                // A non-null path from getBjAnniPath shows pwLayout and is later given to
                // liveAnimationView; a null path hides the layout and passes null as the source.
                if (animationSource != null) {
                    hasAnimation = 1;
                } else {
                    hasAnimation = 0;
                }
                if (animationDirty != 0L) {
                    dirtyFlags |= hasAnimation != 0 ? 2251799813685248L : 1125899906842624L;
                }
                if (hasAnimation != 0) {
                    animationVisibility = 0;
                } else {
                    animationVisibility = 8;
                }
            } else {
                animationVisibility = 0;
                animationSource = null;
            }
            long mobileDirty = dirtyFlags & 0x8002001L;
            if (mobileDirty != 0L) {
                boolean mobile;
                if (media != null) {
                    mobile = media.isMobileBrowser();
                } else {
                    mobile = false;
                }
                if (mobileDirty != 0L) {
                    dirtyFlags |= mobile ? 2199023255552L : 1099511627776L;
                }
                if (!mobile) {
                    mobileVisibility = 8;
                } else {
                    mobileVisibility = 0;
                }
            } else {
                mobileVisibility = 0;
            }
            long liveTypeDirty = dirtyFlags & 0x8000021L;
            if (liveTypeDirty != 0L) {
                if (media != null) {
                    liveType = media.data.getLiveType();
                } else {
                    liveType = null;
                }
                if (liveType != null) {
                    hasLiveType = 1;
                } else {
                    hasLiveType = 0;
                }
                if (liveTypeDirty != 0L) {
                    if (hasLiveType != 0) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
            } else {
                liveType = null;
                hasLiveType = 0;
            }
            long qualityDirty = dirtyFlags & 0x8000041L;
            if (qualityDirty != 0L) {
                int fullHd;
                // Only a quality of exactly 1080 shows ivBjLevel; 720 or any other value hides it.
                if (media != null && media.data.getQuality() == 1080) {
                    fullHd = 1;
                } else {
                    fullHd = 0;
                }
                if (qualityDirty != 0L) {
                    dirtyFlags |= fullHd != 0 ? 137438953472L : 68719476736L;
                }
                if (fullHd == 0) {
                    qualityVisibility = 8;
                } else {
                    qualityVisibility = 0;
                }
            } else {
                qualityVisibility = 0;
            }
            long adultDirty = dirtyFlags & 0x8000101L;
            if (adultDirty != 0L) {
                boolean adult;
                if (media != null) {
                    adult = media.data.isAdult();
                } else {
                    adult = false;
                }
                if (adultDirty != 0L) {
                    dirtyFlags |= adult ? 8796093022208L : 4398046511104L;
                }
                if (!adult) {
                    adultVisibility = 8;
                } else {
                    adultVisibility = 0;
                }
            } else {
                adultVisibility = 0;
            }
            if ((dirtyFlags & 0x8000801L) != 0L && media != null) {
                fanLevelIcon = media.getFanLevelIcon();
            } else {
                fanLevelIcon = 0;
            }
            if ((dirtyFlags & 0x8200001L) != 0L && media != null) {
                media.data.getListDeco();
            }
            if ((dirtyFlags & 0x8040001L) != 0L && media != null) {
                statusText = media.getPlayCntText();
            } else {
                statusText = null;
            }
            if ((dirtyFlags & 0xc000001L) != 0L && media != null) {
                media.data.getPlayCnt();
            }
            if ((dirtyFlags & 0x8080001L) != 0L && media != null) {
                timeText = media.getElapsedTime();
            } else {
                timeText = null;
            }
            if ((dirtyFlags & 0x8100001L) != 0L && media != null) {
                ivsThumbnail = media.data.getIvsThumbnail();
            } else {
                ivsThumbnail = null;
            }
            if ((dirtyFlags & 0x8014015L) != 0L) {
                // getSelected() steers the badge URL, the nickname and the title. Its branch bits
                // for the nickname (0x4000000000 when false) and the title (0x1000000000000 when
                // false) decide below whether the real strings are read from media.
                if (media != null) {
                    blocked = media.getSelected();
                } else {
                    blocked = false;
                }
                if ((dirtyFlags & 0x8000015L) != 0L) {
                    dirtyFlags |= blocked ? 8589934592L : 4294967296L;
                }
                if ((dirtyFlags & 0x8010011L) != 0L) {
                    if (blocked) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                if ((dirtyFlags & 0x8004011L) != 0L) {
                    if (blocked) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
            } else {
                blocked = false;
            }
            if ((dirtyFlags & 0x8400001L) != 0L && media != null) {
                media.data.getNewBjYN();
            }
            if ((dirtyFlags & 0x8000009L) != 0L && media != null) {
                backgroundColor = media.getListDecoIcon();
            } else {
                backgroundColor = null;
            }
            if ((dirtyFlags & 0x9000001L) != 0L && media != null) {
                media.data.getUserLimit();
            }
            long iconDirty = dirtyFlags & 0x8008001L;
            if (iconDirty != 0L) {
                boolean iconVisible;
                if (media != null) {
                    iconVisible = media.getNewBj();
                } else {
                    iconVisible = false;
                }
                // getNewBj() true gives a margin of 4.0 and a visible viewerIcon; false gives 0.0
                // and a gone icon. Both values are applied together at the 0x8008001 step.
                dirtyFlags = iconDirty != 0L ? dirtyFlags | (iconVisible ? 36028831378702336L : 18014415689351168L) : dirtyFlags;
                nickMargin = iconVisible ? 4.0F : 0.0F;
                viewerIconVisibility = iconVisible ? 0 : 8;
            } else {
                nickMargin = 0.0F;
                viewerIconVisibility = 0;
            }
        } else {
            blocked = false;
            adultVisibility = 0;
            timeText = null;
            backgroundColor = null;
            viewerIconVisibility = 0;
            chargeVisibility = 0;
            mobileVisibility = 0;
            fanLevelVisibility = 0;
            qualityVisibility = 0;
            fanLevelIcon = 0;
            pwVisibility = 0;
            hasLiveType = 0;
            ivsThumbnail = null;
            liveType = null;
            nickMargin = 0.0F;
            statusText = null;
            animationVisibility = 0;
            nicknameText = null;
            animationSource = null;
        }
        String userNick;
        // The nick is read from media only when the not-selected branch bit is set, so a selected
        // row never calls getUserNick.
        if ((dirtyFlags & 0x4000000000L) != 0L && media != null) {
            userNick = media.data.getUserNick();
        } else {
            userNick = null;
        }
        // getSafeTitle likewise runs only on the not-selected branch; for a selected row the title
        // step uses the block_bj string instead.
        String titleText = (dirtyFlags & 0x1000000000000L) != 0L && media != null ? media.getSafeTitle() : null;
        boolean showLiveType;
        // Bit 1<<47 is set only when liveType was non-null, so isEmpty is never reached with null
        // here.
        if ((dirtyFlags & 0x800000000000L) != 0L) {
            showLiveType = !(liveType != null ? liveType.isEmpty() : false);
        } else {
            showLiveType = false;
        }
        // Blocked entries get no thumbnail and show the block label instead of their texts
        String badgeUrl = (dirtyFlags & 0x8000015L) != 0L ? blocked ? null : thumbUrl : null;
        if ((dirtyFlags & 0x8010011L) != 0L) {
            if (blocked) {
                // On the selected branch userNick is still null at this point and is replaced by
                // the block_bj string from the TextView's resources.
                userNick = this.userNickText.getResources().getString(R.string.block_bj);
            }
        } else {
            userNick = null;
        }
        long checkBoxDirty = dirtyFlags & 0x8000021L;
        int liveTypeVisibility;
        // Worked cases: a null liveType gives hasLiveType 0, which forces false; an empty string
        // gives hasLiveType 1 but isEmpty true. Both leave checkIv at 8 (gone), and only a
        // non-empty value makes it 0 (visible).
        if (checkBoxDirty != 0L) {
            if (hasLiveType == 0) {
                showLiveType = false;
            }
            if (checkBoxDirty != 0L) {
                dirtyFlags |= showLiveType ? 2147483648L : 1073741824L;
            }
            liveTypeVisibility = showLiveType ? 0 : 8;
        } else {
            liveTypeVisibility = 0;
        }
        long titleDirty = dirtyFlags & 0x8004011L;
        // A selected row shows the block_bj string in rankTv instead of getSafeTitle().
        String title = titleDirty != 0L ? blocked ? this.rankTv.getResources().getString(R.string.block_bj) : titleText : null;
        if ((dirtyFlags & 0x8000101L) != 0L) {
            this.avatarIv.setVisibility(adultVisibility);
        }
        if ((dirtyFlags & 0x8000002L) != 0L) {
            // A tap on infoLl calls the handler's onClick() and a tap on containerLayout calls its
            // onLongClick(); both go through the throttled click adapter.
            BindingAdapters.setThrottledClickListener(this.infoLl, itemInfoClickListener, null);
            BindingAdapters.setThrottledClickListener(this.containerLayout, containerClickListener, null);
        }
        if ((dirtyFlags & 0x8000015L) != 0L) {
            // Only the URL argument varies: it is the thumbUrl variable, or null when
            // getSelected() is true.
            BindingAdapters.loadImageWithTransforms(this.badgeIv, badgeUrl, 5, 2131231721, 2131231721, 0, false);
        }
        if ((dirtyFlags & 0x8002001L) != 0L) {
            this.liveIv.setVisibility(mobileVisibility);
        }
        if ((dirtyFlags & 0x8000201L) != 0L) {
            this.rankIv.setVisibility(chargeVisibility);
        }
        if ((dirtyFlags & 0x8000401L) != 0L) {
            this.blockIv.setVisibility(fanLevelVisibility);
        }
        if ((dirtyFlags & 0x8000801L) != 0L) {
            // blockIv takes its visibility from the fan level (bit 0x400) and its image from
            // getFanLevelIcon (bit 0x800); a null media gives icon 0.
            BindingAdapters.setImageResourceOrClear(this.blockIv, fanLevelIcon);
        }
        if ((dirtyFlags & 0x8000021L) != 0L) {
            this.checkIv.setVisibility(liveTypeVisibility);
        }
        if ((dirtyFlags & 0x8080001L) != 0L) {
            // nickTv shows getElapsedTime() and timeTv shows getUserCountText(); each has its own
            // bit (0x80000 and 0x20000), so they refresh independently.
            TextViewBindingAdapter.setText(this.nickTv, timeText);
        }
        if ((dirtyFlags & 0x8000009L) != 0L) {
            // getListDecoIcon() returns an Integer, and a null media passes null to the background
            // adapter.
            BindingAdapters.setBackgroundWithAlpha(this.containerLayout, backgroundColor, 0.0F);
        }
        if ((0x8008001L & dirtyFlags) != 0L) {
            this.viewerIcon.setVisibility(viewerIconVisibility);
            BindingAdapters.setViewMargins(this.userNickText, null, null, nickMargin, null);
        }
        if ((dirtyFlags & 0x8010011L) != 0L) {
            TextViewBindingAdapter.setText(this.userNickText, userNick);
        }
        if ((dirtyFlags & 0x8100001L) != 0L) {
            // The thumbnail comes from data.getIvsThumbnail(), not from the thumbUrl variable,
            // which only feeds badgeIv.
            BindingAdapters.loadImageWithProgress(this.thumbnailView, ivsThumbnail, 0, 0, null, true);
        }
        if ((dirtyFlags & 0x8000041L) != 0L) {
            this.ivBjLevel.setVisibility(qualityVisibility);
        }
        if ((dirtyFlags & 0x8000081L) != 0L) {
            // One getBjAnniPath() result sets both pwLayout's visibility and the animation source,
            // so the two always change together.
            this.pwLayout.setVisibility(animationVisibility);
            BindingAdapters.setAnimationSource(this.liveAnimationView, animationSource);
        }
        if ((dirtyFlags & 0x8040001L) != 0L) {
            TextViewBindingAdapter.setText(this.idTv, statusText);
        }
        if ((dirtyFlags & 0x8001001L) != 0L) {
            // thumbIv visibility follows data.isPw() through bit 0x1000 (or 0x1 and full refresh).
            this.thumbIv.setVisibility(pwVisibility);
        }
        if (titleDirty != 0L) {
            TextViewBindingAdapter.setText(this.rankTv, title);
        }
        if ((dirtyFlags & 0x8020001L) != 0L) {
            TextViewBindingAdapter.setText(this.timeTv, nicknameText);
        }
    }

    // Listener Stub Implementations
    public static final class OnClickListenerImpl implements View.OnClickListener {
        public SearchLiveAdapter.SearchLiveClickHandler value;

        /**
         * Forwards every tap to the handler's onClick(), ignoring the tapped view.
         */
        @Override
        public final void onClick(View arg0) {
            this.value.onClick();
        }
    }

    /**
     * Registered through the click adapter on containerLayout; a tap there calls onLongClick() on
     * the handler.
     */
    public static final class OnLongClickListenerImpl implements View.OnClickListener {
        public SearchLiveAdapter.SearchLiveClickHandler value;

        @Override
        public final void onClick(View arg0) {
            this.value.onLongClick();
        }
    }
}
