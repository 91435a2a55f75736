/*
 * Passes the message and the possibly null result, in that order, to onOverlapLogin of the
 * listener inside the given LifecycleSocketListener.
 */
package kr.co.dalnoria.player.vm

internal class OverLapLoginCoroutine(
    private val listener: SocketVm.LifecycleSocketListener,
    private val result: Boolean?,
    private val message: String
) {
    suspend fun invokeSuspend() {
        listener.listener.onOverlapLogin(message, result)
    }
}
