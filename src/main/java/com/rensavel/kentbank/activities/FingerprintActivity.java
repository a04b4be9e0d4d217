/*
 * Checks whether fingerprint login can be used, prepares Android Keystore AES keys, and shows a
 * fingerprint dialog whose result is returned to the caller. onCreate reads the message extra and
 * obtains the keystore, key generator and ciphers. It then either finishes early with a status
 * code and clears the stored fingerprint settings, or creates both keys and selects the
 * enrollment-invalidated one. onResume initializes the chosen cipher and shows
 * FingerprintDialogFragment in normal or new-enrollment mode. The dialog reports back through
 * onAuthenticated or onCancelled, and both end in finishWithResult.
 */
package com.rensavel.kentbank.activities;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Log;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import butterknife.ButterKnife;

import com.rensavel.kentbank.fragments.dialogs.FingerprintDialogFragment;
import com.rensavel.kentbank.utils.PrefsUtils;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class FingerprintActivity extends BaseActivity implements
    FingerprintDialogFragment.Callback {

  /**
   * Extra that carries the message text; createIntent sets it and processIntent reads it.
   */
  private static final String BUNDLE_KEY_FINGERPRINT_MESSAGE =
      "com.gauss.kentbank.activities.FingerprintActivity.fingerprint_message";
  /**
   * Result extras hold the message string and an int status: 0 cancelled, 1 authenticated, 2 no
   * hardware, 3 no secure lock screen or no enrolled fingerprint.
   */
  private static final String INTENT_FILTER_KEY_RESULT =
      "com.gauss.kentbank.activities.FingerprintActivity.result";
  private static final String INTENT_FILTER_KEY_RESULT_STATUS =
      "com.gauss.kentbank.activities.FingerprintActivity.resultStatus";
  // Key that is invalidated when a new fingerprint is enrolled
  private static final String KEY_NAME_INVALIDATED_BY_ENROLLMENT = "default_key";
  /**
   * Second key alias; on API 24 and up its key is created without enrollment invalidation.
   */
  private static final String KEY_NAME_NOT_INVALIDATED = "key_not_invalidated";
  private String fingerprintMessage;
  private static final int RESULT_FINGERPRINT_UNSUPPORTED = 2;
  /**
   * Starts true and is cleared by the early-exit branches of onCreate; onResume shows the dialog
   * only while it is true.
   */
  private boolean fingerprintAvailable = true;
  private KeyStore keyStore;
  private KeyGenerator keyGenerator;
  private Cipher cipher;
  /**
   * cipher and keyName are chosen together in onCreate and passed as a pair to initCipher.
   */
  private String keyName;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_verify_pin);
    ButterKnife.bind(this);
    // Runs before any keystore work, so fingerprintMessage is set even when onCreate exits early.
    processIntent(getIntent());
    try {
      // Both the KeyStore and the KeyGenerator use the AndroidKeyStore provider, so keys generated
      // here can later be read back by alias.
      keyStore = KeyStore.getInstance("AndroidKeyStore");
    } catch (KeyStoreException e) {
      PrefsUtils.removeFingerprintPreference(this,
          "com.gauss.kentbank.shared_preferences_fingerprint_enabled");
      // Before rethrowing, the stored preference and key are cleared and status 3 is set as the
      // result.
      SessionManager.getInstance().setFingerprintDisabled(false);
      SessionManager.getInstance().deleteFingerprintKey(this);
      // result status 3: no fingerprint enrolled
      finishWithResult(RESULT_OK, getString(R.string.toast_no_fingerprint_enroled), 3);
      throw new RuntimeException("Failed to get an instance of KeyStore", e);
    }
    try {
      // KeyProperties and the keystore AES generator exist only from API 23; below it keyGenerator
      // and both ciphers remain null.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
            "AndroidKeyStore");
      }
    } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
      throw new RuntimeException("Failed to get an instance of KeyGenerator", e);
    }
    Cipher defaultCipher;
    Cipher cipherNotInvalidated;
    try {
      defaultCipher = null;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Both ciphers use the same AES/CBC/PKCS7 transformation that createKey allows for the
        // keys.
        defaultCipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
            + KeyProperties.BLOCK_MODE_CBC + "/"
            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
      }
      cipherNotInvalidated = null;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        cipherNotInvalidated = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
            + KeyProperties.BLOCK_MODE_CBC + "/"
            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
      }
    } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
      throw new RuntimeException("Failed to get an instance of Cipher", e);
    }
    KeyguardManager keyguardManager = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      keyguardManager = getSystemService(KeyguardManager.class);
    }
    FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(this);
    // On API 24 and up the non-invalidated pair is preselected; the last branch below replaces it
    // with the invalidated pair when the keys are created.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      cipher = cipherNotInvalidated;
      keyName = KEY_NAME_NOT_INVALIDATED;
    }
    // Branches are checked in order and the first match wins. No sensor gives status 2 with
    // RESULT_CANCELED; an unsecured lock screen or no enrolled fingerprint gives status 3 with
    // RESULT_OK. Each clears the fingerprint preference and stored key. Below API 23
    // keyguardManager is null, so the lock screen check is skipped. finish() does not stop this
    // method, so fingerprintAvailable is also cleared to keep onResume from showing the dialog.
    if (!fingerprintManager.isHardwareDetected()) {
      fingerprintAvailable = false;
      PrefsUtils.removeFingerprintPreference(this,
          "com.gauss.kentbank.shared_preferences_fingerprint_enabled");
      SessionManager.getInstance().deleteFingerprintKey(this);
      SessionManager.getInstance().setFingerprintDisabled(false);
      finishWithResult(RESULT_CANCELED, getString(R.string.txt_no_fingerprint_reader),
          RESULT_FINGERPRINT_UNSUPPORTED);
    } else if (keyguardManager != null && !keyguardManager.isKeyguardSecure()) {
      PrefsUtils.removeFingerprintPreference(this,
          "com.gauss.kentbank.shared_preferences_fingerprint_enabled");
      SessionManager.getInstance().deleteFingerprintKey(this);
      SessionManager.getInstance().setFingerprintDisabled(false);
      finishWithResult(RESULT_OK, getString(R.string.toast_no_fingerprint_enroled), 3);
      fingerprintAvailable = false;
    } else if (!fingerprintManager.hasEnrolledFingerprints() && fingerprintAvailable) {
      PrefsUtils.removeFingerprintPreference(this,
          "com.gauss.kentbank.shared_preferences_fingerprint_enabled");
      SessionManager.getInstance().deleteFingerprintKey(this);
      SessionManager.getInstance().setFingerprintDisabled(false);
      finishWithResult(RESULT_OK, getString(R.string.toast_enroll_at_least_one), 3);
      fingerprintAvailable = false;
    } else if (fingerprintAvailable) {
      // Both keys are generated here, and the dialog then uses the one that is invalidated by new
      // enrollments.
      createKey(KEY_NAME_INVALIDATED_BY_ENROLLMENT, true);
      createKey(KEY_NAME_NOT_INVALIDATED, false);
      cipher = defaultCipher;
      keyName = KEY_NAME_INVALIDATED_BY_ENROLLMENT;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The PIN attempts preference is cleared whenever this activity is destroyed, whatever the
    // result.
    PrefsUtils.removeFingerprintPreference(getApplicationContext(),
        "com.gauss.kentbank.shared_preferences.pin_attempts_key");
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (fingerprintAvailable) {
      // initCipher returns false when the key was invalidated, so the dialog then opens in
      // NEW_FINGERPRINT_ENROLLED mode instead of plain fingerprint mode.
      if (initCipher(cipher, keyName)) {
        FingerprintDialogFragment fragment = new FingerprintDialogFragment();
        fragment.setCallback(this);
        // The CryptoObject ties the fingerprint scan to this cipher; because the key requires user
        // authentication, the cipher becomes usable only after a successful scan.
        fragment.setCryptoObject(new FingerprintManagerCompat.CryptoObject(cipher));
        // Made non-cancelable, so the dialog closes only through its callbacks, which finish the
        // activity.
        fragment.setCancelable(false);
        fragment.setMode(FingerprintDialogFragment.Mode.FINGERPRINT);
        fragment.show(getSupportFragmentManager(), FingerprintDialogFragment.TAG);
      } else {
        // The key was invalidated by a newly enrolled fingerprint
        FingerprintDialogFragment fragment = new FingerprintDialogFragment();
        fragment.setCallback(this);
        fragment.setCryptoObject(new FingerprintManagerCompat.CryptoObject(cipher));
        fragment.setMode(FingerprintDialogFragment.Mode.NEW_FINGERPRINT_ENROLLED);
        fragment.setCancelable(false);
        fragment.show(getSupportFragmentManager(), FingerprintDialogFragment.TAG);
      }
    } else {
      if (BaseActivity.DEBUG) {
        Log.d(getLogTag(), "Dont have fingerprints scanner, or no fingerprints enrolled");
      }
    }
  }

  /**
   * Returns null when text is null, so callers must check the result before starting it.
   */
  public static Intent createIntent(Context context, String text) {
    if (text == null) {
      return null;
    }
    Intent intent = new Intent(context, FingerprintActivity.class)
        .putExtra(BUNDLE_KEY_FINGERPRINT_MESSAGE, text);
    return intent;
  }

  private void processIntent(Intent intent) {
    boolean debugEnabled = DEBUG;
    if (debugEnabled) {
      Log.d(getLogTag(), "processIntent()");
    }
    // Without the message extra, fingerprintMessage stays null.
    if (intent == null
        || !intent.hasExtra(BUNDLE_KEY_FINGERPRINT_MESSAGE)) {
      return;
    }
    fingerprintMessage = intent.hasExtra(BUNDLE_KEY_FINGERPRINT_MESSAGE) ? intent
        .getStringExtra(BUNDLE_KEY_FINGERPRINT_MESSAGE) : null;
    if (debugEnabled) {
      Log.d(getLogTag(), fingerprintMessage);
    }
  }


  @Override
  public void onAuthenticated() {
    // A 20 ms vibration gives tactile feedback when the device has a vibrator.
    Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
    if (v.hasVibrator()) {
      v.vibrate(20);
    }
    // Status 1 with RESULT_OK signals a verified fingerprint.
    finishWithResult(RESULT_OK, "success", 1);
  }


  @Override
  public void onCancelled() {
    Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
    if (v.hasVibrator()) {
      v.vibrate(20);
    }
    // Cancellation returns status 0 with an empty message and RESULT_CANCELED.
    finishWithResult(RESULT_CANCELED, "", 0);
  }

  /**
   * Puts the message and status into a result intent and finishes; the caller receives both in
   * onActivityResult under the two INTENT_FILTER keys.
   */
  private void finishWithResult(int result, String message, int resultStatus) {
    Intent intent = new Intent();
    intent.putExtra(INTENT_FILTER_KEY_RESULT, message);
    intent.putExtra(INTENT_FILTER_KEY_RESULT_STATUS, resultStatus);
    setResult(result, intent);
    finish();
  }


  @TargetApi(23)
  private boolean initCipher(Cipher cipher, String keyName) {
    try {
      // load(null) initializes the AndroidKeyStore before an entry is read by alias.
      keyStore.load(null);
      SecretKey key = (SecretKey) keyStore.getKey(keyName, null);
      cipher.init(Cipher.ENCRYPT_MODE, key);
      return true;
    } catch (KeyPermanentlyInvalidatedException e) {
      return false;
    } catch (
        KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
            | NoSuchAlgorithmException | InvalidKeyException e) {
      throw new RuntimeException("Failed to init Cipher", e);
    }
  }

  @TargetApi(23)
  public void createKey(String keyName, boolean invalidatedByEnrollment) {
    try {
      keyStore.load(null);
      // Keys allow encrypt and decrypt with CBC and PKCS7 only, matching the ciphers from
      // onCreate, and every use needs user authentication.
      KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyName,
          KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
          .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
          .setUserAuthenticationRequired(true)
          .setEncryptionPaddings(
              KeyProperties.ENCRYPTION_PADDING_PKCS7);

      // setInvalidatedByBiometricEnrollment exists only from API 24; below it the flag is not set
      // and the platform default applies.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        builder.setInvalidatedByBiometricEnrollment(invalidatedByEnrollment);
      }
      keyGenerator.init(builder.build());
      // The generated key is stored in the keystore under keyName and is not returned; initCipher
      // fetches it back by alias.
      keyGenerator.generateKey();

    } catch (
        NoSuchAlgorithmException | InvalidAlgorithmParameterException | CertificateException | IOException exc) {
      throw new RuntimeException(exc);
    }
  }

}
