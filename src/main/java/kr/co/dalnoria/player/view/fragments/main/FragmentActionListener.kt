package kr.co.dalnoria.player.view.fragments.main

/**
 * Two callbacks: one when the action is taken, one on dismissal.
 */
interface FragmentActionListener {
    fun onAction()
    fun onDismiss()
}
