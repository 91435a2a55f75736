/*
 * Rebuilds the single required navigation argument userIdx from a Bundle and throws when it is
 * absent, because it has no default.
 */
package kr.co.dalnoria.player.view.fragments.heart

import android.os.Bundle
import androidx.navigation.NavArgs

data class BasicHeartDialogArgs(
    val userIdx: Long
    ) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BasicHeartDialogArgs {
            bundle.setClassLoader(BasicHeartDialogArgs::class.java.classLoader)
            val __userIdx : Long
            // getLong alone would return 0 for a missing key, so this check is what turns absence
            // into an error.
            __userIdx = if (bundle.containsKey("userIdx")) {
                bundle.getLong("userIdx")
            } else {
                throw IllegalArgumentException("Required argument \"userIdx\" is missing and does not have an android:defaultValue")
            }
            return BasicHeartDialogArgs(__userIdx)
        }
    }
}
