/*
 * Requests the block settings for one CONFIGBLOCKTYPE and a tag: invoking the object with an
 * IAPIClient and an ObjectMapper enqueues the call, and the reply is decoded as
 * ConfigBlockResponse and handed to the success or failure callback.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.ConfigBlockResponse
import kr.co.dalnoria.player.http.model.base.CONFIGBLOCKTYPE
import kr.co.dalnoria.player.vm.ConfigBlockFailureCallback
import kr.co.dalnoria.player.vm.ConfigBlockResponseCallback

/**
 * 유형별 차단 설정 정보를 요청하는 클래스
 */
internal class ConfigBlockRequest(
    private val tag: String,
    private val type: CONFIGBLOCKTYPE,
    private val apiClient: ApiClient,
    private val successCallback: ConfigBlockResponseCallback,
    private val errorCallback: ConfigBlockFailureCallback
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(retrofitAPIClient: IAPIClient, mapper: ObjectMapper) {
        // The type chosen at construction is sent unchanged on every invocation, so one instance
        // always asks for the same category.
        retrofitAPIClient.getBlockConfig(tag, type)
            .enqueue(ApiClient.ApiCallback(apiClient.handler,
                mapper,
                ConfigBlockResponse::class.java,
                successCallback,
                errorCallback))
    }

}
