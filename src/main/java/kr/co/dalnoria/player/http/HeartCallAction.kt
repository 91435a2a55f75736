/*
 * Captures a user index and heart count and, when invoked with an API client and parser, enqueues
 * sendGiftHeart with them; the reply is decoded as a BaseResponse rather than a dedicated response
 * type before reaching the given callbacks.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.vm.HeartFailureCallback
import kr.co.dalnoria.player.vm.HeartResponseCallback

class HeartCallAction(
    private val tag: String, 
    private val userIdx: Long, 
    private val heart: Long, 
    private val apiClient: ApiClient, 
    private val successCallback: HeartResponseCallback, 
    private val errorCallback: HeartFailureCallback
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) { // IAPIClient, ObjectMapper
        api.sendGiftHeart(tag, userIdx, heart).enqueue(
            ApiClient.ApiCallback(apiClient.handler, parser, 
                BaseResponse::class.java, successCallback, errorCallback))
    }
}
