/*
 * Shows the outcome of a bookmark add request as a snackbar on the watch fragment's root view. It
 * uses the server message, or a localized failure text when there is none.
 */
package kr.co.dalnoria.player.view.fragments.watch

import kr.co.dalnoria.player.http.model.BookmarkAddOrDeleteResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

class BookmarkAddResponseHandler(private val fragment: WatchFragment) : Function2<BookmarkAddOrDeleteResponse?, BaseResponse?, Unit> {
    override fun invoke(p1: BookmarkAddOrDeleteResponse?, p2: BaseResponse?) {
        Utility.showSnackbar(fragment.requireBinding().root, p2?.message ?: fragment.resources.getString(R.string.str_bookmark_add_fail))
    }
}
