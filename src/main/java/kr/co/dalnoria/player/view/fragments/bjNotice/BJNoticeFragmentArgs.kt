/*
 * Holds the navigation arguments of the notice screen, parsed from a Bundle by fromBundle. All
 * three keys are required even though nick and id may be null. A missing key throws
 * IllegalArgumentException, while a key stored with a null value yields null.
 */
package kr.co.dalnoria.player.view.fragments.bjNotice

import android.os.Bundle
import androidx.navigation.NavArgs

data class BJNoticeFragmentArgs(
        val userIdx: Long,
        val userNick: String?,
        val userId: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BJNoticeFragmentArgs {
            // Sets the class loader before any read, so unparcelling the bundle uses this app's
            // classes.
            bundle.classLoader = BJNoticeFragmentArgs::class.java.classLoader
            val __userIdx : Long
            // Presence is checked with containsKey because getLong returns 0 for a missing key,
            // which would be indistinguishable from a real index of 0.
            if (bundle.containsKey("userIdx")) {
                __userIdx = bundle.getLong("userIdx")
            } else {
                throw IllegalArgumentException("Required argument \"userIdx\" is missing and does not have an android:defaultValue")
            }
            val __userNick : String?
            if (bundle.containsKey("userNick")) {
                __userNick = bundle.getString("userNick")
            } else {
                throw IllegalArgumentException("Required argument \"userNick\" is missing and does not have an android:defaultValue")
            }
            val __userId : String?
            if (bundle.containsKey("userId")) {
                __userId = bundle.getString("userId")
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }

            return BJNoticeFragmentArgs(__userIdx, __userNick, __userId)
        }
    }
}
