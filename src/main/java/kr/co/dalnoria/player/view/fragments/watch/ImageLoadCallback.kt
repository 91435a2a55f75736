/*
 * Handles the OkHttp response for one chat overlay request started by the image polling loop. A
 * successful body is read on the OkHttp callback thread. Work then moves to the main dispatcher,
 * which either loads a Lottie animation from the JSON text or shows the decoded bitmap in the
 * view. A failure for this request clears the fragment's chatCall.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.graphics.BitmapFactory
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.bindable.ChatMessage
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

internal class ImageLoadCallback(
    private val requestCall: Call,
    private val fragment: WatchFragment,
    private val isJson: Boolean,
    private val view: LottieAnimationView,
    private val contents: ChatMessage.LayoutOpt.Contents,

) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        if (call == requestCall) {
            fragment.chatCall = null
        }
    }

    override fun onResponse(call: Call, response: Response) {

        if (call == requestCall) {

            // A response that is not successful is closed here and gives null, so nothing is drawn
            // for it.
            val body = response.takeIf { it.isSuccessful }?.body ?: run { response.close(); null }
            body?.let { responseBody ->
                if (isJson) {
                    // The whole JSON text is read into memory before the body is closed, so the
                    // stream passed to Lottie can still be read afterwards. contents.json serves
                    // as Lottie's cache key.
                    val stream = responseBody.string().byteInputStream()
                    responseBody.close()
                    CoroutineScope(Dispatchers.Main).launch {
                        view.setAnimation(stream, contents.json)
                        view.playAnimation()
                    }
                } else {
                    // The bitmap is decoded off the main thread; only the setImageBitmap call runs
                    // on Main.
                    val bitmap = BitmapFactory.decodeStream(responseBody.byteStream())
                    responseBody.close()
                    CoroutineScope(Dispatchers.Main).launch {
                        view.setImageBitmap(bitmap)
                    }
                }
            }
        } else {
            fragment.chatCall = null
        }
    }
}
