package androidx.activity

import android.view.KeyEvent
import android.view.View

class f_2(@JvmField val b: KeyEvent.Callback, @JvmField val a: Int) : () -> Any? {
    /**
     * For a equal to 0, this returns the result of k_2.e. For any other a, it invalidates the view
     * and returns Unit.
     */
    override fun invoke(): Any? {
        when (a) {
            0 -> return k_2.e(b as k_2)
            else -> {
                val view = b as View
                view.invalidate()
                return Unit
            }
        }
    }
}
