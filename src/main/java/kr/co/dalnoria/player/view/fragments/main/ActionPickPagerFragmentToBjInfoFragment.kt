/*
 * Navigation directions from the pick pager to the BJ info destination. They carry a BJInfo and
 * three analytics strings. getActionId names the navigation action, and getArguments packs the
 * four values into a Bundle under fixed keys. equals, hashCode and toString all work from the same
 * four fields, so two instances with equal fields are interchangeable wherever directions are
 * compared.
 */
package kr.co.dalnoria.player.view.fragments.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kr.co.dalnoria.player.view.dialog.BJInfoFragment
import kr.co.dalnoria.player.R

class ActionPickPagerFragmentToBjInfoFragment(
    val bjInfo: BJInfoFragment.BJInfo,
    val contentId: String,
    val contentGroup: String,
    val eventName: String
) : NavDirections {
    override fun getActionId(): Int = R.id.action_pickPagerFragment_to_bjInfoFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is made on the BJInfo class, not on the instance. A Parcelable type is stored
        // as a parcel, and failing that a Serializable type is stored as serializable. A type that
        // is neither makes getArguments throw UnsupportedOperationException each time arguments
        // are built.
        if (Parcelable::class.java.isAssignableFrom(BJInfoFragment.BJInfo::class.java)) {
            result.putParcelable("bjInfo", bjInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BJInfoFragment.BJInfo::class.java)) {
            result.putSerializable("bjInfo", bjInfo as Serializable)
        } else {
            throw UnsupportedOperationException(
                BJInfoFragment.BJInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // The destination receives the three strings under exactly these keys, so a renamed key no
        // longer lines up with the argument it is meant to fill.
        result.putString("contentId", this.contentId)
        result.putString("contentGroup", this.contentGroup)
        result.putString("eventName", this.eventName)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionPickPagerFragmentToBjInfoFragment) return false
        if (bjInfo != other.bjInfo) return false
        if (contentId != other.contentId) return false
        if (contentGroup != other.contentGroup) return false
        if (eventName != other.eventName) return false
        return true
    }

    override fun hashCode(): Int {
        // The fields are folded in declaration order with the multiplier 31, the same fields
        // equals compares, so equal directions always hash alike.
        var result = bjInfo.hashCode()
        result = 31 * result + contentId.hashCode()
        result = 31 * result + contentGroup.hashCode()
        result = 31 * result + eventName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionPickPagerFragmentToBjInfoFragment(bjInfo=$bjInfo, contentId=$contentId, contentGroup=$contentGroup, eventName=$eventName)"
    }
}
