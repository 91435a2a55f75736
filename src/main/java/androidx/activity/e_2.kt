/*
 * A Runnable chooses one of fourteen small tasks by the int a and casts the object b to the type
 * that task needs, so a and b must match or a ClassCastException results. The tasks include
 * invalidating a menu, collapsing a toolbar action view, notifying listeners, releasing or
 * creating surfaces, sending a ping over a connected client and running a cached HTTP request. The
 * HTTP task reports its outcome by launching coroutine tasks. The counter task works under a lock
 * shared with other holders of that lock.
 */
package androidx.activity

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.appcompat.view.menu.h_2
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import com.google.firebase.messaging.FirebaseMessaging
import databinding.HomeBinding
import databinding.WatchBinding
import io.github.centrifugal.centrifuge.ConnectionState
import io.github.centrifugal.centrifuge.internal.protocol.`Protocol$Command`
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.h0_2
import kotlinx.coroutines.v0_2
import kr.co.dalnoria.player.utility.BeforeRequestTask
import kr.co.dalnoria.player.utility.FailureTask
import kr.co.dalnoria.player.utility.HttpCacheLoader
import kr.co.dalnoria.player.utility.ResponseTask
import kr.co.dalnoria.player.utility.SuccessTask
import kr.co.dalnoria.player.view.fragments.main.HomeFragment
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.zoom.ZoomSurfaceView

/**
 * Any a outside 0 to 12, including negative values, takes the else branch and needs b to be a
 * ZoomSurfaceView.
 */
