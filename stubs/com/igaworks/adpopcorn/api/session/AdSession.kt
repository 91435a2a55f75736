// Stand-in for the IGAWorks AdPopcorn SDK's AdSession (com.igaworks.adpopcorn, an ad offerwall
// service not served by any registry here): it keeps the client-verify timestamp of the last
// signed request.
package com.igaworks.adpopcorn.api.session

object AdSession {
    @JvmField
    var clientVerify: String? = null
}
