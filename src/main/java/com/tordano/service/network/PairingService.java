/*
 * Sends the pairing check-in request and turns a successful response into a CheckInSummary.
 * requestPairing packs taid, maid and minor into a MinorInfo, creates the shared AdApiClient on
 * first use, then tries the call up to three times. Timeouts, other I/O failures and non-2xx
 * responses each use up one attempt and replace the pending error, and a 2xx response returns at
 * once.
 */
package com.tordano.service.network;

import android.util.Log;

import androidx.media3.exoplayer.n0_2;

import com.tordano.beacon.BeaconConstants;
import com.tordano.service.model.CheckInRecord;
import com.tordano.service.model.CheckInSummary;
import com.tordano.service.model.MinorInfo;

import logging.LogTags;
import sync.SingletonLock;

import java.io.IOException;
import java.net.SocketTimeoutException;

public final class PairingService implements BeaconConstants {

    public static CheckInSummary requestPairing(String taid, String maid, String minor) throws ApiException {
        MinorInfo req = new MinorInfo();
        req.setTaid(taid);
        req.setMinor(minor);
        req.setMaid(maid);

        // The second null test inside the lock stops a thread that waited for the lock from
        // building a second client.
        if (AdApiClient.instance == null) {
            synchronized (SingletonLock.class) {
                if (AdApiClient.instance == null) {
                    AdApiClient.instance = new AdApiClient();
                }
            }
        }
        n0_2 apiRequest = new n0_2(7, PCIADApiTarget.PCIAD_3001_DMR_CHECK_IN, req);

        // 최대 3회까지 시도하고, 모두 실패하면 마지막 오류를 던진다
        ApiException error = new ApiException("\uc54c \uc218 \uc5c6\ub294 \uc624\ub958", -1);
        // Every failure path raises attempt before it loops, so three failures end the loop and
        // the last recorded error is thrown.
        int attempt = 0;
        while (attempt < 3) {
            ApiResponse res;
            try {
                res = AdApiClient.execute(apiRequest);
            } catch (SocketTimeoutException e) {
                attempt++;
                // Timeouts are reported with code 408.
                error = new ApiException("\uc751\ub2f5\uc2dc\uac04 \ucd08\uacfc", 408);
                continue;
            } catch (IOException e) {
                attempt++;
                // An IOException without a message falls back to the same fixed text as the
                // initial error, with code -2.
                String message = e.getMessage() != null ? e.getMessage() : "\uc54c \uc218 \uc5c6\ub294 \uc624\ub958";
                error = new ApiException(message, -2);
                continue;
            }

            if (res.code / 100 == 2) {
                Log.println(Log.INFO, LogTags.tag(), ((PCIADApiTarget) apiRequest.b).toString() + " \uc694\uccad \uc131\uacf5");
                if (res.data != null) {
                    gson.toJson(res.data);
                }

                if (res.code / 100 != 2) {
                    throw new ApiException("Unsuccessful API Request", res.code);
                }
                if (res.data == null) {
                    throw new ApiException("No Data", res.code);
                }

                // Throws ClassCastException if data holds any other type.
                CheckInRecord pairingInfo = (CheckInRecord) res.data;
                return pairingInfo.toSummary();
            }

            attempt++;
            // Only the third failed response is logged in full as JSON; earlier ones survive only
            // as the pending error.
            if (attempt == 3) {
                Log.println(Log.ERROR, LogTags.tag(), gson.toJson(res));
            }
            error = new ApiException(res.message, res.code);
        }
        throw error;
    }
}
