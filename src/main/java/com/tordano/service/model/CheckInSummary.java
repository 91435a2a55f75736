/*
 * Gson-mapped summary with the same six JSON keys as CheckInRecord, which fills it; outside code
 * can read only gaid, gender and old.
 */
package com.tordano.service.model;

import base.BaseModel;
import com.google.gson.annotations.SerializedName;

public final class CheckInSummary extends BaseModel {

    @SerializedName("pairing")
    String pairing;

    @SerializedName("gaid")
    String gaid;

    @SerializedName("gender")
    String gender;

    @SerializedName("old")
    int old;

    @SerializedName("check_in_type")
    String checkInType;

    @SerializedName("personal_basic_time")
    int personalBasicTime;

    public final String getGaid() {
        return gaid;
    }

    public final String getGender() {
        return gender;
    }

    /**
     * Stays 0 unless toSummary or deserialization set it.
     */
    public final int getOld() {
        return old;
    }
}
