/*
 * IOException that also carries a numeric code: a response code, or -1 or -2 for failures recorded
 * locally in PairingService.
 */
package com.tordano.service.network;

import java.io.IOException;

public final class ApiException extends IOException {

    private int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }
}
