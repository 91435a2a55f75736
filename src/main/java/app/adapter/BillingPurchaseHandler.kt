package app.adapter

import android.app.Activity
import android.text.TextUtils
import app.protocol.ConnectResult
import app.protocol.RpcReply
import app.reactive.ValueConsumer
import app.realtime.ClientTask
import app.realtime.ConnectReplyCallback
import app.realtime.RealtimeClient
import app.realtime.ReplyCallback
import app.util2.ListenerRegistry
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.google.android.gms.internal.play_billing.zzaa
import com.google.android.gms.internal.play_billing.zzai
import com.google.protobuf.InvalidProtocolBufferException
import io.github.centrifugal.centrifuge.internal.protocol.Protocol.Command
import java.util.concurrent.TimeUnit
import kr.co.dalnoria.player.billing.BillingClientFactory

/**
 * The three constructor values are cast per role. handle expects a String, a BillingClient and an
 * Activity. accept expects a RealtimeClient, a Command and a ReplyCallback. invoke expects an
 * EventTime and a media value.
 */
class BillingPurchaseHandler(
    val accountId: Any?,
    val client: Any?,
    val context: Any?,
) : ListenerRegistry.ListenerAction, ValueConsumer {

    fun handle(billingResult: BillingResult, productDetailsList: ArrayList<*>) {
        val account = accountId as String
        val billingClient = client as BillingClient
        val activity = context as Activity
        val instance = BillingClientFactory.instance
        val responseCode = billingResult.a

        // Response code 0 is the billing success code. Any other code only builds an error message
        // and launches nothing.
        when (responseCode) {
            0 -> {
                // Only the first product in the list is purchased, and extra entries are ignored.
                // An empty list falls through to the error message.
                if (productDetailsList.size > 0) {
                    val builder = BillingFlowParams.ProductDetailsParams.Builder()
                    val productDetails1 = productDetailsList[0] as ProductDetails
                    builder.a = productDetails1
                    // The token is copied only when both it and the object holding it are
                    // non-null.
                    if (productDetails1.a() != null) {
                        val offerToken = productDetails1.a().a
                        if (offerToken != null) {
                            builder.b = offerToken
                        }
                    }

                    zzaa.zzc(
                        builder.a,
                        "ProductDetails is required for constructing ProductDetailsParams."
                    )
                    // A non-null h makes the offer token mandatory, so the check throws when none
                    // was copied above.
                    if (builder.a.h != null) {
                        zzaa.zzc(
                            builder.b,
                            "offerToken is required for constructing ProductDetailsParams for subscriptions."
                        )
                    }

                    val singleParams = listOf(BillingFlowParams.ProductDetailsParams(builder))
                    val paramsList = ArrayList(singleParams)

                    // With a single entry this check cannot fail, but any failed check throws
                    // before the purchase UI opens.
                    val hasProducts = !paramsList.isEmpty()
                    if (!hasProducts) {
                        throw IllegalArgumentException("Details of the products must be provided.")
                    }

                    val firstParams = paramsList[0]
                    // Entries after the first must match the first entry's d value unless it is
                    // "play_pass_subs". A one-item list always passes.
                    for (i in paramsList.indices) {
                        val productDetailsParams = paramsList[i]
                        if (productDetailsParams == null) {
                            throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                        }
                        if (i != 0) {
                            val details = productDetailsParams.a
                            if (details.d != firstParams.a.d && details.d != "play_pass_subs") {
                                throw IllegalArgumentException("All products should have same ProductType.")
                            }
                        }
                    }

                    // Package names must agree unless either side is "play_pass_subs".
                    val packageName = firstParams.a.b.optString("packageName")
                    for (productDetailsParams in paramsList) {
                        if (firstParams.a.d != "play_pass_subs" && productDetailsParams.a.d != "play_pass_subs" && packageName != productDetailsParams.a.b.optString(
                                "packageName"
                            )
                        ) {
                            throw IllegalArgumentException("All products must have the same package name.")
                        }
                    }

                    val params = BillingFlowParams()
                    // This is true only when the first product carries a non-empty packageName.
                    params.a = hasProducts && !paramsList[0].a.b.optString("packageName").isEmpty()
                    params.b = account
                    params.c = null

                    val oldSkuAndToken = if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) 0 else 1
                    val externalTransaction = !TextUtils.isEmpty(null)
                    if (oldSkuAndToken != 0 && externalTransaction) {
                        throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                    }

                    val builder2 = BillingFlowParams.SubscriptionUpdateParams()
                    builder2.a = null
                    builder2.c = 0
                    builder2.d = 0
                    builder2.b = null
                    params.d = builder2

                    params.f = ArrayList<Any>()

                    params.g = false
                    params.e = zzai.zzj(paramsList)

                    billingClient.launchBillingFlow(activity, params)
                } else {
                    // The message is built but not logged
                    "onProductDetailsResponse error code[$responseCode], message : ${billingResult.b}"
                }
            }

            else -> {
                // The message is built but not logged
                "onProductDetailsResponse error code[$responseCode], message : ${billingResult.b}"
            }
        }
    }

    override fun accept(value: Any?) {
        val realtimeClient = accountId as RealtimeClient
        val command = client as Command
        val callback = context as ReplyCallback
        val response = value as RpcReply

        // The command is completed before the reply is inspected, so it is released even on an
        // error code or a parse failure.
        realtimeClient.completeCommand(command)
        if (response.error.code != 0) {
            callback as ConnectReplyCallback
        } else {
            try {
                val result = ConnectResult.parseFrom(response.result.data)

                val connectCallback = callback as ConnectReplyCallback
                // A refresh is scheduled only for expiring connections, ttl seconds ahead. For
                // example, a ttl of 3600 fires one hour later.
                if (result.expires) {
                    val ttl = result.ttl
                    val owner = connectCallback.owner.client
                    owner.refreshTask = owner.scheduler.schedule(
                        ClientTask(
                            owner,
                            1
                        ), ttl.toLong(), TimeUnit.SECONDS
                    )
                }
            } catch (e: InvalidProtocolBufferException) {
                // A malformed result is printed and otherwise dropped, so no refresh is scheduled.
                e.printStackTrace()
            }
        }
    }

    override fun invoke(listener: Any?) {
        val eventTime = accountId as AnalyticsListener.EventTime
        val mediaValue = client as androidx.media3.common.a_2
        val analyticsListener = listener as AnalyticsListener
        // Here the legacy callback runs before the current one, which is the opposite of the video
        // size order.
        analyticsListener.onLegacyMediaEvent()
        analyticsListener.onMediaEvent(eventTime, mediaValue)
    }
}
