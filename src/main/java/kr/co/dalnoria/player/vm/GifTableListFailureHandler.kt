/*
 * Reports a failed gift table list request to the gift-check listener as two nulls.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.view.fragments.watch.UserDeclarationGiftCheck
import retrofit2.Call

/** [UserDeclarationGiftCheck] 실패. */
class GifTableListFailureHandler(
    private val callback: UserDeclarationGiftCheck?,
) : Function2<Call<*>, Throwable, Unit> {
    override fun invoke(
        call: Call<*>,
        errorMsg: Throwable,
    ) {
        // errorMsg is a Throwable, and it is discarded here.
        callback?.invoke(null, null)
    }
}
