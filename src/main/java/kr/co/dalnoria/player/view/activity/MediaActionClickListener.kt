/*
 * Sends an item-use request for the clicked media's owner through the activity's view model
 * client. Success and failure go to handlers that share one ItemUseCallback, which carries the
 * click's media, bookmark flag, password, action and coin.
 */
package kr.co.dalnoria.player.view.activity

import android.view.View
import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.http.ItemUseRequest
import kr.co.dalnoria.player.vm.ItemUseFailureHandler
import kr.co.dalnoria.player.vm.ItemUseSuccessHandler

class MediaActionClickListener(
    val activity: MainActivity,
    val mediaInfo: MediaInfo,
    val isBookmark: Boolean,
    val callback: (Boolean) -> Unit,
    val password: String?,
    val action: String,
    val coin: Long?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val vm = activity.viewModel
        val name = MainActivity::class.java.name
        val userIdx = "${mediaInfo.info.userIdx}"
        val itemUseCallback = ItemUseCallback(
            activity,
            mediaInfo,
            isBookmark,
            callback,
            password,
            action,
            coin,
        )
        // Both handlers get the same callback object, so either outcome sees the same click data.
        val failureHandler = ItemUseFailureHandler(vm, itemUseCallback)
        val successHandler = ItemUseSuccessHandler(itemUseCallback)
        val apiClient = vm.apiClient
        ItemUseRequest(name, userIdx, failureHandler, successHandler, apiClient)
            .invoke(apiClient.service, apiClient.scope)
    }
}
