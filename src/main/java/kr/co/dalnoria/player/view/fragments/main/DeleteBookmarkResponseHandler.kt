/*
 * Finishes a bookmark delete from the pick screen: closes the progress dialog, reloads the list on
 * success, then shows a message.
 */
package kr.co.dalnoria.player.view.fragments.main

import kr.co.dalnoria.player.http.model.BookmarkAddOrDeleteResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

class DeleteBookmarkResponseHandler(private val fragment: PickFragment) :
	(BookmarkAddOrDeleteResponse?, BaseResponse?) -> Unit
{
	override fun invoke(response: BookmarkAddOrDeleteResponse?, response2: BaseResponse?)
	{
		fragment.dismissProgressDialog()
		// Success comes from response2.result, not from response; a null response2 leaves the list
		// as it was.
		if (response2?.result == true)
		{
			fragment.pickAdapter.refresh()
		}
		// Uses the server message, or the delete-bookmark failure string when response2 or its
		// message is null.
		Utility.showMessage(
			fragment.requireBinding().root,
			response2?.message ?: fragment.resources.getString(R.string.str_delete_book_fail)
		)
	}
}
