/*
 * Sets the binding's isSelected flag to whether any line of the title is cut short by an ellipsis,
 * and recomputes it before every draw.
 */
package kr.co.dalnoria.player.view.adapter

import android.text.TextUtils
import android.view.ViewTreeObserver
import app.databinding.ListItemBinding2

class EllipsizeOnPreDrawListener(val binding: ListItemBinding2)
: ViewTreeObserver.OnPreDrawListener
{
    override fun onPreDraw(): Boolean {
        // Flags the binding when any line of the title is cut off by an ellipsis
        binding.titleText.let { tv ->
            var isEllipsized = false
            if (tv != null) {
                val ellipsize = tv.ellipsize
                // Marquee text never counts as ellipsized, and a title that has no layout yet also
                // gives false.
                if (ellipsize != null && TextUtils.TruncateAt.MARQUEE != ellipsize) {
                    tv.layout?.apply {
                        for (i in 0 until lineCount) {
                            if (getEllipsisCount(i) > 0) {
                                isEllipsized = true
                                break
                            }
                        }
                    }
                }
            }
            binding.isSelected = isEllipsized
        }
        // Returning true lets the draw go ahead.
        return true
    }
}
