/*
 * On a successful heart-index response with non-null info, launches a coroutine on
 * Dispatchers.Default that runs PreloadImagesCoroutine with that info. A failed or null response
 * does nothing.
 */
package kr.co.dalnoria.player.view.fragments.watch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kr.co.dalnoria.player.http.model.HeartIndexResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.HeartLoader
import kr.co.dalnoria.player.utility.PreloadImagesCoroutine

class HeartResponseHandler(private val fragment: WatchFragment) :
    (BaseResponse?, HeartIndexResponse?) -> Unit {

    override fun invoke(baseResponse: BaseResponse?, response: HeartIndexResponse?) {
        if (baseResponse != null && baseResponse.result) {
            response?.info?.let {
                CoroutineScope(Dispatchers.Default).launch {
                    // heartIndex is read inside the coroutine, so the value used is the one
                    // current when the coroutine runs.
                    val heartIndex = fragment.socketVm.heartIndex
                    // 캐시를 비우고 하트 아이콘을 다시 불러온다
                    HeartLoader.heartIconInfo = null
                    // runBlocking holds this Default worker thread until preloading finishes.
                    runBlocking { PreloadImagesCoroutine(it, heartIndex).run() }
                }
            }
        }
    }
}
