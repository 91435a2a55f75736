/*
 * Serves many unrelated callbacks from one object holding a kind and two operands. Its roles
 * include recording and loading persisted transport events, building text track info lists,
 * handing a consumed purchase to a confirmation coroutine, finishing a messaging intent, releasing
 * a deduplicated request and three AnalyticsListener callbacks. Each method casts first and second
 * to the types its role needs, and only invoke reads kind. apply loads one backend's events across
 * priorities and attaches their metadata with one extra query.
 */
package app.adapter;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.android.billingclient.api.Purchase;
import com.google.android.datatransport.Priority;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.p0_2;
import com.google.common.collect.q0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

import kotlinx.coroutines.v0_2;

import kr.co.dalnoria.player.billing.ConfirmPurchaseResultCoroutine;

public final class TaskCallback implements playerutil.ListenerSet.ListenerAction, trackselection.TrackSelector.TrackInfo.Factory, synchronization.SyncGuard.ResultCallback, persistence.EventLogStore.CursorFunction, OnCompleteListener, Continuation {

    public final int kind;
    public final Object first;
    public final Object second;


    public TaskCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }


    @Override
    public final Object call() {
        scheduling.Uploader uploader = (scheduling.Uploader) this.first;
        Iterable iterable = (Iterable) this.second;
        // Delegates recording of the iterable's events to the uploader's event store and returns
        // null.
        uploader.eventStore.recordEvents(iterable);
        return null;
    }


    @Override
    public final Object apply(Object value) {
        persistence.EventLogStore eventLogStore = (persistence.EventLogStore) this.first;
        transport.TransportContext transportContext = (transport.TransportContext) this.second;
        SQLiteDatabase database = (SQLiteDatabase) value;
        persistence.StoreConfig config = eventLogStore.config;
        // Events at the context's own priority are loaded first, up to the full batch size.
        ArrayList events = eventLogStore.queryEvents(database, transportContext, config.getLoadBatchSize());
        // fill the remaining batch with events of the same backend at other priorities
        for (Priority priority : Priority.values()) {
            if (priority != transportContext.getPriority()) {
                // Remaining space is recomputed for each priority. With a batch size of 200 and
                // 150 events loaded, the next priority may add up to 50, and once the batch is
                // full the loop stops.
                int remaining = config.getLoadBatchSize() - events.size();
                if (remaining <= 0) {
                    break;
                }
                transport.TransportContextImpl.Builder builder = transport.TransportContext.builder();
                builder.setBackendName(transportContext.getBackendName());
                builder.setPriority(priority);
                // Copies the backend name and extras, so only the priority differs from the
                // original context.
                builder.extras = transportContext.getExtras();
                events.addAll(eventLogStore.queryEvents(database, builder.build(), remaining));
            }
        }
        HashMap metadataById = new HashMap();
        // Builds the id list for a single metadata query, for example event_id IN (4,9) for ids 4
        // and 9, with commas only between ids.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(((persistence.PersistedEvent) events.get(i)).getId());
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // The d_2 cursor function fills metadataById, which the loop below reads as a map from
        // event id to a Set of MetadataEntry.
        persistence.EventLogStore.withCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new androidx.media3.exoplayer.d0_2(metadataById, 4));
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            persistence.PersistedEvent event = (persistence.PersistedEvent) listIterator.next();
            // Events without metadata stay as loaded. The others are rebuilt with each entry added
            // and replaced in place, so list order is kept.
            if (metadataById.containsKey(Long.valueOf(event.getId()))) {
                transport.EventRecord.Builder recordBuilder = event.getEvent().toBuilder();
                for (persistence.EventLogStore.MetadataEntry entry : (Set<persistence.EventLogStore.MetadataEntry>) metadataById.get(Long.valueOf(event.getId()))) {
                    recordBuilder.addMetadata(entry.key, entry.value);
                }
                listIterator.set(new persistence.StoredEvent(event.getId(), event.getTransportContext(), recordBuilder.build()));
            }
        }
        return events;
    }


    public final void onConsumeResult(com.android.billingclient.api.e_2 result, String purchaseToken) {
        Purchase purchase = (Purchase) this.first;
        kr.co.dalnoria.player.billing.BillingClientFactory billingClientFactory = (kr.co.dalnoria.player.billing.BillingClientFactory) this.second;
        // Launches a ConfirmPurchaseResultCoroutine with the consume result, purchase,
        // BillingClientFactory and purchase token through the coroutine builder called here.
        kotlinx.coroutines.g_2.b(kotlinx.coroutines.h0_2.a(v0_2.b), null, null, new ConfirmPurchaseResultCoroutine(result, purchase, billingClientFactory, purchaseToken, null), 3);
    }

    @Override
    public final q0_2 create(int rendererIndex, playercommon.TrackGroup trackGroup, int[] supports) {
        trackselection.TrackSelector.Parameters parameters = (trackselection.TrackSelector.Parameters) this.first;
        String language = (String) this.second;
        p0_2<Integer> ordering = trackselection.TrackSelector.VALUE_ORDERING;
        com.google.common.collect.v_2.b_2 emptyList = com.google.common.collect.v_2.b;
        com.google.common.collect.v_2.a_2 listBuilder = new com.google.common.collect.v_2.a_2();
        int trackIndex = 0;
        // Creates one TextTrackInfo per track in order, pairing track i with supports[i]. supports
        // needs at least trackGroup.length entries; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        while (true) {
            int length = trackGroup.length;
            if (trackIndex >= length) {
                // With a zero-length group this returns on the first pass without adding anything.
                return listBuilder.i();
            }
            listBuilder.c(new trackselection.TrackSelector.TextTrackInfo(rendererIndex, trackGroup, trackIndex, parameters, supports[trackIndex], language));
            trackIndex++;
        }
    }


    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // Kind 0 calls video decoder released, kind 1 audio attributes changed, and any other
        // value audio track released.
        switch (kind) {
            case 0:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) first;
                String decoderName = (String) second;
                ((AnalyticsListener) listener).onVideoDecoderReleased(eventTime, decoderName);
                return;
            case 1:
                ((AnalyticsListener) listener).onAudioAttributesChanged();
                return;
            default:
                AnalyticsListener.EventTime eventTime2 = (AnalyticsListener.EventTime) first;
                audio.AudioSink.AudioTrackConfig trackConfig = (audio.AudioSink.AudioTrackConfig) second;
                ((AnalyticsListener) listener).onAudioTrackReleased(eventTime2, trackConfig);
                return;
        }
    }


    @Override
    public final void onComplete(Task task) {
        messaging.MessagingService service = (messaging.MessagingService) this.first;
        Intent intent = (Intent) this.second;
        int counter = messaging.MessagingService.counter;
        // Completes the messaging work for the stored intent when the Task finishes, without
        // inspecting the task's outcome.
        service.completeTask(intent);
    }


    @Override
    public final Object then(Task task) {
        messaging.RequestDeduplicator deduplicator = (messaging.RequestDeduplicator) this.first;
        String key = (String) this.second;
        // Removal happens under the deduplicator's monitor; the completed task is returned
        // unchanged as the continuation's result.
        synchronized (deduplicator) {
            deduplicator.pendingRequests.remove(key);
        }
        return task;
    }
}
