/*
 * Contract for the search screen's search button, query clearing and close actions.
 */
package kr.co.dalnoria.player.view.fragments.search

import android.view.View

interface SearchActionHandler {
    fun searchAll()
    fun clearQuery()
    fun onCloseBtnClick(v: View?)
}
