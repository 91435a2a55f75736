/*
 * Fetches the heart index for one user: invoking it with an API client and parser enqueues
 * getHeartIndex and lets ApiClient.ApiCallback decode the reply as HeartIndexResponse.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.HeartIndexResponse
import kr.co.dalnoria.player.vm.HeartIndexFailureCallback
import kr.co.dalnoria.player.vm.HeartIndexResponseCallback

/**
 * Parameters run userIdx, tag, failure, success, client rather than tag first, so positional
 * callers must match this order.
 */
class HeartIndexCall(
    private val userIdx: Long, 
    private val tag: String, 
    private val errorCallback: HeartIndexFailureCallback, 
    private val successCallback: HeartIndexResponseCallback, 
    private val apiClient: ApiClient
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) { // IAPIClient, ObjectMapper
        api.getHeartIndex(tag, userIdx).enqueue(
            ApiClient.ApiCallback(apiClient.handler, parser, 
                HeartIndexResponse::class.java, successCallback, errorCallback))
    }
}
