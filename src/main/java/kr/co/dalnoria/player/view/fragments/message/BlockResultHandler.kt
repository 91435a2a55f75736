/*
 * Ends a MessageFragment block request: closes its progress dialog and shows the response's
 * message, or a failure string when there is none.
 */
package kr.co.dalnoria.player.view.fragments.message

import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

/**
 * MessageFragment 의 차단 결과 핸들러. 진행 다이얼로그를 닫고 결과 메시지를 보여준다.
 */
class BlockResultHandler(private val fragment: MessageFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Null passes the cast; a non-BaseResponse value throws.
        val resp = p1 as BaseResponse?
        fragment.dismissProgressDialog()
        Utility.showMessage(
            fragment.requireBinding().root,
            resp?.message ?: fragment.resources.getString(R.string.str_block_message_fail)
        )
    }
}
