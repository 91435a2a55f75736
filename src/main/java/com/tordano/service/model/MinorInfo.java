package com.tordano.service.model;

import base.BaseModel;
import json.JsonKey;

/**
 * Request body for the pairing check-in. All three fields are set before the request is built.
 */
public final class MinorInfo extends BaseModel {

    @JsonKey("taid")
    String taid;

    @JsonKey("minor")
    String minor;

    @JsonKey("maid")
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
