// Stand-in for DotsIndicator (com.tbuonomo:dotsindicator, not served by any registry here): a row of
// dots, one per ViewPager2 page, the current page's dot in the selected colour.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class DotsIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    fun setViewPager2(pager: ViewPager2) {
        val refresh = { refreshDots(pager.adapter?.itemCount ?: 0, pager.currentItem) }
        pager.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = refresh()
        })
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = refresh()
        })
        refresh()
    }

    private fun refreshDots(count: Int, current: Int) {
        removeAllViews()
        val size = (8 * resources.displayMetrics.density).toInt()
        for (i in 0 until count) {
            addView(View(context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    // The dots always take fixed dark and light grey here and no XML attribute is
                    // read, unlike the library, where dotsColor and selectedDotColor set them.
                    setColor(if (i == current) Color.DKGRAY else Color.LTGRAY)
                }
                layoutParams = LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) }
            })
        }
    }
}
