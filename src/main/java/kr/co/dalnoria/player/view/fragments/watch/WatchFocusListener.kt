/*
 * On any focus gain or loss, invalidates all binding expressions so the bound views refresh.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.view.View

class WatchFocusListener(val fragment: WatchFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        fragment.requireBinding().invalidateAll()
    }
}
