/*
 * Stores an EventTime, one argument and a kind, then invokes the callback kind selects. Kind 0 is
 * playback parameters, 1 media metadata, 2 player released, 3 max seek-to-previous change, and any
 * other value audio sink error. The argument is cast only in the branches that use it, so it must
 * match that kind's expected type.
 */
package app.adapter;

public final class ListenerCall implements playerutil.ListenerSet.ListenerAction {

    public final int kind;
    public final AnalyticsListener.EventTime listener;
    public final Object argument;


    /**
     * Unlike the three-operand tasks in this package, kind is the last constructor parameter here.
     */
    public ListenerCall(AnalyticsListener.EventTime eventTime, Object argument, int kind) {
        this.kind = kind;
        this.listener = eventTime;
        this.argument = argument;
    }


    @Override
    public final void invoke(Object target) {
        int kind = this.kind;
        AnalyticsListener.EventTime eventTime = this.listener;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                playercommon.PlaybackParameters playbackParameters = (playercommon.PlaybackParameters) argument;
                ((AnalyticsListener) target).onPlaybackParametersChanged(eventTime, playbackParameters);
                return;
            case 1:
                playercommon.MediaMetadata mediaMetadata = (playercommon.MediaMetadata) argument;
                ((AnalyticsListener) target).onMediaMetadataChanged(eventTime, mediaMetadata);
                return;
            case 2:
                ((AnalyticsListener) target).onPlayerReleased(eventTime);
                return;
            case 3:
                ((AnalyticsListener) target).onMaxSeekToPreviousPositionChanged();
                return;
            default:
                Exception exception = (Exception) argument;
                ((AnalyticsListener) target).onAudioSinkError(eventTime, exception);
                return;
        }
    }
}
