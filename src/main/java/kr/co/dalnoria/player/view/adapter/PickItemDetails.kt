package kr.co.dalnoria.player.view.adapter

import android.view.MotionEvent
import kr.co.dalnoria.player.view.fragments.main.PickFragment
import r3.t_2

class PickItemDetails(private val holder: PickAdapter.PickViewHolder) : t_2.a_2<Long>() {
    /**
     * The key is the bound userIdx, or null when no pick is bound.
     */
    override fun a() = holder.layoutPosition

    override fun b() = holder.binding.pickInfo?.info?.userIdx

    /**
     * True only while the bound edit type is ON. It is false when that type is OFF or none is
     * bound.
     */
    override fun c(e: MotionEvent) = PickFragment.EditType.ON == holder.binding.editType?.get()
}
