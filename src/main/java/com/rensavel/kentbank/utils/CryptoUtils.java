/*
 * Static helpers for symmetric encryption and hex digests. Triple-DES takes a caller-supplied key
 * and throws checked exceptions, but on null input it posts a LogoutEvent and returns null. All
 * four AES methods use the same setup: a UTF-8 string key and an IV made from the first 16
 * characters of the device fingerprint from SessionManager. Data only decrypts with the same key
 * and fingerprint, and any AES failure is printed and returned as null.
 */
package com.rensavel.kentbank.utils;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.events.LogoutEvent;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    private static final String TAG = CryptoUtils.class.getSimpleName();
    private static final boolean DEBUG_ENABLED = KentBank.debug;

    public static byte[] encryptDesEde(byte[] raw, String clear)
            throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, NoSuchPaddingException, BadPaddingException, IllegalBlockSizeException {
        // A missing key posts a LogoutEvent and returns null instead of throwing, so callers must
        // check for null.
        if (raw == null) {
            EventBus.getInstance().post(new LogoutEvent(false));
            return null;
        }
        // 24 byte key is required
        SecretKeySpec skeySpec = new SecretKeySpec(Arrays.copyOf(raw, 24), "DESede");
        // PKCS5 padding fills the UTF-8 text up to the next 8-byte block: "hello" is 5 bytes and
        // encrypts to 8, while an exact 8-byte input grows to 16.
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        return cipher.doFinal(clear.getBytes("UTF8"));
    }

    public static String encryptDesEdeToBase64(byte[] raw, String clear) throws NoSuchPaddingException, UnsupportedEncodingException, IllegalBlockSizeException, BadPaddingException, NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException {
        // Checking clear here as well keeps a null text from reaching getBytes in encryptDesEde.
        if (raw == null || clear == null) {
            EventBus.getInstance().post(new LogoutEvent(false));
            return null;
        }
        // NO_WRAP keeps the output on one line; the 8-byte ciphertext of "hello" becomes 12 Base64
        // characters.
        return new String(Base64.encode(encryptDesEde(raw, clear), Base64.NO_WRAP));
    }

    public static String encryptAes(Context context, String key, String data) {
        try {
            // substring(0, 16) throws if the fingerprint is shorter than 16 characters, and the
            // catch turns that into null. The 16 characters must encode to 16 UTF-8 bytes, the AES
            // block size, or init rejects the IV.
            String iv = SessionManager.getInstance().getDeviceFingerprint(context).substring(0, 16);

            IvParameterSpec iv1 = new IvParameterSpec(iv.getBytes("UTF-8"));

            // The key's UTF-8 bytes must number 16, 24 or 32, otherwise init fails and the method
            // returns null.
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

            // CFB without padding keeps the length, so 20 input bytes give 20 ciphertext bytes.
            Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv1);


            // data is Base64 text that is decoded first, so the decoded bytes are encrypted, not
            // the characters of data.
            byte[] encrypted = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Same as encryptAes, but the plaintext arrives as raw bytes rather than Base64 text.
     */
    public static String encryptAesBytes(Context context, String key, byte[] data) {
        try {
            String iv = SessionManager.getInstance().getDeviceFingerprint(context).substring(0, 16);

            IvParameterSpec iv1 = new IvParameterSpec(iv.getBytes("UTF-8"));

            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv1);

            byte[] encrypted = cipher.doFinal(data);
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static String decryptAes(Context context, String key, String data) {
        try {
            String iv = SessionManager.getInstance().getDeviceFingerprint(context).substring(0, 16);
            IvParameterSpec iv1 = new IvParameterSpec(iv.getBytes("UTF-8"));

            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv1);

            // Reverses encryptAes and encryptAesBytes, so it needs the same key and fingerprint
            // IV.
            byte[] decrypted = cipher.doFinal(Base64.decode(data, Base64.NO_WRAP));

            // Only readable when the plaintext was UTF-8 text; decryptAesToBytes returns binary
            // data unchanged.
            return new String(decrypted, "UTF8");

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static byte[] decryptAesToBytes(Context context, String key, String data) {
        try {
            String iv = SessionManager.getInstance().getDeviceFingerprint(context).substring(0, 16);
            IvParameterSpec iv1 = new IvParameterSpec(iv.getBytes("UTF-8"));

            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv1);

            return cipher.doFinal(Base64.decode(data, Base64.NO_WRAP));

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static String md5(String s) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.reset();
            byte[] data = s.getBytes("UTF8");
            digest.update(data);
            byte[] a = digest.digest();
            // Signum 1 reads the digest as positive, but toString(16) drops leading zeros. A
            // digest starting with byte 0x0a prints 31 digits, and the loop pads it back to 32.
            String v = (new BigInteger(1, a)).toString(16);
            while (v.length() < 32) {
                v = "0" + v;
            }
            return v;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String sha1(String s) {
        if (DEBUG_ENABLED)
            Log.d(TAG, "encryptSHA1() -> ");

        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-1");
            byte[] src = s.getBytes("UTF8");
            digest.update(src);
            byte[] messageDigest = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Adding 0x100 forces three hex digits and substring(1) keeps the low two, so byte
                // 0x05 becomes "105" and then "05". The 20-byte digest gives 40 characters.
                String shaHex = Integer.toString((aMessageDigest & 0xFF) + 0x100, 16).substring(1);
                hexString.append(shaHex);
            }
            return hexString.toString();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return null;
    }
}
