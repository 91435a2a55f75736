/*
 * Fills an offer-wall header view from a TnkAdListModel. It wires the horizontal category and
 * filter lists and the my and close buttons, and shows a summary of multi-join items.
 * onCreateViewHolder must run first, because it sets the lateinit adListModel that bind,
 * setJoinItem and the click handlers all read. bind then stores the item view in root, and every
 * view lookup goes through root. setJoinItem recomputes the join count, total points and unit from
 * multiJoinItems, and onChangeFilter rebuilds both adapters from the filter's current UI model.
 */
package com.tnkfactory.ad.basic

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkAdListModel
import com.tnkfactory.ad.TnkRwdFilter
import com.tnkfactory.ad.rwd.Resources
import com.tnkfactory.ad.rwd.Settings
import com.tnkfactory.ad.style.ITnkRwdHeader
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import java.util.Calendar

class TnkBasicHeaderNoTitle : ITnkRwdHeader() {

    /**
     * Set only in onCreateViewHolder; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adListModel: TnkAdListModel

    /**
     * Both adapters belong to this header object rather than to a view, so each bind reattaches
     * the same item lists to whichever RecyclerViews the bound view holds.
     */
    val mCategoryAdapter = GroupAdapter<GroupieViewHolder>()
    val mFilterAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Item view from the latest bind; it is null before the first bind, which makes every getter
     * below return null.
     */
    var root: View? = null

    override fun getLayout(): Int = R.layout.com_tnk_offerwall_header_notitle

    /**
     * Each getter searches root again on every call, so it follows the currently bound view; an id
     * that is not found yields null, and the caller's ?.let then skips that widget.
     */
    fun getTvTitle(): TextView? {
        return root?.findViewById(R.id.com_tnk_off_header_tv_title)
    }
    fun getIvMy(): View? {
        return root?.findViewById(R.id.com_tnk_off_header_iv_my)
    }
    fun getTvClose(): TextView? {
        return root?.findViewById(R.id.com_tnk_off_header_tv_close)
    }
    fun getTvEarnPoint(): TextView? {
        return root?.findViewById(R.id.com_tnk_off_header_earn_point)
    }
    fun getTvEarnPointUnit(): TextView? {
        return root?.findViewById(R.id.com_tnk_off_header_earn_point_unit)
    }
    fun getRvFilter(): RecyclerView? {
        return root?.findViewById(R.id.com_tnk_off_header_rv_type)
    }

    fun getRvCategory(): RecyclerView? {
        return root?.findViewById(R.id.com_tnk_off_rv_category)
    }

    override fun onReceiveMessage() {
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        root = viewHolder.itemView
        root?.let { view ->
            view.tag = "header"
            getTvTitle()?.let {
                it.text = adListModel.headerTitle
            }
            getTvEarnPoint()?.let {
                it.text = adListModel.earnPoint.toString()
            }
            getTvEarnPointUnit()?.let {
                it.text = adListModel.pubInfo.pnt_unit
            }
            // A new LayoutManager is made on each bind because one instance can be attached to
            // only one RecyclerView at a time.
            getRvCategory()?.let {
                it.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
                it.adapter = mCategoryAdapter
            }
            getRvFilter()?.let {
                it.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
                it.adapter = mFilterAdapter
            }
            getIvMy()?.setOnClickListener(::onMyClick)
            getTvClose()?.setOnClickListener(::onCloseClick)

            // The join summary and filter chips are refreshed on every bind, so a recycled view
            // shows the model's current data.
            setJoinItem()
            onChangeFilter(adListModel.rwdFilter)
        }
    }

    private fun onMyClick(v: View) {
        adListModel.onClickMy(0)
    }

    fun onCloseClick(v: View) {
        adListModel.onClickClose()
    }

