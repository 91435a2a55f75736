/*
 * Bottom-sheet dialog that plays an HLS stream from videoURL, shows labels from VideoOption, and
 * switches between an inline card and a landscape fullscreen player. onViewCreated sizes the card,
 * builds the player and gets the media source from the lazy hlsFactory, which can append
 * args.appendQuery to every request; it then attaches PlayerEventListener, which writes back into
 * the binding. onStart keeps the sheet expanded. onPause stops playback, and onDestroy releases
 * the player and clears the keep-screen-on flag that onViewCreated set on the activity window. The
 * fullscreen button and setFullscreen share the isFullscreen flag.
 */
package kr.co.dalnoria.player.view.dialog

import android.content.pm.ActivityInfo
import android.net.UrlQuerySanitizer
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.exoplayer.SimpleExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.PlayerCardBinding
import kr.co.dalnoria.player.utility.DeviceUtils
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.R

class VideoDialogFragment constructor(private val videoURL: String, private val args: VideoOption) : BaseBottomSheetFragment<PlayerCardBinding>(
    R.layout.dialog_event_video,
    R.style.BottomBJInfoFragmentSheetDialogTheme
), BackButtonListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned in onViewCreated and read by PlayerEventListener, onPause and onDestroy; reading it
     * before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var player: SimpleExoPlayer
    /**
     * Inline card height in pixels, computed in onViewCreated and restored when leaving
     * fullscreen.
     */
    private var playerHeight: Int = DEFAULT_VALUE
    /**
     * Kept so onStart, which can run more than once, removes the previous callback before adding a
     * new one instead of stacking duplicates.
     */
    private var bottomSheetCallback: BottomSheetCallbackAdapter? = null
    lateinit var fullscreenButton: ImageView

    /**
     * Switches between the inline player and the landscape fullscreen player.
     * [isFullscreen] is the current state: true leaves fullscreen, false enters it.
     */
    fun setFullscreen(isFullscreen: Boolean) {
        if (isFullscreen) {
            fullscreenButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_fullscreen_open))
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            requireBinding().cardView.layoutParams.height = playerHeight
            requireBinding().cardView.requestLayout()
        } else {
            fullscreenButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_fullscreen_close))
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            // The cast requires the card's parent to be a LinearLayout; any other parent throws
            // ClassCastException.
            val param = requireBinding().cardView.layoutParams as LinearLayout.LayoutParams
            param.width = ViewGroup.LayoutParams.MATCH_PARENT
            param.height = ViewGroup.LayoutParams.MATCH_PARENT
            requireBinding().cardView.layoutParams = param
        }
        // isFullscreen still holds the old state here because it is flipped only at the end, so
        // the dialog is cancelable after leaving fullscreen and not cancelable while in
        // fullscreen.
        isCancelable = this.isFullscreen
        val dialog = dialog
        val visibility = this.isFullscreen
        if (dialog?.window != null) {
            val window = dialog.window
            val winParams = window!!.attributes
            // FLAG_LAYOUT_NO_LIMITS is set when entering fullscreen, letting the window extend
            // past the screen decorations, and cleared when leaving.
            if (visibility) winParams.flags = winParams.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS.inv() else winParams.flags = winParams.flags or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            window.attributes = winParams
        }
        // API 30 and above use WindowInsetsController; older versions fall back to
        // systemUiVisibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = dialog?.window?.decorView?.windowInsetsController
            // If the controller is null, the else branch runs, but its safe call does nothing.
            if (controller != null && visibility) {
                controller.show(WindowInsets.Type.statusBars())
            } else {
                controller?.hide(WindowInsets.Type.statusBars())
            }
        } else {
            val decor = dialog?.window?.decorView
            decor?.systemUiVisibility = if (visibility) {
                View.SYSTEM_UI_FLAG_VISIBLE
            } else {
                View.SYSTEM_UI_FLAG_FULLSCREEN
            }
        }
        // The flip happens after every read of the old value; visible then mirrors the new state.
        this.isFullscreen = !this.isFullscreen
        requireBinding().visible = this.isFullscreen
    }

    /**
     * Lazy, so requireContext is first called when onViewCreated reads the value, after the
     * fragment is attached.
     */
    private val hlsFactory: Lazy<HlsMediaSource.Factory> = lazy {
        val userAgent = DeviceUtils.getUserAgent(requireContext())
        val httpDataSourceFactory = DefaultHttpDataSource.Factory().apply {
            setAllowCrossProtocolRedirects(true)
            setUserAgent(userAgent)
        }
        val dataSourceFactory = DefaultDataSource.Factory(requireContext(), httpDataSourceFactory)
        val appendQuery = args.appendQuery
        // A null or empty appendQuery leaves requests unchanged.
        val dataSourceFactories: DataSource.Factory = if (appendQuery.isNullOrEmpty()) {
            dataSourceFactory
        } else {
            // Adds the given query parameters to every requested URI
            val sanitizer = UrlQuerySanitizer("?$appendQuery")
            // Each request URI is rebuilt with the parsed parameters appended after any existing
            // ones. For example, appendQuery "a=1" turns ".../seg.ts?x=0" into
            // ".../seg.ts?x=0&a=1".
            val sanitized = ResolvingDataSource.Factory(dataSourceFactory) { dataSpec ->
                val uriBuilder = dataSpec.uri.buildUpon()
                for (parameter in sanitizer.parameterList) {
                    uriBuilder.appendQueryParameter(parameter.mParameter, parameter.mValue)
                }
                dataSpec.withUri(uriBuilder.build())
            }
            sanitized
        }
        // Chunkless preparation lets the source prepare from playlist information without first
        // loading media segments.
        HlsMediaSource.Factory(dataSourceFactories)
            .setAllowChunklessPreparation(true)
    }

    override fun onBackBtnClick(view: View?) {
        dismiss()
    }

    override fun onDestroy() {
        // The keep-screen-on flag belongs to the activity window, so it must be cleared here or it
        // outlives the dialog.
        player.release()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // onResume does not set playWhenReady back, so playback stays paused after returning.
        player.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()

        val dialog = dialog
        // Replaces the dialog's key listener on every resume, routing key events to
        // BackKeyListener for this fragment.
        dialog?.setOnKeyListener(BackKeyListener(this))
    }

    override fun onStart() {
        super.onStart()
        // The fragment view's parent is the sheet container; BottomSheetBehavior.from throws if
        // that view has no BottomSheetBehavior.
        val bottomSheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        bottomSheetCallback?.let { behavior.removeBottomSheetCallback(it) }
        val callback = BottomSheetCallbackAdapter(behavior)
        behavior.addBottomSheetCallback(callback)
        bottomSheetCallback = callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // thumbnailUrl starts as "0" until PlayerEventListener replaces it when the player becomes
        // ready.
        requireBinding().dialog = this
        requireBinding().subtitle = args.title
        requireBinding().url = args.name
        requireBinding().title = args.date
        requireBinding().selected = args.isAdult
        requireBinding().thumbnailUrl = "0"

        val displayMetrics = resources.displayMetrics
        // One 3.9th of the screen height, truncated; for example, 1920 px gives 492.
        playerHeight = (displayMetrics.heightPixels / 3.9).toInt()
        requireBinding().cardView.layoutParams.height = playerHeight
        requireBinding().cardView.requestLayout()
        player = SimpleExoPlayer.Builder(requireContext()).build()
        fullscreenButton = requireBinding().playerView.findViewById(R.id.exo_fullscreen_icon)
        requireBinding().visible = false

        requireBinding().playerView.player = player
        // Passes the current state; setFullscreen toggles it.
        fullscreenButton.setOnClickListener {
            setFullscreen(isFullscreen)
        }
        // Media Item
        val mediaItem = MediaItem.Builder()
            .setUri(videoURL)
            .build()
        // Media Source
        val mediaSource = hlsFactory.value.createMediaSource(mediaItem)
        // Player
        player.prepare(mediaSource)
        player.playWhenReady = true
        player.addListener(PlayerEventListener(this))
    }

    /**
     * True while in landscape fullscreen; only setFullscreen changes it.
     */
    private var isFullscreen: Boolean = false

    /** Keeps the sheet expanded when the user starts dragging it. */
    class BottomSheetCallbackAdapter(private val behavior: BottomSheetBehavior<View>) : BottomSheetBehavior.BottomSheetCallback() {
        /**
         * Slide offsets are ignored; only state changes matter.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Snapping back to expanded on each drag keeps the sheet from being dragged down.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
