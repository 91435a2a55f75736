/*
 * Calls getSpecialChars with only a tag and parses the reply as SpecialCharResponse for the
 * success handler. With no other parameters, every instance with the same tag sends the same
 * request, and invoke enqueues it and returns at once.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.SpecialCharResponse
import kr.co.dalnoria.player.vm.SpecialCharFailureHandler
import kr.co.dalnoria.player.vm.SpecialCharSuccessHandler

/*특수문자*/
class SpecialCharRequest(
    private val tag:String,
    private val errorCallback:SpecialCharFailureHandler,
    private val successCallback: SpecialCharSuccessHandler,
    private val apiClient:ApiClient
) :(IAPIClient, ObjectMapper) -> Unit {

    override fun invoke(
        api: IAPIClient,
        parser: ObjectMapper
    ) {
        api.getSpecialChars(tag)
            .enqueue(ApiClient.ApiCallback(apiClient.handler,
            parser,
            SpecialCharResponse::class.java,
            successCallback,
            errorCallback))
    }
}
