/*
 * A shared (Boolean) -> Unit callback that ignores its argument.
 */
package com.tnkfactory.ad.basic

object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {}
}
