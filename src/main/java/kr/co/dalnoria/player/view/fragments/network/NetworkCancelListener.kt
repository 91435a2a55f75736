package kr.co.dalnoria.player.view.fragments.network

import android.content.DialogInterface
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment

/**
 * Cancelling the network dialog on the main screen leaves the player showing that it has no
 * network, unless it already shows a network state.
 */
class NetworkCancelListener(private val watchFragment: WatchFragment?) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        watchFragment?.viewType?.let { if (it.get() == null) it.set(ViewType.UNCONNECTED) }
    }
}
