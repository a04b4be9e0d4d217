/*
 * Keeps one process-wide store of session state: device identifiers, PIN-derived keys, a
 * fingerprint-backed key in AndroidKeyStore, the app configuration, a cached navigation menu,
 * fonts and paging settings. PINs are held as CryptoUtils.md5 of the PIN plus ANDROID_ID, and the
 * keystore path, set up by generateFingerprintKey, yields a key hashed the same way through
 * decryptStoredKey. signData uses one of these keys to AES-decrypt a stored signature key, which
 * getSignedHash and refreshSignedHash then encrypt with DESede. The fingerprintDisabled flag picks
 * the key source, and a missing key posts LogoutEvent(false).
 */
package com.rensavel.kentbank.utils;

import android.animation.AnimatorSet;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.activities.AccountsActivity;
import com.rensavel.kentbank.activities.CurrencyConversionActivity;
import com.rensavel.kentbank.activities.ExchangeRatesActivity;
import com.rensavel.kentbank.activities.FinancialCalculatorActivity;
import com.rensavel.kentbank.activities.LocationServicesActivity;
import com.rensavel.kentbank.activities.MTokenActivity;
import com.rensavel.kentbank.activities.MessagesActivity;
import com.rensavel.kentbank.activities.PaymentsActivity;
import com.rensavel.kentbank.activities.SettingsActivity;
import com.rensavel.kentbank.events.LogoutEvent;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.api.ServiceProvider;
import com.rensavel.kentbank.models.ApplicationConfigurationModel;
import com.rensavel.kentbank.models.NavigationItemModel;
import com.rensavel.kentbank.models.ResponseEgoodsModel;

import hr.abba.kovanica.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

/**
 * Helper class for managing various session-related data.
 */
public class SessionManager {

    private static final String TAG = SessionManager.class.getSimpleName();
    private static final boolean debugEnabled = KentBank.debug;

    private static SessionManager instance;
    /**
     * Shared by all callers and reassigned by the keystore methods. deleteFingerprintKey reuses it
     * when already loaded and loads it otherwise.
     */
    private static KeyStore keyStore;

    private String androidId;
    /**
     * pinKey and pinToCheckKey only ever hold hashWithDeviceId of a PIN, not the PIN itself.
     * Setting either one clears fingerprintDisabled.
     */
    private String pinKey;
    private String pinToCheckKey;
    private String signedHash;
    private String deviceSecret;
    private String selectedUrl;

    /**
     * When true, signData ignores its argument and uses the keystore key, and the PIN getters
     * return their fields even when null instead of posting a logout. It is set by
     * createSignedSecret, cleared by the PIN setters, and left untouched by reset.
     */
    private boolean fingerprintDisabled;
    private boolean initialized;
    private int pageSize;
    private int pageIndex;
    private int itemsPerPage;

    private HashMap<AppConstants.AccountType, ArrayList<NavigationItemModel>> navigationCache;
    /**
     * The filter the navigation cache was built for; asking with a different filter discards the
     * whole cache.
     */
    private AppConstants.MTokenFilter navigationCacheFilter;
    private ArrayList<AnimatorSet> animators;
    private ArrayList<String> pinnedItems;
    private HashMap<String, Typeface> fontCache;
    private ApplicationConfigurationModel appConfig;
    private ResponseEgoodsModel egoodsResponse;

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /**
     * Appends ANDROID_ID before hashing, so the key depends on the device as well as the PIN. Both
     * PIN setters and decryptStoredKey go through here, which keeps their results in the same
     * form.
     */
    private String hashWithDeviceId(Context context, String value) {
        return CryptoUtils.md5(value + getAndroidId(context));
    }

