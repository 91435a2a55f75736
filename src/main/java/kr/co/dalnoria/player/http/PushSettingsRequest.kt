/*
 * Saves notification preferences. Eleven ENUMYN flags captured at construction are sent together
 * in one editNotiConfig call. The BaseResponse outcome is delivered through ApiCallback on
 * apiClient.handler to the success or error callback.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.ENUMYN
import retrofit2.Call

/**
 * Every flag shares the ENUMYN type and none has a default, so all eleven must be supplied, and
 * two swapped flags would still compile.
 */
class PushSettingsRequest(
    private val tag: String, private val bjLivePushYN: ENUMYN, private val bjLiveAlarmYN: ENUMYN, private val bjNoticePushYN: ENUMYN, private val bjNoticeAlarmYN: ENUMYN,
    private val postPushYN: ENUMYN, private val postAlarmYN: ENUMYN, private val giftPushYN: ENUMYN, private val giftAlarmYN: ENUMYN,
    private val eventPushYN: ENUMYN, private val eventAlarmYN: ENUMYN, private val eventNightlyYN: ENUMYN,
    private val apiClient: ApiClient, private val successCallback: Function3<BaseResponse, BaseResponse?, ApiClient.ApiResponse, Unit>, private val errorCallback: Function2<Call<String>, Throwable, Unit>,
): Function2<IAPIClient, ObjectMapper, Unit> {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) {
        // The flags are passed by position in constructor order, so this order must match
        // editNotiConfig's parameters one for one.
        api.editNotiConfig(
            tag,
            bjLivePushYN,
            bjLiveAlarmYN,
            bjNoticePushYN,
            bjNoticeAlarmYN,
            postPushYN,
            postAlarmYN,
            giftPushYN,
            giftAlarmYN,
            eventPushYN,
            eventAlarmYN,
            eventNightlyYN
        ).enqueue(ApiClient.ApiCallback(apiClient.handler, parser, BaseResponse::class.java, successCallback, errorCallback))
    }
}
