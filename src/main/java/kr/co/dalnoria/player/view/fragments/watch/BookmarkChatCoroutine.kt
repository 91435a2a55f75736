/*
 * Ten minutes after it starts, it posts an "isBookmarkChat" message asking whether to get an alert
 * when the next broadcast starts.
 */
package kr.co.dalnoria.player.view.fragments.watch

import kotlinx.coroutines.delay
import kr.co.dalnoria.player.socket.model.NewChatMessage

suspend fun bookmarkChatCoroutine(fragment: WatchFragment) {
    delay(600_000L) // 10분
    fragment.socketVm.handleChatMessage(
        NewChatMessage(
            "isBookmarkChat",
            "다음 방송이 시작되면 알림을 받으시겠어요?"
        ).apply {
            // The message is tagged with the current room id.
            roomid = fragment.socketVm.roomId
        }
    )
}
