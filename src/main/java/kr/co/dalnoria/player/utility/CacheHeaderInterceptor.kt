package kr.co.dalnoria.player.utility

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

class CacheHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // Re-write response headers of successful responses
        if (response.isSuccessful && response.code == 200) {
            return response.newBuilder().apply {
                // Remove original headers
                removeHeader("pragma")
                removeHeader("cache-control")
                // Dropping last-modified leaves caches with only the new expires header to judge
                // freshness.
                removeHeader("last-modified")

                // Use expires header set one day ahead
                val expiresFormatter = DateTimeFormat.forPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT").withLocale(Locale.ENGLISH).withZone(DateTimeZone.forID("GMT"))
                // Computed per response from the device clock, so a response received at 10:00 GMT
                // is stamped to expire at 10:00 GMT on the following day.
                val expiresDate = DateTime().plusDays(1).toString(expiresFormatter)
                header("expires", expiresDate)

                // Set cache-control from HeartLoader
                header("cache-control", HeartLoader.cacheControl.toString())

                // Set Pragma.
                header("Pragma", "public")
            }.build()
        }

        return response
    }

}
