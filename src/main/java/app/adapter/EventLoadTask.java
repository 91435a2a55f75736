/*
 * Adapts one object to several roles, chosen by the interface method called. It reads stored event
 * rows from a cursor into a list and submits a realtime command's error to the client's executor.
 * It also drops a finished command's future and fires the video input format callbacks. apply
 * switches on kind: 1 reads the cursor, and any other value handles the error. accept and invoke
 * ignore kind.
 */
package app.adapter;

import android.database.Cursor;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol$Command;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class EventLoadTask implements playerutil.ListenerSet.ListenerAction, persistence.EventLogStore.CursorFunction, functions.BiConsumer, functions.Consumer {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;


    public EventLoadTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }


    @Override
    public final void accept(Object reply) {
        realtime.RealtimeClient client = (realtime.RealtimeClient) this.first;
        // The command is read from third here, while apply's error branch reads it from second.
        Protocol$Command protocolCommand = (Protocol$Command) this.third;
        app.protocol.RpcReply rpcReply = (app.protocol.RpcReply) reply;
        client.futures.remove(Integer.valueOf(protocolCommand.t()));
    }


    @Override
    public final Object apply(Object value) {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 1:
                persistence.EventLogStore eventLogStore = (persistence.EventLogStore) first;
                List list = (List) second;
                transport.TransportContext transportContext = (transport.TransportContext) third;
                Cursor cursor = (Cursor) value;
                codec.Encoding defaultEncoding = persistence.EventLogStore.DEFAULT_ENCODING;
                eventLogStore.getClass();
                // Reads rows until the cursor is exhausted, so an empty cursor adds nothing.
                // Results reach the caller only through the list, since this branch returns null.
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    // column 7 tells whether the payload bytes are stored inline in column 5
                    boolean inline = cursor.getInt(7) != 0;
                    transport.EventRecord.Builder builder = new transport.EventRecord.Builder();
                    builder.metadata = new HashMap();
                    String string = cursor.getString(1);
                    // A null transport name column throws NullPointerException with the message
                    // Null transportName, ending the read.
                    Objects.requireNonNull(string, "Null transportName");
                    builder.transportName = string;
                    builder.eventMillis = Long.valueOf(cursor.getLong(2));
                    builder.uptimeMillis = Long.valueOf(cursor.getLong(3));
                    if (inline) {
                        String encodingName = cursor.getString(4);
                        // A null encoding column falls back to EventLogStore.DEFAULT_ENCODING.
                        codec.Encoding payloadEncoding = encodingName == null ? persistence.EventLogStore.DEFAULT_ENCODING : new codec.Encoding(encodingName);
                        byte[] blob = cursor.getBlob(5);
                        builder.setPayload(new transport.EncodedPayload(payloadEncoding, blob));
                    } else {
                        String encodingName2 = cursor.getString(4);
                        // Out-of-line payloads are read from the event_payloads rows for this
                        // event id, ordered by sequence_num, and turned into the byte array by
                        // withCursor with the h_2(9) function.
                        transport.EncodedPayload payload = new transport.EncodedPayload(encodingName2 == null ? persistence.EventLogStore.DEFAULT_ENCODING : new codec.Encoding(encodingName2), (byte[]) persistence.EventLogStore.withCursor(eventLogStore.getDb().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num"), new androidx.core.view.h_2(9)));
                        builder.setPayload(payload);
                    }
                    // Column 6 is optional; the code is set only when that column is non-null.
                    if (!cursor.isNull(6)) {
                        builder.code = Integer.valueOf(cursor.getInt(6));
                    }
                    // Each row becomes a StoredEvent with its row id and the transport context
                    // shared by the whole batch.
                    list.add(new persistence.StoredEvent(id, transportContext, builder.build()));
                }
                return null;
            default:
                realtime.RealtimeClient client = (realtime.RealtimeClient) first;
                Protocol$Command protocolCommand = (Protocol$Command) second;
                realtime.CommandCallback callback = (realtime.CommandCallback) third;
                Throwable throwable = (Throwable) value;
                client.getClass();
                // Error handling is handed to the client's executor as an ErrorTask instead of
                // running on the calling thread.
                client.executor.submit(new realtime.ErrorTask(client, protocolCommand, callback, throwable));
                return null;
        }
    }


    @Override
    public final void invoke(Object listener) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
        androidx.media3.common.a_2 format = (androidx.media3.common.a_2) this.second;
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        // The deprecated legacy callback runs before the current one on the same listener.
        analyticsListener.onLegacyVideoInputFormatChanged();
        analyticsListener.onVideoInputFormatChanged(eventTime, format);
    }

}
