/*
 * Handles a realtime client's connect reply, health accounting for dropped events and three
 * AnalyticsListener callbacks, depending on which interface method the caller uses. As a consumer
 * it applies a successful connect reply. It marks the client connected, resubscribes flagged
 * subscriptions and syncs server subscription state. It then flushes waiting and queued commands,
 * starts pinging and schedules refreshTask when the reply says the connection expires. Only invoke
 * reads kind.
 */
package app.adapter;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import io.github.centrifugal.centrifuge.ConnectionState;
import io.github.centrifugal.centrifuge.internal.protocol.Protocol$Command;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ConnectionHandler implements playerutil.ListenerSet.ListenerAction, synchronization.SyncGuard.ResultCallback, functions.Consumer {

    public final int kind;
    public final Object first;
    public final Object second;


    public ConnectionHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }


    @Override
    public final Object call() {
        scheduling.Uploader uploader = (scheduling.Uploader) this.first;
        Map droppedCounts = (Map) this.second;
        // getClass() here only forces a NullPointerException when first is null.
        uploader.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) droppedCounts.entrySet()) {
            // Each entry's Integer value is the count and its String key is passed along with it;
            // every entry is recorded with reason INVALID_PAYLOD.
            uploader.healthMetrics.recordDroppedEvent(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    @Override
    public final void accept(Object reply) {
        realtime.RealtimeClient client = (realtime.RealtimeClient) this.first;
        Protocol$Command protocolCommand = (Protocol$Command) this.second;
        app.protocol.RpcReply rpcReply = (app.protocol.RpcReply) reply;
        client.getClass();
        // Only a reply whose error code is 0 is applied; any other code skips straight to removing
        // the connect command's future.
        if (rpcReply.getError().getCode() == 0) {
            try {
                rpc.ConnectResult connectResult = rpc.ConnectResult.parseFrom(rpcReply.getResult().toByteArray());
                connectResult.getData().toByteArray();
                // State, disconnecting flag and client id are all set before onConnected runs, so
                // the listener sees a connected client.
                client.state = ConnectionState.CONNECTED;
                client.disconnecting = Boolean.FALSE;
                client.clientId = connectResult.getClient();
                client.listener.onConnected(client);
                // Iterates while holding the subscriptions monitor, so other code synchronizing on
                // that map cannot change it during resubscription.
                synchronized (client.subscriptions) {
                    for (Map.Entry entry : (Set<Map.Entry>) client.subscriptions.entrySet()) {
                        realtime.Subscription subscription = (realtime.Subscription) entry.getValue();
                        if (subscription.needResubscribe) {
                            client.resubscribe(subscription);
                        }
                    }
                }
                for (Map.Entry<String, app.protocol.HistoryResult> entry : connectResult.getSubscriptionsMap().entrySet()) {
                    app.protocol.HistoryResult result = entry.getValue();
                    String key = entry.getKey();
                    realtime.ServerSubscription serverSubscription;
                    // Reuses the existing ServerSubscription for this key, or creates one from the
                    // reply's recoverable, offset and epoch and stores it.
                    if (client.serverSubscriptions.containsKey(key)) {
                        serverSubscription = (realtime.ServerSubscription) client.serverSubscriptions.get(key);
                    } else {
                        serverSubscription = new realtime.ServerSubscription(result.isRecoverable(), result.getOffset(), result.getEpoch());
                        client.serverSubscriptions.put(key, serverSubscription);
                    }
                    Boolean recoverable = result.isRecoverable();
                    // Recoverable and epoch are overwritten even on a reused entry; the offset is
                    // handled below.
                    serverSubscription.recoverable = recoverable;
                    serverSubscription.epoch = result.getEpoch();
                    client.listener.getClass();
                    // With publications, the offset becomes the last positive publication offset
                    // in list order. Offsets 5, 0, 8 leave 8, and offsets 5, 0 leave 5; a zero
                    // offset never overwrites. Without publications the reply's own offset is
                    // taken.
                    if (result.getPublicationsCount() > 0) {
                        for (app.protocol.Publication publication : (com.google.protobuf.x_2.d_2<app.protocol.Publication>) result.getPublicationsList()) {
                            publication.getData().toByteArray();
                            convert.InfoConverter.convert(publication.getInfo());
                            client.listener.getClass();
                            if (publication.getOffset() > 0) {
                                serverSubscription.offset = publication.getOffset();
                            }
                        }
                    } else {
                        serverSubscription.offset = result.getOffset();
                    }
                }
                client.backoff.attempt = 0;
                for (Map.Entry entry : (Set<Map.Entry>) client.waitingCommands.entrySet()) {
                    Protocol$Command command = (Protocol$Command) entry.getValue();
                    // Waiting commands are sent first. When a send fails, b is called with a new
                    // IOException on that command's future, looked up by its t() id, if one
                    // exists.
                    if (!client.webSocket.send(bytestring.ByteString.of(realtime.RealtimeClient.serializeCommand(command)))) {
                        java8.util.concurrent.f_2 future = (java8.util.concurrent.f_2) client.futures.get(Integer.valueOf(command.t()));
                        if (future != null) {
                            future.b(new IOException());
                        }
                    }
                }
                // Cleared after the loop whether or not each send succeeded, so failed waiting
                // commands are not retried.
                client.waitingCommands.clear();
                for (Map.Entry entry : (Set<Map.Entry>) client.queuedCommands.entrySet()) {
                    Protocol$Command command2 = (Protocol$Command) entry.getValue();
                    java8.util.concurrent.f_2 future2 = (java8.util.concurrent.f_2) client.futures.get(Integer.valueOf(command2.t()));
                    // Queued commands follow the waiting ones. On a successful send the future,
                    // when present, goes through the a_2.a call and then h(); a failed send calls
                    // b with an IOException.
                    if (client.webSocket.send(bytestring.ByteString.of(realtime.RealtimeClient.serializeCommand(command2)))) {
                        if (future2 != null) {
                            java8.util.concurrent.a_2.a(java8.util.concurrent.f_2.e, future2, java8.util.concurrent.f_2.f, java8.util.concurrent.f_2.c);
                            future2.h();
                        }
                    } else if (future2 != null) {
                        future2.b(new IOException());
                    }
                }
                client.queuedCommands.clear();
                ScheduledExecutorService scheduler = client.scheduler;
                realtime.PeriodicTask pingRunnable = new realtime.PeriodicTask(client, 1);
                client.options.getClass();
                // The ping interval is fixed at 25000 ms; the options object is only null-checked
                // through getClass() and does not change it.
                long pingInterval = 25000;
                client.options.getClass();
                // The first ping runs one interval after connect and then repeats every 25000 ms;
                // the handle is kept in pingTask.
                client.pingTask = scheduler.scheduleAtFixedRate(pingRunnable, pingInterval, pingInterval, TimeUnit.MILLISECONDS);
                if (connectResult.getExpires()) {
                    // Only an expiring connection is scheduled, once, after the reply's ttl in
                    // seconds.
                    client.refreshTask = client.scheduler.schedule(new realtime.DelayedTask(client, 1), connectResult.getTtl(), TimeUnit.SECONDS);
                }
            } catch (com.google.protobuf.y_2 e) {
                e.printStackTrace();
            }
        }
        // The connect command's future is removed after both successful and error replies.
        client.futures.remove(Integer.valueOf(protocolCommand.t()));
    }


    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // Kind 0 and kind 1 select the first two callbacks; every other value calls
        // onUpstreamDiscarded.
        switch (kind) {
            case 0:
                ((AnalyticsListener) listener).onAvailableCommandsChanged();
                return;
            case 1:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) first;
                playercommon.PlaybackException error = (playercommon.PlaybackException) second;
                ((AnalyticsListener) listener).onPlayerError(eventTime, error);
                return;
            default:
                AnalyticsListener.EventTime eventTime2 = (AnalyticsListener.EventTime) first;
                mediasource.LoadData loadData = (mediasource.LoadData) second;
                ((AnalyticsListener) listener).onUpstreamDiscarded(eventTime2, loadData);
                return;
        }
    }
}
