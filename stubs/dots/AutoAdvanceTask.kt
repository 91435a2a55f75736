// Stand-in for the dots indicator library's show animation (package dots, absent from the first
// commit): moves the selection one dot on every delay, wrapping at the end; a repeat count of -1
// loops for ever, otherwise it stops after that many rounds.
package dots

import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import com.torvolia.dotsindicator.DotsView

class AutoAdvanceTask(
    private val repeatCount: Int,
    private var rounds: Int,
    private val delay: Long,
    private val dotsView: DotsView,
) : Runnable {
    private var position = 0

    override fun run() {
        val count = (dotsView.findCachedView(com.tnkfactory.ad.R.id.container) as? LinearLayout)?.childCount ?: return
        if (count == 0) return
        position = (position + 1) % count
        dotsView.selectPosition(position)
        if (position == 0 && repeatCount != -1 && ++rounds >= repeatCount) return
        Handler(Looper.getMainLooper()).postDelayed(this, delay)
    }
}
