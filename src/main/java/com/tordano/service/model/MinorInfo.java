/*
 * Request body for the pairing call, serialized under the keys taid, minor and maid;
 * PairingService.requestPairing sets all three before sending.
 */
package com.tordano.service.model;

import base.BaseModel;
import com.google.gson.annotations.SerializedName;

public final class MinorInfo extends BaseModel {

    @SerializedName("taid")
    String taid;

    @SerializedName("minor")
    String minor;

    @SerializedName("maid")
    String maid;

    public final void setMaid(String maid) {
        this.maid = maid;
    }

    public final void setMinor(String minor) {
        this.minor = minor;
    }

    public final void setTaid(String taid) {
        this.taid = taid;
    }
}
