/*
 * Binds one vote option row from a VoteRemainTime.VoteItem: an image with an empty-state overlay,
 * a checked marker, a name, a vote count, percentage text and an animated progress bar. setItem
 * and observed item-field changes OR bits into dirtyFlags. executeBindings then snapshots and
 * clears those flags, derives only the values whose masks overlap them, and applies those values.
 * The viewer handler is not observed; it is read only when the empty-state view is clicked,
 * through clickCallback and _internalCallbackOnClick. The bits are 0x1 for item, 0x2 for viewer,
 * 0x4, 0x8 and 0x10 for item fields, and 0x20 for full invalidation.
 */
package app.databinding

import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import adapters.TextBindingAdapter
import callback.BindingCallback
import util.ResourceUtils
import kr.co.dalnoria.player.bindable.VoteRemainTime
import kr.co.dalnoria.player.utility.BindingAdapters
import kr.co.dalnoria.player.utility.ClearAnimatorActionAlt
import kr.co.dalnoria.player.utility.ProgressAnimatorListenerAlt
import kr.co.dalnoria.player.view.adapter.VoteAdapter
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

/**
 * Nine views are mapped: indices 6, 1, 5, 7 and 2 go to the superclass, 3 and 4 become the two
 * text fields declared here, and 0 is the root.
 */
