/*
 * Sends a sendItemGift request with recipient ID, item count, item type and item code.
 * BaseResponse is the reply class, and the reply goes to the given ResultDispatchCallback and
 * DialogFailureCallback. It is a function object run with an IAPIClient and ObjectMapper, and
 * invoke enqueues the call and returns at once.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.vm.DialogFailureCallback
import kr.co.dalnoria.player.vm.ResultDispatchCallback

/**선물하기*/
internal class GiftItemRequest(
    private val tag:String,
    private val toUserId:String,
    private val itemCnt:Long,
    private val itemType: String,
    private val itemCode: String,
    private val apiClient: ApiClient,
    private val successCallback: ResultDispatchCallback,
    private val errorCallback: DialogFailureCallback
):(IAPIClient, ObjectMapper) -> Unit {

    override fun invoke(
        api: IAPIClient,
        parser: ObjectMapper
    ) {
        api.sendItemGift(tag,toUserId,itemCnt,itemType,itemCode)
            .enqueue(
                ApiClient.ApiCallback(
                    apiClient.handler,
                    parser,
                    BaseResponse::class.java,
                    successCallback,
                    errorCallback
                )
            )
    }
}
