package com.tordano.service.network;

import base.BaseModel;
import com.tordano.beacon.BeaconConstants;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public final class ApiResult implements BeaconConstants {

    @SerializedName("res_code")
    private int resCode;

    @SerializedName("res_msg")
    private String resMsg;

    @SerializedName("data")
    private Map<String, Object> data = new HashMap<>();

    /**
     * Converts by serializing the map to JSON and parsing it back. An empty map yields a
     * instance of the requested class with all fields at their defaults.
     */
    public final <T> T dataAs(Class<T> clazz) {
        if (data != null) {
            // 전달된 타입으로 변환된다
            Object obj = gson.fromJson(gson.toJson(data), clazz);
            return (T) BaseModel.wrap(clazz).cast(obj);
        }
        return null;
    }

    public final int getResCode() {
        return resCode;
    }

    public final String getResMsg() {
        return resMsg;
    }

    /**
     * -1 lies outside 2xx, so any status check treats the result as failed.
     */
    public final void invalidate() {
        resCode = -1;
    }

    public final void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }
}
