/*
 * Connects a picture-in-picture player layout to its bound variables. Each setter stores a value,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later reads and clears those
 * bits and updates only the views whose masks they hit. The observable inputs (the
 * UserInfoBindable, the SocketVm, its watch-status field and the view-type field) are registered
 * by slot, so onFieldChange can turn their property changes into further bits. Bit 0x20000 is in
 * every mask, so invalidateAll, called once by the constructor, forces a full first pass. The
 * three nested listeners forward clicks to whichever OverLayEventListener was last bound.
 */
package app.databinding;

import android.graphics.RectF;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.amazonaws.ivs.player.PlayerView;

import adapters.TextBindingAdapter;
import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.network.ViewType;
import kr.co.dalnoria.player.view.service.OverLayEventListener;
import kr.co.dalnoria.player.vm.SocketVm;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

/**
 * Extends StreamPlayerBinding. The variable fields (mViewModel, mSocketViewModel and the others)
 * that the setters here write and executeBindings reads are not declared in this class, so they
 * come from the parent.
 */
public final class PipPlayerBinding extends StreamPlayerBinding {

    /**
     * Maps the ids of views that carry no binding expression to slots 17 to 19 of the bindings
     * array. These slots come after 0 to 16, which the constructor casts by index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Each listener is created on the first pass that has a non-null presenter. After that it is
     * reused, and only its value field is replaced.
     */
    public RetryClickListener mRetryClickListener;
    public CloseClickListener mCloseClickListener;
    public ActionClickListener mActionClickListener;
    /**
     * Views held in addition to those in StreamPlayerBinding. Each one is assigned once in the
     * constructor from its slot.
     */
    public final LinearLayout statusLayout;
    public final TextView statusText2;
    public final TextView retryText;
    public final ImageView closeIcon;
    public final ImageView blindIcon;
    public final LinearLayout mobileDataLayout;
    public final TextView mobileDataText;
    public final TextView castText;
    public final LinearLayout castLayout;
    public final TextView blindSubText;

    static {
        sViewsWithIds.put(R.id.player_view_fl, 17);
        sViewsWithIds.put(R.id.imageView28, 18);
        sViewsWithIds.put(R.id.imageView29, 19);
    }

