package com.rensavel.kentbank.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.events.LogoutEvent;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.models.AutoLogoutModel;
import com.rensavel.kentbank.models.CardPassRequestModel;
import com.rensavel.kentbank.models.CardPassResponse;
import com.rensavel.kentbank.models.NoInternetConnectionModel;
import com.rensavel.kentbank.models.RequestAccountDetailsModel;
import com.rensavel.kentbank.models.RequestAccountTransactionsModel;
import com.rensavel.kentbank.models.RequestAccountsModel;
import com.rensavel.kentbank.models.RequestActivateModel;
import com.rensavel.kentbank.models.RequestCurrencyExchangeInputZapadModel;
import com.rensavel.kentbank.models.RequestFillSavingsModel;
import com.rensavel.kentbank.models.RequestLoginModel;
import com.rensavel.kentbank.models.RequestPayEgoodModel;
import com.rensavel.kentbank.models.RequestRootModel;
import com.rensavel.kentbank.models.ResponseAccountDetailsRootModel;
import com.rensavel.kentbank.models.ResponseAccountStateRootModel;
import com.rensavel.kentbank.models.ResponseAccountTransactionsRootModel;
import com.rensavel.kentbank.models.ResponseAccountsRootModel;
import com.rensavel.kentbank.models.ResponseActivateRootModel;
import com.rensavel.kentbank.models.ResponseCurrencyExchangeInputZapadRootModel;
import com.rensavel.kentbank.models.ResponseEgoodPayRootModel;
import com.rensavel.kentbank.models.ResponseFillSavingsRootModel;
import com.rensavel.kentbank.models.ResponseLoginRootModel;
import com.rensavel.kentbank.models.kyc.RequestKycNewPerson;
import com.rensavel.kentbank.models.kyc.ResponseKycNewPerson;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.LocaleManager;
import com.rensavel.kentbank.utils.PrefsUtils;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static helpers that each enqueue one asynchronous call and return at once. Outcomes reach the UI
 * only as AppEventBus posts: a MessageEvent, the response result, or NoInternetConnectionModel.
 * The passed context is held by the callback until the call finishes.
 */
public class BankApi {

	/**
	 * Debug related
	 */
	private static final String TAG = "e";
	private static int counter;
	private static int secondaryCounter;
	/**
	 * This is fixed once when the class loads. Changing KentBank.debug afterwards does not toggle
	 * the logging in this class.
	 */
	private static final boolean DEBUG = KentBank.debug;
	
	public static void fillSavings(final Context context, String password, int pin) {
        if (DEBUG) Log.d(TAG, "fillSavings() -> ");

        // When the user is not signed in, nothing is sent and no event is posted, so callers
        // waiting on an event get none.
        if (!isUserSignedIn(context)) return;

        KentBankApi service = ServiceProvider.getService(context);
		// Only what extractAccountNumber returns from the password argument goes into the request,
		// not the argument itself.
		service.fillSavings(new RequestRootModel<>(
                new RequestFillSavingsModel(
                        SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                        DateStringUtils.extractAccountNumber(password),
                        SessionManager.getInstance().refreshSignedHash(context),
                        pin))).enqueue(new Callback<ResponseFillSavingsRootModel>() {
			@Override
			public void onResponse(Call<ResponseFillSavingsRootModel> call, Response<ResponseFillSavingsRootModel> response) {
				// A non-2xx HTTP status gives Retrofit a null body. Server errors therefore land
				// here as the generic unknown-error message, not as a failure.
				if (response == null || response.body() == null || response.body().getFillStednjaRespResult() == null) {
					AppEventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
					return;
				}

				// On success, the argument-less MessageEvent goes out before the result, so
				// message listeners are updated first.
				if (response.body().getFillStednjaRespResult().getErrorCode() == 0) {
					AppEventBus.getDefault().post(new MessageEvent());
					AppEventBus.getDefault().post(response.body().getFillStednjaRespResult());
				} else {
					AppEventBus.getDefault().post(new MessageEvent(response.body().getFillStednjaRespResult().getErrorMsg()));
				}
			}

			@Override
			public void onFailure(Call<ResponseFillSavingsRootModel> call, Throwable t) {
				// Retrofit calls onFailure for transport errors and for responses it cannot
				// convert. Both are reported as "no connection" with the app name filled into the
				// message, followed by a NoInternetConnectionModel.
				AppEventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
				AppEventBus.getDefault().post(new NoInternetConnectionModel());
			}
		});
	}

