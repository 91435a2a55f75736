/*
 * Callbacks for the block dialog, selection, deletion, empty view, block-all results and refresh.
 */
package kr.co.dalnoria.player.view.fragments.message

interface MessageListActions {
    fun showBlockDialog()
    fun hideBlockDialog()
    fun onSelectionChanged()
    fun onDeleteSelected()
    fun hideEmpty()
    fun onBlockAllDone()
    fun onBlockAllFailed()
    fun onRefresh()
}
