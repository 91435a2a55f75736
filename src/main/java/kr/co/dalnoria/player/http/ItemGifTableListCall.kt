/*
 * Requests the list of giftable items; it needs only the request tag, and invoking it enqueues
 * getGiftableItems with the reply decoded as ItemGifTableListResponse and passed to the given
 * handlers.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.ItemGifTableListResponse
import kr.co.dalnoria.player.vm.GifTableListFailureHandler
import kr.co.dalnoria.player.vm.GifTableListSuccessHandler

/**
 * The failure handler precedes the success handler in this constructor.
 */
class ItemGifTableListCall(
    private val tag: String, 
    private val errorCallback: GifTableListFailureHandler, 
    private val successCallback: GifTableListSuccessHandler, 
    private val apiClient: ApiClient
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) { // IAPIClient, ObjectMapper
        api.getGiftableItems(tag).enqueue(
            ApiClient.ApiCallback(apiClient.handler, parser, 
                ItemGifTableListResponse::class.java, successCallback, errorCallback))
    }
}
