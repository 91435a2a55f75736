/*
 * Fetches live information for one user index and parses the reply as LiveInfoResponse for the
 * success handler, with failures going to the error forwarder. invoke only enqueues the call, so
 * results arrive later through the callbacks.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.LiveInfoResponse
import kr.co.dalnoria.player.vm.LiveInfoErrorForwarder
import kr.co.dalnoria.player.vm.LiveInfoSuccessHandler

/**Live정보 요청*/
class LiveInfoRequest(
    private val userIdx: Long,
    private val tag:String,
    private val errorCallback:LiveInfoErrorForwarder,
    private val successCallback:LiveInfoSuccessHandler,
    private val apiClient: ApiClient
):(IAPIClient, ObjectMapper) -> Unit {

    override fun invoke(
        api: IAPIClient,
        parser: ObjectMapper
    ) {
        api.getLiveInfo(tag,userIdx)
            .enqueue(ApiClient.ApiCallback(apiClient.handler,
                parser,
                LiveInfoResponse::class.java,
                successCallback,
                errorCallback))
    }
}
