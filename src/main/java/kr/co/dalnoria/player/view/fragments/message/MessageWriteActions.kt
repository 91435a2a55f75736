/*
 * Send, close and reset actions of the message write sheet; MessageWriteDialog implements them and
 * sets itself as the binding's chatRoom.
 */
package kr.co.dalnoria.player.view.fragments.message

import android.view.View

interface MessageWriteActions {

    fun onSendClick()
    fun onCloseBtnClick(view: View?)
    fun onReset()
}
