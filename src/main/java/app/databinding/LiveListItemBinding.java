/*
 * Binds one row of the live list: the inflated views are picked out of a mapped array, each input
 * change sets bits in a long dirty mask, and executeBindings pushes derived text, visibility,
 * images and click handlers onto only the views whose bits are set. The listener, media info and
 * thumbnail URL setters each set their own bit and request a rebind. Property changes on the
 * registered MediaInfo reach onChangeMediaInfo, which sets finer-grained bits. invalidateAll sets
 * the full-refresh bit 0x20000000, which every view mask contains, so the first pass after
 * construction writes every view. The two click handlers are created lazily, kept in fields and
 * reused, and only their presenter is swapped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import adapters.LivePagingAdapter;
import adapters.TextBindingAdapter;
import kr.co.dalnoria.player.bindable.MediaInfo;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.main.LiveFragment;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class LiveListItemBinding extends MediaItemBindingBase {

    /**
     * Maps the ids of views that carry no binding expression to slots 19 through 26 of the 27-slot
     * array that mapBindings fills; the bound views occupy slots 0 through 18, and the constructor
     * reads every slot by these fixed indices.
     */
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    static {
        viewIdIndexMap.put(R.id.guideLineEnd1, 19);
        viewIdIndexMap.put(R.id.roomDecoLl, 20);
        viewIdIndexMap.put(R.id.linearLayout2, 21);
        viewIdIndexMap.put(R.id.listViewerImage, 22);
        viewIdIndexMap.put(R.id.imageView12, 23);
        viewIdIndexMap.put(R.id.listLockImage, 24);
        viewIdIndexMap.put(R.id.imageView13, 25);
        viewIdIndexMap.put(R.id.listTimeImage, 26);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final TextView nickText;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final ImageView qualityBadge;
    @NonNull
    public final ConstraintLayout liveLayout;
    @NonNull
    public final LottieAnimationView lottieAnimation;
    // Click handler for the item layout
    public PrimaryClickHandler primaryClickListener;
    // Click handler for the root layout
    public SecondaryClickHandler secondaryClickListener;

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this with
     * the single full-refresh bit before the first bind.
     */
    public long dirtyFlags = -1L;

    public LiveListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 27-entry array. The private
        // constructor then casts entries by position, so a slot that holds a different view type
        // fails with ClassCastException there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, viewIdIndexMap));
    }
    /**
     * Hands the views shared with the base class to super in the base constructor's parameter
     * order. It keeps the layout-only views as locals and captures the remaining bound views into
     * the final fields of this class.
     */
    private LiveListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[1]
            , (ImageView) bindings[9]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (ImageView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            );
        // views of the layout that are not bound
        Guideline guideLineEnd1 = (Guideline) bindings[19];
        ImageView imageView12 = (ImageView) bindings[23];
        ImageView imageView13 = (ImageView) bindings[25];
        LinearLayout linearLayout2 = (LinearLayout) bindings[21];
        ImageView listLockImage = (ImageView) bindings[24];
        ImageView listTimeImage = (ImageView) bindings[26];
        ImageView listViewerImage = (ImageView) bindings[22];
        ConstraintLayout roomDecoLl = (ConstraintLayout) bindings[20];
        // Once the views are captured in fields, their tags are cleared. Only the root then
        // carries a tag, the one set by setRootTag below.
        this.thumbnailView.setTag(null);
        this.itemLayout.setTag(null);
        this.playIcon.setTag(null);
        this.bookmarkIcon.setTag(null);
        this.adultBadge.setTag(null);
        this.newBjBadge.setTag(null);
        this.rankIcon.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeImage = (ImageView) bindings[12];
        this.badgeImage.setTag(null);
        this.nickText = (TextView) bindings[13];
        this.nickText.setTag(null);
        this.thumbnailImage = (ImageView) bindings[18];
        this.thumbnailImage.setTag(null);
        this.qualityBadge = (ImageView) bindings[2];
        this.qualityBadge.setTag(null);
        this.liveLayout = (ConstraintLayout) bindings[3];
        this.liveLayout.setTag(null);
        this.lottieAnimation = (LottieAnimationView) bindings[4];
        this.lottieAnimation.setTag(null);
        this.subtitleText.setTag(null);
        this.statusIcon.setTag(null);
        this.countText.setTag(null);
        this.durationText.setTag(null);
        // The root must be tagged with this binding before invalidateAll queues the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 29 (0x20000000) is part of every mask tested in executeBindings, including
                // 0x3ffffff9 and the listener mask 0x20000002, so this one bit forces a recompute
                // of every value and a write to every view.
                dirtyFlags = 0x20000000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or field change until executeBindings snapshots and
            // clears the mask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false only for variable ids this layout does not declare. A variable of the
        // wrong type fails at its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setMediaListener((LivePagingAdapter.LiveHolderClickable) variable);
        }
        else if (BR.info == variableId) {
            setMediaInfo((MediaInfo) variable);
        }
        else if (BR.viewType == variableId) {
            // the view type is accepted but not used by this layout
            LiveFragment.ViewType viewType = (LiveFragment.ViewType) variable;
        }
        else if (BR.thumbUrl == variableId) {
            setMediaUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMediaListener(@Nullable LivePagingAdapter.LiveHolderClickable MediaListener) {
        // Bit 0x2 appears only in the click-handler mask 0x20000002. A new listener therefore
        // rebuilds the handlers without recomputing any MediaInfo-derived value.
        this.mediaListener = MediaListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public final void setMediaInfo(@Nullable MediaInfo MediaInfo) {
        // Registers the object as local field 0, so its property notifications arrive in
        // onFieldChange with localFieldId 0. Bit 0x1 is part of every MediaInfo-derived mask, so a
        // new object refreshes all of them.
        updateRegistration(0, MediaInfo);
        this.mediaInfo = MediaInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    public final void setMediaUrl(@Nullable String MediaUrl) {
        // Bit 0x8 is tested only by the profile-image mask 0x20000029 and by the block-state mask
        // 0x200c4029. A new URL touches nothing else.
        this.mediaUrl = MediaUrl;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.thumbUrl);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // MediaInfo, registered in setMediaInfo, is the only observed field. Notifications for any
        // other local id return false and schedule no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMediaInfo((MediaInfo) object, fieldId);
        }
        return false;
    }
    // fieldId is the id of the changed MediaInfo property
    private boolean onChangeMediaInfo(MediaInfo MediaInfo, int fieldId) {
        // Each known property id ORs in the bits of the views that depend on it and returns true
        // so that a rebind follows. Several ids share a bit; for example, 269 and 268 both set
        // 0x10, the background mask. Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 269) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 268) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    // Sets two bits at once. 0x20 reaches the block-state mask 0x200c4029, so
                    // blocked and its dependent texts are recomputed. 0x20000 reaches the
                    // user-count mask 0x20020001, so the count text is rewritten.
                    dirtyFlags |= 0x20020L;
            }
            return true;
        }
        else if (fieldId == 408) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 506) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    // 0xc00 covers both the fan-level visibility bit 0x400 and the fan-level icon
                    // bit 0x800.
                    dirtyFlags |= 0xc00L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 394) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 340) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 499) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 350) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 347) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 528) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 527) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 510) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 512) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 378) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 379) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 271) {
            synchronized(this) {
                    // 0x300000 refreshes both the list-up visibility bit 0x100000 and the list-up
                    // icon bit 0x200000.
                    dirtyFlags |= 0x300000L;
            }
            return true;
        }
        else if (fieldId == 272) {
            synchronized(this) {
                    dirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 252) {
            synchronized(this) {
                    dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The mask is copied and cleared under the lock. A setter or property change that arrives
        // while the views are being written sets fresh bits and schedules another pass, so that
        // change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LivePagingAdapter.LiveHolderClickable mediaListener = this.mediaListener;
        MediaInfo mediaInfo = this.mediaInfo;
        String mediaUrl = this.mediaUrl;
        PrimaryClickHandler primaryClickListener;
        SecondaryClickHandler secondaryClickListener;
        // Handlers are wired only when the listener or full-refresh bit is set and a listener
        // exists. If the bit is set but the listener is null, both locals stay null and the click
        // listeners on the two layouts are replaced with null below.
        if ((dirtyFlags & 0x20000002L) != 0 && mediaListener != null) {
            primaryClickListener = this.primaryClickListener;
            if (primaryClickListener == null) {
                primaryClickListener = new PrimaryClickHandler();
                this.primaryClickListener = primaryClickListener;
            }
            primaryClickListener.presenter = mediaListener;
            secondaryClickListener = this.secondaryClickListener;
            if (secondaryClickListener == null) {
                secondaryClickListener = new SecondaryClickHandler();
                this.secondaryClickListener = secondaryClickListener;
            }
            secondaryClickListener.presenter = mediaListener;
        } else {
            primaryClickListener = null;
            secondaryClickListener = null;
        }
        boolean blocked = false;
        int fanLevelVisibility = 0;
        int animationVisibility = 0;
        int listUpIcon = 0;
        int passwordVisibility = 0;
        int fanLevelIcon = 0;
        String animationUrl = null;
        int listUpVisibility = 0;
        int chargeVisibility = 0;
        int statusVisibility = 0;
        int adultVisibility = 0;
        String userCount = null;
        int badgeVisibility = 0;
        float badgeMargin = 0.0f;
        String ivsThumbnail = null;
        Integer backgroundColor = null;
        int qualityVisibility = 0;
        String userNick = null;

        // 0x3ffffff9 clears only bits 0x2 and 0x4. When the listener is the only change, all
        // MediaInfo work is skipped and every local keeps its default.
        if ((dirtyFlags & 0x3ffffff9L) != 0) {
            if ((dirtyFlags & 0x20010001L) != 0 && mediaInfo != null) {
                userNick = mediaInfo.data.getUserNick();
            }
            if ((dirtyFlags & 0x20020001L) != 0 && mediaInfo != null) {
                userCount = mediaInfo.getUserCountText();
            }
            if ((dirtyFlags & 0x20001001L) != 0) {
                // Each visibility block ORs one of a pair of high bits into the local mask to
                // record which branch was taken. These high bits are never stored back into the
                // field.
                boolean password = mediaInfo != null && mediaInfo.data.isPw();
                dirtyFlags |= password ? 562949953421312L : 281474976710656L;
                passwordVisibility = password ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x20000201L) != 0) {
                // The literal comes first in the comparison, so a null MediaInfo or a null type
                // gives false without throwing.
                boolean charge = "charge".equals(mediaInfo != null ? mediaInfo.data.getType() : null);
                dirtyFlags |= charge ? 36028797018963968L : 18014398509481984L;
                chargeVisibility = charge ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x22000001L) != 0 && mediaInfo != null) {
                mediaInfo.data.getUser();
            }
            if ((dirtyFlags & 0x20000401L) != 0) {
                boolean hasFanLevel = mediaInfo != null && mediaInfo.data.getFanLevel() > 0;
                dirtyFlags |= hasFanLevel ? 8589934592L : 4294967296L;
                fanLevelVisibility = hasFanLevel ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x20000081L) != 0) {
                if (mediaInfo != null) {
                    animationUrl = mediaInfo.getBjAnniPath();
                }
                // Any non-null path, including an empty string, makes the animation layout
                // VISIBLE; only null hides it.
                boolean hasAnimation = animationUrl != null;
                dirtyFlags |= hasAnimation ? 9007199254740992L : 4503599627370496L;
                animationVisibility = hasAnimation ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x20200001L) != 0 && mediaInfo != null) {
                listUpIcon = mediaInfo.getListUpIcon();
            }
            if ((dirtyFlags & 0x20002001L) != 0) {
                boolean statusShown = mediaInfo != null && mediaInfo.isMobileBrowser();
                dirtyFlags |= statusShown ? 35184372088832L : 17592186044416L;
                statusVisibility = statusShown ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x20000041L) != 0) {
                // Only a quality of exactly 1080 shows the badge. Any other value, or a null
                // MediaInfo, gives GONE.
                boolean fullHd = mediaInfo != null && mediaInfo.data.getQuality() == 1080;
                dirtyFlags |= fullHd ? 2199023255552L : 1099511627776L;
                qualityVisibility = fullHd ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x20100001L) != 0) {
                String listUp = mediaInfo != null ? mediaInfo.data.getListUp() : null;
                // The row is hidden only when the list-up string is empty. Tracing a null
                // MediaInfo gives listUp == null, so the inner expression yields false, its
                // negation is true, and the view becomes VISIBLE.
                boolean listUpShown = !(listUp != null ? listUp.isEmpty() : false);
                dirtyFlags |= listUpShown ? 2147483648L : 1073741824L;
                listUpVisibility = listUpShown ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x20000101L) != 0) {
                boolean adult = mediaInfo != null && mediaInfo.data.isAdult();
                dirtyFlags |= adult ? 140737488355328L : 70368744177664L;
                adultVisibility = adult ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x20000801L) != 0 && mediaInfo != null) {
                fanLevelIcon = mediaInfo.getFanLevelIcon();
            }
            if ((dirtyFlags & 0x20800001L) != 0 && mediaInfo != null) {
                mediaInfo.data.getListDeco();
            }
            if ((dirtyFlags & 0x30000001L) != 0 && mediaInfo != null) {
                mediaInfo.data.getPlayCnt();
            }
            if ((dirtyFlags & 0x20400001L) != 0 && mediaInfo != null) {
                ivsThumbnail = mediaInfo.data.getIvsThumbnail();
            }
            // The block state is computed once and shared by four outputs. Each output mask
            // records the branch taken, and the not-blocked bits (0x400000000, 0x40000000000,
            // 0x4000000000000) are the ones that gate the getter calls just after this block.
            if ((dirtyFlags & 0x200c4029L) != 0) {
                blocked = mediaInfo != null && mediaInfo.getSelected();
                if ((dirtyFlags & 0x20040021L) != 0) {
                    dirtyFlags |= blocked ? 0x800000000L : 0x400000000L;
                }
                if ((dirtyFlags & 0x20000029L) != 0) {
                    dirtyFlags |= blocked ? 137438953472L : 68719476736L;
                }
                if ((dirtyFlags & 0x20080021L) != 0) {
                    dirtyFlags |= blocked ? 0x80000000000L : 0x40000000000L;
                }
                if ((dirtyFlags & 0x20004021L) != 0) {
                    dirtyFlags |= blocked ? 0x8000000000000L : 0x4000000000000L;
                }
            }
            if ((dirtyFlags & 0x21000001L) != 0 && mediaInfo != null) {
                mediaInfo.data.getNewBjYN();
            }
            if ((dirtyFlags & 0x20000011L) != 0 && mediaInfo != null) {
                backgroundColor = mediaInfo.getListDecoIcon();
            }
            if ((dirtyFlags & 0x24000001L) != 0 && mediaInfo != null) {
                mediaInfo.data.getUserLimit();
            }
            if ((dirtyFlags & 0x20008001L) != 0) {
                // A shown badge also pushes the nickname by 4.0f through the fourth margin
                // argument of setViewMargins; a hidden badge sets that argument to 0.
                boolean badgeShown = mediaInfo != null && mediaInfo.getNewBj();
                dirtyFlags |= badgeShown ? 144115737831669760L : 72057868915834880L;
                badgeVisibility = badgeShown ? View.VISIBLE : View.GONE;
                badgeMargin = badgeShown ? 4.0f : 0.0f;
            }
        }
        // values that are only read when the item is not blocked
        String numberValue = (dirtyFlags & 0x400000000L) != 0 && mediaInfo != null ? mediaInfo.getPlayCntText() : null;
        String titleValue = (dirtyFlags & 0x4000000000000L) != 0 && mediaInfo != null ? mediaInfo.getSafeTitle() : null;
        String timeValue = (dirtyFlags & 0x40000000000L) != 0 && mediaInfo != null ? mediaInfo.getElapsedTime() : null;
        // Blocked items show the fixed placeholders "00" for the number, "00:00" for the time and
        // the block_bj string for the title. The profile URL becomes null, so the image loader
        // receives no URL.
        String shownNumber = (dirtyFlags & 0x20040021L) != 0 ? (blocked ? "00" : numberValue) : null;
        String profileUrl = (dirtyFlags & 0x20000029L) != 0 ? (blocked ? null : mediaUrl) : null;
        String shownTime = (dirtyFlags & 0x20080021L) != 0 ? (blocked ? "00:00" : timeValue) : null;
        String shownTitle;
        if ((dirtyFlags & 0x20004021L) != 0) {
            // The string resource is looked up through countText's Resources, so it follows that
            // view's current configuration.
            shownTitle = blocked ? this.countText.getResources().getString(R.string.block_bj) : titleValue;
        } else {
            shownTitle = null;
        }

        // Every view write tests the same mask that guarded the matching computation. A local's
        // default value, 0, which equals View.VISIBLE, is therefore never applied unless the value
        // was actually computed.
        if ((dirtyFlags & 0x20000101L) != 0) {
            this.thumbnailView.setVisibility(adultVisibility);
        }
        if ((dirtyFlags & 0x20000002L) != 0) {
            // The handlers go through the throttled-click adapter, so quick repeated taps are
            // filtered there and not in the handlers. itemLayout and rootLayout get different
            // handlers.
            BindingAdapters.setThrottledClickListener(this.itemLayout, primaryClickListener, null);
            BindingAdapters.setThrottledClickListener(this.rootLayout, secondaryClickListener, null);
        }
        if ((dirtyFlags & 0x20000029L) != 0) {
            // Runs when the URL, the block state or the whole MediaInfo changed. A blocked item
            // passes a null URL here.
            BindingAdapters.loadImage(this.playIcon, profileUrl, 5, 2131231721, 2131231721, 0, true);
        }
        if ((dirtyFlags & 0x20002001L) != 0) {
            this.bookmarkIcon.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x20000201L) != 0) {
            this.adultBadge.setVisibility(chargeVisibility);
        }
        if ((dirtyFlags & 0x20000401L) != 0) {
            this.newBjBadge.setVisibility(fanLevelVisibility);
        }
        if ((dirtyFlags & 0x20000801L) != 0) {
            // newBjBadge receives both the fan-level visibility above and the fan-level icon here,
            // and each is driven by its own bit (0x400 and 0x800).
            BindingAdapters.setImageRes(this.newBjBadge, fanLevelIcon);
        }
        if ((dirtyFlags & 0x20100001L) != 0) {
            this.rankIcon.setVisibility(listUpVisibility);
        }
        if ((dirtyFlags & 0x20200001L) != 0) {
            BindingAdapters.setImageRes(this.rankIcon, listUpIcon);
        }
        if ((dirtyFlags & 0x20080021L) != 0) {
            // titleText shows the elapsed-time value, or "00:00" when blocked. The title string
            // itself goes to countText below.
            TextBindingAdapter.setText(this.titleText, shownTime);
        }
        if ((dirtyFlags & 0x20000011L) != 0) {
            // backgroundColor stays null when MediaInfo is null, and that null is passed straight
            // to the adapter.
            BindingAdapters.setBackgroundResource(this.rootLayout, backgroundColor);
        }
        if ((dirtyFlags & 0x20008001L) != 0) {
            this.badgeImage.setVisibility(badgeVisibility);
            BindingAdapters.setViewMargins(this.nickText, null, null, badgeMargin, null);
        }
        if ((dirtyFlags & 0x20010001L) != 0) {
            TextBindingAdapter.setText(this.nickText, userNick);
        }
        if ((dirtyFlags & 0x20400001L) != 0) {
            // The IVS thumbnail is loaded with a progress indicator. A null MediaInfo passes a
            // null URL.
            BindingAdapters.loadImageWithProgress(this.thumbnailImage, ivsThumbnail, 0, 0, null, true);
        }
        if ((dirtyFlags & 0x20000041L) != 0) {
            this.qualityBadge.setVisibility(qualityVisibility);
        }
        if ((dirtyFlags & 0x20000081L) != 0) {
            this.liveLayout.setVisibility(animationVisibility);
            // The Lottie source is set together with its container's visibility, so a null path
            // hides the container and passes null as the source.
            BindingAdapters.setAnimationSource(this.lottieAnimation, animationUrl);
        }
        if ((dirtyFlags & 0x20040021L) != 0) {
            // subtitleText shows the play-count text, or "00" when blocked.
            TextBindingAdapter.setText(this.subtitleText, shownNumber);
        }
        if ((dirtyFlags & 0x20001001L) != 0) {
            this.statusIcon.setVisibility(passwordVisibility);
        }
        if ((dirtyFlags & 0x20004021L) != 0) {
            TextBindingAdapter.setText(this.countText, shownTitle);
        }
        if ((dirtyFlags & 0x20020001L) != 0) {
            // durationText shows the user-count text, which is refreshed by bit 0x20000 and by
            // full refreshes.
            TextBindingAdapter.setText(this.durationText, userCount);
        }
    }
    // Listener Stub Implementations
    public static final class PrimaryClickHandler implements View.OnClickListener {
        public LivePagingAdapter.LiveHolderClickable presenter;

        @Override
        public final void onClick(View view) {
            presenter.onLongClick();
        }
    }
    /**
     * Attached to rootLayout; a click forwards to the presenter's onClick. Like the primary
     * handler, it is reused across rebinds, and only its presenter reference is replaced.
     */
    public static final class SecondaryClickHandler implements View.OnClickListener {
        public LivePagingAdapter.LiveHolderClickable presenter;

        @Override
        public final void onClick(View view) {
            presenter.onClick();
        }
    }
}
