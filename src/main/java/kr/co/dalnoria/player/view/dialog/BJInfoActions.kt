/*
 * Callbacks for the BJ info screen's show, load, retry and dismiss events.
 */
package kr.co.dalnoria.player.view.dialog

interface BJInfoActions {
    fun onShow()
    fun onHide()
    fun onRefresh()
    fun onLoad()
    fun onRetry()
    fun onDelete()
    fun onDismiss()

}
