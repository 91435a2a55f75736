package androidx.activity

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import com.google.firebase.messaging.FirebaseMessaging
import app.databinding.MainListBinding2
import app.databinding.WatchPlayerBinding
import io.github.centrifugal.centrifuge.Client
import io.github.centrifugal.centrifuge.ClientState
import io.github.centrifugal.centrifuge.internal.protocol.Protocol
import java.io.IOException
import java.lang.reflect.Field
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okio.ByteString.Companion.toByteString
import kr.co.dalnoria.player.utility.HeartLoader
import kr.co.dalnoria.player.utility.RepeatCloseCoroutine
import kr.co.dalnoria.player.utility.RepeatDelayCoroutine
import kr.co.dalnoria.player.utility.RepeatRemoveCoroutine
import kr.co.dalnoria.player.utility.RepeatRetryCoroutine
import kr.co.dalnoria.player.view.fragments.main.HomeFragment
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.zoom.ZoomSurfaceView

/**
 * a selects the action, and b must have the type that action casts it to.
 */
class e_2(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {

    /**
     * The flush of media3's asynchronous MediaCodec callback (a package-private class) completes:
     * its pending flush count drops under its lock, and reaching zero finishes the flush.
     */
    private fun a() {
        val callback = b!!
        callback.javaClass.getDeclaredMethod("onFlushCompleted").apply { isAccessible = true }.invoke(callback)
    }

    /** A private field of a library class, made readable. */
    private fun field(owner: Class<*>, name: String): Field =
        owner.getDeclaredField(name).apply { isAccessible = true }

    override fun run() {
        when (a) {
            0 -> (b as ComponentActivity).invalidateMenu()
            // Collapses the expanded action view, if any.
            1 -> (b as Toolbar).collapseActionView()
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val listeners = field(FragmentManager::class.java, "mBackStackChangeListeners")
                    .get(b as FragmentManager) as List<FragmentManager.OnBackStackChangedListener>?
                for (listener in listeners.orEmpty()) {
                    listener.onBackStackChanged()
                }
            }
            3 -> {
                val sink = b as DefaultAudioSink
                val skipped = field(DefaultAudioSink::class.java, "accumulatedSkippedSilenceDurationUs")
                // Once 300000 us of silence have been skipped, the listener hears it and the count
                // starts over from zero.
                if (skipped.getLong(sink) >= 300000L) {
                    (field(DefaultAudioSink::class.java, "listener").get(sink) as androidx.media3.exoplayer.audio.AudioSink.Listener?)
                        ?.onSilenceSkipped()
                    skipped.setLong(sink, 0L)
                }
            }
            // Releases the preacquired DRM session held by the reference.
            4 -> (b as DrmSessionManager.DrmSessionReference).release()
            5 -> a()
            6 -> {
                val view = b as SphericalGLSurfaceView
                val surfaceField = field(SphericalGLSurfaceView::class.java, "surface")
                val textureField = field(SphericalGLSurfaceView::class.java, "surfaceTexture")
                val surface = surfaceField.get(view) as Surface?
                // Listeners hear of the surface only while it exists, before it is released.
                if (surface != null) {
                    @Suppress("UNCHECKED_CAST")
                    for (listener in field(SphericalGLSurfaceView::class.java, "videoSurfaceListeners").get(view)
                            as List<SphericalGLSurfaceView.VideoSurfaceListener>) {
                        listener.onVideoSurfaceDestroyed(surface)
                    }
                }
                val texture = textureField.get(view) as SurfaceTexture?
                texture?.release()
                surface?.release()
                // Both fields are cleared, so a later run notifies no one and releases nothing.
                textureField.set(view, null)
                surfaceField.set(view, null)
            }
            7 -> {
                checkNotNull(b)
                Intrinsics.checkNotNullParameter(null, "this$0")
                // Always throws.
                throw NullPointerException()
            }
            8 -> {
                val messaging = b as FirebaseMessaging
                // With auto-init on, the token sync starts if it is due (a private step of Firebase).
                if (messaging.isAutoInitEnabled()) {
                    FirebaseMessaging::class.java.getDeclaredMethod("startSyncIfNecessary")
                        .apply { isAccessible = true }.invoke(messaging)
                }
            }
            9 -> {
                // Sends a ping command while connected; the reply future fails if the send fails.
                // (The client's id counter, reply futures and socket are private to centrifuge-java.)
                val client = b as Client
                if (client.state == ClientState.CONNECTED) {
                    val pingRequest = Protocol.PingRequest.newBuilder().build()
                    val commandBuilder = Protocol.Command.newBuilder()
                    // Each ping takes the client's next command id.
                    commandBuilder.setId(
                        Client::class.java.getDeclaredMethod("getNextId").apply { isAccessible = true }.invoke(client) as Int
                    )
                    commandBuilder.setPing(pingRequest)
                    val command = commandBuilder.build()
                    val future = java8.util.concurrent.CompletableFuture<Protocol.Reply>()
                    // The future is registered before the command is sent, so a reply that arrives
                    // at once can be matched.
                    @Suppress("UNCHECKED_CAST")
                    (field(Client::class.java, "futures").get(client) as MutableMap<Int, java8.util.concurrent.CompletableFuture<Protocol.Reply>>)
                        .put(command.id, future)
                    // The reply fails if nothing arrives within 5000 ms.
                    future.orTimeout(5000, TimeUnit.MILLISECONDS)
                    val bytes = Client::class.java.getDeclaredMethod("serializeCommand", Protocol.Command::class.java)
                        .apply { isAccessible = true }.invoke(client, command) as ByteArray
                    if (!(field(Client::class.java, "ws").get(client) as okhttp3.WebSocket).send(bytes.toByteString())) {
                        future.completeExceptionally(IOException())
                    }
                }
            }
            10 -> {
                // Loads one heart animation of HeartLoader into its HTTP cache; on failure the
                // task goes back to HeartLoader for another try.
                val info = b as HeartLoader.LoadTask
                // The pause before a retry runs only when retryCount is above 1.
                if (info.retryCount > 1) {
                    runBlocking { RepeatDelayCoroutine(info).run() }
                }
                // A cancelled task, or one no longer loading under its key, is skipped entirely.
                if (!info.cancelled && HeartLoader.loadingByKey.containsKey(info.key)) {
                    val httpClient = HeartLoader.client
                    val builder = Request.Builder()
                    builder.cacheControl(HeartLoader.cacheControl)
                    val url = info.url
                    builder.url(url)
                    val request = builder.build()
                    val call = httpClient.newCall(request)
                    // The call is stored on info before it executes, so info holds it for the
                    // whole request.
                    info.call = call
                    try {
                        val response = call.execute()
                        if (info.cancelled) {
                            // A cancel during the request returns without launching any task.
                            return
                        }
                        if (response.isSuccessful) {
                            runBlocking { RepeatCloseCoroutine(response).run() }
                            // Only status 200 ends the load. With any other successful status,
                            // matching cached urls are removed and the retry still runs.
                            if (response.code == 200) {
                                runBlocking { RepeatRemoveCoroutine(info).run() }
                                return
                            }
                            val urls = HeartLoader.cache?.urls()
                            while (urls != null && urls.hasNext()) {
                                if (urls.next() == url) {
                                    urls.remove()
                                }
                            }
                        }
                    } catch (exception: Exception) {
                    }
                    // Any exception from the request also falls through to here.
                    CoroutineScope(Dispatchers.IO).launch { RepeatRetryCoroutine(info)() }
                }
            }
            11 -> {
                val fragment = b as HomeFragment
                (fragment.binding as MainListBinding2).rvRecommend.scrollToPosition(0)
            }
            12 -> {
                val fragment = b as WatchFragment
                if (fragment.Y) {
                    fragment.binding
                    fragment.C2()
                } else if (!(fragment.binding as WatchPlayerBinding).isActive) {
                    (fragment.binding as WatchPlayerBinding).setActive(true)
                }
            }
            else -> {
                val view = b as ZoomSurfaceView
                // The new Surface is built from the current texture before the listeners are told
                // it is ready.
                view.surface = Surface(view.surfaceTexture)
                for (listener in view.listeners as ArrayList<ZoomSurfaceView.Listener>) {
                    listener.onSurfaceReady(view)
                }
            }
        }
    }
}
