/*
 * Finishes a watch-history delete from the pick screen: closes the progress dialog, reloads the
 * list on success, then shows a message.
 */
package kr.co.dalnoria.player.view.fragments.main

import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

class DeleteWatchResponseHandler(private val fragment: PickFragment) : (BaseResponse?) -> Unit
{
	override fun invoke(response: BaseResponse?)
	{
		fragment.dismissProgressDialog()
		// A null response or a false result skips the refresh, and the delete-watch failure string
		// is shown.
		if (response?.result == true)
		{
			fragment.pickAdapter.refresh()
		}
		Utility.showMessage(
			fragment.requireBinding().root,
			response?.message ?: fragment.resources.getString(R.string.str_delete_watch_fail)
		)
	}
}
