package kr.co.dalnoria.player.http

import android.content.Context
import java.util.concurrent.TimeUnit

/**
 * connectionPool lives in the companion, so every client built below shares one pool per process
 * instead of opening its own.
 */
open class OkHttpGlideModule : x5.a_2() {
    companion object {
        @JvmField
        val connectionPool = a4.x_2(10, 5L, TimeUnit.MINUTES)
    }
    final override fun a(context: Context, glide: com.bumptech.glide.b_2, registry: com.bumptech.glide.f_2) {
        val builder = okhttp3.z_2.a_2()
        builder.b(10, TimeUnit.SECONDS)
        builder.d(10, TimeUnit.SECONDS)
        builder.e(TimeUnit.SECONDS)
        builder.a(cf.a_2.a)
        // The shared pool is assigned here; a new pool per call would lose connection reuse across
        // registrations.
        builder.b = connectionPool
        registry.m(com.bumptech.glide.integration.okhttp3.b_2.a_2(okhttp3.z_2(builder)))
    }
    final override fun b(context: Context, components: com.bumptech.glide.c_2) {
        throw NullPointerException()
    }
}
