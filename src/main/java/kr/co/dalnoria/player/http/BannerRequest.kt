/*
 * Fetches the app banner for a tag: invoking the object with an IAPIClient and an ObjectMapper
 * starts the call, and the reply is decoded as BannerResponse and routed to the success or failure
 * callback.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.BannerResponse
import kr.co.dalnoria.player.vm.BannerFailureCallback
import kr.co.dalnoria.player.vm.BannerResponseCallback

/**
 * 배너 정보를 요청하는 클래스
 */
internal class BannerRequest(
    private val tag: String,
    private val errorCallback: BannerFailureCallback,
    private val successCallback: BannerResponseCallback,
    private val apiClient: ApiClient
) : (IAPIClient, ObjectMapper) -> Unit {
    /**
     * Only starts the call; results come back later through the callbacks.
     */
    override fun invoke(retrofitAPIClient: IAPIClient, mapper: ObjectMapper) {
        retrofitAPIClient.getAppBanner(tag).enqueue(
            ApiClient.ApiCallback(apiClient.handler,
                mapper,
                BannerResponse::class.java,
                successCallback,
                errorCallback)
        )
    }

}
