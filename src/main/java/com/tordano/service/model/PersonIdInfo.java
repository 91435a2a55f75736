package com.tordano.service.model;

import base.BaseModel;
import json.JsonKey;

/**
 * Response body holding only "p_id". It has no setters, so only JSON parsing fills it.
 */
public final class PersonIdInfo extends BaseModel {

    @JsonKey("p_id")
    String pId;
}
