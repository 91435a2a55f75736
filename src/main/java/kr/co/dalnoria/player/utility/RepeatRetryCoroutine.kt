package kr.co.dalnoria.player.utility

private class RepeatRetryCoroutine( private val info: HeartLoader.LoadTask ) {
    suspend operator fun invoke() {
        HeartLoader.repeat(info)
    }
}
