package kr.co.dalnoria.player.vm

internal class ChatResponseSettingContinuation(private val vm: SocketVm) {
    /**
     * Holds the value from the latest invokeSuspend call; each call overwrites it.
     */
    var result: Any? = null
    var label: Int = 0
    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit marks the call as a resumption
        label = label or Int.MIN_VALUE
        return vm.chatResponseSetting(null)
    }
}
