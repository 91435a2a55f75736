/*
 * Turns a failed chat socket response into local state changes and a chat message. The error code
 * picks which socketVm field or shared bindable state to update and also sets the message type.
 * The message is then passed to handleChatMessage, tagged with the current room.
 */
package kr.co.dalnoria.player.view.fragments.watch

import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.socket.model.NewChatMessage
import kr.co.dalnoria.player.utility.SocketVmHolder
import org.joda.time.DateTime

class SocketErrorHandler(
    private val fragment: WatchFragment
) : (BaseResponse?) -> Unit {
    override fun invoke(resp: BaseResponse?) {
        // Successful responses do nothing; a null response takes the else path, with type "Notice"
        // and the fallback text.
        if (resp == null || !resp.result) {
            val allow = true
            val type = when (resp?.errorData?.code) {
                "MuteOn" -> {
                    // Records the muted user index with its mute time; missing values fall back to
                    // index 0 and the epoch DateTime(0L).
                    fragment.socketVm.bannedUsers.put(
                        resp?.errorData?.idx ?: 0L,
                        resp?.errorData?.muteTime ?: DateTime(0L)
                    )
                    "MuteOn"
                }
                "PaperingOn" -> {
                    // The block time goes to the shared SocketVmHolder state, and
                    // notifyPropertyChanged with BR.paperingBlockTime refreshes the views bound to
                    // it.
                    SocketVmHolder.bindableState.createdAt = resp?.errorData?.paperingBlockTime ?: DateTime(0L)
                    SocketVmHolder.bindableState.notifyPropertyChanged(BR.paperingBlockTime)
                    "PaperingOn"
                }
                "FreezeOn" -> {
                    fragment.socketVm.isFreezeOn = allow
                    "FreezeOn"
                }
                "CastGuestImgBlindOn" -> {
                    // Clears isBlindOn and pauses the cast, the reverse of the BlindOn case below.
                    fragment.socketVm.isBlindOn = false
                    fragment.socketVm.setCastPaused(true)
                    "CastGuestImgBlindOn"
                }
                "BlindOn" -> {
                    fragment.socketVm.isBlindOn = true
                    fragment.socketVm.setCastPaused(false)
                    "BlindOn"
                }
                else -> {
                    "Notice"
                }
            }

            // A null or empty message is replaced by a fixed text, and roomid is set from socketVm
            // so the message belongs to the current room.
            fragment.socketVm.handleChatMessage(
                NewChatMessage(
                    type,
                    resp?.message?.takeIf { r -> r.isNotEmpty() }
                        ?: "채팅이 원활 하지 않습니다. 잠시 후 다시 시도해주세요."
                ).apply {
                    roomid = fragment.socketVm.roomId
                }
            )
        }
    }
}
