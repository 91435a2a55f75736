/*
 * Navigation arguments for MessageConfigFragment holding one required PostConfigResponse, read
 * back from a Bundle by fromBundle.
 */
package kr.co.dalnoria.player.view.fragments.message

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class MessageConfigFragmentArgs(
    @JvmField val info: MessageConfigFragment.PostConfigResponse
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageConfigFragmentArgs {
            // Lets the Bundle unmarshal the app's own Parcelable or Serializable class with this
            // class loader.
            bundle.classLoader = MessageConfigFragmentArgs::class.java.classLoader
            val __info: MessageConfigFragment.PostConfigResponse = when {
                // A missing "info" key throws IllegalArgumentException, as does a stored null; a
                // value of another type fails the cast with ClassCastException.
                !bundle.containsKey("info") ->
                    throw IllegalArgumentException("Required argument \"info\" is missing and does not have an android:defaultValue")
                // Depends only on the type, so it picks the same branch on every call.
                Parcelable::class.java.isAssignableFrom(MessageConfigFragment.PostConfigResponse::class.java) ||
                Serializable::class.java.isAssignableFrom(MessageConfigFragment.PostConfigResponse::class.java) ->
                    bundle.get("info") as MessageConfigFragment.PostConfigResponse?
                        ?: throw IllegalArgumentException("Argument \"info\" is marked as non-null but was passed a null value.")
                else ->
                    throw UnsupportedOperationException("${MessageConfigFragment.PostConfigResponse::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return MessageConfigFragmentArgs(__info)
        }
    }
}
