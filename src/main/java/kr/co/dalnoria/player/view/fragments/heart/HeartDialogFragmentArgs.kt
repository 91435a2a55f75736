/*
 * Builds HeartDialogFragment's three optional navigation arguments from a Bundle, mapping each
 * absent key to null, so missing keys never cause an error.
 */
package kr.co.dalnoria.player.view.fragments.heart

import android.os.Bundle
import androidx.navigation.NavArgs

data class HeartDialogFragmentArgs(
    val excelUserNick: String? = null,
    val excelType: String? = null,
    val chatMessage: String? = null
    ) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HeartDialogFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.setClassLoader(HeartDialogFragmentArgs::class.java.classLoader)
            val __excelUserNick : String?
            __excelUserNick = if (bundle.containsKey("excelUserNick")) {
                // A present key holding null or a non-String value also yields null.
                bundle.getString("excelUserNick")
            } else {
                null
            }
            val __excelType : String?
            __excelType = if (bundle.containsKey("excelType")) {
                bundle.getString("excelType")
            } else {
                null
            }
            val __chatMessage : String?
            __chatMessage = if (bundle.containsKey("chatMessage")) {
                bundle.getString("chatMessage")
            } else {
                null
            }
            // Arguments are passed in constructor order: nick, type, then chat message.
            return HeartDialogFragmentArgs(
                    __excelUserNick, __excelType, __chatMessage
                )
        }
    }
}
