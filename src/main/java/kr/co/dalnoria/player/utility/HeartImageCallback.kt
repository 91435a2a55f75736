/*
 * Shows a downloaded heart resource in the target view once an OkHttp request completes. A
 * successful body is read on the calling thread, either as Lottie animation JSON for a
 * LottieAnimationView when useLottie is set, or as a decoded bitmap for an AppCompatImageView
 * otherwise. The view is then updated in a coroutine on the Main dispatcher.
 */
package kr.co.dalnoria.player.utility

import android.graphics.BitmapFactory
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class HeartImageCallback(
    private val targetView: View,
    private val url: String,
    private val useLottie: Boolean,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
    }

    override fun onResponse(call: Call, response: Response) {
        // Only a successful response with a body is used; otherwise the elvis branch below closes
        // whatever body there is.
        response.body?.takeIf { response.isSuccessful }?.let { responseBody ->
            if (useLottie) {
                if (targetView is LottieAnimationView) {
                    try {
                        // The whole body is copied into memory in 4096-byte chunks, so the Main
                        // coroutine never reads from the network; a 10,000-byte body takes reads
                        // of 4096, 4096 and 1808 bytes before read returns -1.
                        val json = responseBody.byteStream().run {
                            val byteArrayOutputStream = ByteArrayOutputStream()
                            var nRead: Int
                            val data = ByteArray(4096)
                            while (this.read(data).also { nRead = it } != -1) {
                                byteArrayOutputStream.write(data, 0, nRead)
                            }
                            byteArrayOutputStream.toByteArray()
                                .also {
                                    close()
                                    byteArrayOutputStream.close()
                                }
                        }

                        CoroutineScope(Dispatchers.Main).launch {
                            ByteArrayInputStream(json).run {
                                // The url is passed as Lottie's cache key for this animation.
                                targetView.setAnimation(this, url)
                                withContext(Dispatchers.IO) {
                                    close()
                                }
                            }
                            targetView.playAnimation()
                        }
                    } catch (e: Exception) {
                    }
                }
            } else {
                if (targetView is AppCompatImageView) {
                    // Decoding runs on the callback thread; if decodeStream returns null, that
                    // null is still handed to setImageBitmap.
                    BitmapFactory.decodeStream(responseBody.byteStream()).also {
                        responseBody.close()
                    }.also { bitmap ->
                        CoroutineScope(Dispatchers.Main).launch {
                            targetView.setImageBitmap(bitmap)
                        }
                    }
                }
            }
            responseBody.close()
        } ?: response.body?.close()
    }
}
