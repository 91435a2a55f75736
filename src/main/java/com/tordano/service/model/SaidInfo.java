package com.tordano.service.model;

import base.BaseModel;
import json.JsonKey;

/**
 * Request body whose only JSON field is "said"; the check-in list request fills it from the
 * state's policy version.
 */
public final class SaidInfo extends BaseModel {

    @JsonKey("said")
    String said;

    public final void setSaid(String said) {
        this.said = said;
    }
}
