/*
 * Wraps a JsResult as a callable that cancels it when invoked.
 */
package com.tnkfactory.ad.basic

import android.webkit.JsResult

class JsResultCancel(private val result: JsResult): () -> Unit {
    override fun invoke() {
        result.cancel()
    }
}
