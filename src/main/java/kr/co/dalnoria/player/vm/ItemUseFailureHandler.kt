/*
 * Reports a failed item-use request to the item-use listener as two nulls.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.view.activity.ItemUseCallback
import retrofit2.Call

/**
 * [ItemUseCallback] 실패 시.
 */
class ItemUseFailureHandler(
    private val vm: MainRetrofitVm,
    private val callback: ItemUseCallback?,
) : Function2<Call<*>, Throwable, Unit> {
    override fun invoke(
        call: Call<*>,
        t: Throwable,
    ) {
        vm.logTag // read only; nothing is logged
        // Both arguments are null, so the throwable never reaches the listener.
        callback?.invoke(null, null)
    }
}
