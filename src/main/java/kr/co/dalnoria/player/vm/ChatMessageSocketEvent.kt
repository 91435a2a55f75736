/*
 * Parses a chat-message socket payload, resolves its sender through fetchUserInfo, and hands the
 * result to handleChatMessage; any parse or handling failure is only logged.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.socket.model.NewChatMessage

internal suspend fun SocketVm.chatMessageSocketEvent(resultJson: String, eventType: String) {
    try {
        val chatMessage = jsonMapper.readValue(resultJson, NewChatMessage::class.java)
        val result = fetchUserInfo(chatMessage) ?: return //  메시지 설정

        handleChatMessage(result)
    } catch (e: Exception) {
        " onWebSocketIOResult $eventType Exception, $e".loge()
    }
}
