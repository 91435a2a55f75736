/*
 * Packs an int kind and two untyped operands so one object can serve three callback roles. As a
 * listener action it picks an AnalyticsListener callback by kind. As a result callback it loads
 * stored events for a transport context, and as a consumer it drops a finished realtime command's
 * pending future. Only invoke reads kind; call and accept cast first and second to the types their
 * role needs, so building it with mismatched operands fails with ClassCastException when the
 * callback runs.
 */
package app.adapter;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol$Command;

public final class AnalyticsEventTask implements playerutil.ListenerSet.ListenerAction, synchronization.SyncGuard.ResultCallback, functions.Consumer {

    public final int kind;
    public final Object first;
    public final Object second;


    public AnalyticsEventTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }


    @Override
    public final Object call() {
        scheduling.Uploader uploader = (scheduling.Uploader) this.first;
        transport.TransportContext transportContext = (transport.TransportContext) this.second;
        // Delegates to the uploader's event store, so the result is whatever loadEvents returns
        // for that context.
        return uploader.eventStore.loadEvents(transportContext);
    }

    @Override
    public final void accept(Object reply) {
        realtime.RealtimeClient client = (realtime.RealtimeClient) this.first;
        Protocol$Command protocolCommand = (Protocol$Command) this.second;
        app.protocol.RpcReply rpcReply = (app.protocol.RpcReply) reply;
        // Removes the entry keyed by the command's t() id from the client's futures map, so later
        // lookups for that id find nothing.
        client.futures.remove(Integer.valueOf(protocolCommand.t()));
    }


    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
        Object first = this.first;
        switch (kind) {
            case 0:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) first;
                String decoderName = (String) this.second;
                ((AnalyticsListener) listener).onAudioDecoderReleased(eventTime, decoderName);
                return;
            case 1:
                ((AnalyticsListener) listener).onAudioCodecError();
                return;
            case 2:
                ((AnalyticsListener) listener).onDecoderEnabled();
                return;
            case 3:
                AnalyticsListener.EventTime eventTime2 = (AnalyticsListener.EventTime) first;
                ((AnalyticsListener) listener).onDrmSessionAcquired(eventTime2);
                return;
            // Any kind other than 0 to 3, negatives included, falls through to
            // onAudioPositionAdvancing.
            default:
                ((AnalyticsListener) listener).onAudioPositionAdvancing();
                return;
        }
    }
}
