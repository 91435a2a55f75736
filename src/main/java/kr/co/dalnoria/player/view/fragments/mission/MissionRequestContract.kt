/*
 * Declares the close, submit, screen-closing and focus actions that
 * MissionRequestBottomSheetDialog implements.
 */
package kr.co.dalnoria.player.view.fragments.mission

interface MissionRequestContract {
    fun onClose()
    fun onSubmit()
    fun closeScreen()
    fun onFocusRequest()

}
