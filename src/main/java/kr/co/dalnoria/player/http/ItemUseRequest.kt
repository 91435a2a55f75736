/*
 * Sends a useItem request for one itemUseIdx and parses the reply as ItemUseResponse rather than
 * BaseResponse, so the success handler receives that type.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.ItemUseResponse
import kr.co.dalnoria.player.vm.ItemUseFailureHandler
import kr.co.dalnoria.player.vm.ItemUseSuccessHandler

/*아아템 사용*/
class ItemUseRequest(
    private val tag:String,
    private val itemUseIdx:String,
    private val errorCallback: ItemUseFailureHandler,
    private val successCallback: ItemUseSuccessHandler,
    private val apiClient: ApiClient
    ) : (IAPIClient, ObjectMapper) -> Unit{
    /**
     * This value is fixed for every instance, so callers cannot choose the item type and each
     * request sends this same value.
     */
    private val itemType:String = "entUnlimit"
    /**
     * Always sent as null, and because it is a val no instance ever supplies a code.
     */
    private val itemCode:String? = null
    override fun invoke(
        api: IAPIClient,
        parser: ObjectMapper
    ) {
        return api.useItem(tag,itemUseIdx,itemType,itemCode)
            .enqueue(
                ApiClient.ApiCallback(
                    apiClient.handler,
                    parser,
                    ItemUseResponse::class.java,
                    successCallback,
                    errorCallback
                )
            )
    }
}
