// Stand-in for the dots indicator library's list hook (package indicator, absent from the first
// commit): sets the dots up again whenever the number of list items changes.
package indicator

import androidx.recyclerview.widget.RecyclerView
import com.torvolia.dotsindicator.DotsView

class DotsAdapterObserver(
    private val dotsView: DotsView,
    private val recyclerView: RecyclerView,
    private var count: Int,
) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        val newCount = recyclerView.adapter?.itemCount ?: 0
        if (newCount == count) return
        count = newCount
        if (newCount > 0) dotsView.setupDots(newCount, 0)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
}
