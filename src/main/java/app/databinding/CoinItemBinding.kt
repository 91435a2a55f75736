/*
 * Binds one mission row to a MissionInfo item, a ClickHandler, a title string and a Boolean flag.
 * Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind. onFieldChange
 * does the same through onChangeItem when the observed item reports a property change.
 * executeBindings later takes and clears those bits under the lock, computes only the values whose
 * masks intersect them, and writes those values to the views. Bit 0x20000, set by invalidateAll,
 * is part of every mask, so a full invalidation refreshes every bound view.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.core.content.ContextCompat
import adapters.TextBindingAdapter
import kr.co.dalnoria.player.bindable.MissionInfo
import kr.co.dalnoria.player.utility.BindingAdapters
import kr.co.dalnoria.player.view.adapter.MissionListAdapter.ClickHandler
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

/**
 * The private constructor takes the array filled by mapBindings and hands the tagged views to
 * CoinItemBaseBinding by index. Index 1 and index 3 are kept here as mboundView13 and mboundView3,
 * and index 0 is the root LinearLayout.
 */
class CoinItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : CoinItemBaseBinding(
    bindingComponent,
    root,
    bindings[2] as CardView,
    bindings[8] as ImageView,
    bindings[9] as TextView,
    bindings[10] as ImageView,
    bindings[11] as TextView,
    bindings[12] as ImageView,
    bindings[13] as TextView,
    bindings[4] as ImageView,
    bindings[5] as TextView,
    bindings[6] as TextView,
    bindings[7] as TextView,
    bindings[14] as TextView,
    bindings[15] as TextView
) {
    /**
     * Reused across binds: it is created once, when a non-null handler first arrives. After that
     * only its value is replaced, so mboundView13 keeps receiving the same listener object.
     */
    var mClickHandler: ItemClickHandler? = null
    /**
     * Starts with every bit set, and init then replaces it with the 0x20000 full-refresh bit
     * through invalidateAll. Every read and write happens inside synchronized(this), because
     * setters and onFieldChange can run while executeBindings is reading it.
     */
    var mDirtyFlags: Long = -1L
    val mboundView13: ConstraintLayout
    val mboundView3: TextView

    /**
     * Public entry point: mapBindings walks root and fills an array of 18 views. The layout tags
     * give indices 0 to 15, and the ids listed in sViewsWithIds give indices 16 and 17.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds)
    )

    /**
     * Clears the binding tags that mapBindings relied on and attaches this binding to root. It
     * then schedules the first bind through invalidateAll, which must run last, after every view
     * field has been assigned.
     */
    init {
        cardView.setTag(null)
        firstSponsorImage.setTag(null)
        firstSponsorInitial.setTag(null)
        secondSponsorImage.setTag(null)
        secondSponsorInitial.setTag(null)
        thirdSponsorImage.setTag(null)
        thirdSponsorInitial.setTag(null)
        activeIcon.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        mboundView13 = bindings[1] as ConstraintLayout
        mboundView13.setTag(null)
        mboundView3 = bindings[3] as TextView
        mboundView3.setTag(null)
        titleText.setTag(null)
        statusText.setTag(null)
        missionTitleText.setTag(null)
        firstSponsorNickText.setTag(null)
        coinText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Turns a property change on the observed MissionInfo into dirty bits and returns true when
     * the id is handled. One id can mark several expressions. For example, 482 ORs 0x1d0, which is
     * 0x100, 0x80, 0x40 and 0x10; these match the status text, active visibility, title color and
     * card background masks. Likewise, 472 ORs 0x1c00, which refreshes all three sponsor blocks
     * through masks 0x20401, 0x20801 and 0x21001. Field id 0 stands for the whole item (bit 0x1),
     * and that bit is part of every mask derived from the item.
     */
    private fun onChangeItem(item: MissionInfo?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 483) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 482) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1d0L
            }
            return true
        } else if (fieldId == 486) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        } else if (fieldId == 487) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        } else if (fieldId == 498) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        } else if (fieldId == 496) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        } else if (fieldId == 265) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        } else if (fieldId == 499) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        } else if (fieldId == 134) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        } else if (fieldId == 472) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1c00L
            }
            return true
        } else if (fieldId == 443) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        } else if (fieldId == 493) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        } else if (fieldId == 76) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        }
        // An id not listed above leaves the flags untouched, and false tells the caller that no
        // rebind is needed.
        return false
    }

    /**
     * Registers the item as observed field 0 before storing it, so that later property changes
     * reach onFieldChange. Bit 0x1 then makes every expression derived from the item run again on
     * the next pass.
     */
    override fun setItem(item: MissionInfo?) {
        updateRegistration(0, item)
        mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.info)
        super.requestRebind()
    }

    /**
     * Bit 0x8 drives the title and status text colors. Together with the item's active state, it
     * also controls the active icon.
     */
    override fun setFlag(Flag: Boolean) {
        mFlag = Flag
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.isSecond)
        super.requestRebind()
    }

    /**
     * Bit 0x2 affects only the click listener on mboundView13, through mask 0x20002.
     */
    override fun setHandler(Handler: ClickHandler?) {
        mHandler = Handler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.presenter)
        super.requestRebind()
    }

    /**
     * Bit 0x4 affects only the text of titleText, through mask 0x20004.
     */
    override fun setTitle(Title: String?) {
        mTitle = Title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.timePrint)
        super.requestRebind()
    }

    // Each bit of the dirty flags marks a layout expression that has to be evaluated again.
    public override fun executeBindings() {
        // Copies the flags and clears them while holding the lock. If a setter runs during
        // binding, it sets fresh bits for the next pass instead of having them wiped.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val handler: ClickHandler? = mHandler
        val title: String? = mTitle
        val item: MissionInfo? = mItem
        val flag: Boolean = mFlag
        var listener: ItemClickHandler? = null
        // No listener is built while the handler is null, so in that case listener stays null and
        // null is what reaches setThrottledOnClickListener.
        if (dirtyFlags and 0x20002L != 0L && handler != null) {
            listener = mClickHandler
            if (listener == null) {
                listener = ItemClickHandler()
                mClickHandler = listener
            }
            listener.value = handler
        }
        // When the item or a sponsor is null, the defaults below stay in place: texts stay null,
        // resource ids stay 0, and visibilities stay 0, which equals View.VISIBLE.
        var isActive = false
        var activeVisibility = 0
        var firstPlaceholderRes = 0
        var firstErrorRes = 0
        var thirdSponsor: MissionInfo.SponsorInfo? = null
        var thirdThumbEmpty = false
        var thirdNick: String? = null
        var thirdColor: Int? = null
        var thirdImageVisibility = 0
        var thirdInitialVisibility = 0
        var thirdErrorRes = 0
        var thirdPlaceholderRes = 0
        var statHuman: String? = null
        var titleColorRes = 0
        var secondSponsor: MissionInfo.SponsorInfo? = null
        var secondNick: String? = null
        var secondColor: Int? = null
        var secondThumbEmpty = false
        var secondInitialVisibility = 0
        var secondImageVisibility = 0
        var secondPlaceholderRes = 0
        var secondErrorRes = 0
        var backgroundColorRes = 0
        var coinString: String? = null
        var missionTitle: String? = null
        var firstSponsor: MissionInfo.SponsorInfo? = null
        var firstNick: String? = null
        var firstColor: Int? = null
        var firstThumbEmpty = false
        var firstInitialVisibility = 0
        var statText: String? = null
        // Item-derived values are computed only when a bit from 0x3FFF1 is set. That covers the
        // whole item, each of its field bits and the full-refresh bit.
        if (dirtyFlags and 0x3FFF1L != 0L) {
            val activeMask = dirtyFlags and 0x20081L
            if (activeMask != 0L) {
                if (item != null) {
                    isActive = item.isActive
                }
                if (activeMask != 0L) {
                    // The OR goes into the local copy only and records which branch was taken.
                    // These extra bits are tested later in this pass and are never written back to
                    // mDirtyFlags.
                    dirtyFlags = if (isActive) {
                        dirtyFlags or 0x80000000L
                    } else {
                        dirtyFlags or 0x40000000L
                    }
                }
                // titleText is shown only while the item is active; a null item counts as inactive
                // and gives GONE.
                activeVisibility = if (!isActive) View.GONE else View.VISIBLE
            }
            // Default placeholder and error drawables for the first sponsor's image. They drop to
            // 0 further down when that sponsor's thumbnail URL is empty.
            firstPlaceholderRes = R.drawable.fan_circle_1
            firstErrorRes = 2131231546
            // Third sponsor rules: the image view is GONE when the sponsor is null. The initial
            // view is VISIBLE only when the sponsor exists and its thumbnail URL is empty; the
            // image then gets an empty URL and no placeholder or error drawable. For example, a
            // sponsor with an empty URL gives image VISIBLE, initial VISIBLE, URL "" and drawables
            // 0. A null sponsor gives image GONE and initial GONE.
            val thirdMask = dirtyFlags and 0x21001L
            if (thirdMask != 0L) {
                if (item != null) {
                    thirdSponsor = item.thirdSponsor
                }
                var thirdInitialShown = false
                if (thirdSponsor != null) {
                    thirdThumbEmpty = thirdSponsor.isThumbUrlEmpty
                    thirdNick = thirdSponsor.userNick
                    thirdColor = thirdSponsor.colorOrRandom
                    thirdInitialShown = thirdSponsor.isThumbUrlEmpty
                }
                if (thirdMask != 0L) {
                    dirtyFlags = if (thirdThumbEmpty) {
                        dirtyFlags or 9015995481980928L
                    } else {
                        dirtyFlags or 4507997740990464L
                    }
                }
                if (dirtyFlags and 0x21001L != 0L) {
                    dirtyFlags = if (thirdInitialShown) {
                        dirtyFlags or 8388608L
                    } else {
                        dirtyFlags or 4194304L
                    }
                }
                val thirdMissing = thirdSponsor == null
                if (dirtyFlags and 0x21001L != 0L) {
                    dirtyFlags = if (thirdMissing) {
                        dirtyFlags or 536870912L
                    } else {
                        dirtyFlags or 268435456L
                    }
                }
                thirdErrorRes = if (thirdThumbEmpty) 0 else 2131231546
                thirdPlaceholderRes = if (thirdThumbEmpty) 0 else R.drawable.fan_circle_1
                thirdInitialVisibility = if (thirdInitialShown) View.VISIBLE else View.GONE
                thirdImageVisibility = if (thirdMissing) View.GONE else View.VISIBLE
            }
            if (dirtyFlags and 0x20021L != 0L && item != null) {
                statHuman = item.statHuman
            }
            if (dirtyFlags and 0x20041L != 0L && item != null) {
                titleColorRes = item.titleColorRes
            }
            // The second sponsor follows the same rules as the third, using the mask 0x20801.
            val secondMask = dirtyFlags and 0x20801L
            if (secondMask != 0L) {
                if (item != null) {
                    secondSponsor = item.secondSponsor
                }
                var secondInitialShown = false
                if (secondSponsor != null) {
                    secondNick = secondSponsor.userNick
                    secondColor = secondSponsor.colorOrRandom
                    secondInitialShown = secondSponsor.isThumbUrlEmpty
                    secondThumbEmpty = secondSponsor.isThumbUrlEmpty
                }
                if (secondMask != 0L) {
                    dirtyFlags = if (secondInitialShown) {
                        dirtyFlags or 35184372088832L
                    } else {
                        dirtyFlags or 17592186044416L
                    }
                }
                if (dirtyFlags and 0x20801L != 0L) {
                    dirtyFlags = if (secondThumbEmpty) {
                        dirtyFlags or 8592556032L
                    } else {
                        dirtyFlags or 4296278016L
                    }
                }
                val secondMissing = secondSponsor == null
                if (dirtyFlags and 0x20801L != 0L) {
                    dirtyFlags = if (secondMissing) {
                        dirtyFlags or 2251799813685248L
                    } else {
                        dirtyFlags or 1125899906842624L
                    }
                }
                secondInitialVisibility = if (secondInitialShown) View.VISIBLE else View.GONE
                secondPlaceholderRes = if (secondThumbEmpty) 0 else R.drawable.fan_circle_1
                secondErrorRes = if (secondThumbEmpty) 0 else 2131231546
                secondImageVisibility = if (secondMissing) View.GONE else View.VISIBLE
            }
            if (dirtyFlags and 0x20011L != 0L && item != null) {
                backgroundColorRes = item.backgroundColorRes
            }
            // With a null item the coin count falls back to 0L, so the string resource is still
            // formatted with a number.
            if (dirtyFlags and 0x22001L != 0L) {
                val coin = if (item != null) item.mission.coin else 0L
                coinString = coinText.resources.getString(R.string.str_use_input_heart_count, coin)
            }
            if (dirtyFlags and 0x20201L != 0L && item != null) {
                missionTitle = item.mission.title
            }
            // First sponsor: the initial view shows exactly when the thumbnail URL is empty. In
            // that case the placeholder and error drawables both become 0. A null sponsor leaves
            // firstThumbEmpty false, which hides the initial view.
            val firstMask = dirtyFlags and 0x20401L
            if (firstMask != 0L) {
                if (item != null) {
                    firstSponsor = item.firstSponsor
                }
                if (firstSponsor != null) {
                    firstNick = firstSponsor.userNick
                    firstColor = firstSponsor.colorOrRandom
                    firstThumbEmpty = firstSponsor.isThumbUrlEmpty
                }
                if (firstMask != 0L) {
                    dirtyFlags = if (firstThumbEmpty) {
                        dirtyFlags or 36592434167152640L
                    } else {
                        dirtyFlags or 18296217083576320L
                    }
                }
                if (firstThumbEmpty) {
                    firstErrorRes = 0
                }
                if (firstThumbEmpty) {
                    firstPlaceholderRes = 0
                }
                firstInitialVisibility = if (firstThumbEmpty) View.VISIBLE else View.GONE
            } else {
                firstPlaceholderRes = 0
                firstErrorRes = 0
            }
            if (dirtyFlags and 0x20101L != 0L && item != null) {
                statText = item.statText
            }
            if (dirtyFlags and 0x30001L != 0L && item != null) {
                item.mission.sponInfo
            }
        }
        var titleTextColor = 0
        var statusTextColor = 0
        // Flag-dependent colors: when flag is true, titleText and statusText both use signUpError.
        // When flag is false, titleText uses colorBlack and statusText uses color_777777.
        if (dirtyFlags and 0x20089L != 0L) {
            if (dirtyFlags and 0x20008L != 0L) {
                dirtyFlags = if (flag) {
                    dirtyFlags or 2199056809984L
                } else {
                    dirtyFlags or 1099528404992L
                }
            }
            if (dirtyFlags and 0x20089L != 0L) {
                dirtyFlags = if (flag) {
                    dirtyFlags or 0x800000000000L
                } else {
                    dirtyFlags or 0x400000000000L
                }
            }
            if (dirtyFlags and 0x20008L != 0L) {
                titleTextColor = ViewDataBinding.getColorFromResource(
                    titleText,
                    if (!flag) R.color.colorBlack else R.color.signUpError
                )
                statusTextColor = ViewDataBinding.getColorFromResource(
                    statusText,
                    if (flag) R.color.signUpError else R.color.color_777777
                )
            }
        }
        // Each thumbnail URL is read only when its branch bit was set in the sponsor block above.
        // A null sponsor leaves the URL null.
        val firstThumbUrl =
            if (dirtyFlags and 0x40000000000000L != 0L && firstSponsor != null) firstSponsor.thumbUrl else null
        // When flag is true, the flag branch above sets this bit, so isActive is read from the
        // item even if only the flag changed. Example: setFlag(true) alone sets 0x8; mask 0x20089
        // matches, flag is true, this bit gets set, and isActive is reloaded here.
        if (dirtyFlags and 0x800000000000L != 0L) {
            if (item != null) {
                isActive = item.isActive
            }
            if (dirtyFlags and 0x20081L != 0L) {
                dirtyFlags = if (isActive) {
                    dirtyFlags or 0x80000000L
                } else {
                    dirtyFlags or 0x40000000L
                }
            }
        }
        val thirdThumbUrl =
            if (dirtyFlags and 0x40000000000L != 0L && thirdSponsor != null) thirdSponsor.thumbUrl else null
        val secondThumbUrl =
            if (dirtyFlags and 0x40000L != 0L && secondSponsor != null) secondSponsor.thumbUrl else null
        // An empty thumbnail turns the URL into "", so the image loader receives an empty string
        // while the initial view is shown instead.
        val secondImageUrl = if (dirtyFlags and 0x20801L != 0L) (if (secondThumbEmpty) "" else secondThumbUrl) else null
        val thirdImageUrl = if (dirtyFlags and 0x21001L != 0L) (if (thirdThumbEmpty) "" else thirdThumbUrl) else null
        // The active icon is shown only when flag is true and the item is active, because a false
        // flag forces isActive to false. Example: an active item with flag false gives GONE, and
        // with flag true gives VISIBLE.
        val activeFlagMask = dirtyFlags and 0x20089L
        var activeIconVisibility = 0
        if (activeFlagMask != 0L) {
            if (!flag) {
                isActive = false
            }
            if (activeFlagMask != 0L) {
                dirtyFlags = if (isActive) {
                    dirtyFlags or 34359738368L
                } else {
                    dirtyFlags or 17179869184L
                }
            }
            activeIconVisibility = if (!isActive) View.GONE else View.VISIBLE
        }
        val firstImageMask = dirtyFlags and 0x20401L
        val firstImageUrl = if (firstImageMask != 0L) (if (firstThumbEmpty) "" else firstThumbUrl) else null
        // The card color comes from the item's color resource id, resolved through ContextCompat
        // against the card's own context.
        if (dirtyFlags and 0x20011L != 0L) {
            val card = cardView
            card.setCardBackgroundColor(ContextCompat.getColor(card.context, backgroundColorRes))
        }
        // firstPlaceholderRes is passed in two argument slots; both become 0 together when the
        // first sponsor has no thumbnail.
        if (firstImageMask != 0L) {
            BindingAdapters.loadImageWithTransforms(
                firstSponsorImage,
                firstImageUrl, 0,
                firstPlaceholderRes,
                firstErrorRes, firstPlaceholderRes,
                false
            )
            // The first sponsor's nick goes to two places: the initial view, drawn with the
            // sponsor's color, and firstSponsorNickText.
            firstSponsorInitial.setVisibility(firstInitialVisibility)
            BindingAdapters.setInitialText(
                firstSponsorInitial,
                firstNick,
                firstColor
            )
            TextBindingAdapter.setText(
                firstSponsorNickText,
                firstNick
            )
        }
        // For the second and third sponsors, the image visibility is set before the image loads,
        // so a missing sponsor's view is hidden first.
        if (dirtyFlags and 0x20801L != 0L) {
            secondSponsorImage.setVisibility(secondImageVisibility)
            BindingAdapters.loadImageWithTransforms(
                secondSponsorImage,
                secondImageUrl, 0,
                secondPlaceholderRes,
                secondErrorRes, secondPlaceholderRes,
                false
            )
            secondSponsorInitial.setVisibility(secondInitialVisibility)
            BindingAdapters.setInitialText(
                secondSponsorInitial,
                secondNick,
                secondColor
            )
        }
        if (dirtyFlags and 0x21001L != 0L) {
            thirdSponsorImage.setVisibility(thirdImageVisibility)
            BindingAdapters.loadImageWithTransforms(
                thirdSponsorImage,
                thirdImageUrl, 0,
                thirdPlaceholderRes,
                thirdErrorRes, thirdPlaceholderRes,
                false
            )
            thirdSponsorInitial.setVisibility(thirdInitialVisibility)
            BindingAdapters.setInitialText(
                thirdSponsorInitial,
                thirdNick,
                thirdColor
            )
        }
        if (dirtyFlags and 0x20089L != 0L) {
            activeIcon.setVisibility(activeIconVisibility)
        }
        // Passes the reused listener, or null when no handler has been set.
        if (dirtyFlags and 0x20002L != 0L) {
            BindingAdapters.setThrottledOnClickListener(
                mboundView13,
                listener,
                null
            )
        }
        // mboundView3 shows the item's statHuman text, and its color comes from titleColorRes
        // under a separate mask.
        if (dirtyFlags and 0x20021L != 0L) {
            TextBindingAdapter.setText(
                mboundView3,
                statHuman
            )
        }
        if (dirtyFlags and 0x20041L != 0L) {
            BindingAdapters.setTextColorRes(
                mboundView3,
                titleColorRes
            )
        }
        if (dirtyFlags and 0x20004L != 0L) {
            TextBindingAdapter.setText(
                titleText,
                title
            )
        }
        if (dirtyFlags and 0x20008L != 0L) {
            titleText.setTextColor(titleTextColor)
            statusText.setTextColor(statusTextColor)
        }
        // titleText's visibility follows the item's active state only; the flag affects its color,
        // not its visibility.
        if (dirtyFlags and 0x20081L != 0L) {
            titleText.setVisibility(activeVisibility)
        }
        if (dirtyFlags and 0x20101L != 0L) {
            TextBindingAdapter.setText(
                statusText,
                statText
            )
        }
        if (dirtyFlags and 0x20201L != 0L) {
            TextBindingAdapter.setText(
                missionTitleText,
                missionTitle
            )
        }
        if (dirtyFlags and 0x22001L != 0L) {
            TextBindingAdapter.setText(
                coinText,
                coinString
            )
        }
    }

    /**
     * True while any bit remains, including the 0x20000 bit set by invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Assigns rather than ORs: 0x20000 on its own matches every mask, so any earlier fine-grained
     * bits are not needed.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 131072L
        }
        requestRebind()
    }

    /**
     * Only the item, registered as local field 0, is observed. Any other local field id returns
     * false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeItem(
                `object` as MissionInfo?,
                fieldId
            )
            else -> return false
        }
    }

    /**
     * Dispatches by BR id to the typed setters. Ids this layout does not declare return false, and
     * no setter runs for them.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.presenter == variableId) {
            setHandler(variable as ClickHandler?)
        } else if (BR.timePrint == variableId) {
            setTitle(variable as String?)
        } else if (BR.info == variableId) {
            setItem(variable as MissionInfo?)
        } else if (BR.isSecond == variableId) {
            setFlag(variable as Boolean)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Forwards each click to onViewClicked on the current value. Rebinding replaces value and
     * keeps the listener object.
     */
    class ItemClickHandler : View.OnClickListener {
        var value: ClickHandler? = null

        override fun onClick(view: View) {
            value!!.onViewClicked()
        }
    }

    /**
     * Views that carry plain ids but no binding expressions; mapBindings places them at indices 16
     * and 17.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.frameLayout11, 16)
            sViewsWithIds.put(R.id.textView96, 17)
        }
    }
}
