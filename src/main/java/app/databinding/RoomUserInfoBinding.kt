/*
 * Renders one TextView summarizing a room user from an observable RoomUserInfo. Setting the
 * variable registers the object in listener slot 0, and later property changes come back through
 * onFieldChange, each OR-ing one bit into mDirtyFlags before a rebind is requested.
 * executeBindings copies and clears the flags. Its mask 0x1F covers every bit any path sets, so
 * each change rebuilds the whole text.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import kr.co.dalnoria.player.bindable.RoomUserInfo
import adapters.TextBindingAdapter
import kr.co.dalnoria.player.BR

class RoomUserInfoBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root_: View,
    bindings: Array<Any?>
) : RoomUserBinding(
    bindingComponent,
    root_,
    1,
) {
    @JvmField
    var mDirtyFlags: Long = -0x1

    @JvmField
    val infoText: TextView

    /**
     * mapBindings fills two slots: the root LinearLayout at 0 and the info TextView at 1.
     */
    constructor(bindingComponent: DataBindingComponent?, root_: View): this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 2, null, null))

    init {
        infoText = (bindings[1] as TextView).apply {
            tag = null
        }

        (bindings[0] as LinearLayout?)!!.apply {
            tag = null
        }

        setRootTag(root_)

        // invalidateAll sets 0x10, which falls inside the 0x1F mask, so the first pass writes the
        // text even before any RoomUserInfo is set.
        invalidateAll()
    }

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

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only BR.roomUserInfo is accepted, and any other id returns false so the caller knows the
        // variable was not taken.
        when (variableId) {

            BR.roomUserInfo -> {
                val info = variable as RoomUserInfo?
                updateRegistration(0, info)
                this.mRoomUserInfo = info
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(BR.roomUserInfo)
                super.requestRebind()
                variableSet = true
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeRoomUserInfo(`object` as RoomUserInfo?, fieldId)
            else -> false
        }
    }

    /**
     * Ids 127, 131 and 130 set bits 0x2, 0x4 and 0x8, and id 0, meaning the whole object changed,
     * sets 0x1. Unknown ids return false and cause no rebind.
     */
    private fun onChangeRoomUserInfo(roomUserInfo: RoomUserInfo?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        } else if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Copying and clearing under the lock lets changes that arrive during a pass queue a new
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        var fanTitle: String? = null
        var fanRank = 0
        var fanLevel = 0
        var roomUserInfoText: String? = null

        val roomUserInfo = this.mRoomUserInfo

        if (dirtyFlags and 0x1FL != 0L) {
            if (roomUserInfo != null) {
                // Guests get a fixed title. Other users take the fan name, falling back to a fixed
                // default when fan or its name is null.
                if (roomUserInfo.model!!.isGuest) {
                    fanTitle = "게스트"
                } else {
                    fanTitle = roomUserInfo.model!!.fan?.name ?: "시청자"
                }
                // Without a fan object, rank becomes -1 and level stays 0.
                fanRank = roomUserInfo.model!!.fan?.rank ?: -1
                fanLevel = roomUserInfo.model!!.fan?.level ?: 0
            }
            // The numbers are joined with no separator. For example, level 3, rank 12 and title T
            // give "312T", and a guest with no fan data gives "0-1" followed by the guest title.
            roomUserInfoText = fanLevel.toString() + fanRank.toString() + fanTitle
        }
        if (dirtyFlags and 0x1FL != 0L) {
            TextBindingAdapter.setText(this.infoText, roomUserInfoText)
        }
    }
}
