/*
 * Coroutine body that waits 150 ms, then opens the user declaration dialog for a chat user. It
 * passes the user's id, nick and idx, the message's coinIdx and the viewer's manager flag.
 */
package kr.co.dalnoria.player.view.fragments.watch

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kr.co.dalnoria.player.UserDeclarationDialogArgs
import kr.co.dalnoria.player.bindable.ChatMessage
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.socket.model.base.RoomUserInfo

class UserInfoDialogCoroutine(private val fragment: WatchFragment, private val userInfo: RoomUserInfo, private val info: ChatMessage) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delay(150L)
        // The last argument is true only when the viewer is a manager and the target has ENUMYN.N
        // for both isManager and isRoomMaster.
        fragment.findNavController().navigate(UserDeclarationDialogArgs(userInfo.id
                , userInfo.nick
                , userInfo.idx
                , info.coinIdx
                , fragment.socketVm.isManager
                , fragment.socketVm.isManager && userInfo.isManager == ENUMYN.N && userInfo.isRoomMaster == ENUMYN.N
        ))
    }
}
