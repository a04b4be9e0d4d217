package com.rensavel.kentbank.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;

/**
 * SharedPreferences whose values (and, with encryptKeys, keys) are stored AES encrypted through
 * CryptoUtils. The AES key is the md5 hex of secureKey (32 characters), so any secret length
 * works. The IV is fixed per device, so the same key always encrypts to the same stored key.
 */
public class SecurePreferences {

    private final Context context;
    private final SharedPreferences preferences;
    private final String secretKey;
    private final boolean encryptKeys;

    public SecurePreferences(Context context, String preferenceName, String secureKey, boolean encryptKeys) {
        this.context = context;
        this.preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        this.secretKey = CryptoUtils.md5(secureKey);
        this.encryptKeys = encryptKeys;
    }

    /**
     * Returns null when the key is not stored or the value does not decrypt.
     */
    public String getString(String key) {
        String stored = preferences.getString(toKey(key), null);
        return stored == null ? null : CryptoUtils.decryptAes(context, secretKey, stored);
    }

    /**
     * A null value removes the key.
     */
    public void putString(String key, String value) {
        if (value == null) {
            remove(key);
        } else {
            preferences.edit().putString(toKey(key), encrypt(value)).commit();
        }
    }

    public void remove(String key) {
        preferences.edit().remove(toKey(key)).commit();
    }

    public void clear() {
        preferences.edit().clear().commit();
    }

    private String toKey(String key) {
        return encryptKeys ? encrypt(key) : key;
    }

    private String encrypt(String value) {
        try {
            return CryptoUtils.encryptAesBytes(context, secretKey, value.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
