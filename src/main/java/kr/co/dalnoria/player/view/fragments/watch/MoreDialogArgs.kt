/*
 * Navigation arguments for MoreDialog, holding two flags that default to false.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.os.Bundle
import androidx.navigation.NavArgs

data class MoreDialogArgs(val isVote: Boolean = false, val isMission: Boolean = false) :
    NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MoreDialogArgs {
            bundle.setClassLoader(MoreDialogArgs::class.java.classLoader)
            return MoreDialogArgs(
                if (bundle.containsKey("isVote")) bundle.getBoolean("isVote") else false,
                if (bundle.containsKey("isMission")) bundle.getBoolean("isMission") else false
            )
        }
    }
}
