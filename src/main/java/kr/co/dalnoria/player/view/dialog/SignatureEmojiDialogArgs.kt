/*
 * Rebuilds the signature emoji dialog's single imageData argument from a Bundle, rejecting a
 * missing key or a null value with IllegalArgumentException.
 */
package kr.co.dalnoria.player.view.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignatureEmojiDialogArgs(
    val imageData: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignatureEmojiDialogArgs {
            bundle.setClassLoader(SignatureEmojiDialogArgs::class.java.classLoader)
            val __imageData : String?
            if (bundle.containsKey("imageData")){
                __imageData = bundle.getString("imageData")
                // Presence of the key is not enough: getString yields null for a stored null or a
                // non-String value, and both are rejected here.
                if (__imageData == null) {
                    throw IllegalArgumentException("Argument \"imageData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageData\" is missing and does not have an android:defaultValue")
            }

            return SignatureEmojiDialogArgs(__imageData)
        }
    }
}
