/*
 * Navigation directions from the message pager to the message detail screen, carrying a viewType
 * string and a MessageInfo. getArguments writes them under "viewType" and "info", choosing
 * Parcelable before Serializable by a runtime class check. It throws UnsupportedOperationException
 * if MessageInfo implements neither.
 */
package kr.co.dalnoria.player.view.fragments.message

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kr.co.dalnoria.player.bindable.MessageInfo
import kr.co.dalnoria.player.R

data class MessagePagerToDetailArgs(
    @JvmField val viewType: String,
    @JvmField val info: MessageInfo
) : NavDirections {
    override fun getActionId(): Int = R.id.action_messagePagerFragment_to_messageDetailFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("viewType", this.viewType)
        if (Parcelable::class.java.isAssignableFrom(MessageInfo::class.java)) {
            result.putParcelable("info", this.info as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessageInfo::class.java)) {
            result.putSerializable("info", this.info as Serializable)
        } else {
            throw UnsupportedOperationException(MessageInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessagePagerToDetailArgs) return false
        // Both fields must match, in the same way that hashCode combines both.
        if (viewType != other.viewType) return false
        if (info != other.info) return false
        return true
    }

    override fun hashCode(): Int {
        var result = viewType.hashCode()
        // Uses the 31-multiplier combination, so equal pairs hash alike; for example, a viewType
        // hash of 2 and an info hash of 5 give 31*2+5 = 67.
        result = 31 * result + info.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionMessagePagerFragmentToMessageDetailFragment(viewType=$viewType, info=$info)"
    }
}
