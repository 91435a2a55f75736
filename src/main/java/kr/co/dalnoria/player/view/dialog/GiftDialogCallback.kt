/*
 * Host hooks for gift-dialog success, retry and back navigation.
 */
package kr.co.dalnoria.player.view.dialog

interface GiftDialogCallback {
    fun onSuccess()
    fun onRetry()
    fun goBack()
}
