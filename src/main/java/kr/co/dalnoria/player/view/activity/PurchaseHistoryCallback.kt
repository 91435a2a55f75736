/*
 * Handles the result of a billing purchase-history query and resumes a waiting coroutine with
 * whether the query succeeded. On success, it parses each record's JSON and reports records whose
 * quantity is 2 to the server as auth-token payments. It then issues a retried main request and
 * clears the activity's history job if that job is this one.
 */
package kr.co.dalnoria.player.view.activity

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import kr.co.dalnoria.player.http.model.base.GOOGLEPAYMENTTYPE
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda

class PurchaseHistoryCallback(
    private val activity: MainActivity,
    private val thisJob: CoroutineScope,
    private val out: Continuation<Boolean>
) : Lambda<Unit>(2), (BillingResult, List<PurchaseHistoryRecord>?) -> Unit {
    override fun invoke(r: BillingResult, purchases: List<PurchaseHistoryRecord>?) {
        // Code 0 is the billing OK response. Any other code resumes with false and does not touch
        // the view model.
        if (r.responseCode == 0) {
            purchases?.map { JSONObject(it.originalJson) }?.forEach {
                // A missing quantity defaults to 1, so such records are skipped. The token falls
                // back from "token" to "purchaseToken". The product id is the first entry of
                // productIds, or productId when that array is absent.
                if (it.optInt("quantity", 1) == 2) activity.viewModel.requestGooglePayment(
                    WebViewActivity::class.java.name,
                    GOOGLEPAYMENTTYPE.AUTH_TOKEN,
                    it.optString("token", it.optString("purchaseToken")),
                    arrayListOf<String>().also { s ->
                        if (it.has("productIds")) it.optJSONArray("productIds")?.also { array ->
                            for (i in 0 until array.length()) s.add(array.optString(i))
                        } else if (it.has("productId")) s.add(it.optString("productId"))
                    }[0],
                    null
                )
            }
            activity.viewModel.requestWithRetry(
                MainActivity::class.java.name,
                null
            )
            // Only the job that started this query is cancelled and cleared, so a newer history
            // job is left running.
            if (thisJob == activity.historyJob) {
                activity.historyJob?.cancel()
                activity.historyJob = null
            }
            // Each branch resumes the continuation once.
            out.resume(true)
        } else out.resume(false)
    }
}
