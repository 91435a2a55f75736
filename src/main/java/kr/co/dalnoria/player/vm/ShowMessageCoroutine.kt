/*
 * Sends the message into the view model's signalChannel and suspends while the channel cannot
 * accept it.
 */
package kr.co.dalnoria.player.vm

internal class ShowMessageCoroutine(
    private val vm: MainRetrofitVm,
    private val message: String
) {
    suspend fun invokeSuspend() {
        vm.signalChannel.send(message)
    }
}
