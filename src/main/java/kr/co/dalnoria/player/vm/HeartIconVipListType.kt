/*
 * Jackson type token for reading a JSON array into a List of HeartIconVipResponse.
 */
package kr.co.dalnoria.player.vm

import com.fasterxml.jackson.core.type.TypeReference
import kr.co.dalnoria.player.socket.model.HeartIconVipResponse

class HeartIconVipListType: TypeReference<List<HeartIconVipResponse>>()
