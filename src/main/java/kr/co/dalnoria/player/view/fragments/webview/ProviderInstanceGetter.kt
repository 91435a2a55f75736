/*
 * Returns the shared FirebaseAuthManager, building it from the login fragment's application
 * context while the static instance is still null.
 */
package kr.co.dalnoria.player.view.fragments.webview

import login.FirebaseAuthManager

class ProviderInstanceGetter(private val fragment: LoginSignUpFragment): () -> FirebaseAuthManager {
    override fun invoke(): FirebaseAuthManager {
        val context = fragment.applicationContext

        // one shared instance, created on first use
        if (FirebaseAuthManager.instance == null) {
            synchronized(FirebaseAuthManager::class) {
                FirebaseAuthManager.instance = FirebaseAuthManager(context)
            }
        }

        // The !! relies on the assignment above having run whenever the instance was null.
        return FirebaseAuthManager.instance!!
    }
}
