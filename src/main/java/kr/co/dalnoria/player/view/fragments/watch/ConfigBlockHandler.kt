/*
 * Handles the blocked-words config response. On success it replaces SocketVmHolder.pendingList
 * with one regex per word and caches the response. On failure it resets the watch state and shows
 * the server message, or a fallback error string if there is none.
 */
package kr.co.dalnoria.player.view.fragments.watch

import java.util.regex.Pattern
import kr.co.dalnoria.player.http.model.ConfigBlockResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R
import org.joda.time.DateTime

class ConfigBlockHandler(private val fragment: WatchFragment) :
    (ConfigBlockResponse?, BaseResponse?) -> Unit {

    override fun invoke(response: ConfigBlockResponse?, baseResponse: BaseResponse?) {
        // The loading flag is cleared before the branch, so it is reset on success and on failure
        // alike.
        SocketVmHolder.configBlockCache.isLoading = false
        if (baseResponse != null && baseResponse.result && response != null) {
            SocketVmHolder.pendingList.apply {
                clear()
                addAll(response.words
                    .map {
                        // Each character is quoted on its own and joined with \s*. For example,
                        // "abc" becomes \Qa\E\s*\Qb\E\s*\Qc\E, which matches "abc", "a bc" and "a
                        // b c".
                        buildString {
                            // 각 글자 사이에 띄어쓰기를 유연하게 무시하는 패턴 생성
                            it.toCharArray().forEachIndexed { index, char ->
                                if (index > 0) {
                                    // 글자와 글자 사이에 공백을 선택적(0개 이상)으로 허용
                                    append("""\s*""")
                                }
                                // 특수문자가 정규표현식에서 의미를 갖지 않도록 이스케이프 처리
                                append(Pattern.quote(char.toString()))
                            }
                        }.toRegex()
                    })
            }
            SocketVmHolder.configBlockCache.response = response
            DateTime()
        } else {
            // This path runs when baseResponse is null, when its result is false, or when response
            // is null.
            fragment.resetWatchState()
            Utility.showMessage(
                fragment.requireBinding().root,
                baseResponse?.message
                    ?: fragment.resources.getString(R.string.str_config_block_error)
            )
        }
    }
}
