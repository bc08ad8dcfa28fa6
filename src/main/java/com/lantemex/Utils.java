/*
 * Holds bit tests on network policy values.
 */
package com.lantemex;

final class Utils {

    // bit 2 of a network policy forbids going to the network
    static boolean isOfflineOnly(int networkPolicy) {
        // Example: 5 (binary 101) gives true, 3 (binary 011) gives false.
        return (networkPolicy & (1 << 2)) != 0;
    }
}
