/*
 * Function accepting a BaseResponse whose invoke does nothing with it.
 */
package kr.co.dalnoria.player.view.fragments.watch

import kr.co.dalnoria.player.http.model.base.BaseResponse

object DiscardBaseResponseC : Function1<BaseResponse, Unit> {
    override fun invoke(p1: BaseResponse) {
        // no-op
    }
}
