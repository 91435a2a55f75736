/*
 * Bridges a (Any?) -> Unit callback, like the auth handlers here, to a Tasks OnSuccessListener;
 * both kind branches forward the result unchanged.
 */
package kr.co.dalnoria.player.view.fragments.loginAndSignUp

import com.google.android.gms.tasks.OnSuccessListener

/**
 * 성공 콜백을 위한 래퍼 클래스
 */
class SuccessCallbackWrapper(
    val kind: Int,
    val callback: (Any?) -> Unit
) : OnSuccessListener<Any> {
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> {
                callback(result)
            }
            else -> {
                callback(result)
            }
        }
    }
}
