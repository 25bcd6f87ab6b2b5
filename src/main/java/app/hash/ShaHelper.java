/*
 * Computes SHA-2 digests of strings and compares them with expected hex values, accepting only
 * SHA-256, SHA-384 and SHA-512. hashString encodes the text as UTF-8, passes the bytes to digest
 * and hex-encodes the result with HexUtil, and both verify methods build on it. Empty text, an
 * unlisted algorithm or a missing provider yields an empty string or array instead of an
 * exception, and the verify methods treat that as a mismatch.
 */
package app.hash;

import android.text.TextUtils;

import common.HexUtil;
import common.Logger;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 哈希算法
 */
public final class ShaHelper {

    public static final String TAG = "SHA";
    public static final String DEFAULT_ALGORITHM = "SHA-256";
    public static final String EMPTY = "";
    /**
     * Matched with case-sensitive equals, so sha-256 or SHA256 is rejected and null matches
     * nothing.
     */
    public static final String[] SAFE_ALGORITHMS = new String[]{"SHA-256", "SHA-384", "SHA-512"};

    /**
     * 判断算法是否为安全算法
     */
    public static boolean isSafeAlgorithm(String algorithm) {
        for (String safeAlg : SAFE_ALGORITHMS) {
            if (safeAlg.equals(algorithm)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 生成HEX表示SHA256哈希
     *
     * @return hash结果
     */
    public static String sha256Hex(final String text) {
        return hashString(text, DEFAULT_ALGORITHM);
    }


    /**
     * 生成哈希（安全版本）
     *
     * @param content   内容
     * @param algorithm 算法（限制在安全算法列表内）
     * @return hash结果
     */
    public static String hashString(String content, String algorithm) {
        // Empty content returns an empty string, not the hash of empty input.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(algorithm)) {
            Logger.d(ShaHelper.TAG, "content or algorithm is null.");
            return EMPTY;
        }

        if (!isSafeAlgorithm(algorithm)) {
            Logger.d(ShaHelper.TAG, "algorithm is not safe or legal");
            return EMPTY;
        }

        byte[] byteArray;
        try {
            byteArray = content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Falls back to hashing zero bytes.
            byteArray = new byte[]{};
            Logger.d(TAG, "Error in generate SHA UnsupportedEncodingException");
        }
        byte[] sha256Digest = digest(byteArray, algorithm);
        return HexUtil.toHexString(sha256Digest);
    }

    /**
     * Returns the raw digest, 32, 48 or 64 bytes for the three allowed algorithms, or an empty
     * array when the input is null, the algorithm is unlisted or no provider supplies it.
     */
    public static byte[] digest(byte[] byteArray, String algorithm) {
        if (byteArray == null || TextUtils.isEmpty(algorithm)) {
            Logger.d(ShaHelper.TAG, "content or algorithm is null.");
            return new byte[]{};
        }
        if (!isSafeAlgorithm(algorithm)) {
            Logger.d(ShaHelper.TAG, "algorithm is not safe or legal");
            return new byte[]{};
        }
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            digest.update(byteArray);
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            Logger.d(ShaHelper.TAG, "Error in generate SHA NoSuchAlgorithmException");
            return new byte[]{};
        }
    }

    /**
     * 验证内容hash是否与目标hash一致
     *
     * @param content   内容
     * @param targetVal 目标hash
     * @param algorithm 算法
     * @return boolean
     */
    public static boolean verifyHash(String content, String targetVal, String algorithm) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(targetVal) || TextUtils.isEmpty(algorithm)) {
            return false;
        }
        String hash = hashString(content, algorithm);
        return targetVal.equals(hash);
    }


    /**
     * 验证SHA-256
     */
    public static boolean verifySha256(final String text, final String targetVal) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(targetVal)) {
            return false;
        }
        final String shaHex = sha256Hex(text);
        return targetVal.equals(shaHex);
    }

}
