package com.tordano.service.model;

import base.BaseModel;
import json.JsonKey;

/**
 * Request body for the check-in submit. Every field is a String, even age and reg_date. The JSON
 * keys come from the annotations, not from the state fields used to fill them.
 */
public final class UserProfile extends BaseModel {

    @JsonKey("said")
    String said;

    @JsonKey("maid")
    String maid;

    @JsonKey("gaid")
    String gaid;

    @JsonKey("partner_code")
    String partnerCode;

    @JsonKey("gender")
    String gender;

    @JsonKey("age")
    String age;

    @JsonKey("reg_date")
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
