/*
 * On click, shows progress and sends a member update; ProfileUpdateResultHandler receives the
 * result along with the dialog.
 */
package kr.co.dalnoria.player.view.fragments.main

import android.app.AlertDialog
import android.view.View
import kr.co.dalnoria.player.http.model.base.ENUMYN

class ProfileMemberUpdateClickListener(private val fragment: ProfileFragment, private val mapEntry: Map.Entry<*, *>, private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showProgressDialog()
        // The entry's value must be a Boolean or the cast throws; it sets the first two flags both
        // to Y or both to N.
        fragment.mainViewModel.updateMember(
            ProfileFragment::class.java.name, "",
            "", "", "",
            (mapEntry.value as Boolean).let { if (it) ENUMYN.Y else ENUMYN.N },
            (mapEntry.value as Boolean).let { if (it) ENUMYN.Y else ENUMYN.N },
            ENUMYN.Y, ENUMYN.N, null,
            ProfileUpdateResultHandler(fragment, dialog)
        )
    }
}
