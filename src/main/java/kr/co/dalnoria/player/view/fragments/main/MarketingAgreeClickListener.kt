package kr.co.dalnoria.player.view.fragments.main

import android.app.AlertDialog
import android.view.View
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility

/**
 * A button of the marketing consent popup: closes the popup and saves the member's answer (the
 * entry's value) as AndPushMarketing, keeping the other account settings as they are.
 */
class MarketingAgreeClickListener(
    private val fragment: ProfileFragment,
    private val entry: Map.Entry<View, Boolean>,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        val user = SocketVmHolder.bindableState.userInfo ?: return
        fragment.getMainViewModel().updateProfile(
            ProfileFragment::class.java.name, user.nick, "", "", "", user.agreeSmsYN,
            if (entry.value) ENUMYN.Y else ENUMYN.N, user.genderHide, user.overseaLoginBlock, null
        ) { response ->
            response?.message?.let { Utility.showSnackbar(fragment.requireBinding().root, it) }
        }
    }
}
