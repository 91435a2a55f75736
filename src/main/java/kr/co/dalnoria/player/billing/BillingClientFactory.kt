package kr.co.dalnoria.player.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.http.model.base.GOOGLEPAYMENTTYPE

/**
 * 결제 처리 컨트롤
 */
class BillingClientFactory private constructor(private val context: Context) : PurchasesUpdatedListener {
    /**
     * Double-checked locking. The volatile read skips the lock once an instance exists, and the
     * second check inside the lock stops two threads from both constructing one. Only the first
     * context passed is kept; later ones are ignored. An instance whose client was ended (the main
     * screen's onDestroy) is dropped, so a new activity gets a live client.
     */
    companion object {
        @Volatile private var instance: BillingClientFactory? = null
        private val lock = Any()
        fun getInstance(context: Context): BillingClientFactory {
            return instance?.takeIf { it.isLive } ?: synchronized(lock) {
                instance?.takeIf { it.isLive } ?: BillingClientFactory(context).also { instance = it }
            }
        }
    }

    data class TokenInfo(
        val action: GOOGLEPAYMENTTYPE,
        val token: String,
        val productId: String,
        val orderId: String? = null
    ) {
        val purchaseToken get() = token
    }

    // 인앱결제 라이브러리의 핵심 클래스.
    internal val billingClient: BillingClient by lazy {
        /**
         * Built lazily on first use. This factory is registered as the purchase listener, so every
         * purchase update arrives in onPurchasesUpdated.
         */
        BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
    }

    private val isLive get() = billingClient.connectionState != BillingClient.ConnectionState.CLOSED

    // 상품소모 결과 채널
    internal val tokenChannel = Channel<TokenInfo?>(Channel.CONFLATED)
    /**
     * Conflated channels keep only the latest value, so an unread result is replaced by the next
     * one. receiveAsFlow hands each value to a single collector.
     */
    val tokenFlow = tokenChannel.receiveAsFlow()

    // 구매결과처리 플래그 채널
    internal val processingChannel = Channel<Boolean>(Channel.CONFLATED)
    val processingFlow = processingChannel.receiveAsFlow()

    /** Each consumed purchase, for the server to verify (MainActivity). */
    val purchaseFlow get() = tokenFlow

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // True is sent first so observers see processing start. On an error or null purchases,
        // false follows at once. On success, false comes later from confirmPurchaseResult.
        CoroutineScope(Dispatchers.Main).launch {
            processingChannel.send(true)
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                // 정상적으로 결제가 완료된 경우, 사용자에게 상품 제공 및
                // Play에 영수증을 전달합니다.
                purchases.forEach {
                    confirmPurchase(it)
                }
            } else {
                "PurchasesUpdatedListener error : ${billingResult.responseCode} message : ${billingResult.debugMessage}"
                processingChannel.send(false)
            }
        }
    }

    fun queryPurchaseHistory(listener: (BillingResult, List<PurchaseHistoryRecord>?) -> Unit) {
        val params = QueryPurchaseHistoryParams.newBuilder().apply {
            setProductType("inapp")
        }.build()
        billingClient.queryPurchaseHistoryAsync(params) { result, records -> listener(result, records) }
    }

    /** The history query for a caller that only asks whether it went through. */
    fun queryPurchaseHistory(consumed: (Boolean) -> Unit) =
        queryPurchaseHistory { result: BillingResult, _: List<PurchaseHistoryRecord>? -> consumed(result.responseCode == BillingClient.BillingResponseCode.OK) }

    fun queryPurchases() {

        val params = QueryPurchasesParams.newBuilder().apply {
            setProductType("inapp")
        }.build()
        // A purchase that was paid but never consumed (the app stopped before) is consumed now.
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) purchases
                .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                .forEach { confirmPurchase(it) }
        }
    }
}
