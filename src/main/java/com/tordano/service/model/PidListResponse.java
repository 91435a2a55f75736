package com.tordano.service.model;

import base.BaseModel;
import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

public final class PidListResponse extends BaseModel {

    @SerializedName("pidlist")
    JsonArray pidList;

    /** 응답 결과에 들어있는 데이터 */
    public final JsonArray getPidList() {
        return pidList;
    }

    /** 응답 결과에 들어있는 데이터로 요청 모델을 만든다 */
    public final PidListRequest toRequest() {
        // The request shares the same list reference as this response, so changing one changes the
        // other.
        PidListRequest pidListRequest = new PidListRequest();
        pidListRequest.pidList = pidList;

        return pidListRequest;
    }
}
