/*
 * Passes the base response of a finished request to the UploadFailResultHandler; the decoded body
 * and the ApiClient.ApiResponse are ignored, and nothing happens when no handler is set.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.fragments.main.UploadFailResultHandler

internal class MainFragmentResponseCallback(
    private val callback: UploadFailResultHandler?
) : (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit {
    override fun invoke(response: BaseResponse, body: BaseResponse?, apiResponse: ApiClient.ApiResponse) {
        callback?.invoke(response)
    }
}