class VoteProgressBinding private constructor(bindingComponent: DataBindingComponent?, root: View,
                                              bindings: Array<Any?>
) : LoadingItemBinding(bindingComponent, root, bindings[6] as ImageView, bindings[1] as ImageView
    , bindings[5] as FrameLayout, bindings[7] as ProgressBar, bindings[2] as TextView
), BindingCallback.ClickCallbackListener {
    @JvmField
    var dirtyFlags: Long = -1

    @JvmField
    val voteCountText: TextView

    @JvmField
    val percentText: TextView

    /**
     * Created with source id 1; BindingCallback routes clicks back into _internalCallbackOnClick.
     */
    @JvmField
    val clickCallback: BindingCallback

    /**
     * The array holds nine entries so it can reach index 8, the view registered in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds))

    init {
        voteImage.setTag(null)
        checkedImage.setTag(null)
        imageEmptyView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        voteCountText = bindings[3] as TextView
        voteCountText.setTag(null)
        percentText = bindings[4] as TextView
        percentText.setTag(null)
        progressBar.setTag(null)
        nameText.setTag(null)
        setRootTag(root)
        // Must be assigned before invalidateAll, so the first full pass can attach it as the click
        // listener.
        clickCallback = BindingCallback(this, 1)
        invalidateAll()
    }

    override fun setItem(item: VoteRemainTime.VoteItem?) {
        updateRegistration(0, item)
        this.item = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(BR.info)
        super.requestRebind()
    }

    /**
     * Not passed to updateRegistration, so the handler's own changes are not observed; bit 0x2
     * appears in none of the masks that executeBindings tests.
     */
    override fun setViewer(viewer: VoteAdapter.VoteClickHandler?) {
        this.viewer = viewer
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2
        }
        notifyPropertyChanged(BR.presenter)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * 0x20 is the only bit that attaches the click listener, and it is also part of every other
     * mask, so one full pass refreshes every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeItem(`object` as VoteRemainTime.VoteItem?, fieldId)
        }
        return false
    }

    /**
     * Field 345 reruns only the name (mask 0x25), field 87 the vote count and progress (mask
     * 0x29), and field 172 the image (mask 0x31). fieldId 0 marks the whole item, which every mask
     * also includes.
     */
    private fun onChangeItem(Item: VoteRemainTime.VoteItem?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            return true
        } else if (fieldId == 345) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4
            }
            return true
        } else if (fieldId == 87) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8
            }
            return true
        } else if (fieldId == 172) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10
            }
            return true
        }
        return false
    }

    /**
     * Returns false for ids this layout does not declare.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.info == variableId) {
            setItem(variable as VoteRemainTime.VoteItem?)
        } else {
            if (BR.presenter != variableId) {
                return false
            }
            setViewer(variable as VoteAdapter.VoteClickHandler?)
        }
        return true
    }

    /**
     * The field is cleared under the lock before any values are read, so changes arriving during
     * the pass set fresh bits for the next one.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val item = this.item
        var totalVoteCount: Long = 0
        var voteCount: Long = 0
        var imageUrl: String? = null
        var count: String? = null
        var textName: String? = null
        var percentStr: String? = null
        var progressBg: Drawable? = null
        var checkedImageVisible: Int = 0
        var imageEmptyViewVisible: Int = 0
        if ((0x3dL and dirtyFlags) != 0L) {
            val imageDirty = dirtyFlags and 0x31L
            if (imageDirty != 0L) {

                if (item != null) {
                    imageUrl = item.item.imageUrl
                }
                // A null URL counts as non-empty, so the empty-state view stays VISIBLE; only an
                // empty URL string makes it INVISIBLE.
                val imageIsEmpty: Boolean = imageUrl?.isEmpty() ?: false
                if (imageDirty != 0L) {
                    if (imageIsEmpty) {
                        dirtyFlags = dirtyFlags or 0x200
                    } else {
                        dirtyFlags = dirtyFlags or 0x100
                    }
                }


                if (imageIsEmpty) {
                    imageEmptyViewVisible = View.INVISIBLE
                } else {
                    imageEmptyViewVisible = View.VISIBLE
                }
            }
            if ((0x29L and dirtyFlags) != 0L) {

                if (item != null) {
                    // position is used as the total and item.totalCount as this option's count;
                    // both stay 0 when item is null.
                    totalVoteCount = item.position
                    voteCount = item.item.totalCount
                }
                count = voteCount.toString()
            }
            val checkedDirty = dirtyFlags and 0x21L
            if (checkedDirty != 0L) {
                var isChecked: Boolean = false
                var percentNum: Long = 0

                if (item != null) {
                    isChecked = item.checked
                    // The result is truncated toward zero: a totalCount of 3 with a position of 8
                    // gives 37.5, which becomes 37.
                    percentNum = (item.item.totalCount.toDouble() / item.position * 100).toLong()
                }
                if (checkedDirty != 0L) {
                    if (isChecked) {
                        dirtyFlags = dirtyFlags or 0x880
                    } else {
                        dirtyFlags = dirtyFlags or 0x440
                    }
                }


                // The drawable and the checked marker follow the same flag: the coloured gradient
                // with the marker VISIBLE when checked, and the gray gradient with the marker GONE
                // otherwise.
                progressBg = ResourceUtils.getDrawable(progressBar.context,
                    if (isChecked) R.drawable.gradient_revote_progress else R.drawable.gradient_revote_progress_gray)


                if (isChecked) {
                    checkedImageVisible = View.VISIBLE
                } else {
                    checkedImageVisible = View.GONE
                }

                percentStr = percentText.resources
                    .getString(R.string.str_vote_percent, percentNum)
            }
            if ((0x25L and dirtyFlags) != 0L && item != null) {
                textName = item.item.contents
            }
        }
        if ((0x31L and dirtyFlags) != 0L) {
            // Runs on the same mask that computed imageUrl, so a null item passes a null URL to
            // the loader.
            BindingAdapters.loadImageWithTransforms(voteImage, imageUrl, 5, 2131231721, 2131231721, 0, false)
            this.imageEmptyView.visibility = imageEmptyViewVisible
        }
        if ((0x21L and dirtyFlags) != 0L) {
            this.checkedImage.setVisibility(checkedImageVisible)
            TextBindingAdapter.bindText(percentText, percentStr)
            this.progressBar.setProgressDrawable(progressBg)
        }
        // Attached only on full invalidation; the handler reads viewer and item at click time, so
        // later setter calls do not need the listener rebound.
        if ((0x20L and dirtyFlags) != 0L) {
            BindingAdapters.setThrottledClickListener(this.imageEmptyView, clickCallback, null)
        }
        if ((0x29L and dirtyFlags) != 0L) {
            TextBindingAdapter.bindText(voteCountText, count)
            val progressBar = this.progressBar
            // With no votes in total, a running animation is cleared and the bar is reset at once.
            if (totalVoteCount <= 0L) {
                (progressBar.tag as? ObjectAnimator)?.let { ClearAnimatorActionAlt.invoke(it, progressBar) }
                progressBar.progress = 0
            } else {
                // cancel a running animation, then animate the bar from 0 to the share of votes (scale 10000)
                val clearAnimator = ClearAnimatorActionAlt
                val runningAnimator = progressBar.tag as? ObjectAnimator
                if (runningAnimator != null) {
                    clearAnimator.invoke(runningAnimator, progressBar)
                }
                // Progress works on a 0 to 10000 scale; for example, a voteCount of 3 out of a
                // totalVoteCount of 8 gives 3750.
                if (progressBar.max != 10000) {
                    progressBar.max = 10000
                }
                val progress = (voteCount.toDouble() / totalVoteCount * 10000).toInt()
                // Skips the animation when the bar already shows that value.
                if (progressBar.progress != progress) {
                    val animator = ObjectAnimator.ofInt(progressBar, "progress", 0, progress)
                    animator.addListener(ProgressAnimatorListenerAlt(clearAnimator, animator, progressBar,
                        clearAnimator, animator, progressBar))
                    // Storing the animator in the tag lets the next pass find it and clear it
                    // before starting another.
                    progressBar.tag = animator
                    // Duration scales with the share but never drops below 500 ms: 3750 gives 375,
                    // which is raised to 500, and 10000 gives 1000.
                    animator.duration = Math.max((progress / 10000.0 * 1000).toLong(), 500L)
                    animator.interpolator = DecelerateInterpolator()
                    animator.start()
                }
            }
        }
        if ((0x25L and dirtyFlags) != 0L) {
            TextBindingAdapter.bindText(nameText, textName)
        }
    }

    /**
     * Does nothing unless both viewer and item are set; otherwise it passes the item's image URL
     * to the handler.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        val itemVoter: VoteAdapter.VoteClickHandler? = viewer
        val itemItem: VoteRemainTime.VoteItem? = item

        if (itemVoter != null && itemItem != null) {
            itemVoter.onTextEntered(itemItem.item.imageUrl)
        }
    }

    /**
     * Maps the view with id linearLayout29, which has no binding expression, to index 8 so
     * mapBindings can store it.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.linearLayout29, 8)
        }
    }
}
