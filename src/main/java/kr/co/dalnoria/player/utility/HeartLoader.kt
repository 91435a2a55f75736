/*
 * Picks heart artwork for chat messages and heart lists and loads it into views, as Lottie JSON
 * animations or bitmaps fetched with OkHttp. Entries sit in heartEntries and jsonHeartEntries,
 * keyed by HeartKey coin ranges. Each bind method first looks in heartEntries and loads what it
 * finds with loadHeartJson; failing that, it looks in jsonHeartEntries and hands the result to
 * HeartPreLoader; failing that too, it shows a bundled default. View tags record which URL a view
 * is bound to, so binding the same URL again is skipped. processLoad counts retries under mutex,
 * runs tasks on a three-thread pool and reports final failure to the listeners registered per key;
 * client must be assigned before any network load.
 */
package kr.co.dalnoria.player.utility

import android.graphics.BitmapFactory
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kr.co.dalnoria.player.bindable.ChatMessage
import kr.co.dalnoria.player.bindable.HeartInfo2
import kr.co.dalnoria.player.http.model.HeartIndexResponse
import kr.co.dalnoria.player.view.fragments.heart.base.ViewType
import kr.co.dalnoria.player.R
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object HeartLoader {
    /**
     * Listeners waiting on a key; processLoad removes a key's list before calling it, so each list
     * is told about a final failure once.
     */
    val listeners: MutableMap<HeartKey, MutableList<LoadListener>> = mutableMapOf()


    var heartIconInfo: HeartIndexResponse.HeartIconInfo? = null


    /**
     * Sent with every request so OkHttp may answer from cache with responses up to one day old.
     */
    val cacheControl: CacheControl = CacheControl.Builder()
        .maxAge(1, TimeUnit.DAYS)
        .build()
    /**
     * Must be assigned before loadImage or loadHeartJson runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var client: OkHttpClient
    var cache: Cache? = null
    val loadingByKey: MutableMap<HeartKey, LoadTask> = mutableMapOf()
    /**
     * The bind methods search this map first; keys with bjIdx 0 apply to every bjIdx.
     */
    val heartEntries: MutableMap<HeartKey, LoadTask> = mutableMapOf()
    /**
     * Searched by the bind methods only when heartEntries gives no match.
     */
    val jsonHeartEntries: MutableMap<HeartKey, LoadTask> = mutableMapOf()

    val pendingUrls: HashSet<String> = hashSetOf()
    /**
     * Guards the cancel check, retry counting and listener removal in processLoad, so concurrent
     * calls for a task don't both pass the limit check.
     */
    val mutex = Mutex()
    /**
     * Three threads, so at most three submitted tasks run at once and the rest wait in the pool's
     * queue.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(3)

    data class HeartKey(
        val bjIdx: Long,
        val minHeart: Long,
        val maxHeart: Long,
        val isJson: Boolean,
        val isFlagged: Boolean
    ) {
        // Declared in the body, so it is left out of the data class equals and hashCode; the entry
        // searches sort keys with it true ahead of shared ones.
        val isBjSpecific = bjIdx != 0L
    }

    class LoadTask(
        val heartIndex: Long,
        val key: HeartKey,
        val url: String
    ) {
        /**
         * processLoad fails the task once retryCount exceeds this, so a task is submitted at most
         * six times (counts 0 to 5 pass the check).
         */
        val maxRetries = 5

        var retryCount = 0
        var call: Call? = null
        var future: Future<*>? = null
        var cancelled = false

        /**
         * Sets cancelled first, so a later processLoad returns early. Each handle is read into a
         * local and its field nulled before it is cancelled, so each one is cancelled at most
         * once.
         */
        fun cancel() {
            cancelled = true
            val currentCall = call
            if (currentCall != null) {
                call = null
                currentCall.cancel()
            }
            val currentFuture = future
            if (currentFuture != null) {
                future = null
                // cancel(false) does not interrupt a runnable that has already started; it only
                // stops one still waiting in the queue.
                if (!currentFuture.isDone && !currentFuture.isCancelled) currentFuture.cancel(false)
            }
        }

        /**
         * Equality uses only heartIndex, key and url, never the retry count or handles, so a task
         * stays equal to itself (and keeps its hash) as a load changes those fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoadTask) return false
            return heartIndex == other.heartIndex && key == other.key && url == other.url
        }

        override fun hashCode(): Int {
            var result = heartIndex.hashCode()
            result = 31 * result + key.hashCode()
            result = 31 * result + url.hashCode()
            return result
        }
    }

    interface LoadListener {
        fun onComplete(key: HeartKey, success: Boolean)
        fun onCancel(key: HeartKey)
    }

    /**
     * runBlocking holds the calling thread until HeartKeyPreLoader.preLoadImage returns.
     */
    fun launchLoad(heartKey: HeartKey, loadKey: String) {
        runBlocking {
            HeartKeyPreLoader.preLoadImage(heartKey, loadKey)
        }
    }

    suspend fun processLoad(
        task: LoadTask
    ) {
        mutex.withLock {
            // A task cancelled while it waited for the lock is dropped without telling listeners.
            if (task.cancelled) return
            // Example: retryCount 5 passes this check, becomes 6 and is submitted; the next call
            // sees 6 > 5 and ends here, failing the task.
            if (task.retryCount > task.maxRetries) {// 요청 횟수 초과시 완료 처리
                task.cancel()
                loadingByKey.remove(task.key)
                val listeners = listeners[task.key]
                if (listeners != null) {
                    this.listeners.remove(task.key)
                    listeners.forEach { listener ->
                        listener.onComplete(task.key, false)
                    }
                }
                return
            }
            // The count is raised inside the lock, so two concurrent calls for one task cannot
            // both pass the limit with the same value.
            ++task.retryCount
        }
        // Runs outside the lock. The old call handle is cleared before the new run is queued, and
        // the new future replaces the old one, so cancel() acts on the current attempt.
        task.call = null
        task.future = executor.submit(TaskRunnable(task, 10))
    }



    /**
     * Finds the best unflagged entry whose range holds heart, for this bjIdx or shared (bjIdx 0).
     * With isJson false, JSON entries are filtered out. With isJson true both kinds pass, and JSON
     * ones sort ahead. Any exception, including one raised while copying the map, gives null.
     */
    fun findHeartEntry(bjIdx: Long, heart: Long, isJson: Boolean = true, useJsonMap: Boolean = false): LoadTask? {
        try {
            // 스냅샷으로 복제
            val snapshot = ConcurrentHashMap(
                if (useJsonMap) jsonHeartEntries else heartEntries
            )

            // Without this check an empty map would still reach the default-key lookups below.
            if (snapshot.isEmpty()) return null

            // Ranking example: bjIdx 7, heart 100, with keys (0, 1..1000, JSON) and (7, 100..100,
            // not JSON). The bjIdx-specific key wins, since isBjSpecific is compared before isJson
            // and before an exact single-value range.
            return snapshot.toList().asSequence()
                .filter { it.first.bjIdx == 0L || it.first.bjIdx == bjIdx }
                .filter(ExcludeFlaggedFilter)
                .filter { it.first.minHeart <= heart && it.first.maxHeart >= heart }
                .filter { if (isJson || it.first.isJson) isJson else true }
                .sortedWith(compareByDescending<Pair<HeartKey, LoadTask>> {
                        it.first.isBjSpecific
                    }.thenByDescending {
                        it.first.isJson
                    }.thenByDescending {
                        it.first.minHeart == it.first.maxHeart
                    }
                )
                .toList()
                .map { it.second }
                .takeIf { it.isNotEmpty() }?.get(0)
                // fallback: 조건에 맞는 항목이 없으면 기본값 반환
                ?: run {
                    // The return inside let leaves findHeartEntry at once, so the JSON default is
                    // preferred over the plain default.
                    if (isJson) {
                        val defaultJsonKey = HeartKey(0, 0, 0, true, false)
                        snapshot[defaultJsonKey]?.let { return it }
                    }
                    val defaultKey = HeartKey(0, 0, 0, false, false)
                    snapshot[defaultKey]
                }
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Mirrors findHeartEntry but keeps only flagged keys, and its defaults are the flagged zero
     * keys.
     */
    fun findFallbackHeartEntry(bjIdx: Long, heart: Long, isJson: Boolean, useJsonMap: Boolean): LoadTask? {
        try {
            // 스냅샷으로 복제
            val snapshot = HashMap(
                if (useJsonMap) jsonHeartEntries else heartEntries
            )
            if (snapshot.isEmpty()) return null

            return snapshot.toList().asSequence()
                .filter { it.first.bjIdx == 0L || it.first.bjIdx == bjIdx }
                .filter(FlaggedSelector)
                .filter { it.first.minHeart <= heart && it.first.maxHeart >= heart }
                .filter { if (isJson || it.first.isJson) isJson else true }
                .sortedWith(compareByDescending<Pair<HeartKey, LoadTask>> {
                    it.first.isBjSpecific
                }.thenByDescending {
                    it.first.isJson
                }.thenByDescending {
                    it.first.minHeart == it.first.maxHeart
                })
                .toList()
                .map { it.second }
                .takeIf { it.isNotEmpty() }?.get(0)
                // fallback: 조건에 맞는 항목이 없으면 기본값 반환
                ?: run {
                    if (isJson) {
                        val defaultJsonKey = HeartKey(0, 0, 0, true, true)
                        snapshot[defaultJsonKey]?.let { return it }
                    }
                    val defaultKey = HeartKey(0, 0, 0, false, true)
                    snapshot[defaultKey]
                }
        } catch (e: Exception) {
            return null
        }
    }


    fun loadImage(view: View, url: String, useLottie: Boolean) {
        // An equal tag means this URL is already loaded or loading into the view; an empty URL
        // loads nothing.
        if (url == view.tag || url.isEmpty()) return
        if (view is AppCompatImageView) view.setImageResource(0)
        // The tag is set before the request is queued, so a second call with the same URL returns
        // at the check above.
        view.tag = url

        val request = Request.Builder()
            .cacheControl(cacheControl)
            .url(url)
            .build()

        client.newCall(request).enqueue(HeartImageCallback(view, url, useLottie))


    }

    // Heart 썸네일을 로드한다.
    fun loadHeartJson(view: View, task: LoadTask) {
        // The json_ prefix keeps these tags apart from the plain URL tags that loadImage sets on a
        // view.
        val tag = "json_${task.url}"
        if (tag == view.tag) return
        view.tag = tag

        val request: Request = Request.Builder()
            .cacheControl(cacheControl)
            .url(task.url)
            .build()
        val newCall = client.newCall(request)
        newCall.enqueue(object : Callback {
            // Clears this load's tag, so a later bind of the same URL loads again.
            fun releaseTag() = view.post { if (view.tag == tag) view.tag = null }

            // A failure keeps what the view showed and releases the tag.
            override fun onFailure(call: Call, e: IOException) { releaseTag() }

            override fun onResponse(call: Call, response: Response) {
                // An unsuccessful status is treated like a missing body: the response is closed
                // and the tag released.
                val body = if (response.isSuccessful) response.body else null
                if (body == null) {
                    response.close()
                    releaseTag()
                }
                if (body != null) {
                    if (task.key.isJson) {
                        // Only a LottieAnimationView can show a JSON entry. For other views
                        // nothing is drawn and the tag stays set.
                        if (view is LottieAnimationView) {
                            try {
                                val inputStream = body.byteStream()
                                // The whole body is read into memory on the OkHttp callback
                                // thread, so the main thread never reads from the network stream.
                                val outputStream = ByteArrayOutputStream()
                                val buffer = ByteArray(4096)
                                var bytesRead: Int

                                // InputStream 데이터를 ByteArrayOutputStream에 복사
                                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                                    outputStream.write(buffer, 0, bytesRead)
                                }

                                val byteArray = outputStream.toByteArray()
                                inputStream.close()
                                outputStream.close()

                                CoroutineScope(Dispatchers.Main).launch {
                                    val newInputStream = ByteArrayInputStream(byteArray)
                                    // The tag doubles as Lottie's cache key, so the same URL maps
                                    // to the same cached composition.
                                    view.setAnimation(newInputStream, tag)
                                    withContext(Dispatchers.IO) {
                                        newInputStream.close()
                                    }
                                    view.playAnimation()
                                }
                            } catch (e: Exception) {
                                releaseTag()
                            }

                        }
                    } else {
                        if (view is AppCompatImageView) {
                            // Decoding runs on the callback thread; only setting the bitmap is
                            // moved to the main thread.
                            val bitmap = BitmapFactory.decodeStream(body.byteStream())
                            body.close()
                            CoroutineScope(Dispatchers.Main).launch {
                                view.setImageBitmap(bitmap)
                            }
                        }
                    }
                    body.close()
                }
            }
        })

    }


    fun bindChatMessageHeart(view: View, chatMessage: ChatMessage) {
        // Other message kinds are left alone, and the view keeps whatever it showed.
        if (chatMessage.isSponCoin || chatMessage.isItemCoin || chatMessage.messageType() == "Mission") {
            // 일반 하트 데이터 조회 시도
            val entry = if (chatMessage.isSponCoin || chatMessage.messageType() == "Mission") {
                findHeartEntry(
                    bjIdx = chatMessage.coinIdx,
                    heart = chatMessage.coinValue,
                    isJson = view is LottieAnimationView
                )
            } else {
                findFallbackHeartEntry(
                    bjIdx = chatMessage.coinIdx,
                    heart = chatMessage.coinValue,
                    isJson = view is LottieAnimationView ,
                    useJsonMap = false
                )
            }
            if (entry != null) {
                loadHeartJson(view, entry)
            } else {
                // 기존 이미지 초기화
                if (view is AppCompatImageView) view.setImageResource(0)

                // 기본 하트 데이터 조회 시도
                val defaultEntry =  if (chatMessage.messageType() == "SponCoin" || chatMessage.messageType() == "Mission") {
                    findHeartEntry (
                        bjIdx = chatMessage.coinIdx,
                        heart = chatMessage.coinValue,
                        isJson = view is LottieAnimationView,
                        useJsonMap = true
                    )
                } else {
                    findFallbackHeartEntry(
                        bjIdx = chatMessage.coinIdx,
                        heart = chatMessage.coinValue,
                        isJson = view is LottieAnimationView,
                        useJsonMap = true
                    )
                }

                if (defaultEntry != null) {
                    val tag = "json_${defaultEntry.url}"
                    // A view already tagged with this entry's URL is not loaded again; otherwise
                    // runBlocking holds the calling thread until HeartPreLoader.preLoad returns.
                    if (tag != view.tag) {
                        view.tag = tag
                        runBlocking {
                            HeartPreLoader.preLoad(defaultEntry, view, tag, null)
                        }
                    }
                } else {
                    // 기본 리소스로 대체
                    when (view) {
                        is LottieAnimationView -> {
                            // Bundled default used when neither map has a matching entry.
                            view.setAnimation("heartJson/basic_default.json")
                            view.playAnimation()
                        }
                        is AppCompatImageView -> {
                            view.setImageResource(R.drawable.basic_default)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same three-step chain as bindChatMessageHeart. Items whose viewType is Heart take unflagged
     * entries; every other viewType takes flagged ones.
     */
    fun bindHeartInfo(view: View, heartOriginalInfo: HeartInfo2) {
        // 일반 하트 데이터 조회 시도
        val entry = if (heartOriginalInfo.viewType == ViewType.Heart) {
            findHeartEntry(
                bjIdx = heartOriginalInfo.roomNo,
                heart = heartOriginalInfo.coin,
                isJson = view is LottieAnimationView,
            )
        } else {
            findFallbackHeartEntry(
                bjIdx = heartOriginalInfo.roomNo,
                heart = heartOriginalInfo.coin,
                isJson = view is LottieAnimationView,
                useJsonMap = false
            )
        }
        if (entry != null) {
            loadHeartJson(view, entry)
        } else {
            // 기존 이미지 초기화
            if (view is AppCompatImageView) view.setImageResource(0)
            // 기본 하트 데이터 조회 시도
            val defaultEntry = if (heartOriginalInfo.viewType == ViewType.Heart) {
                findHeartEntry(
                    bjIdx = heartOriginalInfo.roomNo,
                    heart = heartOriginalInfo.coin,
                    isJson = view is LottieAnimationView,
                    useJsonMap = true
                )
            } else {
                findFallbackHeartEntry(
                    bjIdx = heartOriginalInfo.roomNo,
                    heart = heartOriginalInfo.coin,
                    isJson = view is LottieAnimationView,
                    useJsonMap = true
                )
            }
            if (defaultEntry != null) {
                val tag = "json_${defaultEntry.url}"
                // A view already tagged with this entry's URL is not loaded again; otherwise
                // runBlocking holds the calling thread until HeartPreLoader.preLoad returns.
                if (tag != view.tag) {
                    view.tag = tag
                    runBlocking {
                        HeartPreLoader.preLoad(defaultEntry, view, tag, null)
                    }
                }
            } else {
                // 기본 리소스로 대체
                when (view) {
                    is LottieAnimationView -> {
                        // Bundled default used when neither map has a matching entry.
                        view.setAnimation("heartJson/basic_default.json")
                        view.playAnimation()
                    }
                    is AppCompatImageView -> {
                        view.setImageResource(R.drawable.basic_default)
                    }
                }
            }
        }
    }

    /** Stops the key's load, if one runs, and tells its listeners it ended. */
    suspend fun stopLoadImage(heartKey: HeartKey) = StopLoadImageCoroutine(heartKey).run()

    /** Sends [task] back to [processLoad] for another try; with no task there is nothing to retry. */
    suspend fun repeat(task: LoadTask?) {
        if (task != null) processLoad(task)
    }
}
