package app.listeners

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.tnkfactory.ad.basic.TnkEmbedNewList
import kr.co.dalnoria.player.view.fragments.message.MessageBlockFragment
import kr.co.dalnoria.player.view.fragments.message.MessageFragment
import event.MessageCallback

// Observer shared by several screens; [kind] selects which action runs.
class DispatchObserver(
    private val owner: LifecycleOwner,
    private val kind: Int
) : Observer<Any?> {

    /**
     * Kinds 1 and above use the value only in a cast. A non-null value of another type throws
     * ClassCastException before refresh runs.
     */
    override fun onChanged(t: Any?) {
        when (kind) {
            // The ad list redraws when its repository reports changed data.
            0 -> (owner as TnkEmbedNewList).run { if (t as Boolean? == true) adapter.notifyDataSetChanged() }
            1 -> (owner as MessageBlockFragment).apply {
                t as MessageCallback?
                onRefresh()
            }
            else -> (owner as MessageFragment).apply {
                t as MessageCallback?
                onRefresh()
            }
        }
    }
}
