/*
 * Builds an upload payload from stored heartbeats. Under a lock on the controller it reads the
 * records, clears old ones, turns each record into a JSON entry of agent and dates, and wraps them
 * in a versioned object. The result is GZIP-compressed and returned as Base64 text.
 * HeartBeatRecordTask locks the same controller, so a write cannot interleave with this read and
 * clear.
 */
package app.heartbeat;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 저장된 하트비트 기록을 JSON으로 묶고 GZIP 압축 후 Base64 문자열로 만든다.
 * 읽어 온 기록은 저장소에서 지운다.
 */
public final class HeartBeatPayloadTask implements Callable {
    public final DefaultHeartBeatController heartBeatController;

    public HeartBeatPayloadTask(DefaultHeartBeatController heartBeatController) {
        this.heartBeatController = heartBeatController;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        synchronized (this.heartBeatController) {
            HeartBeatStorage heartBeatStorage = this.heartBeatController.storageProvider.get();
            // Records are fetched before clearOldRecords runs, so the payload is built from the
            // list read first.
            ArrayList records = heartBeatStorage.getRecords();
            heartBeatStorage.clearOldRecords();
            JSONArray jSONArray = new JSONArray();
            for (int i = 0; i < records.size(); i++) {
                HeartBeatResult heartBeatResult = (HeartBeatResult) records.get(i);
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("agent", heartBeatResult.getUserAgent());
                jSONObject.put("dates", new JSONArray(heartBeatResult.getUsedDates()));
                jSONArray.put(jSONObject);
            }
            // For example, one record yields {"heartbeats":[{"agent":...,"dates":[...]}]} and then
            // "version":"2" is added; with no records the array is empty but a payload is still
            // produced.
            JSONObject put = new JSONObject().put("heartbeats", jSONArray);

            put.put("version", "2");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            // 11 = NO_PADDING | NO_WRAP | URL_SAFE
            try (Base64OutputStream b64os = new Base64OutputStream(byteArrayOutputStream, 11)) {
                // GZIP writes into the Base64 stream, which writes into the byte buffer. Closing
                // the GZIP stream first flushes its trailer, and closing the Base64 stream then
                // flushes the final encoded bytes, so both closes must finish before the buffer is
                // read.
                try (GZIPOutputStream gzipOutputStream = new GZIPOutputStream(b64os)) {
                    gzipOutputStream.write(put.toString().getBytes("UTF-8"));
                }
            }
            // Base64 output is plain ASCII, so decoding it as UTF-8 gives the encoded text
            // unchanged.
            return byteArrayOutputStream.toString("UTF-8");
        }
    }
}
