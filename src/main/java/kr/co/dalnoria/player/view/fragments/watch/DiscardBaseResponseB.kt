/*
 * Callback for a BaseResponse that ignores its argument and returns Unit.
 */
package kr.co.dalnoria.player.view.fragments.watch

import kr.co.dalnoria.player.http.model.base.BaseResponse

object DiscardBaseResponseB : Function1<BaseResponse, Unit> {
    override fun invoke(p1: BaseResponse) {
        // no-op
    }
}
