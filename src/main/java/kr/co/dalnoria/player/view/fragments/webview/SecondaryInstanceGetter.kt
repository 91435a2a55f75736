/*
 * Returns the shared GoogleSignInHelper, building it from the login fragment's application context
 * while the static instance is still null.
 */
package kr.co.dalnoria.player.view.fragments.webview

import login.GoogleSignInHelper

class SecondaryInstanceGetter(private val fragment: LoginSignUpFragment): () -> GoogleSignInHelper {
    override fun invoke(): GoogleSignInHelper {
        val context = fragment.applicationContext

        // one shared instance, created on first use
        if (GoogleSignInHelper.instance == null) {
            synchronized(GoogleSignInHelper::class) {
                GoogleSignInHelper.instance = GoogleSignInHelper(context)
            }
        }

        // The !! relies on the assignment above having run whenever the instance was null.
        return GoogleSignInHelper.instance!!
    }
}
