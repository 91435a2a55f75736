/*
 * Request body with a single said key; CheckInService.fetchCheckInList sets it from the state's
 * policyVersion.
 */
package com.tordano.service.model;

import base.BaseModel;
import com.google.gson.annotations.SerializedName;

public final class SaidInfo extends BaseModel {

    @SerializedName("said")
    String said;

    public final void setSaid(String said) {
        this.said = said;
    }
}
