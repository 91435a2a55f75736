package com.tordano.service.model;

import base.BaseModel;
import json.JsonKey;

/**
 * Result handed back by requestPairing. Only gaid, gender and old are readable from outside.
 */
public final class CheckInSummary extends BaseModel {

    @JsonKey("pairing")
    String pairing;

    @JsonKey("gaid")
    String gaid;

    @JsonKey("gender")
    String gender;

    @JsonKey("old")
    int old;

    @JsonKey("check_in_type")
    String checkInType;

    @JsonKey("personal_basic_time")
    int personalBasicTime;

    public final String getGaid() {
        return gaid;
    }

    public final String getGender() {
        return gender;
    }

    /**
     * A primitive int, so it can never be null.
     */
    public final int getOld() {
        return old;
    }
}
