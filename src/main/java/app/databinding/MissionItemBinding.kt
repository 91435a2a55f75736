/*
 * Binds one mission card. A Mission supplies the title, status text, coin count and two visibility
 * decisions, while three plain values supply the card background color, the text color of the
 * title and status, and the description text. Each setter stores its value, ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the flags under a lock and
 * rewrites only the views whose mask is hit. No observer is registered, so changes inside a
 * Mission appear only after setMission is called again.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import kr.co.dalnoria.player.http.model.MissionInfoResponse
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.http.model.base.MISSIONSTATTYPE
import kr.co.dalnoria.player.utility.BindingAdapters
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

/**
 * mapBindings fills 12 slots. Slots 10 and 11, the views placed by id, go to the parent, and slots
 * 1 to 7 become the fields below.
 */
class MissionItemBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : MissionBinding2(component, view, bindings[10] as FrameLayout, bindings[11] as LinearLayout) {
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, sViewsWithIds))

    companion object {

        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.loginSignUpSc, 8)
            sViewsWithIds.put(R.id.textView106, 9)
            sViewsWithIds.put(R.id.closeBtn, 10)
            sViewsWithIds.put(R.id.setOkLl, 11)
        }
    }
    /**
     * Bits: 0x1 mission, 0x2 rewardAmount, 0x4 titleText, 0x8 statusColor, 0x10 full invalidation.
     * Bits from 0x20 up are only set on the local copy in executeBindings.
     */
    var mDirtyFlags: Long = -1L
    val cardView: CardView = bindings[1] as CardView
    val titleText: TextView = bindings[2] as TextView
    val cancelBadgeLayout: LinearLayout = bindings[3] as LinearLayout
    val descriptionText: TextView = bindings[4] as TextView
    val waitLabel: TextView = bindings[5] as TextView
    val coinText: TextView = bindings[6] as TextView
    val statusHumanText: TextView = bindings[7] as TextView

    init {
        (bindings[0] as FrameLayout).setTag(null)
        this.cardView.setTag(null)
        this.titleText.setTag(null)
        this.cancelBadgeLayout.setTag(null)
        this.descriptionText.setTag(null)
        this.waitLabel.setTag(null)
        this.coinText.setTag(null)
        this.statusHumanText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Assigns 0x10, which every mask in executeBindings contains, so every view is rewritten.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Routes by BR id. The two Int casts need a non-null Int, and an unknown id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
            if (BR.info == variableId) {
                setMission(variable as MissionInfoResponse.Mission?)
            }
            else if (BR.statBackgroundColor == variableId) {
                setRewardAmount(variable as Int)
            }
            else if (BR.subTitle == variableId) {
                setTitleText(variable as String?)
            }
            else if (BR.statTitleColor == variableId) {
                setStatusColor(variable as Int)
            }
            else {
                variableSet = false
            }
        return variableSet
    }

    override fun setMission(mission: MissionInfoResponse.Mission?) {
        this.mMission = mission
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.info)
        super.requestRebind()
    }
    /**
     * The value is used as a color resource id for the card background; it is never shown as a
     * number.
     */
    override fun setRewardAmount(rewardAmount: Int) {
        this.mRewardAmount = rewardAmount
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.statBackgroundColor)
        super.requestRebind()
    }
    override fun setTitleText(titleText: String?) {
        this.mTitleText = titleText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.subTitle)
        super.requestRebind()
    }
    /**
     * The value is passed as a color resource to both titleText and statusHumanText.
     */
    override fun setStatusColor(statusColor: Int) {
        this.mStatusColor = statusColor
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.statTitleColor)
        super.requestRebind()
    }

    /**
     * Always false, because no observable is registered and nothing can trigger a field-driven
     * rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    override fun executeBindings() {
        var currentDirtyFlags = 0L
        // Snapshots and clears the flags under the lock, so setters that run during binding leave
        // bits for the next pass.
        synchronized(this) {
            currentDirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val localMission: MissionInfoResponse.Mission? = mMission
        val rewardAmountInt = mRewardAmount
        val localTitleText: String? = mTitleText
        val statusColorInt = mStatusColor
        var localMissionTitle: String? = null
        var localMissionStat: MISSIONSTATTYPE? = null
        var mMissionCoinCoinCount: String? = null
        var localMissionStatHuman: String? = null
        var localMissionStatRUNNING = false
        var localMissionHideYNY = false
        // With a null mission every value keeps its default: title and status text are null, stat
        // and hideYN are null so both checks are false, and the coin string is formatted from 0.
        if (currentDirtyFlags and 0x11L != 0L) {
            var localMissionCoin: Long = 0
            var localMissionHideYN: ENUMYN? = null
            if (localMission != null) {
                localMissionStatHuman = localMission.statHuman
                localMissionStat = localMission.stat
                localMissionTitle = localMission.title
                localMissionHideYN = localMission.hideYN
                localMissionCoin = localMission.coin
            }
            localMissionStatRUNNING = localMissionStat == MISSIONSTATTYPE.RUNNING
            localMissionHideYNY = localMissionHideYN == ENUMYN.Y
            mMissionCoinCoinCount = coinText.resources.getString(R.string.str_mission_info_coin_count, localMissionCoin)
            if (localMissionStatRUNNING) {
                currentDirtyFlags = currentDirtyFlags or 0x400L
            } else {
                currentDirtyFlags = currentDirtyFlags or 0x200L
            }
            if (localMissionHideYNY) {
                currentDirtyFlags = currentDirtyFlags or 0x40L
            } else {
                currentDirtyFlags = currentDirtyFlags or 0x20L
            }
        }
        // The cancel state is only checked when the mission is not hidden, the wait state only when it is not running.
        var localMissionHiddenOrCancelled =
            currentDirtyFlags and 0x20L != 0L && localMissionStat == MISSIONSTATTYPE.CANCEL
        // Combined with the overrides below, runningOrWaiting is true for RUNNING or WAIT, and
        // hiddenOrCancelled is true for hideYN Y or CANCEL.
        var localMissionRunningOrWaiting =
            currentDirtyFlags and 0x200L != 0L && localMissionStat == MISSIONSTATTYPE.WAIT
        var labelTextviewVISIBLEViewGONE = 0
        var cancelBadgeLayoutViewVISIBLEViewGONE = 0
        if (currentDirtyFlags and 0x11L != 0L) {
            if (localMissionHideYNY) {
                localMissionHiddenOrCancelled = true
            }
            if (localMissionStatRUNNING) {
                localMissionRunningOrWaiting = true
            }
            if (localMissionHiddenOrCancelled) {
                currentDirtyFlags = currentDirtyFlags or 0x1000L
            } else {
                currentDirtyFlags = currentDirtyFlags or 0x800L
            }
            if (localMissionRunningOrWaiting) {
                currentDirtyFlags = currentDirtyFlags or 0x100L
            } else {
                currentDirtyFlags = currentDirtyFlags or 0x80L
            }
            // Example: stat WAIT with hideYN N makes waitLabel and cancelBadgeLayout VISIBLE. Stat
            // CANCEL hides cancelBadgeLayout. RUNNING with hideYN Y shows waitLabel and hides
            // cancelBadgeLayout.
            labelTextviewVISIBLEViewGONE = if (localMissionRunningOrWaiting) View.VISIBLE else View.GONE
            cancelBadgeLayoutViewVISIBLEViewGONE = if (localMissionHiddenOrCancelled) View.GONE else View.VISIBLE
        }
        if (currentDirtyFlags and 0x12L != 0L) {
            val view = this.cardView
            // The color id is resolved against the card's own context.
            view.setCardBackgroundColor(ContextCompat.getColor(view.context, rewardAmountInt))
        }
        // All mission-derived views are rewritten together whenever the mission bit or a full
        // invalidation is set.
        if (currentDirtyFlags and 0x11L != 0L) {

            TextViewBindingAdapter.setText(this.titleText, localMissionTitle)

            this.cancelBadgeLayout.setVisibility(cancelBadgeLayoutViewVISIBLEViewGONE)

            this.waitLabel.setVisibility(labelTextviewVISIBLEViewGONE)

            TextViewBindingAdapter.setText(this.coinText, mMissionCoinCoinCount)

            TextViewBindingAdapter.setText(this.statusHumanText, localMissionStatHuman)
        }
        if (currentDirtyFlags and 0x18L != 0L) {
            BindingAdapters.setTextColorRes(this.titleText, statusColorInt)
            BindingAdapters.setTextColorRes(this.statusHumanText, statusColorInt)
        }
        // descriptionText shows mTitleText, while the titleText view shows the mission's own
        // title.
        if (currentDirtyFlags and 0x14L != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, localTitleText)

        }
    }
}
