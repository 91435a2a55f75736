/*
 * Holds the resume result and the label, plus three generic value slots, and on each resume calls
 * onComboHeartGiftNext again with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.dalnoria.player.view.fragments.watch

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

// Suspension state of WatchFragment.onComboHeartGiftNext; the coroutine base classes are internal to the standard library.
@DebugMetadata(c = "kr.co.dalnoria.player.view.fragments.watch.WatchFragment", f = "WatchFragment.kt", l = [3676, 3706, 3719], m = "onComboHeartGiftNext")
internal class OnComboHeartGiftNextContinuation(fragment: WatchFragment, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0
    var stored0: Any? = null
    var stored1: Any? = null
    var stored2: Any? = null

    private val fragment: WatchFragment = fragment

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the low bits, so 1 becomes 0x80000001; onComboHeartGiftNext
        // can then tell that this object was passed back on resume.
        this.label = label or Int.MIN_VALUE
        return WatchFragment.onComboHeartGiftNext(fragment, this)
    }

}
