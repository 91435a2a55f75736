/*
 * Runs one of several click actions, chosen by kind, on the untyped objects in first and second.
 * Each branch casts those objects to the types it needs, so a kind paired with the wrong objects
 * throws ClassCastException only when the view is clicked. Kind 0 reuses ClickDispatcher's balloon
 * handling, and the other kinds run dialog callbacks, a block-list call, a stream restart and an
 * overlay permission request.
 */
package app.balloon

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.amazonaws.ivs.player.Player
import app.databinding.FormBinding
import kr.co.dalnoria.player.bindable.LiveBJInfo
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.fragments.search.SearchBJFragment
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.view.fragments.watch.WatchSettingDialogFragment
import kr.co.dalnoria.player.R

class ClickActionListener(private val kind: Int, private val first: Any?, private val second: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // A click on the balloon is handled as ClickDispatcher's: its listener, then the
                // dismiss when the balloon is set to dismiss on clicks.
                ClickDispatcher(kind, first, second).onClick(view)
            }
            // Reports false to the optional callback, then closes the dialog; a null callback only
            // skips the call.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                first as ((Boolean) -> Unit)?
                second as AlertDialog
                first?.invoke(false)
                second.dismiss()
            }
            // Hands the form's input EditText to the callback.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (first as (EditText) -> Unit).invoke((second as FormBinding).inputText)
            }
            // Calls blockList with the item's userIdx and false, then shows the block_bj_clear
            // text on the fragment's root view.
            3 -> {
                first as SearchBJFragment
                second as LiveBJInfo
                first.mainViewModel.blockList(second.info.userIdx, false)
                val root = first.binding.root
                Utility.showMessage(root, first.getString(R.string.block_bj_clear))
            }
            // Clears the fragment's dialog and stamps enterTimestamp, then loads the socket view
            // model's stream URL into the player and starts playback.
            4 -> {
                first as WatchFragment
                second as Player
                with (first) {
                    dialog = null
                    enterTimestamp = System.currentTimeMillis()
                    second.run {
                        load(Uri.parse(socketVm.streamUrl))
                        play()
                    }
                }
            }
            else -> {
                // Every kind other than 0 to 4, negatives included, ends here and opens the
                // overlay permission settings for this app's package through the fragment's
                // launcher.
                first as Context
                (second as WatchSettingDialogFragment).activityResultLauncher.launch(
                    Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${first.packageName}"))
                )
            }
        }
    }
}
