/*
 * IOException carrying a response code and whether Utils.isOfflineOnly held for the request's
 * network policy, fixed at construction.
 */
package com.lantemex;

import java.io.IOException;

public final class ResponseException extends IOException {

    final boolean offlineOnly;
    final int code;

    public ResponseException(String message, int networkPolicy, int code) {
        super(message);
        this.offlineOnly = Utils.isOfflineOnly(networkPolicy);
        this.code = code;
    }
}
