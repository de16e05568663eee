/*
 * Encodes the string as UTF-8, hashes those bytes with MD5, and writes each digest byte as two hex
 * digits.
 */
package com.norrino.consumer.utility;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lower-case hex text (32 characters).
 */
public class Md5Util {

    public static String getMd5Hash(String input) {
        try {
            // A null input throws NullPointerException here.
            byte[] digest = MessageDigest.getInstance("MD5").digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // %02x keeps leading zeros and shows a byte unsigned, so 5 gives 05 and -1 gives
                // ff.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Callers need no checked exception.
            throw new IllegalStateException(e);
        }
    }
}
