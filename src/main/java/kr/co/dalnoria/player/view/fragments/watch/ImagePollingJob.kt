/*
 * Shows queued chat overlay contents one at a time in a Lottie view until pendingMessages2 is
 * empty. For each entry it sizes the view from the entry's width and height in dp. It then starts
 * an async request through eventHttpClient, stores the call in fragment.chatCall, and lets
 * ImageLoadCallback render the result. When the queue drains, it stops any animation, cancels and
 * clears the call, and hides the view.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.util.TypedValue
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.delay
import kr.co.dalnoria.player.bindable.ChatMessage
import okhttp3.Request

internal suspend fun WatchFragment.imagePollingJob(view: LottieAnimationView, fragment: WatchFragment) {
    view.visibility = View.VISIBLE

    while (pendingMessages2.isNotEmpty()) {
        (pendingMessages2.poll() as ChatMessage.LayoutOpt.Contents?)?.let { option ->
            view.layoutParams.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                option.width.toFloat(),
                view.context.resources.displayMetrics
            ).toInt()
            view.layoutParams.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                option.height.toFloat(),
                view.context.resources.displayMetrics
            ).toInt()

            // JSON 주소가 있으면 Lottie 애니메이션을, 없으면 이미지를 받는다
            val isJson = option.json.isNullOrEmpty().not()
            val url = if (isJson) option.json!! else option.image

            fragment.chatCall = eventHttpClient.value.newCall(
                Request.Builder()
                    .url(url)
                    .build()
            )
            fragment.chatCall?.let { requestCall ->
                requestCall.enqueue(ImageLoadCallback(requestCall, fragment, isJson, view, option))
            }
        }
        // Each entry stays on screen for ten seconds. After that, any request still running is
        // cancelled before the next entry is taken, and a null entry still costs the full wait.
        delay(10_000L)
        fragment.chatCall?.cancel()
    }

    if (view.isAnimating) {
        view.cancelAnimation()
    }
    fragment.chatCall?.cancel()
    fragment.chatCall = null

    view.visibility = View.GONE
}
