/*
 * Shows a message on the fragment's root view, using the server error's message when one is
 * present and otherwise the bookmark-add failure string.
 */
package kr.co.dalnoria.player.view.fragments.watch

import kr.co.dalnoria.player.http.model.BookmarkAddOrDeleteResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

class BookmarkResponseCallback(private val fragment: WatchFragment) : (BookmarkAddOrDeleteResponse?, BaseResponse?) -> Unit {
	override operator fun invoke(data: BookmarkAddOrDeleteResponse?, error: BaseResponse?) {
		fragment.run {
			Utility.showMessage(binding.root, error?.message ?: resources.getString(R.string.str_bookmark_add_fail))
		}
	}
}
