/*
 * Declares the raw event sink for player, media source, bandwidth and DRM events, plus renderer
 * callbacks that carry no EventTime. Analytics listeners are registered through addListener.
 * Renderer methods carry timing data directly, such as decoder initialization timestamps and
 * durations, where AnalyticsListener callbacks receive an EventTime.
 */
package app.adapter;

import android.os.Looper;

import com.google.common.collect.q0_2;

public interface AudioEventListener extends playercommon.Player.Listener, mediasource.MediaSourceListener, bandwidth.BandwidthMeter.EventListener, drm.DrmEventListener {
    void onRenderersReleased();

    void addListener(AnalyticsListener analyticsListener);

    void onVideoDecoderReleased(String decoderName);

    void onDroppedFrames(int droppedFrames, long elapsedMs);

    void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    /**
     * Argument order is bufferSizeMs, elapsedSinceLastFeedMs, then bufferSize, unlike
     * AnalyticsListener.onAudioUnderrun, which puts bufferSize first.
     */
    void onAudioUnderrun(long bufferSizeMs, long elapsedSinceLastFeedMs, int bufferSize);

    void onAudioDecoderReleased(String decoderName);

    void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onFrameProcessingOffset(int frameCount, long totalOffsetUs);

    void onVideoEnabled(androidx.media3.exoplayer.g_2 counters);

    void onVideoDisabled(androidx.media3.exoplayer.g_2 counters);

    void onRenderedFirstFrame(Object output, long renderTimeMs);

    void onVideoInputFormatChanged(androidx.media3.common.a_2 format, androidx.media3.exoplayer.h_2 evaluation);

    void onAudioSinkError(Exception exception);

    void onAudioEnabled(androidx.media3.exoplayer.g_2 counters);

    void onAudioPosition(long positionMs);

    void onAudioInputFormatChanged(androidx.media3.common.a_2 format, androidx.media3.exoplayer.h_2 evaluation);

    void onAudioCodecError(Exception exception);

    void release();

    void onAudioTrackInitialized(audio.AudioSink.AudioTrackConfig trackConfig);

    void onVideoCodecError(Exception exception);

    void onAudioTrackReleased(audio.AudioSink.AudioTrackConfig trackConfig);

    void onAudioDisabled(androidx.media3.exoplayer.g_2 counters);

    /**
     * Receives the queue as a q0_2 together with the MediaPeriodId currently being read.
     */
    void updateMediaPeriodQueue(q0_2 queue, mediasource.MediaSource.MediaPeriodId readingPeriodId);

    void onPlayerAttached(playercommon.Player player, Looper looper);
}
