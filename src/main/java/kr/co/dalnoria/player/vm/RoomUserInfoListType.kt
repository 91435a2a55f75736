/*
 * Jackson type token for reading a JSON array as a List of RoomUserInfo.
 */
package kr.co.dalnoria.player.vm

import com.fasterxml.jackson.core.type.TypeReference
import kr.co.dalnoria.player.socket.model.base.RoomUserInfo

class RoomUserInfoListType : TypeReference<List<RoomUserInfo>>()
