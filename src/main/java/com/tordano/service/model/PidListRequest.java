/*
 * Request model with a pidlist JSON array; PidListResponse.toRequest builds it by sharing its own
 * array.
 */
package com.tordano.service.model;

import base.BaseModel;
import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

public final class PidListRequest extends BaseModel {

    @SerializedName("pidlist")
    JsonArray pidList;
}
