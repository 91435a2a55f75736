/*
 * Request body for the check-in submission: seven String fields serialized under snake_case keys,
 * each written through its own setter. CheckInService.submitCheckIn fills every field from a
 * PCIState before sending.
 */
package com.tordano.service.model;

import base.BaseModel;
import com.google.gson.annotations.SerializedName;

public final class UserProfile extends BaseModel {

    @SerializedName("said")
    String said;

    @SerializedName("maid")
    String maid;

    @SerializedName("gaid")
    String gaid;

    @SerializedName("partner_code")
    String partnerCode;

    @SerializedName("gender")
    String gender;

    /**
     * Held as a String, unlike the int old in CheckInRecord; submitCheckIn sets it from the
     * state's accountId.
     */
    @SerializedName("age")
    String age;

    @SerializedName("reg_date")
    String regDate;

    public final void setAge(String age) {
        this.age = age;
    }

    public final void setGaid(String gaid) {
        this.gaid = gaid;
    }

    public final void setGender(String gender) {
        this.gender = gender;
    }

    public final void setMaid(String maid) {
        this.maid = maid;
    }

    public final void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public final void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public final void setSaid(String said) {
        this.said = said;
    }
}
