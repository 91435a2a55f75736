/*
 * Deletes gifts for a set of user indices: invoking it converts the LongArray to a List, enqueues
 * deleteGifts for the tag and decodes the reply as BaseResponse for the given callbacks.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.vm.ResponseCallback
import kr.co.dalnoria.player.vm.VmFailureCallback

internal class UserListRequest(
    private val tag: String,
    private val userIdx: LongArray,
    private val apiClient: ApiClient,
    private val successCallback: ResponseCallback,
    private val errorCallback: VmFailureCallback
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(retrofitAPIClient: IAPIClient, mapper: ObjectMapper) {
        // An empty array is sent as an empty list.
        retrofitAPIClient.deleteGifts(tag, userIdx.toList())
            .enqueue(ApiClient.ApiCallback(apiClient.handler,
                mapper,
                BaseResponse::class.java,
                successCallback,
                errorCallback))
    }

}
