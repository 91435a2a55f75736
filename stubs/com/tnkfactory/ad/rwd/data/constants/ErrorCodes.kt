// Stand-in for the TNK offerwall SDK's error codes (com.tnkfactory.ad.rwd.data.constants.ErrorCodes, an ad
// SDK no registry serves): the one error the stand-in answers with, and the text of a code.
package com.tnkfactory.ad.rwd.data.constants

object ErrorCodes {
    /** No ad server is reachable, so nothing is paid. */
    const val NOT_PAID = 900

    @JvmStatic
    fun getErrorMessage(code: Int): String = if (code == NOT_PAID) "No reward is paid here." else "Error $code"
}
