/*
 * Response callback that takes a BaseResponse and discards it without acting.
 */
package kr.co.dalnoria.player.view.fragments.watch

import kr.co.dalnoria.player.http.model.base.BaseResponse

object DiscardBaseResponseA : Function1<BaseResponse, Unit> {
    override fun invoke(p1: BaseResponse) {
        // no-op
    }
}
