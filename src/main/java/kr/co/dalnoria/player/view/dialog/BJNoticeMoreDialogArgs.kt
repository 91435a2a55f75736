/*
 * Reads the notice more-dialog's four arguments from a Bundle, throwing IllegalArgumentException
 * when any key is missing.
 */
package kr.co.dalnoria.player.view.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class BJNoticeMoreDialogArgs(
    val userId: String,
    val userNick: String,
    val userIdx: Long,
    val boardIdx: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BJNoticeMoreDialogArgs {
            bundle.classLoader = BJNoticeMoreDialogArgs::class.java.classLoader
            // Every argument is required and none has a default; each key is checked before its
            // value is read.
            if (!bundle.containsKey("userId")) {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            // A present key holding a null string is rejected as well; userNick follows the same
            // rule.
            val userId = bundle.getString("userId") ?: throw IllegalArgumentException(
                    "Argument \"userId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("userNick")) {
                throw IllegalArgumentException("Required argument \"userNick\" is missing and does not have an android:defaultValue")
            }
            val userNick = bundle.getString("userNick") ?: throw IllegalArgumentException(
                    "Argument \"userNick\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("userIdx")) {
                throw IllegalArgumentException("Required argument \"userIdx\" is missing and does not have an android:defaultValue")
            }
            // Only the key's presence is checked: getLong gives 0 when the value stored under the
            // key is not a Long, and the same holds for boardIdx.
            val userIdx = bundle.getLong("userIdx")
            if (!bundle.containsKey("boardIdx")) {
                throw IllegalArgumentException("Required argument \"boardIdx\" is missing and does not have an android:defaultValue")
            }
            val boardIdx = bundle.getLong("boardIdx")
            return BJNoticeMoreDialogArgs(
                userId, userNick,
                userIdx, boardIdx
            )
        }
    }

}
