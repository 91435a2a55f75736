package kr.co.dalnoria.player.view.adapter

import android.graphics.Rect
import android.view.MotionEvent
import kr.co.dalnoria.player.bindable.BlockInfo
import r3.t_2

class BlockItemDetails (private val viewHolder: BlockListAdapter.BlockViewHolder): t_2.a_2<BlockInfo>() {
    override fun a(): Int = viewHolder.layoutPosition

    override fun b(): BlockInfo? = viewHolder.binding.blockInfo

    /**
     * Hit test in screen coordinates with strict bounds, so a touch exactly on an edge counts as
     * outside.
     */
    override fun c(e: MotionEvent): Boolean {
        val rect = Rect()
        viewHolder.apply {
            binding.itemRoot.getDrawingRect(rect)
            val location = IntArray(2)
            binding.itemRoot.getLocationOnScreen(location)
            return e.rawX > location[0] && e.rawX < location[0] + binding.itemRoot.width && e.rawY > location[1] && e.rawY < location[1] + binding.itemRoot.height
        }
    }
}
