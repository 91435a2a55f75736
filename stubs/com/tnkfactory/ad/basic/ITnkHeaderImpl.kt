// Stand-in for the TNK offerwall SDK's list header (com.tnkfactory.ad.basic.ITnkHeader and its
// ITnkHeaderImpl, an ad SDK no registry serves): its close control closes the list, as the stand-in's
// other header actions do, and it lists the filter's categories.
package com.tnkfactory.ad.basic

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ViewClickListener
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkAdListModel
import com.tnkfactory.ad.TnkRwdFilter
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

interface ITnkHeader {
    fun initHeaderMenu(root: View, adListModel: TnkAdListModel)

    fun updateFilter(filter: TnkRwdFilter)
}

class ITnkHeaderImpl : ITnkHeader {
    private val categoryAdapter = GroupAdapter<GroupieViewHolder>()

    override fun initHeaderMenu(root: View, adListModel: TnkAdListModel) {
        root.findViewById<View>(R.id.com_tnk_off_header_tv_close)?.setOnClickListener(ViewClickListener(adListModel, 2))
        root.findViewById<RecyclerView>(R.id.com_tnk_off_rv_category)?.let {
            it.layoutManager = LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
            it.adapter = categoryAdapter
        }
    }

    override fun updateFilter(filter: TnkRwdFilter) {
        val selected = filter.filterUiModel.value?.selectedCategoryId
        categoryAdapter.update(filter.categorySet.map { CategoryItem(it, it.catId == selected) { category -> filter.changeCategory(category) } })
    }

    companion object {
        @JvmStatic
        fun a(model: TnkAdListModel, v: View?) = model.onClickClose()
    }
}
