// Stand-in for the Amazon IVS player (com.amazonaws:ivs-player, whose player is native code that
// cannot load here): a plain player that decodes nothing. It takes the URL it is given, goes through
// the player states (IDLE, BUFFERING, READY, PLAYING, ENDED) telling its listeners; with no stream
// decoded, it reports no qualities.
package com.amazonaws.ivs.player

import android.content.Context
import android.net.Uri

class Player private constructor() {
    enum class State { IDLE, READY, BUFFERING, PLAYING, ENDED }

    abstract class Listener {
        open fun onStateChanged(state: State) {}
        open fun onError(exception: PlayerException) {}
        open fun onQualityChanged(quality: Quality) {}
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
    val qualities: Set<Quality> = emptySet()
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

    fun load(uri: Uri) {
        this.uri = uri
        changeState(State.BUFFERING)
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
        listeners.toList().forEach { it.onQualityChanged(quality) }
    }

    private fun changeState(state: State) {
        if (state == this.state) return
        this.state = state
        listeners.toList().forEach { it.onStateChanged(state) }
    }
}
