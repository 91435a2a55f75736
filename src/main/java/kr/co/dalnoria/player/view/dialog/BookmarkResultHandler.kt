/*
 * Shows a snackbar with the server's message after a bookmark request, or a string resource when
 * res or its message is null; the response argument is ignored.
 */
package kr.co.dalnoria.player.view.dialog

import kr.co.dalnoria.player.http.model.BookmarkAddOrDeleteResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

/**
 * 즐겨찾기 추가/제거 api 결과 핸들러
 * @param fragment [BJInfoFragment]
 */
class BookmarkResultHandler(
    private val fragment: BJInfoFragment,
) : (BookmarkAddOrDeleteResponse?, BaseResponse?) -> Unit {
    override fun invoke(response: BookmarkAddOrDeleteResponse?, res: BaseResponse?) {
        // Anchors to the dialog window's decor view while the dialog has a window, otherwise to
        // the fragment's binding root.
        Utility.showSnackActionBarMessageShow(
            fragment.dialog?.window?.decorView ?: fragment.requireBinding().root,
            res?.message ?: fragment.resources.getString(R.string.str_bookmark_add_fail)
        )
    }
}
