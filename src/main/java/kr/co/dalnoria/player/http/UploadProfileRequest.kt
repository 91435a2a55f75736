/*
 * Wraps the profile-picture upload for one tag and one multipart part as a function object;
 * invoking it with an API client and a mapper queues the call and routes the BaseResponse reply to
 * the given callbacks.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.vm.UploadProfileErrorCallback
import kr.co.dalnoria.player.vm.UploadProfileSuccessCallback
import okhttp3.MultipartBody

/** Uploads a new profile picture as one multipart part; the reply is read as a BaseResponse. */
class UploadProfileRequest(
    private val tag: String,
    private val part: MultipartBody.Part?,
    private val apiClient: ApiClient,
    private val errorCallback: UploadProfileErrorCallback,
    private val successCallback: UploadProfileSuccessCallback,
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(api: IAPIClient, mapper: ObjectMapper) {
        // part is nullable and reaches uploadProfile unchanged; the constructor takes
        // errorCallback before successCallback, but ApiCallback gets success first, as in
        // ResetProfileRequest, so keep that order when editing.
        api.uploadProfile(tag, part).enqueue(
            ApiClient.ApiCallback(apiClient.handler, mapper, BaseResponse::class.java, successCallback, errorCallback)
        )
    }
}
