package kr.co.dalnoria.player.eventbus

import kr.co.dalnoria.player.http.model.base.BaseResponse

/** An error posted on the ERROR bus key: the failed server response. */
open class BaseEvent(val response: BaseResponse) {
    val message: String? get() = response.message

    fun result(): BaseResponse = response
}
