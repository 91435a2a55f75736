/*
 * Navigation directions from the ranking pager to the BJ info destination. They have the same
 * shape as the pick pager's: a BJInfo and the content id, content group and event name strings.
 * getActionId selects the ranking pager's own action, and getArguments bundles the values for the
 * destination. Equality, hashing and the printed form are all built from the four fields alone.
 */
package kr.co.dalnoria.player.view.fragments.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kr.co.dalnoria.player.view.dialog.BJInfoFragment
import kr.co.dalnoria.player.R

class ActionRankingPagerFragmentToBjInfoFragment(
    val bjInfo: BJInfoFragment.BJInfo,
    val contentId: String,
    val contentGroup: String,
    val eventName: String
) : NavDirections {
    override fun getActionId(): Int = R.id.action_rankingPagerFragment_to_bjInfoFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Only BJInfo's declared type decides between parcel and serializable storage. If the type
        // is neither, UnsupportedOperationException is thrown before any key is written.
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
        // The analytics strings are stored by value under fixed keys that the destination's
        // arguments must use unchanged.
        result.putString("contentId", this.contentId)
        result.putString("contentGroup", this.contentGroup)
        result.putString("eventName", this.eventName)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionRankingPagerFragmentToBjInfoFragment) return false
        if (bjInfo != other.bjInfo) return false
        if (contentId != other.contentId) return false
        if (contentGroup != other.contentGroup) return false
        if (eventName != other.eventName) return false
        return true
    }

    override fun hashCode(): Int {
        // This combines the same fields that equals checks, in the same order. For example, with
        // two fields the result is 31 times the first field's hash plus the second field's hash.
        var result = bjInfo.hashCode()
        result = 31 * result + contentId.hashCode()
        result = 31 * result + contentGroup.hashCode()
        result = 31 * result + eventName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionRankingPagerFragmentToBjInfoFragment(bjInfo=$bjInfo, contentId=$contentId, contentGroup=$contentGroup, eventName=$eventName)"
    }
}
