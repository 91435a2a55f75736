package kr.co.dalnoria.player.view.fragments.message

import androidx.navigation.fragment.findNavController
import kr.co.dalnoria.player.http.model.PostConfigResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

/**
 * MessageFragment 의 리셉션 버튼 응답 핸들러.
 *
 * resp/post 중 하나라도 null 이거나 response.result=false 면 실패 메시지 표시 + 종료.
 * 성공 시 PostConfigResponse(limitYN, limitLevel) 를 MessageConfigFragment 로 전달한다.
 */
class ReceptionSettingHandler(private val fragment: MessageFragment) : (Any?, Any?) -> Unit {
    /**
     * Both arguments are cast; a value of another type throws ClassCastException instead of
     * counting as failure.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val resp = p1 as BaseResponse?
        val post = p2 as PostConfigResponse?
        if (resp != null && post != null && resp.result) {
            // Reached only when both responses exist and result is true; limitYN and limitLevel
            // are copied into the config fragment's own type.
            fragment.findNavController().navigate(
                MessagePagerToConfigArgs(
                    MessageConfigFragment.PostConfigResponse(post.limitYN, post.limitLevel)
                )
            )
            return
        }
        Utility.showMessage(
            fragment.requireBinding().root,
            resp?.message ?: fragment.resources.getString(R.string.str_reception_setting_fail)
        )
    }
}
