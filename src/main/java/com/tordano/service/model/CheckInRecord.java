package com.tordano.service.model;

import base.BaseModel;
import json.JsonKey;

/**
 * Parsed pairing response. It carries the same six JSON keys as CheckInSummary.
 */
public final class CheckInRecord extends BaseModel {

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

    /**
     * Copies each field into a new summary. A field added here must also be added to
     * CheckInSummary and to this copy, or it is dropped.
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
