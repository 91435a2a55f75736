/*
 * Ignores the given BaseResponse, serving as a no-op response callback.
 */
package kr.co.dalnoria.player.view.fragments.watch

import kr.co.dalnoria.player.http.model.base.BaseResponse

object DiscardBaseResponseD : Function1<BaseResponse, Unit> {
    override fun invoke(p1: BaseResponse) {
        // no-op
    }
}
