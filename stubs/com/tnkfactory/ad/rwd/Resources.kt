// Stand-in for the TNK offerwall SDK's resource helper (com.tnkfactory.ad.rwd.Resources, an ad SDK no
// registry serves): formats point amounts.
package com.tnkfactory.ad.rwd

import java.text.DecimalFormat

class Resources private constructor() {
    private val currency = DecimalFormat("#,##0")

    /** For example 1234567 gives "1,234,567". */
    fun formatCurrency(amount: Long): String = currency.format(amount)

    companion object {
        private val instance = Resources()

        @JvmStatic
        fun getResources(): Resources = instance
    }
}
