/*
 * Calls checkPoliceReport with a POLICETYPE, an optional board index and a media code, and routes
 * the BaseResponse reply to MainRetrofitVm's callback types. Unlike InquiryRequest, which calls
 * writePoliceReport with full report text, this sends no subject or contents.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.POLICETYPE
import kr.co.dalnoria.player.vm.MainRetrofitVm

/*신고*/
class PoliceReportRequest(
    private val tag: String,
    private val type: POLICETYPE,
    private val boardIdx: Long?,
    private val mediaCode: String,
    private val apiClient: ApiClient,
    private val successCallback: MainRetrofitVm.ResponseCallback,
    private val errorCallback: MainRetrofitVm.ErrorCallback
) : (IAPIClient, ObjectMapper) -> Unit{
    override fun invoke(
        api: IAPIClient,
        parser: ObjectMapper
    ) {
        api.checkPoliceReport(tag, type, boardIdx, mediaCode)
            .enqueue(ApiClient.ApiCallback(
                apiClient.handler,
                parser,
                BaseResponse::class.java,
                successCallback,
                errorCallback))
    }
}
