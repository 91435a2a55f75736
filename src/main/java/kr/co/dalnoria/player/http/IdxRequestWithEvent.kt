/*
 * Sends a deleteQna request for one idx and, on success, broadcasts that idx on the BOARDQNA
 * channel before the given success handler runs.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.vm.DetailEnquiryFailureHandler
import kr.co.dalnoria.player.vm.DetailEnquirySuccessHandler

class IdxRequestWithEvent(
    private val idx: Long,
    private val tag:String,
    private val errorCallback: DetailEnquiryFailureHandler,
    private val successCallback:DetailEnquirySuccessHandler,
    private val apiClient: ApiClient
):(IAPIClient, ObjectMapper) -> Unit {

    override fun invoke(
        api: IAPIClient,
        parser: ObjectMapper
    ) {
        // Wrapping successCallback in IdxEventForwarder with the same idx is what posts the event,
        // and passing the handler directly would skip it.
        api.deleteQna(tag, idx)
            .enqueue(ApiClient.ApiCallback(apiClient.handler,
                parser,
                BaseResponse::class.java,
                IdxEventForwarder(idx, successCallback),
                errorCallback))
    }
}
