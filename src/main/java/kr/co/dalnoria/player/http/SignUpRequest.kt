/*
 * Calls editMemberInfo to change an existing member's details. The nickname, old password, new
 * password and its repeat, four Y/N preference flags and a recaptcha value are sent.
 * ApiClient.ApiCallback parses the reply as BaseResponse on apiClient.handler.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.ENUMYN
import retrofit2.Call

/**
 * pwOld, pw and pwRe are forwarded unchecked. Nothing here compares pw with pwRe or rejects empty
 * values.
 */
internal class SignUpRequest(
    private val tag: String?,
    private val nick: String,
    private val pwOld: String,
    private val pw: String,
    private val pwRe: String,
    private val agreeSmsYN: ENUMYN,
    private val andPushMarketing: ENUMYN,
    private val genderHide: ENUMYN,
    private val overseaLoginBlock: ENUMYN,
    private val recaptcha: String,
    private val apiClient: ApiClient,
    private val successCallback: (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit,
    private val errorCallback: (Call<String>, Throwable) -> Unit
): (IAPIClient, ObjectMapper) -> Unit {
    /**
     * Only queues the call, and a null tag becomes an empty string. Results arrive only through
     * the callbacks.
     */
    override fun invoke(api: IAPIClient, mapper: ObjectMapper) {
        api.editMemberInfo(
            tag = tag ?: "",
            nick = nick,
            pwOld = pwOld,
            pw = pw, pwRe = pwRe,
            agreeSmsYN = agreeSmsYN,
            andPushMarketing = andPushMarketing,
            genderHide = genderHide,
            overseaLoginBlock = overseaLoginBlock,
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
