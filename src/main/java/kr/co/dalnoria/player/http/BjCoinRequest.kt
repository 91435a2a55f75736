/*
 * Sends an addMission request carrying a tag, title, time limit, coin amount and target user
 * index, and hands the reply to the given callbacks. Instances are function objects, and whoever
 * holds an IAPIClient and ObjectMapper calls them. invoke only enqueues the call, so it returns
 * before any reply arrives.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.vm.FailureCallback
import kr.co.dalnoria.player.vm.MissionResponseHandler

/**미션시작*/
internal class BjCoinRequest(
    private val tag:String,
    private val title:String,
    private val limitTime:Long,
    private val coin:Long,
    private val bjUserIdx:Long,
    private val apiClient: ApiClient,
    private val successCallback: MissionResponseHandler,
    private val errorCallback: FailureCallback
):(IAPIClient, ObjectMapper) -> Unit {

    override fun invoke(
        api: IAPIClient,
        parser: ObjectMapper
    ) {
        api.addMission(tag,title,limitTime,coin,bjUserIdx)
            .enqueue(ApiClient.ApiCallback(apiClient.handler,
                parser,
                BaseResponse::class.java,
                successCallback,
                errorCallback))
    }
}
