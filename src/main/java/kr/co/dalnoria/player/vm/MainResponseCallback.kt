/*
 * Passes the base response of a finished request to the DeleteProfileResultHandler and ignores the
 * decoded body and the ApiClient.ApiResponse; with a null handler the result is dropped.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.fragments.main.DeleteProfileResultHandler

internal class MainResponseCallback(
    private val callback: DeleteProfileResultHandler?
) : (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit {
    override fun invoke(response: BaseResponse, body: BaseResponse?, apiResponse: ApiClient.ApiResponse) {
        callback?.invoke(response)
    }
}
