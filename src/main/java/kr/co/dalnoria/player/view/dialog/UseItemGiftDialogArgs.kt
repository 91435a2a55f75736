/*
 * Rebuilds the use-item-gift dialog's six navigation arguments from a Bundle, reading them in
 * declaration order and throwing IllegalArgumentException at the first missing key. itemName,
 * itemType and itemCode must also be non-null; userId and userNick only need their keys present
 * and may be null.
 */
package kr.co.dalnoria.player.view.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class UseItemGiftDialogArgs(
    val itemName: String,
    val itemCnt: Long,
    val itemType: String,
    val itemCode: String,
    val userId: String?,
    val userNick: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UseItemGiftDialogArgs {
            // Set before any read so values stored with app classes can be unmarshalled.
            bundle.setClassLoader(UseItemGiftDialogArgs::class.java.classLoader)
            val __itemName : String?
            if (bundle.containsKey("itemName")){
                __itemName = bundle.getString("itemName")
                if (__itemName == null) {
                    throw IllegalArgumentException("Argument \"itemName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemName\" is missing and does not have an android:defaultValue")
            }
            val __itemCnt : Long
            // Only presence is checked for the Long: getLong cannot return null and yields 0 if
            // the stored value is not a Long, so itemCnt can become 0 without an error.
            if (bundle.containsKey("itemCnt")){
                __itemCnt = bundle.getLong("itemCnt")
            } else {
                throw IllegalArgumentException("Required argument \"itemCnt\" is missing and does not have an android:defaultValue")
            }

            val __itemType : String?
            if (bundle.containsKey("itemType")){
                // getString returns null for a stored null or a non-String value, and both are
                // rejected below.
                __itemType = bundle.getString("itemType")
                if (__itemType == null) {
                    throw IllegalArgumentException("Argument \"itemType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemType\" is missing and does not have an android:defaultValue")
            }

            val __itemCode : String?
            if (bundle.containsKey("itemCode")){
                __itemCode = bundle.getString("itemCode")
                if (__itemCode == null) {
                    throw IllegalArgumentException("Argument \"itemCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemCode\" is missing and does not have an android:defaultValue")
            }

            val __userId : String?
            if (bundle.containsKey("userId")){
                // Unlike the item fields, a null userId is accepted and passed through unchanged.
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

            // Example: a Bundle with itemName "Rose", itemCnt 5, non-null itemType and itemCode,
            // and userId and userNick keys holding null yields args with both user fields null.
            return UseItemGiftDialogArgs(
                __itemName
                , __itemCnt
                , __itemType
                , __itemCode
                , __userId
                , __userNick
            )
        }
    }
}
