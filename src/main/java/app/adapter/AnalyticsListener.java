/*
 * Declares the analytics callback contract for player events. Most callbacks take an EventTime
 * snapshot plus event-specific data, while the deprecated ones and several change notifications
 * take no arguments. EventTime is an immutable value compared field by field, and EventSet pairs a
 * FlagSet of raised event flags with the EventTime recorded for each flag. The listener-action
 * classes in this package hold an EventTime and call one of these methods on each listener passed
 * to them.
 */
package app.adapter;

import android.util.SparseArray;

import androidx.media3.common.Metadata;

import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

public interface AnalyticsListener {


    /**
     * Immutable snapshot of player position and timeline state attached to one analytics event;
     * all ten fields are final and set once by the constructor.
     */
    final class EventTime {


        public final long bufferedPositionMs;


        public final long currentPositionMs;


        public final playercommon.Timeline eventWindowId;


        public final int eventWindowIndex;


        public final mediasource.MediaSource.MediaPeriodId realtimeMs;


        public final long positionMs;


        public final int timelineWindowIndex;


        public final mediasource.MediaSource.MediaPeriodId eventMediaPeriodId;


        public final playercommon.Timeline mediaPeriodId;


        public final long windowIndex;

        /**
         * Parameter order differs from field declaration order: windowIndex comes first and
         * bufferedPositionMs last, and hashCode hashes the fields in this constructor order.
         */
        public EventTime(long windowIndex, playercommon.Timeline mediaPeriodId, int timelineWindowIndex, mediasource.MediaSource.MediaPeriodId realtimeMs, long positionMs, playercommon.Timeline eventWindowId, int eventWindowIndex, mediasource.MediaSource.MediaPeriodId eventMediaPeriodId, long currentPositionMs, long bufferedPositionMs) {
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.timelineWindowIndex = timelineWindowIndex;
            this.realtimeMs = realtimeMs;
            this.positionMs = positionMs;
            this.eventWindowId = eventWindowId;
            this.eventWindowIndex = eventWindowIndex;
            this.eventMediaPeriodId = eventMediaPeriodId;
            this.currentPositionMs = currentPositionMs;
            this.bufferedPositionMs = bufferedPositionMs;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Exact class comparison; since EventTime is final this matches an instanceof test,
            // and null returns false.
            if (other == null || EventTime.class != other.getClass()) {
                return false;
            }
            EventTime eventTime = (EventTime) other;
            // The six primitive fields are compared first with ==, so a mismatch there
            // short-circuits before any of the four object fields reach AppUtils.objectsEqual.
            return this.windowIndex == eventTime.windowIndex
                    && this.timelineWindowIndex == eventTime.timelineWindowIndex
                    && this.positionMs == eventTime.positionMs
                    && this.eventWindowIndex == eventTime.eventWindowIndex
                    && this.currentPositionMs == eventTime.currentPositionMs
                    && this.bufferedPositionMs == eventTime.bufferedPositionMs
                    && app.util2.AppUtils.objectsEqual(this.mediaPeriodId, eventTime.mediaPeriodId)
                    && app.util2.AppUtils.objectsEqual(this.realtimeMs, eventTime.realtimeMs)
                    && app.util2.AppUtils.objectsEqual(this.eventWindowId, eventTime.eventWindowId)
                    && app.util2.AppUtils.objectsEqual(this.eventMediaPeriodId, eventTime.eventMediaPeriodId);
        }

        @Override
        public int hashCode() {
            // Hashes the same ten fields that equals compares, boxing the primitives into an
            // Object array.
            return Arrays.hashCode(new Object[]{Long.valueOf(this.windowIndex), this.mediaPeriodId, Integer.valueOf(this.timelineWindowIndex), this.realtimeMs, Long.valueOf(this.positionMs), this.eventWindowId, Integer.valueOf(this.eventWindowIndex), this.eventMediaPeriodId, Long.valueOf(this.currentPositionMs), Long.valueOf(this.bufferedPositionMs)});
        }
    }


    /**
     * Bundles the flags raised in one batch of player events with the EventTime stored for each of
     * those flags.
     */
    final class EventSet {

        public final playercommon.FlagSet flags;


        /**
         * Holds an EventTime for each flag the constructor read from flags, keyed by flag value.
         */
        public final SparseArray<EventTime> eventTimes;

        public EventSet(playercommon.FlagSet flagSet, SparseArray<EventTime> sparseArray) {
            this.flags = flagSet;
            // Sized to the flag count, since the loop adds one entry per flag.
            SparseArray<EventTime> eventTimesByFlag = new SparseArray<>(flagSet.bits.size());
            for (int i = 0; i < flagSet.bits.size(); i++) {
                // Every flag must have an entry in the supplied array, or requireNonNull throws
                // NullPointerException. For example, if get returns 3 and then 7 and the supplied
                // array maps only 3, the second pass throws.
                int flag = flagSet.get(i);
                EventTime eventTime = sparseArray.get(flag);
                Objects.requireNonNull(eventTime);
                // SparseArray.append is the fast path for keys given in increasing order; keys out
                // of order are still stored correctly.
                eventTimesByFlag.append(flag, eventTime);
            }
            this.eventTimes = eventTimesByFlag;
        }

        /**
         * Reads bits.get(flag) directly rather than looking in eventTimes.
         */
        public boolean contains(int flag) {
            return this.flags.bits.get(flag);
        }
    }

    void onMetadata(EventTime eventTime, Metadata metadata);

    void onVideoInputFormatChanged(EventTime eventTime, androidx.media3.common.a_2 format);

