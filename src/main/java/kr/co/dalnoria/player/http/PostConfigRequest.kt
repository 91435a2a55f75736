/*
 * Updates the post configuration through updatePostConfig with an action, a Y/N limit flag and a
 * limit level. The call is queued, and ApiClient.ApiCallback parses the reply as
 * PostConfigResponse on apiClient.handler.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.PostConfigResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.ENUMYN
import retrofit2.Call

/**
 * tag is non-null and sent unchanged. limitLevel is forwarded without any range check.
 */
internal class PostConfigRequest(
    private val tag: String,
    private val action: String,
    private val limitYN: ENUMYN,
    private val limitLevel: Int,
    private val apiClient: ApiClient,
    private val successCallback: (BaseResponse, PostConfigResponse?, ApiClient.ApiResponse) -> Unit,
    private val errorCallback: (Call<String>, Throwable) -> Unit
): (IAPIClient, ObjectMapper) -> Unit {
    /**
     * Returns once the call is queued, so the caller learns the outcome only through the
     * callbacks.
     */
    override fun invoke(api: IAPIClient, mapper: ObjectMapper) {
        api.updatePostConfig(
            tag = tag,
            action = action,
            limitYN = limitYN,
            limitLevel = limitLevel
        ).enqueue(ApiClient.ApiCallback(
            executor = apiClient.handler,
            mapper = mapper,
            responseCls = PostConfigResponse::class.java,
            successCallback = successCallback,
            errorCallback = errorCallback
        ))
    }
}
