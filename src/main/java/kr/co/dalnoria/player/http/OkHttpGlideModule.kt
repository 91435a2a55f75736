/*
 * Points Glide's network loading for GlideUrl at an OkHttp client with ten-second connect, read
 * and write timeouts, a gzip interceptor and a connection pool shared across every client this
 * module builds.
 */
package kr.co.dalnoria.player.http

import android.content.Context
import app.interceptor.TransparentGzipInterceptor
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import java.io.InputStream
import java.util.concurrent.TimeUnit

open class OkHttpGlideModule : AppGlideModule() {
    companion object {
        @JvmField
        val connectionPool = ConnectionPool(10, 5L, TimeUnit.MINUTES)
    }
    final override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.readTimeout(10, TimeUnit.SECONDS)
        builder.writeTimeout(10, TimeUnit.SECONDS)
        builder.addInterceptor(TransparentGzipInterceptor)
        builder.connectionPool(connectionPool)
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(builder.build()))
    }
    final override fun applyOptions(context: Context, builder: GlideBuilder) {
        throw NullPointerException()
    }
}
