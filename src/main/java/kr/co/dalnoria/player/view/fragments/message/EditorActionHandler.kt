/*
 * Routes keyboard editor actions from a text field to one of two host screens, picked by the mode
 * given at construction. Mode 0 runs the message pager's search on the search action, and any
 * other mode sends a chat message on the send action.
 */
package kr.co.dalnoria.player.view.fragments.message

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import kr.co.dalnoria.player.view.base.BaseFragment
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment

class EditorActionHandler(val host: BaseFragment<*>, val mode: Int) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // The host must match the mode, because MessagePagerFragment is required for mode 0 and
        // WatchFragment otherwise, or the cast below throws ClassCastException.
        when (mode) {
            0 -> {
                (host as MessagePagerFragment).apply {
                    // 키보드의 돋보기(검색) 클릭
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        search()
                        return true
                    }
                }
            }
            else -> {
                (host as WatchFragment).apply {
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        binding
                        sendChatMessage()
                        return true
                    }
                }
            }
        }

        // False reports the action as not consumed, so the TextView's default handling still
        // applies.
        return false
    }
}
