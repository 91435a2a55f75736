/*
 * Receives the chosen ItemGiftDialog radio option and back-navigation requests.
 */
package kr.co.dalnoria.player.view.dialog

interface RadioBtnListener {
    fun onRadioSelected(radioBtnType: ItemGiftDialog.RadioBtnType)
    fun goBack()
}
