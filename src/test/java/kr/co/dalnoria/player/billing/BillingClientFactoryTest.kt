package kr.co.dalnoria.player.billing

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Buying hearts (J40): with no Play billing service here, nothing is paid. */
@RunWith(RobolectricTestRunner::class)
class BillingClientFactoryTest {
    @Test
    fun purchaseHistoryIsNotConsumedWithoutPlay() {
        var consumed: Boolean? = null
        BillingClientFactory.getInstance(RuntimeEnvironment.getApplication()).queryPurchaseHistory { ok: Boolean -> consumed = ok }
        val end = System.currentTimeMillis() + 5000
        while (consumed == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(false, consumed)
    }
}
