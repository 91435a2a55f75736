/*
 * Declares the close, submit, screen-closing and focus actions of a mission sheet.
 */
package kr.co.dalnoria.player.view.fragments.mission

interface MissionBottomSheetContract {
    fun onClose()
    fun onSubmit()
    fun closeScreen()
    fun onFocusRequest()

}
