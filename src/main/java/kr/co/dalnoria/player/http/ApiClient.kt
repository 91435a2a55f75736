package kr.co.dalnoria.player.http

import kr.co.dalnoria.player.utility.Status
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.http.model.LoginResponse
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.webkit.CookieManager
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.datatype.joda.JodaModule
import com.fasterxml.jackson.module.kotlin.KotlinModule
import kotlinx.coroutines.flow.MutableStateFlow
import com.jeremyliao.liveeventbus.LiveEventBus
import kr.co.dalnoria.player.BuildConfig
import kr.co.dalnoria.player.eventbus.BaseEvent
import kr.co.dalnoria.player.http.model.base.BaseResponse
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/** The reply type under the name some callers import. */
typealias ApiResponse = ApiClient.ApiResponse

/**
 * The app's REST client: one OkHttp client (keeping the server's session cookie, shared with the web pages) and a Retrofit
 * [IAPIClient] on [baseUrl] (the build's BuildConfig.API_BASE_URL). Request classes are invoked with [apiService] and the
 * JSON mapper [scope], and enqueue an [ApiCallback]; requests are tagged with their screen's class
 * name so that [cancel] can drop them.
 */
class ApiClient(context: Context?, baseUrl: String = BuildConfig.API_BASE_URL) {
    val context: Context = context!!.applicationContext
    private val cookies = HashMap<String, Cookie>()
    private val okHttpClient = OkHttpClient.Builder().cookieJar(object : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = synchronized(this@ApiClient.cookies) {
            cookies.forEach { this@ApiClient.cookies[it.name] = it }
            // The in-app pages (WebViewActivity) share the login's session.
            cookies.forEach { CookieManager.getInstance().setCookie(url.toString(), it.toString()) }
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> = synchronized(cookies) {
            val now = System.currentTimeMillis()
            cookies.values.removeAll { it.expiresAt < now }
            cookies.values.filter { it.matches(url) }
        }
    }).build()

    val apiService: IAPIClient = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(ScalarsConverterFactory.create())
        .build()
        .create(IAPIClient::class.java)
    val service get() = apiService
    val api get() = apiService
    val apiClient get() = apiService

    /** The mapper the request classes parse with. */
    val scope: ObjectMapper = JsonMapperHolder.get()

    /** Sees every parsed reply before its caller does; a refused one is logged with its text. */
    val handler: (BaseResponse, String) -> Unit = { response, raw ->
        if (!response.result) Log.w("ApiClient", raw)
    }

    /** The push token waiting to be registered (TokenCall sends it when it is given none). */
    val tokenFlow = MutableStateFlow<String?>(null)
    var currentUserIdx = 0L
        private set

    fun setUserIdx(userIdx: Long) { currentUserIdx = userIdx }

    /** Forgets the session (its cookies) and sets the user it now belongs to. */
    fun clearCache(userIdx: Long) {
        synchronized(cookies) { cookies.clear() }
        CookieManager.getInstance().removeAllCookies(null)
        setUserIdx(userIdx)
    }

    /** Cancels the queued and running requests tagged [tag]. */
    fun cancel(tag: String) {
        okHttpClient.dispatcher.queuedCalls().plus(okHttpClient.dispatcher.runningCalls())
            .filter { it.request().tag(String::class.java) == tag }
            .forEach { it.cancel() }
        main.removeCallbacksAndMessages(tag)   // and the replies already handed to the main thread
    }

    fun createRequestBody(value: String): RequestBody = value.toRequestBody("text/plain; charset=utf-8".toMediaTypeOrNull())

    /** The notices a login answer asks to show, or null when it has none. */
    fun toAlertValue(alert: List<LoginResponse.Alert>): Status? =
        alert.takeIf { it.isNotEmpty() }?.let { Status(it.map { a -> Status.Alert(a.message, a.url) }) }

    /** A file to upload with its bytes. */
    class AttachmentPart(info: Utility.FileInfo, val bytes: ByteArray) { val fileInfo = info }

    /** A Retrofit reply: the call and its response, whose body is the raw JSON text. */
    class ApiResponse(val call: Call<String>, val response: Response<String>)

    /**
     * Reads a reply as [BaseResponse] and as [responseCls], passes them through [executor] (the
     * client's common handler) and then to [successCallback] on the main thread; a reply with an
     * error status is also posted on the "ERROR" bus, which the main screen shows. A reply without a
     * body, or one that can't be read, goes to [errorCallback] as a transport failure does.
     */
    class ApiCallback<T>(
        private val executor: (BaseResponse, String) -> Unit,
        private val mapper: ObjectMapper,
        private val responseCls: Class<T>,
        private val successCallback: (BaseResponse, T, ApiResponse) -> Unit,
        private val errorCallback: (Nothing, Throwable) -> Unit
    ) : Callback<String> {
        /** Posts [block] to the main thread under the request's tag, which [cancel] takes back. */
        private fun post(call: Call<String>, block: () -> Unit) {
            if (!call.isCanceled) main.postAtTime(Runnable(block), call.request().tag(String::class.java), SystemClock.uptimeMillis())
        }

        override fun onResponse(call: Call<String>, response: Response<String>) {
            val body = response.body() ?: response.errorBody()?.string()
            val parsed = try {
                body?.let { mapper.readValue(it, BaseResponse::class.java) to mapper.readValue(it, responseCls) }
            } catch (e: Exception) {
                return onFailure(call, e)
            } ?: return onFailure(call, IllegalStateException("HTTP ${response.code()} without a body"))
            post(call) {
                if (!response.isSuccessful) LiveEventBus.get("ERROR", BaseEvent::class.java).post(BaseEvent(parsed.first))
                executor(parsed.first, body!!)
                successCallback(parsed.first, parsed.second, ApiResponse(call, response))
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun onFailure(call: Call<String>, t: Throwable) {
            post(call) { (errorCallback as (Call<String>, Throwable) -> Unit)(call, t) }
        }
    }

    /** The one JSON mapper of the app: Kotlin and Joda types, unknown properties ignored. */
    object JsonMapperHolder {
        private val mapper: JsonMapper = JsonMapper.builder()
            .addModule(KotlinModule.Builder().build())
            .addModule(JodaModule())
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            .build()

        fun get(): JsonMapper = mapper
    }

    companion object {
        @Volatile
        var instance: ApiClient? = null
        private val main by lazy { Handler(Looper.getMainLooper()) }
    }
}
