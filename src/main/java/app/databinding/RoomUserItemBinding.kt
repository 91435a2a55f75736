/*
 * Binds one room member row from a RoomUserInfo, a nickname string and a
 * MemberAdapter.MemberItemActions listener: a thumbnail badge, a device icon, a gender icon, a
 * "nick(nickname)" label and a root click handler. Setters and observed field changes only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * redraws just the views whose masks overlap them. Bit 0x40, set by invalidateAll, is in every
 * mask, so it redraws everything. The userInfo is observed as slot 0, so its field changes arrive
 * through onFieldChange.
 */
package app.databinding

import adapters.TextBindingAdapter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.bindable.RoomUserInfo
import kr.co.dalnoria.player.socket.model.base.RoomUserInfo.SEX
import kr.co.dalnoria.player.utility.BindingAdapters
import kr.co.dalnoria.player.view.adapter.MemberAdapter

// Dirty flag bits: 0x1 userInfo, 0x2 userListener, 0x4 nickname,
// 0x8/0x10/0x20 userInfo field changes, 0x40 invalidate all
class RoomUserItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : UserInfoBinding(
    view,
    bindings[1] as ImageView,
    bindings[3] as ImageView,
    bindings[4] as ImageView,
    bindings[2] as TextView,
    bindingComponent
) {
    /**
     * Reused across rebinds, so a new listener only swaps its item instead of allocating a new
     * click handler.
     */
    private var mClickListener: ItemClickListener? = null
    /**
     * Starts with every bit set, so a pass run before invalidateAll would still redraw all views.
     */
    private var mDirtyFlags: Long = -1
    val rootLayout: ConstraintLayout

    /**
     * mapBindings collects the 5 tagged views of the layout: index 0 is the root and indices 1 to
     * 4 are the child views passed to the parent constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) :
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null))

    /**
     * Clears the tags used for view lookup, then invalidateAll schedules the first full bind.
     */
    init {
        imageThumb.setTag(null)
        deviceIcon.setTag(null)
        genderIcon.setTag(null)
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        nicknameText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun setNickname(nickname: String?)  {
        this.nickname = nickname
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.id)
        super.requestRebind()
    }
    override fun setUserInfo(userInfo: RoomUserInfo?)  {
        // Registers userInfo as observable slot 0, so its later field changes come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, userInfo)
        this.userInfo = userInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.info)
        super.requestRebind()
    }
    override fun setUserListener(userListener: MemberAdapter.MemberItemActions?)  {
        this.userListener = userListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.presenter)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Takes and clears the flags under the lock, so a setter that runs during binding marks
        // bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var userInfoDeviceTypeString: String? = null
        val userInfo: RoomUserInfo? = this.userInfo
        var userInfoSex: SEX? = null
        var userInfoNick: String? = null
        var userInfoNickJavaLangObjectNullUserInfoNickString: String? = null
        var userListenerJavaLangObjectNullDirtyRegistryLeRoomUserItemBindingItemClickListener: ItemClickListener? = null
        val userListener: MemberAdapter.MemberItemActions? = this.userListener
        val nickname: String? = this.nickname

        // 0x7d covers every bit that feeds userInfo-derived values, so a pass triggered only by
        // setUserListener (0x2) skips reading userInfo entirely.
        if ((dirtyFlags and 0x7dL) != 0L) {
            if ((dirtyFlags and 0x51L) != 0L) {
                if (userInfo != null) {
                    userInfoDeviceTypeString = userInfo.user!!.deviceType
                }
            }

            if ((dirtyFlags and 0x4dL) != 0L) {
                if (userInfo != null) {
                    userInfoNick = userInfo.user!!.nick
                }

                // For example, nick "abc" gives "abc(", and a null userInfo gives "(".
                userInfoNickJavaLangObjectNullUserInfoNickString = (userInfoNick ?: "") + "("
            }
            if ((dirtyFlags and 0x61L) != 0L) {
                if (userInfo != null) {
                    userInfoSex = userInfo.user!!.sex
                }
            }
        }
        // Runs for the listener bit 0x2 or a full invalidation only.
        if ((dirtyFlags and 0x42L) != 0L) {
            if (userListener != null) {
                if (mClickListener == null) {
                    mClickListener = ItemClickListener()
                }
                mClickListener!!.item = userListener
                userListenerJavaLangObjectNullDirtyRegistryLeRoomUserItemBindingItemClickListener = mClickListener
            } else {
                userListenerJavaLangObjectNullDirtyRegistryLeRoomUserItemBindingItemClickListener = null
            }
        }
        // Only a new userInfo or a full invalidation redraws the badge, because the field-change
        // bits 0x8, 0x10 and 0x20 are not in 0x41.
        if ((dirtyFlags and 0x41L) != 0L && userInfo != null) {
            // Badge: host, manager, top fan, otherwise by fan level and rank
            val view = imageThumb
            val info = userInfo!!
            if (info.isHost()) {
                view.setImageResource(2131231411)
            } else if (info.isManager()) {
                view.setImageResource(2131231428)
            } else {
                val fan = info.user!!.fan
                if (fan != null && fan.rank == 1) {
                    view.setImageResource(2131231401)
                } else {
                    // Falls back to level 0 and rank -1 when the user has no fan data.
                    val level = info.user!!.fan?.level ?: 0
                    BindingAdapters.setRankIcon(view, level, info.user!!.fan?.rank ?: -1)
                }
            }
        }
        if ((dirtyFlags and 0x51L) != 0L) {
            val view = deviceIcon
            // Any other device type, or a null one, clears the icon with resource 0.
            when (userInfoDeviceTypeString) {
                "webMobile" -> view.setImageResource(2131231468)
                "android" -> view.setImageResource(2131231467)
                "win" -> view.setImageResource(2131231469)
                "webPc" -> view.setImageResource(2131231470)
                else -> view.setImageResource(0)
            }
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            val view = genderIcon
            when (userInfoSex) {
                SEX.FEMALE -> view.setImageResource(2131231473)
                SEX.MALE -> view.setImageResource(2131231475)
                else -> view.setImageResource(0)
            }
        }
        if ((dirtyFlags and 0x42L) != 0L) {
            // Receives null when userListener is null.
            BindingAdapters.setThrottledClickListener(rootLayout, userListenerJavaLangObjectNullDirtyRegistryLeRoomUserItemBindingItemClickListener,
                    null)
        }
        // Field-change bit 0x8 also lands here. Nick "abc" with nickname "x" produces "abc(x)",
        // and both null produce "()".
        if ((dirtyFlags and 0x4dL) != 0L) {
            TextBindingAdapter.setText(nicknameText, userInfoNickJavaLangObjectNullUserInfoNickString + (nickname ?: "") + ")")
        }
    }
    /**
     * True while any dirty bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false;
    }

    override fun invalidateAll(): Unit {
        synchronized(this) {
            // Replaces rather than ORs the flags, since 0x40 alone already matches every mask in
            // executeBindings.
            mDirtyFlags = 0x40L
        }
        requestRebind();
    }
    /**
     * Routes a generic variable by its BR id to the typed setter, and returns false for any other
     * id so the caller knows it was not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (BR.info == variableId) {
            setUserInfo(variable as RoomUserInfo?)
        }
        else if (BR.presenter == variableId) {
            setUserListener(variable as MemberAdapter.MemberItemActions?)
        }
        else if (BR.id == variableId) {
            setNickname(variable as String?)
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeUserInfo(`object` as RoomUserInfo?, fieldId)
            }
        }
        return false
    }
    /**
     * Maps field id 0 to the same bit as replacing userInfo. It maps 353, 98 and 450 to 0x8, 0x10
     * and 0x20, which executeBindings matches with the nickname-label, device-icon and gender-icon
     * masks respectively.
     */
    private fun onChangeUserInfo(UserInfo: RoomUserInfo?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        else if (fieldId == 353) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        else if (fieldId == 450) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Forwards a root-layout click to the current item's onClick, and executeBindings sets item
     * before installing this listener.
     */
    public class ItemClickListener : View.OnClickListener{
        public var item: MemberAdapter.MemberItemActions? = null

        override fun onClick(view: View)  {
            this.item!!.onClick()
        }
    }
}
