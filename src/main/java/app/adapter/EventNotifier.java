/*
 * Calls onLegacyVideoDecoderInitialized and then onVideoDecoderInitialized on an
 * AnalyticsListener, passing the stored EventTime and decoder name string to the second call.
 */
package app.adapter;

public final class EventNotifier implements playerutil.ListenerSet.ListenerAction {

    public final AnalyticsListener.EventTime listener;

    public final String message;


    public EventNotifier(AnalyticsListener.EventTime eventTime, String message, long initializedTimestampMs, long initializationDurationMs) {
        this.listener = eventTime;
        this.message = message;
    }


    @Override
    public final void invoke(Object target) {
        AnalyticsListener analyticsListener = (AnalyticsListener) target;
        analyticsListener.onLegacyVideoDecoderInitialized();
        analyticsListener.onVideoDecoderInitialized(this.listener, this.message);
    }
}
