/*
 * Gson-mapped record of a pairing check-in result with six serialized fields; PairingService casts
 * the response data to this type and calls toSummary to hand back a CheckInSummary.
 */
package com.tordano.service.model;

import base.BaseModel;
import com.google.gson.annotations.SerializedName;

public final class CheckInRecord extends BaseModel {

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

    /**
     * Copies all six fields one by one, so the summary refers to the same String objects as this
     * record.
     */
    public final CheckInSummary toSummary() {
        CheckInSummary checkInSummary = new CheckInSummary();
        checkInSummary.pairing = pairing;
        checkInSummary.gaid = gaid;
        checkInSummary.gender = gender;
        checkInSummary.old = old;
        checkInSummary.checkInType = checkInType;
        checkInSummary.personalBasicTime = personalBasicTime;

        return checkInSummary;
    }
}
