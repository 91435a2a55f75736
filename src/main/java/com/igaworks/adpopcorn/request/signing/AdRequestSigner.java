package com.igaworks.adpopcorn.request.signing;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import com.igaworks.adpopcorn.api.session.AdSession;
import com.igaworks.adpopcorn.cores.common.SignatureUtils;

/**
 * Builds a signed request payload from the app key, usn and secret.
 */
public class AdRequestSigner {

    private String appKey = null;
    private String usn = null;
    private String secret = null;

    public String getAppKey() {
        return appKey;
    }

    public String getSecret() {
        return secret;
    }

    public String getUsn() {
        return usn;
    }

    /**
     * Returns null when no secret is set, but onTimestamp still receives the timestamp first.
     */
    public JSONObject createPayload(String adid) throws InvalidKeyException, NoSuchAlgorithmException, JSONException {
        Date d = new Date();
        Timestamp ts = new Timestamp(d.getTime());
        // Current time in milliseconds since the epoch, as decimal text. This one string is both
        // signed and sent as client_verify.
        String cv = Long.toString(ts.getTime());
        onTimestamp(cv);
        if (getSecret() != null) {
            // Stored on the session before signing, so it always matches the value placed in this
            // payload.
            AdSession.clientVerify = cv;
            // The signed message is appKey, usn and timestamp joined with no separator. A null
            // appKey or usn is joined as the text "null".
            String sig = SignatureUtils.sign(getSecret(), getAppKey() + getUsn() + cv);

            JSONObject ret = new JSONObject();
            ret.put("app_key", appKey);
            ret.put("usn", usn);
            ret.put("adid", adid);
            ret.put("client_verify", cv);
            ret.put("signature", sig);

            return ret;
        }

        return null;
    }

    // Hook receiving the client-verify timestamp before signing; does nothing here.
    public void onTimestamp(String timestamp) {}

    /**
     * Set the values used to build and sign the payload.
     *
     * @param appKey        Application key
     * @param usn           User key
     * @param secret        The secret key which is used to compute the signature
     */
    public void setCredentials(String appKey, String usn, String secret) {
        this.appKey = appKey;
        this.usn = usn;
        this.secret = secret;
    }
}
