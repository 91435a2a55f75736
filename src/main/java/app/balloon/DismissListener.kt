/*
 * On popup dismissal, cancels and resets any animation on c.b, clears it, then calls c() on the
 * balloon.
 */
package app.balloon

import android.widget.PopupWindow
import com.skydoves.balloon.a_2

class DismissListener(private val balloon: a_2) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        with (balloon.c.b) {
            animation?.apply {
                cancel()
                reset()
            }
            clearAnimation()
        }
        balloon.c()
    }
}
