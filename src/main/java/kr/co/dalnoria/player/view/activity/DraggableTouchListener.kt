/*
 * Drags a floating view by rewriting the given layout params' margins and applying them to the
 * activity's frame layout. A press stores the offset between finger and margins, each move clamps
 * the new margins so the view stays inside the root with the margin and above the bottom
 * navigation while it is visible, and a release with little movement hides the fragment's chat.
 * Every event returns true, so the touched view never gets its own click.
 */
package kr.co.dalnoria.player.view.activity

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class DraggableTouchListener(
    private val lp: ConstraintLayout.LayoutParams,
    private val margin: Int,
    private val activity: MainActivity,
    private val fragment: WatchFragment
): View.OnTouchListener {

    private var dX: Float = 0.0f
    private var dY: Float = 0.0f
    private var downRawX = 0.0f
    private var downRawY = 0.0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                // Storing the offset keeps the view from jumping under the finger: leftMargin 100
                // pressed at rawX 150 gives dX -50, so a move to rawX 200 sets leftMargin 150.
                dX = lp.leftMargin - event.rawX
                dY = lp.topMargin - event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                lp.leftMargin = min(
                    max((event.rawX + dX).toDouble(), margin.toDouble()),
                    (activity.binding.root.measuredWidth - margin - lp.width).toDouble()
                ).toInt()
                lp.topMargin = min(
                    max((event.rawY + dY).toDouble(), margin.toDouble()),
                    (activity.binding.root.measuredHeight - margin - lp.height - if (activity.binding.bottomNavigation.visibility == View.VISIBLE) activity.binding.bottomNavigation.measuredHeight else 0).toDouble()
                ).toInt()
                activity.binding.frameLayout.layoutParams = lp
            }
            MotionEvent.ACTION_UP -> {
                // a release close to the press point counts as a tap
                if (abs(event.rawX-downRawX) < 10 && abs(event.rawY-downRawY) < 10) {
                    fragment.chatVisible.set(false)
                }
            }
        }
        return true
    }
}
