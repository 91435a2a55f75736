// Stand-in for the dots indicator library's dot (package dots, absent from the first commit): one
// rounded dot, wider and in the selected colour while selected, scaled to a size level in percent.
package dots

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat

class DotItemView(context: Context, private val config: DotsConfig) : View(context) {
    private val shape = GradientDrawable().apply { cornerRadius = config.dotHeight / 2f }
    private var selected = false
    private var sizePercent = 100

    init {
        background = shape
        refresh()
    }

    fun select() {
        selected = true
        sizePercent = config.selectedDotSize
        refresh()
    }

    fun deselect() {
        selected = false
        refresh()
    }

    fun setDotSize(percent: Int) {
        sizePercent = percent
        refresh()
    }

    private fun refresh() {
        val colorRes = if (selected) config.selectedColorRes else config.unselectedColorRes
        if (colorRes != 0) shape.setColor(ContextCompat.getColor(context, colorRes))
        val width = if (selected) config.selectedDotWidth else config.dotWidth
        layoutParams = LinearLayout.LayoutParams(width * sizePercent / 100, config.dotHeight * sizePercent / 100).apply {
            setMargins(config.dotPadding, 0, config.dotPadding, 0)
        }
    }
}
