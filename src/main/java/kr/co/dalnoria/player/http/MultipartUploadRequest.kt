/*
 * Uploads a single prebuilt multipart part through uploadProfile and sends the reply, with
 * BaseResponse as its class, to the given callbacks.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.vm.MainFragmentResponseCallback
import kr.co.dalnoria.player.vm.MainRetrofitFailureHandler
import okhttp3.MultipartBody

/*멀티파트 업로드*/
internal class MultipartUploadRequest(
    private val tag: String,
    private val multiPart: MultipartBody.Part,
    private val apiClient: ApiClient,
    private val successCallback: MainFragmentResponseCallback,
    private val errorCallback: MainRetrofitFailureHandler
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(
        api: IAPIClient,
        parser: ObjectMapper
    ) {
        // The part is sent exactly as the caller built it, and its form name, media type and
        // content are set outside this class.
        api.uploadProfile(tag, multiPart)
            .enqueue(ApiClient.ApiCallback(apiClient.handler,
                parser,
                BaseResponse::class.java,
                successCallback,
                errorCallback))
    }
}