    /**
     * Check if error code from response contains one that forces logout
     */
    private static void handleForcedLogout(int errorCode, final Context context) {
        // Only error code -100 forces a logout; every other code returns without doing anything.
        // The reset is deferred by 1000 ms, so the login callback that called this still posts its
        // error message and result before any session state is cleared.
        if (errorCode == -100) {
            // The no-argument Handler binds to the calling thread's Looper. This works here
            // because Retrofit on Android delivers callbacks on the main thread. Calling this from
            // a thread without a Looper would throw.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Delete user preferences
                    PrefsUtils.clearPreferences(context);
                    PrefsUtils.clearFingerprintPreferences(context);
                    SessionManager.getInstance().deleteFingerprintKey(context);
                    SessionManager.getInstance().reset(context);
                    SessionManager.getInstance().setFingerprintDisabled(false);
                    KentBank.getInstance().setSuppressEvents(false);
                    AppEventBus.getDefault().post(new LogoutEvent(false));
                }
            }, 1000L);
        }
    }
	
	public static void getAccountDetails(final Context context) {
		if (DEBUG) Log.d(TAG, "getAccountDetails() -> ");

        if (!isUserSignedIn(context)) return;

        KentBankApi service = ServiceProvider.getService(context);
		// Requires AccountStore to hold a selected account and a default state; both are
		// dereferenced while building the request.
		service.getAccountDetails(new RequestRootModel<>(
                new RequestAccountDetailsModel(
                        SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                        0,
                        AccountStore.getInstance().getSelectedAccount().getRacun(),
                        SessionManager.getInstance().refreshSignedHash(context),
                        AccountStore.getInstance().getDefaultState().getVal()))).enqueue(new Callback<ResponseAccountDetailsRootModel>() {
			@Override
			public void onResponse(Call<ResponseAccountDetailsRootModel> call, Response<ResponseAccountDetailsRootModel> response) {
				if (response == null || response.body() == null || response.body().getRacunDataRespResult() == null) {
					AppEventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
					return;
				}
				
				if (response.body().getRacunDataRespResult().getErrorCode() == 0) {
					AppEventBus.getDefault().post(response.body().getRacunDataRespResult());
				} else {
					AppEventBus.getDefault().post(new MessageEvent(response.body().getRacunDataRespResult().getErrorMsg()));
				}
			}

			@Override
			public void onFailure(Call<ResponseAccountDetailsRootModel> call, Throwable t) {
				AppEventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
				AppEventBus.getDefault().post(new NoInternetConnectionModel());
			}
		});
	}
	
	public static void currencyExchange(final Context context, Integer zadnjaOdabranaValutaIz, Integer zadnjaOdabranaValutaU, Double iznos, String svrhaPlacanja) {
		KentBankApi service = ServiceProvider.getService(context);
		service.getExchangeInput(new RequestRootModel<>(
                new RequestCurrencyExchangeInputZapadModel(
                        SessionManager.getInstance().refreshSignedHash(context),
                        SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                        AccountStore.getInstance().getSelectedAccount().getRacun(),
                        zadnjaOdabranaValutaIz,
                        zadnjaOdabranaValutaU, iznos, 0, svrhaPlacanja))).enqueue(new Callback<ResponseCurrencyExchangeInputZapadRootModel>() {
			@Override
			public void onResponse(Call<ResponseCurrencyExchangeInputZapadRootModel> call, Response<ResponseCurrencyExchangeInputZapadRootModel> response) {
				if (response == null || response.body() == null || response.body().getRealTecUnosResult() == null) {
					AppEventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
					return;
				}
				
				if (response.body().getRealTecUnosResult().getErrorCode() == 0) {
					AppEventBus.getDefault().post(new MessageEvent());
					AppEventBus.getDefault().post(response.body().getRealTecUnosResult());
				} else if(response.body().getRealTecUnosResult().getErrorCode() == -1) {
					AppEventBus.getDefault().post(new MessageEvent(response.body().getRealTecUnosResult().getErrorMsg()));
				} else {
					AppEventBus.getDefault().post(new MessageEvent(response.body().getRealTecUnosResult().getErrorMsg()));
				}
			}

			@Override
			public void onFailure(Call<ResponseCurrencyExchangeInputZapadRootModel> call, Throwable t) {
				AppEventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
				AppEventBus.getDefault().post(new NoInternetConnectionModel());
			}
		});
	}
	
	public static void getAccountStates(final Context context) {
		if (DEBUG) Log.d(TAG, "getAccountStates() -> ");

        if (!isUserSignedIn(context)) return;

        KentBankApi service = ServiceProvider.getService(context);
		// The same request model as getAccountDetails is sent, only to the account-state endpoint.
		service.getAccountState(new RequestRootModel<>(
                new RequestAccountDetailsModel(
                        SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                        0,
                        AccountStore.getInstance().getSelectedAccount().getRacun(),
                        SessionManager.getInstance().refreshSignedHash(context),
                        AccountStore.getInstance().getDefaultState().getVal()))).enqueue(new Callback<ResponseAccountStateRootModel>() {
			@Override
			public void onResponse(Call<ResponseAccountStateRootModel> call, Response<ResponseAccountStateRootModel> response) {
				if (response == null || response.body() == null || response.body().getStanjeDetRespResult() == null) {
					AppEventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
					return;
				}
				
				if (response.body().getStanjeDetRespResult().getErrorCode() == 0) {
					AppEventBus.getDefault().post(response.body().getStanjeDetRespResult());
				} else {
					AppEventBus.getDefault().post(new MessageEvent(response.body().getStanjeDetRespResult().getErrorMsg()));
				}
				
			}

			@Override
			public void onFailure(Call<ResponseAccountStateRootModel> call, Throwable t) {
				AppEventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
				AppEventBus.getDefault().post(new NoInternetConnectionModel());
			}
		});
    }

    public static void login(final Context context) {
        if (DEBUG) Log.d(TAG, "loginAction() -> ");

        KentBankApi service = ServiceProvider.getService(context);
        service.login(new RequestRootModel<>(new RequestLoginModel(
                SessionManager.getInstance().getDeviceSecret(context),
                "1.6.07",
                LocaleManager.getLanguageId(context),
                "2",
                String.valueOf(Build.VERSION.SDK_INT),
                PrefsUtils.getPreference(context, "com.gauss.kentbank.shared_preferences.number_key"),
                SessionManager.getInstance().refreshSignedHash(context),
                SessionManager.getInstance().getAndroidId(context)))).enqueue(new Callback<ResponseLoginRootModel>() {
            @Override
            public void onResponse(Call<ResponseLoginRootModel> call, Response<ResponseLoginRootModel> response) {
                if (response == null || response.body() == null || response.body().getLogRespResult() == null) {
                    AppEventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    return;
                }

                // This runs for every error code, including 0; only -100 schedules the delayed
                // logout. It must stay ahead of the posts below so they go out before the reset.
                handleForcedLogout(response.body().getLogRespResult().getErrorCode(), context);

                if (response.body().getLogRespResult().getErrorCode() == 0) {
                    // The inactivity and session timeouts from the login result start the
                    // auto-logout timers. This is posted before the empty MessageEvent and the
                    // result, so timers are running by the time listeners act on success.
                    AppEventBus.getDefault().post(new AutoLogoutModel.AutoLogoutStart(response.body().getLogRespResult().getUser_inactivity(), response.body().getLogRespResult().getSes_timeout()));
                    AppEventBus.getDefault().post(new MessageEvent());
                } else {
                    AppEventBus.getDefault().post(new MessageEvent(response.body().getLogRespResult().getErrorMsg()));
                }
                // Unlike the other calls, login posts its result whatever the error code is.
                // Listeners must check getErrorCode themselves.
                AppEventBus.getDefault().post(response.body().getLogRespResult());
            }

            @Override
            public void onFailure(Call<ResponseLoginRootModel> call, Throwable t) {
                if (DEBUG)
                    Log.e(TAG, "loginAction() -> error: " + t.getMessage());
                AppEventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                AppEventBus.getDefault().post(new NoInternetConnectionModel());
            }
        });
    }
	
	public static void getAccountTransactions(final Context context) {
		if (DEBUG) Log.d(TAG, "getAccountTransactions() -> ");

        if (!isUserSignedIn(context)) return;

        KentBankApi service = ServiceProvider.getService(context);
		// Every filter value is read from AccountStore at call time. Both dates are given in
		// millis and formatted with formatDateMillis before sending.
		service.getTransactions(new RequestRootModel<>(
                new RequestAccountTransactionsModel(
                        SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                        AccountStore.getInstance().getAccountFilter().getNumberOfTransactions(),
                        DateStringUtils.formatDateMillis(AccountStore.getInstance().getAccountFilter().getDateTo(), null),
                        AccountStore.getInstance().getAccountFilter().getTransactionType(),
                        AccountStore.getInstance().getAccountFilter().getIBAN(),
                        AccountStore.getInstance().getAccountFilter().getReceiverBuyer(),
                        DateStringUtils.formatDateMillis(AccountStore.getInstance().getAccountFilter().getDateFrom(context), null),
                        0,
                        AccountStore.getInstance().getSelectedAccount().getRacun(),
                        0,
                        SessionManager.getInstance().refreshSignedHash(context),
                        AccountStore.getInstance().getDefaultState().getVal()))).enqueue(new Callback<ResponseAccountTransactionsRootModel>() {
			@Override
			public void onResponse(Call<ResponseAccountTransactionsRootModel> call, Response<ResponseAccountTransactionsRootModel> response) {
				if (response == null || response.body() == null || response.body().getPrometRespResult() == null) {
					AppEventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
					return;
				}
				
				if (response.body().getPrometRespResult().getErrorCode() == 0) {
					AppEventBus.getDefault().post(response.body().getPrometRespResult());
				} else {
					AppEventBus.getDefault().post(new MessageEvent(response.body().getPrometRespResult().getErrorMsg()));
				}
			}

			@Override
			public void onFailure(Call<ResponseAccountTransactionsRootModel> call, Throwable t) {
				// Here NoInternetConnectionModel is posted before the message, the reverse of the
				// other calls. Listeners that rely on which arrives first see a different order
				// for transactions.
				AppEventBus.getDefault().post(new NoInternetConnectionModel());
				AppEventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
			}
		});
    }

    public static void payEgood(final Context context, String adresa, int idSluzbe, int kategorija, String ime) {
        if (!isUserSignedIn(context)) return;

        KentBankApi service = ServiceProvider.getService(context);
        service.payEgood(new RequestRootModel<>(
                new RequestPayEgoodModel(
                        SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                        adresa,
                        idSluzbe,
                        kategorija,
                        ime,
                        SessionManager.getInstance()
                                .refreshSignedHash(context)))).enqueue(new Callback<ResponseEgoodPayRootModel>() {
            @Override
            public void onResponse(Call<ResponseEgoodPayRootModel> call, Response<ResponseEgoodPayRootModel> response) {
                if (response == null || response.body() == null || response.body().getEDobraKnjiziRespResult() == null) {
                    AppEventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    return;
                }

                if (response.body().getEDobraKnjiziRespResult().getErrorCode() == 0) {
                    AppEventBus.getDefault().post(new MessageEvent(response.body().getEDobraKnjiziRespResult().getErrorMsg()));
                    AppEventBus.getDefault().post(response.body().getEDobraKnjiziRespResult());
                } else {
                    AppEventBus.getDefault().post(new MessageEvent(response.body().getEDobraKnjiziRespResult().getErrorMsg()));
                }
            }

            @Override
            public void onFailure(Call<ResponseEgoodPayRootModel> call, Throwable t) {
                AppEventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                AppEventBus.getDefault().post(new NoInternetConnectionModel());
            }
        });
    }
	
	public static void getAccounts(final Context context, AppConstants.AccountType accountType, AppConstants.AccountSubType accountSubType) {
        if (DEBUG) Log.d(TAG, "getAccounts() -> account type: " + accountType + " account sub-type: " + accountSubType);

        if (!isUserSignedIn(context)) return;

        KentBankApi service = ServiceProvider.getService(context);
		// The sub-type id comes before the hash and the type id last, so the constructor order
		// differs from the parameter order of this method.
		service.getAccounts(new RequestRootModel<>(new RequestAccountsModel(
                SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                accountSubType.getId(),
                SessionManager.getInstance().refreshSignedHash(context),
                accountType.getId()))).enqueue(new Callback<ResponseAccountsRootModel>() {
			@Override
			public void onResponse(Call<ResponseAccountsRootModel> call, Response<ResponseAccountsRootModel> response) {
				if (response == null || response.body() == null || response.body().getRacRespResult() == null) {
					AppEventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
					return;
				}
				
				if (response.body().getRacRespResult().getErrorCode() == 0) {
					AppEventBus.getDefault().post(new MessageEvent());
					// The whole response body is posted here, not the inner result. Subscribers
					// for account lists must listen for ResponseAccountsRootModel.
					AppEventBus.getDefault().post(response.body());
				} else {
					AppEventBus.getDefault().post(new MessageEvent(response.body().getRacRespResult().getErrorMsg()));
				}
			}

			@Override
			public void onFailure(Call<ResponseAccountsRootModel> call, Throwable t) {
				AppEventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
				AppEventBus.getDefault().post(new NoInternetConnectionModel());
			}
		});
	}
	
	public static void cardPass(final Context context, CardPassRequestModel requestModel) {
		KentBankApi service = ServiceProvider.getService(context);
		service.cardPass(new RequestRootModel<>(requestModel)).enqueue(new Callback<CardPassResponse>() {
			@Override
			public void onResponse(Call<CardPassResponse> call, Response<CardPassResponse> response) {
				if (response == null || response.body() == null || response.body().getLozinkaKarticiResult() == null) {
					AppEventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
					return;
				}
				
				// The card-pass result is posted whatever its error code; callers read the code
				// from it. This call has no isUserSignedIn guard.
				AppEventBus.getDefault().post(response.body().getLozinkaKarticiResult());
			}

			@Override
			public void onFailure(Call<CardPassResponse> call, Throwable t) {
				// On failure only a log line is written. No MessageEvent or
				// NoInternetConnectionModel is posted, so listeners get no event for a failed
				// card-pass call.
				Log.d("cardPass", " " + t.getMessage());
			}
		});
	}

    public static void getActivationToken(final Context context, String identificationNumber, String activationCode) {
        if (DEBUG)
            Log.d(TAG, "getActivationToken() -> id: " + identificationNumber);

        KentBankApi service = ServiceProvider.getService(context);
        RequestActivateModel requestActivateModel = new RequestActivateModel(
                SessionManager.getInstance().getAndroidId(context),
                SessionManager.getInstance().getDeviceSecret(context),
                identificationNumber,
                activationCode,
                0);
        service.activate(new RequestRootModel<>(requestActivateModel)).enqueue(new Callback<ResponseActivateRootModel>() {
            @Override
            public void onResponse(Call<ResponseActivateRootModel> call, Response<ResponseActivateRootModel> response) {
                if (response == null || response.body() == null || response.body().getACTRespResult() == null) {
                    AppEventBus.getDefault().post(new MessageEvent((response == null || response.body() == null || response.body().getACTRespResult() == null) ? context.getString(R.string.error_unknown) : response.body().getACTRespResult().getErrorMsg()));
                    return;
                }

                // The activation result is posted whatever its error code, and before the empty
                // MessageEvent. This is the opposite order from fillSavings and getAccounts.
                AppEventBus.getDefault().post(response.body().getACTRespResult());
                AppEventBus.getDefault().post(new MessageEvent());
            }

            @Override
            public void onFailure(Call<ResponseActivateRootModel> call, Throwable t) {
                if (DEBUG)
                    Log.e(TAG, "getActivationToken() -> error: " + t.getMessage());
                AppEventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                AppEventBus.getDefault().post(new NoInternetConnectionModel());
            }
        });
    }

    public static void submitKycPerson(final Context context, RequestKycNewPerson requestKycNewPerson) {
        KentBankApi service = ServiceProvider.getService(context);
        service.createKycClient(new RequestRootModel<>(requestKycNewPerson)).enqueue(new Callback<ResponseKycNewPerson>() {
            @Override
            public void onResponse(Call<ResponseKycNewPerson> call, Response<ResponseKycNewPerson> response) {
                if (response == null || response.body() == null || response.body().getKycPersonalDataRespResult() == null) {
                    AppEventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    return;
                }

                // The KYC result is posted whatever its error code; subscribers decide between
                // success and error.
                AppEventBus.getDefault().post(response.body().getKycPersonalDataRespResult());
            }

            @Override
            public void onFailure(Call<ResponseKycNewPerson> call, Throwable t) {
                AppEventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                AppEventBus.getDefault().post(new NoInternetConnectionModel());
            }
        });
    }
}
