/*
 * An IOException whose message is always the fixed text "No Internet Connection".
 */
package net.gardanex

import java.io.IOException

class NoInternetException : IOException() {

    override val message: String
        get() = "No Internet Connection"

}
