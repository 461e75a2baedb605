/*
 * Encrypts and decrypts with AES in CBC mode and PKCS5 padding, for raw byte arrays and for
 * strings. The four public methods lead into crypt, which builds a new Cipher on each call. The
 * string pair goes through cryptString, which turns plaintext into bytes and turns ciphertext into
 * Base64 text without line breaks. Crypto and decoding errors are swallowed, so a failure comes
 * back as an empty string or an empty array, the same as for empty input.
 */
package com.tencent.gaya.foundation.internal;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密/解密工具类.
 */
public final class AesCipher {

    /**
     * CBC needs the caller's parameters to carry a 16-byte IV. PKCS5 padding always adds 1 to 16
     * bytes, so the output length is the input length rounded up to the next multiple of 16: 5
     * bytes give 16, and 16 bytes give 32.
     */
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String EMPTY = "";
    private static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * 加密字符串
     *
     * @param plainText  要加密的字符串
     * @param key        加密密钥
     * @param parameters 初始化密码向量
     */
    public static String encryptString(String plainText, String key, AlgorithmParameterSpec parameters) {
        return cryptString(plainText, key, parameters, Cipher.ENCRYPT_MODE);
    }

    /**
     * 加密/解密字符串
     *
     * @param origin     待加密/解密的字符串
     * @param key        加密密钥
     * @param parameters 初始化密码向量
     * @param mode       指定加密还是解密
     */
    private static String cryptString(String origin, String key, AlgorithmParameterSpec parameters, int mode) {
        // The mode check sits outside the try, so a bad mode throws even for empty input instead
        // of returning EMPTY.
        if (mode != Cipher.ENCRYPT_MODE && mode != Cipher.DECRYPT_MODE) {
            throw new IllegalArgumentException("wrong mode.");
        } else if (origin == null || origin.length() == 0) {
            return EMPTY;
        }
        String result = EMPTY;
        try {
            byte[] bytesIn = null;
            if (mode == Cipher.ENCRYPT_MODE) {
                // Plaintext is turned into bytes with the platform default charset, and it is
                // turned back the same way. A string therefore only round-trips where both sides
                // share that default.
                bytesIn = origin.getBytes();
            } else if (mode == Cipher.DECRYPT_MODE) {
                // Malformed Base64 makes decode throw IllegalArgumentException, and the catch
                // below turns that into an empty result.
                bytesIn = Base64.decode(origin.getBytes(), Base64.NO_WRAP);
            }
            if (bytesIn == null || bytesIn.length == 0) {
                return EMPTY;
            }
            byte[] bytesOut = crypt(bytesIn, key, parameters, mode);
            if (mode == Cipher.ENCRYPT_MODE) {
                result = Base64.encodeToString(bytesOut, Base64.NO_WRAP);
            } else if (mode == Cipher.DECRYPT_MODE) {
                result = new String(bytesOut);
            }
        } catch (Throwable ignore) {
        }
        return result;
    }

    private static Cipher createCipher(String key, AlgorithmParameterSpec parameters, int mode) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, keySpec, parameters);
        return cipher;
    }

    /**
     * 把字节数组加密为字节数组
     *
     * @param plainBytes 要加密的字节数组
     * @param key        加密密钥
     * @param parameters 初始化密码向量
     */
    public static byte[] encrypt(byte[] plainBytes, String key, AlgorithmParameterSpec parameters) {
        return crypt(plainBytes, key, parameters, Cipher.ENCRYPT_MODE);
    }

    /**
     * 加密/解密字节数组
     *
     * @param bytes      待加密/解密的初始字节数组
     * @param key        加密密钥
     * @param parameters 初始化密码向量
     * @param mode       指定加密还是解密
     */
    private static byte[] crypt(byte[] bytes, String key, AlgorithmParameterSpec parameters, int mode) {
        if (mode != Cipher.ENCRYPT_MODE && mode != Cipher.DECRYPT_MODE) {
            throw new IllegalArgumentException("wrong mode.");
        } else if (bytes == null || bytes.length == 0) {
            return EMPTY_BYTES;
        }
        byte[] result = EMPTY_BYTES;
        try {
            // The UTF-8 bytes of the key string are used as the raw AES key, so they must total
            // 16, 24 or 32 bytes. A 16-character ASCII key gives AES-128, while any other length
            // makes init throw, and the method then returns EMPTY_BYTES.
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, keySpec, parameters);
            if (cipher == null) {
                return EMPTY_BYTES;
            }
            // Decrypting with a wrong key or IV usually fails the padding check here, and that
            // exception is swallowed as well.
            result = cipher.doFinal(bytes);
        } catch (Throwable ignore) {
        }
        return result;
    }

    /**
     * 解密字符串
     *
     * @param cipherText 要解密的字符串
     * @param key        加密密钥
     * @param parameters 初始化密码向量
     */
    public static String decryptString(String cipherText, String key, AlgorithmParameterSpec parameters) {
        return cryptString(cipherText, key, parameters, Cipher.DECRYPT_MODE);
    }

    /**
     * 把字节数组解密为字节数组
     *
     * @param cipherBytes 要解密的字节数组
     * @param key         加密密钥
     * @param parameters  初始化密码向量
     */
    public static byte[] decrypt(byte[] cipherBytes, String key, AlgorithmParameterSpec parameters) {
        return crypt(cipherBytes, key, parameters, Cipher.DECRYPT_MODE);
    }
}
