/*
 * Binds one BJNoticeBindable notice to a list row: title text, date, vote icon, thumbnail,
 * avatarView and an action layout. The three setters and onFieldChange OR input bits into
 * dirtyFlags. executeBindings takes and clears them under the lock and derives the date text, vote
 * icon, line limit and several visibilities. It also ORs branch bits into its local copy so that
 * later checks can test which way an earlier value went. Clicks go through five cached listener
 * classes, each calling one BjNoticeActions method. The 0x1000 bit set by invalidateAll appears in
 * every input mask.
 */
package app.databinding

import android.os.Build
import android.text.Html
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import adapters.TextBindingAdapter
import kr.co.dalnoria.player.bindable.BJNoticeBindable
import kr.co.dalnoria.player.http.model.base.VOTESTATTYPE
import kr.co.dalnoria.player.utility.BindingAdapters
import kr.co.dalnoria.player.view.adapter.BjNoticeAdapter.BjNoticeActions
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.base.BaseDuration

/**
 * Slots 1, 3 and 5 to 8 feed the inherited views. Slots 0, 2 and 4 are the root, rootLayout and
 * iconView, which init handles. Slots 9 to 11 are filled through sViewsWithIds.
 */
class PostItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ListItemBinding2(
    bindingComponent,
    root,
    bindings[3] as LinearLayout,
    bindings[5] as TextView,
    bindings[6] as ImageView,
    bindings[7] as TextView,
    bindings[1] as TextView,
    bindings[8] as ImageView
) {

    /**
     * Twelve slots: the tagged views plus the three ids listed in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds)
    )

    var avatarClickListener: AvatarClickListenerImpl? = null
    var actionClickListener: ActionClickListenerImpl? = null
    var thumbnailClickListener: ThumbnailClickListenerImpl? = null
    var voteClickListener: VoteClickListenerImpl? = null
    var itemClickListener: ItemClickListenerImpl? = null
    /**
     * Input bits are 0x1 for the item, 0x2 for the handler, 0x4 for selected, 0x8 to 0x400 for
     * item field changes and 0x1000 for a full invalidate. Bits from 0x2000 up are only ORed into
     * the local copy inside executeBindings.
     */
    var dirtyFlags: Long = -1L
    val rootLayout: LinearLayout
    val iconView: ImageView

    init {
        this.containerLayout.setTag(null)
        this.titleText.setTag(null)
        this.thumbnailView.setTag(null)
        this.actionLayout.setTag(null)
        this.dateTv.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.rootLayout = bindings[2] as LinearLayout
        this.rootLayout.setTag(null)
        this.iconView = bindings[4] as ImageView
        this.iconView.setTag(null)
        this.avatarView.setTag(null)
        this.setRootTag(root)
        invalidateAll()
    }

    override fun setSelected(selected: Boolean) {
        this.mSelected = selected
        synchronized(this) {
            // 0x4 reaches only the 0x10a5 mask, which decides actionLayout visibility.
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.ellipsized)
        super.requestRebind()
    }

    override fun setItemData(itemData: BJNoticeBindable?) {
        // Local id 0 is the only registration that onFieldChange accepts, so item property changes
        // arrive there.
        updateRegistration(0, itemData)
        this.mItemData = itemData
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.info)
        super.requestRebind()
    }

    override fun setItemHandler(itemHandler: BjNoticeActions?) {
        this.mItemHandler = itemHandler
        synchronized(this) {
            // 0x2 is in the masks that refresh click listeners (0x1013, 0x1002 and 0x1403).
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.presenter)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val itemHandler = mItemHandler
        val selected = mSelected
        val itemData = mItemData
        var avatarClick: AvatarClickListenerImpl? = null
        var actionClick: ActionClickListenerImpl? = null
        var itemClick: ItemClickListenerImpl? = null
        var voteClick: VoteClickListenerImpl? = null
        if ((flags and 0x1013L) != 0L) {
            // The avatar, action and item listeners are refreshed only for a handler change or a
            // full invalidate. Each is cached in its field, and only its handler is replaced.
            if ((flags and 0x1002L) != 0L && itemHandler != null) {
                avatarClick = avatarClickListener
                if (avatarClick == null) {
                    avatarClick = AvatarClickListenerImpl()
                    avatarClickListener = avatarClick
                }
                avatarClick.handler = itemHandler
                actionClick = actionClickListener
                if (actionClick == null) {
                    actionClick = ActionClickListenerImpl()
                    actionClickListener = actionClick
                }
                actionClick.handler = itemHandler
                itemClick = itemClickListener
                if (itemClick == null) {
                    itemClick = ItemClickListenerImpl()
                    itemClickListener = itemClick
                }
                itemClick.handler = itemHandler
            }
            // voteClick is filled whenever a handler exists, because containerLayout and, for
            // posts with a vote, the thumbnail both use it.
            if (itemHandler != null) {
                voteClick = voteClickListener
                if (voteClick == null) {
                    voteClick = VoteClickListenerImpl()
                    voteClickListener = voteClick
                }
                voteClick.handler = itemHandler
            }
        }
        if ((flags and 0x10a5L) != 0L) {
            // Selected records 0x400000, unselected 0x200000. Only the 0x400000 branch lets the
            // expanded state feed the action layout later.
            flags = flags or if (selected) 0x400000L else 0x200000L
        }
        var noVote = false
        var expanded = false
        var dateText: String? = null
        var maxLines = 0
        var voteIconVisibility = 0
        var imageExpanded = false
        var largeImageMargin = 0.0f
        var hasImage = false
        var contentsText: String? = null
        var hasVoteIcon = false
        var avatarVisibility = 0
        var voteIcon: Int? = null
        var noImage = false
        var imgMainSrc: String? = null
        if ((flags and 0x1ffbL) != 0L) {
            if ((flags and 0x1201L) != 0L && itemData != null) {
                imgMainSrc = itemData.noticeInfo.imgMainSrc
            }
            if ((flags and 0x1013L) != 0L) {
                if (itemData != null) {
                    val voteStat: VOTESTATTYPE? = itemData.noticeInfo.voteStat
                    val voteCase = if (voteStat == null) {
                        -1
                    } else {
                        // Case 1 (SUCCESS) and case 2 (END) each get an icon; a null status gets
                        // none.
                        when (voteStat) { VOTESTATTYPE.SUCCESS -> 1; VOTESTATTYPE.END -> 2 }
                    }
                    // The icon ids go straight to setImageResourceOrClear. A null id means no vote
                    // icon.
                    voteIcon = when (voteCase) {
                        1 -> 2131230891
                        2 -> 2131230892
                        else -> null
                    }
                }
                hasVoteIcon = voteIcon != null
                // Example: voteStat END yields an icon and visibility 0 for iconView. A null
                // status yields voteIcon null, bit 0x1000000 and visibility 8 (GONE).
                if ((flags and 0x1011L) != 0L) {
                    val voteIconMissing = voteIcon == null
                    flags = flags or if (voteIconMissing) 0x1000000L else 0x800000L
                    voteIconVisibility = if (voteIconMissing) 8 else 0
                }
            }
            if ((flags and 0x1041L) != 0L && itemData != null) {
                // fromHtml strips the markup so that only plain text reaches titleText. API 24 and
                // up take the mode flag, and older levels use the single-argument overload.
                contentsText = if (Build.VERSION.SDK_INT >= 24) {
                    Html.fromHtml(itemData.noticeInfo.contents, Html.FROM_HTML_MODE_LEGACY).toString()
                } else {
                    Html.fromHtml(itemData.noticeInfo.contents).toString()
                }
            }
            // expanded is itemData.checked. It lifts the title's line limit from 3 to
            // Int.MAX_VALUE, so an unchecked notice shows at most three lines.
            if ((flags and 0x1021L) != 0L) {
                if (itemData != null) {
                    expanded = itemData.checked
                }
                if ((flags and 0x400000L) != 0L) {
                    flags = flags or if (expanded) 0x4000L else 0x2000L
                }
                if ((flags and 0x1021L) != 0L) {
                    flags = flags or if (expanded) 0x10000000L else 0x8000000L
                }
                maxLines = if (expanded) Int.MAX_VALUE else 3
            }
            // imageExpanded is itemData.expanded. When it is false, avatarView gets 8 (GONE), so
            // that view shows only for an expanded image.
            if ((flags and 0x1181L) != 0L) {
                if (itemData != null) {
                    imageExpanded = itemData.expanded
                }
                flags = flags or if (imageExpanded) 0x10000L else 0x8000L
                if ((flags and 0x1081L) != 0L) {
                    flags = flags or if (imageExpanded) 0x40000L else 0x20000L
                }
                avatarVisibility = if ((flags and 0x1081L) != 0L && !imageExpanded) 8 else 0
            }
            if ((flags and 0x1403L) != 0L) {
                // noVote is true for a null status or a null item. Later it picks which listener
                // the thumbnail receives.
                noVote = (if (itemData != null) itemData.noticeInfo.voteStat else null) == null
                flags = flags or if (noVote) 0x100000000L else 0x80000000L
            }
            if ((flags and 0x1801L) != 0L && itemData != null) {
                itemData.noticeInfo.insertDateTime
            }
            // Relative "time ago" text; a day or older shows the formatted date
            if ((flags and 0x1009L) != 0L && itemData != null) {
                // The span from the insert time to now is cut down by integer division. Example:
                // 5,400,000 ms gives days 0 and hours 1, so the hour text shows 1. Thirty seconds
                // gives all zeros and the fixed text. A future insert time gives negative counts
                // and also the fixed text.
                val duration: BaseDuration = Duration(itemData.noticeInfo.insertDateTime, DateTime())
                val days = duration.millis / 86400000L
                val hours = duration.millis / 3600000L
                val minutes = duration.millis / 60000L
                dateText = if (days > 0L) {
                    BJNoticeBindable.shortDateFormat.print(itemData.noticeInfo.insertDateTime)
                } else if (hours > 0L) {
                    "$hours\uc2dc\uac04 \uc804"
                } else if (minutes > 0L) {
                    "$minutes\ubd84 \uc804"
                } else {
                    "\ubc29\uae08 \uc804"
                }
            }
            if ((flags and 0x1101L) != 0L) {
                if (itemData != null) {
                    // A main image gives avatarView 20 as its second margin argument; without one
                    // the value is 0.
                    hasImage = itemData.getHasMainImage()
                }
                noImage = !hasImage
                flags = flags or if (noImage) 0x40000000L else 0x20000000L
                largeImageMargin = if (!noImage) 20.0f else 0.0f
            }
        }
        var thumbnailClick: View.OnClickListener? = null
        // This runs only after the 0x1403 block set a noVote branch bit. A post without a vote
        // gets ThumbnailClickListenerImpl; otherwise voteClick is refreshed.
        if ((flags and 0x180000000L) != 0L) {
            var noVoteClick: ThumbnailClickListenerImpl? = null
            if ((flags and 0x100000000L) != 0L && itemHandler != null) {
                noVoteClick = thumbnailClickListener
                if (noVoteClick == null) {
                    noVoteClick = ThumbnailClickListenerImpl()
                    thumbnailClickListener = noVoteClick
                }
                noVoteClick.handler = itemHandler
            }
            if ((flags and 0x80000000L) != 0L && itemHandler != null) {
                voteClick = voteClickListener
                if (voteClick == null) {
                    voteClick = VoteClickListenerImpl()
                    voteClickListener = voteClick
                }
                voteClick.handler = itemHandler
            }
            thumbnailClick = noVoteClick
        }
        // expanded is read again here because the 0x1021 block does not run when only the selected
        // bit changed, yet the action layout still depends on it.
        if ((flags and 0x400000L) != 0L) {
            if (itemData != null) {
                expanded = itemData.checked
            }
            flags = flags or if (expanded) 0x4000L else 0x2000L
            if ((flags and 0x1021L) != 0L) {
                flags = flags or if (expanded) 0x10000000L else 0x8000000L
            }
        }
        // Without a vote the thumbnail opens the image, otherwise the vote
        val thumbnailListener: View.OnClickListener? = if ((flags and 0x1403L) != 0L) {
            if (!noVote) voteClick else thumbnailClick
        } else {
            null
        }
        // 0x2000 means selected but not expanded. Only then does showAction depend on
        // imageExpanded, so it is reread.
        if ((flags and 0x2000L) != 0L) {
            if (itemData != null) {
                imageExpanded = itemData.expanded
            }
            if ((flags and 0x1181L) != 0L) {
                flags = flags or if (imageExpanded) 0x10000L else 0x8000L
            }
            if ((flags and 0x1081L) != 0L) {
                flags = flags or if (imageExpanded) 0x40000L else 0x20000L
            }
        }
        // Example: a selected row with checked false and expanded false gives visibility 0. A
        // checked or image-expanded item, or an unselected row, gives 8.
        var showAction = if ((flags and 0x400000L) != 0L) !(expanded || imageExpanded) else false
        var actionVisibility = 0
        if ((flags and 0x10a5L) != 0L) {
            if (!selected) {
                showAction = false
            }
            flags = flags or if (showAction) 0x4000000L else 0x2000000L
            actionVisibility = if (!showAction) 8 else 0
        }
        var hideThumbnail = true
        // With the image collapsed (0x8000), noImage is recomputed so the thumbnail check below
        // has a value even when the 0x1101 block did not run.
        if ((flags and 0x8000L) != 0L) {
            val imagePresent = if (itemData != null) itemData.getHasMainImage() else hasImage
            noImage = !imagePresent
            if ((flags and 0x1101L) != 0L) {
                flags = flags or if (noImage) 0x40000000L else 0x20000000L
            }
        }
        var thumbnailVisibility = 0
        // hideThumbnail starts true, so an expanded image hides the thumbnail. A collapsed image
        // hides it only when there is no main image. For a given imageExpanded value, at most one
        // of the thumbnail and avatarView is visible.
        if ((flags and 0x1181L) != 0L) {
            if (!imageExpanded) {
                hideThumbnail = noImage
            }
            flags = flags or if (hideThumbnail) 0x100000L else 0x80000L
            thumbnailVisibility = if (!hideThumbnail) 0 else 8
        }
        if ((flags and 0x1013L) != 0L) {
            // setOnClickListener makes a view clickable, so setClickable must come after it. The
            // container then responds only when a vote icon is shown.
            this.containerLayout.setOnClickListener(voteClick)
            this.containerLayout.setClickable(hasVoteIcon)
        }
        if ((flags and 0x1021L) != 0L) {
            this.titleText.setMaxLines(maxLines)
        }
        if ((flags and 0x1041L) != 0L) {
            TextBindingAdapter.setText(titleText, contentsText)
        }
        if ((flags and 0x1181L) != 0L) {
            this.thumbnailView.setVisibility(thumbnailVisibility)
        }
        if ((flags and 0x1201L) != 0L) {
            // Both views load the same imgMainSrc, each with its own placeholder resources.
            BindingAdapters.loadImageWithTransforms(thumbnailView, imgMainSrc, 5, 2131231719, 2131231719, 0, true)
            BindingAdapters.loadImageWithProgress(avatarView, imgMainSrc, 2131231721, 2131231721, null, false)
        }
        if ((flags and 0x1403L) != 0L) {
            BindingAdapters.setThrottledClickListener(thumbnailView, thumbnailListener, null)
        }
        if ((flags and 0x10a5L) != 0L) {
            this.actionLayout.setVisibility(actionVisibility)
        }
        if ((flags and 0x1002L) != 0L) {
            BindingAdapters.setThrottledClickListener(actionLayout, actionClick, null)
            BindingAdapters.setThrottledClickListener(rootLayout, itemClick, null)
            BindingAdapters.setThrottledClickListener(avatarView, avatarClick, null)
        }
        if ((flags and 0x1009L) != 0L) {
            TextBindingAdapter.setText(dateTv, dateText)
        }
        if ((flags and 0x1011L) != 0L) {
            this.iconView.setVisibility(voteIconVisibility)
            BindingAdapters.setImageResourceOrClear(iconView, voteIcon)
        }
        if ((flags and 0x1081L) != 0L) {
            this.avatarView.setVisibility(avatarVisibility)
        }
        if ((flags and 0x1101L) != 0L) {
            BindingAdapters.setViewMargins(avatarView, null, largeImageMargin, null, null)
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * 0x1000 is in every input mask, so every output is rewritten.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4096L
        }
        requestRebind()
    }

    /**
     * Each id ORs the bits its outputs read: 0x8 the date, 0x10 the vote icon and container, 0x20
     * the line limit and action, 0x40 the title, 0x80 avatar and thumbnail visibility, 0x100
     * margin and thumbnail, 0x200 the image URL and 0x400 the thumbnail listener. Some ids set two
     * bits (0x410, 0x300), and two ids share 0x8.
     */
    public override fun onFieldChange(localFieldId: Int, lobj: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        val itemData = lobj as BJNoticeBindable?
        when (fieldId) {
            0 -> synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            190 -> synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            188 -> synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            547 -> synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            546 -> synchronized(this) {
                dirtyFlags = dirtyFlags or 0x410L
            }
            492 -> synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            85 -> synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            173 -> synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            175 -> synchronized(this) {
                dirtyFlags = dirtyFlags or 0x300L
            }
            122 -> synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            else -> return false
        }
        return true
    }

    /**
     * BR.ellipsized drives setSelected, and a null value fails its Boolean cast. Unknown ids
     * return false.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.presenter -> {
                setItemHandler(variable as BjNoticeActions?)
            }
            BR.ellipsized -> {
                setSelected(variable as Boolean)
            }
            BR.info -> {
                setItemData(variable as BJNoticeBindable?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Attached to avatarView. A click toggles selection through the handler.
     */
    class AvatarClickListenerImpl : View.OnClickListener {
        lateinit var handler: BjNoticeActions

        override fun onClick(view: View) {
            handler.onToggleSelected()
        }
    }

    /**
     * Attached to actionLayout.
     */
    class ActionClickListenerImpl : View.OnClickListener {
        lateinit var handler: BjNoticeActions

        override fun onClick(view: View) {
            handler.onLikeClick()
        }
    }

    /**
     * Attached to rootLayout, so a click anywhere on that layout reaches onTitleClick.
     */
    class ItemClickListenerImpl : View.OnClickListener {
        lateinit var handler: BjNoticeActions

        override fun onClick(view: View) {
            handler.onTitleClick()
        }
    }

    /**
     * Used by containerLayout and, for posts with a vote, by the thumbnail.
     */
    class VoteClickListenerImpl : View.OnClickListener {
        lateinit var handler: BjNoticeActions

        override fun onClick(view: View) {
            handler.onMoreClick()
        }
    }

    /**
     * Given to the thumbnail only when the post has no vote.
     */
    class ThumbnailClickListenerImpl : View.OnClickListener {
        lateinit var handler: BjNoticeActions

        override fun onClick(view: View) {
            handler.onToggleExpand()
        }
    }

    companion object {

        /**
         * Views found by id rather than by binding tag, mapped to slots 9, 10 and 11 of the
         * twelve-slot array.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.view, 9)
            sViewsWithIds.put(R.id.iconTimeIv, 10)
            sViewsWithIds.put(R.id.imageView38, 11)
        }
    }
}
