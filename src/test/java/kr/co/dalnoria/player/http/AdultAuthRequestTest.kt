package kr.co.dalnoria.player.http

import android.os.Looper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** Adult verification (J39): the page's result goes to v1/member/auth, which keeps a guest out. */
@RunWith(RobolectricTestRunner::class)
class AdultAuthRequestTest {
    private val server = ApiServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun aGuestIsNotVerified() {
        val client = ApiClient(RuntimeEnvironment.getApplication(), server.baseUrl())
        var answer: BaseResponse? = null
        var failure: Throwable? = null
        RecaptchaVerifyRequest("test", "session", "", "", { _, t -> failure = t }, { response, _, _ -> answer = response }, client)
            .invoke(client.apiService, client.scope)
        val end = System.currentTimeMillis() + 10000
        while (answer == null && failure == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertFalse(answer!!.result)
        assertEquals("loginMust", answer!!.errorData?.code)
    }
}
