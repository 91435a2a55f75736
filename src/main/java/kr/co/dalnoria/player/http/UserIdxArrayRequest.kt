/*
 * Sends a deleteWatches request for a batch of user indexes and routes the reply, with
 * BaseResponse as its class, to the given forwarders.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.vm.MainErrorForwarder
import kr.co.dalnoria.player.vm.MainResponseForwarder

class UserIdxArrayRequest(
    private val tag: String,
    private val userIdx: LongArray,
    private val apiClient: ApiClient,
    private val successCallback: MainResponseForwarder,
    private val errorCallback: MainErrorForwarder
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(
        api: IAPIClient,
        parser: ObjectMapper
    ) {
        // toList copies the LongArray into a List<Long> at call time, so later edits to the array
        // do not change the request. An empty array sends an empty list.
        api.deleteWatches(tag, userIdx.toList())
            .enqueue(
                ApiClient.ApiCallback(
                    apiClient.handler,
                    parser,
                    BaseResponse::class.java,
                    successCallback,
                    errorCallback
                )
            )
    }
}
