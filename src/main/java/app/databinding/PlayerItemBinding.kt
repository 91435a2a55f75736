/*
 * Binds one mission row: a MissionInfo item, a click handler, a description string and a selection
 * flag drive a card background, up to three sponsor avatars with initials, count, status, mission
 * title and coin texts, and an active icon. Each setter stores its value in a base-class field,
 * ORs a bit into mDirtyFlags under the object lock, and requests a rebind. executeBindings later
 * takes and clears those bits, computes only the values whose masks match, then writes only the
 * matching views. Changes inside the observed item arrive through onFieldChange, which maps field
 * ids onto the same bits, and invalidateAll sets 0x20000, a bit present in every view mask.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import kr.co.dalnoria.player.bindable.MissionInfo
import kr.co.dalnoria.player.utility.BindingAdapters
import kr.co.dalnoria.player.view.adapter.MissionListAdapter
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

/**
 * Extends CoinItemBaseBinding, which holds the item, handler, title and flag fields and most view
 * references; this class adds rootLayout and countView and all of the binding logic.
 */
class PlayerItemBinding : CoinItemBaseBinding {

    /**
     * Created on the first executeBindings pass that sees a non-null handler, then kept, so later
     * passes only swap its value instead of allocating a new listener.
     */
    @JvmField
    var mListenerClickHandler: ClickListener? = null

    // Each bit marks a binding expression that has to be evaluated again.
    @JvmField
    var mDirtyFlags: Long = -0x1

    /**
     * Taken from bindings slot 1 and used as the click target that receives the throttled click
     * listener.
     */
    @JvmField
    val rootLayout: ConstraintLayout

    /**
     * Taken from bindings slot 3; shows the item's statHuman text in the item's title color
     * resource.
     */
    @JvmField
    val countView: TextView

