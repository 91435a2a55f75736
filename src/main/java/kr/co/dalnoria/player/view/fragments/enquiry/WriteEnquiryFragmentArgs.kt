/*
 * Rebuilds the write enquiry screen's argument from a navigation Bundle, holding one optional
 * question entry.
 */
package kr.co.dalnoria.player.view.fragments.enquiry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kr.co.dalnoria.player.http.model.BoardQNAListResponse

data class WriteEnquiryFragmentArgs(
  val info: BoardQNAListResponse.BoardQNAInfo?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WriteEnquiryFragmentArgs {
      // The class loader is set so that the bundle can unmarshal the app's own Parcelable types.
      bundle.classLoader = WriteEnquiryFragmentArgs::class.java.classLoader
      val __info : BoardQNAListResponse.BoardQNAInfo?
      if (bundle.containsKey("info")) {
        if (Parcelable::class.java.isAssignableFrom(BoardQNAListResponse.BoardQNAInfo::class.java) || Serializable::class.java.isAssignableFrom(BoardQNAListResponse.BoardQNAInfo::class.java)) {
          __info = bundle.get("info") as BoardQNAListResponse.BoardQNAInfo?
        } else {
          throw UnsupportedOperationException(BoardQNAListResponse.BoardQNAInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"info\" is missing and does not have an android:defaultValue")
      }
      return WriteEnquiryFragmentArgs(__info)
    }
  }
}
