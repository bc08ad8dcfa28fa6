/*
 * Where a loaded image came from.
 */
package com.lantemex;

public enum LoadedFrom {
    DISK,
    NETWORK
}
