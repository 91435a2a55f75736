/*
 * Binds one media list item to a MediaInfo, a HotLiveAdapter.HolderActionListener and a display
 * text. Each setter sets its own dirty bit (1, 2 or 4) and requests a rebind, and onFieldChange
 * turns property changes of the registered MediaInfo into bits 0x8 through 0x80000. invalidateAll
 * sets bit 0x2000000. executeBindings snapshots and clears the bits, computes each view value only
 * when one of its mask bits is set, and pushes only those values to the views. Every view-update
 * mask includes 0x2000000, and every MediaInfo-derived mask includes bit 1, so a full invalidate
 * or a new MediaInfo refreshes them all.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import adapters.HotLiveAdapter;
import adapters.TextBindingAdapter;
import kr.co.dalnoria.player.bindable.MediaInfo;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class MediaInfoItemBinding extends AbstractMediaInfoItemBinding {
    /**
     * Slots 19 to 26 hold id-only views that mapBindings locates but no field keeps.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Both listeners are created on the first bind with a non-null view model and then reused;
     * executeBindings only swaps the HolderActionListener inside them.
     */
    public ContentClickListener contentClickListener;
    public RootClickListener rootClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2000000.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ImageView highlightIcon;
    public final TextView nickText;
    public final ImageView thumbnailImage;
    public final ImageView qualityIcon;
    public final ConstraintLayout lottieContainer;
    public final LottieAnimationView lottieView;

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

    public MediaInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 27 slots cover the tagged views at 0 to 18 plus the 8 id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private MediaInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[6], (LinearLayout) bindings[12], (ImageView) bindings[1],
                (ImageView) bindings[10], (ImageView) bindings[7], (ImageView) bindings[8], (TextView) bindings[17],
                (TextView) bindings[16], (ImageView) bindings[9], (TextView) bindings[11],
                (TextView) bindings[5], (TextView) bindings[15]);
        // Clearing each tag drops the marker mapBindings used to find the view.
        adultIcon.setTag(null);
        contentLayout.setTag(null);
        thumbnail.setTag(null);
        statusIcon.setTag(null);
        chargeIcon.setTag(null);
        fanLevelIcon.setTag(null);
        timeText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        highlightIcon = (ImageView) bindings[13];
        highlightIcon.setTag(null);
        nickText = (TextView) bindings[14];
        nickText.setTag(null);
        thumbnailImage = (ImageView) bindings[18];
        thumbnailImage.setTag(null);
        qualityIcon = (ImageView) bindings[2];
        qualityIcon.setTag(null);
        lottieContainer = (ConstraintLayout) bindings[3];
        lottieContainer.setTag(null);
        lottieView = (LottieAnimationView) bindings[4];
        lottieView.setTag(null);
        viewerText.setTag(null);
        lockIcon.setTag(null);
        titleText.setTag(null);
        indexText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setMediaInfo(MediaInfo mediaInfo) {
        // Registering under local field id 0 routes this MediaInfo's property changes to
        // onFieldChange with localFieldId 0.
        updateRegistration(0, mediaInfo);
        this.mediaInfo = mediaInfo;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // The ids BR.info, BR.presenter and BR.thumbUrl are the ones setVariable dispatches on.
        // Each setter notifies with its own id.
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(HotLiveAdapter.HolderActionListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public final void setDisplayText(String displayText) {
        this.displayText = displayText;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.thumbUrl);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock, so bits set by a setter or field change during this
        // pass are kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HotLiveAdapter.HolderActionListener viewModel = this.viewModel;
        MediaInfo mediaInfo = this.mediaInfo;
        String displayText = this.displayText;
        ContentClickListener contentClickListener;
        RootClickListener rootClickListener;
        // Mask 0x2000002 is the view model bit plus the invalidate bit. With a null view model
        // both listener locals end up null, so the click handlers are cleared below.
        if ((dirtyFlags & 0x2000002L) != 0L && viewModel != null) {
            contentClickListener = this.contentClickListener;
            if (contentClickListener == null) {
                contentClickListener = new ContentClickListener();
                this.contentClickListener = contentClickListener;
            }
            contentClickListener.listener = viewModel;
            rootClickListener = this.rootClickListener;
            if (rootClickListener == null) {
                rootClickListener = new RootClickListener();
                this.rootClickListener = rootClickListener;
            }
            rootClickListener.listener = viewModel;
        } else {
            contentClickListener = null;
            rootClickListener = null;
        }
        // Stays 0 when the MediaInfo branch is skipped; otherwise it ends up holding the selected
        // state read further down.
        int blocked = 0;
        String userNick;
        int adultVisibility;
        int fanLevelResource;
        String indexString;
        float nickMargin;
        String subtitle;
        int lockVisibility;
        String lottieAnimation;
        int highlightVisibility;
        String ivsThumbnail;
        int fanLevelVisibility;
        int chargeVisibility;
        int statusVisibility;
        int lottieVisibility;
        int qualityVisibility;
        // 0x3fffffd is every bit from 0 to 25 except the view model bit 2, so any MediaInfo,
        // display text, field-change or invalidate bit enters this branch.
        if ((0x3fffffdL & dirtyFlags) != 0L) {
            // Each value below is recomputed only when its own mask matches; a null MediaInfo
            // yields null text, 0 or false, which turns the optional icons GONE.
            userNick = (dirtyFlags & 0x2008001L) != 0L && mediaInfo != null ? mediaInfo.data.getUserNick() : null;
            if ((dirtyFlags & 0x2010001L) != 0L && mediaInfo != null) {
                subtitle = mediaInfo.getUserCountText();
            } else {
                subtitle = null;
            }
            long pwDirty = dirtyFlags & 0x2000801L;
            if (pwDirty != 0L) {
                boolean pw;
                if (mediaInfo != null) {
                    pw = mediaInfo.data.isPw();
                } else {
                    pw = false;
                }
                if (pwDirty != 0L) {
                    // These high bits record which way the test went; they live only in the local
                    // snapshot and are never written back to the field.
                    dirtyFlags |= pw ? 8796093022208L : 4398046511104L;
                }
                if (!pw) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so the lock icon shows only when
                    // isPw() is true.
                    lockVisibility = 8;
                } else {
                    lockVisibility = 0;
                }
            } else {
                lockVisibility = 0;
            }
            long chargeDirty = dirtyFlags & 0x2000101L;
            if (chargeDirty != 0L) {
                // Calling equals on the literal keeps this null-safe: a missing MediaInfo or type
                // gives false and hides the charge icon.
                boolean isCharge = "charge".equals(mediaInfo != null ? mediaInfo.data.getType() : null);
                if (chargeDirty != 0L) {
                    dirtyFlags |= isCharge ? 562949953421312L : 281474976710656L;
                }
                if (!isCharge) {
                    chargeVisibility = 8;
                } else {
                    chargeVisibility = 0;
                }
            } else {
                chargeVisibility = 0;
            }
            if ((dirtyFlags & 0x2200001L) != 0L && mediaInfo != null) {
                mediaInfo.data.getUser();
            }
            long fanLevelDirty = dirtyFlags & 0x2000201L;
            if (fanLevelDirty != 0L) {
                int hasFanLevel;
                // Only a fan level above 0 shows the icon; 0 or a negative level hides it.
                if (mediaInfo != null && mediaInfo.data.getFanLevel() > 0) {
                    hasFanLevel = 1;
                } else {
                    hasFanLevel = 0;
                }
                if (fanLevelDirty != 0L) {
                    dirtyFlags |= hasFanLevel != 0 ? 134217728L : 67108864L;
                }
                if (hasFanLevel == 0) {
                    fanLevelVisibility = 8;
                } else {
                    fanLevelVisibility = 0;
                }
            } else {
                fanLevelVisibility = 0;
            }
            long lottieDirty = dirtyFlags & 0x2000021L;
            if (lottieDirty != 0L) {
                if (mediaInfo != null) {
                    // A null path hides the Lottie container; any non-null path shows it and is
                    // handed to setLottieAnimation.
                    lottieAnimation = mediaInfo.getBjAnniPath();
                } else {
                    lottieAnimation = null;
                }
                int hasLottie;
                if (lottieAnimation != null) {
                    hasLottie = 1;
                } else {
                    hasLottie = 0;
                }
                if (lottieDirty != 0L) {
                    dirtyFlags |= hasLottie != 0 ? 140737488355328L : 70368744177664L;
                }
                if (hasLottie != 0) {
                    lottieVisibility = 0;
                } else {
                    lottieVisibility = 8;
                }
            } else {
                lottieVisibility = 0;
                lottieAnimation = null;
            }
            long statusDirty = dirtyFlags & 0x2001001L;
            if (statusDirty != 0L) {
                boolean hasStatus;
                if (mediaInfo != null) {
                    hasStatus = mediaInfo.isMobileBrowser();
                } else {
                    hasStatus = false;
                }
                if (statusDirty != 0L) {
                    dirtyFlags |= hasStatus ? 549755813888L : 274877906944L;
                }
                if (!hasStatus) {
                    statusVisibility = 8;
                } else {
                    statusVisibility = 0;
                }
            } else {
                statusVisibility = 0;
            }
            long qualityDirty = dirtyFlags & 0x2000011L;
            if (qualityDirty != 0L) {
                int isFullHd;
                // Visible only when getQuality() returns exactly 1080; any other value hides the
                // quality icon.
                if (mediaInfo != null && mediaInfo.data.getQuality() == 1080) {
                    isFullHd = 1;
                } else {
                    isFullHd = 0;
                }
                if (qualityDirty != 0L) {
                    dirtyFlags |= isFullHd != 0 ? 34359738368L : 17179869184L;
                }
                if (isFullHd == 0) {
                    qualityVisibility = 8;
                } else {
                    qualityVisibility = 0;
                }
            } else {
                qualityVisibility = 0;
            }
            long adultDirty = dirtyFlags & 0x2000081L;
            if (adultDirty != 0L) {
                boolean adult;
                if (mediaInfo != null) {
                    adult = mediaInfo.data.isAdult();
                } else {
                    adult = false;
                }
                if (adultDirty != 0L) {
                    dirtyFlags |= adult ? 2199023255552L : 1099511627776L;
                }
                if (!adult) {
                    adultVisibility = 8;
                } else {
                    adultVisibility = 0;
                }
            } else {
                adultVisibility = 0;
            }
            fanLevelResource = (dirtyFlags & 0x2000401L) != 0L && mediaInfo != null ? mediaInfo.getFanLevelIcon() : 0;
            if ((dirtyFlags & 0x3000001L) != 0L && mediaInfo != null) {
                mediaInfo.data.getPlayCnt();
            }
            if ((dirtyFlags & 0x2000041L) != 0L) {
                // A missing MediaInfo shows "0"; a position of 3, for example, shows "3".
                indexString = String.valueOf(mediaInfo != null ? mediaInfo.getPosition() : 0);
            } else {
                indexString = null;
            }
            if ((dirtyFlags & 0x2080001L) != 0L && mediaInfo != null) {
                ivsThumbnail = mediaInfo.data.getIvsThumbnail();
            } else {
                ivsThumbnail = null;
            }
            int blockedValue;
            // 0x206200d is the union of the four masks for viewer text, profile image, elapsed
            // time and title, so the selected state is read whenever any of those four needs it.
            if ((dirtyFlags & 0x206200dL) != 0L) {
                if (mediaInfo != null) {
                    blockedValue = mediaInfo.getSelected() ? 1 : 0;
                } else {
                    blockedValue = 0;
                }
                // The not-selected bits set here (0x10000000, 0x1000000000 and 0x100000000000)
                // later decide whether the real viewer count, elapsed time and title are fetched,
                // so they must be set before those reads.
                if ((dirtyFlags & 0x2020009L) != 0L) {
                    if (blockedValue != 0) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x200000dL) != 0L) {
                    dirtyFlags |= blockedValue != 0 ? 2147483648L : 1073741824L;
                }
                if ((dirtyFlags & 0x2040009L) != 0L) {
                    if (blockedValue != 0) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x2002009L) != 0L) {
                    if (blockedValue != 0) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
            } else {
                blockedValue = 0;
            }
            if ((dirtyFlags & 0x2100001L) != 0L && mediaInfo != null) {
                mediaInfo.data.getNewBjYN();
            }
            if ((dirtyFlags & 0x2400001L) != 0L && mediaInfo != null) {
                mediaInfo.data.getUserLimit();
            }
            long highlightDirty = dirtyFlags & 0x2004001L;
            if (highlightDirty != 0L) {
                boolean highlighted;
                if (mediaInfo != null) {
                    highlighted = mediaInfo.getNewBj();
                } else {
                    highlighted = false;
                }
                if (highlightDirty != 0L) {
                    dirtyFlags |= highlighted ? 2251808403619840L : 1125904201809920L;
                }
                // the variable holds the highlight visibility first, then the blocked state
                if (!highlighted) {
                    blocked = 8;
                }
                // A highlighted item shifts the nick text by 4 through setMargins below, and any
                // other item gets 0.
                nickMargin = highlighted ? 4.0F : 0.0F;
                highlightVisibility = blocked;
                blocked = blockedValue;
            } else {
                blocked = blockedValue;
                nickMargin = 0.0F;
                highlightVisibility = 0;
            }
        } else {
            // The zero and null defaults here and in the else branches above are never shown,
            // because each view update below tests the same mask that guards computing its value.
            nickMargin = 0.0F;
            lottieVisibility = 0;
            adultVisibility = 0;
            highlightVisibility = 0;
            statusVisibility = 0;
            chargeVisibility = 0;
            fanLevelVisibility = 0;
            userNick = null;
            qualityVisibility = 0;
            fanLevelResource = 0;
            subtitle = null;
            indexString = null;
            ivsThumbnail = null;
            lockVisibility = 0;
            lottieAnimation = null;
        }
        // Fetched only for an unselected item. When getSelected() is true the item instead shows
        // "00" viewers, "00:00" time, the block_bj string as title, and a null profile url.
        String viewerCount = (dirtyFlags & 0x10000000L) != 0L && mediaInfo != null ? mediaInfo.getPlayCntText() : null;
        String title = (dirtyFlags & 0x100000000000L) != 0L && mediaInfo != null ? mediaInfo.getSafeTitle() : null;
        String elapsedTime;
        if ((dirtyFlags & 0x1000000000L) != 0L && mediaInfo != null) {
            elapsedTime = mediaInfo.getElapsedTime();
        } else {
            elapsedTime = null;
        }
        long viewerDirty = dirtyFlags & 0x2020009L;
        String viewerValue;
        if (viewerDirty != 0L) {
            viewerValue = blocked != 0 ? "00" : viewerCount;
        } else {
            viewerValue = null;
        }
        long profileDirty = dirtyFlags & 0x200000dL;
        // The display text is used as the profile image url only when the item is not selected.
        String profileUrl = profileDirty != 0L ? blocked != 0 ? null : displayText : null;
        long timeDirty = dirtyFlags & 0x2040009L;
        String timeValue;
        if (timeDirty != 0L) {
            timeValue = blocked != 0 ? "00:00" : elapsedTime;
        } else {
            timeValue = null;
        }
        long titleDirty = dirtyFlags & 0x2002009L;
        if (titleDirty != 0L) {
            if (blocked != 0) {
                title = this.titleText.getResources().getString(R.string.block_bj);
            }
        } else {
            title = null;
        }
        if ((dirtyFlags & 0x2000081L) != 0L) {
            adultIcon.setVisibility(adultVisibility);
        }
        if ((dirtyFlags & 0x2000002L) != 0L) {
            BindingAdapters.setThrottledClickListener(contentLayout, contentClickListener, null);
            BindingAdapters.setThrottledClickListener(rootLayout, rootClickListener, null);
        }
        if (profileDirty != 0L) {
            // Runs whenever the profile mask matches, so a selected item passes a null url rather
            // than skipping the call; the same resource id fills both placeholder arguments.
            BindingAdapters.loadImageWithPlaceholder(thumbnail, profileUrl, 5, 2131231721, 2131231721, 0, false);
        }
        if ((dirtyFlags & 0x2001001L) != 0L) {
            statusIcon.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x2000101L) != 0L) {
            chargeIcon.setVisibility(chargeVisibility);
        }
        if ((dirtyFlags & 0x2000201L) != 0L) {
            this.fanLevelIcon.setVisibility(fanLevelVisibility);
        }
        if ((dirtyFlags & 0x2000401L) != 0L) {
            // Visibility and image use separate masks: field 128 alone changes only the image,
            // while field 127 changes both.
            BindingAdapters.setImageRes(this.fanLevelIcon, fanLevelResource);
        }
        if (timeDirty != 0L) {
            TextBindingAdapter.setText(timeText, timeValue);
        }
        if ((0x2004001L & dirtyFlags) != 0L) {
            highlightIcon.setVisibility(highlightVisibility);
            // The margin is updated together with the highlight icon, so the nick text's spacing
            // follows the icon's visibility.
            BindingAdapters.setMargins(this.nickText, null, null, nickMargin, null);
        }
        if ((dirtyFlags & 0x2008001L) != 0L) {
            TextBindingAdapter.setText(this.nickText, userNick);
        }
        if ((dirtyFlags & 0x2080001L) != 0L) {
            BindingAdapters.loadImage(thumbnailImage, ivsThumbnail, 0, 0, null, true);
        }
        if ((dirtyFlags & 0x2000011L) != 0L) {
            qualityIcon.setVisibility(qualityVisibility);
        }
        if ((dirtyFlags & 0x2000021L) != 0L) {
            lottieContainer.setVisibility(lottieVisibility);
            BindingAdapters.setLottieAnimation(lottieView, lottieAnimation);
        }
        if (viewerDirty != 0L) {
            TextBindingAdapter.setText(viewerText, viewerValue);
        }
        if ((dirtyFlags & 0x2000801L) != 0L) {
            this.lockIcon.setVisibility(lockVisibility);
        }
        if (titleDirty != 0L) {
            TextBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x2000041L) != 0L) {
            TextBindingAdapter.setText(this.indexText, indexString);
        }
        if ((dirtyFlags & 0x2010001L) != 0L) {
            TextBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the initial all-bits value, means a bind is still
            // pending.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 33554432 is 0x2000000, the bit that every view-update mask contains, so the next
            // pass rewrites every view.
            dirtyFlags = 33554432L;
        }
        requestRebind();
    }

    /**
     * Maps each MediaInfo property id to the bit of the values that read it. For example, 408 maps
     * to 0x10 for the quality icon, 15 to 0x20 for the Lottie view, 394 to 0x800 for the lock icon
     * and 252 to 0x80000 for the thumbnail image.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        // Only local field id 0, the MediaInfo registered by setMediaInfo, is observed; any other
        // id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        MediaInfo info = (MediaInfo) object;
        // Field id 0 means the whole object changed, so bit 1 marks every MediaInfo-derived value
        // dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else if (fieldId == 36) {
            synchronized (this) {
                // 0x10008 marks both the selected-state values and the subtitle.
                this.dirtyFlags |= 0x10008L;
            }
        } else if (fieldId == 408) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
        } else if (fieldId == 15) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
        } else if (fieldId == 178) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
        } else if (fieldId == 3) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
        } else if (fieldId == 506) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
        } else if (fieldId == 127) {
            synchronized (this) {
                this.dirtyFlags |= 0x600L;
            }
        } else if (fieldId == 128) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
        } else if (fieldId == 394) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
        } else if (fieldId == 340) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
        } else if (fieldId == 499) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
            }
        } else if (fieldId == 350) {
            synchronized (this) {
                // Ids 350 and 347 share the highlight bit; several ids below share a bit the same
                // way, so either change refreshes the same views.
                this.dirtyFlags |= 0x4000L;
            }
        } else if (fieldId == 347) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000L;
            }
        } else if (fieldId == 528) {
            synchronized (this) {
                this.dirtyFlags |= 0x8000L;
            }
        } else if (fieldId == 527) {
            synchronized (this) {
                this.dirtyFlags |= 0x10000L;
            }
        } else if (fieldId == 512) {
            synchronized (this) {
                this.dirtyFlags |= 0x10000L;
            }
        } else if (fieldId == 510) {
            synchronized (this) {
                this.dirtyFlags |= 0x10000L;
            }
        } else if (fieldId == 378) {
            synchronized (this) {
                this.dirtyFlags |= 0x20000L;
            }
        } else if (fieldId == 379) {
            synchronized (this) {
                this.dirtyFlags |= 0x20000L;
            }
        } else if (fieldId == 49) {
            synchronized (this) {
                this.dirtyFlags |= 0x40000L;
            }
        } else {
            // An id not listed returns false, telling the caller this change does not affect the
            // binding.
            if (fieldId != 252) {
                return handled;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x80000L;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Each BR id is routed to its setter, which casts the value; an unknown id returns false.
        if (BR.presenter == variableId) {
            setViewModel((HotLiveAdapter.HolderActionListener) variable);
        } else if (BR.info == variableId) {
            setMediaInfo((MediaInfo) variable);
        } else {
            if (BR.thumbUrl != variableId) {
                return false;
            }
            setDisplayText((String) variable);
        }
        return true;
    }

    public static final class ContentClickListener implements View.OnClickListener {
        public HotLiveAdapter.HolderActionListener listener;

        @Override
        public final void onClick(View view) {
            // A tap on the content layout calls the listener's onLongClick.
            listener.onLongClick();
        }
    }

    public static final class RootClickListener implements View.OnClickListener {
        public HotLiveAdapter.HolderActionListener listener;

        @Override
        public final void onClick(View view) {
            // A tap on the root layout calls the listener's onClick.
            listener.onClick();
        }
    }
}
