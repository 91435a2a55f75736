/*
 * Passes a successful dialog API result straight to an optional SignatureResponseHandler, keeping
 * argument order and dropping the ApiClient.ApiResponse.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.dialog.SignatureResponseHandler

class DialogResponseCallback(private val callback: SignatureResponseHandler?) :
    (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit {
    override fun invoke(
        response1: BaseResponse,
        response2:  BaseResponse?,
        headers: ApiClient.ApiResponse,
    ) {
        // response1 is non-null on this path, while VmDialogFailureCallback passes null for it, so
        // a handler can use the first argument to tell the two apart.
        callback?.invoke(response1, response2)
    }
}
