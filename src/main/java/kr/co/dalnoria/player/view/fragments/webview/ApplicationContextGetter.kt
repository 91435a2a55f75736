/*
 * Hands out the login fragment's application context; requireContext throws if the fragment is
 * detached.
 */
package kr.co.dalnoria.player.view.fragments.webview

import android.content.Context

class ApplicationContextGetter(private val fragment: LoginSignUpFragment): () -> Context {
    override fun invoke(): Context {
        return fragment.requireContext().applicationContext
    }
}