    void onVolumeChanged();

    void onDrmKeysLoaded(EventTime eventTime);

    void onDrmKeysRemoved(EventTime eventTime);

    void onPlaybackStateChanged(EventTime eventTime, int state);

    @Deprecated
    void onDecoderEnabled();

    void onAudioTrackInitialized(EventTime eventTime, audio.AudioSink.AudioTrackConfig trackConfig);

    void onAudioAttributesChanged();

    @Deprecated
    void onDecoderDisabled();

    void onAudioDecoderReleased(EventTime eventTime, String decoderName);

    void onRepeatModeChanged(EventTime eventTime, int repeatMode);

    void onIsPlayingChanged(EventTime eventTime, boolean isPlaying);

    void onDrmKeysRestored(EventTime eventTime);

    void onAudioSinkError(EventTime eventTime, Exception exception);

    /**
     * Argument order differs from most callbacks here: the reason comes first, then the old and
     * new PositionInfo, and the EventTime last.
     */
    void onPositionDiscontinuity(int reason, playercommon.Player.PositionInfo oldPosition, playercommon.Player.PositionInfo newPosition, EventTime eventTime);

    void onCues();

    /**
     * Takes the reason first and the EventTime second, before the new playWhenReady value.
     */
    void onPlayWhenReadyChanged(int reason, EventTime eventTime, boolean playWhenReady);

    @Deprecated
    void onPlayerStateChanged();

    void onPlaybackSuppressionReasonChanged(EventTime eventTime, int reason);

    void onDeviceInfoChanged();

    void onAudioPositionAdvancing();

    /**
     * Receives the load's task context and data together with the IOException and a flag saying
     * whether the load was canceled.
     */
    void onLoadError(EventTime eventTime, app.task.TaskContext taskContext, mediasource.LoadData loadData, IOException error, boolean wasCanceled);

    void onAudioInputFormatChanged(EventTime eventTime, androidx.media3.common.a_2 format);

    void onTracksChanged();

    @Deprecated
    void onSeekProcessed();

    void onVideoDecoderReleased(EventTime eventTime, String decoderName);

    @Deprecated
    void onDecoderInitialized();

    void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs);

    void onSurfaceSizeChanged(EventTime eventTime, int width, int height);

    void onSkipSilenceEnabledChanged(EventTime eventTime, boolean enabled);

    @Deprecated
    void onDecoderInputFormatChanged();

    void onMediaMetadataChanged(EventTime eventTime, playercommon.MediaMetadata mediaMetadata);

    void onVideoSizeChanged(EventTime eventTime, playercommon.VideoSize videoSize);

    @Deprecated
    void onLegacyAudioInputFormatChanged();

    /**
     * EventLoadTask calls this deprecated argument-free method immediately before
     * onVideoInputFormatChanged on the same listener.
     */
    @Deprecated
    void onLegacyVideoInputFormatChanged();

    void onDrmSessionReleased(EventTime eventTime);

    @Deprecated
    void onLegacyAudioDecoderInitialized();

    @Deprecated
    void onLegacyDrmSessionAcquired();

    void onAvailableCommandsChanged();

    void onVideoEnabled(EventTime eventTime, androidx.media3.exoplayer.g_2 counters);

    void onPlaybackParametersChanged(EventTime eventTime, playercommon.PlaybackParameters playbackParameters);

    void onTrackSelectionParametersChanged();

    /**
     * EventNotifier calls this immediately before onVideoDecoderInitialized on the same listener.
     */
    @Deprecated
    void onLegacyVideoDecoderInitialized();

    void onAudioCodecError();

    void onUpstreamDiscarded(EventTime eventTime, mediasource.LoadData loadData);

    void onRenderedFirstFrame(EventTime eventTime, Object output);

    void onAudioDecoderInitialized(EventTime eventTime, String decoderName);

    void onIsLoadingChanged(EventTime eventTime, boolean isLoading);

    void onPlayerReleased(EventTime eventTime);

    void onDrmSessionAcquired(EventTime eventTime);

    void onLoadingChanged(EventTime eventTime, boolean isLoading);

    void onTimelineChanged(EventTime eventTime, int reason);

    void onVideoCodecError();

    void onSeekStarted(EventTime eventTime);

    void onDownstreamFormatChanged(EventTime eventTime, mediasource.LoadData loadData);

    /**
     * The state int precedes the EventTime here, the reverse of onPlaybackStateChanged.
     */
    void onRendererStateChanged(int state, EventTime eventTime);

    void onAudioTrackReleased(EventTime eventTime, audio.AudioSink.AudioTrackConfig trackConfig);

    void onPlayerError(EventTime eventTime, playercommon.PlaybackException error);

    void onSeekBackIncrementChanged();

    void onSeekForwardIncrementChanged();

    void onMaxSeekToPreviousPositionChanged();

    void onMediaItemTransition(EventTime eventTime, int reason);

    void onVideoDecoderInitialized(EventTime eventTime, String decoderName);

    /**
     * Takes bufferSize, bufferSizeMs and elapsedSinceLastFeedMs in that order after the EventTime.
     * AudioEventListener.onAudioUnderrun orders the same values differently and has no EventTime.
     */
    void onAudioUnderrun(EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    /**
     * The only callback here that takes data without an EventTime argument: the player plus an
     * EventSet mapping each raised flag to its EventTime.
     */
    void onEvents(playercommon.Player player, EventSet events);

    void onPlaylistMetadataChanged();

    void onDeviceVolumeChanged();

    void onAudioSessionIdChanged(EventTime eventTime, int audioSessionId);
}
