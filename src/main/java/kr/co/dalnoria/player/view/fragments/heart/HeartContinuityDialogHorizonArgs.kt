/*
 * Holds the three optional string navigation arguments of the horizon continuity dialog and
 * rebuilds them from a Bundle. fromBundle sets the bundle's class loader first and reads each key
 * only when it is present. A missing key and a key stored with a null value therefore both give
 * null.
 */
package kr.co.dalnoria.player.view.fragments.heart

import android.os.Bundle

data class HeartContinuityDialogHorizonArgs(
    val excelUserNick: String? = null,
    val excelType: String? = null,
    val chatMessage: String? = null
) : androidx.navigation.NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HeartContinuityDialogHorizonArgs {
            bundle.classLoader = HeartContinuityDialogHorizonArgs::class.java.classLoader
            val excelUserNick = if (bundle.containsKey("excelUserNick")) {
                bundle.getString("excelUserNick")
            } else {
                null
            }
            val excelType = if (bundle.containsKey("excelType")) {
                bundle.getString("excelType")
            } else {
                null
            }
            val chatMessage = if (bundle.containsKey("chatMessage")) {
                bundle.getString("chatMessage")
            } else {
                null
            }
            return HeartContinuityDialogHorizonArgs(excelUserNick, excelType, chatMessage)
        }
    }
}
