package kr.co.dalnoria.player.socket.model

import kr.co.dalnoria.player.socket.model.base.RoomUserInfo
import kr.co.dalnoria.player.socket.model.base.ShortUserInfo

/** An entrance effect to show: who entered, the effect and VIP effect ids, and the user's fan standing. */
data class IntroEffectResponse(
    val userInfo: ShortUserInfo,
    val introEffect: Int,
    val vipIntroEffect: Int,
    val fan: RoomUserInfo.Fan
)
