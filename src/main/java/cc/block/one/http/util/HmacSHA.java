/*
 * Computes a keyed HMAC over a string with a chosen SHA variant and returns it as lowercase hex
 * padded to the digest's full width. The constructor fixes the algorithm and output width. call
 * then reuses the single Mac for every request, re-keying it each time.
 */
package cc.block.one.http.util;

import com.google.common.base.Throwables;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 按SHA位数（1、256、384、512）实例化HMAC-SHA计算，结果输出为定长十六进制字符串。
 */
public class HmacSHA {
    private final Mac mac;
    private final String hex_format;

    private String hmacSHAStr = "";


    public HmacSHA(String shaid) {
        try {

            hmacSHAStr = "HmacSHA" + shaid;
            mac = Mac.getInstance(hmacSHAStr);

        } catch (NoSuchAlgorithmException e) {

            throw Throwables.propagate(e);

        }

        // Each width is twice the digest length in bytes; for example, SHA-1 is 20 bytes, which
        // gives 40 hex digits. The Mac is obtained before this check, so an id that Mac accepts
        // but that is not listed here still ends in a RuntimeException.
        if (shaid.equals("1")) {

            hex_format = "%040x";

        } else if (shaid.equals("256")) {

            hex_format = "%064x";

        } else if (shaid.equals("384")) {

            hex_format = "%096x";

        } else if (shaid.equals("512")) {

            hex_format = "%0128x";

        } else {

            throw new RuntimeException("Don't know how to format output for SHA-" + shaid);

        }
    }


    public HmacSHA() {
        this("512");
    }


    /**
     * 以key为密钥对toEnc做HMAC计算
     * <p>
     * 返回十六进制哈希字符串
     *
     */
    public String call(String key, String toEnc) {
        try {

            SecretKeySpec signingKey = new SecretKeySpec(key.getBytes("UTF-8"), hmacSHAStr);

            mac.init(signingKey);

            mac.update(toEnc.getBytes("UTF-8"));

            // BigInteger with signum 1 reads the digest as non-negative, and the zero-padded
            // format restores any leading zero bytes the number would drop.
            return String.format(hex_format, new BigInteger(1, mac.doFinal()));

        } catch (InvalidKeyException | UnsupportedEncodingException e) {

            throw Throwables.propagate(e);

        }
    }
}
