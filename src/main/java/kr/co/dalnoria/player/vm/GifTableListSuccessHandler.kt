/*
 * Forwards a gift table list success to the gift-check listener.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.ItemGifTableListResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.fragments.watch.UserDeclarationGiftCheck

/**
 * Passes a gift table list result and its [BaseResponse] to [UserDeclarationGiftCheck].
 */
class GifTableListSuccessHandler(
    private val callback: UserDeclarationGiftCheck?,
) : Function3<BaseResponse, ItemGifTableListResponse?, ApiClient.ApiResponse, Unit> {
    override fun invoke(
        response: BaseResponse,
        body: ItemGifTableListResponse?,
        info: ApiClient.ApiResponse,
    ) {
        // Order is response, then body, which is the reverse of the config-push and item-use
        // handlers; info is ignored, and a null body is passed on.
        callback?.invoke(response, body)
    }
}
