/*
 * Binds one row of a ranking list: it holds the row's views and five inputs (a sort order, a top
 * count, a presenter, a view type and a ranked item), and copies derived text, images, visibility,
 * click handlers and an animated progress bar onto those views. Each setter or observed change
 * only ORs a bit into dirtyFlags and asks for a rebind. executeBindings later swaps the flags to
 * zero under the lock and recomputes only the values whose bits are set. The sort order, top count
 * and item are registered as observed fields 0, 1 and 2, so their later changes arrive through
 * onFieldChange. The presenter and view type change only through their setters, and bit 0x200000
 * from invalidateAll is part of every test that writes to a view.
 */
package app.databinding

import adapters.RankingAdapter
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import adapters.TextBindingAdapter
import util.ResourceUtils
import kr.co.dalnoria.player.bindable.BJRankBindable
import kr.co.dalnoria.player.http.model.base.MediaInfo
import kr.co.dalnoria.player.utility.BindingAdapters
import kr.co.dalnoria.player.utility.ClearAnimatorAction
import kr.co.dalnoria.player.utility.ProgressAnimatorListener
import kr.co.dalnoria.player.view.fragments.main.RankingFragment
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

/**
 * Unpacks the mapped view array by fixed index into the RankingItemBinding2 constructor, so each
 * index must match the slot mapBindings gives that view; slots 20, 21 and 22 come from
 * sViewsWithIds.
 */
class RankingItemBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : RankingItemBinding2(
    bindingComponent,
    root,
    bindings[9] as TextView,
    bindings[6] as TextView,
    bindings[16] as TextView,
    bindings[14] as Group,
    bindings[1] as ImageView,
    bindings[18] as ImageView,
    bindings[12] as ImageView,
    bindings[13] as LinearLayout,
    bindings[20] as ImageView,
    bindings[4] as TextView,
    bindings[8] as ImageView,
    bindings[7] as LinearLayout,
    bindings[3] as LinearLayout,
    bindings[2] as TextView,
    bindings[17] as TextView,
    bindings[11] as ProgressBar,
    bindings[21] as TextView,
    bindings[22] as TextView,
    bindings[15] as TextView,
    bindings[5] as ImageView
) {

    /**
     * mapBindings walks the root's view tree into an array of 26 slots, placing views listed in
     * sViewsWithIds at their given indices, and the result feeds the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds)
    )

    /**
     * Click listeners are created once and kept across rebinds; a later presenter only replaces
     * their handler, so the views keep the same listener objects.
     */
    var mListener1: ActionMListener? = null
    var mListener2: ActionIListener? = null
    var mListener3: ActionGListener? = null
    var mListener4: ActionJListener? = null

    /**
     * Pending change bits: low bits come from setters and onFieldChange, and 0x200000 comes from
     * invalidateAll. The -1 start value is replaced by init's call to invalidateAll. Every access
     * is under synchronized(this), so a bit set while executeBindings copies and clears the flags
     * is not lost.
     */
    var dirtyFlags: Long = -1L

    /**
     * Taken from bindings slots 0 and 10 in init rather than passed up to RankingItemBinding2.
     */
    val rootLayout: ConstraintLayout
    val footerView: View

    /**
     * Clears the tag on each bound view, links this binding to root and schedules a first full
     * bind. scoreProgressBar's tag starts empty here, and executeBindings later keeps the running
     * progress animator in it.
     */
    init {
        userIdText.tag = null
        userNickText.tag = null
        scoreSponText.tag = null
        selectedGroup.tag = null
        rankMedalImage.tag = null
        liveImage.tag = null
        selectImage.tag = null
        selectLayout.tag = null
        upDownText.tag = null
        bookmarkImage.tag = null
        menuLayout.tag = null
        scoreLayout.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        footerView = bindings[10] as View
        footerView.tag = null
        rankNumberText.tag = null
        scoreLikeText.tag = null
        scoreProgressBar.tag = null
        scoreWatchText.tag = null
        userImage.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Registers the item as observed field 2, so its property changes reach onFieldChange case 2.
     * It then marks bit 0x4, which every item-derived mask contains, and requests a rebind.
     */
    override fun setState(bindable: BJRankBindable?) {
        updateRegistration(2, bindable)
        this.state = bindable
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4
        }
        notifyPropertyChanged(BR.info)
        super.requestRebind()
    }

    /**
     * Observed as field 0. Bit 0x1 re-derives the select controls, the group visibility and,
     * through mask 0x200007, the progress bar.
     */
    override fun setOrderBy(orderBy: ObservableField<RankingFragment.LiveOrderBy>?) {
        updateRegistration(0, orderBy)
        this.orderBy = orderBy
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(BR.liveOrderBy)
        super.requestRebind()
    }

    /**
     * Not registered for observation; only this setter marks bit 0x8, which re-binds the four
     * click listeners.
     */
    override fun setPresenter(listener: RankingAdapter.RankingViewHolderListener?) {
        this.rankingPresenter = listener

        synchronized(this) {
            this.dirtyFlags = dirtyFlags or 0x8
        }
        notifyPropertyChanged(BR.presenter)
        super.requestRebind()
    }

    /**
     * Observed as field 1. Bit 0x2 only reaches the progress bar, whose mask 0x200007 also covers
     * the sort order and the item.
     */
    override fun setCount(score: ObservableField<Long>?) {
        updateRegistration(1, score)
        this.count = score
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2
        }
        notifyPropertyChanged(BR.topScore)
        super.requestRebind()
    }

    /**
     * Bit 0x10 only drives scoreLayout visibility. Like the presenter, the view type is not
     * observed and updates only through this setter.
     */
    override fun setViewType(viewType: RankingFragment.ViewType?) {
        this.viewType = viewType
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10
        }
        notifyPropertyChanged(BR.viewType)
        super.requestRebind()
    }

    /**
     * True while any bit is still set, so both a fresh binding (0x200000) and an unflushed setter
     * count as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Replaces the flags instead of ORing into them; 0x200000 alone is enough, because every
     * view-writing test includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x200000L
        }
        requestRebind()
    }

    /**
     * Routes a generic variable id to its typed setter and returns false for ids this layout does
     * not use, so the caller can tell the value was ignored. A value of the wrong type fails its
     * cast with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            BR.liveOrderBy -> setOrderBy(value as ObservableField<RankingFragment.LiveOrderBy>?)
            BR.presenter -> setPresenter(value as RankingAdapter.RankingViewHolderListener?)
            BR.topScore -> setCount(value as ObservableField<Long>?)
            BR.viewType -> setViewType(value as RankingFragment.ViewType?)
            BR.info -> setState(value as BJRankBindable?)
            else -> return false
        }
        return true
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is the sort order, 1 the top count
     * and 2 the item. It returns true only after marking a bit, which lets the library schedule a
     * rebind. Unknown slots and unknown item properties return false.
     */
    public override fun onFieldChange(localFieldId: Int, arg1: Any?, variableId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onOrderByChanged(variableId)
            }

            1 -> {
                return onScoreChanged(variableId)
            }

            2 -> {
                val item = arg1 as BJRankBindable?
                return when (variableId) {
                    // Variable id BR._all means the whole object changed, so it takes the same bit
                    // as setState().
                    BR._all -> {
                        synchronized(this) {
                            this.dirtyFlags = dirtyFlags or 0x4
                        }
                        true
                    }

                    // The ids BR.preRankingNumber and BR.rankingNumber mark two bits each, because
                    // the rank section reads both rank numbers together.
                    BR.preRankingNumber -> {
                        synchronized(this) {
                            this.dirtyFlags = dirtyFlags or 0xa0
                        }
                        true
                    }

                    BR.rankingNumber -> {
                        synchronized(this) {
                            this.dirtyFlags = dirtyFlags or 0xc0
                        }
                        true
                    }

                    // Bit 0x80 feeds both the upDownText text and the whole rank section (mask
                    // 0x2000e4).
                    BR.rankUpDownNumber -> {
                        synchronized(this) {
                            this.dirtyFlags = dirtyFlags or 0x80
                        }
                        true
                    }

                    // blockList and userImg both lead to highlighted being read again (mask
                    // 0x201304), which picks the image and the user id text; bit 0x200 also
                    // reloads the image itself.
                    BR.blockList -> {
                        synchronized(this) {
                            this.dirtyFlags = dirtyFlags or 0x100
                        }
                        true
                    }

                    BR.userImg -> {
                        synchronized(this) {
                            this.dirtyFlags = dirtyFlags or 0x200
                        }
                        true
                    }

                    // Bit 0x400 only rewrites userNickText.
                    BR.userNick -> {
                        synchronized(this) {
                            this.dirtyFlags = dirtyFlags or 0x400
                        }
                        true
                    }

                    // Bit 0x800 only swaps the bookmark drawable.
                    BR.bookmark -> {
                        synchronized(this) {
                            this.dirtyFlags = dirtyFlags or 0x800
                        }
                        true
                    }

                    // Bit 0x1000 rewrites userIdText through mask 0x201104.
                    BR.userId -> {
                        synchronized(this) {
                            this.dirtyFlags = dirtyFlags or 0x1000
                        }
                        true
                    }

                    // Bit 0x2000 re-reads rankVisible, which sets the select drawable, its label
                    // and the group visibility.
                    BR.open -> {
                        synchronized(this) {
                            this.dirtyFlags = dirtyFlags or 0x2000
                        }
                        true
                    }

                    // Both ids share bit 0x4000, which only re-formats scoreWatchText (mask
                    // 0x204004).
                    BR.scoreWatchHuman, BR.scoreWatch -> {
                        synchronized(this) {
                            this.dirtyFlags = dirtyFlags or 0x4000
                        }
                        true
                    }

                    // Both ids share bit 0x8000, which only re-formats scoreSponText (mask
                    // 0x208004).
                    BR.scoreSponHuman, BR.scoreSpon -> {
                        synchronized(this) {
                            this.dirtyFlags = dirtyFlags or 0x8000
                        }
                        true
                    }

                    // Both ids share bit 0x10000, which only re-formats scoreLikeText (mask
                    // 0x210004).
                    BR.scoreLikeHuman, BR.scoreLike -> {
                        synchronized(this) {
                            this.dirtyFlags = dirtyFlags or 0x10000
                        }
                        true
                    }

                    // Bit 0x20000 recomputes liveImage visibility.
                    BR.liveType -> {
                        synchronized(this) {
                            this.dirtyFlags = dirtyFlags or 0x20000
                        }
                        true
                    }

                    else -> false
                }
            }

            else -> return false
        }
    }

    /**
     * An ObservableField reports a change of its own value with id 0 (BR._all). Any other id is
     * ignored and returns false.
     */
    fun onOrderByChanged(changedFieldId: Int): Boolean {
        val changed = changedFieldId == 0
        if (changed) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
        }
        return changed
    }

    /**
     * Same rule as onOrderByChanged, marking the top-count bit 0x2.
     */
    fun onScoreChanged(changedFieldId: Int): Boolean {
        val changed = changedFieldId == 0
        if (changed) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
            }
        }
        return changed
    }

    /**
     * Takes and clears the pending bits in one locked step, so changes that arrive during the pass
     * set fresh bits for the next one. Values are then derived in stages, and each stage runs only
     * if its mask meets the local flags. Some stages OR branch bits into the local copy only, and
     * later stages test those bits. All view writes come last, each guarded by the mask of the
     * values it uses.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        // Snapshot of the inputs. A setter running during this pass changes the field but not
        // these locals, and its bit triggers another pass.
        val orderBy = this.orderBy
        val rankingPresenter = this.rankingPresenter
        val count = this.count
        val viewType = this.viewType
        val state = this.state

        var notPopular = false
        var selectVisibility = 0
        var orderByValue: RankingFragment.LiveOrderBy? = null
        // Mask 0x202007 covers the select controls, the group and the progress bar, so
        // orderByValue is current in every later block that reads it.
        if ((dirtyFlags and 0x202007L) != 0L) {
            orderByValue = orderBy?.get()
            if ((dirtyFlags and 0x202005L) != 0L) {
                notPopular = orderByValue != RankingFragment.LiveOrderBy.POPULAR
                // Bits above 0x200000 are never set by setters. They record which branch a derived
                // value took, so later steps can test them. Here 0x1000000000 (POPULAR) gates the
                // read of state.rankVisible further down.
                dirtyFlags = dirtyFlags or if (notPopular) 0x2000000000L else 0x1000000000L
                if ((dirtyFlags and 0x200001L) != 0L) {
                    dirtyFlags = dirtyFlags or if (notPopular) 0x20000000000L else 0x10000000000L
                }
                // Select controls become GONE (8) for every order but POPULAR, and a null order
                // also counts as not POPULAR. POPULAR leaves them VISIBLE (0).
                if ((dirtyFlags and 0x200001L) != 0L && notPopular) {
                    selectVisibility = 8
                }
            }
        }

        var onBJNicknameClick: ActionJListener? = null
        var onBJWatchOnClick: ActionMListener? = null
        var onBJViewClick: ActionIListener? = null
        var onLongClickBookmark: ActionGListener? = null
        // Listeners are bound only when the presenter bit or a full invalidation is set and a
        // presenter exists; with a null presenter the four handlers stay null.
        if ((dirtyFlags and 0x200008L) != 0L && rankingPresenter != null) {
            if (mListener1 == null) {
                mListener1 = ActionMListener()
            }
            mListener1?.setHandler(rankingPresenter)

            if (mListener2 == null) {
                mListener2 = ActionIListener()
            }
            mListener2?.setHandler(rankingPresenter)

            if (mListener3 == null) {
                mListener3 = ActionGListener()
            }
            mListener3?.setHandler(rankingPresenter)

            if (mListener4 == null) {
                mListener4 = ActionJListener()
            }
            mListener4?.setHandler(rankingPresenter)

            // Pairing used below: ActionJListener (onPlayClick) goes to footerView,
            // ActionMListener (onItemLongClick) to menuLayout, ActionIListener (onItemClick) to
            // rootLayout and ActionGListener (onBookmarkClick) to selectLayout.
            onBJNicknameClick = mListener4
            onBJWatchOnClick = mListener1
            onBJViewClick = mListener2
            onLongClickBookmark = mListener3
        }

        var countValue = 0L
        if ((dirtyFlags and 0x200007L) != 0L) {
            // safeUnbox turns a null count or a null value into 0, which sends the progress bar to
            // its reset branch.
            countValue = ViewDataBinding.safeUnbox(count?.get())
        }

        var scoreLayoutVisibility = 0
        // ViewType.LIVE hides scoreLayout (8 is GONE); any other type, null included, shows it.
        if ((dirtyFlags and 0x200010L) != 0L) {
            val boolRankVisible = viewType == RankingFragment.ViewType.LIVE
            dirtyFlags = dirtyFlags or if (boolRankVisible) 0x800000L else 0x400000L
            scoreLayoutVisibility = if (boolRankVisible) 8 else 0
        }

        var hasLiveType = false
        var rankDiffText: String? = null
        var likeText: String? = null
        var rankText: String? = null
        var rankNumberVisibility = 0
        var highlighted = false
        var selected = false
        var rankingNumber = 0
        var preRankingNumber = 0
        var liveType: String? = null
        var userNick: String? = null
        var rankDiff = 0
        var selectDrawable: Drawable? = null
        var bookmarkDrawable: Drawable? = null
        var watchText: String? = null
        var sponText: String? = null
        // Mask 0x3fffe7 is every low bit except the presenter (0x8) and view-type (0x10) bits, so
        // item-derived values are skipped when only those two changed.
        if ((dirtyFlags and 0x3fffe7L) != 0L) {
            if ((dirtyFlags and 0x200404L) != 0L && state != null) {
                userNick = state.mediaInfo.userNick
            }

            if ((dirtyFlags and 0x200804L) != 0L) {
                // A null item counts as not bookmarked and gets the second drawable.
                val bookmarked = state?.bookmarked ?: false
                dirtyFlags = dirtyFlags or if (bookmarked) 0x800000000L else 0x400000000L
                bookmarkDrawable = if (bookmarked) {
                    ResourceUtils.getDrawable(bookmarkImage.context, 2131231398)
                } else {
                    ResourceUtils.getDrawable(bookmarkImage.context, 2131231397)
                }
            }

            if ((dirtyFlags and 0x210004L) != 0L && state != null) {
                // likeText, watchText and sponText all go through the shared
                // BJRankBindable.countFormat, so the three score texts are formatted alike.
                likeText = BJRankBindable.countFormat.format(state.mediaInfo.scoreLike)
            }

            if ((dirtyFlags and 0x240004L) != 0L && state != null) {
                state.mediaInfo.scoreWatch
            }

            // rankDiff is the previous rank minus the current one: a move from 7 to 4 gives 3, and
            // a move from 2 to 5 gives -3. With a null item, every rank value stays 0.
            if ((dirtyFlags and 0x2000e4L) != 0L) {
                if (state != null) {
                    rankDiff = state.mediaInfo.preRankingNumber - state.mediaInfo.rankingNumber
                    rankingNumber = state.mediaInfo.rankingNumber
                    preRankingNumber = state.mediaInfo.preRankingNumber
                }

                if ((dirtyFlags and 0x200084L) != 0L) {
                    // Only the size is shown, so both examples display 3; the direction comes from
                    // the arrow image and the text colour chosen below.
                    rankDiffText = Math.abs(rankDiff).toString()
                }

                if ((dirtyFlags and 0x200044L) != 0L) {
                    // Ranks 1 to 3 hide the number text (8), since a medal image is shown instead;
                    // rank 4 shows the text 4.
                    val belowTopThree = rankingNumber > 3
                    rankText = rankingNumber.toString()
                    dirtyFlags = dirtyFlags or if (belowTopThree) 0x8000000000L else 0x4000000000L
                    rankNumberVisibility = if (belowTopThree) 0 else 8
                }
            }

            if ((dirtyFlags and 0x204004L) != 0L && state != null) {
                watchText = BJRankBindable.countFormat.format(state.mediaInfo.scoreWatch)
            }

            if ((dirtyFlags and 0x208004L) != 0L && state != null) {
                sponText = BJRankBindable.countFormat.format(state.mediaInfo.scoreSpon)
            }

            if ((dirtyFlags and 0x300004L) != 0L && state != null) {
                state.mediaInfo.scoreLike
            }

            if ((dirtyFlags and 0x202004L) != 0L) {
                // A null item counts as unselected, giving the second drawable and the str_expand
                // label.
                selected = state?.rankVisible ?: false
                dirtyFlags = dirtyFlags or if (selected) 0x20000000L else 0x10000000L
                selectDrawable = if (selected) {
                    ResourceUtils.getDrawable(selectImage.context, 2131231453)
                } else {
                    ResourceUtils.getDrawable(selectImage.context, 2131231454)
                }
            }

            if ((dirtyFlags and 0x280004L) != 0L && state != null) {
                state.mediaInfo.scoreSpon
            }

            if ((dirtyFlags and 0x220004L) != 0L) {
                // liveType comes from a nested media object. A null item, mediaInfo or media
                // leaves it null and marks the branch bit 0x40000000.
                val media: MediaInfo? = state?.mediaInfo?.media
                liveType = media?.liveType
                hasLiveType = liveType != null
                dirtyFlags = dirtyFlags or if (hasLiveType) 0x80000000L else 0x40000000L
            }

            if ((dirtyFlags and 0x201304L) != 0L) {
                // highlighted decides both the image and the user id text. Its branch bits tell
                // the reads below whether to fetch userImg (0x4000000) and userId (0x40000000000),
                // so neither is read for a highlighted item.
                highlighted = state?.highlighted ?: false
                if ((dirtyFlags and 0x200304L) != 0L) {
                    dirtyFlags = dirtyFlags or if (highlighted) 0x8000000L else 0x4000000L
                }
                if ((dirtyFlags and 0x201104L) != 0L) {
                    dirtyFlags = dirtyFlags or if (highlighted) 0x80000000000L else 0x40000000000L
                }
            }
        }

        var userId: String? = null
        if ((dirtyFlags and 0x40000000000L) != 0L && state != null) {
            userId = state.mediaInfo.userId
        }

        var userImg: String? = null
        if ((dirtyFlags and 0x4000000L) != 0L && state != null) {
            userImg = state.mediaInfo.userImg
        }

        // True only for a non-null, non-empty liveType. A null liveType leaves the branch bit
        // unset, and an empty one gives false, so liveImage is GONE in both cases.
        var liveTypeNotEmpty = if ((dirtyFlags and 0x80000000L) != 0L) {
            !(liveType?.isEmpty() ?: false)
        } else {
            false
        }

        var hideGroup: Boolean
        // selectedGroup is shown only for the POPULAR order with an item whose rankVisible is
        // true. POPULAR with rankVisible false hides it, and any other order forces hideGroup to
        // true below.
        if ((dirtyFlags and 0x1000000000L) != 0L) {
            if (state != null) {
                selected = state.rankVisible
            }
            if ((dirtyFlags and 0x202004L) != 0L) {
                dirtyFlags = dirtyFlags or if (selected) 0x20000000L else 0x10000000L
            }
            hideGroup = !selected
        } else {
            hideGroup = false
        }

        // A blocked (highlighted) user shows no profile image
        val userImageUrl = if ((dirtyFlags and 0x200304L) != 0L) {
            if (highlighted) null else userImg
        } else {
            null
        }

        var liveVisibility = 0
        if ((dirtyFlags and 0x220004L) != 0L) {
            if (!hasLiveType) {
                liveTypeNotEmpty = false
            }
            dirtyFlags = dirtyFlags or if (liveTypeNotEmpty) 0x2000000L else 0x1000000L
            liveVisibility = if (!liveTypeNotEmpty) 8 else 0
        }

        var groupVisibility = 0
        if ((dirtyFlags and 0x202005L) != 0L) {
            if (notPopular) {
                hideGroup = true
            }
            dirtyFlags = dirtyFlags or if (hideGroup) 0x200000000L else 0x100000000L
            groupVisibility = if (hideGroup) 8 else 0
        }

        // A highlighted item shows the block_bj string in place of its id. Otherwise the id read
        // above is shown, or null when there is no item.
        val userIdChanged = (dirtyFlags and 0x201104L) != 0L
        if (userIdChanged) {
            if (highlighted) {
                userId = userIdText.resources.getString(R.string.block_bj)
            }
        } else {
            userId = null
        }
        if (userIdChanged) {
            TextBindingAdapter.setText(userIdText, userId)
        }

        if ((dirtyFlags and 0x200404L) != 0L) {
            TextBindingAdapter.setText(userNickText, userNick)
        }

        if ((dirtyFlags and 0x208004L) != 0L) {
            TextBindingAdapter.setText(scoreSponText, sponText)
        }

        if ((dirtyFlags and 0x202005L) != 0L) {
            selectedGroup.visibility = groupVisibility
        }

        if ((dirtyFlags and 0x2000e4L) != 0L) {
            val imageView = rankMedalImage
            val numberView = rankNumberText
            val upDownView = upDownText
            val upDownArrowView = upDownArrowImage
            // The previous-rank test comes first: a previous rank of 200 or more (say 250 to 10,
            // rankDiff 240) shows only the arrow with its own image, whatever rankDiff is.
            // Otherwise an unchanged rank shows only an arrow, and a positive or negative rankDiff
            // shows both the number and an arrow, with a colour per direction.
            if (preRankingNumber >= 200) {
                upDownView.visibility = View.GONE
                upDownArrowView.visibility = View.VISIBLE
                upDownArrowView.setImageResource(2131231562)
            } else if (rankDiff == 0) {
                upDownView.visibility = View.GONE
                upDownArrowView.visibility = View.VISIBLE
                upDownArrowView.setImageResource(2131231561)
            } else if (rankDiff > 0) {
                upDownView.visibility = View.VISIBLE
                upDownArrowView.visibility = View.VISIBLE
                upDownView.setTextColor(Color.parseColor("#fe695d"))
                upDownArrowView.setImageResource(2131231563)
            } else if (rankDiff < 0) {
                upDownArrowView.visibility = View.VISIBLE
                upDownView.visibility = View.VISIBLE
                upDownView.setTextColor(Color.parseColor("#cccccc"))
                upDownArrowView.setImageResource(2131231560)
            } else {
                upDownArrowView.visibility = View.GONE
            }

            // Ranks up to 3 show a medal image instead of the number. A null item leaves
            // rankingNumber 0, which also takes this branch: the medal view turns visible, but no
            // case of the when sets its image.
            if (rankingNumber <= 3) {
                imageView.visibility = View.VISIBLE
                numberView.visibility = View.GONE
                when (rankingNumber) {
                    1 -> imageView.setImageResource(2131231555)
                    2 -> imageView.setImageResource(2131231557)
                    3 -> imageView.setImageResource(2131231559)
                }
            } else {
                imageView.visibility = View.GONE
                numberView.visibility = View.VISIBLE
            }
        }

        if ((dirtyFlags and 0x220004L) != 0L) {
            liveImage.visibility = liveVisibility
        }

        // The label inside selectLayout follows the same selected flag as the drawable:
        // str_collapse when selected, str_expand otherwise.
        if ((dirtyFlags and 0x202004L) != 0L) {
            selectImage.setImageDrawable(selectDrawable)
            selectLayout.findViewById<TextView>(R.id.rankingRowExpandLabel).setText(if (selected) R.string.str_collapse else R.string.str_expand)
        }

        // Select image and layout share one visibility, set only when the sort order changed or on
        // a full invalidation.
        if ((dirtyFlags and 0x200001L) != 0L) {
            selectImage.visibility = selectVisibility
            selectLayout.visibility = selectVisibility
        }

        // All four throttled listeners are re-applied together; with no presenter, each receives
        // null.
        if ((dirtyFlags and 0x200008L) != 0L) {
            BindingAdapters.setThrottledClickListener(selectLayout, onLongClickBookmark, null)
            BindingAdapters.setThrottledClickListener(menuLayout, onBJWatchOnClick, null)
            BindingAdapters.setThrottledClickListener(rootLayout, onBJViewClick, null)
            BindingAdapters.setThrottledClickListener(footerView, onBJNicknameClick, null)
        }

        if ((dirtyFlags and 0x200084L) != 0L) {
            TextBindingAdapter.setText(upDownText, rankDiffText)
        }

        if ((dirtyFlags and 0x200804L) != 0L) {
            bookmarkImage.setImageDrawable(bookmarkDrawable)
        }

        if ((dirtyFlags and 0x200010L) != 0L) {
            scoreLayout.visibility = scoreLayoutVisibility
        }

        // Repeats the visibility the medal block gave rankNumberText, using the same rankingNumber
        // > 3 test, so both writes agree.
        if ((dirtyFlags and 0x200044L) != 0L) {
            TextBindingAdapter.setText(rankNumberText, rankText)
            rankNumberText.visibility = rankNumberVisibility
        }

        if ((dirtyFlags and 0x210004L) != 0L) {
            TextBindingAdapter.setText(scoreLikeText, likeText)
        }

        // Runs on a change of the sort order, the top count or the item. It needs a positive top
        // count and an item; otherwise any running animation is cleared and the bar drops to 0.
        if ((dirtyFlags and 0x200007L) != 0L) {
            val progressBar = scoreProgressBar
            val title = scoreTotalTitleTv
            val value = scoreTotalTv
            if (countValue > 0L && state != null) {
                val clearAnimator = ClearAnimatorAction
                // The animator from the last pass is kept in the bar's tag, so it is handed to
                // ClearAnimatorAction before a new one is set up.
                val runningAnimator = progressBar.tag as? ObjectAnimator
                if (runningAnimator != null) {
                    clearAnimator.invoke(runningAnimator, progressBar)
                }

                val scoreTotal: Long
                // The score compared with the top count follows the sort order. WATCH uses
                // scoreWatch and RECOM uses scoreLike; any other order, POPULAR or null included,
                // uses scoreTotal. The title and value texts change with it.
                when (orderByValue) {
                    RankingFragment.LiveOrderBy.WATCH -> {
                        title.text = "\uc2dc\uccad\uc810\uc218"
                        value.text = BJRankBindable.countFormat.format(state.mediaInfo.scoreWatch)
                        scoreTotal = state.mediaInfo.scoreWatch
                    }

                    RankingFragment.LiveOrderBy.RECOM -> {
                        title.text = "\ucd94\ucc9c\uc810\uc218"
                        value.text = BJRankBindable.countFormat.format(state.mediaInfo.scoreLike)
                        scoreTotal = state.mediaInfo.scoreLike
                    }

                    else -> {
                        value.text = BJRankBindable.countFormat.format(state.mediaInfo.scoreTotal)
                        title.text = "\ucd1d\uc810\uc218"
                        scoreTotal = state.mediaInfo.scoreTotal
                    }
                }

                // A max of 10000 gives the bar steps of a hundredth of a percent; the check avoids
                // setting it again on each pass.
                if (progressBar.max != 10000) {
                    progressBar.max = 10000
                }

                // Progress is the share of the total count, scaled to 0..10000
                val progress = (scoreTotal.toDouble() / countValue * 10000).toInt()
                // With scoreTotal 2500 and a top count of 10000, progress is 2500. No animation
                // starts when the bar already shows that value.
                if (progressBar.progress != progress) {
                    val animator = ObjectAnimator.ofInt(progressBar, "progress", 0, progress)
                    animator.addListener(
                        ProgressAnimatorListener(
                            clearAnimator,
                            animator,
                            progressBar,
                            clearAnimator,
                            animator,
                            progressBar
                        )
                    )
                    // Stored in the tag so the next pass can find it and clear it.
                    progressBar.tag = animator

                    // One second scaled by the share, never below 500 ms: progress 2500 gives 250,
                    // which is raised to 500, and progress 8000 gives 800 ms.
                    animator.duration =
                        (progress / 10000.0 * 1000).toLong().coerceAtLeast(500L)

                    animator.interpolator = DecelerateInterpolator()
                    animator.start()
                }
            } else {
                (progressBar.tag as? ObjectAnimator)?.let { ClearAnimatorAction.invoke(it, progressBar) }
                // With a top count of 0 or less, a null count or a null item, the bar is set
                // straight to 0 without animation.
                progressBar.progress = 0
            }
        }

        if ((dirtyFlags and 0x204004L) != 0L) {
            TextBindingAdapter.setText(scoreWatchText, watchText)
        }

        if ((dirtyFlags and 0x200304L) != 0L) {
            // userImageUrl is null for a highlighted item or when userImg was not read, and
            // loadImage receives that null along with its fixed size and resource arguments.
            BindingAdapters.loadImage(userImage, userImageUrl, 56, 2131231546, 2131231721, 0, false)
        }
    }

    /**
     * Forwards a click to the presenter's onItemLongClick. setHandler must run before the first
     * click, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException; executeBindings calls it before attaching the
     * listener.
     */
    class ActionMListener : View.OnClickListener {
        private lateinit var value: RankingAdapter.RankingViewHolderListener

        fun setHandler(listener: RankingAdapter.RankingViewHolderListener) {
            this.value = listener
        }

        override fun onClick(arg0: View?) {
            this.value.onItemLongClick()
        }
    }

    /**
     * Forwards a click to onItemClick, with the same setHandler-first rule as ActionMListener.
     */
    class ActionIListener : View.OnClickListener {
        private lateinit var value: RankingAdapter.RankingViewHolderListener

        fun setHandler(listener: RankingAdapter.RankingViewHolderListener) {
            this.value = listener
        }

        override fun onClick(arg0: View?) {
            this.value.onItemClick()
        }
    }

    /**
     * Passes the clicked view on to onBookmarkClick. Unlike the other three listeners, its click
     * parameter is non-null.
     */
    class ActionGListener : View.OnClickListener {
        private lateinit var value: RankingAdapter.RankingViewHolderListener

        fun setHandler(listener: RankingAdapter.RankingViewHolderListener) {
            this.value = listener
        }

        override fun onClick(arg0: View) {
            this.value.onBookmarkClick(arg0)
        }
    }

    /**
     * Forwards a click to onPlayClick, with the same setHandler-first rule.
     */
    class ActionJListener : View.OnClickListener {
        private lateinit var value: RankingAdapter.RankingViewHolderListener

        fun setHandler(listener: RankingAdapter.RankingViewHolderListener) {
            this.value = listener
        }

        override fun onClick(arg0: View?) {
            this.value.onPlayClick()
        }
    }

    companion object {

        /**
         * Maps layout view ids to slots 19 to 25 of the mapped array, and mapBindings fills those
         * slots from it.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.rankingLv, 19)
            sViewsWithIds.put(R.id.icoRankIvArrow, 20)
            sViewsWithIds.put(R.id.scoreTotalTitleTv, 21)
            sViewsWithIds.put(R.id.scoreTotalTv, 22)
            sViewsWithIds.put(R.id.scoreWatchTitleTv, 23)
            sViewsWithIds.put(R.id.giftHeartTitleTv, 24)
            sViewsWithIds.put(R.id.scoreLikeTitleTv, 25)
        }
    }

}
