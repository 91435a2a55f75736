/*
 * Describes the navigation from the enquiry list to the enquiry detail screen, with one question
 * entry as its only argument. The navigation component reads getActionId for the action to follow
 * and getArguments for the bundle to pass.
 */
package kr.co.dalnoria.player.view.fragments.enquiry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kr.co.dalnoria.player.http.model.BoardQNAListResponse
import kr.co.dalnoria.player.R

data class EnquiryToDetailEnquiryAction(
    val info: BoardQNAListResponse.BoardQNAInfo
) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_enquiryFragment_to_detailEnquiryFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tested first, so a type implementing both interfaces is stored as
            // Parcelable under the key info, and a new Bundle is built on every call.
            if (Parcelable::class.java.isAssignableFrom(BoardQNAListResponse.BoardQNAInfo::class.java)) {
                result.putParcelable("info", this.info as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BoardQNAListResponse.BoardQNAInfo::class.java)) {
                result.putSerializable("info", this.info as Serializable)
            } else {
                throw UnsupportedOperationException(BoardQNAListResponse.BoardQNAInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }

    override fun toString(): String = "ActionEnquiryFragmentToDetailEnquiryFragment(info=$info)"
}