class e_2(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {

    /**
     * The decrement and checks run under the lock held in a, so concurrent runs cannot both see
     * the same count; nothing changes once m is set. Example: l at 1 drops to 0 and a() is called;
     * l at 0 drops to -1 and b gets an IllegalStateException.
     */
    private fun a() {
        val callback = b as u1.f_2
        val lock = callback.a
        synchronized(lock) {
            if (!callback.m) {
                val pending = --callback.l
                if (pending <= 0L) {
                    if (pending < 0L) {
                        callback.b(IllegalStateException())
                    } else {
                        callback.a()
                    }
                }
            }
        }
    }

    override fun run() {
        when (a) {
            0 -> (b as k_2).invalidateMenu()
            1 -> {
                // Both safe calls mean nothing is collapsed when M or its b is null.
                val presenter = (b as Toolbar).M
                val item: h_2? = presenter?.b
                item?.collapseActionView()
            }
            2 -> {
                for (listener in (b as FragmentManager).n) {
                    listener.d()
                }
            }
            3 -> {
                val player = b as q1.q_2
                // Once j0 reaches 300000 the flag is set and j0 resets to 0, so the next trigger
                // needs j0 to climb again; 299999 does nothing.
                if (player.j0 >= 300000L) {
                    (player.s as q1.u_2.b_2).`this$0`.R0 = true
                    player.j0 = 0L
                }
            }
            4 -> {
                val holder = b as r1.b_2.b_3
                val target = holder.a
                if (target != null) {
                    target.c(null)
                }
                throw NullPointerException()
            }
            // The counter work is kept in a separate method so its synchronized block stays
            // self-contained.
            5 -> a()
            6 -> {
                val view = b as e2.j_2
                val surface: Surface? = view.h
                // Listeners are told only when a surface existed; the texture and surface are
                // still released and cleared either way.
                if (surface != null) {
                    for (listener in view.a) {
                        listener.x()
                    }
                }
                val texture: SurfaceTexture? = view.g
                texture?.release()
                surface?.release()
                // Clearing both fields means a second run finds nulls and neither notifies nor
                // releases again.
                view.g = null
                view.h = null
            }
            7 -> {
                android.support.v4.media.d_2.n(b)
                kotlin.jvm.internal.k_2.f(null, "this$0")
                throw NullPointerException()
            }
            8 -> {
                val messaging = b as FirebaseMessaging
                // j() runs only when g.b() returns true at the moment this task runs.
                if (messaging.g.b()) {
                    messaging.j()
                }
            }
            9 -> {
                // Sends a ping command while connected; the reply future fails if the send fails.
                val client = b as nd.i_2
                // In any other connection state no command is built and no future is stored.
                if (client.j == ConnectionState.CONNECTED) {
                    val pingRequest: com.google.protobuf.a_2 = pd.i_2.q().f() as pd.i_2
                    val commandBuilder = `Protocol$Command`.u()
                    // Pre-increment gives each command a fresh id; when x is 0, the first ping
                    // uses 1.
                    commandBuilder.k(++client.x)
                    commandBuilder.l(`Protocol$Command`.MethodType.PING)
                    commandBuilder.m(pingRequest.d())
                    val command = commandBuilder.f()
                    val future = java8.util.concurrent.f_2<Any?>()
                    // The future is stored under the command's key before the send below, so it is
                    // already registered whatever the send returns.
                    client.g.put(command.t(), future)
                    val reply = future.k(p1.a0_2(6, client, command))
                    // The reply future is bounded to 5000 milliseconds.
                    reply.f(5000, TimeUnit.MILLISECONDS)
                    reply.d(p1.j_2(5, client, command))
                    if (!client.a.l(of.i_2.p(nd.i_2.k(command)))) {
                        future.b(IOException())
                    }
                }
            }
            10 -> {
                // Requests the url; on failure the fallback task is launched.
                val info = b as HttpCacheLoader.Info
                // BeforeRequestTask is launched only when count is above 1.
                if (info.count > 1) {
                    kotlinx.coroutines.g_2.c(BeforeRequestTask(info, null))
                }
                // A canceled request, or one whose key has left requests, does no network work and
                // launches no further task.
                if (!info.canceled && HttpCacheLoader.requests.containsKey(info.key)) {
                    val httpClient = HttpCacheLoader.client
                    val builder = okhttp3.a0_2.a_2()
                    builder.c(HttpCacheLoader.cacheControl)
                    val url = info.url
                    builder.g(url)
                    val request = builder.b()
                    val call = okhttp3.internal.connection.e_2(httpClient, request, false)
                    // The call is stored on info before it runs, so it is reachable through info
                    // while the request is in progress.
                    info.call = call
                    try {
                        val response = call.a()
                        // A cancel that arrives during the request closes the response and returns
                        // without launching any task, not even FailureTask.
                        if (info.canceled) {
                            response.close()
                            return
                        }
                        if (response.c()) {
                            kotlinx.coroutines.g_2.c(ResponseTask(response, null))
                            // Only 200 launches SuccessTask and returns; other codes first drop
                            // matching cache entries, then fall through to FailureTask.
                            if (response.d == 200) {
                                kotlinx.coroutines.g_2.c(SuccessTask(info, null))
                                return
                            }
                            // Entries are removed through the iterator itself, which avoids
                            // ConcurrentModificationException during the loop.
                            val urls = okhttp3.d_2(HttpCacheLoader.cache)
                            while (urls.hasNext()) {
                                if (urls.next() == url) {
                                    urls.remove()
                                }
                            }
                        } else {
                            response.close()
                        }
                    } catch (exception: Exception) {
                    }
                    // Every path that does not return, including swallowed exceptions, non-200
                    // codes and c() returning false, ends by launching FailureTask.
                    kotlinx.coroutines.g_2.b(h0_2.a(v0_2.b), null, null, FailureTask(info, null), 3)
                }
            }
            11 -> {
                val fragment = b as HomeFragment
                (fragment.binding as HomeBinding).recyclerView.i0(0)
            }
            12 -> {
                val fragment = b as WatchFragment
                // When Y is false, setActive is called only if the binding is not already active,
                // so repeated runs do not set it again.
                if (fragment.Y) {
                    fragment.binding
                    fragment.C2()
                } else if (!(fragment.binding as WatchBinding).isActive) {
                    (fragment.binding as WatchBinding).setActive(true)
                }
            }
            else -> {
                val view = b as ZoomSurfaceView
                // The surface is assigned before the loop, so each listener already sees it
                // through the view it receives.
                view.surface = Surface(view.surfaceTexture)
                for (listener in view.listeners as ArrayList<ZoomSurfaceView.Listener>) {
                    listener.onSurfaceReady(view)
                }
            }
        }
    }
}
