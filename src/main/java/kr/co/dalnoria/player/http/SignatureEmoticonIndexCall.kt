/*
 * Fetches the signature emoticons for one SIGNATURETYPE: invoking it with an API client and parser
 * enqueues getSignatureEmoticons, and ApiClient.ApiCallback decodes the reply as
 * SignatureEmoticonIndexResponse for the given handlers.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.SignatureEmoticonIndexResponse
import kr.co.dalnoria.player.http.model.base.SIGNATURETYPE
import kr.co.dalnoria.player.vm.SignatureEmoticonFailureHandler
import kr.co.dalnoria.player.vm.SignatureEmoticonSuccessHandler

class SignatureEmoticonIndexCall(
    private val tag: String, 
    private val userType: SIGNATURETYPE, 
    private val apiClient: ApiClient, 
    private val successCallback: SignatureEmoticonSuccessHandler, 
    private val errorCallback: SignatureEmoticonFailureHandler
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) { // IAPIClient, ObjectMapper
        // Besides the tag, userType is the only value sent with this request.
        api.getSignatureEmoticons(tag, userType).enqueue(
            ApiClient.ApiCallback(apiClient.handler, parser,
                SignatureEmoticonIndexResponse::class.java, successCallback, errorCallback))
    }
}
