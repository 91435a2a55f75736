/*
 * Describes one touched pick row to the selection library: its layout position, its userIdx as the
 * key, and whether the touch starts selection, which holds only while editType is ON.
 */
package kr.co.dalnoria.player.view.adapter

import android.view.MotionEvent
import kr.co.dalnoria.player.view.fragments.main.PickFragment
import androidx.recyclerview.selection.ItemDetailsLookup

class PickItemDetails(private val holder: PickAdapter.PickViewHolder) : ItemDetailsLookup.ItemDetails<Long>() {
    override fun getPosition() = holder.layoutPosition

    override fun getSelectionKey() = holder.binding.pickInfo?.info?.userIdx

    override fun inSelectionHotspot(e: MotionEvent) = PickFragment.EditType.ON == holder.binding.editType?.get()
}
