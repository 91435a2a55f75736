/*
 * Clears flag f, dismisses d and e, then removes the DismissRunnable held in i from h's Handler.
 */
package app.balloon

import android.os.Handler
import com.skydoves.balloon.a_2

class DismissAction(private val balloon: a_2) : () -> Unit {
    override fun invoke() {
        with (balloon) {
            f = false
            d.dismiss()
            e.dismiss()
            (h.value as Handler).removeCallbacks(i.value as DismissRunnable)
        }
    }
}
