/*
 * Bridges a callback-style response into a coroutine by resuming the waiting continuation with the
 * value, null included.
 */
package kr.co.dalnoria.player.view.fragments.watch

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kr.co.dalnoria.player.http.model.base.BaseResponse

class ResumeWithResponseCallback(
    private val cont: Continuation<BaseResponse?>
) : (BaseResponse?) -> Unit {
    override fun invoke(value: BaseResponse?) {
        // A continuation may be resumed only once, so this callback must fire at most once for
        // each request.
        cont.resume(value)
    }
}
