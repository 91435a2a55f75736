package com.tnkfactory.ad.basic

import android.view.View
import android.widget.TextView
import com.tnkfactory.ad.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class TnkAdListPageControlCps(
        var maxCount : Int,
        val type: Int,
        val onClickView: (Int) -> Unit
) : Item<GroupieViewHolder>() {

    var nowPageNum = 0
    /**
     * Pages of 6, rounded up, fixed at construction. For example, maxCount 13 gives 3
     * and 5 gives 1. Later changes to maxCount do not update it.
     */
    var maxPageNum : Int = ((maxCount + 5)/6).toInt()

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val tvPageIdx = viewHolder.itemView.findViewById<View>(R.id.tnk_tv_page_position_idx) as? TextView
        val tvPageSize = viewHolder.itemView.findViewById<View>(R.id.tnk_tv_page_position_size) as? TextView
        val btnLeft: View? = viewHolder.itemView.findViewById(R.id.com_tnk_off_page_control_left)
        val btnRight: View? = viewHolder.itemView.findViewById(R.id.com_tnk_off_page_control_right)

        // Rebinding shows the current page held in nowPageNum.
        tvPageIdx?.text = "${nowPageNum + 1}"
        tvPageSize?.text = "$maxPageNum / "

        // previous page: notify with -1, then refresh the page labels
        btnLeft?.setOnClickListener {
            // This item never changes nowPageNum. The callback runs before the labels are read, so
            // it can update nowPageNum first.
            onClickView(-1)
            tvPageIdx?.text = "${nowPageNum + 1}"
            tvPageSize?.text = "$maxPageNum / "
        }
        // next page: notify with 1, then refresh the page labels
        btnRight?.setOnClickListener {
            onClickView(1)
            tvPageIdx?.text = "${nowPageNum + 1}"
            tvPageSize?.text = "$maxPageNum / "
        }
    }

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_curation_control_cps_primary
    }

}
