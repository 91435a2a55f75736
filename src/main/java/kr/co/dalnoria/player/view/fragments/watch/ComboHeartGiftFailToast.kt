/*
 * Shows the send response's message, or a fixed fallback text, on the watch fragment's root view.
 * create and invoke build a fresh instance for each launch and run it to completion in one step,
 * because invokeSuspend never suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.dalnoria.player.view.fragments.watch

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility

// Coroutine body of WatchFragment.onComboHeartGiftNext; the coroutine base classes are internal to the standard library.
@DebugMetadata(f = "WatchFragment.kt", l = [], m = "invokeSuspend", c = "kr.co.dalnoria.player.view.fragments.watch.WatchFragment\$onComboHeartGiftNext\$2")
internal class ComboHeartGiftFailToast(
    private val fragment: WatchFragment,
    private val sendHeartState: BaseResponse?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Copies the captured fragment and response into a new instance tied to the given completion;
     * the value argument, the coroutine scope, is not kept.
     */
    override fun create(value: Any?, completion: Continuation<*>) =
        ComboHeartGiftFailToast(
            fragment,
            sendHeartState,
            completion as Continuation<Any?>
        )

    /**
     * Starts the coroutine by creating a new instance and running its body at once with a
     * successful Unit result.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>) =
        (create(scope, continuation) as ComboHeartGiftFailToast).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null response or a null message falls back to the fixed text; an empty message is
        // shown as it is, unlike in SocketErrorHandler.
        Utility.showMessage(
            fragment.binding.root,
            sendHeartState?.message ?: "선물하기에 실패 했습니다.",
            5000
        )

        // Returning Unit rather than a suspension marker completes the coroutine right away.
        return Unit
    }

    private val label = 0
}
