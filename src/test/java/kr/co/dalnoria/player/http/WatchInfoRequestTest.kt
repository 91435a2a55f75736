package kr.co.dalnoria.player.http

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import kr.co.dalnoria.player.http.model.WatchInfoResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket

/** The watch request (POST v1/live/play) through ApiClient, against a small HTTP server on this machine. */
@RunWith(RobolectricTestRunner::class)
class WatchInfoRequestTest {
    private lateinit var server: HttpServer
    private var reply = ""
    private var received = ""
    private var base: BaseResponse? = null
    private var watch: WatchInfoResponse? = null
    private var failure: Throwable? = null

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/v1/live/play") { exchange ->
            received = exchange.requestMethod + " " + exchange.requestHeaders.getFirst("Content-Type") + " " +
                exchange.requestBody.readBytes().decodeToString()
            val bytes = reply.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun watch(client: ApiClient) {
        WatchInfoRequest(
            "test", "watch", "m1", "", null, "", "", client,
            { response, data, _ -> base = response; watch = data },
            { _, t -> failure = t }
        ).invoke(client.apiService, client.scope)
        val end = System.currentTimeMillis() + 10000
        while (base == null && failure == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun client(port: Int) = ApiClient(RuntimeEnvironment.getApplication(), "http://127.0.0.1:$port/")

    @Test
    fun sendsTheFormAndReadsTheRoom() {
        reply = """{"result":true,"token":"st","isBookmark":true,"unknown":1,
            "media":{"code":"m1","userIdx":7,"userNick":"bj","isAdult":false},
            "chatServer":{"t":5,"token":"ct"},"fan":{"isFan":true,"fanLevel":2}}"""
        watch(client(server.address.port))

        assertTrue(received.startsWith("POST application/x-www-form-urlencoded"))
        assertTrue(received.contains("action=watch") && received.contains("mediaCode=m1"))
        assertFalse("a null heart is left out", received.contains("heart="))
        assertTrue("$failure", base?.result == true)
        assertEquals("m1", watch!!.media!!.code)
        assertEquals(7L, watch!!.media!!.userIdx)
        assertEquals("ct", watch!!.chatServer.token)
        assertEquals(2, watch!!.fan.fanLevel)
        assertTrue(watch!!.isBookmark)
    }

    @Test
    fun aRefusalReachesTheCallerAndALostServerTheErrorCallback() {
        reply = """{"result":false,"message":"wrong password","errorData":{"code":"password"}}"""
        watch(client(server.address.port))
        assertFalse(base!!.result)
        assertEquals("wrong password", base!!.message)
        assertEquals("password", base!!.errorData!!.code)

        base = null
        val closedPort = ServerSocket(0, 0, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        watch(client(closedPort))
        assertNull(base)
        assertTrue(failure != null)
    }
}
