/*
 * Plays queued VIP heart-icon effects one at a time, each for info.sec seconds. For each polled
 * item it picks ml or mp by isFullScreen2 and downloads the asset with the fragment's OkHttp
 * client. The callback then shows it on the main thread, as a Lottie animation for JSON or a Glide
 * image for PNG/WebP. fragment.vipCall holds the current request so the loop can cancel it after
 * each slot and at the end.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import java.io.ByteArrayInputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.socket.model.base.HeartIconVipType
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

internal suspend fun heartIconVipLoop(fragment: WatchFragment, lottie: LottieAnimationView) {
    lottie.visibility = View.VISIBLE

    // The queue is checked again after each delay, so items added while an effect is showing are
    // played by this same loop.
    while (fragment.heartIconVipQueue.isNotEmpty()) {
        val vipResponse = fragment.heartIconVipQueue.poll()
        fragment.requireBinding().heartVipImageView.setImageDrawable(null)

        if (lottie.isAnimating) lottie.cancelAnimation()

        if (vipResponse != null) {
            val info = if (fragment.isFullScreen2.get()) vipResponse.ml else vipResponse.mp

            // An empty url stops everything: the job is cancelled and the function returns without
            // the cleanup at the bottom, so lottie stays visible.
            if (info.url.isEmpty()) {
                fragment.heartIconJob?.cancel()
                fragment.heartIconJob = null
                return
            }

            val request = Request.Builder().url(info.url).build()
            val call = fragment.eventHttpClient.value.newCall(request)
            fragment.vipCall = call

            // The callbacks compare their call with this captured reference to tell it apart from
            // whatever fragment.vipCall holds later.
            val thisCall = fragment.vipCall

            thisCall?.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    if (call == thisCall) {
                        return
                    }
                    fragment.vipCall = null
                }

                override fun onResponse(call: Call, response: Response) {
                    // A call other than the captured one only clears fragment.vipCall and shows
                    // nothing.
                    if (call != thisCall) {
                        fragment.vipCall = null
                        return
                    }

                    // A non-2xx response gives no body, so nothing is shown, but the response is
                    // still closed below.
                    val responseBody = when {
                        response.isSuccessful -> response.body
                        else -> null
                    }

                    if (responseBody != null) {
                        when (info.type) {
                            HeartIconVipType.JSON -> {
                                try {
                                    // The body is read in full on the OkHttp callback thread.
                                    // Lottie later parses the in-memory copy and uses info.url as
                                    // its cache key.
                                    val jsonString = responseBody.string() // 스트림을 문자열로 변환
                                    val inputStream =
                                        ByteArrayInputStream(jsonString.toByteArray()) // 문자열을 InputStream으로 변환
                                    responseBody.close() // 스트림 닫기

                                    // UI 업데이트 코루틴
                                    CoroutineScope(Dispatchers.Main).launch {
                                        lottie.setAnimation(inputStream, info.url)
                                        lottie.playAnimation()
                                    }
                                } catch (e: Exception) {
                                    // Unreadable animation data is skipped
                                }
                            }

                            HeartIconVipType.PNG,
                            HeartIconVipType.WebP -> {
                                // UI 업데이트를 메인 스레드에서 실행
                                val imageView = fragment.requireBinding().heartVipImageView
                                // The bytes are read here, before the switch to the main thread,
                                // because the response is closed right after this block.
                                val imageBytes = responseBody.bytes()
                                CoroutineScope(Dispatchers.Main).launch {
                                    // Glide decodes the bytes already downloaded by OkHttp.
                                    Glide.with(imageView) // 다운로드와 함께 Glide로 이미지 로드
                                        .load(imageBytes) // 이미지 바이트 로드
                                        .into(imageView) // 이미지 뷰에 로드
                                }
                            }

                            else -> {
                            }
                        }
                    }
                    response.close()
                }
            })

            //지정 시간도 지연
            delay((info.sec * 1000).toLong())
            // After the slot (sec 3 waits 3000 ms), a request still in flight is cancelled. An
            // image already passed to the main thread still shows.
            fragment.vipCall?.cancel()
        }
    }

    // Final cleanup once the queue is empty: clear the image, stop lottie, cancel any pending
    // request and hide lottie.
    fragment.requireBinding().heartVipImageView.setImageDrawable(null)
    if (lottie.isAnimating) lottie.cancelAnimation()

    fragment.vipCall?.let {
        it.cancel()
        fragment.vipCall = null
    }
    lottie.visibility = View.GONE
    fragment.heartIconJob?.cancel()
}
