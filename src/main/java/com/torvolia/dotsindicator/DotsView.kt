/*
 * A horizontally scrolling row of indicator dots configured from XML attributes. The constructor
 * inflates a layout and copies styled attribute values into a DotsConfig. It builds the dots
 * through setupDots when a count is given, and it may schedule an AutoAdvanceTask on the main
 * looper. Selection state lives in selectedIndex and dotViews. setupDots and selectPosition both
 * change that state and then call refreshDotStates and updateDotSizes, in that order, so progress
 * filling happens before the size pass.
 */
package com.torvolia.dotsindicator

import android.os.Handler
import android.os.Looper
import android.widget.HorizontalScrollView

import kr.co.dalnoria.player.R

import dots.AutoAdvanceTask
import dots.DotItemView
import dots.DotsConfig
import dots.DotsViewStyleable

public class DotsView : HorizontalScrollView {
    public fun setCallback(callback: DotsCallback) {
    }

    public interface DotsCallback {}

    /**
     * Passed to every DotItemView created in setupDots, so all dots share these sizes and colors.
     */
    private val config: dots.DotsConfig
    /**
     * Created lazily by findCachedView and keyed by view id.
     */
    private var viewCache: java.util.HashMap<kotlin.Int, android.view.View?>? = null
    private var dotViews: java.util.ArrayList<dots.DotItemView> = java.util.ArrayList<dots.DotItemView>()
    /**
     * When false, updateDotSizes returns at once and no dot is resized by distance.
     */
    private val enabled: kotlin.Boolean
    private var selectedIndex: kotlin.Int = 0

    constructor(context: android.content.Context, attrs: android.util.AttributeSet?) : super(context, attrs, 0) {
        android.view.View.inflate(getContext(), R.layout.dots_scroll_control, this)
        this.config = DotsConfig()
        val a: android.content.res.TypedArray = getContext().obtainStyledAttributes(attrs, DotsViewStyleable.DotsView)
        // Each index selects an attribute in DotsViewStyleable.DotsView; when an attribute is
        // absent, the dimension resource supplies the default.
        this@DotsView.config.dotHeight = a.getDimensionPixelSize(3, getContext().getResources().getDimensionPixelSize(R.dimen.dot_height))
        this@DotsView.config.dotWidth = a.getDimensionPixelSize(8, getContext().getResources().getDimensionPixelSize(R.dimen.dot_width))
        this@DotsView.config.selectedDotWidth = a.getDimensionPixelSize(6, getContext().getResources().getDimensionPixelSize(R.dimen.dot_width_select))
        this@DotsView.config.selectedColorRes = a.getResourceId(5, R.color.dot_selected)
        this@DotsView.config.unselectedColorRes = a.getResourceId(7, R.color.dot_unselected)
        this@DotsView.config.dotPadding = a.getDimensionPixelSize(4, getContext().getResources().getDimensionPixelSize(R.dimen.dot_padding))
        this@DotsView.config.animationDuration = a.getInt(0, 250)
        this@DotsView.config.animateSelection = a.getBoolean(18, true)
        this@DotsView.config.progressMode = a.getBoolean(19, false)
        this@DotsView.config.animateDeselection = a.getBoolean(1, true)
        // Sizes default to 100 for the selected dot, 60 for its neighbours and 30 for the rest;
        // DotItemView.setDotSize decides how they are applied.
        this@DotsView.config.selectedDotSize = a.getInt(13, 100)
        this@DotsView.config.nextDotSize = a.getInt(11, 60)
        this@DotsView.config.previousDotSize = a.getInt(12, 60)
        this@DotsView.config.otherDotSize = a.getInt(10, 30)
        a.recycle()
        // The first array was already recycled, so the remaining attributes are read from a fresh
        // one.
        val attrs_dotsViewStyleable: android.content.res.TypedArray = getContext().obtainStyledAttributes(attrs, DotsViewStyleable.DotsView)
        val numDots: kotlin.Int = attrs_dotsViewStyleable.getInteger(14, 0)
        val selectedPosition: kotlin.Int = attrs_dotsViewStyleable.getInteger(2, 0)
        // enabled must be set before setupDots runs, because setupDots ends in updateDotSizes,
        // which reads it.
        this.enabled = attrs_dotsViewStyleable.getBoolean(9, false)
        // With a count of 0 no dots exist, and a later selectPosition call returns without doing
        // anything.
        if (numDots > 0) {
            this@DotsView.setupDots(numDots, selectedPosition)
        }
        val enabledShowAnim: kotlin.Boolean = attrs_dotsViewStyleable.getBoolean(15, false)
        val showAnimLoopDelay: kotlin.Int = attrs_dotsViewStyleable.getInteger(16, 500)
        val showAnimLoopRepeatCount: kotlin.Int = attrs_dotsViewStyleable.getInteger(17, -1)
        if (enabledShowAnim) {
            val delay: kotlin.Long = showAnimLoopDelay.toLong()
            // Applies the starting position through the range-checked path before the loop begins.
            this@DotsView.selectPosition(selectedPosition)
            // -1 means the loop repeats without limit
            val loopCount: kotlin.Int = if ((showAnimLoopRepeatCount == -1)) -1 else 0
            // The first run happens after one delay; the task also receives this view, the repeat
            // count and the delay.
            Handler(Looper.getMainLooper()).postDelayed(AutoAdvanceTask(showAnimLoopRepeatCount, loopCount, delay, this), delay)
        }
        attrs_dotsViewStyleable.recycle()
        getContext().getResources().getDimensionPixelSize(R.dimen.dot_standard_size)
        this@DotsView.setVerticalScrollBarEnabled(false)
        this@DotsView.setHorizontalScrollBarEnabled(false)
    }

