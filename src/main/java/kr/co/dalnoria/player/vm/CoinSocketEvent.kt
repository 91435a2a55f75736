/*
 * Turns a coin socket payload into a chat message. It parses a CoinResponse, builds the sender's
 * room info, and picks a localized template by excelType. It then fills the template's
 * placeholders from the raw JSON and forwards the assembled NewChatMessage to handleChatMessage.
 * Any exception is only logged, so a bad payload is dropped.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.model.base.EXCELHEARTYPYE
import kr.co.dalnoria.player.socket.model.CoinResponse
import kr.co.dalnoria.player.socket.model.NewChatMessage
import kr.co.dalnoria.player.socket.model.base.RoomUserInfo
import org.json.JSONObject

internal suspend fun SocketVm.coinSocketEvent(resultJson: String, eventType: String) {
    try {
        val coinSocket = jsonMapper.readValue(resultJson, CoinResponse::class.java)
        val userInfo = RoomUserInfo(
            nick = coinSocket.nick,
            fan = RoomUserInfo.Fan("", lev = coinSocket.lev, rk = coinSocket.rk)
        )

        // A null excelType yields a blank code, which skips the template lookup below and leaves
        // msg empty.
        val textCode = when (coinSocket.excelType) {
            EXCELHEARTYPYE.Plus -> "excelPlusCoin"
            null -> {
                ""
            }
            else -> "excelMinusCoin"
        }

        var frontMessage = ""
        var backMessage = ""

        // Front and back text stay empty unless excelType is set; e.g. coin 5 with Plus gives the
        // back text " 5 플러스 하트 선물!".
        if (coinSocket.excelType != null) {
            frontMessage = "${coinSocket.excelNick}님에게"
            backMessage = if (coinSocket.excelType == EXCELHEARTYPYE.Plus) {
                " ${coinSocket.coin} 플러스 하트 선물!"
            } else {
                " ${coinSocket.coin} 마이너스 하트 선물!"
            }
        }

        var msg: String = ""

        if (textCode.isNotBlank()) {
            val message =  configManager.configApp?.chatMessageReplace?.get("ko")?.get(textCode)
            val type = JSONObject(resultJson)
            if (message != null) {
                msg = message.message
                // Each listed key replaces its #{key} marker with the same-named field of the raw
                // JSON, and a missing field becomes an empty string; e.g. key nick with value A
                // turns #{nick} into A.
                message.replace.forEach { key ->
                    val v = try {
                        type.get(key).toString()
                    } catch (e: Exception) {
                        ""
                    }
                    msg = msg.replace("#{$key}", v)
                }
            }

        }

        var heartUserInfo: NewChatMessage? = null

        val heartMessage = coinSocket.heartMessage
        // The nested heart message, when present, is resolved through fetchUserInfo like a normal
        // chat message; otherwise heartMessage stays null.
        if (heartMessage != null) {
            heartUserInfo = this.fetchUserInfo(heartMessage)
        }


        val chatMessage = NewChatMessage(
            eventType = eventType,
            chatMessage = msg,
            ""
        )
        chatMessage.roomid = roomId
        chatMessage.coin = coinSocket.coin

        chatMessage.userInfo = userInfo
        chatMessage.heart = coinSocket.heart
        chatMessage.ut = coinSocket.ut
        chatMessage.excelType = coinSocket.excelType
        chatMessage.frontMessage = frontMessage
        chatMessage.backMessage = backMessage
        chatMessage.heartMessage = heartUserInfo

        this.handleChatMessage(chatMessage)
    } catch (e: Exception) {
        "onWebSocketIOResult $eventType Exception, $e".loge()
    }
}
