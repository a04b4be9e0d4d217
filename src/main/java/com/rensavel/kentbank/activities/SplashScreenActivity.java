/*
 * Runs the startup gate before login. onCreate records first-run and locale preferences. onResume
 * checks for root. A rooted device, outside DEBUG, is logged to the server and shown a blocking
 * dialog. Any other device goes on to checkForUpdates, which scrapes the Play Store page for its
 * version and compares it with the installed one. Every path that does not stop ends in
 * scheduleNextScreen, which opens LoginActivity after a delay or after a security provider install
 * on old APIs. The tlsErrorShown and rootDetected flags are set before a dialog is shown, and
 * onConfirm reads them to decide between exiting and continuing.
 */
package com.rensavel.kentbank.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.security.ProviderInstaller;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.models.ResponseCheckVersionModel;
import com.rensavel.kentbank.models.VersionNumberModel;
import com.rensavel.kentbank.utils.LocaleManager;
import com.rensavel.kentbank.utils.PrefsUtils;
import com.rensavel.kentbank.utils.SessionManager;
import com.scottyab.rootbeer.RootBeer;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * First screen. It handles first-run bookkeeping, the isRooted() device check and a store version
 * check, then opens LoginActivity.
 */
public class SplashScreenActivity extends BaseActivity implements ProviderInstaller.ProviderInstallListener, SimpleConfirmationDialogFragment.ConfirmListener {

	// <editor-fold defaultstate="collapsed" desc="Definições internas.">
	private final static String APP_DETAILS_URL = "https://play.google.com/store/apps/details?id=hr.abba.kovanica&hl=en";
	/**
	 * Set only when the security provider install fails. It makes onConfirm exit the process.
	 */
	private boolean tlsErrorShown = false;
	/**
	 * Set before the rooted-device dialog. It makes onConfirm wipe stored data and exit.
	 */
	private boolean rootDetected = false;

	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="Métodos do ciclo de vida.">
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//Se ja fez o primeiro run e não for o task root, fecha a actividade.
		if (PrefsUtils.getPreference(this, "com.gauss.kentbank.shared_preferences_first_run") != null) {
			if (!isTaskRoot()) {
				finish();
				return;
			}
		}

		// Rewritten on every creation, so the first-run marker only matters for the later
		// isTaskRoot check.
		PrefsUtils.putPreference(this, "com.gauss.kentbank.shared_preferences_splash_locale", LocaleManager.getLanguage(this));
		PrefsUtils.putPreference(this, "com.gauss.kentbank.shared_preferences_first_run", "not_first_run");

