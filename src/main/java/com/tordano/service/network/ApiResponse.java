package com.tordano.service.network;

import com.tordano.beacon.BeaconConstants;

/**
 * The code is compared as code / 100 == 2 by callers. The data is null when nothing came back.
 */
public final class ApiResponse implements BeaconConstants {

    /** 응답 코드 */
    public int code;

    /** 성공/에러 관련된 메시지 */
    public String message;

    /** 실제 결과 값 */
    public Object data;
}
