/*
 * Adapts the sign-up network callback: it switches to the main dispatcher and passes the reply to
 * SocialSignUpJoinCoroutine only if the fragment still has a view.
 */
package kr.co.dalnoria.player.view.fragments.webview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kr.co.dalnoria.player.http.model.base.BaseResponse

internal class SocialSignUpRegisterCallback(
    private val fragment: SocialSignUpFragment2
) {
    operator fun invoke(response: BaseResponse?) {
        CoroutineScope(Dispatchers.Main).launch {
            // The check keeps a detached fragment's requireBinding and resources calls from
            // throwing.
            if (fragment.isAdded && fragment.view != null) SocialSignUpJoinCoroutine(fragment, response)()
        }
    }
}
