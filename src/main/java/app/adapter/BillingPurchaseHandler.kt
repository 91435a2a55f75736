package app.adapter

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

/**
 * The answer of the product-details query (BillingSetupListener): the purchase of the first
 * product starts, for the account [accountId], on [client] over [context].
 */
class BillingPurchaseHandler(
    val accountId: Any?,
    val client: Any?,
    val context: Any?,
) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        val account = accountId as String
        val billingClient = client as BillingClient
        val activity = context as Activity
        val responseCode = billingResult.responseCode

        // Response code 0 is the billing success code. Any other code only builds an error message
        // and launches nothing.
        when (responseCode) {
            0 -> {
                // Only the first product in the list is purchased, and extra entries are ignored.
                // An empty list falls through to the error message.
                if (productDetailsList.size > 0) {
                    val productDetails1 = productDetailsList[0]
                    val builder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails1)
                    // A subscription's offer token goes with it; a one-time product has none.
                    productDetails1.subscriptionOfferDetails?.firstOrNull()?.offerToken?.let { builder.setOfferToken(it) }

                    val params = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(listOf(builder.build()))
                        .setObfuscatedAccountId(account)
                        .build()
                    billingClient.launchBillingFlow(activity, params)
                } else {
                    // The message is built but not logged
                    "onProductDetailsResponse error code[$responseCode], message : ${billingResult.debugMessage}"
                }
            }

            else -> {
                // The message is built but not logged
                "onProductDetailsResponse error code[$responseCode], message : ${billingResult.debugMessage}"
            }
        }
    }
}