		setContentView(R.layout.activity_splash_screen);
	}

	@Override
	protected void onResume() {
		super.onResume();

		final RootBeer rootBeer = new RootBeer(this);

		//Fora do modo debug, se o dispositivo estiver rootado avisa o utilizador e fecha a app, senão verifica se existem updates.
		if (rootBeer.isRooted()) {

			// Device description for the server log, for example "Android " plus the release, and
			// manufacturer followed by model.
			final String device_version = "Android " + Build.VERSION.RELEASE;
			final StringBuilder manufacturerModelSB = new StringBuilder();
			String manufacturer = Build.MANUFACTURER;
			String model = Build.MODEL;

			manufacturerModelSB.append(manufacturer).append(" ");
			manufacturerModelSB.append(model);

			// Debug builds treat a rooted device as normal and go straight to the update check.
			if (DEBUG) {
				checkForUpdates();
				return;
			}

			if (manufacturer.toLowerCase().contains("motorola") || manufacturer.toLowerCase().contains("oneplus")) {

				// For these two manufacturers root is checked a second time. A second negative
				// result falls back to the update check; otherwise both branches do the same
				// thing.
				if (rootBeer.isRooted()) {
					rootDetected = true;
					final String deviceModel = manufacturerModelSB.toString();
					if (SessionManager.getInstance().getSelectedUrl(SplashScreenActivity.this) == null) {
						// A default server URL is stored only when none is selected yet, so
						// sendLog has an address to use.
						SessionManager.getInstance().setSelectedUrl(SplashScreenActivity.this, "https://bank.example:8443/otmServer.svc/");
					}

					BankApi.sendLog(SplashScreenActivity.this, SessionManager.getInstance().getAndroidId(SplashScreenActivity.this), SessionManager.getInstance().getDeviceSecret(SplashScreenActivity.this), deviceModel, device_version);

					SimpleConfirmationDialogFragment.createWithToggle(
							false,
							getString(R.string.txt_rooted_device),
							"",
							SplashScreenActivity.this
					).show(getSupportFragmentManager(), getLogTag());
				} else {
					checkForUpdates();
				}
			} else {

				rootDetected = true;
				final String deviceModel = manufacturerModelSB.toString();
				if (SessionManager.getInstance().getSelectedUrl(SplashScreenActivity.this) == null) {
					SessionManager.getInstance().setSelectedUrl(SplashScreenActivity.this, "https://bank.example:8443/otmServer.svc/");
				}

				BankApi.sendLog(SplashScreenActivity.this, SessionManager.getInstance().getAndroidId(SplashScreenActivity.this), SessionManager.getInstance().getDeviceSecret(SplashScreenActivity.this), deviceModel, device_version);

				SimpleConfirmationDialogFragment.createWithToggle(
						false,
						getString(R.string.txt_rooted_device),
						"",
						SplashScreenActivity.this
				).show(getSupportFragmentManager(), getLogTag());
			}
		} else {
			checkForUpdates();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void checkForUpdates() {
		OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
		// Each phase of the request times out after 5 seconds; onFailure then continues to login.
		clientBuilder.connectTimeout(5, TimeUnit.SECONDS);
		clientBuilder.readTimeout(5, TimeUnit.SECONDS);
		clientBuilder.writeTimeout(5, TimeUnit.SECONDS);
		OkHttpClient client = clientBuilder.build();

		Request.Builder request = new Request.Builder();
		request.url(APP_DETAILS_URL);

		Call call = client.newCall(request.build());
		call.enqueue(new Callback() {
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if (response.isSuccessful()) {
					// The callback runs on an OkHttp worker thread, so all UI work below is posted
					// with runOnUiThread.
					final String body = response.body().string();
					try {
						Document doc = Jsoup.parse(body);

						// Elements.first() returns null when the page has no such div. The
						// resulting exception is caught below and leads to login.
						final String version = doc.select("div[itemprop=softwareVersion]").first().ownText();

						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								compareVersion(version);
							}
						});

					} catch (Exception e) {
						e.printStackTrace();
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								scheduleNextScreen();
							}
						});
					}
				} else {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							scheduleNextScreen();
						}
					});
				}

				response.close();
			}

			@Override
			public void onFailure(Call call, IOException e) {
				// Network errors and timeouts do not block the app; startup simply continues.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						scheduleNextScreen();
					}
				});
			}
		});
	}

	private void scheduleNextScreen() {
		// Below API 21, ProviderInstaller.installIfNeededAsync is called with this activity as both arguments. Otherwise
		// login opens after 1000 ms.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

			ProviderInstaller.installIfNeededAsync(this, this);
		} else {

			Handler handler = new Handler(Looper.getMainLooper());
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					openLoginScreen();
				}
			}, 1000);
		}

	}

	private void openLoginScreen() {
		// The splash screen is finished before login starts, so back from login does not return
		// here.
		finish();

		startActivity(new Intent(SplashScreenActivity.this, LoginActivity.class));
	}
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="Busca de updates.">

	@Subscribe
	public void OnCheckVersion(ResponseCheckVersionModel model) {

		// Error codes 0 and 500 both let startup continue. Any other code shows the
		// outdated-version dialog, and confirming it reaches the final branch of onConfirm.
		if (model.getErrorCode() == 0)
			scheduleNextScreen();
		else if (model.getErrorCode() == 500)
			scheduleNextScreen();
		else
			SimpleConfirmationDialogFragment.createWithToggle(false, getString(R.string.txt_no_valid_version_message),
							"",
							this)
					.show(getSupportFragmentManager(), "");

	}

	/**
	 * newVersion holds the installed version and productionVersion holds the store version; both
	 * are split on dots into integers. A component of the store version that is not a number
	 * abandons the check and continues to login. Example: store "1.6.07" gives [1,6,7], no
	 * installed part is smaller, and login follows. Store "1.7.0" gives 6 < 7 at index 1, which
	 * shows the update dialog.
	 */
	public void compareVersion(String productionVersion) {

		//-----Compara versão em produção com versão instalada----
		final String newVersion = "1.6.07";
		final String currentVersion = productionVersion;

		final String[] versions = newVersion.split("\\.");
		final String[] versions2 = currentVersion.split("\\.");

		final int[] level = new int[versions.length];
		final int[] level2 = new int[versions2.length];

		int maxLength;

		for (int i = 0; i < versions.length; i++) {
			level[i] = Integer.parseInt(versions[i]);
		}

		try {
			for (int i = 0; i < versions2.length; i++) {
				level2[i] = Integer.parseInt(versions2[i]);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
			scheduleNextScreen();
			return;
		}

		maxLength = level2.length;

		// Starts as true and becomes false at the first index where the installed component is
		// smaller.
		boolean latest_version = maxLength > 0;

		for (int i = 0; i < maxLength; ++i) {

			//Versão atual menor que a versão da prodecção
			if (level[i] < level2[i]) {

				latest_version = false;
				break;
			}
		}

		if (latest_version)
			scheduleNextScreen();
		else
			SimpleConfirmationDialogFragment.createWithToggle(false,
							String.format(getString(R.string.txt_no_valid_version_message), getString(hr.abba.kovanica.R.string.app_name)),
							"",
							this)
					.show(getSupportFragmentManager(), "");

	}
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="Overrides da interface ProviderInstallListener">
	@Override
	public void onProviderInstalled() {

		Handler handler = new Handler();
		// Uses the same 1000 ms pause as the API 21+ path once the provider is ready.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				openLoginScreen();
			}
		}, 1000);
	}
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="Callbacks de diálogos e eventos.">
	@Override
	public void onConfirm(boolean toggleStatus) {
		// The TLS failure takes precedence over the root flag. Only the version-dialog case, with
		// neither flag set, carries on to login.
		if (tlsErrorShown) {

			tlsErrorShown = false;

			System.exit(0);

		} else if (rootDetected) {

			// App preferences, fingerprint data and the session are all cleared before the process
			// exits.
			PrefsUtils.clearPreferences(SplashScreenActivity.this);
			PrefsUtils.clearFingerprintPreferences(SplashScreenActivity.this);

			SessionManager.getInstance().reset(this);

			System.exit(0);

		} else {

			tlsErrorShown = false;

			runOnUiThread(new Runnable() {
				@Override
				public void run() {

					scheduleNextScreen();
				}
			});
		}
	}

	@Override
	public void onProviderInstallFailed(int errorCode, Intent intent) {
		// Set before the dialog appears, so its confirmation exits the app instead of continuing.
		tlsErrorShown = true;

		SimpleConfirmationDialogFragment.createWithToggle(
				false,
				getString(R.string.txt_tls_provider),
				"",
				SplashScreenActivity.this
		).show(getSupportFragmentManager(), getLogTag());
	}

	@Subscribe
	public void onGooglePlayVersionCheck(VersionNumberModel model) {
		// A failed lookup skips the comparison and lets startup continue.
		if (model.isStatus()) {
			compareVersion(model.getVersionNumber());
		} else {
			scheduleNextScreen();
		}
	}
	// </editor-fold>
}
