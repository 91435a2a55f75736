package kr.co.dalnoria.player.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.common.collect.ImmutableList
import app.adapter.BillingPurchaseHandler

/**********************************************************************************************************
    Billing’s Google Play 매장 서비스로의 연결 설정

    결제 연결 성공 시 구매내역을 조회하고, 결제할 상품의 상세 정보를 요청 함
 ***********************************************************************************************************/
// 결제 연결설정 리스너
class BillingSetupListener(
    private val billingFactory: BillingClientFactory,
    private val productId: String,   // 결제할 상품 아이디
    private val productType: String, // 구매 처리에 전달되는 상품 타입
    private val activity: Activity
) : BillingClientStateListener {

    /**
     * 서비스 연결 종료 알림
     */
    override fun onBillingServiceDisconnected() {
    }

    /**
     * 결제 연결 설정 완료 & 결제 가능한 상품 상세 정보 구하기
     * @param billingResult([BillingResult]) : 결과 코드와 디버깅 메시지를 얻을 수 있음
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // 구글client 연결 성공하였으므로 구매내역 가져오기
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Runs only after an OK setup; any other result does nothing further. Owned purchases
            // are queried first, then details for the single product.
            billingFactory.queryPurchases()

            // 설정은 정의한 상품 아이디(리스트 형태)
            val params = QueryProductDetailsParams.newBuilder().apply {
                // : product type은 다음 3가지 중 하나이어야 함
                // : 1. inapp - 인앱 결제
                // : 2. subs - 정기 결제
                // : 3. play_pass_subs - google play 패스 결제
                setProductList(ImmutableList.of(QueryProductDetailsParams.Product.newBuilder().apply {
                    setProductId(productId) // 입력된 값 세팅(매개 변수로 받은 값)
                    // The query always uses INAPP. The productType field does not affect this
                    // query; it is only passed on to the purchase handler.
                    setProductType(BillingClient.ProductType.INAPP)
                }.build()))
            }.build()
            // The details query is asynchronous. Its result goes to the handler, which is built
            // with productType, the client and the activity.
            billingFactory.billingClient.queryProductDetailsAsync(params, BillingPurchaseHandler(productType, billingFactory.billingClient, activity))
        }
    }
}
