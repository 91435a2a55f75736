/*
 * Deletes one signature emoticon, identified by idx, for a tag: invoking the object enqueues
 * deleteSignatureEmoticon, and the reply is decoded as a plain BaseResponse before it reaches the
 * settings failure handler or the signature success callback.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.vm.MainRetrofitSettingsFailureHandler
import kr.co.dalnoria.player.vm.SignatureResponseCallback

class IndexedRequest(
    private val idx: Long,
    private val tag: String,
    private val errorCallback: MainRetrofitSettingsFailureHandler,
    private val successCallback: SignatureResponseCallback,
    private val apiClient: ApiClient
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(retrofitAPIClient: IAPIClient, mapper: ObjectMapper) {
        retrofitAPIClient.deleteSignatureEmoticon(tag, idx)
            .enqueue(ApiClient.ApiCallback(apiClient.handler,
                mapper,
                BaseResponse::class.java,
                successCallback,
                errorCallback))
    }

}
