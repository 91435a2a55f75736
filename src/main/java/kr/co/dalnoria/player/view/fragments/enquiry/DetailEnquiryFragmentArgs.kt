/*
 * Rebuilds this screen's navigation arguments from a Bundle. fromBundle requires the "info" key
 * and wraps its non-null BoardQNAInfo value, throwing IllegalArgumentException when the key is
 * missing or holds null.
 */
package kr.co.dalnoria.player.view.fragments.enquiry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kr.co.dalnoria.player.http.model.BoardQNAListResponse

data class DetailEnquiryFragmentArgs(val info: BoardQNAListResponse.BoardQNAInfo) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailEnquiryFragmentArgs {
            // The class loader is set before any read so that a parcelled BoardQNAInfo can be
            // unmarshalled with the app's own classes.
            bundle.setClassLoader(DetailEnquiryFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("info")) {
                // The check is made on the class itself, so it gives the same answer on every
                // call, whatever the bundle holds.
                return if(Parcelable::class.java.isAssignableFrom(BoardQNAListResponse.BoardQNAInfo::class.java) || Serializable::class.java.isAssignableFrom(BoardQNAListResponse.BoardQNAInfo::class.java)){
                    DetailEnquiryFragmentArgs(bundle["info"] as BoardQNAListResponse.BoardQNAInfo? ?: throw IllegalArgumentException("Argument \"info\" is marked as non-null but was passed a null value."))
                } else throw UnsupportedOperationException(BoardQNAListResponse.BoardQNAInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else throw IllegalArgumentException("Required argument \"info\" is missing and does not have an android:defaultValue")
        }
    }
}