    public PipPlayerBinding(
            DataBindingComponent bindingComponent, View root
    ) {
        // Allocates 20 slots. mapBindings walks the layout under root and puts each tagged view at
        // its index and each id listed in sViewsWithIds at its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private PipPlayerBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The slot order must match the parameter order of the StreamPlayerBinding constructor.
        // Slot 17 is filled by the sViewsWithIds lookup for player_view_fl rather than by a tag.
        super(
                bindingComponent,
                root,
                (ConstraintLayout) bindings[5],
                (android.widget.FrameLayout) bindings[7],
                (PlayerView) bindings[1],
                (android.widget.ImageView) bindings[13],
                (androidx.media3.ui.PlayerView) bindings[2],
                (android.widget.FrameLayout) bindings[17],
                (ConstraintLayout) bindings[0],
                (android.widget.TextView) bindings[16]
        );

        // Once mapBindings has read the tag markers into slots they are no longer needed, so each
        // bound view's tag is cleared. setRootTag then marks root so the binding can be found from
        // it.
        rootLayout.setTag(null);
        overlayLayout.setTag(null);
        this.playerView.setTag(null);
        this.thumbnail.setTag(null);
        this.statusLayout = (android.widget.LinearLayout) bindings[10];
        statusLayout.setTag(null);
        this.statusText2 = (android.widget.TextView) bindings[11];
        statusText2.setTag(null);
        this.retryText = (android.widget.TextView) bindings[12];
        retryText.setTag(null);
        this.closeIcon = (android.widget.ImageView) bindings[14];
        closeIcon.setTag(null);
        this.blindIcon = (android.widget.ImageView) bindings[15];
        blindIcon.setTag(null);
        this.mobileDataLayout = (android.widget.LinearLayout) bindings[3];
        mobileDataLayout.setTag(null);
        this.mobileDataText = (android.widget.TextView) bindings[4];
        mobileDataText.setTag(null);
        this.castText = (android.widget.TextView) bindings[6];
        castText.setTag(null);
        castLayout = (android.widget.LinearLayout) bindings[8];
        castLayout.setTag(null);
        this.blindSubText = (android.widget.TextView) bindings[9];
        blindSubText.setTag(null);

        mediaPlayerView.setTag(null);
        controlsLayout.setTag(null);
        statusText.setTag(null);
        setRootTag(root);

        // Sets only bit 0x20000 and schedules a rebind. That bit is in every mask, so the first
        // executeBindings updates every view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Copies and zeroes mDirtyFlags under the same lock the setters use, so a bit set during
        // the swap is not lost but stays for the next pass. The variables are then copied into
        // locals so this pass uses one value of each.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UserInfoBindable userInfo = this.mViewModel;
        SocketVm socketViewModel = this.mSocketViewModel;
        OverLayEventListener socketService = this.mSocketService;
        boolean muted = this.mMuted;
        boolean connected = this.mConnected;
        ObservableField<ViewType> viewType = this.mViewType;
        String streamUrl = this.mStreamUrl;
        String statusMessage = this.mStatusMessage;

        String userInfoName;
        int statusTextVisibility;
        // 0x20601 covers a replaced userInfo (0x1), its property bits 0x200 and 0x400, and a full
        // invalidate. A null userInfo counts as not missing, so statusText stays VISIBLE and
        // receives null text.
        if ((dirtyFlags & 0x20601L) != 0L) {
            long blackFlags = dirtyFlags & 0x20401L;
            if (blackFlags != 0L) {
                boolean isBlack;
                if (userInfo != null) {
                    isBlack = userInfo.isUserMissing();
                } else {
                    isBlack = false;
                }
                if (blackFlags != 0L) {
                    dirtyFlags |= isBlack ? 2199023255552L : 1099511627776L;
                }
                // 8 and 0 are View.GONE and View.VISIBLE. statusText is hidden when
                // isUserMissing() returns true.
                statusTextVisibility = isBlack ? 8 : 0;
            } else {
                statusTextVisibility = 0;
            }
            // statusText shows the user id. It is refreshed when bit 0x200 is set or the whole
            // userInfo changes, but not for 0x400 alone.
            if ((dirtyFlags & 0x20201L) != 0L && userInfo != null) {
                userInfoName = userInfo.getUserId();
            } else {
                userInfoName = null;
            }
        } else {
            userInfoName = null;
            statusTextVisibility = 0;
        }

        boolean isBlind;
        String blindSubTextValue;
        String castMessage;
        boolean isWatchError;
        int playerViewVisibility;
        int mediaPlayerViewVisibility;
        SocketVm.WatchStatus watchStatus;
        int thumbnailVisibility;
        RectF videoRect;
        // 0x3f806 is the union of every SocketVm-derived mask below plus the watch-status bit 0x4.
        // A null socketViewModel gives false or null for each value.
        if ((dirtyFlags & 0x3f806L) != 0L) {
            long ivsPlayerFlags = dirtyFlags & 0x20802L;
            if (ivsPlayerFlags != 0L) {
                boolean useIvsPlayer;
                if (socketViewModel != null) {
                    useIvsPlayer = socketViewModel.getUseIvsPlayer();
                } else {
                    useIvsPlayer = false;
                }
                if (ivsPlayerFlags != 0L) {
                    dirtyFlags |= useIvsPlayer ? 8804682956800L : 4402341478400L;
                }
                // Exactly one player is visible: the IVS PlayerView when getUseIvsPlayer() is
                // true, and the media3 PlayerView otherwise. With a null socketViewModel the
                // media3 view is the one shown.
                playerViewVisibility = useIvsPlayer ? 0 : 8;
                mediaPlayerViewVisibility = useIvsPlayer ? 8 : 0;
            } else {
                mediaPlayerViewVisibility = 0;
                playerViewVisibility = 0;
            }
            long watchStatusFlags = dirtyFlags & 0x20006L;
            if (watchStatusFlags != 0L) {
                ObservableField<SocketVm.WatchStatus> watchStatusField;
                if (socketViewModel != null) {
                    watchStatusField = socketViewModel.getWatchStatus();
                } else {
                    watchStatusField = null;
                }
                // Re-registers slot 2 on the current watch-status field on every evaluation. A new
                // SocketVm or a replaced field is therefore observed and the previous registration
                // dropped. Its later changes arrive as bit 0x4.
                updateRegistration(2, watchStatusField);
                if (watchStatusField != null) {
                    watchStatus = watchStatusField.get();
                } else {
                    watchStatus = null;
                }
                isWatchError = watchStatus == SocketVm.WatchStatus.ERROR;
                if (watchStatusFlags != 0L) {
                    if (isWatchError) {
                        // These marker bits are read further down. 0x1000000000 means the status
                        // is not ERROR, and it enables the CASTPAUSE check for the status layout.
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
            } else {
                watchStatus = null;
                isWatchError = false;
            }
            // castMessage is read as a field. This view is refreshed only on SocketVm property
            // 499, a whole-object change, a new SocketVm or a full invalidate.
            if ((dirtyFlags & 0x22002L) != 0L && socketViewModel != null) {
                castMessage = socketViewModel.castMessage;
            } else {
                castMessage = null;
            }
            if ((dirtyFlags & 0x21002L) != 0L && socketViewModel != null) {
                videoRect = socketViewModel.getVideoRect();
            } else {
                videoRect = null;
            }
            // isBlindOn drives the blind subtitle, and together with isHeartEnabled it drives the
            // cast layout. Bits 0x2000000 and 0x1000000 record the branch, so the later showBlind
            // step asks isHeartEnabled only when not blind.
            if ((dirtyFlags & 0x2c002L) != 0L) {
                if (socketViewModel != null) {
                    isBlind = socketViewModel.isBlindOn();
                } else {
                    isBlind = false;
                }
                if ((dirtyFlags & 0x24002L) != 0L) {
                    dirtyFlags |= isBlind ? 2097152L : 1048576L;
                }
                if ((dirtyFlags & 0x2c002L) != 0L) {
                    if (isBlind) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x24002L) != 0L) {
                    // Picks blind_sub_text when blind and blind_sub_text2 otherwise. The text is
                    // read only when 0x24002 is set, so a change to property bit 0x8000 alone
                    // updates the cast layout but leaves this text as it was.
                    blindSubTextValue = this.blindSubText.getResources().getString(isBlind ? R.string.blind_sub_text : R.string.blind_sub_text2);
                } else {
                    blindSubTextValue = null;
                }
            } else {
                isBlind = false;
                blindSubTextValue = null;
            }
            long thumbnailFlags = dirtyFlags & 0x30002L;
            if (thumbnailFlags != 0L) {
                boolean hideThumbnail;
                if (socketViewModel != null) {
                    // The thumbnail is GONE while isFullScreen() is true and VISIBLE otherwise.
                    hideThumbnail = socketViewModel.isFullScreen();
                } else {
                    hideThumbnail = false;
                }
                if (thumbnailFlags != 0L) {
                    dirtyFlags |= hideThumbnail ? 134217728L : 67108864L;
                }
                thumbnailVisibility = hideThumbnail ? 8 : 0;
            } else {
                thumbnailVisibility = 0;
            }
        } else {
            playerViewVisibility = 0;
            isBlind = false;
            thumbnailVisibility = 0;
            mediaPlayerViewVisibility = 0;
            watchStatus = null;
            videoRect = null;
            isWatchError = false;
            castMessage = null;
            blindSubTextValue = null;
        }

        RetryClickListener retryClickListener;
        ActionClickListener actionClickListener;
        CloseClickListener closeClickListener;
        // The listeners are rebuilt only when the presenter (0x10) changes or on a full
        // invalidate. With a null presenter all three locals become null, so the views below
        // receive null click handlers.
        if ((dirtyFlags & 0x20010L) != 0L && socketService != null) {
            retryClickListener = mRetryClickListener;
            if (retryClickListener == null) {
                retryClickListener = new RetryClickListener();
                mRetryClickListener = retryClickListener;
            }
            retryClickListener.value = socketService;
            closeClickListener = mCloseClickListener;
            if (closeClickListener == null) {
                closeClickListener = new CloseClickListener();
                mCloseClickListener = closeClickListener;
            }
            closeClickListener.value = socketService;
            actionClickListener = mActionClickListener;
            if (actionClickListener == null) {
                actionClickListener = new ActionClickListener();
                mActionClickListener = actionClickListener;
            }
            actionClickListener.value = socketService;
        } else {
            actionClickListener = null;
            retryClickListener = null;
            closeClickListener = null;
        }

        long mutedFlags = dirtyFlags & 0x20020L;
        int rootLayoutVisibility;
        if (mutedFlags != 0L) {
            if (mutedFlags != 0L) {
                dirtyFlags |= muted ? 524288L : 262144L;
            }
            // rootLayout and closeIcon share one visibility: VISIBLE when muted is true and GONE
            // when it is false. Example: setMuted(false) sets 0x20, and the next pass hides both.
            rootLayoutVisibility = !muted ? 8 : 0;
        } else {
            rootLayoutVisibility = 0;
        }

        long connectedFlags = dirtyFlags & 0x20040L;
        int blindIconVisibility;
        if (connectedFlags != 0L) {
            if (connectedFlags != 0L) {
                dirtyFlags |= connected ? 140737488355328L : 70368744177664L;
            }
            // blindIcon is GONE unless connected is true.
            blindIconVisibility = !connected ? 8 : 0;
        } else {
            blindIconVisibility = 0;
        }

        long viewTypeFlags = dirtyFlags & 0x20008L;
        String mobileDataMessage;
        boolean viewTypeBoolMobileDataBlock;
        ViewType viewTypeValue;
        if (viewTypeFlags != 0L) {
            if (viewType != null) {
                viewTypeValue = viewType.get();
            } else {
                viewTypeValue = null;
            }
            // The text is pip_use_mobile_data for MOBILEDATABLOCK and pip_retry_disabled_network
            // for any other value, null included.
            viewTypeBoolMobileDataBlock = viewTypeValue == ViewType.MOBILEDATABLOCK;
            if (viewTypeFlags != 0L) {
                dirtyFlags |= viewTypeBoolMobileDataBlock ? 550292684800L : 275146342400L;
            }
            mobileDataMessage = this.mobileDataText.getResources()
                    .getString(viewTypeBoolMobileDataBlock ? R.string.pip_use_mobile_data : R.string.pip_retry_disabled_network);
        } else {
            viewTypeValue = null;
            viewTypeBoolMobileDataBlock = false;
            mobileDataMessage = null;
        }

        long imageUrlFlags = dirtyFlags & 0x20180L;
        boolean streamUrlIsNull;
        if (imageUrlFlags != 0L) {
            // A null streamUrl selects the branch that makes the thumbnail load statusMessage
            // instead.
            streamUrlIsNull = streamUrl == null;
            if (imageUrlFlags != 0L) {
                dirtyFlags |= streamUrlIsNull ? 35184372088832L : 17592186044416L;
            }
        } else {
            streamUrlIsNull = false;
        }

        // Bit 0x10000000 is set in the view-type step only when the type is not MOBILEDATABLOCK,
        // so this tests for UNCONNECTED. With the override below, the mobile-data layout shows for
        // MOBILEDATABLOCK or UNCONNECTED and is GONE for any other type, null included.
        boolean showMobileDataLayout = (dirtyFlags & 0x10000000L) != 0L && viewTypeValue == ViewType.UNCONNECTED;
        // Bit 0x1000000000 marks a status other than ERROR, so this is true only for CASTPAUSE.
        // The status step adds ERROR, so either status shows the status layout.
        boolean showNotPlayable = (dirtyFlags & 0x1000000000L) != 0L && watchStatus == SocketVm.WatchStatus.CASTPAUSE;

        boolean showBlind;
        // Bit 0x1000000 is set only on the not-blind branch. castLayout is then VISIBLE when
        // blind, or when not blind and isHeartEnabled() is true. Example: isBlindOn false and
        // isHeartEnabled true gives VISIBLE, while both false gives GONE.
        if ((dirtyFlags & 0x1000000L) != 0L && socketViewModel != null) {
            showBlind = socketViewModel.isHeartEnabled();
        } else {
            showBlind = false;
        }

        long blindFlags = dirtyFlags & 0x2c002L;
        int castLayoutVisibility;
        if (blindFlags != 0L) {
            if (isBlind) {
                showBlind = true;
            }
            if (blindFlags != 0L) {
                dirtyFlags |= showBlind ? 8388608L : 4194304L;
            }
            castLayoutVisibility = !showBlind ? 8 : 0;
        } else {
            castLayoutVisibility = 0;
        }

        long mobileDataFlags = dirtyFlags & 0x20008L;
        int mobileDataLayoutVisibility;
        if (mobileDataFlags != 0L) {
            if (viewTypeBoolMobileDataBlock) {
                showMobileDataLayout = true;
            }
            if (mobileDataFlags != 0L) {
                dirtyFlags |= showMobileDataLayout ? 34359738368L : 17179869184L;
            }
            mobileDataLayoutVisibility = !showMobileDataLayout ? 8 : 0;
        } else {
            mobileDataLayoutVisibility = 0;
        }

        long statusFlags = dirtyFlags & 0x20006L;
        String statusMessageText;
        int statusLayoutVisibility;
        if (statusFlags != 0L) {
            if (isWatchError) {
                showNotPlayable = true;
            }
            if (statusFlags != 0L) {
                dirtyFlags |= showNotPlayable ? 562952100904960L : 281476050452480L;
            }
            // When the status is neither ERROR nor CASTPAUSE, the layout and retry text are GONE,
            // and statusText2 still receives room_end_text.
            statusMessageText = this.statusText2.getResources().getString(showNotPlayable ? R.string.video_not_playable : R.string.room_end_text);
            statusLayoutVisibility = showNotPlayable ? 0 : 8;
        } else {
            statusMessageText = null;
            statusLayoutVisibility = 0;
        }

        // Thumbnail image falls back to the status message when no stream url is set
        long thumbnailImageFlags = dirtyFlags & 0x20180L;
        String streamUrlCachedLayout = thumbnailImageFlags != 0L ? (streamUrlIsNull ? statusMessage : streamUrl) : null;

        // Each write below is guarded by the mask that computed its value. Without the guards, a
        // pass would reset views to the 0 or null defaults held by locals whose masks were not
        // set.
        if ((dirtyFlags & 0x20020L) != 0L) {
            rootLayout.setVisibility(rootLayoutVisibility);
            this.closeIcon.setVisibility(rootLayoutVisibility);
        }
        if ((dirtyFlags & 0x20010L) != 0L) {
            overlayLayout.setOnClickListener(closeClickListener);
            // playerView and mediaPlayerView both get the action listener with a null third
            // argument. closeIcon gets the retry listener, and overlayLayout takes a plain click
            // listener.
            BindingAdapters.setThrottledClickListener(
                    this.playerView,
                    actionClickListener,
                    null
                    );
            BindingAdapters.setThrottledClickListener(
                    this.closeIcon,
                    retryClickListener,
                    null
                    );
            BindingAdapters.setThrottledClickListener(
                    this.mediaPlayerView,
                    actionClickListener,
                    null
                    );
        }
        if ((dirtyFlags & 0x20802L) != 0L) {
            this.playerView.setVisibility(playerViewVisibility);
            this.mediaPlayerView.setVisibility(mediaPlayerViewVisibility);
        }
        if ((dirtyFlags & 0x30002L) != 0L) {
            thumbnail.setVisibility(thumbnailVisibility);
        }
        if (thumbnailImageFlags != 0L) {
            // Loads streamUrl, or statusMessage when streamUrl is null, into thumbnail, with
            // R.drawable.black as the drawable argument. The remaining arguments are fixed.
            BindingAdapters.loadImageWithProgress(
                    this.thumbnail,
                    streamUrlCachedLayout,
                    R.drawable.black,
                    0,
                    null,
                    false
                    );
        }
        if ((dirtyFlags & 0x21002L) != 0L) {
            // The same videoRect goes to thumbnail, statusLayout and mobileDataLayout so the
            // overlays share one bounds. When socketViewModel is null, a null rect is passed.
            BindingAdapters.applyRectBounds(
                    videoRect,
                    thumbnail
                    );
            BindingAdapters.applyRectBounds
                    (videoRect, statusLayout);
            BindingAdapters.applyRectBounds
                    (videoRect, mobileDataLayout);
        }
        if ((dirtyFlags & 0x20000L) != 0L) {
            // Runs only on a full invalidate, because no setter or field change sets 0x20000. It
            // passes thumbnail a null listener with the 400L argument.
            BindingAdapters.setThrottledClickListener(this.thumbnail, null, 400L);
        }
        if ((dirtyFlags & 0x20006L) != 0L) {
            this.statusLayout.setVisibility(statusLayoutVisibility);
            TextBindingAdapter.setText(this.statusText2, statusMessageText);
            this.retryText.setVisibility(statusLayoutVisibility);
        }
        if ((dirtyFlags & 0x20040L) != 0L) {
            this.blindIcon.setVisibility(blindIconVisibility);
        }
        if ((dirtyFlags & 0x20008L) != 0L) {
            this.mobileDataLayout.setVisibility(mobileDataLayoutVisibility);
            TextBindingAdapter.setText(this.mobileDataText, mobileDataMessage);
        }
        if ((dirtyFlags & 0x22002L) != 0L) {
            TextBindingAdapter.setText(this.castText, castMessage);
        }
        if ((dirtyFlags & 0x2c002L) != 0L) {
            this.castLayout.setVisibility(castLayoutVisibility);
        }
        if ((dirtyFlags & 0x24002L) != 0L) {
            TextBindingAdapter.setText(this.blindSubText, blindSubTextValue);
        }
        // statusText shows the user id here. Its visibility below depends on the separate bit
        // 0x400.
        if ((dirtyFlags & 0x20201L) != 0L) {
            TextBindingAdapter.setText(this.statusText, userInfoName);
        }
        if ((dirtyFlags & 0x20401L) != 0L) {
            statusText.setVisibility(statusTextVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any input bit is waiting for a pass. executeBindings clears the field to
            // 0, and the branch marker bits stay in its local copy only.
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots are those given to updateRegistration: 0 is userInfo, 1 the SocketVm, 2 the
        // watch-status field and 3 the view-type field. A fieldId of 0 means the whole object
        // changed. Returning true asks the framework for a rebind.
        switch (localFieldId) {
            case 0 :
                return evaluateBindableObservable(fieldId);
            case 1 :
                return evaluateViewModelObservable(fieldId);
            case 2 :
                return evaluateViewModelPrivateVarWatchStatusObservable(fieldId);
            case 3 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Maps userInfo property ids to bits. Id 0 sets 0x1, which reaches both the statusText text
     * and its visibility. Id 163 sets 0x200 (text only) and 150 sets 0x400 (visibility only).
     * Other ids return false.
     */
    public final boolean evaluateBindableObservable(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 163: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 150: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Maps SocketVm property ids to the bits executeBindings tests. 162 sets the player choice,
     * 539 videoRect, 499 castMessage and 35 the blind state with its subtitle. 53 sets only the
     * cast layout and 133 the thumbnail visibility. Id 0 dirties every SocketVm-derived view.
     */
    public final boolean evaluateViewModelObservable(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 162: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 539: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 499: {
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 35: {
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 53: {
                synchronized (this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            case 133: {
                synchronized (this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Any change of the watch-status field reports fieldId 0 and sets 0x4, which refreshes the
     * status layout, its text and the retry text.
     */
    public final boolean evaluateViewModelPrivateVarWatchStatusObservable(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Dispatches a BR id to its setter. The Boolean values are unboxed, so isSurfaceView and
        // isAdult must be non-null. Ids this layout doesn't use return false and change nothing.
        boolean variableSet = true;
        if (BR.userInfo == variableId) {
            setViewModel((UserInfoBindable) variable);
        }
        else if (BR.vm == variableId) {
            setSocketViewModel((SocketVm) variable);
        }
        else if (BR.presenter == variableId) {
            setSocketService((OverLayEventListener) variable);
        }
        else if (BR.isSurfaceView == variableId) {
            setMuted((Boolean) variable);
        }
        else if (BR.isAdult == variableId) {
            setConnected((Boolean) variable);
        }
        else if (BR.viewType == variableId) {
            setViewType((ObservableField<ViewType>) variable);
        }
        else if (BR.thumbUrl == variableId) {
            setStreamUrl((String) variable);
        }
        else if (BR.userImg == variableId) {
            setStatusMessage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(UserInfoBindable viewModel) {
        // Moves the slot-0 observer to the new object before storing it, so its later property
        // changes arrive through onFieldChange. Bit 0x1 is set even when the same object is passed
        // again.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }
    @Override
    public final void setSocketViewModel(SocketVm socketViewModel) {
        updateRegistration(1, socketViewModel);
        this.mSocketViewModel = socketViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public final void setSocketService(OverLayEventListener socketService) {
        // The presenter is not observed. Only replacing it, through bit 0x10, rebuilds the
        // listeners.
        this.mSocketService = socketService;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public final void setMuted(boolean muted) {
        // Plain booleans are not observed, so each call just marks its bit and requests a rebind.
        this.mMuted = muted;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isSurfaceView);
        super.requestRebind();
    }

    @Override
    public final void setConnected(boolean connected) {
        this.mConnected = connected;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isAdult);
        super.requestRebind();
    }

    @Override
    public final void setViewType(ObservableField<ViewType> viewType) {
        // Because the field itself is observed, a set() on it reaches onFieldChange slot 3 and bit
        // 0x8 without this setter being called again.
        updateRegistration(3, viewType);
        this.mViewType = viewType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewType);
        super.requestRebind();
    }

    @Override
    public final void setStreamUrl(String streamUrl) {
        // streamUrl and statusMessage share mask 0x20180, so changing either one reloads the
        // thumbnail image.
        this.mStreamUrl = streamUrl;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.thumbUrl);
        super.requestRebind();
    }

    @Override
    public final void setStatusMessage(String statusMessage) {
        this.mStatusMessage = statusMessage;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.userImg);
        super.requestRebind();
    }
    // Listener Stub Implementations
    public static final class RetryClickListener implements View.OnClickListener{
        /**
         * Refreshed on every pass with a non-null presenter. Attached to closeIcon, and onClick
         * calls onServiceShown.
         */
        public OverLayEventListener value;

        @Override
        public final void onClick(View arg0) {
            this.value.onServiceShown();
        }
    }
    public static final class CloseClickListener implements View.OnClickListener{
        /**
         * Attached to overlayLayout, and it passes the clicked view to onCloseBtnClick.
         */
        public OverLayEventListener value;

        @Override
        public final void onClick(View arg0) {
            this.value.onCloseBtnClick(arg0);
        }
    }
    public static final class ActionClickListener implements View.OnClickListener{
        /**
         * Attached to both player views, and it calls onServiceHidden.
         */
        public OverLayEventListener value;

        @Override
        public final void onClick(View arg0) {
            this.value.onServiceHidden();
        }
    }
    // dirty flag

    public long mDirtyFlags = 0xffffffffffffffffL;
}
