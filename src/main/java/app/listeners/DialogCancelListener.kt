/*
 * Handles a dialog's cancel by kind: kind 0 hands the target web dialog and the cancelled dialog
 * to a static helper, and any other kind finishes the activity that hosts a NetworkFragment.
 */
package app.listeners

import android.content.DialogInterface
import android.view.View
import com.tnkfactory.ad.basic.CpsDetailWebDialog
import kr.co.dalnoria.player.view.fragments.network.NetworkFragment

class DialogCancelListener(
    val target: View.OnCreateContextMenuListener,
    val kind: Int
) : DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface) {
        when (kind) {
            0 -> CpsDetailWebDialog.WebChromeClientClass.a(target as CpsDetailWebDialog, di)
            else -> {
                val fragment = target as NetworkFragment
                fragment.requireActivity().finish()
            }
        }
    }
}
