/*
 * Navigation directions from the message pager to the message config screen, carrying one
 * PostConfigResponse under the key "info". getArguments builds a fresh Bundle on each call.
 * Equality, hashing and the string form depend only on info, so two instances with equal info are
 * interchangeable.
 */
package kr.co.dalnoria.player.view.fragments.message

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kr.co.dalnoria.player.R

data class MessagePagerToConfigArgs(
    @JvmField val info: MessageConfigFragment.PostConfigResponse
) : NavDirections {
    override fun getActionId(): Int = R.id.action_messagePagerFragment_to_messageConfigFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not the instance, so every call takes the same
        // branch. A class implementing both interfaces goes down the Parcelable path because that
        // test comes first.
        if (Parcelable::class.java.isAssignableFrom(MessageConfigFragment.PostConfigResponse::class.java)) {
            result.putParcelable("info", this.info as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessageConfigFragment.PostConfigResponse::class.java)) {
            result.putSerializable("info", this.info as Serializable)
        } else {
            // This is raised when navigation asks for the Bundle, not when the object is
            // constructed.
            throw UnsupportedOperationException(MessageConfigFragment.PostConfigResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessagePagerToConfigArgs) return false
        if (info != other.info) return false
        return true
    }

    override fun hashCode(): Int {
        return info.hashCode()
    }

    override fun toString(): String {
        return "ActionMessagePagerFragmentToMessageConfigFragment(info=$info)"
    }
}
