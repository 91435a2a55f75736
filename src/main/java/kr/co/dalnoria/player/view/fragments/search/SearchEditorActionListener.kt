/*
 * Runs a search when the keyboard's search action fires: the child lists get their analytics flags
 * first, then the fragment applies the query.
 */
package kr.co.dalnoria.player.view.fragments.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SearchEditorActionListener(private val fragment: SearchPagerFragment) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                SearchPagerFragment.refreshChildFragments(fragment, isEnterKey = true)
                fragment.applyQuery()
                // Returning true consumes the action, while any other IME action returns false and
                // keeps its default handling.
                true
            }
            else -> false
        }
    }
}
