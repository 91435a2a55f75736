package kr.co.dalnoria.player.view.service

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.RectF
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.databinding.StreamPlayerBinding
import com.amazonaws.ivs.player.Player
import com.amazonaws.ivs.player.PlayerException
import com.amazonaws.ivs.player.PlayerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.vm.MainRetrofitVm
import kr.co.dalnoria.player.vm.SocketVm

/**
 * The floating player window (API 23 to 25, where there is no picture-in-picture): the room that
 * was playing goes on in a small window over other apps, on the IVS player for IVS entries and on
 * media3 for the others. It can be dragged and pinched; a tap on it brings the app back, its close
 * button ends it. A lost network shows the reconnect message, and playback restarts when the
 * network comes back; a play error asks for a new live URL (PlayErrorCoroutine).
 */
class OverLayViewService : LifecycleService(), OverLayEventListener {

    companion object {
        const val RESET_VALUE = 0
    }

    val socketVm: SocketVm get() = SocketVmHolder.socketVm

    val mainRetrofitVm: MainRetrofitVm by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(MainRetrofitVm::class.java)
    }

    lateinit var binding: StreamPlayerBinding
    val windowManager = lazy { getSystemService(Context.WINDOW_SERVICE) as WindowManager }
    lateinit var wmLayoutParams: WindowManager.LayoutParams
    var overlayRect = RectF()

    /** The media3 player of a non-IVS entry. */
    var player: ExoPlayer? = null
    var playerView: PlayerView? = null
    var castResumeJob: Job? = null
    var overlayJob: Job? = null

    val playerListener = object : Player.Listener() {
        override fun onError(exception: PlayerException) {
            lifecycleScope.launch { PlayErrorCoroutine(this@OverLayViewService)() }
        }

        override fun onVideoSizeChanged(width: Int, height: Int) = VideoSizeChangedCoroutine(this@OverLayViewService, width, height)()
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            lifecycleScope.launch { NetworkAvailableCoroutine(this@OverLayViewService)() }
        }

        override fun onLost(network: Network) {
            lifecycleScope.launch { NetworkLostCoroutine(this@OverLayViewService)() }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.watch_overlay_view, null, false)
        binding.setSocketService(this)
        binding.setSocketViewModel(socketVm)
        binding.setViewModel(SocketVmHolder.bindableState)
        playerView = binding.playerView

        val metrics = resources.displayMetrics
        val width = metrics.widthPixels / 2f
        overlayRect = RectF(0f, 0f, width, width * 9f / 16f)
        @Suppress("DEPRECATION")
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else WindowManager.LayoutParams.TYPE_PHONE
        wmLayoutParams = WindowManager.LayoutParams(
            overlayRect.width().toInt(), overlayRect.height().toInt(), type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.TOP or Gravity.START }

        val scale = ScaleGestureDetector(this, ScaleListener(this))
        var downX = 0f
        var downY = 0f
        var startX = 0
        var startY = 0
        binding.root.setOnTouchListener { view, event ->
            scale.onTouchEvent(event)
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX; downY = event.rawY
                    startX = wmLayoutParams.x; startY = wmLayoutParams.y
                }
                MotionEvent.ACTION_MOVE -> if (!scale.isInProgress) {
                    wmLayoutParams.x = startX + (event.rawX - downX).toInt()
                    wmLayoutParams.y = startY + (event.rawY - downY).toInt()
                    windowManager.value.updateViewLayout(binding.root, wmLayoutParams)
                }
                MotionEvent.ACTION_UP -> if (Math.abs(event.rawX - downX) < 10 && Math.abs(event.rawY - downY) < 10) view.performClick()
            }
            true
        }
        binding.root.setOnClickListener { onServiceShown() }
        windowManager.value.addView(binding.root, wmLayoutParams)

        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) cm.registerDefaultNetworkCallback(networkCallback)
        else cm.registerNetworkCallback(NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), networkCallback)
        overlayJob = lifecycleScope.launch { RandomViewIdCoroutine(this@OverLayViewService)() }
        startPlayback(false)
    }

    override fun onDestroy() {
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(networkCallback)
        StopMediaCoroutine(this)()
        if (binding.root.isAttachedToWindow) windowManager.value.removeView(binding.root)
        super.onDestroy()
    }

    /** Plays the room's current entry (else its first): IVS entries on the IVS view, the others on media3. */
    fun startPlayback(isRestart: Boolean) {
        val info = socketVm.currentPlayInfo?.playInfo
            ?: socketVm.playList?.list?.firstOrNull { it.name == socketVm.currentPlayInfo?.name }
            ?: socketVm.playList?.list?.firstOrNull()
            ?: return
        socketVm.setRetrying(false)
        binding.setStreamUrl(info.url)
        if (info.isIvs) {
            player?.release()
            player = null
            playerView?.player?.let {
                it.removeListener(playerListener)
                it.addListener(playerListener)
                it.load(Uri.parse(info.url))
                it.play()
            }
        } else {
            playerView?.player?.pause()
            val exo = player ?: ExoPlayer.Builder(this).build().also {
                player = it
                binding.mediaPlayerView.player = it
            }
            if (isRestart) exo.stop()
            exo.setMediaItem(MediaItem.fromUri(info.url))
            exo.prepare()
            exo.play()
        }
        socketVm.isPlaying = true
    }

    /** Shows the reconnect message over the player. */
    fun showReconnectMessage() {
        binding.setStatusMessage(getString(R.string.pip_retry_disabled_network))
        binding.loadingLayout.visibility = View.VISIBLE
    }

    /**
     * Shows whether the network is there ([lost] tells it is gone) and returns true when it is
     * not, so that callers retry only on a working network.
     */
    fun updateNetworkState(context: Context, lost: Boolean): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connected = !lost && cm.getNetworkCapabilities(cm.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        binding.setConnected(connected)
        if (connected) binding.loadingLayout.visibility = View.GONE
        return !connected
    }

    /** A tap on the window: the app comes back with the room, and the window closes. */
    override fun onServiceShown() {
        startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        stopSelf()
    }

    /** The controls are hidden or shown again. */
    override fun onServiceHidden() {
        binding.controlsLayout.visibility = if (binding.controlsLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /** The close button: the room's playback ends with the window. */
    override fun onCloseBtnClick(v: View?) {
        socketVm.isPlaying = false
        stopSelf()
    }
}
