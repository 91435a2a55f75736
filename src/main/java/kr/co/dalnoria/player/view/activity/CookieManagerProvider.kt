/*
 * Returns the process-wide WebView CookieManager singleton each time it is invoked as a function.
 */
package kr.co.dalnoria.player.view.activity

import android.webkit.CookieManager

object CookieManagerProvider : () -> CookieManager {
    override fun invoke(): CookieManager {
        return CookieManager.getInstance()
    }
}
