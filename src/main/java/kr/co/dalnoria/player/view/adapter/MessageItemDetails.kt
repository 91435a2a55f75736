/*
 * Describes one message row to the selection library: its layout position, its postInfo.idx key
 * (null when no message is bound) and whether a touch falls on the row.
 */
package kr.co.dalnoria.player.view.adapter

import android.graphics.Rect
import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup

class MessageItemDetails(
    private val viewHolder: MessageAdapter.MessageViewHolder,
) : ItemDetailsLookup.ItemDetails<Long>() {

    override fun getPosition(): Int = viewHolder.layoutPosition

    override fun getSelectionKey(): Long?  = viewHolder.binding.messageInfo?.let { it.postInfo.idx }

    override fun inSelectionHotspot(e: MotionEvent): Boolean {
        val r = Rect()
        viewHolder.binding.itemRoot.getDrawingRect(r)
        val rawX = IntArray(2)
        viewHolder.binding.itemRoot.getLocationOnScreen(rawX)

        // The hotspot is itemRoot's on-screen bounds, exclusive on every edge: a root at (0, 200)
        // sized 1080×150 accepts rawY 250 but not 200 or 350.
        return e.rawX > rawX[0] && e.rawX < (rawX[0] + viewHolder.binding.itemRoot.width) && e.rawY > rawX[1] && e.rawY < (rawX[1] + viewHolder.binding.itemRoot.height)
    }
}
