/*
 * Shows the result message of a bookmark removal request on the watch fragment's root view.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.view.View
import kr.co.dalnoria.player.http.model.BookmarkAddOrDeleteResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

class BookmarkRemoveResultHandler(
    private val fragment: WatchFragment
) : (BookmarkAddOrDeleteResponse?, BaseResponse?) -> Unit {
    override fun invoke(bookmarkResp: BookmarkAddOrDeleteResponse?, resp: BaseResponse?) {
        val root: View = fragment.binding.root
        (resp?.message ?: fragment.resources.getString(
            R.string.str_bookmark_remove_fail
        )).let { Utility.showMessage(root, it) }
    }
}
