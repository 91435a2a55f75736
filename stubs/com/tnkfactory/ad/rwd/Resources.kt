// Stand-in for the TNK offerwall SDK's resource helper (com.tnkfactory.ad.rwd.Resources, an ad SDK no
// registry serves): formats point amounts and holds the texts of its dialogs.
package com.tnkfactory.ad.rwd

import java.text.DecimalFormat

class Resources private constructor() {
    private val currency = DecimalFormat("#,##0")

    /** For example 1234567 gives "1,234,567". */
    fun formatCurrency(amount: Long): String = currency.format(amount)

    /** Asking to hide an app; {0} is the ad's title. */
    val hide_app_message = "Hide {0} from the list?"
    val hide_app_confirm = "Hide"
    val hide_app_cancel = "Show all ads again"
    val cancel = "Cancel"

    /** Alerts of the ad popup when no store app opens a link. */
    val error_no_market = "No app can open this link."
    val error_market_not_installed = "The store app is not installed."

    companion object {
        private val instance = Resources()

        @JvmStatic
        fun getResources(): Resources = instance
    }
}
