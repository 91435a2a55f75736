/*
 * Wraps a JsResult as a callable that also confirms it when invoked.
 */
package com.tnkfactory.ad.basic

import android.webkit.JsResult

class JsResultConfirmAlt(private val result: JsResult): () -> Unit {
    override fun invoke() {
        result.confirm()
    }
}
