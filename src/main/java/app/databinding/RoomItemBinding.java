/*
 * Binds a MediaInfo, a LiveListHolderClickable presenter and a String to a live-list row of nick,
 * thumbnail, badge, lock and media-control views. Setters and onChangeMediaInfo OR bits into
 * dirtyFlags, with each handled MediaInfo property id marking the bits of the values it feeds,
 * then request a rebind. executeBindings takes and clears the bits, computes a value only when one
 * of its bits is set, and writes only the views behind those bits. During that pass,
 * MediaInfo.getSelected() adds branch bits that choose between real texts and fixed placeholders.
 * Only MediaInfo is registered as an observable; the other two change only through their setters.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;

import adapters.LiveListAdapter;
import kr.co.dalnoria.player.bindable.MediaInfo;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class RoomItemBinding extends MediaControllerBinding {
    /**
     * Ids stored here take slots 19 to 26 of the 27-slot mapBindings array and get no field; slots
     * 0 to 18 are turned into view fields in the constructor.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public final LottieAnimationView animationView;
    public final ConstraintLayout bodyLayout;
    /**
     * Bits: 1 MediaInfo set or wholly changed, 2 presenter, 4 title String, 8 to 1048576 single
     * MediaInfo properties, and 67108864 (2^26) full refresh. Bits 2^27 and above appear only in
     * the local copy inside executeBindings, recording which way each boolean went. The -1 start
     * is replaced by 2^26 in the constructor.
     */
    public long dirtyFlags = -1L;
    public final ImageView fanLevelIcon;
    public final ConstraintLayout lockLayout;
    public RoomItemBinding.MediaClickListener mediaListener;
    public final TextView nickText;
    public final ImageView qualityIcon;
    public UserClickListener userListener;
    public final ImageView thumbnailImage;

    static {
        viewIdIndexes.put(R.id.guideLineEnd1, 19);
        viewIdIndexes.put(R.id.roomDecoLl, 20);
        viewIdIndexes.put(R.id.linearLayout2, 21);
        viewIdIndexes.put(R.id.listViewerImage, 22);
        viewIdIndexes.put(R.id.imageView12, 23);
        viewIdIndexes.put(R.id.listLockImage, 24);
        viewIdIndexes.put(R.id.imageView13, 25);
        viewIdIndexes.put(R.id.listTimeImage, 26);
    }

    public RoomItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 27, (ViewDataBinding.IncludedLayouts) null, viewIdIndexes));
    }

    private RoomItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots passed to super become inherited fields such as bgThumbImage, controllerWrap and
        // the media_time texts; the remaining tagged slots are assigned to this class's own fields
        // below.
        super(bindingComponent, view, (ImageView) bindings[5], (LinearLayout) bindings[11], (ImageView) bindings[1], (ImageView) bindings[9], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[17], (TextView) bindings[16], (TextView) bindings[15], (ImageView) bindings[8], (TextView) bindings[10], (TextView) bindings[14]);
        // Each tag is cleared once mapBindings has matched its view.
        this.bgThumbImage.setTag(null);
        this.controllerWrap.setTag(null);
        this.ic_media_play.setTag(null);
        this.ivItemBtnPlayNext.setTag(null);
        this.ivItemBtnPlayPrev.setTag(null);
        this.ivItemBtnShuffle.setTag(null);
        this.ivRepeatMode.setTag(null);
        this.media_time_current.setTag(null);
        this.bodyLayout = (ConstraintLayout) bindings[0];
        this.bodyLayout.setTag(null);
        this.fanLevelIcon = (ImageView) bindings[12];
        this.fanLevelIcon.setTag(null);
        this.nickText = (TextView) bindings[13];
        this.nickText.setTag(null);
        this.thumbnailImage = (ImageView) bindings[18];
        this.thumbnailImage.setTag(null);
        this.qualityIcon = (ImageView) bindings[2];
        this.qualityIcon.setTag(null);
        this.lockLayout = (ConstraintLayout) bindings[3];
        this.lockLayout.setTag(null);
        this.animationView = (LottieAnimationView) bindings[4];
        this.animationView.setTag(null);
        this.media_time_total.setTag(null);
        this.mediaFavorite.setTag(null);
        this.subTextView.setTag(null);
        this.textIndex.setTag(null);
        setRootTag(view);
        // Bit 2^26 is contained in every mask that writes a view, so the first pass fills every
        // view.
        invalidateAll();
    }

    @Override
    public final void setMediaInfo(MediaInfo mediaInfo) {
        // Slot 0 makes MediaInfo property notifications reach onFieldChange.
        updateRegistration(0, mediaInfo);
        this.mMediaInfo = mediaInfo;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public final void setPlayerState(LiveListAdapter.LiveListHolderClickable playerState) {
        // The presenter is not registered as an observable; only this setter marks bit 2, which
        // rebuilds both click listeners.
        this.mPlayerState = playerState;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        // Bit 4 feeds only the profile image, together with the getSelected() check that decides
        // whether this String or null is loaded.
        this.mTitle = title;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.thumbUrl);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Copying and zeroing under the lock lets a change arriving mid-update set fresh bits
            // for another pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveListAdapter.LiveListHolderClickable playerState = this.mPlayerState;
        MediaInfo mediaInfo = this.mMediaInfo;
        String title = this.mTitle;
        UserClickListener userClick;
        MediaClickListener mediaClick;
        // When the presenter is null, both listeners stay null and the click handlers on
        // controllerWrap and bodyLayout are cleared; otherwise the same two listener objects are
        // reused with a new target.
        if ((dirtyFlags2 & 67108866L) != 0 && playerState != null) {
            userClick = this.userListener;
            if (userClick == null) {
                userClick = new UserClickListener();
                this.userListener = userClick;
            }
            userClick.value = playerState;
            mediaClick = this.mediaListener;
            if (mediaClick == null) {
                mediaClick = new MediaClickListener();
                this.mediaListener = mediaClick;
            }
            mediaClick.value = playerState;
        } else {
            userClick = null;
            mediaClick = null;
        }
        boolean blocked = false;
        int adultVisibility = 0;
        int badgeVisibility = 0;
        int listUpVisibility = 0;
        int chargeVisibility = 0;
        int fanLevelRes = 0;
        int fanLevelVisibility = 0;
        String userNick = null;
        int nickIconVisibility = 0;
        int qualityVisibility = 0;
        String infoText = null;
        int listUpRes = 0;
        String animationUrl = null;
        String ivsThumbnail = null;
        int animationVisibility = 0;
        int pwVisibility = 0;
        float nickMargin = 0.0f;
        // 134217725 is every bit below 2^27 except 2, so a presenter-only change skips all
        // MediaInfo reads.
        if ((dirtyFlags2 & 134217725L) != 0) {
            // Each mask is 2^26 plus bit 1 plus the property bits of one value. For example,
            // 67125249 = 67108864 + 16384 + 1 covers the nick, which property 528 marks.
            if ((dirtyFlags2 & 67125249L) != 0 && mediaInfo != null) {
                userNick = mediaInfo.data.getUserNick();
            }
            if ((dirtyFlags2 & 67141633L) != 0 && mediaInfo != null) {
                infoText = mediaInfo.getUserCountText();
            }
            if ((dirtyFlags2 & 67109889L) != 0) {
                boolean pw = mediaInfo != null ? mediaInfo.data.isPw() : false;
                dirtyFlags2 |= pw ? 70368744177664L : 35184372088832L;
                // Visibility values are View.VISIBLE (0) or View.GONE (8); a null MediaInfo hides
                // the view.
                pwVisibility = pw ? 0 : 8;
            }
            if ((dirtyFlags2 & 67108993L) != 0) {
                // Comparing from the literal keeps a null type, or a null MediaInfo, from
                // throwing, and counts it as not charge.
                boolean charge = "charge".equals(mediaInfo != null ? mediaInfo.data.getType() : null);
                dirtyFlags2 |= charge ? 4503599627370496L : 2251799813685248L;
                chargeVisibility = charge ? 0 : 8;
            }
            if ((dirtyFlags2 & 71303169L) != 0 && mediaInfo != null) {
                mediaInfo.data.getUser();
            }
            if ((dirtyFlags2 & 67109121L) != 0) {
                // Only a positive fan level shows the icon; 0 or a negative value hides it.
                boolean hasFanLevel = mediaInfo != null && mediaInfo.data.getFanLevel() > 0;
                dirtyFlags2 |= hasFanLevel ? 1073741824L : 536870912L;
                fanLevelVisibility = hasFanLevel ? 0 : 8;
            }
            if ((dirtyFlags2 & 67108897L) != 0) {
                if (mediaInfo != null) {
                    animationUrl = mediaInfo.getBjAnniPath();
                }
                // Any non-null path, even an empty one, shows lockLayout and is passed to
                // setAnimationSource; null hides it.
                boolean hasAnimation = animationUrl != null;
                dirtyFlags2 |= hasAnimation ? 1125899906842624L : 562949953421312L;
                animationVisibility = hasAnimation ? 0 : 8;
            }
            // Property 271 marks 524288|262144 and property 272 marks only 524288, so 272
            // refreshes this icon but not the listUp visibility.
            listUpRes = (dirtyFlags2 & 67633153L) != 0 && mediaInfo != null ? mediaInfo.getListUpIcon() : 0;
            if ((dirtyFlags2 & 67110913L) != 0) {
                boolean badge = mediaInfo != null ? mediaInfo.isMobileBrowser() : false;
                dirtyFlags2 |= badge ? 4398046511104L : 2199023255552L;
                badgeVisibility = badge ? 0 : 8;
            }
            if ((dirtyFlags2 & 67108881L) != 0) {
                // The quality icon is shown only when the quality value is exactly 1080.
                boolean fullHd = mediaInfo != null && mediaInfo.data.getQuality() == 1080;
                dirtyFlags2 |= fullHd ? 274877906944L : 137438953472L;
                qualityVisibility = fullHd ? 0 : 8;
            }
            if ((dirtyFlags2 & 67371009L) != 0) {
                // A null MediaInfo or a null listUp leaves showListUp true, because the null check
                // yields false for isEmpty, so the view stays visible.
                String listUp = mediaInfo != null ? mediaInfo.data.getListUp() : null;
                // shown unless the value is an empty string
                boolean showListUp = !(listUp != null ? listUp.isEmpty() : false);
                dirtyFlags2 |= showListUp ? 268435456L : 134217728L;
                listUpVisibility = showListUp ? 0 : 8;
            }
            if ((dirtyFlags2 & 67108929L) != 0) {
                boolean adult = mediaInfo != null ? mediaInfo.data.isAdult() : false;
                dirtyFlags2 |= adult ? 17592186044416L : 8796093022208L;
                adultVisibility = adult ? 0 : 8;
            }
            // Property 127 marks 256|512 and refreshes both the fan-level visibility and this
            // icon; property 128 marks 512 and refreshes only the icon. With a null MediaInfo the
            // resource is 0.
            fanLevelRes = (dirtyFlags2 & 67109377L) != 0 && mediaInfo != null ? mediaInfo.getFanLevelIcon() : 0;
            if ((dirtyFlags2 & 100663297L) != 0 && mediaInfo != null) {
                mediaInfo.data.getPlayCnt();
            }
            ivsThumbnail = (dirtyFlags2 & 68157441L) != 0 && mediaInfo != null ? mediaInfo.data.getIvsThumbnail() : null;
            if ((dirtyFlags2 & 67309581L) != 0) {
                // getSelected() is read whenever any input of the viewer, profile, time or title
                // values changed: bits 1, 4, 8, 4096, 65536 or 131072.
                blocked = mediaInfo != null ? mediaInfo.getSelected() : false;
                // these bits select which texts are read from mediaInfo below
                if ((dirtyFlags2 & 67174409L) != 0) {
                    // Example: property 378 marks 65536, which is in this mask. With blocked
                    // false, 2147483648 is added and getPlayCntText() is read below; with blocked
                    // true it is skipped and "00" is shown.
                    dirtyFlags2 |= blocked ? 4294967296L : 2147483648L;
                }
                if ((dirtyFlags2 & 67108877L) != 0) {
                    dirtyFlags2 |= blocked ? 17179869184L : 8589934592L;
                }
                if ((dirtyFlags2 & 67239945L) != 0) {
                    dirtyFlags2 |= blocked ? 1099511627776L : 549755813888L;
                }
                if ((dirtyFlags2 & 67112969L) != 0) {
                    dirtyFlags2 |= blocked ? 281474976710656L : 140737488355328L;
                }
            }
            if ((dirtyFlags2 & 69206017L) != 0 && mediaInfo != null) {
                mediaInfo.data.getNewBjYN();
            }
            if ((dirtyFlags2 & 75497473L) != 0 && mediaInfo != null) {
                mediaInfo.data.getUserLimit();
            }
            if ((dirtyFlags2 & 67117057L) != 0) {
                // When getNewBj() is true, fanLevelIcon is shown and nickText gets a margin of 4;
                // otherwise the icon is gone and the margin is 0.
                boolean nickIcon = mediaInfo != null ? mediaInfo.getNewBj() : false;
                dirtyFlags2 |= nickIcon ? 18014467228958720L : 9007233614479360L;
                nickIconVisibility = nickIcon ? 0 : 8;
                nickMargin = nickIcon ? 4.0f : 0.0f;
            }
        }
        // Each text is read only if its not-blocked branch bit was set above, so a blocked row
        // never calls these getters.
        String viewerText = (dirtyFlags2 & 2147483648L) != 0 && mediaInfo != null ? mediaInfo.getPlayCntText() : null;
        String titleText = (dirtyFlags2 & 140737488355328L) != 0 && mediaInfo != null ? mediaInfo.getSafeTitle() : null;
        String timeText = (dirtyFlags2 & 549755813888L) != 0 && mediaInfo != null ? mediaInfo.getElapsedTime() : null;
        long viewerFlags = dirtyFlags2 & 67174409L;
        // Blocked rows show fixed placeholders: "00" for the viewer value, no profile image,
        // "00:00" for the time and the block_bj string as the title.
        String viewerValue = viewerFlags != 0 ? (blocked ? "00" : viewerText) : null;
        long profileFlags = dirtyFlags2 & 67108877L;
        String profileUrl = profileFlags != 0 ? (blocked ? null : title) : null;
        long timeFlags = dirtyFlags2 & 67239945L;
        String timeValue = timeFlags != 0 ? (blocked ? "00:00" : timeText) : null;
        long titleFlags = dirtyFlags2 & 67112969L;
        // titleText keeps getSafeTitle() when not blocked and is replaced by the string resource
        // when blocked; without a title bit it is null and no text is written.
        if (titleFlags != 0) {
            if (blocked) {
                titleText = this.subTextView.getResources().getString(R.string.block_bj);
            }
        } else {
            titleText = null;
        }
        if ((dirtyFlags2 & 67108929L) != 0) {
            this.bgThumbImage.setVisibility(adultVisibility);
        }
        if ((dirtyFlags2 & 67108866L) != 0) {
            // controllerWrap clicks reach onLongClick and bodyLayout clicks reach onClick through
            // setOnSingleClickListener.
            BindingAdapters.setOnSingleClickListener(this.controllerWrap, userClick, null);
            BindingAdapters.setOnSingleClickListener(this.bodyLayout, mediaClick, null);
        }
        if (profileFlags != 0) {
            // The setTitle String is the URL loaded into ic_media_play; it is null when blocked.
            BindingAdapters.loadImageWithTransforms(this.ic_media_play, profileUrl, 5, 2131231721, 2131231721, 0, false);
        }
        if ((dirtyFlags2 & 67110913L) != 0) {
            this.ivItemBtnPlayNext.setVisibility(badgeVisibility);
        }
        if ((dirtyFlags2 & 67108993L) != 0) {
            this.ivItemBtnPlayPrev.setVisibility(chargeVisibility);
        }
        if ((dirtyFlags2 & 67109121L) != 0) {
            this.ivItemBtnShuffle.setVisibility(fanLevelVisibility);
        }
        if ((dirtyFlags2 & 67109377L) != 0) {
            BindingAdapters.setBackgroundDrawable(this.ivItemBtnShuffle, fanLevelRes);
        }
        if ((dirtyFlags2 & 67371009L) != 0) {
            this.ivRepeatMode.setVisibility(listUpVisibility);
        }
        if ((dirtyFlags2 & 67633153L) != 0) {
            BindingAdapters.setBackgroundDrawable(this.ivRepeatMode, listUpRes);
        }
        if (timeFlags != 0) {
            TextViewBindingAdapter.setText(this.media_time_current, timeValue);
        }
        if ((dirtyFlags2 & 67117057L) != 0) {
            this.fanLevelIcon.setVisibility(nickIconVisibility);
            BindingAdapters.setViewMargins(this.nickText, null, null, nickMargin, null);
        }
        if ((dirtyFlags2 & 67125249L) != 0) {
            TextViewBindingAdapter.setText(this.nickText, userNick);
        }
        if ((dirtyFlags2 & 68157441L) != 0) {
            BindingAdapters.loadImageWithSpinner(this.thumbnailImage, ivsThumbnail, 0, 0, null, true);
        }
        if ((dirtyFlags2 & 67108881L) != 0) {
            this.qualityIcon.setVisibility(qualityVisibility);
        }
        if ((dirtyFlags2 & 67108897L) != 0) {
            // lockLayout visibility and the animation source come from the same getBjAnniPath()
            // value.
            this.lockLayout.setVisibility(animationVisibility);
            BindingAdapters.setAnimationSource(this.animationView, animationUrl);
        }
        if (viewerFlags != 0) {
            // media_time_total receives the viewer value computed above.
            TextViewBindingAdapter.setText(this.media_time_total, viewerValue);
        }
        if ((dirtyFlags2 & 67109889L) != 0) {
            this.mediaFavorite.setVisibility(pwVisibility);
        }
        if (titleFlags != 0) {
            TextViewBindingAdapter.setText(this.subTextView, titleText);
        }
        if ((dirtyFlags2 & 67141633L) != 0) {
            // textIndex shows getUserCountText(), refreshed by properties 36, 527, 512 and 510
            // through bit 32768.
            TextViewBindingAdapter.setText(this.textIndex, infoText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any setter or notification has marked a bit that executeBindings
            // has not yet consumed.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Pending bits are overwritten with 2^26 alone, which is enough because every value
            // and view check includes it.
            this.dirtyFlags = 67108864;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (MediaInfo) is registered, so other slots are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeMediaInfo((MediaInfo) object, fieldId);
    }

    private boolean onChangeMediaInfo(MediaInfo mediaInfo, int fieldId) {
        // Maps each MediaInfo property id to the bits of the values it feeds. Several ids share a
        // bit (347 and 350 → 8192; 527, 512 and 510 → 32768), and unknown ids return false, so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 36) {
            synchronized (this) {
                // Bit 8 is in the blocked, viewer, profile, time and title masks, so property 36
                // refreshes every selection-dependent value as well as the user count text via
                // 32768.
                this.dirtyFlags |= 32776;
            }
            return true;
        } else if (fieldId == 408) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 506) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 127) {
            synchronized (this) {
                this.dirtyFlags |= 768;
            }
            return true;
        } else if (fieldId == 128) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 394) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 340) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 499) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == 347) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId == 350) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId == 528) {
            synchronized (this) {
                this.dirtyFlags |= 16384;
            }
            return true;
        } else if (fieldId == 527) {
            synchronized (this) {
                this.dirtyFlags |= 32768;
            }
            return true;
        } else if (fieldId == 512) {
            synchronized (this) {
                this.dirtyFlags |= 32768;
            }
            return true;
        } else if (fieldId == 510) {
            synchronized (this) {
                this.dirtyFlags |= 32768;
            }
            return true;
        } else if (fieldId == 378) {
            synchronized (this) {
                this.dirtyFlags |= 65536;
            }
            return true;
        } else if (fieldId == 379) {
            synchronized (this) {
                this.dirtyFlags |= 65536;
            }
            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                this.dirtyFlags |= 131072;
            }
            return true;
        } else if (fieldId == 271) {
            synchronized (this) {
                this.dirtyFlags |= 786432;
            }
            return true;
        } else if (fieldId == 272) {
            synchronized (this) {
                this.dirtyFlags |= 524288;
            }
            return true;
        } else if (fieldId != 252) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1048576;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Dispatches by BR id; unknown ids return false, and a value of the wrong type fails its
        // cast with ClassCastException.
        if (BR.presenter == variableId) {
            setPlayerState((LiveListAdapter.LiveListHolderClickable) variable);
        } else if (BR.info == variableId) {
            setMediaInfo((MediaInfo) variable);
        } else if (BR.thumbUrl != variableId) {
            return false;
        } else {
            setTitle((String) variable);
        }
        return true;
    }

    /**
     * Forwards controllerWrap clicks to the presenter's onLongClick; value is replaced on each
     * rebind that has a non-null presenter.
     */
    public static final class UserClickListener implements View.OnClickListener {
        public LiveListAdapter.LiveListHolderClickable value;

        @Override
        public final void onClick(View view) {
            this.value.onLongClick();
        }
    }

    /**
     * Forwards bodyLayout clicks to the presenter's onClick.
     */
    public static final class MediaClickListener implements View.OnClickListener {
        public LiveListAdapter.LiveListHolderClickable value;

        @Override
        public final void onClick(View view) {
            this.value.onClick();
        }
    }
}
