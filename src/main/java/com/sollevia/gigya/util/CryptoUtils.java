package com.sollevia.gigya.util;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC signatures: SHA-1 for Gigya's signed queries, SHA-256 for the TVM requests. Strings are
 * signed as their UTF-8 bytes.
 */
public class CryptoUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static byte[] sha1Hmac(byte[] key, byte[] data) {
        return hmac("HmacSHA1", key, data);
    }

    public static byte[] sha256Hmac(String key, String data) {
        return sha256Hmac(key.getBytes(UTF_8), data.getBytes(UTF_8));
    }

    public static byte[] sha256Hmac(byte[] key, byte[] data) {
        return hmac("HmacSHA256", key, data);
    }

    private static byte[] hmac(String algorithm, byte[] key, byte[] data) {
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(key, algorithm));
            return mac.doFinal(data);
        } catch (GeneralSecurityException e) {
            // Both algorithms are part of every Java and Android platform.
            throw new IllegalStateException(e);
        }
    }
}
