/*
 * Rebuilds the item-gift dialog's navigation arguments from a Bundle, checking each key in turn
 * and throwing IllegalArgumentException at the first problem found. The info entry must be present
 * and non-null, while the userId and userNick keys must be present but may hold null.
 */
package kr.co.dalnoria.player.view.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kr.co.dalnoria.player.http.model.ItemGifTableListResponse

data class ItemGiftDialogArgs(
    val info: ItemGifTableListResponse,
    val userId: String?,
    val userNick: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ItemGiftDialogArgs {
            // Uses this class's loader so a Parcelable info object can be unmarshalled from the
            // app's own classes.
            bundle.setClassLoader(ItemGiftDialogArgs::class.java.classLoader)
            val __info : ItemGifTableListResponse?
            if (bundle.containsKey("info")){
                // Guards the cast below: a type that is neither Parcelable nor Serializable fails
                // with UnsupportedOperationException instead of a bad cast.
                if (Parcelable::class.java.isAssignableFrom(ItemGifTableListResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(ItemGifTableListResponse::class.java)) {
                    __info = bundle.get("info") as ItemGifTableListResponse?
                } else {
                    throw UnsupportedOperationException(ItemGifTableListResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__info == null) {
                    throw IllegalArgumentException("Argument \"info\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"info\" is missing and does not have an android:defaultValue")
            }
            val __userId : String?
            if (bundle.containsKey("userId")){
                // Only the key is required here; a stored null is accepted and passed on as a null
                // userId.
                __userId = bundle.getString("userId")
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val __userNick : String?
            if (bundle.containsKey("userNick")){
                __userNick = bundle.getString("userNick")
            } else {
                throw IllegalArgumentException("Required argument \"userNick\" is missing and does not have an android:defaultValue")
            }

            return ItemGiftDialogArgs(__info, __userId, __userNick)
        }
    }
}
