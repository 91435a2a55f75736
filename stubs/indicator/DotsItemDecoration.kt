// Stand-in for the dots indicator library's scroll hook (package indicator, absent from the first
// commit): when the first fully visible item changes, it selects that item's dot.
package indicator

import android.graphics.Canvas
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvolia.dotsindicator.DotsView

class DotsItemDecoration(private val dotsView: DotsView) : RecyclerView.ItemDecoration() {
    private var selected = RecyclerView.NO_POSITION

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val position = (parent.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: return
        if (position == RecyclerView.NO_POSITION || position == selected) return
        selected = position
        dotsView.selectPosition(position)
    }
}
