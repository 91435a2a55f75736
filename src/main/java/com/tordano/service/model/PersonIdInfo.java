/*
 * Gson target for the check-in submission response, holding one p_id string.
 */
package com.tordano.service.model;

import base.BaseModel;
import com.google.gson.annotations.SerializedName;

public final class PersonIdInfo extends BaseModel {

    @SerializedName("p_id")
    String pId;
}
