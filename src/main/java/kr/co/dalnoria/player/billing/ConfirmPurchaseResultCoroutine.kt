/*
 * Turns a consume result into channel events for collectors of processingFlow and tokenFlow.
 */
package kr.co.dalnoria.player.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kr.co.dalnoria.player.http.model.base.GOOGLEPAYMENTTYPE

internal suspend fun BillingClientFactory.confirmPurchaseResult(billingResult: BillingResult, purchase: Purchase, purchaseToken: String) {
    // A pending purchase counts as failure even when the response is OK.
    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchase.purchaseState != Purchase.PurchaseState.PENDING) {
        // :: 유저에게 상품을 제공합니다.
        processingChannel.send(false)
        "상품 소모에 성공하였습니다. 성공 코드 : ${billingResult.responseCode}, 대상 상품 코드:  ${purchase.products[0]} 토큰 값: $purchaseToken"
        // Only the first product id is sent on, and orderId may be null.
        tokenChannel.send(BillingClientFactory.TokenInfo(GOOGLEPAYMENTTYPE.AUTH_TOKEN, purchaseToken, purchase.products[0], purchase.orderId))
    } else {
        "상품 소모에 실패하였습니다. 오류코드 : ${billingResult.responseCode}, 대상 상품 코드:  $purchaseToken, 대상 상태 : ${purchase.purchaseState}"
        // A null token tells tokenFlow collectors that the consume failed.
        tokenChannel.send(null)
    }
}
