/*
 * Holds two responses fixed at construction and passes them to the callback when invoked.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.model.base.BaseResponse

class ResponsePairHandler(
    private val callback: ((BaseResponse?, BaseResponse?) -> Unit)?,
    private val response: BaseResponse?,
    private val realResponse: BaseResponse?
) : (BaseResponse?) -> Unit {
    override fun invoke(result: BaseResponse?) {
        // The incoming result is ignored.
        callback?.invoke(response, realResponse)
    }
}
