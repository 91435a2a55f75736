/*
 * Callback for a bookmark removal request that puts up a snackbar-style message from the response.
 */
package kr.co.dalnoria.player.view.dialog

import kr.co.dalnoria.player.http.model.BookmarkAddOrDeleteResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

class BJInfoBookmarkRemoveHandler(
    private val fragment: BJInfoFragment
) : (BookmarkAddOrDeleteResponse?, BaseResponse?) -> Unit {

    override fun invoke(
        data: BookmarkAddOrDeleteResponse?,
        error: BaseResponse?
    ) {
        // Prefers the dialog window's decor view and falls back to the fragment's binding root. It
        // shows the error message, or the removal-failure string when the error is null.
        val v = fragment.dialog?.window?.decorView ?: fragment.requireBinding().root
        Utility.showMessage(
            v,
            error?.message ?: fragment.resources.getString(R.string.str_bookmark_remove_fail)
        )
    }
}
