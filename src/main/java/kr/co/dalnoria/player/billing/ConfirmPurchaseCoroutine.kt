/*
 * Asks Play to consume a purchase on the main thread. When the consume callback arrives, it passes
 * the result and the original purchase to the suspending confirmPurchaseResult, started in its own
 * coroutine.
 */
package kr.co.dalnoria.player.billing

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun BillingClientFactory.confirmPurchase(purchase: Purchase) {
    CoroutineScope(Dispatchers.Main).launch {
        billingClient.consumeAsync(
            ConsumeParams.newBuilder().apply {
                setPurchaseToken(purchase.purchaseToken)
            }.build()
        ) { billingResult, purchaseToken ->
            CoroutineScope(Dispatchers.Main).launch {
                // The callback is not a coroutine, so a new scope is needed to call the suspending
                // function.
                confirmPurchaseResult(billingResult, purchase, purchaseToken)
            }
        }
    }
}
