/*
 * Forwards an item-use success to the item-use listener with the parsed body and the base
 * response.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.ItemUseResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.activity.ItemUseCallback

/**
 * Passes an item use result and its [BaseResponse] to [ItemUseCallback].
 */
class ItemUseSuccessHandler(
    private val callback: ItemUseCallback?,
) : Function3<BaseResponse, ItemUseResponse?, ApiClient.ApiResponse, Unit> {
    override fun invoke(
        response: BaseResponse,
        body: ItemUseResponse?,
        res: ApiClient.ApiResponse,
    ) {
        // Order is body, then response; res is ignored, and a null body is passed on unchanged.
        callback?.invoke(body, response)
    }
}
