package com.tordano.service.model;

import base.BaseModel;
import com.google.gson.e_2;
import com.google.gson.annotations.SerializedName;

/**
 * Request body sent with "pidlist". It is built from PidListResponse.toRequest.
 */
public final class PidListRequest extends BaseModel {

    @SerializedName("pidlist")
    e_2 pidList;
}
