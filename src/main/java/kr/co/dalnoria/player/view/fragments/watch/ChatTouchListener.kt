/*
 * Logs a "채팅스와이프" (chat swipe) analytics event on every touch and returns false, so the touch is
 * not consumed.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.view.MotionEvent
import android.view.View

class ChatTouchListener(val fragment: WatchFragment) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        fragment.sendAnalyticsEvent("채팅스와이프")
        return false
    }
}
