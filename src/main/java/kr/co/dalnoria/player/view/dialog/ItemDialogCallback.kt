/*
 * Host hooks for an item dialog's confirmation and screen closing.
 */
package kr.co.dalnoria.player.view.dialog

interface ItemDialogCallback {
    fun onConfirmed()
    fun closeScreen()
}
