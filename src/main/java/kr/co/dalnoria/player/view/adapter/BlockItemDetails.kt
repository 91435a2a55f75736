/*
 * Gives recyclerview-selection the position and selection key of one block row. The key is the
 * row's bound BlockInfo. It also decides whether a touch lands inside the row's root view.
 */
package kr.co.dalnoria.player.view.adapter

import android.graphics.Rect
import android.view.MotionEvent
import kr.co.dalnoria.player.bindable.BlockInfo
import androidx.recyclerview.selection.ItemDetailsLookup

class BlockItemDetails (private val viewHolder: BlockListAdapter.BlockViewHolder): ItemDetailsLookup.ItemDetails<BlockInfo>() {
    override fun getPosition(): Int = viewHolder.layoutPosition

    override fun getSelectionKey(): BlockInfo? = viewHolder.binding.blockInfo

    override fun inSelectionHotspot(e: MotionEvent): Boolean {
        val rect = Rect()
        viewHolder.apply {
            binding.itemRoot.getDrawingRect(rect)
            val location = IntArray(2)
            binding.itemRoot.getLocationOnScreen(location)
            // Raw screen coordinates are compared with the root's on-screen bounds, with edges
            // excluded: for a root at x=100 and width 200, only rawX 101 to 299 counts.
            return e.rawX > location[0] && e.rawX < location[0] + binding.itemRoot.width && e.rawY > location[1] && e.rawY < location[1] + binding.itemRoot.height
        }
    }
}
