/*
 * Filters a login-check result before the caller sees it: a success or an ordinary failure, null
 * included, passes through unchanged, while a "loginMust" error resets the session and is reported
 * as success.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.SocketVmHolder

internal class LoginCheckCallback(
    private val callback: ((BaseResponse?) -> Unit)?,
    private val vm: MainRetrofitVm
) : (BaseResponse?) -> Unit {
    override fun invoke(response: BaseResponse?) {
        // The result is compared with true, so a null result counts as failure and goes to the
        // else branch.
        if (response != null && response.result == true)
            callback?.invoke(response)
        else {
            // The server demands a new login: drop the session state and report success
            if (response?.errorData?.code == "loginMust") {
                vm.httpClient.setUserIdx(0L)
                SocketVmHolder.socketStarted = false
                MainRetrofitVm.checkTime(vm, null)
                callback?.invoke(BaseResponse(true, null,""))
            } else callback?.invoke(response)
        }
    }
}
