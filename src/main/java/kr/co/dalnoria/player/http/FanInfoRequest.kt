/*
 * Fetches a user's fan list for a tag: invoking it enqueues getFanList and decodes the reply as
 * FanInfoResponse for the given handlers.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.FanInfoResponse
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.vm.FanInfoResponseHandler
import kr.co.dalnoria.player.vm.MainRetrofitFanInfoFailureHandler

class FanInfoRequest(
    private val tag: String,
    private val userIdx: Long,
    private val limit: Int,
    private val noCache: ENUMYN?,
    private val apiClient: ApiClient,
    private val successCallback: FanInfoResponseHandler,
    private val errorCallback: MainRetrofitFanInfoFailureHandler
) : (IAPIClient, ObjectMapper) -> Unit {
    /**
     * Fixed at 0, so every instance requests the page that starts at offset 0, with limit as the
     * page size argument.
     */
    private val offset = 0
    override fun invoke(retrofitAPIClient: IAPIClient, mapper: ObjectMapper) {
        // A null noCache is sent as ENUMYN.N.
        retrofitAPIClient.getFanList(tag, userIdx, offset, limit, noCache ?: ENUMYN.N)
            .enqueue(ApiClient.ApiCallback(apiClient.handler,
                mapper,
                FanInfoResponse::class.java,
                successCallback,
                errorCallback))
    }

}
