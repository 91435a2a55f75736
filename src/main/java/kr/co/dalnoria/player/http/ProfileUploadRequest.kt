/*
 * Uploads a signature emoticon as a multipart request: invoking it builds the form parts from the
 * constructor values, enqueues addSignatureEmoticon for the tag, and decodes the reply as
 * BaseResponse for the dialog callbacks.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.http.model.base.SIGNATURETYPE
import kr.co.dalnoria.player.vm.DialogResponseCallback
import kr.co.dalnoria.player.vm.VmDialogFailureCallback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class ProfileUploadRequest(
    private val tag: String,
    private val apiClient: ApiClient,
    private val agree: ENUMYN,
    private val heart: Int,
    private val userType: SIGNATURETYPE,
    private val multiPart: MultipartBody.Part?,
    private val successCallback: DialogResponseCallback,
    private val errorCallback: VmDialogFailureCallback
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(retrofitAPIClient: IAPIClient, mapper: ObjectMapper) {
        // agree and userType are sent as their value strings via ApiClient.createRequestBody,
        // while heart is turned into text and wrapped here with a form-urlencoded UTF-8 media
        // type, so 5 becomes the body "5"; a null multiPart is passed through as is.
        retrofitAPIClient.addSignatureEmoticon(tag,
            apiClient.createRequestBody(agree.value),
            heart.toString().toRequestBody("application/x-www-form-urlencoded; charset=utf-8".toMediaTypeOrNull()),
            apiClient.createRequestBody(userType.value),
            multiPart)
            .enqueue(ApiClient.ApiCallback(apiClient.handler,
                mapper,
                BaseResponse::class.java,
                successCallback,
                errorCallback))
    }

}
