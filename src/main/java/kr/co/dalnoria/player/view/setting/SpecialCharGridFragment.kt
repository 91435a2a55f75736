/*
 * Fragment that lays out special characters in an eight-column GridLayout, inflating one cell
 * binding per slot and wiring each to the owning MyInfoModifyFragment as its click listener. Each
 * cell gets its index as position and its character as text, and slots past the end of the list
 * are shown blank.
 */
package kr.co.dalnoria.player.view.setting

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import app.databinding.BaseBinding2
import app.databinding.SettingItemBinding4
import kr.co.dalnoria.player.http.model.SpecialCharResponse
import kr.co.dalnoria.player.view.base.BaseFragment
import kr.co.dalnoria.player.R

/**
 * 특수문자를 보여주는 프래그먼트
 *
 * @param items 특수문자 리스트
 */
internal class SpecialCharGridFragment constructor(
        private val items: List<SpecialCharResponse.SpecialCharList>,
        fragment: MyInfoModifyFragment
) : BaseFragment<BaseBinding2>(R.layout.item_special_char) {

    /**
     * MyInfoModifyFragment receives the clicks, so it must implement SpecialCharClickListener.
     */
    private val listener: SpecialCharClickListener = fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rows round up, for example 17 items give ceil(17 / 8.0) = 3 rows.
        var rowCount = Math.ceil(items.size/8.0).toInt()
        with(binding.gridLayout) {
            this.rowCount = rowCount
            this.columnCount = 8
        }

        val inflater = LayoutInflater.from(binding.gridLayout.context)

        // Exactly 24 cells are added whatever the list size; with 20 items, cells 20 to 23 get
        // empty text.
        for(index in 0..23) {
            // FILL with weight 1 on both axes, plus width 0, makes the eight columns share the
            // grid width evenly.
            val params = GridLayout.LayoutParams(
                    GridLayout.spec(
                            GridLayout.UNDEFINED, GridLayout.FILL, 1f
                    ),
                    GridLayout.spec(
                            GridLayout.UNDEFINED, GridLayout.FILL, 1f
                    )
            )

            val child = SettingItemBinding4.inflate(
                    inflater, binding.gridLayout, false)

            params.width = 0
            // Cell height is 40dp converted to pixels for the current display density.
            params.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 40f,
                    child.root.context.resources.displayMetrics
            ).toInt()

            child.also {
                it.setPosition(index)
                it.setSettingItem(listener)
                if(index < items.size)
                    it.titleView.text = items[index].specialChar
                else
                    it.titleView.text = ""
                // Applies the position, listener and text to the views at once, before the cell is
                // added to the grid.
                it.executePendingBindings()
            }
            binding.gridLayout.addView(child.root, params)
        }


    }

}
