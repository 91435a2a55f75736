package kr.co.dalnoria.player.utility

import android.os.SystemClock
import android.view.View

/** A click listener that ignores clicks coming sooner than [interval] ms after the last one it passed on. */
abstract class DebouncedClickListener(private val interval: Long) : View.OnClickListener {
    private var lastClick = 0L

    abstract fun onDebouncedClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= interval) {
            lastClick = now
            onDebouncedClick(v)
        }
    }
}
