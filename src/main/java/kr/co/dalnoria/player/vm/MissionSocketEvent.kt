/*
 * Dispatches mission socket events by the type of the outer MissionResponse, whose data field
 * holds a second JSON string that is parsed again for each type. ADD, SPON and SUCCESS become a
 * chat message sent to handleChatMessage and are then reported to every listener. ON and OFF only
 * notify listeners. Any other type is parsed as a MissionBaseResponse and reported as a change.
 * Exceptions are logged and the event is dropped.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.socket.model.HeartInfo
import kr.co.dalnoria.player.socket.model.MissionBaseResponse
import kr.co.dalnoria.player.socket.model.MissionChatResponse
import kr.co.dalnoria.player.socket.model.MissionResponse
import kr.co.dalnoria.player.socket.model.NewChatMessage
import kr.co.dalnoria.player.socket.model.base.MISSIONCHATTYPE
import kr.co.dalnoria.player.socket.model.base.RoomUserInfo
import kr.co.dalnoria.player.R

internal fun SocketVm.missionSocketEvent(resultJson: String, eventType: String) {
    try {
        val missionSocket = jsonMapper.readValue(resultJson, MissionResponse::class.java)
        when (missionSocket.type) {
            MISSIONCHATTYPE.ADD,
            MISSIONCHATTYPE.SPON,
            MISSIONCHATTYPE.SUCCESS -> {
                val missionChat = jsonMapper.readValue(
                    missionSocket.data,
                    MissionChatResponse::class.java
                )
                val userInfo = RoomUserInfo(
                    nick = missionChat.nick,
                    fan = RoomUserInfo.Fan("", lev = missionChat.lev, rk = missionChat.rk)
                )
                val chatMessage = NewChatMessage(
                    eventType = eventType,
                    chatMessage = "",
                    ""
                )
                chatMessage.roomid = roomId
                chatMessage.coin = missionChat.coin
                chatMessage.userInfo = userInfo
                chatMessage.missionType = missionSocket.type
                // A null title falls back to the localized hidden-mission string.
                chatMessage.title = missionChat.title ?: context.getString(R.string.str_mission_hide)
                chatMessage.ut = missionChat.ut
                // Heart info is attached only if image or json is non-empty; with both null or
                // empty, heart stays null.
                chatMessage.heart = if (missionChat.image.isNullOrEmpty() && missionChat.json.isNullOrEmpty()) {
                    null
                } else {
                    HeartInfo(
                        image = missionChat.image,
                        json = missionChat.json
                    )
                }

                // The chat is handled before listeners are told, and the flag passed to them is
                // true only for ADD, so SPON and SUCCESS arrive as updates.
                handleChatMessage(chatMessage)

                // iterate over a copy so listeners may change the list
                listeners.toList().forEach { listener ->
                    listener.onMissionChange(missionChat, missionSocket.type == MISSIONCHATTYPE.ADD)
                }
            }

            MISSIONCHATTYPE.ON -> {
                listeners.toList().forEach { listener ->
                    listener.onMissionOn()
                }
            }

            MISSIONCHATTYPE.OFF -> {
                listeners.toList().forEach { listener ->
                    listener.onMissionOff()
                }
            }

            else -> {
                // The remaining types are read only as base mission fields, so they are parsed
                // into MissionBaseResponse and never produce a chat message.
                val missionChat = jsonMapper.readValue(
                    missionSocket.data,
                    MissionBaseResponse::class.java
                )
                listeners.toList().forEach { listener ->
                    listener.onMissionChange(missionChat, false)
                }
            }
        }

    } catch (e: Exception) {
        "onWebSocketIOResult $eventType Exception, $e".loge()
    }
}
