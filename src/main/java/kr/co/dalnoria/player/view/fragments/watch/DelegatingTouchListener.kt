/*
 * Forwards touches to fragment.touchListener only while chatVisible is true. Otherwise, or when no
 * listener is set, it returns false so the touch stays unhandled.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.view.MotionEvent
import android.view.View

class DelegatingTouchListener(val fragment: WatchFragment) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return if (fragment.chatVisible.get() && fragment.touchListener != null) {
            fragment.touchListener?.onTouch(view, event) ?: false
        } else {
            false
        }
    }
}
