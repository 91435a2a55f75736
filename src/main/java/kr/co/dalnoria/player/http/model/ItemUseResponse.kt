package kr.co.dalnoria.player.http.model

import kr.co.dalnoria.player.http.model.base.BaseResponse

/** POST v1/item/use: only the result envelope. */
class ItemUseResponse : BaseResponse()
