/*
 * Wraps a JsResult as a callable that confirms it when invoked.
 */
package com.tnkfactory.ad.basic

import android.webkit.JsResult

class JsResultConfirm(private val result: JsResult): () -> Unit {
    override fun invoke() {
        result.confirm()
    }
}