    public int getItemsPerPage() {
        // Zero means unset and maps to 25, so setItemsPerPage(0) restores the default.
        if (itemsPerPage == 0) {
            return 25;
        } else {
            return itemsPerPage;
        }
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean isFingerprintDisabled() {
        return fingerprintDisabled;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setPinToCheckKey(Context context, String pin) {
        this.pinToCheckKey = hashWithDeviceId(context, pin);
        this.fingerprintDisabled = false;
    }

    public void setEgoodsResponse(ResponseEgoodsModel response) {
        egoodsResponse = response;
    }

    public void setFingerprintDisabled(boolean fingerprintDisabled) {
        this.fingerprintDisabled = fingerprintDisabled;
    }

    public void setPinKey(Context context, String pin) {
        this.pinKey = hashWithDeviceId(context, pin);
        this.fingerprintDisabled = false;
    }

    public void setSelectedUrl(Context context, String selectedUrl) {
        // The preference is written and the cached field cleared, so the next getSelectedUrl reads
        // the new value from preferences. ServiceProvider is reset afterwards.
        PrefsUtils.putPreference(context, "com.gauss.kentbank.shared_preferences_selected_url", selectedUrl);
        this.selectedUrl = null;
        ServiceProvider.reset();
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setItemsPerPage(int itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public void setPageIndex(int index) {
        pageIndex = index;
    }

    /**
     * Clears keys, identifiers, configuration, pinned items, navigation cache and animators, and
     * removes the stored configuration and first-run preferences. fingerprintDisabled, paging
     * values, selectedUrl, fonts, the egoods response and the keystore entry survive; only
     * deleteFingerprintKey removes the entry. Lists handed out earlier by getPinnedItems or
     * getAnimators become detached, and the next call creates new empty ones.
     */
    public void reset(Context context) {
        appConfig = null;
        PrefsUtils.removePreference(context, "com.gauss.kentbank.shared_preferences.application_configuration");
        PrefsUtils.removePreference(context, "com.gauss.kentbank.shared_preferences_first_run");
        androidId = null;
        deviceSecret = null;
        pinKey = null;
        pinToCheckKey = null;
        signedHash = null;
        pinnedItems = null;
        navigationCache = null;
        animators = null;

        initialized = false;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void generateFingerprintKey(Context context) {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // Nothing to do if already generated.
            if (!keyStore.containsAlias("alias_keystore_fing")) {
                Calendar end = Calendar.getInstance();
                end.add(Calendar.YEAR, 1);

                // Creates an RSA pair for encrypting and decrypting with ECB and PKCS1 padding;
                // this must match the RSA/ECB/PKCS1Padding cipher used below and in
                // decryptStoredKey.
                KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(
                        "alias_keystore_fing",
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                        .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                        .build();

                // Private and public key.
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");

                generator.initialize(spec);

                generator.generateKeyPair();
                SecureRandom secureRandom = new SecureRandom();

                // A random non-negative number of up to 130 bits, written in base 32 (at most 26
                // digits), salts the device secret before hashing.
                String s = new BigInteger(130, secureRandom).toString(32);

                String keySecret = CryptoUtils.md5(getDeviceSecret(context) + s);

                // Encrypt the secret with the keystore public key.
                keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);

                KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("alias_keystore_fing", null);
                RSAPublicKey publicKey = (RSAPublicKey) privateKeyEntry.getCertificate().getPublicKey();

                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);

                // Only the first 32 characters of the hash are encrypted. A shorter string makes
                // substring throw, which the catch below absorbs.
                byte[] encryptedKEK = cipher.doFinal(keySecret.substring(0, 32).getBytes());
                byte[] wrappedKeyBytes = encryptedKEK;
                String wrappedKey = Base64.encodeToString(wrappedKeyBytes, Base64.DEFAULT);

                // Stored as Base64 under the preference that decryptStoredKey reads, so this
                // preference and the keystore alias belong together.
                PrefsUtils.putFingerprintPreference(context, "com.gauss.kentbank.shared_preferences_keyslock", wrappedKey);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    public void deleteFingerprintKey(Context context) {
        try {
            if (keyStore == null) {
                keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
            }
            // The entry and its stored secret are removed together. If the alias is absent, the
            // preference is left as it is.
            if (keyStore.containsAlias("alias_keystore_fing")) {
                keyStore.deleteEntry("alias_keystore_fing");
                PrefsUtils.removeFingerprintPreference(context, "com.gauss.kentbank.shared_preferences_keyslock");
            }
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    public String getDeviceSecret(Context context) {
        if (deviceSecret == null) {
            // Depends only on Build.MODEL and the package name, so it is the same on every device
            // of one model; getDeviceFingerprint adds ANDROID_ID. The hex SHA-256 is 64 characters
            // long.
            deviceSecret = new String(Hex.encodeHex(DigestUtils.sha256(Build.MODEL + context.getPackageName())));
        }
        return deviceSecret;
    }

    public String getDeviceFingerprint(Context context) {
        // Recomputed on every call from the getDeviceSecret input plus ANDROID_ID.
        return new String(Hex.encodeHex(DigestUtils.sha256(Build.MODEL + context.getPackageName() + getAndroidId(context))));
    }

    public String getPinToCheckKey(Context context) {
        // The keystore path is taken only when no PIN was set and the flag is false. If the
        // fingerprint-enabled preference is present, the decrypted keystore key is returned;
        // otherwise LogoutEvent(false) is posted and null returned. A set pinToCheckKey always
        // wins.
        if (pinToCheckKey == null && !fingerprintDisabled) {
            String fp = PrefsUtils.getFingerprintPreference(context, "com.gauss.kentbank.shared_preferences_fingerprint_enabled");

            if (fp != null) {
                return getDecryptedKey(context);
            } else {
                EventBus.getInstance().post(new LogoutEvent(false));
                return null;
            }
        } else {
            return pinToCheckKey;
        }
    }

    public String getSignedHash(Context context) {
        // The DESede key is ANDROID_ID followed by the stored time key string.
        String key = getAndroidId(context) + PrefsUtils.getPreference(context, "com.gauss.kentbank.shared_preferences.time_key");
        // Unlike refreshSignedHash, the result goes only to a local, so the signedHash field is
        // unchanged and a crypto failure returns null.
        String signedHash = null;
        try {
            signedHash = CryptoUtils.encryptDesEdeToBase64(signData(context, getPinToCheckKey(context)), key);
        } catch (NoSuchPaddingException | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException | NoSuchAlgorithmException | InvalidKeySpecException | InvalidKeyException e) {
            e.printStackTrace();
        }
        return signedHash;
    }

    public ApplicationConfigurationModel getAppConfig(Context context) {
        // Loaded from disk once and kept until reset clears both it and its preference.
        if (appConfig == null) {
            appConfig = new ApplicationConfigurationModel();
            appConfig.loadFromDisk(context);
        }
        return appConfig;
    }

    public ResponseEgoodsModel getEgoodsResponse() {
        return egoodsResponse;
    }

    public ArrayList<NavigationItemModel> getNavigationItems(Context context, AppConstants.AccountType viewMode, AppConstants.MTokenFilter filter) {
        if (debugEnabled) {
            Log.d(TAG, viewMode.toString());
        }
        // The cache holds one list per view mode for a single filter; a new filter rebuilds it
        // from scratch.
        if (navigationCache == null || navigationCacheFilter != filter) {
            navigationCache = new HashMap<>();
            navigationCacheFilter = filter;
        }
        if (navigationCache.containsKey(viewMode)) {
            // Returns the cached list itself, so a caller's changes alter what later calls get.
            return navigationCache.get(viewMode);
        }
        ArrayList<NavigationItemModel> mList = new ArrayList<NavigationItemModel>();
        // onlyToken gives three items: a token entry, then the mode's token and settings entries,
        // using the _b icons unless the view mode is privateAccount.
        if (filter == AppConstants.MTokenFilter.onlyToken) {
            mList.add(new NavigationItemModel(R.drawable.ic_kartice, context.getString(R.string.mToken), "", MTokenActivity.class.getSimpleName(), 0, 0));
            if (viewMode == AppConstants.AccountType.privateAccount) {
                mList.add(new NavigationItemModel(R.drawable.ic_mtoken, context.getString(R.string.mToken), "", MTokenActivity.class.getSimpleName(), 0, 0));
                mList.add(new NavigationItemModel(R.drawable.ic_postavke_info, context.getString(R.string.settings_info), "", SettingsActivity.class.getSimpleName(), 0, 0));
            } else {
                mList.add(new NavigationItemModel(R.drawable.ic_mtoken_b, context.getString(R.string.mToken), "", MTokenActivity.class.getSimpleName(), 0, 0));
                mList.add(new NavigationItemModel(R.drawable.ic_postavke_info_b, context.getString(R.string.settings_info), "", SettingsActivity.class.getSimpleName(), 0, 0));
            }
        } else {
            if (viewMode == AppConstants.AccountType.privateAccount) {
                mList.add(new NavigationItemModel(R.drawable.ic_racuni, context.getString(R.string.accounts), "", AccountsActivity.class.getSimpleName(), viewMode.getValue(), AppConstants.AccountSubType.accounts.getValue()));
                mList.add(new NavigationItemModel(R.drawable.ic_placanja, context.getResources().getQuantityString(R.plurals.payment, 0), "", PaymentsActivity.class.getSimpleName(), viewMode.getValue(), AppConstants.AccountSubType.transactions.getValue()));
                mList.add(new NavigationItemModel(R.drawable.ic_kartice, context.getString(R.string.credit_cards), "", AccountsActivity.class.getSimpleName(), viewMode.getValue(), AppConstants.AccountSubType.cards.getValue()));
                mList.add(new NavigationItemModel(R.drawable.ic_stednja, context.getString(R.string.savings), "", AccountsActivity.class.getSimpleName(), viewMode.getValue(), AppConstants.AccountSubType.savings.getValue()));
                mList.add(new NavigationItemModel(R.drawable.ic_krediti, context.getString(R.string.credits), "", AccountsActivity.class.getSimpleName(), viewMode.getValue(), AppConstants.AccountSubType.loans.getValue()));
                mList.add(new NavigationItemModel(R.drawable.ic_konverzija_valuta, context.getString(R.string.currency_exchange), "", CurrencyConversionActivity.class.getSimpleName(), viewMode.getValue(), 0));
                mList.add(new NavigationItemModel(R.drawable.ic_tecajna_lista, context.getString(R.string.currency_list), "", ExchangeRatesActivity.class.getSimpleName(), viewMode.getValue(), 0));
                mList.add(new NavigationItemModel(R.drawable.ic_lokacijske_usluge, context.getString(R.string.location_services), "", LocationServicesActivity.class.getSimpleName(), viewMode.getValue(), 0));
                mList.add(new NavigationItemModel(R.drawable.ic_poruke, context.getString(R.string.messages), "", MessagesActivity.class.getSimpleName(), viewMode.getValue(), 0));
                mList.add(new NavigationItemModel(R.drawable.ic_fin_kalkulatori, context.getString(R.string.financial_calculator), "", FinancialCalculatorActivity.class.getSimpleName(), viewMode.getValue(), 0));
                // The full private list has ten feature entries, a token entry unless the filter
                // is noToken, and settings, so 12 or 11 items.
                if (filter != AppConstants.MTokenFilter.noToken) {
                    mList.add(new NavigationItemModel(R.drawable.ic_mtoken, context.getString(R.string.mToken), "", MTokenActivity.class.getSimpleName(), 0, 0));
                }
                mList.add(new NavigationItemModel(R.drawable.ic_postavke_info, context.getString(R.string.settings_info), "", SettingsActivity.class.getSimpleName(), viewMode.getValue(), 0));
            }
            // Business follows the same layout with _b icons. A view mode that is neither adds
            // nothing, so an empty list is cached for it.
            if (viewMode == AppConstants.AccountType.businessAccount) {
                mList.add(new NavigationItemModel(R.drawable.ic_racuni_b, context.getString(R.string.accounts), "", AccountsActivity.class.getSimpleName(), viewMode.getValue(), AppConstants.AccountSubType.accounts.getValue()));
                mList.add(new NavigationItemModel(R.drawable.ic_placanja_b, context.getResources().getQuantityString(R.plurals.payment, 0), "", PaymentsActivity.class.getSimpleName(), viewMode.getValue(), AppConstants.AccountSubType.transactions.getValue()));
                mList.add(new NavigationItemModel(R.drawable.ic_kartice_b, context.getString(R.string.credit_cards), "", AccountsActivity.class.getSimpleName(), viewMode.getValue(), AppConstants.AccountSubType.cards.getValue()));
                mList.add(new NavigationItemModel(R.drawable.ic_stednja_b, context.getString(R.string.savings), "", AccountsActivity.class.getSimpleName(), viewMode.getValue(), AppConstants.AccountSubType.savings.getValue()));
                mList.add(new NavigationItemModel(R.drawable.ic_krediti_b, context.getString(R.string.credits), "", AccountsActivity.class.getSimpleName(), viewMode.getValue(), AppConstants.AccountSubType.loans.getValue()));
                mList.add(new NavigationItemModel(R.drawable.ic_konverzija_valuta_b, context.getString(R.string.currency_exchange), "", CurrencyConversionActivity.class.getSimpleName(), viewMode.getValue(), 0));
                mList.add(new NavigationItemModel(R.drawable.ic_tecajna_lista_b, context.getString(R.string.currency_list), "", ExchangeRatesActivity.class.getSimpleName(), viewMode.getValue(), 0));
                mList.add(new NavigationItemModel(R.drawable.ic_lokacijske_usluge_b, context.getString(R.string.location_services), "", LocationServicesActivity.class.getSimpleName(), 0, 0));
                mList.add(new NavigationItemModel(R.drawable.ic_poruke_b, context.getString(R.string.messages), "", MessagesActivity.class.getSimpleName(), viewMode.getValue(), 0));
                mList.add(new NavigationItemModel(R.drawable.ic_fin_kalkulatori_b, context.getString(R.string.financial_calculator), "", FinancialCalculatorActivity.class.getSimpleName(), viewMode.getValue(), 0));
                if (filter != AppConstants.MTokenFilter.noToken) {
                    mList.add(new NavigationItemModel(R.drawable.ic_mtoken_b, context.getString(R.string.mToken), "", MTokenActivity.class.getSimpleName(), 0, 0));
                }
                mList.add(new NavigationItemModel(R.drawable.ic_postavke_info_b, context.getString(R.string.settings_info), "", SettingsActivity.class.getSimpleName(), viewMode.getValue(), 0));
            }
        }

        navigationCache.put(viewMode, mList);
        return navigationCache.get(viewMode);
    }

    public String getPinKey() {
        // Posts LogoutEvent(false) and returns null when no PIN key exists and the flag is false.
        if(pinKey == null && !fingerprintDisabled) {
            EventBus.getInstance().post(new LogoutEvent(false));
            return null;
        }
        return pinKey;
    }

    public String getPinKeyCached(boolean throwEvent) {
        // Returns the field as is and posts nothing, whatever the argument.
        return pinKey;
    }

    public String getDecryptedKey(Context context) {
        return decryptStoredKey(context);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public String decryptStoredKey(Context context) {
        String code = null;
        try {
            // Reopens the keystore and decrypts, with the alias's private key, the Base64 secret
            // stored by generateFingerprintKey.
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("alias_keystore_fing", null);
            PrivateKey privateKey = privateKeyEntry.getPrivateKey();

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);

            byte[] encryptedKeyBytes = Base64.decode(PrefsUtils.getFingerprintPreference(context, "com.gauss.kentbank.shared_preferences_keyslock"), Base64.DEFAULT);
            code = new String(cipher.doFinal(encryptedKeyBytes));
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing entry or preference, returns null instead of a key.
            return null;
        }
        // Hashed with ANDROID_ID like the PIN setters, so the result can stand where a PIN key is
        // used.
        return hashWithDeviceId(context, code);

    }

    /**
     * Decrypts the stored signature key.
     *
     * @param context of the activity.
     * @param data    secret used to decrypt the signature key.
     * @return signature key.
     */
    public byte[] signData(Context context, String data) {
        // With the flag true, the argument is ignored and the keystore key decrypts the signature
        // key from the fingerprint preferences. Otherwise the given key decrypts the one in the
        // ordinary preferences.
        if (fingerprintDisabled) {
            return CryptoUtils.decryptAesToBytes(context, getDecryptedKey(context), PrefsUtils.getFingerprintPreference(context, "com.gauss.kentbank.shared_preferences.signature_key"));
        } else {
            return CryptoUtils.decryptAesToBytes(context, data, PrefsUtils.getPreference(context, "com.gauss.kentbank.shared_preferences.signature_key"));
        }
    }

    public String createSignedSecret(Context context) {
        String signedSecret = CryptoUtils.decryptAes(context, getDecryptedKey(context), PrefsUtils.getFingerprintPreference(context, "com.gauss.kentbank.shared_preferences.signature_key"));
        // Setting the flag after decrypting switches later signData calls to the keystore branch
        // and stops the PIN getters from posting logouts.
        fingerprintDisabled = true;
        return signedSecret;
    }

    public String refreshSignedHash(Context context) {

        String key = getAndroidId(context) + PrefsUtils.getPreference(context, "com.gauss.kentbank.shared_preferences.time_key");

        try {
            // Uses getPinKey rather than getPinToCheckKey and stores the result in the field. On a
            // crypto failure the field, and so the returned value, keeps its previous content.
            signedHash = CryptoUtils.encryptDesEdeToBase64(signData(context, getPinKey()), key);
        } catch (NoSuchPaddingException | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException | NoSuchAlgorithmException | InvalidKeySpecException | InvalidKeyException e) {
            e.printStackTrace();
        }
        return signedHash;

    }

    public Typeface getFont(Context context, String font) {
        if (font == null) {
            return null;
        }
        if (fontCache == null) {
            fontCache = new HashMap<>();
        }
        // Fonts are looked up in the assets folder fonts, so "a.ttf" is loaded and cached as
        // "fonts/a.ttf".
        String fontPath = "fonts/" + font;
        if (fontCache.containsKey(fontPath)) {
            return fontCache.get(fontPath);
        }
        try {
            Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), fontPath);
            fontCache.put(fontPath, mTypeface);
            return mTypeface;
        } catch (Exception e) {
            // Failures are not cached, so a missing font is tried again on every call.
            return null;
        }
    }

    public String getAndroidId(Context context) {
        if (androidId == null) {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return androidId;
    }

    public String getAndroidIdDecimal(Context context) {
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Parses ANDROID_ID as hexadecimal and returns it in decimal, for example "1f" becomes
        // "31". It is read fresh rather than from the cached field, and a non-hex value throws
        // NumberFormatException.
        BigInteger anotherOne = new BigInteger(android_id, 16);

        return String.valueOf(anotherOne);
    }

    public ArrayList<AnimatorSet> getAnimators() {
        if (animators == null) {
            animators = new ArrayList<>();
        }
        return animators;
    }

    public String getSelectedUrl(Context context) {
        // Null or empty triggers a read from preferences, which setSelectedUrl relies on after
        // clearing the field.
        if (TextUtils.isEmpty(selectedUrl)) {
            selectedUrl = PrefsUtils.getPreference(context, "com.gauss.kentbank.shared_preferences_selected_url");
        }
        return selectedUrl;
    }

    public ArrayList<String> getPinnedItems() {
        if (pinnedItems == null) {
            pinnedItems = new ArrayList<>();
        }
        return pinnedItems;
    }

    public int getPageSize() {
        return pageSize;
    }
}
