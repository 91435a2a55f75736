/*
 * Routes callbacks from four unrelated interfaces through one class, using the integer kind to
 * choose the behaviour and casting target to the object that behaviour acts on. invoke forwards
 * either a list change or an analytics event to a listener. apply either posts an encoded batch
 * over HTTP and turns the reply into a response, or copies dropped-event counts from a cursor into
 * a store. onResult handles activity and permission results for a web view's file chooser and
 * three fragments, and onConfigureTab labels tabs. Kind and target must be paired correctly at
 * construction, or the casts throw ClassCastException when the callback runs.
 */
package androidx.media3.exoplayer

import android.app.Activity
import android.database.Cursor
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import c7.TransportLog
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import d.ResultCallback
import f7.EventLogStore
import i1.IExoPlayer
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.fragments.IntroFragment
import kr.co.dalnoria.player.view.fragments.enquiry.WriteEnquiryFragment
import kr.co.dalnoria.player.view.fragments.signature.SignatureFragment
import kr.co.dalnoria.player.R
import app.util2.ListenerRegistry
import app.adapter.PlaybackAnalyticsListener
import va.EncoderException
import x6.CctHttpBackend
import xa.JsonWriterContext
import app.callbacks.ContextColors
import y6.ServerResponse

class CallbackDispatcher : ListenerRegistry.ListenerAction, EventLogStore.CursorFunction, ResultCallback, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Each override reads this on its own: 0 selects the list branch in invoke, 2 the HTTP branch
     * in apply, 4 to 6 specific branches in onResult, and any other value falls to that method's
     * last branch.
     */
    val kind: Int
    /**
     * Cast to a different type in each branch, so its type is only checked when the callback runs.
     */
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 0 hands the target list to onListChanged; every other kind treats target as an
     * EventInfo for PlaybackAnalyticsListener.
     */
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                (obj as IExoPlayer.Listener).onListChanged(target as MutableList<*>)
            }
            else -> {
                (obj as PlaybackAnalyticsListener).onEvent(
                    target as PlaybackAnalyticsListener.EventInfo
                )
            }
        }
    }

    /**
     * Kind 2 sends the request with target as the backend; any other kind reads cursor rows into
     * target as the store and returns null.
     */
    override fun apply(obj: Any?): Any? {
        return when (kind) {
            2 -> sendRequest(
                target as CctHttpBackend,
                obj as CctHttpBackend.Request
            )
            else -> recordDroppedEvents(target as EventLogStore, obj as Cursor)
        }
    }

    // Posts the gzipped JSON batch; connection failures map to 500, encoding failures to 400.
    private fun sendRequest(backend: CctHttpBackend, request: CctHttpBackend.Request): CctHttpBackend.Response {
        val url: URL = request.url
        val requestTag = TransportLog.tagFor("CctTransportBackend")
        if (Log.isLoggable(requestTag, Log.INFO)) {
            Log.i(requestTag, String.format("Making request to: %s", url))
        }
        // The connection does not follow redirects itself, so a 301, 302 or 307 reaches the status
        // checks below and goes back to the caller with its Location. The connect timeout is fixed
        // at 30 seconds, and the read timeout comes from the backend.
        val connection = request.url.openConnection() as HttpURLConnection
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"))
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey: String? = request.apiKey
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The use blocks close the gzip stream before the connection's output stream, so the
            // compressed body and its trailer are complete before responseCode is read.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoder = backend.dataEncoder
                    val body = request.body
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoder.config
                    val context = JsonWriterContext(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    context.add(body)
                    context.close()
                    context.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return CctHttpBackend.Response(500, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return CctHttpBackend.Response(500, null, 0L)
        } catch (e: EncoderException) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return CctHttpBackend.Response(400, null, 0L)
        } catch (e: IOException) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return CctHttpBackend.Response(400, null, 0L)
        }
        // The response is awaited here, and an IOException thrown from here on is not caught in
        // this method and reaches the caller.
        val responseCode = connection.responseCode
        val statusTag = TransportLog.tagFor("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // The redirect target comes from the Location header and the wait is left at 0, so the
        // caller decides whether to retry at the new URL.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val location = connection.getHeaderField("Location")
            return CctHttpBackend.Response(responseCode, URL(location), 0L)
        }
        // Any other status, for example 404 or 503, returns with no URL and no wait time, and the
        // body is not read.
        if (responseCode != 200) {
            return CctHttpBackend.Response(responseCode, null, 0L)
        }
        connection.inputStream.use { inputStream ->
            val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            stream.use {
                // Only nextRequestWaitMillis is taken from the parsed JSON body and returned with
                // status 200.
                val nextRequestWaitMillis: Long =
                    ServerResponse.fromJson(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                return CctHttpBackend.Response(responseCode, null, nextRequestWaitMillis)
            }
        }
    }

    /**
     * Reads each remaining row's column 0 as a count and column 1 as a log source, recording each
     * under MAX_RETRIES_REACHED; an empty cursor records nothing. The cursor is left open for the
     * caller, and the null return only fills the function signature.
     */
    private fun recordDroppedEvents(store: EventLogStore, cursor: Cursor): Any? {
        while (cursor.moveToNext()) {
            val count: Int = cursor.getInt(0)
            val logSource: String = cursor.getString(1)
            store.recordDroppedEvent(count, LogEventDropped.Reason.MAX_RETRIES_REACHED, logSource)
        }
        return null
    }

    /**
     * Kind 4 serves the web view's file chooser, 5 the intro fragment's permission check and 6 the
     * enquiry fragment's image permission. Any other kind repeats the kind-6 logic for the
     * signature fragment.
     */
    override fun onResult(obj: Any?) {
        when (kind) {
            4 -> {
                val webViewActivity = target as WebViewActivity
                val activityResult = obj as ActivityResult

                val data = activityResult.data

                if (data != null) {
                    // Extras on the returned intent are cleared whatever the result code is.
                    data.extras?.clear()
                }

                val chromeClient = webViewActivity.chromeClient
                if (data != null && activityResult.resultCode == Activity.RESULT_OK) {
                    val uri = WebChromeClient.FileChooserParams.parseResult(activityResult.resultCode, data)
                    // The callback is cleared before it is invoked, so a pending chooser gets one
                    // answer. A cancelled or empty result still delivers null, which the web view
                    // treats as cancelling the chooser.
                    val callback = chromeClient.filePathCallback
                    if (callback != null) {
                        chromeClient.filePathCallback = null
                        callback.onReceiveValue(uri)
                    }
                } else {
                    val callback2 = chromeClient.filePathCallback
                    if (callback2 != null) {
                        chromeClient.filePathCallback = null
                        callback2.onReceiveValue(null)
                    }
                }
            }
            5 -> {
                val introFragment = this.target as IntroFragment

                // Stops at the first entry whose permission check is nonzero (not granted) and
                // whose value is true, then requests every key in the map, not only the missing
                // ones; entries valued false never block. If no entry matches, including when the
                // map is empty, the fragment is marked granted and proceeds.
                val iterator = introFragment.permissions.entries.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (ContextColors.checkSelfPermission(introFragment.requireContext(), next.key) != 0 && next.value) {
                        introFragment.permissionLauncher.launch(introFragment.permissions.keys.toTypedArray())
                        return
                    }
                }
                introFragment.permissionsGranted = true
                introFragment.proceed()
            }
            6 -> {
                val writeEnquiryFragment = this.target as WriteEnquiryFragment

                // obj maps each requested permission to whether it was granted. A single false
                // shows a dialog offering app settings or close; otherwise the image picker opens.
                if ((obj as kotlin.collections.MutableMap<*, *>).values.contains(false)) {
                    Utility.showDialog(
                        writeEnquiryFragment.requireContext(),
                        null,
                        java.lang.String.format(
                            writeEnquiryFragment.getResources().getString(R.string.permission_settings_2),
                            writeEnquiryFragment.getResources().getString(io.selvedex.sdk.R.string.app_name)
                        ),
                        writeEnquiryFragment.resources.getString(R.string.str_setting),
                        writeEnquiryFragment.resources.getString(R.string.close),
                        WriteEnquiryFragment.OpenAppSettingsAction(writeEnquiryFragment),
                        WriteEnquiryFragment.NoOpAction.NO_OP,
                        2
                    )
                } else {
                    // ACTION_PICK with an image MIME type asks for one image, and the result goes
                    // to imagePickerLauncher's callback.
                    writeEnquiryFragment.imagePickerLauncher.launch(
                        android.content.Intent(android.content.Intent.ACTION_PICK).apply {
                            type = "vnd.android.cursor.dir/image"
                            type = "image/*"
                        }
                    )
                }
            }
            else -> {
                val signatureFragment = this.target as SignatureFragment

                // Same flow as kind 6, using the signature fragment's settings action and
                // pickerLauncher.
                if ((obj as kotlin.collections.MutableMap<*, *>).values.contains(false)) {
                    Utility.showDialog(
                        signatureFragment.requireContext(),
                        null,
                        java.lang.String.format(
                            signatureFragment.getResources().getString(R.string.permission_settings_2),
                            signatureFragment.getResources().getString(io.selvedex.sdk.R.string.app_name)
                        ),
                        signatureFragment.resources.getString(R.string.str_setting),
                        signatureFragment.resources.getString(R.string.close),
                        SignatureFragment.OpenAppSettingsAction(signatureFragment),
                        SignatureFragment.NoOpAction.NO_OP,
                        2
                    )
                } else {
                    signatureFragment.pickerLauncher.launch(
                        android.content.Intent(android.content.Intent.ACTION_PICK).apply {
                            type = "vnd.android.cursor.dir/image"
                            type = "image/*"
                        }
                    )
                }
            }
        }
    }

    /**
     * Positions 0 to 2 get titles 1 to 3, and every other position gets title 4.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val view = this.target as View
        tab.setText(
            when (position) {
                0 -> R.string.str_set_title_1
                1 -> R.string.str_set_title_2
                2 -> R.string.str_set_title_3
                else -> R.string.str_set_title_4
            }
        )
        // Returning true consumes long clicks on the target view. The listener is set again each
        // time a tab is configured, replacing the previous one.
        view.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                return true
            }
        })
    }
}
