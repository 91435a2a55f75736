/*
 * Navigation arguments for MessageDetailFragment: a required viewType string and a required
 * MessageInfo, both read back from a Bundle by fromBundle.
 */
package kr.co.dalnoria.player.view.fragments.message

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kr.co.dalnoria.player.bindable.MessageInfo

data class MessageDetailFragmentArgs(
    @JvmField val viewType: String,
    @JvmField val info: MessageInfo
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageDetailFragmentArgs {
            // Set before any read so the Bundle can unmarshal MessageInfo with this class loader.
            bundle.classLoader = MessageDetailFragmentArgs::class.java.classLoader
            // viewType is read first, so a Bundle missing both keys reports viewType.
            val __viewType: String = when {
                // A missing key and a stored null both throw IllegalArgumentException, with
                // different messages.
                !bundle.containsKey("viewType") ->
                    throw IllegalArgumentException("Required argument \"viewType\" is missing and does not have an android:defaultValue")
                else -> bundle.getString("viewType")
                    ?: throw IllegalArgumentException("Argument \"viewType\" is marked as non-null but was passed a null value.")
            }
            val __info: MessageInfo = when {
                !bundle.containsKey("info") ->
                    throw IllegalArgumentException("Required argument \"info\" is missing and does not have an android:defaultValue")
                // Fixed by the MessageInfo type, so the same branch runs on every call; the
                // UnsupportedOperationException branch fires only if that type is neither
                // Parcelable nor Serializable.
                Parcelable::class.java.isAssignableFrom(MessageInfo::class.java) ||
                Serializable::class.java.isAssignableFrom(MessageInfo::class.java) ->
                    bundle.get("info") as MessageInfo?
                        ?: throw IllegalArgumentException("Argument \"info\" is marked as non-null but was passed a null value.")
                else ->
                    throw UnsupportedOperationException("${MessageInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return MessageDetailFragmentArgs(
                viewType = __viewType,
                info = __info
            )
        }
    }
}
