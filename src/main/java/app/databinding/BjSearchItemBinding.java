/*
 * Binds one row of the BJ search list to a LiveBJInfo item and a SearchBjAdapter view holder. It
 * covers the rank medal or rank text, avatar, nickname and id (or a block text), live badge,
 * stream thumbnail, a pending-state icon and three click handlers. Setters and property callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock, derives each value group only when its mask hits, and sets extra high bits
 * to record which branch a derived value took. It then pushes the results to the views, and bit
 * 0x1000 from invalidateAll is in every mask.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import adapters.SearchBjAdapter;
import adapters.TextBindingAdapter;
import kr.co.dalnoria.player.bindable.LiveBJInfo;
import kr.co.dalnoria.player.http.model.base.MediaInfo;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;
import util.ResourceUtils;

public final class BjSearchItemBinding extends BaseBinding {

    /**
     * Layout ids of views that have no binding expression, mapped to slots 11 to 14 so mapBindings
     * places them after the bound views in slots 0 to 10.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemBjSearchLl, 11);
        sViewsWithIds.put(R.id.frameLayout14, 12);
        sViewsWithIds.put(R.id.icoLiveIv, 13);
        sViewsWithIds.put(R.id.itemBjSearchLlClickable, 14);
    }

    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;
    public final ImageView rankIv;
    public final ImageView thumbIv;
    public final TextView rankTv;
    public final View clickableView;

    public LiveClickListener mLiveClickListener;
    public ProfileClickListener mProfileClickListener;
    public ChatClickListener mChatClickListener;

    public BjSearchItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the inflated tree into a 15-slot array, and the private constructor
        // then picks views out of it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private BjSearchItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots 3, 4, 6, 5, 9 and 8 become BaseBinding's imageView1, imageView2, textView1,
        // textView2, imageView3 and frameLayout. A wrong slot fails here with a ClassCastException
        // rather than at bind time.
        super(bindingComponent, root, (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[6],
                (TextView) bindings[5], (ImageView) bindings[9], (FrameLayout) bindings[8]);
        // Views that only carry ids; the casts check their types.
        FrameLayout frameLayout14 = (FrameLayout) bindings[12];
        ImageView icoLiveIv = (ImageView) bindings[13];
        LinearLayout itemBjSearchLl = (LinearLayout) bindings[11];
        LinearLayout itemBjSearchLlClickable = (LinearLayout) bindings[14];
        mDirtyFlags = -1L;
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rankIv = (ImageView) bindings[1];
        this.rankIv.setTag(null);
        this.thumbIv = (ImageView) bindings[10];
        this.thumbIv.setTag(null);
        this.rankTv = (TextView) bindings[2];
        this.rankTv.setTag(null);
        this.clickableView = (View) bindings[7];
        this.clickableView.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.imageView3.setTag(null);
        this.frameLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setBindableItem(LiveBJInfo BindableItem) {
        // Registers the item as observable local field 0, so its property changes arrive at
        // onFieldChange with localFieldId 0. Registering a new item drops the watch on the
        // previous one.
        updateRegistration(0, BindableItem);
        this.bindableItem = BindableItem;
        synchronized (this) {
            // Bit 0x1 means the whole item changed. Every item-driven mask includes it, so a new
            // item refreshes all item-derived views.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(SearchBjAdapter.SearchBjViewHolder ViewModel) {
        // The view holder is stored but not observed, so only calling this setter again marks bit
        // 0x2.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and cleared under the same lock the setters use, so a bit set
            // while bindings run survives for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        SearchBjAdapter.SearchBjViewHolder viewModel = mViewModel;
        LiveBJInfo bindableItem = this.bindableItem;

        LiveClickListener liveClickListener;
        ProfileClickListener profileClickListener;
        ChatClickListener chatClickListener;
        // Mask 0x1002 is a new view holder or a full invalidation. The three listeners are created
        // once and afterwards only get their presenter replaced. With a null view holder all three
        // stay null, and null is what the views receive below.
        if ((dirtyFlags & 0x1002L) != 0L && viewModel != null) {
            liveClickListener = mLiveClickListener;
            if (liveClickListener == null) {
                liveClickListener = new LiveClickListener();
                mLiveClickListener = liveClickListener;
            }
            liveClickListener.presenter = viewModel;
            profileClickListener = mProfileClickListener;
            if (profileClickListener == null) {
                profileClickListener = new ProfileClickListener();
                mProfileClickListener = profileClickListener;
            }
            profileClickListener.presenter = viewModel;
            chatClickListener = mChatClickListener;
            if (chatClickListener == null) {
                chatClickListener = new ChatClickListener();
                mChatClickListener = chatClickListener;
            }
            chatClickListener.presenter = viewModel;
        } else {
            liveClickListener = null;
            profileClickListener = null;
            chatClickListener = null;
        }

        Integer rankDrawable;
        String liveType;
        boolean hasLiveType;
        boolean bindableItemEnabled;
        boolean rankAboveThree;
        boolean rankBelowOne;
        int placeholderRes;
        boolean blockService;
        boolean rankTopThree;
        int rank;
        Drawable stateDrawable;
        String ivsThumbnail;
        // Mask 0x1ffd is every item bit plus invalidation, leaving out only the view-holder bit
        // 0x2. A change to the view holder alone therefore skips all item work and keeps the
        // defaults of the else branch.
        if ((dirtyFlags & 0x1ffdL) != 0L) {
            // Ranks 1, 2 and 3 each select their own drawable resource. Any other rank, or a null
            // item, gives null, which setImageResourceOrClear receives below.
            if ((dirtyFlags & 0x1009L) != 0L && bindableItem != null) {
                int itemRank = bindableItem.info.getRank();
                if (itemRank == 1) {
                    rankDrawable = 2131231554;
                } else if (itemRank == 2) {
                    rankDrawable = 2131231556;
                } else if (itemRank == 3) {
                    rankDrawable = 2131231558;
                } else {
                    rankDrawable = null;
                }
            } else {
                rankDrawable = null;
            }

            if ((dirtyFlags & 0x1031L) != 0L) {
                blockService = bindableItem != null && bindableItem.info.getBlockService();
                // These are derived branch bits. An unblocked item sets 0x802000000, and its
                // 0x2000000 is what later allows the thumb URL read. A blocked item sets
                // 0x1004000000 instead, so profileUrl ends up null and the avatar shows the block
                // placeholder.
                dirtyFlags |= blockService ? 68786585600L : 34393292800L;
                placeholderRes = blockService ? 2131232104 : 2131231546;
            } else {
                blockService = false;
                placeholderRes = 0;
            }

            if ((dirtyFlags & 0x1041L) != 0L) {
                MediaInfo media;
                if (bindableItem != null && (media = bindableItem.info.getMedia()) != null) {
                    liveType = media.getLiveType();
                } else {
                    liveType = null;
                }
                // A non-null live type sets 0x100000000, which gates the emptiness test further
                // down; null sets 0x80000000.
                hasLiveType = liveType != null;
                dirtyFlags |= hasLiveType ? 0x100000000L : 0x80000000L;
            } else {
                liveType = null;
                hasLiveType = false;
            }

            if ((dirtyFlags & 0x1401L) != 0L) {
                // The pending flag picks which of two drawables the state icon imageView3 shows,
                // resolved with that view's context.
                boolean pending = bindableItem != null && bindableItem.getPending();
                dirtyFlags |= pending ? 268435456L : 134217728L;
                Context context = this.imageView3.getContext();
                int drawableRes = pending ? 2131231398 : 2131231397;
                stateDrawable = ResourceUtils.getDrawable(context, drawableRes);
            } else {
                stateDrawable = null;
            }

            if ((dirtyFlags & 0x1801L) != 0L && bindableItem != null) {
                MediaInfo media = bindableItem.info.getMedia();
                if (media != null) {
                    ivsThumbnail = media.getIvsThumbnail();
                    // For a non-null item, a null thumbnail and a missing media object both give
                    // an empty string rather than null.
                    if (ivsThumbnail == null) {
                        ivsThumbnail = "";
                    }
                } else {
                    ivsThumbnail = "";
                }
            } else {
                ivsThumbnail = null;
            }

            if ((dirtyFlags & 0x1381L) != 0L) {
                // When the item is enabled, the nick and id texts show the block_bj string.
                // Otherwise bits 0x8000 and 0x20000 get set, and only those bits let the nick and
                // id be read from the item. Each bit is set only when its own text group is dirty.
                bindableItemEnabled = bindableItem != null && bindableItem.isEnabled();
                if ((dirtyFlags & 0x1181L) != 0L) {
                    dirtyFlags |= bindableItemEnabled ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x1281L) != 0L) {
                    dirtyFlags |= bindableItemEnabled ? 0x40000L : 0x20000L;
                }
            } else {
                bindableItemEnabled = false;
            }

            if ((dirtyFlags & 0x1005L) != 0L) {
                // A null item counts as rank 0. For example, rank 5 shows the text "5" and hides
                // the medal, and rank 2 shows the medal and hides the text. Rank 0 or below hides
                // the medal and shows "-".
                rank = bindableItem != null ? bindableItem.info.getRank() : 0;
                rankAboveThree = rank > 3;
                rankTopThree = rank <= 3;
                rankBelowOne = rank < 1;
                dirtyFlags |= rankAboveThree ? 16777216L : 8388608L;
                dirtyFlags |= rankTopThree ? 0x4000L : 0x2000L;
                dirtyFlags |= rankBelowOne ? 0x40000000L : 0x20000000L;
            } else {
                rankBelowOne = false;
                rank = 0;
                rankAboveThree = false;
                rankTopThree = false;
            }
        } else {
            // Nothing item-related is dirty, so each derived value gets a default that the guarded
            // view updates below never use.
            rankBelowOne = false;
            stateDrawable = null;
            rank = 0;
            rankTopThree = false;
            blockService = false;
            bindableItemEnabled = false;
            rankDrawable = null;
            ivsThumbnail = null;
            liveType = null;
            hasLiveType = false;
            rankAboveThree = false;
            placeholderRes = 0;
        }

        // Read only when the item is not enabled; otherwise the block text replaces it.
        String bindableItemUserNick = (dirtyFlags & 0x8000L) != 0L && bindableItem != null
                ? bindableItem.info.getUserNick() : null;
        String bindableItemInfoUserId = (dirtyFlags & 0x20000L) != 0L && bindableItem != null
                ? bindableItem.info.getUserId() : null;

        // The rank text shows for ranks without a medal.
        int rankTextVisibility;
        if ((dirtyFlags & 0x1005L) != 0L) {
            boolean showRankText = rankAboveThree || rankBelowOne;
            dirtyFlags |= showRankText ? 17179869184L : 8589934592L;
            rankTextVisibility = showRankText ? View.VISIBLE : View.GONE;
        } else {
            rankTextVisibility = 0;
        }

        // The medal needs rank at least 1 and, through bit 0x4000, at most 3. The block below
        // clears it again when rank is above 3.
        boolean showRankIcon = (dirtyFlags & 0x4000L) != 0L && rank >= 1;
        String bindableItemInfoThumbUrl = (dirtyFlags & 0x2000000L) != 0L && bindableItem != null
                ? bindableItem.info.getThumbUrl() : null;
        String rankText = (dirtyFlags & 0x20000000L) != 0L ? String.valueOf(rank) : null;
        boolean liveTypeNotEmpty;
        if ((dirtyFlags & 0x100000000L) != 0L) {
            // True only for a non-null, non-empty live type, so an empty string hides the badge
            // just like null.
            liveTypeNotEmpty = !(liveType != null ? liveType.isEmpty() : false);
        } else {
            liveTypeNotEmpty = false;
        }

        int rankIconVisibility;
        if ((dirtyFlags & 0x1005L) != 0L) {
            if (!rankTopThree) {
                showRankIcon = false;
            }
            if (rankBelowOne) {
                rankText = "-";
            }
            dirtyFlags |= showRankIcon ? 1048576L : 524288L;
            rankIconVisibility = showRankIcon ? View.VISIBLE : View.GONE;
        } else {
            rankIconVisibility = 0;
            rankText = null;
        }

        String nickText = (dirtyFlags & 0x1181L) != 0L
                ? (bindableItemEnabled ? this.textView2.getResources().getString(R.string.block_bj) : bindableItemUserNick)
                : null;
        String idText = (dirtyFlags & 0x1281L) != 0L
                ? (bindableItemEnabled ? this.textView1.getResources().getString(R.string.block_bj) : bindableItemInfoUserId)
                : null;
        // Blocked items get a null URL so only the placeholder shows; unblocked items use the
        // thumb URL read above.
        String profileUrl = (dirtyFlags & 0x1031L) != 0L ? (blockService ? null : bindableItemInfoThumbUrl) : null;

        int liveVisibility;
        if ((dirtyFlags & 0x1041L) != 0L) {
            if (!hasLiveType) {
                liveTypeNotEmpty = false;
            }
            dirtyFlags |= liveTypeNotEmpty ? 4194304L : 2097152L;
            liveVisibility = liveTypeNotEmpty ? View.VISIBLE : View.GONE;
        } else {
            liveVisibility = 0;
        }

        if ((dirtyFlags & 0x1031L) != 0L) {
            // The placeholder chosen from blockService goes in the fourth argument. The fifth is
            // the same resource used as the unblocked placeholder.
            BindingAdapters.loadImageWithTransforms(this.imageView1, profileUrl, 28, placeholderRes, 2131231546, 0, false);
        }
        if ((dirtyFlags & 0x1041L) != 0L) {
            this.imageView2.setVisibility(liveVisibility);
        }
        if ((dirtyFlags & 0x1002L) != 0L) {
            // Root row opens the BJ card, clickableView opens live, and frameLayout (the bookmark
            // state icon) toggles the bookmark.
            BindingAdapters.setThrottledClickListener(this.rootLayout, chatClickListener, null);
            BindingAdapters.setThrottledClickListener(this.clickableView, liveClickListener, null);
            // Only the bookmark toggle passes 500L as the last argument; the row and live handlers
            // pass null.
            BindingAdapters.setThrottledClickListener(this.frameLayout, profileClickListener, 500L);
        }
        if ((dirtyFlags & 0x1005L) != 0L) {
            // Medal visibility, rank text and rank text visibility are applied together because
            // all three come from the 0x1005 group.
            this.rankIv.setVisibility(rankIconVisibility);
            TextBindingAdapter.setText(this.rankTv, rankText);
            this.rankTv.setVisibility(rankTextVisibility);
        }
        if ((dirtyFlags & 0x1009L) != 0L) {
            BindingAdapters.setImageResourceOrClear(this.rankIv, rankDrawable);
        }
        if ((dirtyFlags & 0x1801L) != 0L) {
            BindingAdapters.loadImageWithProgress(this.thumbIv, ivsThumbnail, 0, 0, null, true);
        }
        if ((dirtyFlags & 0x1281L) != 0L) {
            TextBindingAdapter.setText(this.textView1, idText);
        }
        if ((dirtyFlags & 0x1181L) != 0L) {
            TextBindingAdapter.setText(this.textView2, nickText);
        }
        if ((dirtyFlags & 0x1401L) != 0L) {
            this.imageView3.setImageDrawable(stateDrawable);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces rather than ORs any pending bits. Nothing is lost because 0x1000 is in
            // every mask.
            mDirtyFlags = 0x1000L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {

        boolean variableSet = true;

        // Unknown variable ids return false, and a value of the wrong type throws
        // ClassCastException from the cast.
        if (BR.presenter == variableId) {
            setViewModel((SearchBjAdapter.SearchBjViewHolder) variable);
        }
        else if (BR.info == variableId) {
            setBindableItem((LiveBJInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        boolean wasChanged = false;

        // Only the item is registered, as local field 0; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBindableItem((LiveBJInfo) object, fieldId);
        }
        return wasChanged;
    }

    private boolean onChangeBindableItem(LiveBJInfo bindableItem, int fieldId) {
        // Field id 0 is BR._all, meaning every property changed, and maps to bit 0x1. The other
        // ids map to property bits: 411 sets 0xc, so it refreshes both the rank group 0x1005 and
        // the medal image 0x1009. Id 415 sets only 0x8, for the medal image. Returning true tells
        // the library a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;

            }
            return true;
        }
        else if (fieldId == 411) {
            synchronized (this) {
                mDirtyFlags |= 0xcL;

            }
            return true;
        }
        else if (fieldId == 415) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;

            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;

            }
            return true;
        }
        else if (fieldId == 495) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;

            }
            return true;
        }
        else if (fieldId == 277) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;

            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;

            }
            return true;
        }
        else if (fieldId == 528) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;

            }
            return true;
        }
        else if (fieldId == 519) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;

            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;

            }
            return true;
        }
        else if (fieldId == 252) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;

            }
            return true;
        }
        return false;
    }

    /**
     * Reads the item from the view holder's binding at click time, so it acts on whatever item is
     * bound now. A null item or null listener makes the click do nothing. The presenter is
     * non-null because executeBindings hands out a listener only after assigning a non-null view
     * holder.
     */
    public static final class LiveClickListener implements android.view.View.OnClickListener {
        public SearchBjAdapter.SearchBjViewHolder presenter;

        @Override
        public final void onClick(android.view.View arg0) {
            SearchBjAdapter.SearchBjViewHolder viewHolder = this.presenter;
            LiveBJInfo item = viewHolder.getBinding().bindableItem;
            if (item != null) {
                SearchBjAdapter.SearchBjItemListener listener = viewHolder.getListener();
                if (listener != null) {
                    listener.onPlayClick(item, item.info.getMedia());
                }
            }
        }
    }

    /**
     * Same lookup as LiveClickListener, but it reports the bookmark toggle.
     */
    public static final class ProfileClickListener implements android.view.View.OnClickListener {
        public SearchBjAdapter.SearchBjViewHolder presenter;

        @Override
        public final void onClick(android.view.View arg0) {
            SearchBjAdapter.SearchBjViewHolder viewHolder = this.presenter;
            LiveBJInfo item = viewHolder.getBinding().bindableItem;
            if (item != null) {
                SearchBjAdapter.SearchBjItemListener listener = viewHolder.getListener();
                if (listener != null) {
                    viewHolder.getBindingAdapterPosition();
                    listener.onItemLongClick(item);
                }
            }
        }
    }

    /**
     * Same lookup as LiveClickListener, but it reports the row click.
     */
    public static final class ChatClickListener implements android.view.View.OnClickListener {
        public SearchBjAdapter.SearchBjViewHolder presenter;

        @Override
        public final void onClick(android.view.View arg0) {
            SearchBjAdapter.SearchBjViewHolder viewHolder = this.presenter;
            LiveBJInfo item = viewHolder.getBinding().bindableItem;
            if (item != null) {
                SearchBjAdapter.SearchBjItemListener listener = viewHolder.getListener();
                if (listener != null) {
                    viewHolder.getBindingAdapterPosition();
                    listener.onItemClick(item);
                }
            }
        }
    }

}
