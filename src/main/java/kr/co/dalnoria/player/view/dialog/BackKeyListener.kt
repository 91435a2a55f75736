/*
 * Intercepts the back key of a video dialog while its activity requests sensor landscape, calling
 * setFullscreen(true) and returning true so the dialog does not handle that press itself.
 */
package kr.co.dalnoria.player.view.dialog

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.view.KeyEvent

class BackKeyListener(private val dialog: VideoDialogFragment) : DialogInterface.OnKeyListener {

    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return (keyCode == KeyEvent.KEYCODE_BACK && dialog.requireActivity().requestedOrientation ==
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                .also { if (it) dialog.setFullscreen(true) }
    }
}
