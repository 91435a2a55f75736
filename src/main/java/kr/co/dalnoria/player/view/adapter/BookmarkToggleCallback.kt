/*
 * Callback for a bookmark request that, on success, sets the member row's selected flag to the
 * opposite of the state captured beforehand.
 */
package kr.co.dalnoria.player.view.adapter

import app.databinding.ListItemBindingBase

class BookmarkToggleCallback(
    private val viewHolder: ProfileAdapter.ProfileViewHolder,
    private val bookmarkState: Boolean) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            (viewHolder.binding as ListItemBindingBase).apply {
                setSelected(!bookmarkState)
            }
        }
    }
}
