package kr.co.dalnoria.player.view.fragments.network

/**
 * Bound into the layout as networkListener, so the view can trigger a recheck.
 */
interface NetworkStateHandler {
    /** Re-checks the network state and dismisses the dialog when possible. */
	fun updateNetworkState()
}
