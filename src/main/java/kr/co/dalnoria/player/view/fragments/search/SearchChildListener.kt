/*
 * Callbacks a search child list receives for query changes, refresh and paging.
 */
package kr.co.dalnoria.player.view.fragments.search

interface SearchChildListener {
    fun onQueryChanged()
    fun onListRefresh()
    fun onListLoadMore()
}
