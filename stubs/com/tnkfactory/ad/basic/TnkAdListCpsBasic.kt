// Stand-in for the TNK offerwall SDK's shopping ad list (com.tnkfactory.ad.basic.TnkAdListCpsBasic, an
// ad SDK no registry serves): the shopping (CPS) ads of the ad store, six a page with the SDK's page
// control (TnkAdListPageControlCps); a product opens its shop dialog (CpsDetailWebDialog), the search
// control the search dialog (TnkCpsSearchDialog) and the "My" control the user's shopping (TnkCpsMyDialog).
package com.tnkfactory.ad.basic

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.AdAndPlayerClickListener
import app.listeners.ViewClickListener
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.dcRate
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class TnkAdListCpsBasic(context: Context, val ads: List<AdListVo>) : LinearLayout(context) {
    private val products = LinearLayout(context).apply { orientation = VERTICAL }
    // The control shows its page counted from 1 beside the number of pages there are.
    private val pageControl: TnkAdListPageControlCps = TnkAdListPageControlCps(ads.size, 0) { step -> page(pageControl.nowPageNum + step) }
        .apply { maxPageNum = (ads.size + 5) / 6 }

    init {
        orientation = VERTICAL
        addView(LinearLayout(context).apply {
            addView(TextView(context).apply { text = "Search"; setPadding(24, 24, 24, 24); setOnClickListener(ViewClickListener(this@TnkAdListCpsBasic, 3)) })
            addView(TextView(context).apply { text = "My"; setPadding(24, 24, 24, 24); setOnClickListener(AdAndPlayerClickListener(this@TnkAdListCpsBasic, 7)) })
        })
        addView(products)
        addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = GroupAdapter<GroupieViewHolder>().apply { addAll(listOf(pageControl)) }
        })
        page(0)
    }

    /** Shows the products of page [number] (kept within the pages there are). */
    private fun page(number: Int) {
        pageControl.nowPageNum = number.coerceIn(0, pageControl.maxPageNum - 1)
        products.removeAllViews()
        for (ad in ads.drop(pageControl.nowPageNum * 6).take(6)) products.addView(TextView(context).apply {
            text = "${ad.title}\n${ad.prd_price} (-${ad.dcRate}%) · ${ad.pointAmount} P"
            setPadding(24, 24, 24, 24)
            setOnClickListener { CpsDetailWebDialog(context, ad.url).show() }
        })
    }

    companion object {
        /** The search control. */
        @JvmStatic
        fun a(list: TnkAdListCpsBasic, v: View?) = TnkCpsSearchDialog(list.context).show()

        /** The "My" control: the user's shopping, with the list's products. */
        @JvmStatic
        fun b(list: TnkAdListCpsBasic, v: View?) = TnkCpsMyDialog(list.context, "", list.ads).show()
    }
}
