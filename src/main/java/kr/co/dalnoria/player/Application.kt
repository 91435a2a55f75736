/*
 * Sets up process-wide services when the app starts: Stetho, the OkHttp client and cache stored on
 * HeartLoader, AbxActivityHelper when BuildConfig.SELVEDEX_ENABLE is set, and an install referrer
 * connection. The referrer client stays in referrerClient while it may hold a connection.
 * InstallReferrerListener receives the setup result, may save a partner value through the lazily
 * created partnerStore, and then ends the connection. Every path that ends the connection (setup
 * failure, each listener callback and onTerminate) swallows errors from endConnection and then
 * clears the field.
 */
package kr.co.dalnoria.player

import android.os.Bundle
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.facebook.stetho.Stetho
import com.igaworks.v2.core.application.AbxActivityHelper
import com.igaworks.v2.core.application.AbxActivityLifecycleCallbacks
import app.interceptor.TransparentGzipInterceptor
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.CacheHeaderInterceptor
import kr.co.dalnoria.player.utility.HeartLoader
import kr.co.dalnoria.player.utility.model.PartnerPair
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import java.io.File
import java.util.concurrent.TimeUnit

class Application: android.app.Application() {

    /**
     * Lazy: AppPreferences.Holder.getInstance runs on the first read of .value. In this file that
     * read happens only in the listener, when a partner value is found.
     */
    val partnerStore = lazy { AppPreferences.Holder.getInstance(applicationContext) }
    var referrerClient: InstallReferrerClient? = null

    override fun onCreate() {
        super.onCreate()
        Stetho.initializeWithDefaults(this)

        //heartloader Http Client
        HeartLoader.cache = Cache(File(cacheDir,"HeartLoader"), 50L * 1024 * 1024)
        // This must come after HeartLoader.cache is assigned, because cache(HeartLoader.cache)
        // reads that field. The cache lives under cacheDir/HeartLoader and is capped at 50L * 1024
        // * 1024 = 52,428,800 bytes.
        HeartLoader.client = OkHttpClient.Builder().run {
            connectTimeout(10,TimeUnit.SECONDS)
            readTimeout(10,TimeUnit.SECONDS)
            writeTimeout(10,TimeUnit.SECONDS)
            cache(HeartLoader.cache)
            // As a network interceptor, CacheHeaderInterceptor runs only for requests that reach
            // the network, not for responses served from the cache. TransparentGzipInterceptor is
            // an application interceptor, so it runs once per call either way.
            addNetworkInterceptor(CacheHeaderInterceptor())
            addInterceptor(TransparentGzipInterceptor)
            // Keeps at most 5 idle connections and evicts each one after 1 minute idle.
            connectionPool(ConnectionPool(5,1,TimeUnit.MINUTES))
            build()
        }

        // If initializeSdk throws, the lifecycle callbacks are not registered, and startup
        // continues after the stack trace is printed.
        if(BuildConfig.SELVEDEX_ENABLE){
            try{
                AbxActivityHelper.initializeSdk(applicationContext,null,null)
                registerActivityLifecycleCallbacks(AbxActivityLifecycleCallbacks())
            }catch (err:Exception){
                err.printStackTrace()
            }
        }

        //install referrer
        try{
            // startConnection reports its result later to InstallReferrerListener, which gets this
            // same client so it can end the connection itself.
            val client = InstallReferrerClient.newBuilder(this).build()
            referrerClient = client
            client.startConnection(InstallReferrerListener(client,this))
        }catch (err:Exception){
            // The field is only set once construction succeeds, so it is non-null here only when
            // the failure came from startConnection(...).
            Log.d("referrerClient err : ",err.message.toString())
            try {
                referrerClient?.endConnection()
            } catch (e: Exception) {
                // ignore errors while ending the connection
            } finally {
                referrerClient = null
            }
        }
    }

    override fun onTerminate() {
        try {
            // The listener may still call endConnection on this client afterwards; it swallows any
            // error from that call too.
            referrerClient?.endConnection()
        } catch (e: Exception) {
            // ignore errors while ending the connection
        } finally {
            referrerClient = null
        }
        super.onTerminate()
    }

    /**
     * Holds its own client and the Application. Its callbacks end that exact client and clear
     * app.referrerClient only while the field still refers to it.
     */
    class InstallReferrerListener(
            val client: InstallReferrerClient,
            val app: Application
    ): InstallReferrerStateListener {
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            when(responseCode){
                // read the partner parameter from the install referrer
                0 -> {
                    val result = client.installReferrer.installReferrer!!
                    // Example: "utm_source=a&partner=p1&partner=p2" splits on & into three parts
                    // and keeps the two that start with partner=. The last one gives split("=")[1]
                    // = "p2". A bare "partner=" gives an empty string, and no match leaves the
                    // stored pair unchanged.
                    val referrer = result.split("&").filter { r -> r.startsWith("partner=") }
                    if(referrer.isNotEmpty()) {
                        // The pair holds the partner value and the current time as epoch
                        // milliseconds. Reading partnerStore.value here creates the store if it
                        // does not exist yet.
                        app.partnerStore.value.partnerPair = PartnerPair(referrer.last().split("=")[1],DateTime().millis)
                    }
                    try {
                        client.endConnection()
                    } catch (e: Exception) {
                        // ignore errors while ending the connection
                    } finally {
                        // The comparison leaves the field alone when it holds a different client
                        // from this listener's.
                        if (client == app.referrerClient) {
                            app.referrerClient = null
                        }
                    }
                }
                // other results only end the connection
                else -> {
                    try {
                        client.endConnection()
                    } catch (e: Exception) {
                        // ignore errors while ending the connection
                    } finally {
                        if (client == app.referrerClient) {
                            app.referrerClient = null
                        }
                    }
                }
            }
        }

        /**
         * On disconnect the listener only ends and forgets its client; it never calls
         * startConnection again.
         */
        override fun onInstallReferrerServiceDisconnected() {
            try {
                client.endConnection()
            } catch (e: Exception) {
                // ignore errors while ending the connection
            } finally {
                if(client == app.referrerClient){
                    app.referrerClient = null
                }
            }
        }
    }
}
