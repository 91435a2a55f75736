/*
 * Throwable carrying an integer code, defaulting to 200, alongside message and cause.
 */
package com.tnkfactory.ad

import androidx.annotation.Keep

@Keep
class TnkError(
    val code: Int = 200,
    override val message: String = "",
    override val cause: Throwable? = null
) : Throwable()
