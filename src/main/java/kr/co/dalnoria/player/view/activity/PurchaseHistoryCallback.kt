package kr.co.dalnoria.player.view.activity

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import kr.co.dalnoria.player.http.model.base.GOOGLEPAYMENTTYPE
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class PurchaseHistoryCallback(
    private val activity: MainActivity,
    private val thisJob: CoroutineScope,
    private val out: Continuation<Boolean>
) : Lambda<Unit>(2), (BillingResult, List<PurchaseHistoryRecord>?) -> Unit {
    /**
     * Resumes the continuation exactly once: true when r.a is 0, otherwise false.
     */
    override fun invoke(r: BillingResult, purchases: List<PurchaseHistoryRecord>?) {
        if (r.responseCode == 0) {
            purchases?.forEach {
                // Only records with quantity 2 (missing counts as 1) are sent. The token falls
                // back from "token" to "purchaseToken", and the product comes from productIds or
                // else productId.
                if (JSONObject(it.originalJson).optInt("quantity", 1) == 2) activity.viewModel.requestGooglePayment(
                    WebViewActivity::class.java.name,
                    GOOGLEPAYMENTTYPE.AUTH_TOKEN,
                    JSONObject(it.originalJson).optString("token", JSONObject(it.originalJson).optString("purchaseToken")),
                    arrayListOf<String>().also { s ->
                        if (JSONObject(it.originalJson).has("productIds")) JSONObject(it.originalJson).optJSONArray("productIds")?.also { array ->
                            for (i in 0 until array.length()) s.add(array.optString(i))
                        } else if (JSONObject(it.originalJson).has("productId")) s.add(JSONObject(it.originalJson).optString("productId"))
                    }[0],
                    null
                )
            }
            // Called once per successful query, even with no or null purchases.
            activity.viewModel.requestWithRetry(
                MainActivity::class.java.name,
                null
            )
            // Clears purchaseJob only while it is still this job, so a newer job is left running.
            if (thisJob == activity.historyJob) {
                activity.historyJob?.cancel(null)
                activity.historyJob = null
            }
            out.resume(true)
        } else out.resume(false)
    }
}