    /**
     * updateRegistration(0, item) subscribes to the item's property changes under local field id
     * 0, which is the only case onFieldChange handles. Bit 0x1 appears in every item-derived mask,
     * so one call recomputes all of them; for example after setItem alone, each block inside the
     * 0x3fff1 gate runs because each inner mask includes 0x1.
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
     * Bit 0x8 feeds only the text-color step and the check-icon step; a plain Boolean is not
     * registered for change notifications.
     */
    override fun setFlag(selected: Boolean) {
        mFlag = selected
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.isSecond)
        super.requestRebind()
    }

    /**
     * Bit 0x2 is checked only where the click listener is rebuilt and reinstalled.
     */
    override fun setHandler(listener: MissionListAdapter.ClickHandler?) {
        mHandler = listener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.presenter)
        super.requestRebind()
    }

    /**
     * Bit 0x4 is checked only where titleText receives the description.
     */
    override fun setTitle(description: String?) {
        mTitle = description
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.timePrint)
        super.requestRebind()
    }

    /**
     * The dirty bits are copied and zeroed in one locked step, so a setter that runs during the
     * pass sets fresh bits for the next pass instead of losing them. Bits ORed into the local copy
     * afterwards record which branch was taken; they lie above 0x20000 and never reach
     * mDirtyFlags.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val listener: MissionListAdapter.ClickHandler? = mHandler
        val description: String? = mTitle
        val item: MissionInfo? = mItem
        val selected: Boolean = mFlag
        var listenerClickHandler: ClickListener?
        if ((dirtyFlags and 0x20002L) != 0L && listener != null) {
            listenerClickHandler = mListenerClickHandler
            if (listenerClickHandler == null) {
                listenerClickHandler = ClickListener()
                mListenerClickHandler = listenerClickHandler
            }
            listenerClickHandler.value = listener
        } else {
            listenerClickHandler = null
        }
        var active = false
        var descriptionVisibility = 0
        var thirdSponsor: MissionInfo.SponsorInfo? = null
        var thirdSponsorNick: String? = null
        var thirdSponsorColor: Int? = null
        var thirdSponsorEmpty = false
        var thirdSponsorImageVisibility = 0
        var thirdSponsorNickVisibility = 0
        var thirdSponsorErrorRes = 0
        var thirdSponsorPlaceholderRes = 0
        var statHuman: String? = null
        var statHumanColorRes = 0
        var secondSponsor: MissionInfo.SponsorInfo? = null
        var secondSponsorNick: String? = null
        var secondSponsorColor: Int? = null
        var secondSponsorEmpty = false
        var secondSponsorNickVisibility = 0
        var secondSponsorImageVisibility = 0
        var secondSponsorPlaceholderRes = 0
        var secondSponsorErrorRes = 0
        var backgroundColorRes = 0
        var heartCountString: String? = null
        var title: String? = null
        var firstSponsor: MissionInfo.SponsorInfo? = null
        var firstSponsorNick: String? = null
        var firstSponsorColor: Int? = null
        var firstSponsorEmpty = false
        var firstSponsorNickVisibility = 0
        var firstSponsorPlaceholderRes = 0
        var firstSponsorErrorRes = 0
        var statText: String? = null
        // 0x3fff1 covers 0x1, every item field bit from 0x10 up to 0x10000, and the
        // full-invalidate bit 0x20000, so this gate skips all item reads when only the handler,
        // title or flag changed.
        if ((dirtyFlags and 0x3fff1L) != 0L) {
            if ((dirtyFlags and 0x20081L) != 0L) {
                // A null item leaves active false, so the title text is hidden.
                if (item != null) {
                    active = item.isActive
                }
                dirtyFlags = dirtyFlags or if (active)
                    0x80000000L
                else
                    0x40000000L
                descriptionVisibility = if (!active) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x21001L) != 0L) {
                if (item != null) {
                    thirdSponsor = item.thirdSponsor
                }
                var thirdSponsorNickShown = false
                // With no third sponsor, empty and nick-shown stay false, so the placeholder
                // resource is chosen but the image view is set to GONE.
                if (thirdSponsor != null) {
                    thirdSponsorEmpty = thirdSponsor.isThumbUrlEmpty
                    thirdSponsorNick = thirdSponsor.userNick
                    thirdSponsorColor = thirdSponsor.colorOrRandom
                    thirdSponsorNickShown = thirdSponsor.isThumbUrlEmpty
                }
                dirtyFlags = dirtyFlags or if (thirdSponsorEmpty)
                    9015995481980928L
                else
                    4507997740990464L
                dirtyFlags = dirtyFlags or if (thirdSponsorNickShown)
                    8388608L
                else
                    4194304L
                dirtyFlags = dirtyFlags or if (thirdSponsor == null)
                    536870912L
                else
                    268435456L
                thirdSponsorErrorRes = if (thirdSponsorEmpty) 0 else 2131231546
                thirdSponsorPlaceholderRes = if (thirdSponsorEmpty) 0 else R.drawable.fan_circle_1
                // The initial is shown only when the thumbnail URL is reported empty, while the
                // image view stays visible for any non-null sponsor.
                thirdSponsorNickVisibility = if (thirdSponsorNickShown) View.VISIBLE else View.GONE
                thirdSponsorImageVisibility = if (thirdSponsor == null) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x20021L) != 0L && item != null) {
                statHuman = item.statHuman
            }
            if ((dirtyFlags and 0x20041L) != 0L && item != null) {
                statHumanColorRes = item.titleColorRes
            }
            if ((dirtyFlags and 0x20801L) != 0L) {
                if (item != null) {
                    secondSponsor = item.secondSponsor
                }
                var secondSponsorNickShown = false
                if (secondSponsor != null) {
                    secondSponsorNick = secondSponsor.userNick
                    secondSponsorColor = secondSponsor.colorOrRandom
                    secondSponsorNickShown = secondSponsor.isThumbUrlEmpty
                    secondSponsorEmpty = secondSponsor.isThumbUrlEmpty
                }
                dirtyFlags = dirtyFlags or if (secondSponsorNickShown)
                    35184372088832L
                else
                    17592186044416L
                dirtyFlags = dirtyFlags or if (secondSponsorEmpty)
                    8592556032L
                else
                    4296278016L
                dirtyFlags = dirtyFlags or if (secondSponsor == null)
                    2251799813685248L
                else
                    1125899906842624L
                secondSponsorNickVisibility = if (secondSponsorNickShown) View.VISIBLE else View.GONE
                secondSponsorPlaceholderRes = if (secondSponsorEmpty) 0 else R.drawable.fan_circle_1
                secondSponsorErrorRes = if (secondSponsorEmpty) 0 else 2131231546
                secondSponsorImageVisibility = if (secondSponsor == null) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x20011L) != 0L && item != null) {
                backgroundColorRes = item.backgroundColorRes
            }
            // With no item the coin count falls back to 0, so the string is still formatted; the
            // string is looked up through coinText's resources.
            if ((dirtyFlags and 0x22001L) != 0L) {
                val coin: Long = if (item != null) item.mission.coin else 0L
                heartCountString = coinText.resources.getString(
                    R.string.str_use_input_heart_count,
                    coin
                )
            }
            if ((dirtyFlags and 0x20201L) != 0L && item != null) {
                title = item.mission.title
            }
            if ((dirtyFlags and 0x20401L) != 0L) {
                if (item != null) {
                    firstSponsor = item.firstSponsor
                }
                // For the first sponsor only the nick, color and empty state are read; its initial
                // visibility also follows isThumbUrlEmpty.
                if (firstSponsor != null) {
                    firstSponsorNick = firstSponsor.userNick
                    firstSponsorColor = firstSponsor.colorOrRandom
                    firstSponsorEmpty = firstSponsor.isThumbUrlEmpty
                }
                dirtyFlags = dirtyFlags or if (firstSponsorEmpty)
                    36592434167152640L
                else
                    18296217083576320L
                firstSponsorErrorRes = if (firstSponsorEmpty) 0 else 2131231546
                firstSponsorPlaceholderRes = if (firstSponsorEmpty) 0 else R.drawable.fan_circle_1
                firstSponsorNickVisibility = if (firstSponsorEmpty) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x20101L) != 0L && item != null) {
                statText = item.statText
            }
            if ((dirtyFlags and 0x30001L) != 0L && item != null) {
                item.mission.sponInfo
            }
        }
        var descriptionTextColor = 0
        var statusTextColor = 0
        // 0x20089 combines the item bit, the item field bit 0x80, the selection flag bit and the
        // full-invalidate bit, the same mask that gates the check icon.
        if ((dirtyFlags and 0x20089L) != 0L) {
            if ((dirtyFlags and 0x20008L) != 0L) {
                dirtyFlags = dirtyFlags or if (selected)
                    2199056809984L
                else
                    1099528404992L
            }
            dirtyFlags = dirtyFlags or if (selected)
                0x800000000000L
            else
                0x400000000000L
            // Colors are recomputed only when the selection flag changed or all views were
            // invalidated: selected gives signUpError for both texts, otherwise the title is
            // colorBlack and the status color_777777, each resolved against its own view's
            // context.
            if ((dirtyFlags and 0x20008L) != 0L) {
                descriptionTextColor = ViewDataBinding.getColorFromResource(
                    titleText,
                    if (!selected) R.color.colorBlack else R.color.signUpError
                )
                statusTextColor = ViewDataBinding.getColorFromResource(
                    statusText,
                    if (selected) R.color.signUpError else R.color.color_777777
                )
            }
        }
        val firstSponsorThumbUrl: String? =
            if ((dirtyFlags and 0x40000000000000L) != 0L && firstSponsor != null) firstSponsor.thumbUrl else null
        // When selected, active is read again from the item so the check-icon step below has the
        // item's value even if the item block was skipped this pass.
        if ((dirtyFlags and 0x800000000000L) != 0L) {
            if (item != null) {
                active = item.isActive
            }
            if ((dirtyFlags and 0x20081L) != 0L) {
                dirtyFlags = dirtyFlags or if (active)
                    0x80000000L
                else
                    0x40000000L
            }
        }
        val thirdSponsorThumbUrl: String? =
            if ((dirtyFlags and 0x40000000000L) != 0L && thirdSponsor != null) thirdSponsor.thumbUrl else null
        val secondSponsorThumbUrl: String? =
            if ((dirtyFlags and 0x40000L) != 0L && secondSponsor != null) secondSponsor.thumbUrl else null
        // When the thumbnail is reported empty an empty string replaces the URL; when the
        // sponsor's bits are clean the value is null, and the view block that would use it is
        // skipped too.
        val secondSponsorImageUrl: String? =
            if ((dirtyFlags and 0x20801L) != 0L) (if (secondSponsorEmpty) "" else secondSponsorThumbUrl) else null
        val thirdSponsorImageUrl: String? =
            if ((dirtyFlags and 0x21001L) != 0L) (if (thirdSponsorEmpty) "" else thirdSponsorThumbUrl) else null
        // The check mark is shown only for an active item that is selected.
        val selectionFlags = dirtyFlags and 0x20089L
        var checkVisibility = 0
        // Example: an active, selected item gives VISIBLE; the same item unselected forces active
        // to false and gives GONE; a null item gives GONE either way.
        if (selectionFlags != 0L) {
            if (!selected) {
                active = false
            }
            dirtyFlags = dirtyFlags or if (active)
                34359738368L
            else
                17179869184L
            checkVisibility = if (!active) View.GONE else View.VISIBLE
        }
        val firstSponsorFlags = dirtyFlags and 0x20401L
        val firstSponsorImageUrl: String? =
            if (firstSponsorFlags != 0L) (if (firstSponsorEmpty) "" else firstSponsorThumbUrl) else null
        // The color resource id is resolved through the card's context before being applied as the
        // card background.
        if ((dirtyFlags and 0x20011L) != 0L) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(cardView.context, backgroundColorRes))
        }
        // Loads the first sponsor's image with the chosen placeholder and error resources, then
        // shows or hides the initial view and fills it from the nick and color.
        if (firstSponsorFlags != 0L) {
            BindingAdapters.loadImage(
                firstSponsorImage,
                firstSponsorImageUrl,
                0,
                firstSponsorPlaceholderRes,
                firstSponsorErrorRes,
                firstSponsorPlaceholderRes,
                false
            )
            firstSponsorInitial.visibility = firstSponsorNickVisibility
            BindingAdapters.setInitialText(firstSponsorInitial, firstSponsorNick, firstSponsorColor)
            // The first sponsor's nickname is also written to firstSponsorNickText, without the
            // color.
            TextViewBindingAdapter.setText(firstSponsorNickText, firstSponsorNick)
        }
        // For the second and third sponsors the image visibility is set before the load, so a
        // missing sponsor's view is hidden while the adapter still receives its arguments.
        if ((dirtyFlags and 0x20801L) != 0L) {
            secondSponsorImage.visibility = secondSponsorImageVisibility
            BindingAdapters.loadImage(
                secondSponsorImage,
                secondSponsorImageUrl,
                0,
                secondSponsorPlaceholderRes,
                secondSponsorErrorRes,
                secondSponsorPlaceholderRes,
                false
            )
            secondSponsorInitial.visibility = secondSponsorNickVisibility
            BindingAdapters.setInitialText(secondSponsorInitial, secondSponsorNick, secondSponsorColor)
        }
        if ((dirtyFlags and 0x21001L) != 0L) {
            thirdSponsorImage.visibility = thirdSponsorImageVisibility
            BindingAdapters.loadImage(
                thirdSponsorImage,
                thirdSponsorImageUrl,
                0,
                thirdSponsorPlaceholderRes,
                thirdSponsorErrorRes,
                thirdSponsorPlaceholderRes,
                false
            )
            thirdSponsorInitial.visibility = thirdSponsorNickVisibility
            BindingAdapters.setInitialText(thirdSponsorInitial, thirdSponsorNick, thirdSponsorColor)
        }
        if ((dirtyFlags and 0x20089L) != 0L) {
            activeIcon.visibility = checkVisibility
        }
        // Runs on a handler change or full invalidate, installing the listener or null on
        // rootLayout.
        if ((dirtyFlags and 0x20002L) != 0L) {
            BindingAdapters.setThrottledClickListener(
                this.rootLayout,
                listenerClickHandler,
                null
            )
        }
        // Count text and its color are separate steps because they depend on different item field
        // bits, 0x20 and 0x40.
        if ((dirtyFlags and 0x20021L) != 0L) {
            TextViewBindingAdapter.setText(this.countView, statHuman)
        }
        if ((dirtyFlags and 0x20041L) != 0L) {
            BindingAdapters.setTextColorRes(
                this.countView,
                statHumanColorRes
            )
        }
        // The description string is written to titleText, whose visibility and color come from the
        // item and the flag instead.
        if ((dirtyFlags and 0x20004L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, description)
        }
        if ((dirtyFlags and 0x20008L) != 0L) {
            this.titleText.setTextColor(descriptionTextColor)
            this.statusText.setTextColor(statusTextColor)
        }
        // titleText is hidden when the item is inactive or missing.
        if ((dirtyFlags and 0x20081L) != 0L) {
            this.titleText.visibility = descriptionVisibility
        }
        if ((dirtyFlags and 0x20101L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, statText)
        }
        if ((dirtyFlags and 0x20201L) != 0L) {
            TextViewBindingAdapter.setText(this.missionTitleText, title)
        }
        // Rewritten whenever the item or its field bit 0x2000 changes.
        if ((dirtyFlags and 0x22001L) != 0L) {
            TextViewBindingAdapter.setText(this.coinText, heartCountString)
        }
    }

    /**
     * Replaces rather than ORs the pending bits; nothing is lost because 0x20000 appears in every
     * view mask, so the next pass rewrites every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20000L
        }
        requestRebind()
    }

    /**
     * mDirtyFlags starts with all bits set, so this reports pending work until the first
     * executeBindings pass clears it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Returns false for an id this layout does not declare, so the caller can tell the variable
     * was ignored. Id BR.isSecond needs a non-null Boolean.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.presenter == variableId) {
            setHandler(variable as MissionListAdapter.ClickHandler?)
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
     * Only local field id 0, the item registered in setItem, is handled; returning true makes the
     * base class schedule a rebind, false leaves the views alone.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeItem(`object` as MissionInfo?, fieldId)
        }
        return false
    }

    /**
     * fieldId 0 means the whole object changed and dirties everything item-derived through 0x1.
     * Some ids dirty several steps: 482 sets 0x1d0, covering the background, count color, title
     * visibility with check icon, and status text; 472 sets 0x1c00, covering all three sponsors.
     * Ids 265 and 496 both map to 0x100, and any unknown id returns false.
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
        } else if (fieldId == 265) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        } else if (fieldId == 496) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        } else if (fieldId == 499) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        } else if (fieldId == 472) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1c00L
            }
            return true
        } else if (fieldId == 134) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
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
        return false
    }

    /**
     * Forwards clicks to the current handler; executeBindings assigns value before attaching the
     * listener to rootLayout.
     */
    class ClickListener : View.OnClickListener {
        @JvmField
        var value: MissionListAdapter.ClickHandler? = null

        override fun onClick(view: View) {
            value!!.onViewClicked()
        }
    }

    /**
     * Lists the two views that have ids but no expressions, at slots 16 and 17, so mapBindings
     * records them in the 18-slot array.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.frameLayout11, 16)
            sViewsWithIds.put(R.id.textView96, 17)
        }
    }

    /**
     * mapBindings walks the view tree once and fills an 18-slot array; the private constructor
     * then picks views by slot index.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            18,
            null,
            sViewsWithIds
        )
    )

    /**
     * Slot order matters: each index passed to the superclass must match the view type it is cast
     * to, or construction fails with a ClassCastException.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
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
        // Tags cleared with setTag(null) were only used to locate views during mapBindings.
        this.cardView.setTag(null)
        this.firstSponsorImage.setTag(null)
        this.firstSponsorInitial.setTag(null)
        this.secondSponsorImage.setTag(null)
        this.secondSponsorInitial.setTag(null)
        this.thirdSponsorImage.setTag(null)
        this.thirdSponsorInitial.setTag(null)
        this.activeIcon.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        this.rootLayout = bindings[1] as ConstraintLayout
        rootLayout.setTag(null)
        this.countView = bindings[3] as TextView
        this.countView.setTag(null)
        this.titleText.setTag(null)
        this.statusText.setTag(null)
        this.missionTitleText.setTag(null)
        this.firstSponsorNickText.setTag(null)
        this.coinText.setTag(null)
        this.setRootTag(root)
        // Sets the full-invalidate bit and requests a rebind, so the first pass fills every view.
        invalidateAll()
    }
}