    /**
     * A null multiJoinItems value counts as size 0, which hides the counter and the join message
     * and skips the point block. Any exception, such as a layout without one of these ids, is
     * caught and printed, and the views already set keep their new state.
     */
    fun setJoinItem() {
        try {
            root?.let { root->

                val size = adListModel.multiJoinItems.value?.size ?: 0
                root.findViewById<TextView>(R.id.com_tnk_off_header_tv_cnt).let {
                    if(size > 0) {
                        it.visibility = View.VISIBLE
                        it.text = size.toString()
                    } else {
                        it.visibility = View.GONE
                    }
                }
                root.findViewById<ViewGroup>(R.id.com_tnk_off_header_tv_join_message).let {

                    // The message shows only when Settings.isMultiJoinMessage differs from today's
                    // DAY_OF_YEAR. For example, a stored 45 on day 45 keeps it hidden, while day
                    // 46 shows it.
                    val cal = Calendar.getInstance()
                    val days: Int = cal.get(Calendar.DAY_OF_YEAR)
                    if(size > 0 && Settings.isMultiJoinMessage(it.context) != days) {
                        it.visibility = View.VISIBLE
                    } else {
                        it.visibility = View.GONE
                    }

                    // hide the join message again after three seconds
                    it.postDelayed(
                        {
                            // Posting false means the observer set up in onCreateViewHolder does
                            // not call setJoinItem again for this update.
                            adListModel.showJoinListItem.postValue(false)
                            it.visibility = View.GONE
                        },
                        3000
                    )
                }

                if(size > 0) {
                    // size is above 0 only when value was non-null when it was read above.
                    val joinItems = adListModel.multiJoinItems.value!!

                    root.findViewById<TextView>(R.id.com_tnk_off_header_tv_join_point).let {
                        // The sum is kept in a Long. For example, pnt_amt values 100 and 250 give
                        // 350, which formatCurrency then turns into display text.
                        var totalPoint = 0L
                        joinItems.forEach {
                            totalPoint += it.pnt_amt
                        }
                        it.text =
                            Resources.getResources().formatCurrency(totalPoint)
                    }

                    // The unit text is taken from the first join item only; the unit shows when
                    // usePointUnit is true, and the icon below shows when it is false.
                    root.findViewById<View>(R.id.com_tnk_off_header_tv_join_unit).let {
                        (it as TextView).text = joinItems[0].pnt_unit
                        it.visibility = if(TnkAdConfig.usePointUnit) View.VISIBLE else View.GONE
                    }

                    root.findViewById<View>(R.id.com_tnk_off_header_tv_join_icon).let {

                        (it as ImageView).visibility = if(!TnkAdConfig.usePointUnit) View.VISIBLE else View.GONE
                        // pointEffectType 1 or 2 overrides the usePointUnit choice, and any other
                        // value keeps it. For example, usePointUnit true with type 1 shows the
                        // icon as well as the unit.
                        when(TnkAdConfig.pointEffectType) {
                            1 -> {
                                it.visibility = View.VISIBLE
                            }
                            2 -> {
                                it.visibility = View.GONE
                            }
                        }
                    }
                    // The same override applies to the unit view; for example, usePointUnit true
                    // with type 2 hides the unit that was just shown.
                    root.findViewById<View>(R.id.com_tnk_off_header_tv_join_unit)?.let {
                        when(TnkAdConfig.pointEffectType) {
                            1 -> {
                                it.visibility = View.VISIBLE
                            }
                            2 -> {
                                it.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing while filterUiModel has no value. Otherwise it marks the category whose catId
     * equals selectedCategoryId, and the filters of the selected category whose filterId equals
     * selectedFilterId. Tapping an item calls changeCategory or changeFilter on the filter.
     */
    override fun onChangeFilter(filter: TnkRwdFilter) {
        filter.filterUiModel.value?.let { model->
            run {
                val items = filter.categorySet.map { CategoryItem(it, it.catId == model.selectedCategoryId) { category->
                    filter.changeCategory(category)
                } }
                // notifyDataSetChanged after update makes every row bind again.
                mCategoryAdapter.update(items)
                mCategoryAdapter.notifyDataSetChanged()
                getRvFilter()?.let {
                    it.visibility = View.VISIBLE
                }
                // When the selected category has no filterList, the filter adapter keeps its
                // previous items, although the filter list has just been made visible.
                model.selectedCategory.filterList?.let { filters->
                    filters.map {
                        FilterItem(it, it.filterId == model.selectedFilterId) { index->
                            filter.changeFilter(index)
                        }
                    }.let {
                        mFilterAdapter.update(it)
                        mFilterAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Must run before bind, since it sets adListModel. The observer is tied to this header's
     * lifecycle, so LiveData removes it once that lifecycle is destroyed.
     */
    override fun onCreateViewHolder(adListModel: TnkAdListModel) {
        this.adListModel = adListModel
        // A true value re-runs setJoinItem; before bind, root is null and the call does nothing.
        adListModel.showJoinListItem.observe(this) {
            if (it == true) {
                setJoinItem()
            }
        }
    }
}
