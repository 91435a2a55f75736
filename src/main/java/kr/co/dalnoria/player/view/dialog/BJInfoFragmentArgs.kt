/*
 * Reads the BJ info screen's navigation arguments from a Bundle. bjInfo is required and must be
 * non-null, and its class must be Parcelable or Serializable. The three strings are optional: a
 * missing key gives an empty string, while a key that is present but null throws
 * IllegalArgumentException.
 */
package kr.co.dalnoria.player.view.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class BJInfoFragmentArgs(
    val bjInfo: BJInfoFragment.BJInfo,
    val contentId: String,
    val contentGroup: String,
    val eventName: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BJInfoFragmentArgs {
            // Sets the class loader so the Bundle can unmarshal the app's BJInfo class when bjInfo
            // is read below.
            bundle.classLoader = BJInfoFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("bjInfo")) {
                throw IllegalArgumentException("Required argument \"bjInfo\" is missing and does not have an android:defaultValue")
            }
            // The type check is made on the class itself, so it passes or fails the same way for
            // every bundle.
            if (!Parcelable::class.java.isAssignableFrom(BJInfoFragment.BJInfo::class.java)
                    && !Serializable::class.java.isAssignableFrom(BJInfoFragment.BJInfo::class.java)
            ) {
                throw UnsupportedOperationException(BJInfoFragment.BJInfo::class.java.name.toString() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val bjInfo = bundle.get("bjInfo") as BJInfoFragment.BJInfo?
                    ?: throw IllegalArgumentException("Argument \"bjInfo\" is marked as non-null but was passed a null value.")
            // A present key holding null is rejected, unlike an absent key; contentGroup and
            // eventName follow the same rule.
            val contentId = if (bundle.containsKey("contentId")) {
                bundle.getString("contentId")
                    ?: throw IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val contentGroup = if (bundle.containsKey("contentGroup")) {
                bundle.getString("contentGroup")
                    ?: throw IllegalArgumentException("Argument \"contentGroup\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val eventName = if (bundle.containsKey("eventName")) {
                bundle.getString("eventName")
                    ?: throw IllegalArgumentException("Argument \"eventName\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return BJInfoFragmentArgs(bjInfo, contentId, contentGroup, eventName)
        }
    }
}
