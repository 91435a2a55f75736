/*
 * Holds one payment action with its token and product id and, when invoked with an API client and
 * parser, enqueues processGooglePayment; ApiClient.ApiCallback reads the reply as a BaseResponse
 * and routes it to the MainRetrofitVm success or failure callback.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.GOOGLEPAYMENTTYPE
import kr.co.dalnoria.player.vm.MainRetrofitVm

class GooglePaymentCall(
    private val tag: String, 
    private val action: GOOGLEPAYMENTTYPE, 
    private val token: String, 
    private val productId: String, 
    private val apiClient: ApiClient, 
    private val successCallback: MainRetrofitVm.GooglePaymentSuccessCallback, 
    private val errorCallback: MainRetrofitVm.GooglePaymentFailureCallback
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) { // IAPIClient, ObjectMapper
        // One class serves every GOOGLEPAYMENTTYPE action, because the enum goes to the API
        // unchanged.
        api.processGooglePayment(tag, action, token, productId).enqueue(
            ApiClient.ApiCallback(apiClient.handler, parser, 
                BaseResponse::class.java, successCallback, errorCallback))
    }
}
