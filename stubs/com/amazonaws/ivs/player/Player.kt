// Stand-in for the Amazon IVS player (com.amazonaws:ivs-player, whose player is native code that
// cannot load here): a plain player that decodes nothing. It takes the URL it is given and reads the
// stream's playlist there, goes through the player states (IDLE, BUFFERING, READY, PLAYING, ENDED)
// telling its listeners, and reports the playlist's renditions as its qualities, the one chosen, and
// that one's video size.
package com.amazonaws.ivs.player

import android.content.Context
import android.net.Uri
import java.io.IOException
import java.net.URL

class Player private constructor() {
    enum class State { IDLE, READY, BUFFERING, PLAYING, ENDED }

    abstract class Listener {
        open fun onStateChanged(state: State) {}
        open fun onError(exception: PlayerException) {}
        open fun onQualityChanged(quality: Quality) {}
        open fun onVideoSizeChanged(width: Int, height: Int) {}
    }

    object Factory {
        @JvmStatic
        fun create(context: Context): Player = Player()
    }

    private val listeners = ArrayList<Listener>()
    var state = State.IDLE
        private set
    var uri: Uri? = null
        private set
    var qualities: Set<Quality> = emptySet()
        private set
    var quality: Quality? = null
        private set
    var isAutoQualityMode = true
        private set
    var autoMaxQuality: Quality? = null
        private set
    var isMuted = false

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /** The renditions of the loaded stream; auto mode picks the highest under the auto maximum. */
    private fun setQualities(qualities: Set<Quality>) {
        this.qualities = qualities
        if (isAutoQualityMode) pickAutoQuality()
    }

    /** Buffers while the playlist is read; then READY with its renditions, or an error with no stream loaded (IDLE). */
    fun load(uri: Uri) {
        this.uri = uri
        quality = null
        changeState(State.BUFFERING)
        val renditions = try { renditions(URL(uri.toString()).readText()) } catch (e: IOException) { null }
        if (renditions == null) {
            this.uri = null
            changeState(State.IDLE)
            listeners.toList().forEach { it.onError(PlayerException("The stream could not be loaded", 0)) }
            return
        }
        setQualities(renditions)
        changeState(State.READY)
    }

    fun play() {
        if (uri == null) {
            listeners.toList().forEach { it.onError(PlayerException("No stream loaded", 0)) }
            return
        }
        changeState(State.PLAYING)
    }

    fun pause() {
        if (state == State.PLAYING) changeState(State.READY)
    }

    fun setQuality(quality: Quality, adaptive: Boolean) {
        isAutoQualityMode = false
        select(quality)
    }

    fun setAutoQualityMode(auto: Boolean) {
        isAutoQualityMode = auto
        if (auto) pickAutoQuality()
    }

    fun setAutoMaxQuality(quality: Quality) {
        autoMaxQuality = quality
        if (isAutoQualityMode) pickAutoQuality()
    }

    fun release() {
        uri = null
        changeState(State.ENDED)
        listeners.clear()
    }

    private fun pickAutoQuality() {
        val max = autoMaxQuality?.height ?: Int.MAX_VALUE
        qualities.filter { it.height <= max }.maxByOrNull { it.height }?.let { select(it) }
    }

    private fun select(quality: Quality) {
        if (quality == this.quality) return
        this.quality = quality
        listeners.toList().forEach { it.onQualityChanged(quality); it.onVideoSizeChanged(quality.width, quality.height) }
    }

    /** The renditions of a master playlist (#EXT-X-STREAM-INF: RESOLUTION, FRAME-RATE, BANDWIDTH and the VIDEO group as name). */
    private fun renditions(playlist: String): Set<Quality> =
        playlist.lines().filter { it.startsWith("#EXT-X-STREAM-INF:") }.mapNotNull { line ->
            val attrs = Regex("([A-Z-]+)=(\"[^\"]*\"|[^,]*)").findAll(line.substringAfter(':'))
                .associate { it.groupValues[1] to it.groupValues[2].trim('"') }
            val (width, height) = attrs["RESOLUTION"]?.split('x')?.map(String::toInt) ?: return@mapNotNull null
            Quality(attrs["VIDEO"] ?: "${height}p", width, height, attrs["FRAME-RATE"]?.toFloat() ?: 0f, attrs["BANDWIDTH"]?.toInt() ?: 0)
        }.toSet()

    private fun changeState(state: State) {
        if (state == this.state) return
        this.state = state
        listeners.toList().forEach { it.onStateChanged(state) }
    }
}
