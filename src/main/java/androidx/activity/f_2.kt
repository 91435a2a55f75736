package androidx.activity

import android.view.KeyEvent
import android.view.View

class f_2(@JvmField val b: KeyEvent.Callback, @JvmField val a: Int) : () -> Any? {
    /**
     * For a equal to 0, this reports the activity fully drawn. For any other a, it invalidates the
     * view. Both return Unit.
     */
    override fun invoke(): Any? {
        when (a) {
            0 -> {
                (b as ComponentActivity).reportFullyDrawn()
                return Unit
            }
            else -> {
                val view = b as View
                view.invalidate()
                return Unit
            }
        }
    }
}
