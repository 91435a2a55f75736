/*
 * Runs a local HTTP server that always answers with a gzip-packed "hello" and records the
 * Accept-Encoding it received. Requests go through an OkHttp client whose only interceptor is
 * TransparentGzipInterceptor. One test leaves that header to the interceptor; the other sets it
 * itself.
 */
package app.interceptor

import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.zip.GZIPOutputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

/** The image loader's interceptor (J1) asks for br,gzip itself and decodes the body it gets back. */
class TransparentGzipInterceptorTest {
    /**
     * Port 0 lets the system pick a free port, which get reads back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * The server's handler thread sets this, and the test reads it after execute returns.
     */
    private var acceptEncoding: String? = null

    @Before
    fun start() {
        server.createContext("/") { exchange ->
            acceptEncoding = exchange.requestHeaders.getFirst("Accept-Encoding")
            val packed = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write("hello".toByteArray()) } }.toByteArray()
            exchange.responseHeaders.add("Content-Encoding", "gzip")
            // The length given is the packed size, so the body goes out with that fixed length.
            exchange.sendResponseHeaders(200, packed.size.toLong())
            exchange.responseBody.use { it.write(packed) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    private fun get(vararg headers: Pair<String, String>) =
        OkHttpClient.Builder().addInterceptor(TransparentGzipInterceptor).build().newCall(
            Request.Builder().url("http://127.0.0.1:${server.address.port}/").apply {
                headers.forEach { (name, value) -> header(name, value) }
            }.build()
        ).execute()

    @Test
    fun decodesGzipAndDropsItsHeaders() {
        get().use { response ->
            assertEquals("br,gzip", acceptEncoding)
            assertNull(response.header("Content-Encoding"))
            assertEquals("hello", response.body!!.string())
        }
    }

    @Test
    fun leavesTheBodyRawWhenTheCallerAskedForAnEncoding() {
        get("Accept-Encoding" to "gzip").use { response ->
            assertEquals("gzip", response.header("Content-Encoding"))
            // 0x1f is gzip's first header byte, so the body came through still packed.
            assertEquals(0x1f, response.body!!.bytes()[0].toInt())
        }
    }
}
