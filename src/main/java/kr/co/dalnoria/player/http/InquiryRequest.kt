/*
 * Submits a writePoliceReport call with subject, contents, POLICETYPE, category, target user
 * index, media code and an optional board index, and delivers the reply, with BaseResponse as its
 * class, to the given forwarders.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.POLICETYPE
import kr.co.dalnoria.player.vm.WatchErrorForwarder
import kr.co.dalnoria.player.vm.WatchResponseForwarder

class InquiryRequest(
    private val tag: String,
    private val subject: String, //신고제목
    private val contents: String, //신고내용
    private val type: POLICETYPE,
    private val category: String,
    private val toUserIdx:Long,  // 대상 회원 INDEX
    private val mediaCode: String,  // 방송ID
    private val boardIdx:Long?,
    private val apiClient: ApiClient,
    private val successCallback: WatchResponseForwarder,
    private val errorCallback: WatchErrorForwarder
):(IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(
        api: IAPIClient,
        parser: ObjectMapper
    ) {
        // boardIdx may be null and is passed to the API as is. invoke only enqueues, so it returns
        // before the reply.
        return api.writePoliceReport(tag,subject,contents,type,category,toUserIdx,mediaCode,boardIdx).enqueue(ApiClient.ApiCallback(apiClient.handler,parser,BaseResponse::class.java, successCallback, errorCallback))
    }
}