    /**
     * Searches the view tree only on a miss. A stored null still reads as a miss, so an id that is
     * not found is searched again on each call.
     */
    fun findCachedView(id: kotlin.Int): android.view.View? {
        if ((this@DotsView.viewCache == null)) {
            this@DotsView.viewCache = java.util.HashMap()
        }
        var view: android.view.View? = this@DotsView.viewCache!!.get(id)
        if ((view == null)) {
            view = this@DotsView.findViewById(id)
            this@DotsView.viewCache!!.put(id, view)
        }
        return view
    }

    /**
     * Example with 5 dots and selectedIndex 2: dot 3 gets nextDotSize, dot 1 gets previousDotSize,
     * and dots 0 and 4 get otherDotSize. Dot 2 itself is not resized here.
     */
    fun updateDotSizes() {
        if (!this@DotsView.enabled) {
            return
        }
        val nextIndex: kotlin.Int = this@DotsView.selectedIndex + 1
        // The range checks drop the missing neighbour at either end of the row.
        if ((nextIndex >= 0) && (nextIndex < this@DotsView.dotViews.size)) this@DotsView.dotViews.get((this@DotsView.selectedIndex + 1)).setDotSize(this@DotsView.config.nextDotSize)
        val prevIndex: kotlin.Int = this@DotsView.selectedIndex - 1
        if ((prevIndex >= 0) && (prevIndex < this@DotsView.dotViews.size)) this@DotsView.dotViews.get((this@DotsView.selectedIndex - 1)).setDotSize(this@DotsView.config.previousDotSize)
        this@DotsView.dotViews.forEachIndexed({ index: kotlin.Int, dot: dots.DotItemView ->
            if ((this@DotsView.selectedIndex - 1 <= index) && (this@DotsView.selectedIndex + 1 >= index)) {
                return@forEachIndexed
            }
            dot.setDotSize(this@DotsView.config.otherDotSize)
        })
    }

    /**
     * Rebuilds all dots from scratch. defaultIndex must lie in 0 until numDots, or getting the
     * selected dot below throws IndexOutOfBoundsException.
     */
    fun setupDots(numDots: kotlin.Int, defaultIndex: kotlin.Int) {
        this@DotsView.dotViews = java.util.ArrayList()
        this@DotsView.selectedIndex = defaultIndex
        (this@DotsView.findCachedView(com.tnkfactory.ad.R.id.container) as android.widget.LinearLayout).removeAllViews()
        (0 until numDots).forEach({ index: kotlin.Int ->
            val dotItem: dots.DotItemView = DotItemView(this@DotsView.getContext(), this@DotsView.config)
            this@DotsView.dotViews.add(dotItem)
            (this@DotsView.findCachedView(com.tnkfactory.ad.R.id.container) as android.widget.LinearLayout).addView(dotItem)
        })
        // Shows both this view and the inner scroll view whenever dots are built.
        this@DotsView.setVisibility(android.view.View.VISIBLE)
        (this@DotsView.findCachedView(com.tnkfactory.ad.R.id.scrollView) as android.widget.HorizontalScrollView).setVisibility(android.view.View.VISIBLE)
        // The initial dot is selected before refreshDotStates, so progress mode fills from a known
        // selection.
        this@DotsView.dotViews.get(this@DotsView.selectedIndex).select()
        this@DotsView.refreshDotStates()
        this@DotsView.updateDotSizes()
    }

    /**
     * Out-of-range positions, including any position when there are no dots, leave the selection
     * unchanged.
     */
    fun selectPosition(position: kotlin.Int) {
        if (!((position >= 0) && (position < this@DotsView.dotViews.size))) {
            return
        }
        // The old dot is deselected before selectedIndex is overwritten; afterwards its index
        // would be lost.
        this@DotsView.dotViews.get(this@DotsView.selectedIndex).deselect()
        this@DotsView.selectedIndex = position
        this@DotsView.dotViews.get(position).select()
        this@DotsView.refreshDotStates()
        this@DotsView.updateDotSizes()
    }

    /**
     * In progress mode, selects every dot from 0 through selectedIndex; with selectedIndex 3, dots
     * 0 to 3 are selected. It never deselects any dot.
     */
    fun refreshDotStates() {
        if (!this@DotsView.config.progressMode) {
            return
        }
        this@DotsView.selectedIndex?.let({ selectedPosition: kotlin.Int ->
            (0..selectedPosition).forEach({ index: kotlin.Int -> this@DotsView.dotViews.get(index).select() })
        })
    }
}
