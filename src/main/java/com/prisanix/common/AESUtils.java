package com.prisanix.common;

/**
 * Stands where the code expects the decryption of the Places API key it keeps hidden. This build
 * does not decode that key: decrypt returns the text it is given, unchanged. The Places stand-in
 * in stubs/ accepts whatever key it is given.
 */
public class AESUtils {

    /**
     * Returns hex unchanged; nothing is decoded.
     */
    public static String decrypt(String hex) {
        return hex;
    }
}
