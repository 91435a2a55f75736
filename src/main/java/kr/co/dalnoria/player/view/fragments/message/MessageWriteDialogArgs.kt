/*
 * Typed navigation arguments for MessageWriteDialog, built from a Bundle by fromBundle. id, nick
 * and isBJ are required, and isEditId defaults to false when it is absent.
 */
package kr.co.dalnoria.player.view.fragments.message

import android.os.Bundle
import androidx.navigation.NavArgs

data class MessageWriteDialogArgs(
    val id: String,
    val nick: String,
    val isBJ: Boolean,
    val isEditId: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : MessageWriteDialogArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(MessageWriteDialogArgs::class.java.classLoader)
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __nick : String?
            if (bundle.containsKey("nick")) {
                __nick = bundle.getString("nick")
                if (__nick == null) {
                    throw IllegalArgumentException("Argument \"nick\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nick\" is missing and does not have an android:defaultValue")
            }
            // isBJ is only checked for presence; a present key is read as a Boolean.
            if (!bundle.containsKey("isBJ")) {
                throw IllegalArgumentException("Required argument \"isBJ\" is missing and does not have an android:defaultValue")
            }
            return MessageWriteDialogArgs(__id, __nick,
                    bundle.getBoolean("isBJ"), if (bundle.containsKey("isEditId")) bundle.getBoolean("isEditId") else false)
        }
    }
}
