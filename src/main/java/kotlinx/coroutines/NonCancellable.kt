/*
 * A single coroutine context element, stored under the key o1_2.b_2, that implements o1_2 with
 * fixed answers and keeps no state. a() always returns true, start() always returns false, b()
 * ignores its cause, and x() and t() always throw. Handler and child registrations return
 * NonDisposableHandle and keep nothing. parent is null and q() is an empty sequence.
 */
package kotlinx.coroutines

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement

/**
 * 始終處於活動狀態且無法取消的工作。
 * 它沒有父工作，子工作序列始終是空的，所有處理程序都回傳[NonDisposableHandle]。
 */
public object NonCancellable : AbstractCoroutineContextElement(o1_2.b_2), o1_2 {
    public override fun x(): CancellationException =
        error("This job is always active")

    override fun a(): Boolean = true

    public override fun start(): Boolean = false

    override fun b(cause: CancellationException?) {
        // Do nothing
    }

    public override suspend fun t() {
        throw UnsupportedOperationException("This job is always active")
    }

    public override fun F(child: t1_2): p_2 = NonDisposableHandle

    public override fun i(handler: (Throwable?) -> Unit): x0_2 =
        NonDisposableHandle

    public override fun f0(
        onCancelling: Boolean,
        invokeImmediately: Boolean,
        handler: (Throwable?) -> Unit
    ): x0_2 = NonDisposableHandle

    public override val parent: o1_2?
        get() = null

    public override fun q(): Sequence<o1_2> = emptySequence()

    override fun toString(): String = "NonCancellable"
}
