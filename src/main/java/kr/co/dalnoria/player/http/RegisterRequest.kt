/*
 * Registers a new member through joinMember. The id, password and its repeat, nickname, SMS
 * consent flag, partner, adid and recaptcha value are captured at construction and sent when the
 * object is invoked. ApiClient.ApiCallback parses the reply as BaseResponse on apiClient.handler.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.ENUMYN
import retrofit2.Call

/**
 * This class does not compare pw with pwRe or check any field for emptiness; everything is sent as
 * given.
 */
internal class RegisterRequest(
    private val tag: String?,
    private val id: String,
    private val pw: String,
    private val pwRe: String,
    private val nick: String,
    private val agreeSmsYN: ENUMYN,
    private val partner: String,
    private val adid: String,
    private val recaptcha: String,
    private val apiClient: ApiClient,
    private val successCallback: (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit,
    private val errorCallback: (Call<String>, Throwable) -> Unit
): (IAPIClient, ObjectMapper) -> Unit {
    /**
     * A null tag becomes an empty string, and the call is only queued.
     */
    override fun invoke(api: IAPIClient, mapper: ObjectMapper) {
        api.joinMember(
            tag = tag ?: "",
            id = id,
            pw = pw, pwRe = pwRe,
            nick = nick,
            agreeSmsYN = agreeSmsYN,
            partner = partner,
            adid = adid,
            recaptcha = recaptcha
        ).enqueue(ApiClient.ApiCallback(
            executor = apiClient.handler,
            mapper = mapper,
            responseCls = BaseResponse::class.java,
            successCallback = successCallback,
            errorCallback = errorCallback
        ))
    }
}
