/*
 * Starts a purchase by connecting the activity's shared billing client. The item code, account ID
 * and activity go to BillingSetupListener, which the client notifies when setup ends.
 */
package kr.co.dalnoria.player.view.activity

import kr.co.dalnoria.player.billing.BillingClientFactory
import kr.co.dalnoria.player.billing.BillingSetupListener

internal fun GooglePaymentCoroutine(itemCode: String, accountId: String, activity: WebViewActivity) {
    val billingFactory: BillingClientFactory = activity.billingClientFactory.value
    billingFactory.billingClient.startConnection(
        BillingSetupListener(
            billingFactory,
            itemCode,
            accountId,
            activity
        )
    )
}
