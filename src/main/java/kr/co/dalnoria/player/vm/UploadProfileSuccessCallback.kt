package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.base.BaseResponse

/** Reloads the member's info so the profile shows the changed picture, then hands on the reply. */
class UploadProfileSuccessCallback(
    private val callback: ((BaseResponse?) -> Unit)?,
    private val vm: MainRetrofitVm,
) : (BaseResponse, BaseResponse, ApiClient.ApiResponse) -> Unit {
    override fun invoke(response: BaseResponse, body: BaseResponse, apiResponse: ApiClient.ApiResponse) {
        vm.getMemberInfo(UploadProfileSuccessCallback::class.java.name, null)
        callback?.invoke(response)
    }
}
