/*
 * Posts an inquiry as a multipart request. Subject, contents and category become request bodies,
 * and the optional file part is passed through. The BaseResponse result reaches the success
 * forwarder only by way of DefaultIdxEventForwarder.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.vm.EnquiryErrorForwarder
import kr.co.dalnoria.player.vm.EnquiryResponseForwarder
import okhttp3.MultipartBody

/**
 * multiPart may be null and is handed to writeQna unchanged, so the caller decides whether a file
 * part is sent.
 */
class InquiryPostRequest(
    private val tag: String, private val apiClient: ApiClient, private val subject: String, private val contents: String, private val category: String,
    private val multiPart: MultipartBody.Part?, private val errorCallback: EnquiryErrorForwarder, private val successCallback: EnquiryResponseForwarder,
): Function2<IAPIClient, ObjectMapper, Unit> {
    /**
     * Only the success side is wrapped, so DefaultIdxEventForwarder sees each result first; the
     * error forwarder is passed as is.
     */
    override fun invoke(api: IAPIClient, parser: ObjectMapper) {
        // Each text field is wrapped by createRequestBody so it is sent as a part alongside
        // multiPart.
        api.writeQna(tag, apiClient.createRequestBody(subject), apiClient.createRequestBody(contents), apiClient.createRequestBody(category), multiPart).enqueue(
            ApiClient.ApiCallback(apiClient.handler, parser, BaseResponse::class.java, DefaultIdxEventForwarder(successCallback), errorCallback)
        )
    }
}
