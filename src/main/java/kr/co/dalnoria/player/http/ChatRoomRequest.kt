/*
 * Issues an addLivePick request for a room ID, a type string and a target user index, then routes
 * the reply to the given success and error forwarders. Like the other request objects here, it is
 * called with an IAPIClient and ObjectMapper and only enqueues the call.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.vm.ChatMessageErrorForwarder
import kr.co.dalnoria.player.vm.WatchAltResponseForwarder

/**픽방 추가*/
class ChatRoomRequest(
    private val tag:String,
    private val roomId:String, //방ID
    private val type:String, //기능명
    private val toUserIdx:Long,
    private val apiClient: ApiClient,
    private val successCallback:WatchAltResponseForwarder,
    private val errorCallback: ChatMessageErrorForwarder
):(IAPIClient, ObjectMapper) -> Unit {

    override fun invoke(
        api: IAPIClient,
        parser: ObjectMapper
    ) {
        api.addLivePick(tag,roomId,type,toUserIdx)
            .enqueue(ApiClient.ApiCallback(apiClient.handler,
                parser,
                BaseResponse::class.java,
                successCallback,
                errorCallback))
    }
}
