/*
 * Callbacks for block-all results, clearing the selection and refreshing.
 */
package kr.co.dalnoria.player.view.fragments.message

interface MessageBlockActions {
    fun onBlockAllDone()
    fun onBlockAllFailed()
    fun onSelectionCleared()
    fun onRefresh()
}
