package com.rensavel.kentbank.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.events.LogoutEvent;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.events.TimerOffEvent;
import com.rensavel.kentbank.models.AutoLogoutModel;
import com.rensavel.kentbank.models.CardNoteReq;
import com.rensavel.kentbank.models.CardNoteReqResponse;
import com.rensavel.kentbank.models.CardPassRequestModel;
import com.rensavel.kentbank.models.CardPassResponse;
import com.rensavel.kentbank.models.NoInternetConnectionModel;
import com.rensavel.kentbank.models.OrderSignatureModel;
import com.rensavel.kentbank.models.PayOrderModel;
import com.rensavel.kentbank.models.RequestAccountDetailsModel;
import com.rensavel.kentbank.models.RequestAccountTransactionsModel;
import com.rensavel.kentbank.models.RequestAccountsModel;
import com.rensavel.kentbank.models.RequestActivateModel;
import com.rensavel.kentbank.models.RequestAssigneesModel;
import com.rensavel.kentbank.models.RequestBicSwiftForeignOrderZapadModel;
import com.rensavel.kentbank.models.RequestCalculateExchangeModel;
import com.rensavel.kentbank.models.RequestCancelExchangeZapadModel;
import com.rensavel.kentbank.models.RequestCancelOrder;
import com.rensavel.kentbank.models.RequestCardsListModel;
import com.rensavel.kentbank.models.RequestCheckAccountZapad;
import com.rensavel.kentbank.models.RequestCheckBBANModel;
import com.rensavel.kentbank.models.RequestCheckBicForeignOrderZapadModel;
import com.rensavel.kentbank.models.RequestCheckForeignOrderZapadModel;
import com.rensavel.kentbank.models.RequestCheckIBANModel;
import com.rensavel.kentbank.models.RequestCheckPOBModel;
import com.rensavel.kentbank.models.RequestCheckPin;
import com.rensavel.kentbank.models.RequestConfirmExchangeZapad;
import com.rensavel.kentbank.models.RequestConversionConfirmModel;
import com.rensavel.kentbank.models.RequestConversionModel;
import com.rensavel.kentbank.models.RequestCountriesModel;
import com.rensavel.kentbank.models.RequestCurrencyConversionModel;
import com.rensavel.kentbank.models.RequestCurrencyExchangeInputZapadModel;
import com.rensavel.kentbank.models.RequestCurrencyExchangeRateModel;
import com.rensavel.kentbank.models.RequestDeleteSavingsModel;
import com.rensavel.kentbank.models.RequestDeleteTemplateModel;
import com.rensavel.kentbank.models.RequestEGoodDetailsModel;
import com.rensavel.kentbank.models.RequestEGoodsModel;
import com.rensavel.kentbank.models.RequestExchangeRatesZapadModel;
import com.rensavel.kentbank.models.RequestFillSavingsModel;
import com.rensavel.kentbank.models.RequestForeignOrderZapad;
import com.rensavel.kentbank.models.RequestGetEGoodsPurchased;
import com.rensavel.kentbank.models.RequestGetExchangeListZapadModel;
import com.rensavel.kentbank.models.RequestGetParametersModel;
import com.rensavel.kentbank.models.RequestGetSavingsInterestModel;
import com.rensavel.kentbank.models.RequestGetpayeeInfoForeignZapad;
import com.rensavel.kentbank.models.RequestInoChargeForeignOrderZapadModel;
import com.rensavel.kentbank.models.RequestInoTaxForeignOrderZapadModel;
import com.rensavel.kentbank.models.RequestLoginModel;
import com.rensavel.kentbank.models.RequestLogsModel;
import com.rensavel.kentbank.models.RequestMToken;
import com.rensavel.kentbank.models.RequestMessageReadModel;
import com.rensavel.kentbank.models.RequestMessagesModel;
import com.rensavel.kentbank.models.RequestOrderModel;
import com.rensavel.kentbank.models.RequestOrderSignatureModel;
import com.rensavel.kentbank.models.RequestPayEgoodModel;
import com.rensavel.kentbank.models.RequestPayModel;
import com.rensavel.kentbank.models.RequestPaymentOnChargeForeignOrderZapadModel;
import com.rensavel.kentbank.models.RequestPaymentOrderLastingModel;
import com.rensavel.kentbank.models.RequestPaymentTypeForeignOrderZapadModel;
import com.rensavel.kentbank.models.RequestPaymentsCountModel;
import com.rensavel.kentbank.models.RequestRootLogModel;
import com.rensavel.kentbank.models.RequestRootModel;
import com.rensavel.kentbank.models.RequestSaveTemplateForeignOrderZapad;
import com.rensavel.kentbank.models.RequestSaveTemplateModel;
import com.rensavel.kentbank.models.RequestSendHtml;
import com.rensavel.kentbank.models.RequestSessionKeyModel;
import com.rensavel.kentbank.models.RequestSetCardStatusModel;
import com.rensavel.kentbank.models.RequestSetCreditModel;
import com.rensavel.kentbank.models.RequestSetMeetingModel;
import com.rensavel.kentbank.models.RequestSetOrderModel;
import com.rensavel.kentbank.models.RequestSetRatesConversionModel;
import com.rensavel.kentbank.models.RequestSetRatesModel;
import com.rensavel.kentbank.models.RequestSetSavingsModel;
import com.rensavel.kentbank.models.RequestStatisticsModel;
import com.rensavel.kentbank.models.RequestTemplatesModel;
import com.rensavel.kentbank.models.RequestTransactionTypesForeignOrderZapad;
import com.rensavel.kentbank.models.RequestUserTypeInfoForeignOrderZapadModel;
import com.rensavel.kentbank.models.ResponseAccountDetailsRootModel;
import com.rensavel.kentbank.models.ResponseAccountStateRootModel;
import com.rensavel.kentbank.models.ResponseAccountTransactionsRootModel;
import com.rensavel.kentbank.models.ResponseAccountsRootModel;
import com.rensavel.kentbank.models.ResponseActivateRootModel;
import com.rensavel.kentbank.models.ResponseAssigneesRootModel;
import com.rensavel.kentbank.models.ResponseBicSwiftForeignOrderZapadRootModel;
import com.rensavel.kentbank.models.ResponseCancelExchangeZapadRootModel;
import com.rensavel.kentbank.models.ResponseCancelOrderRootModel;
import com.rensavel.kentbank.models.ResponseCardsListRootModel;
import com.rensavel.kentbank.models.ResponseCheckAccountZapadRootModel;
import com.rensavel.kentbank.models.ResponseCheckBBANRootModel;
import com.rensavel.kentbank.models.ResponseCheckBicForeignOrderZapadRootModel;
import com.rensavel.kentbank.models.ResponseCheckForeignOrderZapadRootModel;
import com.rensavel.kentbank.models.ResponseCheckIBANRootModel;
import com.rensavel.kentbank.models.ResponseCheckIbanOnPayRootModel;
import com.rensavel.kentbank.models.ResponseCheckPOBModel;
import com.rensavel.kentbank.models.ResponseCheckPOBRootModel;
import com.rensavel.kentbank.models.ResponseConfirmExchangeZapadRootModel;
import com.rensavel.kentbank.models.ResponseConversionConfirmRootModel;
import com.rensavel.kentbank.models.ResponseConversionRootModel;
import com.rensavel.kentbank.models.ResponseCountriesRootModel;
import com.rensavel.kentbank.models.ResponseCreditQuestionsRootModel;
import com.rensavel.kentbank.models.ResponseCurrencyConversionRootModel;
import com.rensavel.kentbank.models.ResponseCurrencyDateForeignOrderZapadRootModel;
import com.rensavel.kentbank.models.ResponseCurrencyExchangeInputZapadRootModel;
import com.rensavel.kentbank.models.ResponseCurrencyExchangeRateRootModel;
import com.rensavel.kentbank.models.ResponseCurrencyTypesForeignOrderZapadRootModel;
import com.rensavel.kentbank.models.ResponseDeleteSavingsRootModel;
import com.rensavel.kentbank.models.ResponseDeleteTemplateRootModel;
import com.rensavel.kentbank.models.ResponseEGoodsPurchasedModel;
import com.rensavel.kentbank.models.ResponseEgoodPayRootModel;
import com.rensavel.kentbank.models.ResponseEgoodsRootModel;
import com.rensavel.kentbank.models.ResponseExchangeCalculationZapadRootModel;
import com.rensavel.kentbank.models.ResponseExchangeRatesZapadRootModel;
import com.rensavel.kentbank.models.ResponseExchangeRequestListZapadRootModel;
import com.rensavel.kentbank.models.ResponseFillSavingsRootModel;
import com.rensavel.kentbank.models.ResponseGetEGoodDetailsRootModel;
import com.rensavel.kentbank.models.ResponseGetParametersRootModel;
import com.rensavel.kentbank.models.ResponseGetPayeeInfoForeignZapadRootModel;
import com.rensavel.kentbank.models.ResponseGetSavingsInterestRootModel;
import com.rensavel.kentbank.models.ResponseInoChargeForeignOrderZapadRootModel;
import com.rensavel.kentbank.models.ResponseInoTaxForeignOrderZapadRootModel;
import com.rensavel.kentbank.models.ResponseLogRootModel;
import com.rensavel.kentbank.models.ResponseLoginRootModel;
import com.rensavel.kentbank.models.ResponseMTokenRoot;
import com.rensavel.kentbank.models.ResponseMessageReadRootModel;
import com.rensavel.kentbank.models.ResponseMessagesRootModel;
import com.rensavel.kentbank.models.ResponseOrderRootModel;
import com.rensavel.kentbank.models.ResponseOrderSignatureRootModel;
import com.rensavel.kentbank.models.ResponsePayRootModel;
import com.rensavel.kentbank.models.ResponsePaymentOnCargoForeignOrderZapadRootModel;
import com.rensavel.kentbank.models.ResponsePaymentOrderLastingRootModel;
import com.rensavel.kentbank.models.ResponsePaymentTypeForeignOrderZapadRootModel;
import com.rensavel.kentbank.models.ResponsePaymentsCountRootModel;
import com.rensavel.kentbank.models.ResponseRootLogRootModel;
import com.rensavel.kentbank.models.ResponseRootPinCheckModel;
import com.rensavel.kentbank.models.ResponseSaveTemplateModel;
import com.rensavel.kentbank.models.ResponseSaveTemplateRootModel;
import com.rensavel.kentbank.models.ResponseSendHtml;
import com.rensavel.kentbank.models.ResponseSessionRootModel;
import com.rensavel.kentbank.models.ResponseSetCardStatusRootModel;
import com.rensavel.kentbank.models.ResponseSetCreditRootModel;
import com.rensavel.kentbank.models.ResponseSetMeetingRootModel;
import com.rensavel.kentbank.models.ResponseSetOrderRootModel;
import com.rensavel.kentbank.models.ResponseSetRatesConversionRootModel;
import com.rensavel.kentbank.models.ResponseSetRatesRootModel;
import com.rensavel.kentbank.models.ResponseSetSavingsRootModel;
import com.rensavel.kentbank.models.ResponseSignOutRootModel;
import com.rensavel.kentbank.models.ResponseStatisticCardsRootModel;
import com.rensavel.kentbank.models.ResponseStatisticTransactionsRootModel;
import com.rensavel.kentbank.models.ResponseTelephoneNumberModel;
import com.rensavel.kentbank.models.ResponseTemplatesRootModel;
import com.rensavel.kentbank.models.ResponseTransactionTypesForeignOrderZapadRootModel;
import com.rensavel.kentbank.models.ResponseUserCountriesForeignOrderZapadRootModel;
import com.rensavel.kentbank.models.ResponseUserTypeInfoForeignOrderZapadRootModel;
import com.rensavel.kentbank.models.Secure3DEnabled;
import com.rensavel.kentbank.models.kyc.RequestKycEmailCheck;
import com.rensavel.kentbank.models.kyc.RequestKycNewPerson;
import com.rensavel.kentbank.models.kyc.RequestKycPasswordCheck;
import com.rensavel.kentbank.models.kyc.RequestListFields;
import com.rensavel.kentbank.models.kyc.RequestOtmEmailCheck;
import com.rensavel.kentbank.models.kyc.ResponseKycCountryList;
import com.rensavel.kentbank.models.kyc.ResponseKycEmailCheck;
import com.rensavel.kentbank.models.kyc.ResponseKycEmailOtpCheck;
import com.rensavel.kentbank.models.kyc.ResponseKycFieldList;
import com.rensavel.kentbank.models.kyc.ResponseKycNewPerson;
import com.rensavel.kentbank.models.kyc.ResponseKycPasswordCheck;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.CryptoUtils;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.ForeignOrderSession;
import com.rensavel.kentbank.utils.LocaleManager;
import com.rensavel.kentbank.utils.OrderSession;
import com.rensavel.kentbank.utils.PrefsUtils;
import com.rensavel.kentbank.utils.SessionHolder;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static helpers that each enqueue one asynchronous call and return at once. Outcomes reach the UI
 * only as EventBus posts: a MessageEvent, the response result, or NoInternetConnectionModel.
 * The passed context is held by the callback until the call finishes.
 */
public class BankApi {

	/**
	 * Debug related
	 */
	private static final String TAG = BankApi.class.getSimpleName();
	private static int counter;
	private static int secondaryCounter;
	/**
	 * Copied once from the app's debug flag when this class is initialised, because it is a static
	 * final field. The DEBUG guards in this class keep that first value, while the callbacks that
	 * read the flag directly see its current value.
	 */
	private static final boolean DEBUG = KentBank.debug;
    /**
     * Failure count for sendHtmlWithRetry, shared by every call of that method. A failure retries
     * while the count is below 3 and then increments it; only an onResponse resets it to 0. Trace
     * from 0: the failures seen at 0, 1 and 2 each retry, the failure seen at 3 does not, so one
     * call makes at most four attempts.
     */
    private static int htmlRetryCountPrimary = 0;
    /**
     * The same counting for sendHtmlWithRetryDefault, kept in its own field so failures on one
     * HTML path do not use up the retries of the other.
     */
    private static int htmlRetryCountDefault = 0;
	
	/**
	 * Sends the fill-savings request for the signed-in user. The password argument is passed
	 * through DateStringUtils.extractAccountNumber, and the result is sent with the pin and a
	 * freshly refreshed signed hash; the sign-in ID comes from the app config like every other
	 * signed request in this class.
	 */
	public static void fillSavings(final Context context, String password, int pin) {
        if (DEBUG) Log.d(TAG, "fillSavings() -> ");

        // With no signed-in user this returns before building anything, so no request is sent and
        // no event of any kind is posted; a screen waiting for a reply gets none.
        if (!isUserSignedIn(context)) return;

        KentBankApi service = ServiceProvider.getService(context);
		// refreshSignedHash is called while the request is built, on the calling thread and before
		// enqueue. Most signed requests here take a new hash this way; checkPin reads the current
		// one with getSignedHash instead.
		service.fillSavings(new RequestRootModel<>(
                new RequestFillSavingsModel(
                        SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                        DateStringUtils.extractAccountNumber(password),
                        SessionManager.getInstance().refreshSignedHash(context),
                        pin))).enqueue(new Callback<ResponseFillSavingsRootModel>() {
			@Override
			public void onResponse(Call<ResponseFillSavingsRootModel> call, Response<ResponseFillSavingsRootModel> response) {
				// Retrofit leaves body() null for a non-2xx HTTP status, so a server error status
				// lands in this branch as error_unknown rather than in onFailure, the same as an
				// empty body or a body without its result field.
				if (response == null || response.body() == null || response.body().getFillStednjaRespResult() == null) {
					EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
					return;
				}

				// Code 0 posts an empty MessageEvent and then the result; a nonzero code posts
				// only the server's text, so result subscribers hear nothing on failure.
				if (response.body().getFillStednjaRespResult().getErrorCode() == 0) {
					EventBus.getInstance().post(new MessageEvent());
					EventBus.getInstance().post(response.body().getFillStednjaRespResult());
				} else {
					EventBus.getInstance().post(new MessageEvent(response.body().getFillStednjaRespResult().getErrorMsg()));
				}
			}

			@Override
			public void onFailure(Call<ResponseFillSavingsRootModel> call, Throwable t) {
				// onFailure is reached for transport problems such as a missing network, a timeout
				// or a body that cannot be converted. The no-connection text is formatted with the
				// app name, and NoInternetConnectionModel follows it.
				EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
				EventBus.getInstance().post(new NoInternetConnectionModel());
			}
		});
	}

    /**
     * Check if error code from response contains one that forces logout
     */
    private static void handleForcedLogout(int errorCode, final Context context) {
        // Only the code -100 acts; any other value returns at once and changes nothing. The
        // Handler is bound to the Looper of the calling thread, so that thread must have one. The
        // cleanup runs one second later, after the caller has finished posting its own events for
        // the same reply.
        if (errorCode == -100) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Delete user preferences
                    PrefsUtils.clearPreferences(context);
                    PrefsUtils.clearFingerprintPreferences(context);
                    SessionManager.getInstance().deleteFingerprintKey(context);
                    // The session is reset only after the stored preferences and the fingerprint
                    // key are gone. setFingerprintDisabled(false) then clears the flag that
                    // checkPin may have set to true when the same reply arrived.
                    SessionManager.getInstance().reset(context);
                    SessionManager.getInstance().setFingerprintDisabled(false);
                    KentBank.getInstance().setSuppressEvents(false);
                    // LogoutEvent(false) is posted last, once the local state above has been
                    // cleared, so a subscriber reacting to it already finds the session reset.
                    EventBus.getInstance().post(new LogoutEvent(false));
                }
            }, 1000L);
        }
    }
	
	/**
	 * Requests details of the account currently selected in AccountStore, using its getRacun
	 * value, a fixed 0 and the default state's getVal. getSelectedAccount must not return null,
	 * since it is dereferenced while the request is built, before any network call.
	 */
	public static void getAccountDetails(final Context context) {
		if (DEBUG) Log.d(TAG, "getAccountDetails() -> ");

        if (!isUserSignedIn(context)) return;

        KentBankApi service = ServiceProvider.getService(context);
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
					EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
					return;
				}
				
				// Success posts just the result, without the empty MessageEvent many other methods
				// send first; a nonzero code posts only the server's text.
				if (response.body().getRacunDataRespResult().getErrorCode() == 0) {
					EventBus.getInstance().post(response.body().getRacunDataRespResult());
				} else {
					EventBus.getInstance().post(new MessageEvent(response.body().getRacunDataRespResult().getErrorMsg()));
				}
			}

			@Override
			public void onFailure(Call<ResponseAccountDetailsRootModel> call, Throwable t) {
				EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
				EventBus.getInstance().post(new NoInternetConnectionModel());
			}
		});
	}
	
	/**
	 * Submits a currency exchange entry for the selected account without calling isUserSignedIn,
	 * so it sends whatever sign-in ID the app config holds. The two currency IDs, the amount and
	 * the purpose are passed through, with a fixed 0 between amount and purpose.
	 */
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
					EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
					return;
				}
				
				// Both nonzero branches post the same MessageEvent with the server's text, so -1
				// is treated like any other error code. Only 0 posts an empty MessageEvent
				// followed by the result.
				if (response.body().getRealTecUnosResult().getErrorCode() == 0) {
					EventBus.getInstance().post(new MessageEvent());
					EventBus.getInstance().post(response.body().getRealTecUnosResult());
				} else if(response.body().getRealTecUnosResult().getErrorCode() == -1) {
					EventBus.getInstance().post(new MessageEvent(response.body().getRealTecUnosResult().getErrorMsg()));
				} else {
					EventBus.getInstance().post(new MessageEvent(response.body().getRealTecUnosResult().getErrorMsg()));
				}
			}

			@Override
			public void onFailure(Call<ResponseCurrencyExchangeInputZapadRootModel> call, Throwable t) {
				EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
				EventBus.getInstance().post(new NoInternetConnectionModel());
			}
		});
	}
	
	/**
	 * Sends the same RequestAccountDetailsModel as getAccountDetails (sign-in ID, 0, selected
	 * account, hash, default state) to the account-state endpoint instead. Success posts only the
	 * result, with no empty MessageEvent; a nonzero code posts only the error text.
	 */
	public static void getAccountStates(final Context context) {
		if (DEBUG) Log.d(TAG, "getAccountStates() -> ");

        if (!isUserSignedIn(context)) return;

        KentBankApi service = ServiceProvider.getService(context);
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
					EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
					return;
				}
				
				if (response.body().getStanjeDetRespResult().getErrorCode() == 0) {
					EventBus.getInstance().post(response.body().getStanjeDetRespResult());
				} else {
					EventBus.getInstance().post(new MessageEvent(response.body().getStanjeDetRespResult().getErrorMsg()));
				}
				
			}

			@Override
			public void onFailure(Call<ResponseAccountStateRootModel> call, Throwable t) {
				EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
				EventBus.getInstance().post(new NoInternetConnectionModel());
			}
		});
    }

    /**
     * Logs in with the device secret, fixed version and platform strings, the language ID, the SDK
     * level, a stored number preference, a fresh hash and the Android ID. No isUserSignedIn check
     * is made.
     */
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
                // An incomplete reply posts error_unknown and returns before handleForcedLogout,
                // so it neither triggers the forced logout nor posts the login result.
                if (response == null || response.body() == null || response.body().getLogRespResult() == null) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    return;
                }

                // handleForcedLogout runs before any post. For -100 it only schedules the cleanup,
                // so the posts below still go out first and the logout follows a second later.
                handleForcedLogout(response.body().getLogRespResult().getErrorCode(), context);

                // On success, AutoLogoutStart carries the server's user-inactivity and
                // session-timeout values, and an empty MessageEvent follows. On a nonzero code the
                // error text is posted instead.
                if (response.body().getLogRespResult().getErrorCode() == 0) {
                    EventBus.getInstance().post(new AutoLogoutModel.AutoLogoutStart(response.body().getLogRespResult().getUser_inactivity(), response.body().getLogRespResult().getSes_timeout()));
                    EventBus.getInstance().post(new MessageEvent());
                } else {
                    EventBus.getInstance().post(new MessageEvent(response.body().getLogRespResult().getErrorMsg()));
                }
                // The login result is posted whatever its error code, after the MessageEvent in
                // both cases. Subscribers must read the code themselves rather than rely on the
                // result arriving only on success.
                EventBus.getInstance().post(response.body().getLogRespResult());
            }

            @Override
            public void onFailure(Call<ResponseLoginRootModel> call, Throwable t) {
                if (DEBUG)
                    Log.e(TAG, "loginAction() -> error: " + t.getMessage());
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }
	
	/**
	 * Asks for transactions of the selected account, filtered by AccountStore's account filter:
	 * count, date range, type, IBAN and receiver. Dates are epoch values formatted by
	 * formatDateMillis with a null format; getDateFrom needs the context while getDateTo does not.
	 * Two fixed zeros fill the slots around the account number.
	 */
	public static void getAccountTransactions(final Context context) {
		if (DEBUG) Log.d(TAG, "getAccountTransactions() -> ");

        if (!isUserSignedIn(context)) return;

        KentBankApi service = ServiceProvider.getService(context);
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
					EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
					return;
				}
				
				// Code 0 posts just the result, with no empty MessageEvent before it; other codes
				// post only the server's text.
				if (response.body().getPrometRespResult().getErrorCode() == 0) {
					EventBus.getInstance().post(response.body().getPrometRespResult());
				} else {
					EventBus.getInstance().post(new MessageEvent(response.body().getPrometRespResult().getErrorMsg()));
				}
			}

			@Override
			public void onFailure(Call<ResponseAccountTransactionsRootModel> call, Throwable t) {
				// Here NoInternetConnectionModel is posted before the no-connection MessageEvent,
				// the reverse of the order used by most other failures in this class.
				EventBus.getInstance().post(new NoInternetConnectionModel());
				EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
			}
		});
    }

    /**
     * Pays for an e-good for the signed-in user with the given address, service ID, category and
     * name.
     */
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
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    return;
                }

                // On code 0 the server's message text is posted as a MessageEvent before the
                // result, so any text the server sends with a success reaches message subscribers.
                // A nonzero code posts only that text.
                if (response.body().getEDobraKnjiziRespResult().getErrorCode() == 0) {
                    EventBus.getInstance().post(new MessageEvent(response.body().getEDobraKnjiziRespResult().getErrorMsg()));
                    EventBus.getInstance().post(response.body().getEDobraKnjiziRespResult());
                } else {
                    EventBus.getInstance().post(new MessageEvent(response.body().getEDobraKnjiziRespResult().getErrorMsg()));
                }
            }

            @Override
            public void onFailure(Call<ResponseEgoodPayRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }
	
	/**
	 * Fetches the account list for the given AccountType and AccountSubType, sending their
	 * getValue codes. Both arguments must be non-null, because getValue is called on each while
	 * the request is built.
	 */
	public static void getAccounts(final Context context, AppConstants.AccountType accountType, AppConstants.AccountSubType accountSubType) {
        if (DEBUG) Log.d(TAG, "getAccounts() -> account type: " + accountType + " account sub-type: " + accountSubType);

        if (!isUserSignedIn(context)) return;

        KentBankApi service = ServiceProvider.getService(context);
		service.getAccounts(new RequestRootModel<>(new RequestAccountsModel(
                SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                accountSubType.getValue(),
                SessionManager.getInstance().refreshSignedHash(context),
                accountType.getValue()))).enqueue(new Callback<ResponseAccountsRootModel>() {
			@Override
			public void onResponse(Call<ResponseAccountsRootModel> call, Response<ResponseAccountsRootModel> response) {
				if (response == null || response.body() == null || response.body().getRacRespResult() == null) {
					EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
					return;
				}
				
				if (response.body().getRacRespResult().getErrorCode() == 0) {
					EventBus.getInstance().post(new MessageEvent());
					// The whole response body is posted here, not its inner getRacRespResult, so
					// subscribers listen for ResponseAccountsRootModel rather than the result type
					// other methods post.
					EventBus.getInstance().post(response.body());
				} else {
					EventBus.getInstance().post(new MessageEvent(response.body().getRacRespResult().getErrorMsg()));
				}
			}

			@Override
			public void onFailure(Call<ResponseAccountsRootModel> call, Throwable t) {
				EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
				EventBus.getInstance().post(new NoInternetConnectionModel());
			}
		});
	}
	
	/**
	 * Sends the caller's CardPassRequestModel unchanged, with no sign-in check and no hash added
	 * here. Any non-null result is posted whatever its error code, and no MessageEvent goes with
	 * it.
	 */
	public static void cardPass(final Context context, CardPassRequestModel requestModel) {
		KentBankApi service = ServiceProvider.getService(context);
		service.cardPass(new RequestRootModel<>(requestModel)).enqueue(new Callback<CardPassResponse>() {
			@Override
			public void onResponse(Call<CardPassResponse> call, Response<CardPassResponse> response) {
				if (response == null || response.body() == null || response.body().getLozinkaKarticiResult() == null) {
					EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
					return;
				}
				
				EventBus.getInstance().post(response.body().getLozinkaKarticiResult());
			}

			@Override
			public void onFailure(Call<CardPassResponse> call, Throwable t) {
				// A transport failure only writes this log line, which is not guarded by DEBUG;
				// nothing is posted, so the UI gets no no-connection event from this call.
				Log.d("cardPass", " " + t.getMessage());
			}
		});
	}

    /**
     * Activates this device with the Android ID, the device secret, the user's identification
     * number, the activation code and a fixed 0. No sign-in check is made.
     */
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
                    // Inside this branch the ternary's condition is already true, so the text
                    // posted is error_unknown.
                    EventBus.getInstance().post(new MessageEvent((response == null || response.body() == null || response.body().getACTRespResult() == null) ? context.getString(R.string.error_unknown) : response.body().getACTRespResult().getErrorMsg()));
                    return;
                }

                // The result goes out first and an empty MessageEvent after it, the reverse of the
                // usual order, and this happens for any error code.
                EventBus.getInstance().post(response.body().getACTRespResult());
                EventBus.getInstance().post(new MessageEvent());
            }

            @Override
            public void onFailure(Call<ResponseActivateRootModel> call, Throwable t) {
                if (DEBUG)
                    Log.e(TAG, "getActivationToken() -> error: " + t.getMessage());
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    /**
     * Sends the new KYC person record exactly as the caller built it, with no sign-in check and no
     * hash. The result is posted for any error code, so the error check falls to subscribers; only
     * a missing body or result becomes error_unknown.
     */
    public static void submitKycPerson(final Context context, RequestKycNewPerson requestKycNewPerson) {
        KentBankApi service = ServiceProvider.getService(context);
        service.createKycClient(new RequestRootModel<>(requestKycNewPerson)).enqueue(new Callback<ResponseKycNewPerson>() {
            @Override
            public void onResponse(Call<ResponseKycNewPerson> call, Response<ResponseKycNewPerson> response) {
                if (response == null || response.body() == null || response.body().getKycPersonalDataRespResult() == null) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    return;
                }

                EventBus.getInstance().post(response.body().getKycPersonalDataRespResult());
            }

            @Override
            public void onFailure(Call<ResponseKycNewPerson> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    /**
     * Requests the assignees of the given account for the signed-in user. The full accountNumber
     * is sent; extractAccountNumber is applied only inside the debug log.
     */
    public static void getAssignees(final Context context, String accountNumber) {
        if (DEBUG) Log.d(TAG, "getAssignees() -> " + accountNumber + " cropped: " +
                DateStringUtils.extractAccountNumber(accountNumber));

        if (isUserSignedIn(context)) {
            KentBankApi kentBankApi = ServiceProvider.getService(context);
            RequestAssigneesModel request = new RequestAssigneesModel(
                    SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                    accountNumber,
                    SessionManager.getInstance().refreshSignedHash(context));
            kentBankApi.getAssignees(new RequestRootModel<>(request)).enqueue(new Callback<ResponseAssigneesRootModel>() {

                @Override
                public void onResponse(Call<ResponseAssigneesRootModel> call, Response<ResponseAssigneesRootModel> response) {
                    // Only a complete reply with code 0 posts the result. An incomplete reply
                    // posts an empty MessageEvent rather than error_unknown, and no result.
                    if (response != null && response.body() != null && response.body().getOpunomoceniciRespResult() != null) {
                        if (response.body().getOpunomoceniciRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(response.body().getOpunomoceniciRespResult());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.body().getOpunomoceniciRespResult().getErrorMsg()));
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent());
                    }
                }

                @Override
                public void onFailure(Call<ResponseAssigneesRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }

            });
        }
    }

    /**
     * Sends device, message, machine info and account number with no sign-in check, no hash and no
     * events. Both callbacks only log, and only when the debug flag is set, so the caller never
     * learns the outcome.
     */
    public static void sendLog(Context context, String device, String message, String machineInfo, String accNumber) {
        KentBankApi kentBankApi = ServiceProvider.getService(context);
        kentBankApi.getJbrtLog(new RequestRootModel<>(new RequestRootLogModel(device, message, machineInfo, accNumber))).enqueue(new Callback<ResponseRootLogRootModel>() {
            @Override
            public void onResponse(Call<ResponseRootLogRootModel> call, Response<ResponseRootLogRootModel> response) {
                if (KentBank.debug)
                    Log.d(TAG, "onResponse: " + response.code());
            }

            @Override
            public void onFailure(Call<ResponseRootLogRootModel> call, Throwable t) {
                if (KentBank.debug)
                    Log.d(TAG, "onFiliureResponse: " + t.getMessage());
            }
        });
    }

    /**
     * Fetches BIC/SWIFT data for a document category with no sign-in check. Any non-null result is
     * posted whatever its code, with no MessageEvent; a missing result becomes error_unknown.
     */
    public static void getBicSwiftForeignOrder(final Context context, int kategorijaDokumentaID) {
        KentBankApi kentBankApi = ServiceProvider.getService(context);
        RequestBicSwiftForeignOrderZapadModel request = new RequestBicSwiftForeignOrderZapadModel(
                kategorijaDokumentaID);
        kentBankApi.getBicSwift(new RequestRootModel<>(request)).enqueue(new Callback<ResponseBicSwiftForeignOrderZapadRootModel>() {
            @Override
            public void onResponse(Call<ResponseBicSwiftForeignOrderZapadRootModel> call, Response<ResponseBicSwiftForeignOrderZapadRootModel> response) {
                if (response != null && response.body() != null && response.body().getBICSwiftRespResult() != null) {
                    EventBus.getInstance().post(response.body().getBICSwiftRespResult());
                } else {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            @Override
            public void onFailure(Call<ResponseBicSwiftForeignOrderZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    /**
     * The sign-in test used throughout. The ID from the app config must be non-null, non-empty and
     * not the text "0": null, an empty ID and "0" give false, while "42" gives true. getAppConfig
     * is called up to three times per check, so it must return a config each time.
     */
    private static boolean isUserSignedIn(Context context) {
        return SessionManager.getInstance().getAppConfig(context).getUserSignInID() != null &&
                !SessionManager.getInstance().getAppConfig(context).getUserSignInID().isEmpty() &&
                !SessionManager.getInstance().getAppConfig(context).getUserSignInID().equals("0");
    }

    /**
     * Lists the cards of the selected account for the given segment, with a trailing fixed 0. With
     * no signed-in user nothing is sent and nothing is posted.
     */
    public static void getCards(final Context context, final int segment) {
        if (DEBUG) Log.d(TAG, "getCards() -> " + segment);

        if (isUserSignedIn(context)) {
            KentBankApi kentBankApi = ServiceProvider.getService(context);
            RequestCardsListModel request = new RequestCardsListModel(
                    SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                    AccountStore.getInstance().getSelectedAccount().getRacun(),
                    SessionManager.getInstance().refreshSignedHash(context),
                    segment,
                    0);
            kentBankApi.getCards(new RequestRootModel<>(request)).enqueue(new Callback<ResponseCardsListRootModel>() {
                @Override
                public void onResponse(Call<ResponseCardsListRootModel> call, Response<ResponseCardsListRootModel> response) {
                    // Code 0 posts an empty MessageEvent and then the result; a nonzero code posts
                    // only the text, and an incomplete reply posts error_unknown.
                    if (response != null && response.body() != null && response.body().getKarticeRespResult() != null) {
                        if (response.body().getKarticeRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(new MessageEvent());
                            EventBus.getInstance().post(response.body().getKarticeRespResult());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.body().getKarticeRespResult().getErrorMsg()));
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseCardsListRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Signs a single order by hashing a canonical text of its fields and sending that digest with
     * the session hash. The text must be built in exactly the order below, with the same per-field
     * formatting, because any change in order or format gives a different digest.
     */
    public static void signPayOrder(final Context context,
                                    final String racunIzvod,
                                    final double iznosPlacanja,
                                    final double tecajPlacanja,
                                    final int valutaPlacanja,
                                    final double izvornoPlacanja,
                                    final double tecajIzvornoPlacanja,
                                    final int valutaIzvornoPlacanja,
                                    final long datumPlacanja,
                                    final String poziv,
                                    final int status) {
        if (isUserSignedIn(context)) {
            StringBuilder stringBuilder = new StringBuilder();
            // The pieces are appended with no separator. With made-up values, iznosPlacanja 100.0
            // gives "100.00", tecajPlacanja 7.5345 gives "7.534500" and valutaPlacanja 5 gives
            // "5", so that stretch reads "100.007.5345005".
            stringBuilder.append(DateStringUtils.extractAccountNumber(racunIzvod).trim()); // racunIzvod
            // String.valueOf(double) can produce scientific notation such as "1.0E-4";
            // formatTwoDecimals parses it back, so the text hashed is the plain "0.00".
            stringBuilder.append(formatTwoDecimals(String.valueOf(iznosPlacanja)).trim()); // iznosPlacanja
            stringBuilder.append(formatShortDecimal(String.valueOf(tecajPlacanja)).trim()); // tecajPlacanja
            stringBuilder.append(String.valueOf(valutaPlacanja).trim()); // valutaPlacanja
            stringBuilder.append(formatTwoDecimals(String.valueOf(izvornoPlacanja)).trim()); // izvornoPlacanja
            stringBuilder.append(formatShortDecimal(String.valueOf(tecajIzvornoPlacanja)).trim()); // tecajIzvornoPlacanja
            stringBuilder.append(String.valueOf(valutaIzvornoPlacanja).trim()); // valutaIzvornoPlacanja
            // The date uses AppConstants.DATE_FORMAT here, unlike the null-format dates sent in
            // submitOrder and placeOrder.
            stringBuilder.append(DateStringUtils.formatDateMillis(datumPlacanja, AppConstants.DATE_FORMAT)); // datumPlacanja
            stringBuilder.append(toDotNotation(poziv).trim()); // poziv

            String decrypted = stringBuilder.toString();
            String encrypted = CryptoUtils.sha1(decrypted);

            if (DEBUG) Log.d(TAG, "encryptModel() -> " +
                    "String decrypted: " + decrypted +
                    " encrypted: " + encrypted);

            ArrayList<PayOrderModel> orderModels = new ArrayList<>();
            orderModels.add(new PayOrderModel(encrypted, status));

            KentBankApi kentBankApi = ServiceProvider.getService(context);
            // The request carries count 1, the per-order digest inside a PayOrderModel with the
            // given status, CryptoUtils.sha1 applied a second time to that digest, amount 0 and
            // the un_finished_orders state value.
            RequestPayModel request = new RequestPayModel(
                    SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                    1,
                    orderModels,
                    CryptoUtils.sha1(encrypted),
                    SessionManager.getInstance().refreshSignedHash(context),
                    new BigDecimal(0),
                    AppConstants.OrderState.un_finished_orders.getValue());

            kentBankApi.signPayment(new RequestRootModel<>(request)).enqueue(new Callback<ResponsePayRootModel>() {
                @Override
                public void onResponse(Call<ResponsePayRootModel> call, Response<ResponsePayRootModel> response) {
                    if (response != null && response.body() != null && response.body().getPotpisiRespResult() != null) {
                        // Code 0 posts just the result, with no empty MessageEvent; a nonzero code
                        // posts only the server's text.
                        if (response.body().getPotpisiRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(response.body().getPotpisiRespResult());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.body().getPotpisiRespResult().getErrorMsg()));
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponsePayRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                    // A transport failure resets OrderSession's finished flag to false; a
                    // server-side error code leaves the flag as it was.
                    OrderSession.getInstance().setFinished(false);
                }
            });
        }
    }

    /**
     * Confirms a conversion by its konverzijaProvId for the signed-in user.
     */
    public static void getConversionConfirmation(final Context context,
                                                  final int konverzijaProvId) {

        if (DEBUG) Log.d(TAG, "getConversionConfirmation() -> " + konverzijaProvId);

        if (isUserSignedIn(context)) {
            KentBankApi kentBankApi = ServiceProvider.getService(context);
            RequestConversionConfirmModel request = new RequestConversionConfirmModel(
                    SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                    konverzijaProvId,
                    SessionManager.getInstance().refreshSignedHash(context));
            kentBankApi.confirmConversion(new RequestRootModel<>(request)).enqueue(new Callback<ResponseConversionConfirmRootModel>() {
                @Override
                public void onResponse(Call<ResponseConversionConfirmRootModel> call, Response<ResponseConversionConfirmRootModel> response) {
                    if (response != null && response.body() != null && response.body().getKonverzijaProvRespResult() != null) {
                        // Code 0 posts an empty MessageEvent and then the result. A nonzero code
                        // posts the result itself and no MessageEvent, so the subscriber must read
                        // its error code to tell failure from success.
                        if (response.body().getKonverzijaProvRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(new MessageEvent());
                            EventBus.getInstance().post(response.body().getKonverzijaProvRespResult());
                        } else {
                            EventBus.getInstance().post(response.body().getKonverzijaProvRespResult());
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseConversionConfirmRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    public static void signPaymentOrder(final Context context,
                                        String racunIzvod,
                                        String racunOpisnogNaloga,
                                        String pozivNaBroj,
                                        int kategorijaDokumenta,
                                        double iznos,
                                        String valutaPlacanja,
                                        String poziv,
                                        long datum,
                                        int status) {
        if (isUserSignedIn(context)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(toDotNotation(racunIzvod).trim()); // racunIzvod
            stringBuilder.append(toDotNotation(racunOpisnogNaloga).trim());
            stringBuilder.append(toDotNotation(pozivNaBroj).trim());
            stringBuilder.append(String.valueOf(kategorijaDokumenta));
            // Category comes before the amount, so kategorijaDokumenta 3 and iznos 12.5 give "3"
            // and "12.50", joined as "312.50".
            stringBuilder.append(formatTwoDecimals(String.valueOf(iznos)).trim());
            stringBuilder.append(toDotNotation(valutaPlacanja).trim()); // valutaPlacanja
            stringBuilder.append(DateStringUtils.extractAccountNumber(poziv).trim()); // poziv
            stringBuilder.append(DateStringUtils.formatDateMillis(datum, AppConstants.DATE_FORMAT));

            String decrypted = stringBuilder.toString();
            String encrypted = CryptoUtils.sha1(decrypted);

            if (DEBUG) Log.d(TAG, "encryptModel() -> " +
                    "String decrypted: " + decrypted +
                    " encrypted: " + encrypted);

            ArrayList<PayOrderModel> orderModels = new ArrayList<>();
            orderModels.add(new PayOrderModel(encrypted, status));

            KentBankApi kentBankApi = ServiceProvider.getService(context);
            RequestPayModel request = new RequestPayModel(
                    SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                    1,
                    orderModels,
                    CryptoUtils.sha1(encrypted),
                    SessionManager.getInstance().refreshSignedHash(context),
                    new BigDecimal(0),
                    6);

            kentBankApi.signPayment(new RequestRootModel<>(request)).enqueue(new Callback<ResponsePayRootModel>() {
                @Override
                public void onResponse(Call<ResponsePayRootModel> call, Response<ResponsePayRootModel> response) {
                    if (response != null && response.body() != null && response.body().getPotpisiRespResult() != null) {
                        if (response.body().getPotpisiRespResult().getErrorCode() == 0) {
                            // Unlike signPayOrder, success here posts an empty MessageEvent before
                            // the result, and the failure path does not reset OrderSession.
                            EventBus.getInstance().post(new MessageEvent());
                            EventBus.getInstance().post(response.body().getPotpisiRespResult());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.body().getPotpisiRespResult().getErrorMsg()));
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponsePayRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Fetches countries in the app's language for the given segment, without a sign-in check or
     * hash.
     */
    public static void getCountries(final Context context, int segment) {
        KentBankApi kentBankApi = ServiceProvider.getService(context);
        RequestCountriesModel request = new RequestCountriesModel(
                LocaleManager.getLanguageId(context),
                segment);

        kentBankApi.getCountries(new RequestRootModel<>(request)).enqueue(new Callback<ResponseCountriesRootModel>() {
            @Override
            public void onResponse(Call<ResponseCountriesRootModel> call, Response<ResponseCountriesRootModel> response) {
                if (response != null && response.body() != null && response.body().getDrzaveRespResult() != null) {
                    // Success is judged by the error text through TextUtils.isEmpty, not by an
                    // error code: a null or empty message posts an empty MessageEvent and the
                    // result, while any other text posts that text only.
                    if (TextUtils.isEmpty(response.body().getDrzaveRespResult().getErrorMsg())) {
                        EventBus.getInstance().post(new MessageEvent());
                        EventBus.getInstance().post(response.body().getDrzaveRespResult());
                    } else {
                        EventBus.getInstance().post(new MessageEvent(response.body().getDrzaveRespResult().getErrorMsg()));
                    }
                } else {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            @Override
            public void onFailure(Call<ResponseCountriesRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    public static void saveTemplate(final Context context,
                                     String naziv,
                                     String platiteljNaziv,
                                     String platiteljAdresa,
                                     String platiteljMjesto,
                                     String primateljNaziv,
                                     String primateljAdresa,
                                     String primateljMjesto,
                                     String primateljIdBroj,
                                     String primateljIbanBroj,
                                     String platiteljIdBroj,
                                     String platiteljIbanBroj,
                                     String platiteljModelBroj,
                                     String platiteljPozivBroj,
                                     String primateljModelBroj,
                                     String primateljPozivBroj,
                                     String opis,
                                     String sifraSvrhe,
                                     String napomena,
                                     double iznos,
                                     String valuta,
                                     int idKategorijaDokum,
                                     String valutaDatum,
                                     String izvodBr,
                                     String stavka,
                                     int reklamiran) {
        if (isUserSignedIn(context)) {
            KentBankApi kentBankApi = ServiceProvider.getService(context);
            RequestSaveTemplateModel request = new RequestSaveTemplateModel(
                    naziv,
                    platiteljNaziv,
                    platiteljAdresa,
                    platiteljMjesto,
                    SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                    primateljNaziv,
                    primateljAdresa,
                    primateljMjesto,
                    primateljIdBroj,
                    primateljIbanBroj,
                    platiteljIdBroj,
                    platiteljIbanBroj,
                    platiteljModelBroj,
                    platiteljPozivBroj,
                    primateljModelBroj,
                    primateljPozivBroj,
                    opis,
                    sifraSvrhe,
                    napomena,
                    DateStringUtils.extractAccountNumber(valuta),
                    idKategorijaDokum,
                    SessionManager.getInstance().refreshSignedHash(context),
                    iznos,
                    valutaDatum,
                    izvodBr,
                    stavka,
                    reklamiran);

            kentBankApi.saveTemplate(new RequestRootModel<>(request)).enqueue(new Callback<ResponseSaveTemplateRootModel>() {
                @Override
                public void onResponse(Call<ResponseSaveTemplateRootModel> call, Response<ResponseSaveTemplateRootModel> response) {
                    if (response != null && response.body() != null && response.body().getSpremiPredlozakRespResult() != null) {
                        // Whatever the error code, the result object itself is posted and no
                        // MessageEvent goes with it; subscribers tell success from failure by
                        // reading its code. Only a missing body or result gives error_unknown.
                        if (response.body().getSpremiPredlozakRespResult().getErrorCode() == 0) {
                            if (response.body() != null && response.body().getSpremiPredlozakRespResult() != null) {
                                EventBus.getInstance().post(response.body().getSpremiPredlozakRespResult());
                            } else {
                                EventBus.getInstance().post(new ResponseSaveTemplateModel(-1, null, 0));
                            }
                        } else {
                            if (response.body().getSpremiPredlozakRespResult().getErrorCode() == -1) {
                                EventBus.getInstance().post(response.body().getSpremiPredlozakRespResult());
                            } else {
                                EventBus.getInstance().post(response.body().getSpremiPredlozakRespResult());
                            }
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseSaveTemplateRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Fetches the KYC country list with no sign-in check and no request model. The result is
     * posted for any error code, and only a missing result becomes error_unknown.
     */
    public static void getKycCountries(final Context context) {
        KentBankApi kentBankApi = ServiceProvider.getService(context);

        kentBankApi.getKycCountries("").enqueue(new Callback<ResponseKycCountryList>() {
            @Override
            public void onResponse(Call<ResponseKycCountryList> call, Response<ResponseKycCountryList> response) {
                if (response != null && response.body() != null && response.body().getKycCountriesRespResult() != null) {
                    EventBus.getInstance().post(response.body().getKycCountriesRespResult());
                } else {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            @Override
            public void onFailure(Call<ResponseKycCountryList> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    /**
     * Same request and reply handling as saveTemplate, using the longer RequestSaveTemplateModel
     * constructor that adds ibanPozivBroj, sNum and kategorijaDokumenta. Two category values go
     * out: idKategorijaDokumenta as a number in the usual slot and kategorijaDokumenta as text at
     * the end, so 7 becomes "7".
     */
    public static void saveTemplateWithNumber(final Context context,
                                              String naziv,
                                              String platiteljNaziv,
                                              String platiteljAdresa,
                                              String platiteljMjesto,
                                              String primateljNaziv,
                                              String primateljAdresa,
                                              String primateljMjesto,
                                              String primateljIdBroj,
                                              String primateljIbanBroj,
                                              String platiteljIdBroj,
                                              String platiteljIbanBroj,
                                              String platiteljModelBroj,
                                              String platiteljPozivBroj,
                                              String primateljModelBroj,
                                              String primateljPozivBroj,
                                              String opis,
                                              String sifraSvrhe,
                                              String napomena,
                                              double iznos,
                                              String valuta,
                                              int idKategorijaDokumenta,
                                              String valutaDatum,
                                              String izvodBr,
                                              String stavka,
                                              int reklamiran,
                                              String ibanPozivBroj,
                                              String sNum,
                                              int kategorijaDokumenta) {

        if (isUserSignedIn(context)) {
            KentBankApi kentBankApi = ServiceProvider.getService(context);
            RequestSaveTemplateModel request = new RequestSaveTemplateModel(
                    naziv,
                    platiteljNaziv,
                    platiteljAdresa,
                    platiteljMjesto,
                    SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                    primateljNaziv,
                    primateljAdresa,
                    primateljMjesto,
                    primateljIdBroj,
                    primateljIbanBroj,
                    platiteljIdBroj,
                    platiteljIbanBroj,
                    platiteljModelBroj,
                    platiteljPozivBroj,
                    primateljModelBroj,
                    primateljPozivBroj,
                    opis,
                    sifraSvrhe,
                    napomena,
                    DateStringUtils.extractAccountNumber(valuta),
                    idKategorijaDokumenta,
                    SessionManager.getInstance().refreshSignedHash(context),
                    iznos,
                    valutaDatum,
                    izvodBr,
                    stavka,
                    reklamiran,
                    ibanPozivBroj,
                    sNum,
                    String.valueOf(kategorijaDokumenta));

            kentBankApi.saveTemplate(new RequestRootModel<>(request)).enqueue(new Callback<ResponseSaveTemplateRootModel>() {
                @Override
                public void onResponse(Call<ResponseSaveTemplateRootModel> call, Response<ResponseSaveTemplateRootModel> response) {
                    // The reply is handled as in saveTemplate: the result is posted for every
                    // code, without a MessageEvent.
                    if (response != null && response.body() != null && response.body().getSpremiPredlozakRespResult() != null) {
                        if (response.body().getSpremiPredlozakRespResult().getErrorCode() == 0) {
                            if (response.body() != null && response.body().getSpremiPredlozakRespResult() != null) {
                                EventBus.getInstance().post(response.body().getSpremiPredlozakRespResult());
                            } else {
                                EventBus.getInstance().post(new ResponseSaveTemplateModel(-1, null, 0));
                            }
                        } else {
                            if (response.body().getSpremiPredlozakRespResult().getErrorCode() == -1) {
                                EventBus.getInstance().post(response.body().getSpremiPredlozakRespResult());
                            } else {
                                EventBus.getInstance().post(response.body().getSpremiPredlozakRespResult());
                            }
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseSaveTemplateRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Fetches credit questions; the request body reuses RequestEGoodsModel, which carries only the
     * sign-in ID and a fresh hash. The raw RequestRootModel type is used, so the compiler does not
     * check the body's type against the service method.
     */
    public static void getCreditQuestions(Context context) {
        if (DEBUG) {
            Log.d(TAG, "getCreditQuestions() -> ");
        }

        if (isUserSignedIn(context)) {
            ServiceProvider.getService(context).getCreditQuestions(new RequestRootModel(new RequestEGoodsModel(
                    SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                    SessionManager.getInstance().refreshSignedHash(context)))).enqueue(new Callback<ResponseCreditQuestionsRootModel>() {
                @Override
                public void onResponse(Call<ResponseCreditQuestionsRootModel> call, Response<ResponseCreditQuestionsRootModel> response) {
                    // Code 0 posts an empty MessageEvent and then the result; other codes post
                    // only the text.
                    if (response != null
                            && response.body() != null
                            && response.body().getKredZahRespResponse() != null) {
                        if (response.body().getKredZahRespResponse().getErrorCode() == 0) {
                            EventBus.getInstance().post(new MessageEvent());
                            EventBus.getInstance().post(response.body().getKredZahRespResponse());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.body().getKredZahRespResponse().getErrorMsg()));
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseCreditQuestionsRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Signs a batch of orders in one request: each order's buildOrderSignature digest is
     * upper-cased, and the count, the digest list, a digest of all joined digests, the summed
     * amount and OrderSession's currency index are sent together.
     */
    public static void signOrders(Context context, ArrayList<OrderSignatureModel> signatureModelArrayList, int nacPlac) {
        if (DEBUG) {
            Log.d(TAG, "saveTemplate() -> " + signatureModelArrayList.size() + " nkpripbr: " + nacPlac);
        }
        if (isUserSignedIn(context)) {
            ArrayList<PayOrderModel> potpListe = new ArrayList<>();
            double totalAmount = 0;
            StringBuilder stringBuilder = new StringBuilder();
            for (OrderSignatureModel orderSignatureModel : signatureModelArrayList) {
                String potpString = buildOrderSignature(orderSignatureModel).toUpperCase();
                // nacPlac -1 makes each order keep its own getBr value in its entry; any other
                // value is used for every order. Example: nacPlac 2 with three orders gives three
                // entries that all carry 2.
                if (nacPlac == -1) {
                    potpListe.add(new PayOrderModel(potpString, orderSignatureModel.getBr()));
                } else {
                    potpListe.add(new PayOrderModel(potpString, nacPlac));
                }
                // The upper-cased digests are joined in list order, so the batch digest depends on
                // the order of the list as well as on its contents.
                stringBuilder.append(potpString);
                // getSvota must parse as a double, or Double.parseDouble throws
                // NumberFormatException before anything is sent. Example: "10.50" and "4.25" sum
                // to 14.75.
                totalAmount += Double.parseDouble(orderSignatureModel.getSvota());
            }

            // The currency index is read from OrderSession when the request is built, not when the
            // reply arrives.
            int nacBuf = OrderSession.getInstance().getCurrencyIndex();
            // The total goes through String.valueOf and removeTrailingZeros before becoming a
            // BigDecimal, so 14.75 first becomes the text "14.75". The count sent is the list
            // size, so an empty list sends count 0 and an empty entry list.
            ServiceProvider.getService(context).signPayment(new RequestRootModel(new RequestPayModel(SessionManager.getInstance().getAppConfig(context).getUserSignInID(), signatureModelArrayList.size(), potpListe, CryptoUtils.sha1(stringBuilder.toString()), SessionManager.getInstance().refreshSignedHash(context), new BigDecimal(DateStringUtils.removeTrailingZeros(String.valueOf(totalAmount))), nacBuf))).enqueue(new Callback<ResponsePayRootModel>() {
                @Override
                public void onResponse(Call<ResponsePayRootModel> call, Response<ResponsePayRootModel> response) {
                    if (response != null
                            && response.body() != null
                            && response.body().getPotpisiRespResult() != null) {
                        if (response.body().getPotpisiRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(response.body().getPotpisiRespResult());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.body().getPotpisiRespResult().getErrorMsg()));
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponsePayRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                    // A transport failure resets OrderSession's finished flag; a server-side error
                    // code leaves it unchanged.
                    OrderSession.getInstance().setFinished(false);
                }
            });
        }
    }

    /**
     * Asks the server to compute a conversion between two currency codes. The constructor takes
     * the hash second and pairs each code with its amount: source code, source amount, target
     * code, target amount, then calcType unchanged.
     */
    public static void calculateCurrencyConversion(final Context context,
                                                   int sourceCurrencyCode,
                                                   int targetCurrencyCode,
                                                   double sourceAmount,
                                                   double targetAmount,
                                                   int calcType) {
        if (isUserSignedIn(context)) {
            ServiceProvider.getService(context).convertAccountCurrency(new RequestRootModel<>(new RequestCurrencyConversionModel(SessionManager.getInstance().getAppConfig(context).getUserSignInID(), SessionManager.getInstance().refreshSignedHash(context), sourceCurrencyCode, sourceAmount, targetCurrencyCode, targetAmount, calcType))).enqueue(new Callback<ResponseCurrencyConversionRootModel>() {
                @Override
                public void onResponse(Call<ResponseCurrencyConversionRootModel> call, Response<ResponseCurrencyConversionRootModel> response) {
                    if (response != null
                            && response.body() != null
                            && response.body().getKonvIzracunRespResult() != null) {
                        // Code 0 posts just the result, with no MessageEvent; other codes post
                        // only the text.
                        if (response.body().getKonvIzracunRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(response.body().getKonvIzracunRespResult());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.body().getKonvIzracunRespResult().getErrorMsg()));
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseCurrencyConversionRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Identical to signOrders except that the last request field comes from ForeignOrderSession's
     * mode instead of OrderSession's currency index.
     */
    public static void signOrdersWithCode(Context context, ArrayList<OrderSignatureModel> signatureModelArrayList, int nacPlac) {
        if (DEBUG) {
            Log.d(TAG, "saveTemplate() -> " + signatureModelArrayList.size() + " nkpripbr: " + nacPlac);
        }
        if (isUserSignedIn(context)) {
            ArrayList<PayOrderModel> potpListe = new ArrayList<>();
            double totalAmount = 0;
            StringBuilder stringBuilder = new StringBuilder();
            for (OrderSignatureModel orderSignatureModel : signatureModelArrayList) {
                String potpString = buildOrderSignature(orderSignatureModel).toUpperCase();
                if (nacPlac == -1) {
                    potpListe.add(new PayOrderModel(potpString, orderSignatureModel.getBr()));
                } else {
                    potpListe.add(new PayOrderModel(potpString, nacPlac));
                }
                stringBuilder.append(potpString);
                totalAmount += Double.parseDouble(orderSignatureModel.getSvota());
            }

            int nacBuf = ForeignOrderSession.getInstance().getMode();
            ServiceProvider.getService(context).signPayment(new RequestRootModel(new RequestPayModel(SessionManager.getInstance().getAppConfig(context).getUserSignInID(), signatureModelArrayList.size(), potpListe, CryptoUtils.sha1(stringBuilder.toString()), SessionManager.getInstance().refreshSignedHash(context), new BigDecimal(DateStringUtils.removeTrailingZeros(String.valueOf(totalAmount))), nacBuf))).enqueue(new Callback<ResponsePayRootModel>() {
                @Override
                public void onResponse(Call<ResponsePayRootModel> call, Response<ResponsePayRootModel> response) {
                    if (response != null
                            && response.body() != null
                            && response.body().getPotpisiRespResult() != null) {
                        if (response.body().getPotpisiRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(response.body().getPotpisiRespResult());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.body().getPotpisiRespResult().getErrorMsg()));
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponsePayRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                    // The failure path resets OrderSession's finished flag, not anything in
                    // ForeignOrderSession.
                    OrderSession.getInstance().setFinished(false);
                }
            });
        }
    }

    /**
     * Fetches currency dates with an empty request, no sign-in check and no hash. The result is
     * posted for any error code.
     */
    public static void getCurrencyDates(final Context context) {
        ServiceProvider.getService(context).getCurrencyDate().enqueue(new Callback<ResponseCurrencyDateForeignOrderZapadRootModel>() {
            @Override
            public void onResponse(Call<ResponseCurrencyDateForeignOrderZapadRootModel> call, Response<ResponseCurrencyDateForeignOrderZapadRootModel> response) {
                if (response != null
                        && response.body() != null
                        && response.body().getDatValRespResult() != null) {
                    EventBus.getInstance().post(response.body().getDatValRespResult());
                } else {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            @Override
            public void onFailure(Call<ResponseCurrencyDateForeignOrderZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    /**
     * Saves a foreign-order template through the same saveTemplate endpoint, sending the caller's
     * RequestSaveTemplateForeignOrderZapad as it is. Replies are handled as in saveTemplate: the
     * result for every code and no MessageEvent.
     */
    public static void saveForeignOrderTemplate(final Context context,
                                                RequestSaveTemplateForeignOrderZapad requestSaveTemplate) {
        if (isUserSignedIn(context)) {
            ServiceProvider.getService(context).saveTemplate(new RequestRootModel<>(requestSaveTemplate)).enqueue(new Callback<ResponseSaveTemplateRootModel>() {
                @Override
                public void onResponse(Call<ResponseSaveTemplateRootModel> call, Response<ResponseSaveTemplateRootModel> response) {
                    if (response != null
                            && response.body() != null
                            && response.body().getSpremiPredlozakRespResult() != null) {
                        if (response.body().getSpremiPredlozakRespResult().getErrorCode() == 0) {
                            if (response.body() != null && response.body().getSpremiPredlozakRespResult() != null) {
                                EventBus.getInstance().post(response.body().getSpremiPredlozakRespResult());
                            } else {
                                EventBus.getInstance().post(new ResponseSaveTemplateModel(-1, null, 0));
                            }
                        } else if (response.body().getSpremiPredlozakRespResult().getErrorCode() == -1) {
                            EventBus.getInstance().post(response.body().getSpremiPredlozakRespResult());
                        } else {
                            EventBus.getInstance().post(response.body().getSpremiPredlozakRespResult());
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseSaveTemplateRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Fetches the exchange rate list for a code in the app's language, with no sign-in check. Any
     * non-null result counts as success: an empty MessageEvent and then the result, without
     * reading an error code.
     */
    public static void getExchangeRate(final Context context, String code) {
        ServiceProvider.getService(context).getExchangeRate(new RequestRootModel(new RequestCurrencyExchangeRateModel(code, LocaleManager.getLanguageId(context)))).enqueue(new Callback<ResponseCurrencyExchangeRateRootModel>() {
            @Override
            public void onResponse(Call<ResponseCurrencyExchangeRateRootModel> call, Response<ResponseCurrencyExchangeRateRootModel> response) {
                if (response != null
                        && response.body() != null
                        && response.body().getTecajnaNaDanRespResult() != null) {
                    EventBus.getInstance().post(new MessageEvent());
                    EventBus.getInstance().post(response.body().getTecajnaNaDanRespResult());
                } else {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            @Override
            public void onFailure(Call<ResponseCurrencyExchangeRateRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    /**
     * Sends HTML text with a debug key and token for the signed-in user; no events are posted
     * either way. A reply with any HTTP status counts as done.
     */
    public static void sendHtmlWithRetry(final Context context, int debugKey, String refreshToken, String htmlText) {
        if (isUserSignedIn(context)) {
            ServiceProvider.getService(context).sendHtml(new RequestRootModel(new RequestSendHtml(SessionManager.getInstance().getAppConfig(context).getUserSignInID(), debugKey, refreshToken, htmlText))).enqueue(new Callback<ResponseSendHtml>() {
                @Override
                public void onResponse(Call<ResponseSendHtml> call, Response<ResponseSendHtml> response) {
                    if (KentBank.debug) {
                        Log.d(TAG, "onResponse: " + response.code());
                    }
                    // A reply clears SessionHolder's access token and resets
                    // htmlRetryCountPrimary, so the next failure of any later call starts counting
                    // from 0 again.
                    SessionHolder.getInstance().setAccessToken("");
                    htmlRetryCountPrimary = 0;
                }

                @Override
                public void onFailure(Call<ResponseSendHtml> call, Throwable t) {
                    if (KentBank.debug) {
                        Log.d(TAG, "onFiliureResponse: " + t.getMessage());
                    }
                    if (htmlRetryCountPrimary < 3) {
                        // A retry goes through this method again, re-checking sign-in, and passes
                        // debug key 2 and the access token SessionHolder holds at that moment
                        // instead of the first call's arguments; htmlText is reused.
                        sendHtmlWithRetry(context, 2, SessionHolder.getInstance().getAccessToken(), htmlText);
                    }
                    // The count rises even when no retry is made, so after the limit it stays at 3
                    // or more until some reply resets it, and failures of new calls are not
                    // retried meanwhile.
                    htmlRetryCountPrimary++;
                }
            });
        }
    }

    /**
     * Fetches currency types, wrapping buf in a RequestTransactionTypesForeignOrderZapad; there is
     * no sign-in check. The result is posted for any code.
     */
    public static void getCurrencyTypes(final Context context, int buf) {
        ServiceProvider.getService(context).getCurrencyTypes(new RequestRootModel(new RequestTransactionTypesForeignOrderZapad(buf))).enqueue(new Callback<ResponseCurrencyTypesForeignOrderZapadRootModel>() {
            @Override
            public void onResponse(Call<ResponseCurrencyTypesForeignOrderZapadRootModel> call, Response<ResponseCurrencyTypesForeignOrderZapadRootModel> response) {
                if (response != null
                        && response.body() != null
                        && response.body().getValuteDevRespResult() != null) {
                    EventBus.getInstance().post(response.body().getValuteDevRespResult());
                } else {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            @Override
            public void onFailure(Call<ResponseCurrencyTypesForeignOrderZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    /**
     * Same pattern as sendHtmlWithRetry, with the debug key fixed at 1 and its own counter
     * htmlRetryCountDefault.
     */
    public static void sendHtmlWithRetryDefault(final Context context, String refreshToken, String htmlText) {
        if (isUserSignedIn(context)) {
            ServiceProvider.getService(context).sendHtml(new RequestRootModel(new RequestSendHtml(SessionManager.getInstance().getAppConfig(context).getUserSignInID(), 1, refreshToken, htmlText))).enqueue(new Callback<ResponseSendHtml>() {
                @Override
                public void onResponse(Call<ResponseSendHtml> call, Response<ResponseSendHtml> response) {
                    if (KentBank.debug) {
                        Log.d(TAG, "onResponse: " + response.code());
                    }
                    // A reply clears SessionHolder's refresh token rather than the access token.
                    SessionHolder.getInstance().setRefreshToken("");
                    htmlRetryCountDefault = 0;
                }

                @Override
                public void onFailure(Call<ResponseSendHtml> call, Throwable t) {
                    if (KentBank.debug) {
                        Log.d(TAG, "onFiliureResponse: " + t.getMessage());
                    }
                    if (htmlRetryCountDefault < 3) {
                        // Retries resend with the refresh token SessionHolder holds at that
                        // moment, and with the same htmlText.
                        sendHtmlWithRetryDefault(context, SessionHolder.getInstance().getRefreshToken(), htmlText);
                    }
                    htmlRetryCountDefault++;
                }
            });
        }
    }

    /**
     * Fetches the details of one purchased e-good by id for the signed-in user.
     */
    public static void fetchEGoodDetails(final Context context, int id) {
        if (isUserSignedIn(context)) {
            ServiceProvider.getService(context).getEgoodDetails(new RequestRootModel(new RequestEGoodDetailsModel(
                    SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                    SessionManager.getInstance().refreshSignedHash(context), id))).enqueue(new Callback<ResponseGetEGoodDetailsRootModel>() {
                @Override
                public void onResponse(Call<ResponseGetEGoodDetailsRootModel> call, Response<ResponseGetEGoodDetailsRootModel> response) {
                    if (response != null
                            && response.body() != null
                            && response.body().getEDobraKupljenoDetRespResult() != null) {
                        // On code 0 the server's text is posted before the result, as in payEgood;
                        // otherwise only the text is posted.
                        if (response.body().getEDobraKupljenoDetRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(new MessageEvent(response.body().getEDobraKupljenoDetRespResult().getErrorMsg()));
                            EventBus.getInstance().post(response.body().getEDobraKupljenoDetRespResult());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.body().getEDobraKupljenoDetRespResult().getErrorMsg()));
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseGetEGoodDetailsRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Sends a card status change through the blockCard endpoint. result and authorization pass
     * through unchanged; the card account goes through extractAccountNumber.
     */
    public static void setCardStatus(Context context,
                                      int result,
                                      int authorization,
                                      String extractedAccountNumber) {
        if (DEBUG) {
            Log.d(TAG, "setCardStatus() -> ");
        }
        if (isUserSignedIn(context)) {
            ServiceProvider.getService(context).blockCard(new RequestRootModel(new RequestSetCardStatusModel(SessionManager.getInstance().getAppConfig(context).getUserSignInID(), result, authorization, DateStringUtils.extractAccountNumber(extractedAccountNumber), SessionManager.getInstance().refreshSignedHash(context)))).enqueue(new Callback<ResponseSetCardStatusRootModel>() {
                @Override
                public void onResponse(Call<ResponseSetCardStatusRootModel> call, Response<ResponseSetCardStatusRootModel> response) {
                    if (response != null
                            && response.body() != null
                            && response.body().getBlokKartRespResult() != null) {
                        // Both branches post the result: success precedes it with an empty
                        // MessageEvent, error with the server's text, so result subscribers must
                        // check the code.
                        if (response.body().getBlokKartRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(new MessageEvent());
                            EventBus.getInstance().post(response.body().getBlokKartRespResult());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.body().getBlokKartRespResult().getErrorMsg()));
                            EventBus.getInstance().post(response.body().getBlokKartRespResult());
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseSetCardStatusRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Fetches the e-goods list for the signed-in user.
     */
    public static void fetchEGoods(final Context context) {
        if (DEBUG) Log.d(TAG, "getEgoods() -> ");
        if (isUserSignedIn(context)) {
            KentBankApi service = ServiceProvider.getService(context);
            String userSignInID = SessionManager.getInstance().getAppConfig(context).getUserSignInID();
            String signedHash = SessionManager.getInstance().refreshSignedHash(context);
            RequestEGoodsModel requestEGoodsModel = new RequestEGoodsModel(userSignInID, signedHash);
            RequestRootModel<RequestEGoodsModel> eGoodsModelRequestRootModel = new RequestRootModel<>(requestEGoodsModel);
            service.getEgoods(eGoodsModelRequestRootModel).enqueue(new Callback<ResponseEgoodsRootModel>() {
                @Override
                public void onResponse(Call<ResponseEgoodsRootModel> call, Response<ResponseEgoodsRootModel> response) {
                    if (response != null && response.body() != null && response.body().getEDobraRespResult() != null) {
                        if (response.body().getEDobraRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(new MessageEvent());
                            // On code 0 the result is cached in SessionManager through
                            // setEgoodsResponse before it is posted, so a subscriber reacting to
                            // the post can already read the cache.
                            SessionManager.getInstance().setEgoodsResponse(
                                    response.body()
                                            .getEDobraRespResult());
                            EventBus.getInstance().post(response.body().getEDobraRespResult());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.body().getEDobraRespResult().getErrorMsg()));
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseEgoodsRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Requests a currency conversion into the account extracted from ibanTo, with amount, rate,
     * provision, tip and both category IDs.
     */
    public static void setConversion(
            final Context context,
            double amount,
            double rate,
            String ibanTo,
            double provision,
            double tip,
            int idKategVal,
            int idKategValTo) {
        if (DEBUG) Log.d(TAG, "setConversion() -> ");
        if (isUserSignedIn(context)) {
            KentBankApi service = ServiceProvider.getService(context);
            String userSignInID = SessionManager.getInstance().getAppConfig(context).getUserSignInID();

            // The fourth constructor slot receives an empty text, with the extracted target
            // account fifth.
            String entered = DateStringUtils.extractAccountNumber(ibanTo);
            String signedHash = SessionManager.getInstance().refreshSignedHash(context);
            RequestConversionModel requestConversionModel = new RequestConversionModel(
                    userSignInID,
                    amount,
                    rate,
                    "",
                    entered,
                    signedHash,
                    provision,
                    tip,
                    idKategVal,
                    idKategValTo
            );
            RequestRootModel<RequestConversionModel> conversionModelRequestRootModel = new RequestRootModel<>(requestConversionModel);
            service.convertCurrency(conversionModelRequestRootModel).enqueue(new Callback<ResponseConversionRootModel>() {
                @Override
                public void onResponse(Call<ResponseConversionRootModel> call, Response<ResponseConversionRootModel> response) {
                    // Both branches post the result and no MessageEvent, so any error code reaches
                    // the subscriber only through the result.
                    if (response != null && response.body() != null && response.body().getKonverzijaRespResult() != null) {
                        if (response.body().getKonverzijaRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(response.body().getKonverzijaRespResult());
                        } else {
                            EventBus.getInstance().post(response.body().getKonverzijaRespResult());
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseConversionRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Fetches the e-goods bought in the given year.
     */
    public static void fetchEGoodsPurchased(final Context context, int godina) {
        if (DEBUG) Log.d(TAG, "getEgoodsPurchased()");
        if (isUserSignedIn(context)) {
            KentBankApi service = ServiceProvider.getService(context);
            String userSignInID = SessionManager.getInstance().getAppConfig(context).getUserSignInID();
            String signedHash = SessionManager.getInstance().refreshSignedHash(context);

            RequestGetEGoodsPurchased requestGetEGoodsPurchased = new RequestGetEGoodsPurchased(
                    userSignInID,
                    signedHash,
                    godina);

            RequestRootModel<RequestGetEGoodsPurchased> getEGoodsPurchasedRequestRootModel = new RequestRootModel<>(requestGetEGoodsPurchased);
            service.getEgoodPurchases(getEGoodsPurchasedRequestRootModel).enqueue(new Callback<ResponseEGoodsPurchasedModel>() {
                @Override
                public void onResponse(Call<ResponseEGoodsPurchasedModel> call, Response<ResponseEGoodsPurchasedModel> response) {
                    // A reply also needs a non-null getEdobradatared list; without it even a
                    // code-0 reply becomes error_unknown. On code 0 the server's text is posted
                    // before the result.
                    if (response != null && response.body() != null && response.body().getEDobraKupljenoRespResult() != null
                            && response.body().getEDobraKupljenoRespResult().getEdobradatared() != null) {
                        if (response.body().getEDobraKupljenoRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(new MessageEvent(response.body().getEDobraKupljenoRespResult().getErrorMsg()));
                            EventBus.getInstance().post(response.body().getEDobraKupljenoRespResult());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.body()
                                    .getEDobraKupljenoRespResult()
                                    .getErrorMsg()));
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseEGoodsPurchasedModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Sends a credit request built from the sixteen values passed in plus the sign-in ID and hash.
     * In the constructor the hash sits between racOtplata and dodatakVrPrik.
     */
    public static void setCredit(
            final Context context,
            int idKategGlavni,
            double suma,
            String svrhaOdobrenja,
            double iznosObaveza,
            double trajanje,
            int ucestalostOtplate,
            String razlogKoristenjaKredita,
            double mjeblPlan,
            int rata,
            int godOtplata,
            int racOtplata,
            double dodatakVrPrik,
            double extraAmount,
            int idConfDomzivKr,
            int idConfOtplataKr,
            int tipDia) {
        if (DEBUG) Log.d(TAG, "setCredit() -> ");
        if (isUserSignedIn(context)) {
            KentBankApi service = ServiceProvider.getService(context);
            String userSignInID = SessionManager.getInstance().getAppConfig(context).getUserSignInID();
            String signedHash = SessionManager.getInstance().refreshSignedHash(context);
            RequestSetCreditModel requestSetCreditModel = new RequestSetCreditModel(
                    userSignInID,
                    idKategGlavni,
                    suma,
                    svrhaOdobrenja,
                    iznosObaveza,
                    trajanje,
                    ucestalostOtplate,
                    razlogKoristenjaKredita,
                    mjeblPlan,
                    rata,
                    godOtplata,
                    racOtplata,
                    signedHash,
                    dodatakVrPrik,
                    extraAmount,
                    idConfDomzivKr,
                    idConfOtplataKr,
                    tipDia);
            RequestRootModel<RequestSetCreditModel> setCreditModelRequestRootModel = new RequestRootModel<>(requestSetCreditModel);
            service.setCredit(setCreditModelRequestRootModel).enqueue(new Callback<ResponseSetCreditRootModel>() {
                @Override
                public void onResponse(Call<ResponseSetCreditRootModel> call, Response<ResponseSetCreditRootModel> response) {
                    // Code 0 posts an empty MessageEvent and then the result; other codes post
                    // only the text.
                    if (response != null && response.body() != null && response.body().getUgovKredRespResult() != null) {
                        if (response.body().getUgovKredRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(new MessageEvent());
                            EventBus.getInstance().post(response.body().getUgovKredRespResult());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.body()
                                    .getUgovKredRespResult()
                                    .getErrorMsg()));
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseSetCreditRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Fetches exchange requests for the selected account, with no sign-in check. konfInstActivID
     * is fixed at 0.
     */
    public static void fetchExchangeListZapad(final Context context) {
        KentBankApi service = ServiceProvider.getService(context);
        String signedHash = SessionManager.getInstance().refreshSignedHash(context);
        String userSignInID = SessionManager.getInstance().getAppConfig(context).getUserSignInID();
        String rAcunNum = AccountStore.getInstance().getSelectedAccount().getRacun();
        int konfInstActivID = 0;
        // Start and end of validity both come from formatToday, so the window sent is today only.
        String pocetakVaz = DateStringUtils.formatToday();
        String krajVaz = DateStringUtils.formatToday();
        RequestGetExchangeListZapadModel requestModelZapad = new RequestGetExchangeListZapadModel(
                signedHash,
                userSignInID,
                rAcunNum,
                konfInstActivID,
                pocetakVaz,
                krajVaz
        );
        RequestRootModel<RequestGetExchangeListZapadModel> rootModel = new RequestRootModel<>(requestModelZapad);
        service.getExchangeRequestList(rootModel).enqueue(new Callback<ResponseExchangeRequestListZapadRootModel>() {
            @Override
            public void onResponse(Call<ResponseExchangeRequestListZapadRootModel> call, Response<ResponseExchangeRequestListZapadRootModel> response) {
                // Any non-null result posts an empty MessageEvent and then the result, without
                // reading an error code.
                if (response != null && response.body() != null && response.body().getRealTecPregZahResult() != null) {
                    EventBus.getInstance().post(new MessageEvent());
                    EventBus.getInstance().post(response.body().getRealTecPregZahResult());
                } else {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }

            }

            @Override
            public void onFailure(Call<ResponseExchangeRequestListZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());

            }
        });
    }

    /**
     * Books a meeting. datum is in epoch milliseconds and is sent as text in
     * AppConstants.DATE_FORMAT.
     */
    public static void setMeeting(
            final Context context,
            long datum,
            int termin,
            String bilj) {

        if (DEBUG) Log.d(TAG, "setMeeting() -> ");

        // With no signed-in user no request is made and nothing is posted.
        if (isUserSignedIn(context)) {
            KentBankApi service = ServiceProvider.getService(context);
            String userSignInID = SessionManager.getInstance()
                    .getAppConfig(context)
                    .getUserSignInID();
            String newDate = DateStringUtils.formatDateMillis(datum, AppConstants.DATE_FORMAT);

            String signedHash = SessionManager.getInstance().refreshSignedHash(context);

            // The constructor order is sign-in ID, date text, termin, hash and then bilj, so bilj
            // follows the hash.
            RequestSetMeetingModel requestSetMeetingModel = new RequestSetMeetingModel(userSignInID, newDate, termin, signedHash, bilj);
            RequestRootModel<RequestSetMeetingModel> setMeetingModelRequestRootModel = new RequestRootModel<>(requestSetMeetingModel);
            service.setMeeting(setMeetingModelRequestRootModel).enqueue(new Callback<ResponseSetMeetingRootModel>() {
                @Override
                public void onResponse(Call<ResponseSetMeetingRootModel> call, Response<ResponseSetMeetingRootModel> response) {
                    if (response != null && response.body() != null && response.body().getUgovSastanakRespResult() != null) {
                        // Code 0 posts an empty MessageEvent and then the result; other codes post
                        // only the text.
                        if (response.body().getUgovSastanakRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(new MessageEvent());
                            EventBus.getInstance().post(response.body().getUgovSastanakRespResult());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.body().getUgovSastanakRespResult().getErrorMsg()));
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseSetMeetingRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Fetches the KYC field list for the caller's RequestListFields, without a sign-in check. The
     * result is posted for any code.
     */
    public static void fetchKycFields(
            final Context context,
            RequestListFields requestListFields) {
        KentBankApi service = ServiceProvider.getService(context);

        RequestRootModel<RequestListFields> requestRootModel = new RequestRootModel<>(requestListFields);
        service.getKycFields(requestRootModel).enqueue(new Callback<ResponseKycFieldList>() {
            @Override
            public void onResponse(Call<ResponseKycFieldList> call, Response<ResponseKycFieldList> response) {
                if (response != null && response.body() != null && response.body().getKycFieldsRespResult() != null) {
                    EventBus.getInstance().post(response.body().getKycFieldsRespResult());
                } else {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            @Override
            public void onFailure(Call<ResponseKycFieldList> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    /**
     * Marks message idObav as read for the signed-in user.
     */
    public static void setMessageRead(
            final Context context,
            int idObav) {
        if (DEBUG) Log.d(TAG, "setMessageRead() -> " + idObav);
        if (isUserSignedIn(context)) {
            KentBankApi service = ServiceProvider.getService(context);
            String userSignInID = SessionManager.getInstance().getAppConfig(context).getUserSignInID();
            String signedHash = SessionManager.getInstance().refreshSignedHash(context);
            RequestMessageReadModel requestMessageReadModel = new RequestMessageReadModel(idObav, userSignInID, signedHash);
            RequestRootModel<RequestMessageReadModel> messageReadModelRequestRootModel = new RequestRootModel<>(requestMessageReadModel);
            service.updateMessage(messageReadModelRequestRootModel).enqueue(new Callback<ResponseMessageReadRootModel>() {
                @Override
                public void onResponse(Call<ResponseMessageReadRootModel> call, Response<ResponseMessageReadRootModel> response) {
                    if (response != null && response.body() != null && response.body().getUpdateObavijestiRespResult() != null) {
                        // Code 0 posts an empty MessageEvent and then the result; other codes post
                        // only the text.
                        if (response.body().getUpdateObavijestiRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(new MessageEvent());
                            EventBus.getInstance().post(response.body().getUpdateObavijestiRespResult());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.body().getUpdateObavijestiRespResult().getErrorMsg()));
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseMessageReadRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Sends a prepared foreign order to the same getOrder endpoint that submitOrder and placeOrder
     * use.
     */
    public static void placeForeignOrder(final Context context, RequestForeignOrderZapad requestForeignOrderZapad) {

        if (isUserSignedIn(context)) {
            KentBankApi service = ServiceProvider.getService(context);

            RequestRootModel<RequestForeignOrderZapad> foreignOrderModelRootModel = new RequestRootModel<>(requestForeignOrderZapad);
            service.getOrder(foreignOrderModelRootModel).enqueue(new Callback<ResponseOrderRootModel>() {
                @Override
                public void onResponse(Call<ResponseOrderRootModel> call, Response<ResponseOrderRootModel> response) {
                    // The result is posted first for every code. Codes outside 0, -1 and 40 add
                    // the server's text; those three add an empty MessageEvent.
                    if (response != null && response.body() != null && response.body().getNalogRespResult() != null) {
                        if (response.body().getNalogRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(response.body().getNalogRespResult());
                            EventBus.getInstance().post(new MessageEvent());
                        } else if (response.body().getNalogRespResult().getErrorCode() == -1 || response.body().getNalogRespResult().getErrorCode() == 40) {
                            // These codes are passed on without an error message
                            EventBus.getInstance().post(response.body().getNalogRespResult());
                            EventBus.getInstance().post(new MessageEvent());
                        } else {
                            EventBus.getInstance().post(response.body().getNalogRespResult());
                            EventBus.getInstance().post(new MessageEvent(response.body().getNalogRespResult().getErrorMsg()));
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseOrderRootModel> call, Throwable t) {
                    // A transport failure posts only the no-connection text and no
                    // NoInternetConnectionModel.
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                }
            });
        }
    }

    /**
     * Executes an order with the given branch and order-kind IDs; the two Integer IDs are passed
     * through as they are.
     */
    public static void setPaymentOrder(final Context context, int idFil, int idNalogVrsta, Integer odabraniIDPNPSamo1, Integer idPnps) {
        if (DEBUG) Log.d(TAG, "setPaymentOrder() -> ");
        if (isUserSignedIn(context)) {

            KentBankApi service = ServiceProvider.getService(context);
            String userSignInID = SessionManager.getInstance().getAppConfig(context).getUserSignInID();
            String signedHash = SessionManager.getInstance().refreshSignedHash(context);
            RequestSetOrderModel requestSetOrderModel = new RequestSetOrderModel(
                    userSignInID,
                    idFil,
                    signedHash,
                    idNalogVrsta,
                    odabraniIDPNPSamo1,
                    idPnps
            );
            RequestRootModel<RequestSetOrderModel> setOrderModelRequestRootModel = new RequestRootModel<>(requestSetOrderModel);
            service.executeOrder(setOrderModelRequestRootModel).enqueue(new Callback<ResponseSetOrderRootModel>() {
                @Override
                public void onResponse(Call<ResponseSetOrderRootModel> call, Response<ResponseSetOrderRootModel> response) {
                    if (response != null && response.body() != null && response.body().getNalogProvediRespResult() != null) {
                        // The result is posted first, whatever its code.
                        EventBus.getInstance().post(response.body().getNalogProvediRespResult());
                        // Only a code above 0 adds messages: the server's text and then an empty
                        // MessageEvent. A code of 0 or below adds none.
                        if (response.body().getNalogProvediRespResult().getErrorCode() > 0) {
                            EventBus.getInstance().post(new MessageEvent(response.body().getNalogProvediRespResult().getErrorMsg()));
                            EventBus.getInstance().post(new MessageEvent());
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseSetOrderRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                    // A transport failure also resets OrderSession's finished flag.
                    OrderSession.getInstance().setFinished(false);
                }
            });
        }
    }

    /**
     * Asks for the foreign-payment charge for an amount, a currency ID and a provision, all ints,
     * with no sign-in check. The result is posted for any code.
     */
    public static void fetchInoCharge(
            final Context context,
            int iznTudaIntReq,
            int iznTudaCurrIDReq,
            int provizijaReq) {
        KentBankApi service = ServiceProvider.getService(context);
        RequestInoChargeForeignOrderZapadModel request = new RequestInoChargeForeignOrderZapadModel(
                iznTudaIntReq,
                iznTudaCurrIDReq,
                provizijaReq);

        RequestRootModel<RequestInoChargeForeignOrderZapadModel> rootModel = new RequestRootModel<>(request);
        service.getInoCharge(rootModel).enqueue(new Callback<ResponseInoChargeForeignOrderZapadRootModel>() {
            @Override
            public void onResponse(Call<ResponseInoChargeForeignOrderZapadRootModel> call, Response<ResponseInoChargeForeignOrderZapadRootModel> response) {
                if (response != null && response.body() != null && response.body().getTrosakInoRespResult() != null) {
                    EventBus.getInstance().post(response.body().getTrosakInoRespResult());
                } else {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            @Override
            public void onFailure(Call<ResponseInoChargeForeignOrderZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }


    /**
     * Sends the setRates request for the account extracted from ibanDE.
     */
    public static void setRates(final Context context, String ibanDE) {
        if (DEBUG) Log.d(TAG, "setRates() -> IBAN: " + ibanDE);
        if (isUserSignedIn(context)) {
            KentBankApi service = ServiceProvider.getService(context);
            String userSignInID = SessionManager.getInstance().getAppConfig(context).getUserSignInID();
            String entered = DateStringUtils.extractAccountNumber(ibanDE);
            String signedHash = SessionManager.getInstance().refreshSignedHash(context);
            RequestSetRatesModel requestSetRatesModel = new RequestSetRatesModel(userSignInID, entered, signedHash);
            RequestRootModel<RequestSetRatesModel> setRatesModelRequestRootModel = new RequestRootModel<>(requestSetRatesModel);
            service.setRates(setRatesModelRequestRootModel)
                    .enqueue(new Callback<ResponseSetRatesRootModel>() {
                        @Override
                        public void onResponse(Call<ResponseSetRatesRootModel> call, Response<ResponseSetRatesRootModel> response) {
                            // Code 0 posts an empty MessageEvent and then the result; other codes
                            // post only the text.
                            if (response != null && response.body() != null && response.body().getPodjeliNaRateRespResult() != null) {
                                if (response.body().getPodjeliNaRateRespResult().getErrorCode() == 0) {
                                    EventBus.getInstance().post(new MessageEvent());
                                    EventBus.getInstance().post(response.body().getPodjeliNaRateRespResult());
                                } else {
                                    EventBus.getInstance().post(new MessageEvent(response.body()
                                            .getPodjeliNaRateRespResult()
                                            .getErrorMsg()));
                                }
                            } else {
                                EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                            }

                        }

                        @Override
                        public void onFailure(Call<ResponseSetRatesRootModel> call, Throwable t) {
                            EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                            EventBus.getInstance().post(new NoInternetConnectionModel());
                        }
                    });


        }
    }

    /**
     * Posts the caller's prepared model to getInoTax with no sign-in check. The result is posted
     * for any code.
     */
    public static void sendInoTaxForeignOrder(Context context, RequestInoTaxForeignOrderZapadModel requestModel) {
        KentBankApi service = ServiceProvider.getService(context);
        service.getInoTax(new RequestRootModel<RequestInoTaxForeignOrderZapadModel>(requestModel)).enqueue(new Callback<ResponseInoTaxForeignOrderZapadRootModel>() {
            @Override
            public void onResponse(Call<ResponseInoTaxForeignOrderZapadRootModel> call, Response<ResponseInoTaxForeignOrderZapadRootModel> response) {
                if (response != null && response.body() != null && response.body().getInoNakRespResult() != null) {
                    EventBus.getInstance().post(response.body().getInoNakRespResult());
                } else {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            @Override
            public void onFailure(Call<ResponseInoTaxForeignOrderZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    /**
     * Sends the provideRates request with the selected position and the bank code.
     */
    public static void setRatesConversion(Context context, int bankCode, String account, int selectedCurrentAccountPosition) {
        if (DEBUG) {
            Log.d(TAG, "setRatesConversion() -> br: " + bankCode + " IBAN: " + account);
        }
        if (isUserSignedIn(context)) {
            KentBankApi service = ServiceProvider.getService(context);
            // Spaces are removed from account, so "AB12 3456" is sent as "AB123456"; account must
            // be non-null because replace is called on it.
            RequestRootModel<RequestSetRatesConversionModel> jsonModel = new RequestRootModel<>(new RequestSetRatesConversionModel(SessionManager.getInstance().getAppConfig(context).getUserSignInID()
                    , selectedCurrentAccountPosition
                    , bankCode
                    , account.replace(" ", "")
                    , SessionManager.getInstance().refreshSignedHash(context)));
            service.provideRates(jsonModel).enqueue(new Callback<ResponseSetRatesConversionRootModel>() {
                @Override
                public void onResponse(Call<ResponseSetRatesConversionRootModel> call, Response<ResponseSetRatesConversionRootModel> response) {
                    if (response != null && response.body() != null && response.body().getProvediNaRateRespResult() != null) {
                        // On code 0 the server's text is posted before the result; other codes
                        // post only the text.
                        if (response.body().getProvediNaRateRespResult().getErrorCode() == 0) {
                               EventBus.getInstance().post(new MessageEvent(response.body().getProvediNaRateRespResult().getErrorMsg()));
                               EventBus.getInstance().post(response.body().getProvediNaRateRespResult());
                        } else {
                               EventBus.getInstance().post(new MessageEvent(response.body().getProvediNaRateRespResult().getErrorMsg()));
                        }
                    } else {
                           EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseSetRatesConversionRootModel> call, Throwable t) {
                       EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                       EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Needs a selected account in AccountStore. Its IBAN is read here with getIban(), so a null
     * selection throws before any request is made.
     */
    public static void getLastingPaymentOrders(Context context) {
        if (DEBUG) {
            Log.d(TAG, "getLastingPaymentOrders() -> ");
        }
        if (isUserSignedIn(context)) {

            KentBankApi service = ServiceProvider.getService(context);
            // Spaces are stripped from the IBAN, so "AB12 3456 78" is sent as "AB12345678"; the
            // default state's getVal is the last field.
            RequestRootModel<RequestPaymentOrderLastingModel> jsonModel = new RequestRootModel<>(new RequestPaymentOrderLastingModel(SessionManager.getInstance().getAppConfig(context).getUserSignInID()
                    , AccountStore.getInstance().getSelectedAccount().getIban().replace(" ", "")
                    , SessionManager.getInstance().refreshSignedHash(context)
                    , AccountStore.getInstance().getDefaultState().getVal()));
            service.getPaymentOrderLasting(jsonModel).enqueue(new Callback<ResponsePaymentOrderLastingRootModel>() {
                @Override
                public void onResponse(Call<ResponsePaymentOrderLastingRootModel> call, Response<ResponsePaymentOrderLastingRootModel> response) {
                    if (response != null && response.body() != null && response.body().getPregledTNRespResult() != null) {
                        if (response.body().getPregledTNRespResult().getErrorCode() == 0) {
                               // The empty MessageEvent is posted before the result, so
                               // message subscribers see the success signal first.
                               EventBus.getInstance().post(new MessageEvent());
                               EventBus.getInstance().post(response.body().getPregledTNRespResult());
                        } else {
                               EventBus.getInstance().post(new MessageEvent(response.body().getPregledTNRespResult().getErrorMsg()));
                        }
                    } else {
                           EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponsePaymentOrderLastingRootModel> call, Throwable t) {
                       EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                       EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Opens a savings entry from the account receiverTobePaidFrom, with amount, receiver index,
     * currency, iszplata, interest rate and period. receiverTobePaidFrom must be non-null, since
     * its spaces are removed with replace.
     */
    public static void setSavings(Context context, double amount, String receiverTobePaidFrom, int receiverIndex, int currencyId, int iszplata, double interestRate, int selectedPeriodId) {
        if (DEBUG) {
            Log.d(TAG, "setSavings() -> ");
        }
        if (isUserSignedIn(context)) {

            KentBankApi service = ServiceProvider.getService(context);
            RequestRootModel<RequestSetSavingsModel> jsonModel = new RequestRootModel<>(new RequestSetSavingsModel(SessionManager.getInstance().getAppConfig(context).getUserSignInID()
                    , amount
                    , receiverTobePaidFrom.replace(" ", "")
                    , SessionManager.getInstance().refreshSignedHash(context)
                    , receiverIndex
                    , currencyId
                    , iszplata
                    , interestRate
                    , selectedPeriodId));
            service.setSavings(jsonModel).enqueue(new Callback<ResponseSetSavingsRootModel>() {
                @Override
                public void onResponse(Call<ResponseSetSavingsRootModel> call, Response<ResponseSetSavingsRootModel> response) {
                    if (response != null && response.body() != null && response.body().getStednjaUnosRespResponse() != null) {
                        if (response.body().getStednjaUnosRespResponse().getErrorCode() == 0) {
                               // The success text is the savings_success string with the
                               // transaction number appended directly: a getBrojtran of 1234 adds
                               // "1234" with no separator. The result is posted after it.
                               EventBus.getInstance().post(new MessageEvent(context.getString(R.string.savings_success) + String.valueOf(response.body().getStednjaUnosRespResponse().getBrojtran())));
                               EventBus.getInstance().post(response.body().getStednjaUnosRespResponse());
                        } else {
                               EventBus.getInstance().post(new MessageEvent(response.body().getStednjaUnosRespResponse().getErrorMsg()));
                        }
                    } else {
                           EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseSetSavingsRootModel> call, Throwable t) {
                       EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                       EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }

    }

    /**
     * Both dates are epoch values formatted with AppConstants.DATE_FORMAT. RequestLogsModel receives
     * toDate first and fromDate second.
     */
    public static void getLogs(Context context, long fromDate, long toDate) {
        if (DEBUG) {
            Log.d(TAG, "getLogs() -> startDate: " + fromDate + " endDate: " + toDate);
        }
        if (isUserSignedIn(context)) {
            KentBankApi service = ServiceProvider.getService(context);
            RequestRootModel<RequestLogsModel> jsonModel = new RequestRootModel<>(new RequestLogsModel(SessionManager.getInstance().getAppConfig(context).getUserSignInID()
                    , DateStringUtils.formatDateMillis(toDate, AppConstants.DATE_FORMAT)
                    , DateStringUtils.formatDateMillis(fromDate, AppConstants.DATE_FORMAT)
                    , SessionManager.getInstance().refreshSignedHash(context)));
            // Code 0 posts an empty MessageEvent and then the result; other codes post only the
            // text.
            service.getPregledPrijava(jsonModel).enqueue(new Callback<ResponseLogRootModel>() {
                @Override
                public void onResponse(Call<ResponseLogRootModel> call, Response<ResponseLogRootModel> response) {
                    if (response != null && response.body() != null && response.body().getPregledPrijavaRespResult() != null) {
                        if (response.body().getPregledPrijavaRespResult().getErrorCode() == 0) {
                               EventBus.getInstance().post(new MessageEvent());
                               EventBus.getInstance().post(response.body().getPregledPrijavaRespResult());
                        } else {
                               EventBus.getInstance().post(new MessageEvent(response.body().getPregledPrijavaRespResult().getErrorMsg()));
                        }
                    } else {
                           EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseLogRootModel> call, Throwable t) {
                       EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                       EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });

        }
    }

    /**
     * Signs the user out on the server; the request body reuses RequestEGoodsModel for the sign-in
     * ID and hash. With no signed-in user nothing is sent and no TimerOffEvent is posted.
     */
    public static void signOut(Context context) {
        if (DEBUG) {
            Log.d(TAG, "signOut() -> ");
        }
        if (isUserSignedIn(context)) {
            KentBankApi service = ServiceProvider.getService(context);
            RequestRootModel<RequestEGoodsModel> jsonModel = new RequestRootModel<>(new RequestEGoodsModel(SessionManager.getInstance().getAppConfig(context).getUserSignInID()
                    , SessionManager.getInstance().refreshSignedHash(context)));
            service.signOut(jsonModel).enqueue(new Callback<ResponseSignOutRootModel>() {
                @Override
                public void onResponse(Call<ResponseSignOutRootModel> call, Response<ResponseSignOutRootModel> response) {
                    // TimerOffEvent goes out on every reply, before its content is checked, so it
                    // is posted even for an error or incomplete reply; a transport failure does
                    // not post it.
                    EventBus.getInstance().post(new TimerOffEvent());
                    if (response != null && response.body() != null && response.body().getOdjavaRespResult() != null) {
                        if (response.body().getOdjavaRespResult().getErrorCode() == 0) {
                               EventBus.getInstance().post(new MessageEvent());
                               EventBus.getInstance().post(response.body().getOdjavaRespResult());
                        } else {
                               EventBus.getInstance().post(new MessageEvent(response.body().getOdjavaRespResult().getErrorMsg()));
                        }
                    } else {
                           EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseSignOutRootModel> call, Throwable t) {
                       EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                       EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Requests the mToken PIN; the constructor takes the hash before the sign-in ID.
     */
    public static void getMToken(Context context) {
        if (isUserSignedIn(context)) {
            KentBankApi service = ServiceProvider.getService(context);
            RequestRootModel<RequestMToken> jsonModel = new RequestRootModel<>(new RequestMToken(SessionManager.getInstance().refreshSignedHash(context)
                    , SessionManager.getInstance().getAppConfig(context).getUserSignInID()));
            service.getMTokenPin(jsonModel).enqueue(new Callback<ResponseMTokenRoot>() {
                @Override
                public void onResponse(Call<ResponseMTokenRoot> call, Response<ResponseMTokenRoot> response) {
                    if (response != null && response.body() != null && response.body().getGetMtokenPinRespResult() != null) {
                        if (response.body().getGetMtokenPinRespResult().getErrorCode() == 0) {
                            // Both branches post the server's text, null included, so on code 0
                            // subscribers get that MessageEvent, then the result, then an empty
                            // MessageEvent.
                            if (response.body().getGetMtokenPinRespResult().getErrorMsg() != null)
                                   EventBus.getInstance().post(new MessageEvent(response.body().getGetMtokenPinRespResult().getErrorMsg()));
                            else {
                                   EventBus.getInstance().post(new MessageEvent(response.body().getGetMtokenPinRespResult().getErrorMsg()));
                            }
                               EventBus.getInstance().post(response.body().getGetMtokenPinRespResult());
                               EventBus.getInstance().post(new MessageEvent());
                        } else {
                               EventBus.getInstance().post(new MessageEvent(response.body().getGetMtokenPinRespResult().getErrorMsg()));
                        }
                    } else {
                           EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseMTokenRoot> call, Throwable t) {
                       EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                       EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Validates a BBAN for the signed-in user; the constructor takes the hash, the sign-in ID and
     * then the BBAN.
     */
    public static void checkBBAN(Context context, String bBAN, int bankCode, Boolean check) {
        if (isUserSignedIn(context)) {
            KentBankApi service = ServiceProvider.getService(context);
            RequestRootModel<RequestCheckBBANModel> jsonModel = new RequestRootModel<>(new RequestCheckBBANModel(SessionManager.getInstance().refreshSignedHash(context)
                    , SessionManager.getInstance().getAppConfig(context).getUserSignInID()
                    , bBAN));
            service.checkBban(jsonModel).enqueue(new Callback<ResponseCheckBBANRootModel>() {
                @Override
                public void onResponse(Call<ResponseCheckBBANRootModel> call, Response<ResponseCheckBBANRootModel> response) {
                    if (response != null && response.body() != null && response.body().getCheckBBANRespResult() != null) {
                        if (response.body().getCheckBBANRespResult().getErrorCode() == 0) {

                            // check is a Boolean unboxed when the reply arrives, so a null
                            // argument throws NullPointerException here. Its value is copied onto
                            // the result with setCheck before the empty MessageEvent and the
                            // result are posted.
                            if (check) {
                                response.body().getCheckBBANRespResult().setCheck(true);
                            } else {
                                response.body().getCheckBBANRespResult().setCheck(false);
                            }

                               EventBus.getInstance().post(new MessageEvent());
                               EventBus.getInstance().post(response.body().getCheckBBANRespResult());
                        } else {
                               EventBus.getInstance().post(new MessageEvent(response.body().getCheckBBANRespResult().getErrorMsg()));
                        }
                    } else {
                           EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseCheckBBANRootModel> call, Throwable t) {
                       EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                       EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    public static void getMessages(Context context) {
        if (DEBUG) {
            Log.d(TAG, "getMessages() -> ");
        }
        if (isUserSignedIn(context)) {
            KentBankApi service = ServiceProvider.getService(context);
            RequestRootModel<RequestMessagesModel> jsonModel = new RequestRootModel<>(new RequestMessagesModel(SessionManager.getInstance().getAppConfig(context).getUserSignInID()
                    , SessionManager.getInstance().refreshSignedHash(context)));
            service.getMessages(jsonModel).enqueue(new Callback<ResponseMessagesRootModel>() {
                @Override
                public void onResponse(Call<ResponseMessagesRootModel> call, Response<ResponseMessagesRootModel> response) {
                    if (response != null && response.body() != null && response.body().getObavijestiRespResult() != null) {
                        // Code 0 posts an empty MessageEvent and then the result; other codes post
                        // only the text.
                        if (response.body().getObavijestiRespResult().getErrorCode() == 0) {
                               EventBus.getInstance().post(new MessageEvent());
                               EventBus.getInstance().post(response.body().getObavijestiRespResult());
                        } else {
                               EventBus.getInstance().post(new MessageEvent(response.body().getObavijestiRespResult().getErrorMsg()));
                        }
                    } else {
                           EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseMessagesRootModel> call, Throwable t) {
                       EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                       EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Validates an IBAN with a bank ID through the checkIban endpoint. checkIban further down
     * sends the same model to checkIbanOnPay and also posts the result on error.
     */
    public static void checkIBAN(Context context, String iban, int bankId) {
        if (isUserSignedIn(context)) {
            KentBankApi service = ServiceProvider.getService(context);
            RequestRootModel<RequestCheckIBANModel> jsonModel = new RequestRootModel<>(new RequestCheckIBANModel(SessionManager.getInstance().getAppConfig(context).getUserSignInID()
                    , iban
                    , SessionManager.getInstance().refreshSignedHash(context)
                    , bankId));
            service.checkIban(jsonModel).enqueue(new Callback<ResponseCheckIBANRootModel>() {
                @Override
                public void onResponse(Call<ResponseCheckIBANRootModel> call, Response<ResponseCheckIBANRootModel> response) {
                    if (response != null && response.body() != null && response.body().getCheckIBANRespResult() != null) {
                        if (response.body().getCheckIBANRespResult().getErrorCode() == 0) {
                               EventBus.getInstance().post(new MessageEvent());
                               EventBus.getInstance().post(response.body().getCheckIBANRespResult());
                        } else {
                               EventBus.getInstance().post(new MessageEvent(response.body().getCheckIBANRespResult().getErrorMsg()));
                        }
                    } else {
                           EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseCheckIBANRootModel> call, Throwable t) {
                       EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                       EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    public static void submitOrder(Context context
            , String debitorName
            , String debitorIBAN
            , String debitorLocation
            , String debitorAddress
            , String debitorModel
            , int debitorBankCode
            , long orderDate
            , String creditorName
            , String creditorAddress
            , String creditorLocation
            , String refernce
            , String purpose
            , String creditorIBAN
            , String creditorModel
            , String creditorBankCode
            , String serviceCode
            , String paymentTypeCode
            , String orderCurrencyCode
            , String exchangeCurrencyCode
            , String exchangeRate
            , String exchangeAmount
            , double amount
            , String inoTax
            , String inoTaxModel
            , String inoTaxBankCode
            , int messageBankCode) {
        if (isUserSignedIn(context)) {
            KentBankApi service = ServiceProvider.getService(context);
            // The sign-in ID is the fifth constructor argument and debitorModel the sixth;
            // creditorLocation is passed before creditorAddress.
            RequestOrderModel orderModel = new RequestOrderModel(
                    toDotNotation(debitorName), toDotNotation(debitorIBAN), toDotNotation(debitorLocation)
                    , toDotNotation(debitorAddress)
                    , SessionManager.getInstance().getAppConfig(context).getUserSignInID()
                    , toDotNotation(debitorModel)
                    , debitorBankCode
                    , DateStringUtils.formatDateMillis(orderDate, null)
                    , toDotNotation(creditorName)
                    , toDotNotation(creditorLocation), toDotNotation(creditorAddress),
                    refernce,
                    purpose, toDotNotation(creditorIBAN), toDotNotation(creditorModel),
                    toDotNotation(creditorBankCode), toDotNotation(serviceCode),
                    toDotNotation(paymentTypeCode), toDotNotation(orderCurrencyCode),
                    toDotNotation(exchangeCurrencyCode), toDotNotation(exchangeRate), toDotNotation(exchangeAmount),
                    SessionManager.getInstance().refreshSignedHash(context), amount, toDotNotation(inoTax),
                    toDotNotation(inoTaxModel), toDotNotation(inoTaxBankCode), messageBankCode);
            service.getOrder(new RequestRootModel<>(orderModel)).enqueue(new Callback<ResponseOrderRootModel>() {
                @Override
                public void onResponse(Call<ResponseOrderRootModel> call, Response<ResponseOrderRootModel> response) {
                    // Codes 0, -1 and 40 post the result and an empty MessageEvent; other codes
                    // post the result and the server's text.
                    if (response != null && response.body() != null && response.body().getNalogRespResult() != null) {
                        if (response.body().getNalogRespResult().getErrorCode() == 0) {
                               EventBus.getInstance().post(response.body().getNalogRespResult());
                               EventBus.getInstance().post(new MessageEvent());


                        } else if (response.body().getNalogRespResult().getErrorCode() == -1 || response.body().getNalogRespResult().getErrorCode() == 40) {
                               EventBus.getInstance().post(response.body().getNalogRespResult());
                               EventBus.getInstance().post(new MessageEvent());
                        } else {
                               EventBus.getInstance().post(response.body().getNalogRespResult());
                               EventBus.getInstance().post(new MessageEvent(response.body().getNalogRespResult().getErrorMsg()));
                        }
                    } else {
                           EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }

                }

                @Override
                public void onFailure(Call<ResponseOrderRootModel> call, Throwable t) {
                       // A transport failure posts only the no-connection text, with no
                       // NoInternetConnectionModel.
                       EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                }
            });

        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Retrofit interaction
    ///////////////////////////////////////////////////////////////////////////

    public static void checkIban(final Context context, final String iban, final int paymentTypeId) {
        // Returns quietly, with no event, when no user is signed in.
        if (!isUserSignedIn(context))
            return;

        // The same RequestCheckIBANModel as checkIBAN, with paymentTypeId in the bank-ID slot,
        // sent to checkIbanOnPay instead.
        RequestCheckIBANModel requestBody = new RequestCheckIBANModel(SessionManager.getInstance().getAppConfig(context).getUserSignInID(), iban,
                SessionManager.getInstance().refreshSignedHash(context), paymentTypeId);

        ServiceProvider.getService(context).checkIbanOnPay(new RequestRootModel<>(requestBody))
                .enqueue(new Callback<ResponseCheckIbanOnPayRootModel>() {
                    @Override
                    public void onResponse(Call<ResponseCheckIbanOnPayRootModel> call, Response<ResponseCheckIbanOnPayRootModel> response) {
                        if (null == response || null == response.body() || null == response.body().getCheckIBANRespResult()) {
                            EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                            return;
                        }

                        if (response.body().getCheckIBANRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(new MessageEvent());
                            EventBus.getInstance().post(response.body().getCheckIBANRespResult());
                        } else {
                            // On error the result is posted before the text, so result subscribers
                            // also see failures and must read the code.
                            EventBus.getInstance().post(response.body().getCheckIBANRespResult());
                            EventBus.getInstance().post(new MessageEvent(response.body().getCheckIBANRespResult().getErrorMsg()));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseCheckIbanOnPayRootModel> call, Throwable t) {
                        EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),
                                context.getString(R.string.app_name))));

                        EventBus.getInstance().post(new NoInternetConnectionModel());
                    }
                });
    }

    public static void placeOrder(final Context context, final String payerAccount, final String payerName, final String payerLocation,
                                  final String payerCity, final String receiverAccount, final int orderType, final long orderDateInMillis,
                                  final String receiverName, final String receiverLocation, final String receiverCity, final String modelBasePayee,
                                  final String basePayeeReference, final String paymentCode, final String valuta, final String docType,
                                  final String documentNumber, final String offence, final String offenceLocation, final String remarks1,
                                  final String remarks2, final String remarks3, final double amount, final String currency, final String exchangeRate, final String note, final int provision, String orderSignature) {

        if (!isUserSignedIn(context))
            return;

        KentBankApi kentBankApi = ServiceProvider.getService(context);

        String tempPayerAccount = toDotNotation(payerAccount);
        String tempPayerName = toDotNotation(payerName);
        String tempPayerLocation = toDotNotation(payerLocation);
        String tempPayerCity = toDotNotation(payerCity);
        String tempOwnerID = SessionManager.getInstance().getAppConfig(context).getUserSignInID();
        String tempReceiverAccount = toDotNotation(receiverAccount);
        String tempOrderDate = DateStringUtils.formatDateMillis(orderDateInMillis, null);
        String tempReceiverName = toDotNotation(receiverName);
        String tempReceiverCity = toDotNotation(receiverCity);
        String tempReceiverLocation = toDotNotation(receiverLocation);
        String tempModelBasePayee = String.valueOf(modelBasePayee);
        String tempPaymentCode = toDotNotation(paymentCode);
        String tempValuta = toDotNotation(valuta);
        String tempDocType = toDotNotation(docType);
        String tempDocNumber = toDotNotation(documentNumber);
        String tempOffence = toDotNotation(offence);
        String tempOffenceLocation = toDotNotation(offenceLocation);
        String tempRemarks1 = toDotNotation(remarks1);
        String tempRemarks2 = toDotNotation(remarks2);
        String tempRemarks3 = toDotNotation(remarks3);
        String tempAuthorization = SessionManager.getInstance().refreshSignedHash(context);
        String tempCurrency = toDotNotation(currency);
        String tempExchangeRate = toDotNotation(exchangeRate);
        String tempNote = toDotNotation(note);

        // orderSignature is normalised into tempProvision and sent last, after the int provision.
        String tempProvision = toDotNotation(orderSignature);
        // Constructor order: payer account, name, location and city, sign-in ID, receiver account,
        // orderType, date, receiver name, then receiverCity before receiverLocation.
        Call<ResponseOrderRootModel> orderCall = kentBankApi.getOrder(new RequestRootModel<>(new RequestOrderModel(tempPayerAccount, tempPayerName, tempPayerLocation, tempPayerCity, tempOwnerID, tempReceiverAccount,
                orderType, tempOrderDate, tempReceiverName, tempReceiverCity, tempReceiverLocation, tempModelBasePayee, basePayeeReference, tempPaymentCode, tempValuta, tempDocType,
                tempDocNumber, tempOffence, tempOffenceLocation, tempRemarks1, tempRemarks2, tempRemarks3, tempAuthorization, amount, tempCurrency, tempExchangeRate, tempNote, provision, tempProvision)));
        orderCall.enqueue(new Callback<ResponseOrderRootModel>() {
            @Override
            public void onResponse(Call<ResponseOrderRootModel> call, Response<ResponseOrderRootModel> response) {
                if (null == response || null == response.body() || null == response.body().getNalogRespResult()) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    return;
                }

                // The else-if inverts the usual test: codes other than -1 and 40 post the server's
                // text, while -1 and 40 fall to the last branch and post an empty MessageEvent.
                // The result is posted in every branch.
                if (response.body().getNalogRespResult().getErrorCode() == 0) {
                    EventBus.getInstance().post(response.body().getNalogRespResult());
                    EventBus.getInstance().post(new MessageEvent());
                } else if (response.body().getNalogRespResult().getErrorCode() != -1 && response.body().getNalogRespResult().getErrorCode() != 40) {
                    EventBus.getInstance().post(response.body().getNalogRespResult());
                    EventBus.getInstance().post(new MessageEvent(response.body().getNalogRespResult().getErrorMsg()));
                } else {
                    EventBus.getInstance().post(response.body().getNalogRespResult());
                    EventBus.getInstance().post(new MessageEvent());
                }
            }

            @Override
            public void onFailure(Call<ResponseOrderRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),
                        context.getString(R.string.app_name))));
            }
        });
    }

    /**
     * Checks a bill code with model and number for the signed-in user; model is sent as text, so 2
     * becomes "2".
     */
    public static void checkPob(final Context context, final String billCode, final int model, final String number) {

        if (!isUserSignedIn(context))
            return;

        ServiceProvider.getService(context).checkPob(new RequestRootModel<>(new RequestCheckPOBModel(SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                billCode, String.valueOf(model), number, SessionManager.getInstance().refreshSignedHash(context)))).enqueue(new Callback<ResponseCheckPOBRootModel>() {
            @Override
            public void onResponse(Call<ResponseCheckPOBRootModel> call, Response<ResponseCheckPOBRootModel> response) {
                if (null == response || null == response.body() || null == response.body().getCheckPOBRespResult()) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    return;
                }

                // The error code arrives as text and is parsed with Integer.parseInt, so a null or
                // non-numeric code throws NumberFormatException in this callback and nothing is
                // posted.
                String errorCode = response.body().getCheckPOBRespResult().getErrorCode();
                if (Integer.parseInt(errorCode) == 0) {
                    EventBus.getInstance().post(new MessageEvent());
                    EventBus.getInstance().post(response.body().getCheckPOBRespResult());
                } else {
                    // Both getProvPOB branches post the same pair: the server's text, then a new
                    // ResponseCheckPOBModel built from the code and that text.
                    if (SessionManager.getInstance().getAppConfig(context).getProvPOB() == 0) {
                        EventBus.getInstance().post(new MessageEvent(response.body().getCheckPOBRespResult().getErrorMsg()));
                        EventBus.getInstance().post(new ResponseCheckPOBModel(response.body().getCheckPOBRespResult().getErrorCode(), response.body().getCheckPOBRespResult().getErrorMsg()));
                    } else {
                        EventBus.getInstance().post(new MessageEvent(response.body().getCheckPOBRespResult().getErrorMsg()));
                        EventBus.getInstance().post(new ResponseCheckPOBModel(response.body().getCheckPOBRespResult().getErrorCode(), response.body().getCheckPOBRespResult().getErrorMsg()));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseCheckPOBRootModel> call, Throwable t) {
                // A transport failure posts only the no-connection text.
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),
                        context.getString(R.string.app_name))));
            }
        });
    }

    /**
     * Checks the selected account with no sign-in check; code 0 posts the result, other codes the
     * text.
     */
    public static void checkZapadAccount(final Context context) {
        ServiceProvider.getService(context).checkAccount(new RequestRootModel<>(new RequestCheckAccountZapad(SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                SessionManager.getInstance().refreshSignedHash(context), AccountStore.getInstance().getSelectedAccount().getRacun()))).enqueue(new Callback<ResponseCheckAccountZapadRootModel>() {
            @Override
            public void onResponse(Call<ResponseCheckAccountZapadRootModel> call, Response<ResponseCheckAccountZapadRootModel> response) {
                if (null == response || null == response.body() || null == response.body().getCheckPartResult()) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    return;
                }

                if (response.body().getCheckPartResult().getErrorCode() == 0) {
                    EventBus.getInstance().post(response.body().getCheckPartResult());
                } else {
                    EventBus.getInstance().post(new MessageEvent(response.body().getCheckPartResult().getErrorMsg()));
                }
            }

            @Override
            public void onFailure(Call<ResponseCheckAccountZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),
                        context.getString(R.string.app_name))));

                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    /**
     * Both dates are formatted with AppConstants.DATE_FORMAT. Only the account number extracted
     * from partner is sent, not the whole partner text.
     */
    public static void requestOrderSignature(final Context context, final long orderDateLong, final long latestDateLong, final int currency, final String partner, final String amount) {
        if (!isUserSignedIn(context))
            return;

        // The order date and latestDateLong are formatted the same way, in that order; the fixed 0
        // sits between the hash and the amount text, which is passed unchanged.
        ServiceProvider.getService(context).signOrder(new RequestRootModel<>(new RequestOrderSignatureModel(
                SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                DateStringUtils.formatDateMillis(orderDateLong, AppConstants.DATE_FORMAT),
                DateStringUtils.formatDateMillis(latestDateLong, AppConstants.DATE_FORMAT),
                currency, DateStringUtils.extractAccountNumber(partner), SessionManager.getInstance().refreshSignedHash(context),
                0, amount)))
                .enqueue(new Callback<ResponseOrderSignatureRootModel>() {
                    @Override
                    public void onResponse(Call<ResponseOrderSignatureRootModel> call, Response<ResponseOrderSignatureRootModel> response) {
                        // A null body or a null result counts as an unknown error here. The response itself is
                        // not null-checked as it is in the other methods.
                        if (null != response.body() && null != response.body().getNalogPotpisRespResult()) {
                            // This repeats the outer null test, so only the error code decides: 0
                            // posts the result and then an empty MessageEvent, any other code
                            // posts the text.
                            if (null != response.body().getNalogPotpisRespResult()
                                    && response.body().getNalogPotpisRespResult().getErrorCode() == 0) {
                                EventBus.getInstance().post(response.body().getNalogPotpisRespResult());
                                EventBus.getInstance().post(new MessageEvent());
                            } else
                                EventBus.getInstance().post(new MessageEvent(response.body().getNalogPotpisRespResult().getErrorMsg()));

                        } else {
                            EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseOrderSignatureRootModel> call, Throwable t) {
                        EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),
                                context.getString(R.string.app_name))));

                        EventBus.getInstance().post(new NoInternetConnectionModel());
                    }
                });
    }

    /**
     * Loads the parameters for modelNo and referenceNo and stores them, posting nothing in any
     * case.
     */
    public static void fetchKnizenjaParams(final Context context, final String modelNo, final String referenceNo) {
        if (!isUserSignedIn(context))
            return;

        ServiceProvider.getService(context).
                getParameters(new RequestRootModel<>(new RequestGetParametersModel(SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                        SessionManager.getInstance().refreshSignedHash(context), modelNo, referenceNo)))
                .enqueue(new Callback<ResponseGetParametersRootModel>() {
                    @Override
                    public void onResponse(Call<ResponseGetParametersRootModel> call, Response<ResponseGetParametersRootModel> response) {
                        // response.raw() is the underlying OkHttp response, whose text shows the
                        // status code and URL.
                        if (KentBank.debug)
                            Log.d(TAG, "onResponse: " + response.raw());

                        if (response.body() != null && response.body().getParamRestResult() != null
                                && response.body().getParamRestResult().getErrorCode() == 0) {
                            // stringify and store
                            String myResponse = new Gson().toJson(response.body().getParamRestResult().getParam());
                            // On code 0 the whole param list is serialised by Gson to JSON and
                            // saved under the params preference, replacing any earlier value; any
                            // other reply or a failure leaves the stored value as it was.
                            PrefsUtils.putPreference(context,
                                    "com.gauss.kentbank.shared_preferences_params_knizenja", myResponse);
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseGetParametersRootModel> call, Throwable t) {
                        if (KentBank.debug)
                            Log.d(TAG, "onFiliureResponse: " + t.getMessage());
                    }
                });
    }

    /**
     * Asks for a parameter with the fixed model and reference texts "1" and "841" and posts
     * Secure3DEnabled. No sign-in check is made, and the error code is not read.
     */
    public static void checkSecure3DEnabled(Context context) {
        ServiceProvider.getService(context)
                .getParameters(new RequestRootModel<>(new RequestGetParametersModel(SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                        SessionManager.getInstance().refreshSignedHash(context), String.valueOf(1), String.valueOf(841))))
                .enqueue(new Callback<ResponseGetParametersRootModel>() {
                    @Override
                    public void onResponse(Call<ResponseGetParametersRootModel> call, Response<ResponseGetParametersRootModel> response) {
                        ResponseGetParametersRootModel responseModel = response.body();

                        // A missing body, a missing result, a missing list or an empty list all count as disabled.
                        if (null == responseModel
                                || null == responseModel.getParamRestResult()
                                || null == responseModel.getParamRestResult().getParam()
                                || responseModel.getParamRestResult().getParam().isEmpty()) {
                            EventBus.getInstance().post(new Secure3DEnabled(false));
                            return;
                        }

                        // Only the first entry counts, and only the exact text "1" means enabled:
                        // "1" gives true, "0" or " 1" gives false. A null getVrijednost would
                        // throw here.
                        if (responseModel.getParamRestResult().getParam().get(0).getVrijednost().equals("1")) {
                            EventBus.getInstance().post(new Secure3DEnabled(true));
                        } else {
                            EventBus.getInstance().post(new Secure3DEnabled(false));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseGetParametersRootModel> call, Throwable t) {
                        // A transport failure posts nothing, so subscribers receive no
                        // Secure3DEnabled in that case.
                        if (KentBank.debug)
                            Log.d(TAG, "onFiliureResponse: " + t.getMessage());

                    }
                });
    }

    /**
     * Computes an exchange between two currency IDs for an amount, with a fixed 0 last and no
     * sign-in check.
     */
    public static void calculateExchange(final Context context, Integer fromCurrency, Integer toCurrency, Double amount) {
        ServiceProvider.getService(context).getExchangeCalculation(new RequestRootModel<>(new RequestCalculateExchangeModel(SessionManager.getInstance().refreshSignedHash(context),
                SessionManager.getInstance().getAppConfig(context).getUserSignInID(), fromCurrency, toCurrency, amount, 0)))
                .enqueue(new Callback<ResponseExchangeCalculationZapadRootModel>() {
                    @Override
                    public void onResponse(Call<ResponseExchangeCalculationZapadRootModel> call, Response<ResponseExchangeCalculationZapadRootModel> response) {
                        if (null == response || null == response.body() || null == response.body().getRealTecKonIzracunResult()) {
                            EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                            return;
                        }

                        // getErrorCode returns an object here and is unboxed with intValue, so a
                        // null code throws NullPointerException.
                        if (response.body().getRealTecKonIzracunResult().getErrorCode().intValue() == 0) {
                            EventBus.getInstance().post(new MessageEvent());
                            EventBus.getInstance().post(response.body().getRealTecKonIzracunResult());
                        } else
                            EventBus.getInstance().post(new MessageEvent(response.body().getRealTecKonIzracunResult().getErrorMsg()));

                    }

                    @Override
                    public void onFailure(Call<ResponseExchangeCalculationZapadRootModel> call, Throwable t) {
                        EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),
                                context.getString(R.string.app_name))));

                        EventBus.getInstance().post(new NoInternetConnectionModel());
                    }
                });
    }

    /**
     * Loads a parameter and stores its first value, cleaned, in preferences; nothing is posted.
     */
    public static void fetchExtraLetters(final Context context, final String modelNo, final String referenceNo) {
        if (!isUserSignedIn(context))
            return;

        ServiceProvider.getService(context).
                getParameters(new RequestRootModel<>(new RequestGetParametersModel(SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                        SessionManager.getInstance().refreshSignedHash(context), modelNo, referenceNo)))
                .enqueue(new Callback<ResponseGetParametersRootModel>() {
                    @Override
                    public void onResponse(Call<ResponseGetParametersRootModel> call, Response<ResponseGetParametersRootModel> response) {
                        ResponseGetParametersRootModel responseModel = response.body();

                        // Only a code-0 reply with a non-empty param list and a non-null first
                        // entry writes the preference; anything else leaves the old value.
                        if (null != responseModel && null != responseModel.getParamRestResult()
                                && responseModel.getParamRestResult().getErrorCode() == 0) {
                            if (null != responseModel.getParamRestResult().getParam()
                                    && !responseModel.getParamRestResult().getParam().isEmpty()
                                    && null != responseModel.getParamRestResult().getParam().get(0)) {

                                String myResponse = new Gson().toJson(responseModel.getParamRestResult().getParam().get(0).getVrijednost())
                                        .replaceAll("&amp;", "")
                                        .replaceAll("\"", "")
                                        .replaceAll("\\\\u0026", "")
                                        .replaceAll("\"&\"", "")
                                        .toLowerCase();

                                // Lower- and upper-case copies are joined, so "xy" is stored as
                                // "xyXY".
                                String temp = myResponse.toUpperCase();

                                // store both the lower and the upper case letters
                                myResponse = myResponse.concat(temp);

                                PrefsUtils.putPreference(context,
                                        "com.gauss.kentbank.shared_preferences_params_extraLetters", myResponse);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseGetParametersRootModel> call, Throwable t) {
                        if (KentBank.debug) Log.d(TAG, "onFiliureResponse: " + t.getMessage());
                    }
                });
    }

    /**
     * Cancels exchange transactionId on the selected account, with no sign-in check. Any non-null
     * result posts an empty MessageEvent and then the result, whatever its code.
     */
    public static void cancelExchange(final Context context, Integer transactionId) {
        ServiceProvider.getService(context)
                .cancelExchange(new RequestRootModel<>(new RequestCancelExchangeZapadModel(SessionManager.getInstance().refreshSignedHash(context),
                        SessionManager.getInstance().getAppConfig(context).getUserSignInID(), AccountStore.getInstance().getSelectedAccount().getRacun(),
                        transactionId)))
                .enqueue(new Callback<ResponseCancelExchangeZapadRootModel>() {
                    @Override
                    public void onResponse(Call<ResponseCancelExchangeZapadRootModel> call, Response<ResponseCancelExchangeZapadRootModel> response) {
                        if (null == response || null == response.body() || null == response.body().getRealTecOdbijResult()) {
                            EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                            return;
                        }

                        EventBus.getInstance().post(new MessageEvent());
                        EventBus.getInstance().post(response.body().getRealTecOdbijResult());
                    }

                    @Override
                    public void onFailure(Call<ResponseCancelExchangeZapadRootModel> call, Throwable t) {
                        EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),
                                context.getString(R.string.app_name))));

                        EventBus.getInstance().post(new NoInternetConnectionModel());
                    }
                });
    }

    /**
     * Loads the parameter with the fixed texts "1" and "902" and posts the whole
     * getParamRestResult on code 0 only; other replies and failures post nothing. No sign-in check
     * is made.
     */
    public static void fetchBankParameter(final Context context) {
        ServiceProvider.getService(context)
                .getParameters(new RequestRootModel<>(new RequestGetParametersModel(SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                        SessionManager.getInstance().refreshSignedHash(context), "1", "902")))
                .enqueue(new Callback<ResponseGetParametersRootModel>() {
                    @Override
                    public void onResponse(Call<ResponseGetParametersRootModel> call, Response<ResponseGetParametersRootModel> response) {
                        if (response.body() != null && response.body().getParamRestResult() != null
                                && response.body().getParamRestResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(response.body().getParamRestResult());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseGetParametersRootModel> call, Throwable t) {
                        if (KentBank.debug) Log.d(TAG, "onFiliureResponse: " + t.getMessage());
                    }
                });

    }

    /**
     * Cancels order orderId for the signed-in user and returns silently otherwise.
     */
    public static void cancelOrder(final Context context, final int orderId, final String partner, final int currency) {
        if (DEBUG) Log.d(TAG, "cancelPaymentOrder() -> " + orderId);

        if (!isUserSignedIn(context))
            return;

        // fall back to the HRK currency when no currency is given
        int defaultCurrency = AppConstants.Currency.hrk.getCode();
        // A currency of zero or below, for example 0 or -1, is replaced by the HRK currency code.
        int orderCurrency = currency > 0 ? currency : defaultCurrency;

        // TextUtils.isEmpty is true for null too, so a null extraction is sent as empty text.
        String accountNumber = DateStringUtils.extractAccountNumber(partner);

        RequestCancelOrder requestBody = new RequestCancelOrder(SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                orderId, TextUtils.isEmpty(accountNumber) ? "" : accountNumber, SessionManager.getInstance().refreshSignedHash(context), orderCurrency);

        ServiceProvider.getService(context).cancelOrder(new RequestRootModel<>(requestBody))
                .enqueue(new Callback<ResponseCancelOrderRootModel>() {
                    @Override
                    public void onResponse(Call<ResponseCancelOrderRootModel> call, Response<ResponseCancelOrderRootModel> response) {
                        if (null == response || null == response.body() || null == response.body().getNalogStornoRespResult()) {
                            EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                            return;
                        }

                        // Code 0 posts the result; other codes post only the text.
                        if (response.body().getNalogStornoRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(response.body().getNalogStornoRespResult());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.body().getNalogStornoRespResult().getErrorMsg()));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseCancelOrderRootModel> call, Throwable t) {
                        EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),
                                context.getString(R.string.app_name))));

                        EventBus.getInstance().post(new NoInternetConnectionModel());
                    }
                });
    }

    /**
     * Looks up payee information for a contract number and model with no sign-in check. Any
     * non-null result is posted for any code.
     */
    public static void fetchPayeeInfo(Context context, long contractNo, int contractModel) {
        ServiceProvider.getService(context).getPayeeInfo(new RequestRootModel<>(new RequestGetpayeeInfoForeignZapad(contractNo, contractModel))).enqueue(new Callback<ResponseGetPayeeInfoForeignZapadRootModel>() {
            @Override
            public void onResponse(Call<ResponseGetPayeeInfoForeignZapadRootModel> call, Response<ResponseGetPayeeInfoForeignZapadRootModel> response) {
                if (response == null || response.body() == null || response.body().getNalogodavacRespResult() == null) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                } else {
                    EventBus.getInstance().post(response.body().getNalogodavacRespResult());
                }
            }

            @Override
            public void onFailure(Call<ResponseGetPayeeInfoForeignZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    /**
     * Sends the same cancel request as cancelOrder. With showMessage false no event of any kind is
     * posted, so the cancel is silent whether it succeeds or fails.
     */
    public static void cancelPaymentOrder(boolean showMessage, Context context, int orderNmb, String ibanReceiver, int delimiterIndex) {
        String sAccountTo;

        if(DEBUG) Log.d(TAG, "cancelPaymentOrder() -> " + orderNmb);

        if (!isUserSignedIn(context)) return;

        // A delimiterIndex above 0 is sent as it is; otherwise the hrk code is used, so 0 or -3
        // both send the hrk code.
        int iDelimiterIndex = AppConstants.Currency.hrk.getCode();
        if (delimiterIndex > 0)
            iDelimiterIndex = delimiterIndex;
        sAccountTo = DateStringUtils.extractAccountNumber(ibanReceiver);
        sAccountTo = TextUtils.isEmpty(sAccountTo) ? "" : sAccountTo;

        RequestCancelOrder  requestCancelOrder = new RequestCancelOrder(
                SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                orderNmb,
                sAccountTo,
                SessionManager.getInstance().refreshSignedHash(context),
                iDelimiterIndex);
        ServiceProvider.getService(context).cancelOrder(new RequestRootModel<>(requestCancelOrder)).enqueue(new Callback<ResponseCancelOrderRootModel>() {
            @Override
            public void onResponse(Call<ResponseCancelOrderRootModel> call, Response<ResponseCancelOrderRootModel> response) {
                // When showMessage is true, a nonzero code posts the text and code 0 posts the
                // result.
                if (showMessage)
                {
                    if (response == null || response.body() == null || response.body().getNalogStornoRespResult() == null) {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    } else {
                        if (response.body().getNalogStornoRespResult().getErrorCode() != 0)
                            EventBus.getInstance().post(new MessageEvent(response.body().getNalogStornoRespResult().getErrorMsg()));
                        else
                            EventBus.getInstance().post(response.body().getNalogStornoRespResult());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseCancelOrderRootModel> call, Throwable t) {
                if (showMessage)
                {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            }
        });
    }



    /**
     * Null Integer and Double arguments are replaced with 0 or 0.0 before sending, except
     * currencyCode and feeAmount. currencyCode is unboxed on the next line, so a null value there throws
     * NullPointerException. feeAmount is passed as it is.
     */
    public static void payOnCharge(Context context, Integer currencyCode, Double feeAmount, Integer bankCode, Double totalAmount, Double feeKn, Double feeSwift,Double urgentFeeKn) {

        int currencyCodeValue = currencyCode;
        // The selected account's getRacun is read before the request, with no sign-in check.
        String account = AccountStore.getInstance().getSelectedAccount().getRacun();
        int bankCodeOrZero = bankCode != null ? bankCode.intValue() : 0;
        Double totalAmountOrZero = totalAmount != null ? totalAmount : 0.0;
        Double feeKnOrZero = feeKn != null ? feeKn : 0.0;
        Double feeSwiftOrZero = feeSwift != null ? feeSwift : 0.0;
        Double urgentFeeKnOrZero = urgentFeeKn != null ? urgentFeeKn : 0.0;

        // feeAmount goes in unchanged, and a fixed 1 is the last field.
        RequestPaymentOnChargeForeignOrderZapadModel requestPaymentOnChargeModelForeignOrderZapad = new RequestPaymentOnChargeForeignOrderZapadModel(currencyCodeValue, feeAmount, account, bankCodeOrZero, totalAmountOrZero, feeKnOrZero, feeSwiftOrZero, urgentFeeKnOrZero, 1);
        ServiceProvider.getService(context).getPaymentOnCargo(
                new RequestRootModel<>(requestPaymentOnChargeModelForeignOrderZapad)).enqueue(new Callback<ResponsePaymentOnCargoForeignOrderZapadRootModel>() {
            @Override
            public void onResponse(Call<ResponsePaymentOnCargoForeignOrderZapadRootModel> call, Response<ResponsePaymentOnCargoForeignOrderZapadRootModel> response) {
                // Any non-null result posts an empty MessageEvent and then the result, without
                // reading an error code.
                if (response == null || response.body() == null || response.body().getPlacanjeNaTeretRespResult() == null) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                } else {
                    EventBus.getInstance().post(new MessageEvent());
                    EventBus.getInstance().post(response.body().getPlacanjeNaTeretRespResult());
                }
            }

            @Override
            public void onFailure(Call<ResponsePaymentOnCargoForeignOrderZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());            }
        });
    }

    /**
     * Sends the caller's CardNoteReq to disableCardNote with no sign-in check.
     */
    public static void updateCardNote(Context context, CardNoteReq cardReq, boolean deactivateNotes) {
        ServiceProvider.getService(context).disableCardNote(new RequestRootModel<>(cardReq)).enqueue(new Callback<CardNoteReqResponse>() {
            @Override
            public void onResponse(Call<CardNoteReqResponse> call, Response<CardNoteReqResponse> response) {
                if (response != null && response.body() != null && response.body().getCardNoteResponse() != null) {
                    // deactivateNotes is set on the reply body before the whole body is posted, so
                    // the posted object carries the flag the caller passed.
                    response.body().setDeactivate(deactivateNotes);
                    EventBus.getInstance().post(response.body());
                } else {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            // A transport failure is ignored; nothing is posted.
            @Override public void onFailure(Call<CardNoteReqResponse> call, Throwable t) { }
        });
    }

    /**
     * Fetches payment types for a model with no sign-in check. The result is posted for any code.
     */
    public static void fetchPaymentTypes(Context context, int model){
        ServiceProvider.getService(context).getPaymentTypes(new RequestRootModel<>(new RequestPaymentTypeForeignOrderZapadModel(model))).enqueue(new Callback<ResponsePaymentTypeForeignOrderZapadRootModel>() {
            @Override
            public void onResponse(Call<ResponsePaymentTypeForeignOrderZapadRootModel> call, Response<ResponsePaymentTypeForeignOrderZapadRootModel> response) {
                if (response == null || response.body() == null || response.body().getOsnovPlacanjaRespResult() == null) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                } else {
                    EventBus.getInstance().post(response.body().getOsnovPlacanjaRespResult());
                }
            }

            @Override
            public void onFailure(Call<ResponsePaymentTypeForeignOrderZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    /**
     * Checks a BIC with no sign-in check. Any non-null result is posted and then an empty
     * MessageEvent, whatever its code.
     */
    public static void checkBic(Context context, String bic){

        ServiceProvider.getService(context).checkBic(new RequestRootModel<>(new RequestCheckBicForeignOrderZapadModel(bic))).enqueue(new Callback<ResponseCheckBicForeignOrderZapadRootModel>() {

            @Override
            public void onResponse(Call<ResponseCheckBicForeignOrderZapadRootModel> call, Response<ResponseCheckBicForeignOrderZapadRootModel> response) {
                if (response == null || response.body() == null || response.body().getCheckBICRespResult() == null) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                } else {
                    EventBus.getInstance().post(response.body().getCheckBICRespResult());
                    EventBus.getInstance().post(new MessageEvent());
                }
            }

            @Override
            public void onFailure(Call<ResponseCheckBicForeignOrderZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    /**
     * Requests the payment count for the account extracted from iban. Like the cancel request,
     * it needs a signed-in user and returns silently otherwise.
     */
    public static void getPaymentsCount(Context context, int currencyIndex, String iban) {
        if(DEBUG) Log.d(TAG, "getPaymentsCount() -> " + currencyIndex);

        if (!isUserSignedIn(context)) return;
        // The account is extracted from iban; the constructor takes the sign-in ID, currencyIndex,
        // that account and the hash.
        ServiceProvider.getService(context).getPaymentsCount(new RequestRootModel<>(
                new RequestPaymentsCountModel(
                        SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                        currencyIndex,
                        DateStringUtils.extractAccountNumber(iban),
                        SessionManager.getInstance().refreshSignedHash(context)))).enqueue(new Callback<ResponsePaymentsCountRootModel>() {

            @Override
            public void onResponse(Call<ResponsePaymentsCountRootModel> call, Response<ResponsePaymentsCountRootModel> response) {
                if (response == null || response.body() == null || response.body().getNalogCountRespResult() == null) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                } else {
                    // A nonzero code posts the text; code 0 posts the result, with no
                    // MessageEvent.
                    if (response.body().getNalogCountRespResult().getErrorCode() != 0)
                        EventBus.getInstance().post(new MessageEvent(response.body().getNalogCountRespResult().getErrorMsg()));
                    else
                        EventBus.getInstance().post(response.body().getNalogCountRespResult());
                }
            }

            @Override
            public void onFailure(Call<ResponsePaymentsCountRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    /**
     * Checks a KYC e-mail with no sign-in check. The result is posted for any code.
     */
    public static void checkKycEmail(Context context, RequestKycEmailCheck kycEmailReq) {
        ServiceProvider.getService(context).checkKycEmail(new RequestRootModel<>(kycEmailReq)).enqueue(new Callback<ResponseKycEmailCheck>() {

            @Override
            public void onResponse(Call<ResponseKycEmailCheck> call, Response<ResponseKycEmailCheck> response) {
                if (response == null || response.body() == null || response.body().getKycEmailRespResult() == null) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                } else {
                    EventBus.getInstance().post(response.body().getKycEmailRespResult());
                }
            }

            @Override
            public void onFailure(Call<ResponseKycEmailCheck> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());            }
        });
    }

    /**
     * Replaces each of the characters < = > _ ! % * with a dot, so a_b<c becomes a.b.c and 5%
     * becomes 5.; null and empty both give empty text.
     */
    private static String toDotNotation(String s) {
        return s == null || s.isEmpty() ? "" : s.replaceAll("[<=>_!%\\*]", ".");
    }

    /**
     * Validates a prepared foreign order with no sign-in check.
     */
    public static void checkForeignOrder(Context context, RequestCheckForeignOrderZapadModel requestCheckForeignOrderZapadModel) {
        ServiceProvider.getService(context).checkForeignOrder(new RequestRootModel<>(requestCheckForeignOrderZapadModel)).enqueue(new Callback<ResponseCheckForeignOrderZapadRootModel>() {

            @Override
            public void onResponse(Call<ResponseCheckForeignOrderZapadRootModel> call, Response<ResponseCheckForeignOrderZapadRootModel> response) {
                if (response == null || response.body() == null || response.body().getNalogDevProvjeraRespResult() == null) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                } else {
                    // Code 0 posts the result; a MessageEvent with the server's text follows for
                    // every code, success included.
                    if (response.body().getNalogDevProvjeraRespResult().getErrorCode() == 0)
                    {
                        EventBus.getInstance().post(response.body().getNalogDevProvjeraRespResult());
                    }
                    EventBus.getInstance().post(new MessageEvent(response.body().getNalogDevProvjeraRespResult().getErrorMsg()));
                }
            }

            @Override
            public void onFailure(Call<ResponseCheckForeignOrderZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }



    /**
     * Asks for savings interest for the account extracted from cAccountFrom, with save type, day
     * count, month and amount.
     */
    public static void fetchSavingsInterest(Context context, String cAccountFrom, int saveType, int daysCount, int saveMonth, double amountTo) {
        if(DEBUG) Log.d(TAG, "fillSavings() -> ");

        if (!isUserSignedIn(context)) return;
        ServiceProvider.getService(context).getSavingsInterest(new RequestRootModel<>(
                new RequestGetSavingsInterestModel(
                        SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                        DateStringUtils.extractAccountNumber(cAccountFrom),
                        SessionManager.getInstance().refreshSignedHash(context),
                        saveType,
                        daysCount,
                        saveMonth,
                        amountTo
                ))).enqueue(new Callback<ResponseGetSavingsInterestRootModel>() {
            @Override
            public void onResponse(Call<ResponseGetSavingsInterestRootModel> call, Response<ResponseGetSavingsInterestRootModel> response) {
                if (response == null || response.body() == null || response.body().getStednjaKamateRespResult() == null) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                } else {
                    // This test repeats the outer one, so any non-null result posts an empty
                    // MessageEvent and then the result without reading an error code.
                    if (response.body().getStednjaKamateRespResult() != null)
                    {
                        EventBus.getInstance().post(new MessageEvent());
                        EventBus.getInstance().post(response.body().getStednjaKamateRespResult());
                    }
                    else
                    {
                        EventBus.getInstance().post(new MessageEvent());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseGetSavingsInterestRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    /**
     * Checks an e-mail OTP with no sign-in check. The result is posted for any code.
     */
    public static void verifyEmailOtp(Context context, RequestOtmEmailCheck mRequestOotmEmailCheck) {
        ServiceProvider.getService(context).checkKycOtp(new RequestRootModel<>(mRequestOotmEmailCheck)).enqueue(new Callback<ResponseKycEmailOtpCheck>() {

            @Override
            public void onResponse(Call<ResponseKycEmailOtpCheck> call, Response<ResponseKycEmailOtpCheck> response) {
                if (response == null || response.body() == null || response.body().getKycOtpEmailRespResult() == null) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                } else {
                    EventBus.getInstance().post(response.body().getKycOtpEmailRespResult());
                }
            }

            @Override
            public void onFailure(Call<ResponseKycEmailOtpCheck> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    /**
     * Exchanges a session code for a session key with no sign-in check. Any non-null result is
     * posted for any code.
     */
    public static void getSessionToken(Context context, String sessionCode) {

        if(DEBUG) Log.d(TAG, "getSessionToken() -> " + sessionCode);

        ServiceProvider.getService(context).getSessionKey(new RequestRootModel<>(new RequestSessionKeyModel(sessionCode))).enqueue(new Callback<ResponseSessionRootModel>() {

            @Override
            public void onResponse(Call<ResponseSessionRootModel> call, Response<ResponseSessionRootModel> response) {
                if (response == null || response.body() == null || response.body().getSKRespResult() == null) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                } else {
                    EventBus.getInstance().post(response.body().getSKRespResult());
                }
            }

            @Override
            public void onFailure(Call<ResponseSessionRootModel> call, Throwable t) {
                if(DEBUG) Log.e(TAG, "getSessionToken() -> error: " + t.getMessage());
                // On Android a host that cannot be looked up gives a message starting "Unable to
                // resolve host". In that case only NoInternetConnectionModel is posted, without
                // the no-connection text.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve")) {
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                } else {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            }
        });
    }

    /**
     * Checks a KYC password with no sign-in check. The result is posted for any code.
     */
    public static void checkKycPassword(Context context, RequestKycPasswordCheck mRequestKycPasswordCheck) {

        ServiceProvider.getService(context).checkKycPassword(new RequestRootModel<>(mRequestKycPasswordCheck)).enqueue(new Callback<ResponseKycPasswordCheck>() {

            @Override
            public void onResponse(Call<ResponseKycPasswordCheck> call, Response<ResponseKycPasswordCheck> response) {
                if (response == null || response.body() == null || response.body().getKycPasswordRespResult() == null) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                } else {
                    EventBus.getInstance().post(response.body().getKycPasswordRespResult());
                }
            }

            @Override
            public void onFailure(Call<ResponseKycPasswordCheck> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());            }
        });
    }


    /**
     * Requests card statistics between the two dates for cAccountFrom, sent unchanged, with
     * paymentsCount. The end date is formatted and sent before the start date.
     */
    public static void getStatisticCards(Context context, final long cDateFrom, final  long cDateTo, String cAccountFrom, int paymentsCount) {
        if(DEBUG) Log.d(TAG, "getStatisticCards() -> ");

        if (!isUserSignedIn(context)) return;
        ServiceProvider.getService(context).getCardStatistics(new RequestRootModel<>(
                new RequestStatisticsModel(
                        SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                        DateStringUtils.formatDateMillis(cDateTo, AppConstants.DATE_FORMAT),
                        DateStringUtils.formatDateMillis(cDateFrom, AppConstants.DATE_FORMAT),
                        cAccountFrom,
                        SessionManager.getInstance().refreshSignedHash(context),
                        paymentsCount
                ))).enqueue(new Callback<ResponseStatisticCardsRootModel>() {
            @Override
            public void onResponse(Call<ResponseStatisticCardsRootModel> call, Response<ResponseStatisticCardsRootModel> response) {
                if (response == null || response.body() == null || response.body().getAnalizaKRespResult() == null) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                } else {
                    if (response.body().getAnalizaKRespResult().getErrorCode() == 0)
                    {
                        // The result is stored in AccountStore on both branches, so a failed reply
                        // also replaces earlier card statistics; only code 0 posts the result.
                        AccountStore.getInstance().setCardsStatistics(response.body().getAnalizaKRespResult());
                        EventBus.getInstance().post(response.body().getAnalizaKRespResult());
                    }
                    else
                    {
                        AccountStore.getInstance().setCardsStatistics(response.body().getAnalizaKRespResult());
                        EventBus.getInstance().post(new MessageEvent(response.body().getAnalizaKRespResult().getErrorMsg()));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseStatisticCardsRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    /**
     * Checks the PIN session. With no signed-in user it posts LogoutEvent(false) at once instead
     * of sending.
     */
    public static void checkPin(final Context context) {
        if (isUserSignedIn(context)) {
            KentBankApi apiService = ServiceProvider.getService(context);
            // The hash comes from getSignedHash, not refreshSignedHash, so this request reuses the
            // current hash.
            Call<ResponseRootPinCheckModel> call = apiService.checkPin(new RequestRootModel<>(new RequestCheckPin(SessionManager.getInstance().getAppConfig(context).getUserSignInID(), SessionManager.getInstance().getSignedHash(context))));
            call.enqueue(new Callback<ResponseRootPinCheckModel>() {
                @Override
                public void onResponse(Call<ResponseRootPinCheckModel> call1, Response<ResponseRootPinCheckModel> response) {
                    if (response != null && response.body() != null && response.body().getCheckPinRespResult() != null) {
                        // handleForcedLogout runs first; for -100 its delayed cleanup later sets
                        // fingerprint disabled back to false.
                        BankApi.handleForcedLogout(response.body().getCheckPinRespResult().getErrorCode(), context);
                        if (response.body().getCheckPinRespResult().getErrorCode() == 0) {
                            // On code 0 the server's text is posted before the result; other codes
                            // post only the text.
                            EventBus.getInstance().post(new MessageEvent(response.body().getCheckPinRespResult().getErrorMsg()));
                            EventBus.getInstance().post(response.body().getCheckPinRespResult());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.body().getCheckPinRespResult().getErrorMsg()));
                        }
                    } else
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    // This runs after any reply, incomplete ones included: when a fingerprint
                    // preference exists, fingerprint is marked disabled. A transport failure skips
                    // it.
                    if (PrefsUtils.getFingerprintPreference(context, "com.gauss.kentbank.shared_preferences_fingerprint_enabled") != null) {
                        SessionManager.getInstance().setFingerprintDisabled(true);
                    }
                }

                @Override
                public void onFailure(Call<ResponseRootPinCheckModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        } else
            EventBus.getInstance().post(new LogoutEvent(false));
    }

    /**
     * Requests transaction statistics between dateStart and dateEnd for a payment-mode code and
     * index, with the end date sent first.
     */
    public static void getStatistics(final Context context, long dateStart, long dateEnd, String paymentModeCode, int index) {
        if (DEBUG) Log.d(TAG, "getStatisticTransactions() -> ");

        if (isUserSignedIn(context)) {
            KentBankApi apiService = ServiceProvider.getService(context);
            Call<ResponseStatisticTransactionsRootModel> call = apiService.getTransactionStatistics(new RequestRootModel<>(
                    new RequestStatisticsModel(
                            SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                            DateStringUtils.formatDateMillis(dateEnd, AppConstants.DATE_FORMAT),
                            DateStringUtils.formatDateMillis(dateStart, AppConstants.DATE_FORMAT),
                            paymentModeCode,
                            SessionManager.getInstance().refreshSignedHash(context),
                            index)));
            call.enqueue(new Callback<ResponseStatisticTransactionsRootModel>() {
                @Override
                public void onResponse(Call<ResponseStatisticTransactionsRootModel> call, Response<ResponseStatisticTransactionsRootModel> response) {
                    if (response != null && response.body() != null && response.body().getAnalizaTRespResult() != null) {
                        // Only code 0 stores the result in AccountStore and posts it; other codes
                        // post only the text.
                        if (response.body().getAnalizaTRespResult().getErrorCode() == 0) {
                            AccountStore.getInstance().setTransactionsStatistics(response.body().getAnalizaTRespResult());
                            EventBus.getInstance().post(response.body().getAnalizaTRespResult());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.body().getAnalizaTRespResult().getErrorMsg()));
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseStatisticTransactionsRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Confirms exchange idnbs on the selected account, with no sign-in check.
     */
    public static void confirmExchange(final Context context, Integer idnbs) {
        KentBankApi apiService = ServiceProvider.getService(context);
        Call<ResponseConfirmExchangeZapadRootModel> call = apiService.confirmExchange(new RequestRootModel<>(new RequestConfirmExchangeZapad(
                SessionManager.getInstance().refreshSignedHash(context),
                SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                AccountStore.getInstance().getSelectedAccount().getRacun(),
                idnbs)
        ));

        call.enqueue(new Callback<ResponseConfirmExchangeZapadRootModel>() {
            @Override
            public void onResponse(Call<ResponseConfirmExchangeZapadRootModel> call, Response<ResponseConfirmExchangeZapadRootModel> response) {
                if (response != null && response.body() != null && response.body().getRealTecProvResult() != null) {

                    // getErrorCode returns an object unboxed with intValue, so a null code throws
                    // NullPointerException.
                    if (response.body().getRealTecProvResult().getErrorCode().intValue() == 0) {
                        EventBus.getInstance().post(new MessageEvent());
                        EventBus.getInstance().post(response.body().getRealTecProvResult());
                    } else {
                        EventBus.getInstance().post(new MessageEvent(response.body().getRealTecProvResult().getErrorMsg()));
                    }
                } else {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            @Override
            public void onFailure(Call<ResponseConfirmExchangeZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    /**
     * There is no sign-in check and no event is posted. The body's value is only handed to
     * PrefsUtils.putPreference under the telephone-number key, null included. A failure is logged only
     * when DEBUG is set.
     */
    public static void getTelephoneNumber(final Context context) {
        KentBankApi apiService = ServiceProvider.getService(context);
        Call<ResponseTelephoneNumberModel> call = apiService.getTelephoneNumber("");
        call.enqueue(new Callback<ResponseTelephoneNumberModel>() {
            @Override
            public void onResponse(Call<ResponseTelephoneNumberModel> call, Response<ResponseTelephoneNumberModel> response) {
                if (response != null && response.body() != null) {
                    // This log line is not behind DEBUG.
                    Log.d(TAG, "onResponse: " + response.body().getGetTelefonskiBrojResult());
                    PrefsUtils.putPreference(context, "com.gauss.kentbank.shared_preferences_telephone_number", response.body().getGetTelefonskiBrojResult());
                }
            }

            @Override
            public void onFailure(Call<ResponseTelephoneNumberModel> call, Throwable t) {
                if (DEBUG) Log.e(TAG, "getTeleponeNumber() -> error: " + t.getMessage());
            }
        });
    }

    // Two decimals, always with a dot as the decimal separator
    private static String formatTwoDecimals(String value) {
        // Example: 12.5 gives "12.50". In a locale with a decimal comma String.format gives
        // "12,50", and the replace turns it back into "12.50". Text that does not parse as a
        // double throws NumberFormatException.
        String res = String.format("%.2f", Double.parseDouble(value));
        return res.replace(",", ".");
    }

    /**
     * Fetches templates for the signed-in user. userName must hold digits: Integer.valueOf parses
     * it and throws NumberFormatException before any request, while "15" sends 15.
     */
    public static void getTemplates(final Context context, String userName, Integer typeCode) {
        if (isUserSignedIn(context)) {
            KentBankApi apiService = ServiceProvider.getService(context);
            Call<ResponseTemplatesRootModel> call = apiService.getTemplates(new RequestRootModel<>(new RequestTemplatesModel(
                    SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                    SessionManager.getInstance().refreshSignedHash(context),
                    Integer.valueOf(userName).intValue(),
                    typeCode)));

            call.enqueue(new Callback<ResponseTemplatesRootModel>() {
                @Override
                public void onResponse(Call<ResponseTemplatesRootModel> call, Response<ResponseTemplatesRootModel> response) {
                    if (response != null && response.body() != null && response.body().getPredlosciRespResult() != null) {
                        // On code 0 the result goes out before the empty MessageEvent; other codes
                        // post only the text.
                        if (response.body().getPredlosciRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(response.body().getPredlosciRespResult());
                            EventBus.getInstance().post(new MessageEvent());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.body().getPredlosciRespResult().getErrorMsg()));
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }

                }

                @Override
                public void onFailure(Call<ResponseTemplatesRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Formats with ten decimals and keeps the first eight characters, so the number of decimals
     * left depends on the integer part. Examples: 7.5345 gives "7.534500", 123.456 gives
     * "123.4560", and 12345678.9 gives "12345678" with no point. Null or empty text gives empty
     * text.
     */
    private static String formatShortDecimal(String value) {
        if (!TextUtils.isEmpty(value)) {
            String res = String.format("%.10f", Double.parseDouble(value));
            // The cut happens before the comma is turned into a dot; both have length one, so the
            // eight-character limit is the same either way.
            int minSum = Math.min(res.length(), 8);
            res = res.substring(0, minSum);

            return res.replace(",", ".");
        } else return "";
    }

    /**
     * Fetches transaction types for a user type with no sign-in check. The result is posted for
     * any code.
     */
    public static void getTransactionTypes(final Context context, int userType) {
        KentBankApi apiService = ServiceProvider.getService(context);
        Call<ResponseTransactionTypesForeignOrderZapadRootModel> call = apiService.getTransactionTypes(new RequestRootModel<>(new RequestTransactionTypesForeignOrderZapad(userType)));

        call.enqueue(new Callback<ResponseTransactionTypesForeignOrderZapadRootModel>() {
            @Override
            public void onResponse(Call<ResponseTransactionTypesForeignOrderZapadRootModel> call, Response<ResponseTransactionTypesForeignOrderZapadRootModel> response) {
                if (response != null && response.body() != null && response.body().getVrsteTranRespResult() != null) {
                    EventBus.getInstance().post(response.body().getVrsteTranRespResult());
                } else {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            @Override
            public void onFailure(Call<ResponseTransactionTypesForeignOrderZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    /**
     * Sends the deleteSavings request; both accounts go through extractAccountNumber, and amount
     * is sent as text.
     */
    public static void deleteSavings(final Context context, String amount, String acountNumm, String termPayacc) {
        if (DEBUG) Log.d(TAG, "deleteSavings() -> ");

        if (isUserSignedIn(context)) {
            KentBankApi apiService = ServiceProvider.getService(context);
            Call<ResponseDeleteSavingsRootModel> call = apiService.deleteSavings(new RequestRootModel<>(new RequestDeleteSavingsModel(
                    SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                    amount,
                    DateStringUtils.extractAccountNumber(acountNumm),
                    DateStringUtils.extractAccountNumber(termPayacc),
                    SessionManager.getInstance().refreshSignedHash(context))));

            call.enqueue(new Callback<ResponseDeleteSavingsRootModel>() {
                @Override
                public void onResponse(Call<ResponseDeleteSavingsRootModel> call, Response<ResponseDeleteSavingsRootModel> response) {
                    if (response != null && response.body() != null && response.body().getRazrocenjeRespResult() != null) {
                        if (response.body().getRazrocenjeRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(new MessageEvent());
                            EventBus.getInstance().post(response.body().getRazrocenjeRespResult());
                        } else {
                            // On error the text and then the result are posted, so result
                            // subscribers also see failures and must read the code.
                            EventBus.getInstance().post(new MessageEvent(response.body().getRazrocenjeRespResult().getErrorMsg()));
                            EventBus.getInstance().post(response.body().getRazrocenjeRespResult());
                        }

                    } else
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }

                @Override
                public void onFailure(Call<ResponseDeleteSavingsRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Fetches countries for a customer type; the request reuses
     * RequestPaymentTypeForeignOrderZapadModel to carry the code. The result is posted for any
     * code.
     */
    public static void getUserCountries(final Context context, int customerTypeCode) {
        KentBankApi apiService = ServiceProvider.getService(context);
        Call<ResponseUserCountriesForeignOrderZapadRootModel> call = apiService.getUserCountries(new RequestRootModel<>(new RequestPaymentTypeForeignOrderZapadModel(customerTypeCode)));

        call.enqueue(new Callback<ResponseUserCountriesForeignOrderZapadRootModel>() {
            @Override
            public void onResponse(Call<ResponseUserCountriesForeignOrderZapadRootModel> call, Response<ResponseUserCountriesForeignOrderZapadRootModel> response) {
                if (response != null && response.body() != null && response.body().getDrzaveDevRespResult() != null) {
                    EventBus.getInstance().post(response.body().getDrzaveDevRespResult());
                } else {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            @Override
            public void onFailure(Call<ResponseUserCountriesForeignOrderZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    /**
     * Deletes template templateId; orderCode is an Integer passed as it is.
     */
    public static void deleteTemplate(final Context context, int templateId, Integer orderCode) {
        if (DEBUG) Log.d(TAG, "deleteTemplate() -> " + templateId);

        if (isUserSignedIn(context)) {
            KentBankApi apiService = ServiceProvider.getService(context);
            Call<ResponseDeleteTemplateRootModel> call = apiService.deleteTemplate(new RequestRootModel<>(new RequestDeleteTemplateModel(
                    SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                    templateId,
                    SessionManager.getInstance().refreshSignedHash(context),
                    orderCode)));
            call.enqueue(new Callback<ResponseDeleteTemplateRootModel>() {
                @Override
                public void onResponse(Call<ResponseDeleteTemplateRootModel> call, Response<ResponseDeleteTemplateRootModel> response) {
                    if (response != null && response.body() != null && response.body().getBrisiPredlozakRespResult() != null) {
                        // Code 0 posts an empty MessageEvent and then the result; otherwise the
                        // text from getErorrMsg is posted.
                        if (response.body().getBrisiPredlozakRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(new MessageEvent());
                            EventBus.getInstance().post(response.body().getBrisiPredlozakRespResult());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.body().getBrisiPredlozakRespResult().getErorrMsg()));
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseDeleteTemplateRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Fetches user-type information for an order type with no sign-in check. The result is posted
     * for any code.
     */
    public static void getUserTypeInfo(final Context context, int orderType) {
        KentBankApi apiService = ServiceProvider.getService(context);
        Call<ResponseUserTypeInfoForeignOrderZapadRootModel> call = apiService.getUserTypeInfo(new RequestRootModel<>(new RequestUserTypeInfoForeignOrderZapadModel(orderType)));

        call.enqueue(new Callback<ResponseUserTypeInfoForeignOrderZapadRootModel>() {
            @Override
            public void onResponse(Call<ResponseUserTypeInfoForeignOrderZapadRootModel> call, Response<ResponseUserTypeInfoForeignOrderZapadRootModel> response) {
                if (response != null && response.body() != null && response.body().getSifraKorisnikaRespResult() != null) {
                    EventBus.getInstance().post(response.body().getSifraKorisnikaRespResult());
                } else {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            @Override
            public void onFailure(Call<ResponseUserTypeInfoForeignOrderZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    // Concatenates the order fields in a fixed order and hashes the result
    private static String buildOrderSignature(OrderSignatureModel signatureModel) {
        // The fields are appended in the fixed order below with no separator, so swapping two
        // lines or adding one changes every digest.
        StringBuilder encryptString = new StringBuilder();

        encryptString.append(toDotNotation(signatureModel.getBICprim()).trim());
        encryptString.append(toDotNotation(signatureModel.getDrzPlat()).trim());
        encryptString.append(toDotNotation(signatureModel.getDrzPrim()).trim());
        encryptString.append(toDotNotation(signatureModel.getIbanPr()).trim());
        encryptString.append(toDotNotation(signatureModel.getSifNam()).trim());
        encryptString.append(toDotNotation(signatureModel.getDatum()).trim());
        encryptString.append(toDotNotation(signatureModel.getImeKrajnjiPrim()).trim());
        encryptString.append(toDotNotation(signatureModel.getImeStvarniDuz()).trim());
        encryptString.append(String.valueOf(signatureModel.getMpbo()).trim());
        encryptString.append(String.valueOf(signatureModel.getMpbz()).trim());
        encryptString.append(toDotNotation(signatureModel.getPbo()).trim());
        encryptString.append(toDotNotation(signatureModel.getPbz()).trim());
        encryptString.append(toDotNotation(signatureModel.getPlatitelj1()).trim());
        encryptString.append(toDotNotation(signatureModel.getPlatitelj2()).trim());
        encryptString.append(toDotNotation(signatureModel.getPlatitelj3()).trim());
        encryptString.append(toDotNotation(signatureModel.getPrimatelj1()).trim());
        encryptString.append(toDotNotation(signatureModel.getPrimatelj2()).trim());
        encryptString.append(toDotNotation(signatureModel.getPrimatelj3()).trim());
        encryptString.append(toDotNotation(signatureModel.getRacunpl()).trim());
        // Svota is the only field neither trimmed nor cleaned; formatTwoDecimals needs it to parse
        // as a double, so "10.5" becomes "10.50".
        encryptString.append(formatTwoDecimals(signatureModel.getSvota()));
        encryptString.append(toDotNotation(signatureModel.getSvrha1()).trim());
        encryptString.append(toDotNotation(signatureModel.getSvrha2()).trim());
        encryptString.append(toDotNotation(signatureModel.getSvrha3()).trim());
        encryptString.append(String.valueOf(signatureModel.getValuta()).trim());

        // The digest is returned as CryptoUtils.sha1 gives it; signOrders and signOrdersWithCode
        // upper-case it.
        String encrypted = CryptoUtils.sha1(encryptString.toString());
        if (DEBUG) Log.d(TAG, "encryptModel() -> String decrypted: " + encryptString.toString() + " encrypted: " + encrypted);

        return encrypted;
    }

    /**
     * Fetches exchange rates with no sign-in check.
     */
    public static void getExchangeRates(final Context context) {
        KentBankApi apiService = ServiceProvider.getService(context);
        Call<ResponseExchangeRatesZapadRootModel> call = apiService.getExchangeRates(new RequestRootModel<>(new RequestExchangeRatesZapadModel(
                SessionManager.getInstance().refreshSignedHash(context),
                SessionManager.getInstance().getAppConfig(context).getUserSignInID()))
        );

        call.enqueue(new Callback<ResponseExchangeRatesZapadRootModel>() {
            @Override
            public void onResponse(Call<ResponseExchangeRatesZapadRootModel> call, Response<ResponseExchangeRatesZapadRootModel> response) {
                // Any non-null result posts an empty MessageEvent and then the result, without
                // reading an error code.
                if (response != null && response.body() != null && response.body().getRealTecKonGetResult() != null) {
                    EventBus.getInstance().post(new MessageEvent());
                    EventBus.getInstance().post(response.body().getRealTecKonGetResult());
                } else {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            @Override
            public void onFailure(Call<ResponseExchangeRatesZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    public static void placeForeignOrder(final Context context, String payerAccount, String payeeAccount, String payerName, String payeeName, String payeeAddress, int currencyId, long orderAmount, String orderPurposeId, String placeOfPayment,
                                         String processingCountry, int destinationCountryId, String finalBeneficiarName, String finalBeneficiarAddress, String orderPrecedence, String bankBIC, String correspondentBankBIC, String paymentBIC,
                                         String paymentAddress, String paymentCountry, String mbpBZ, String municipalCode, double contravalue, String cardNumber, String expirationDate, String cardHolderName, int amountCurrencyId, String securityCode,
                                         String seasonalOrder, int orderTypeId) {
        if (isUserSignedIn(context)) {
            // orderAmount is passed to formatDateMillis with a null format and fills the date
            // slot; destinationCountryId is sent as text.
            KentBankApi service = ServiceProvider.getService(context);
            // Filled like submitOrder (the tenth argument goes before the ninth), plus the V3
            // fields ptt, brbgl and tipos. mobile is not supplied here.
            RequestOrderModel orderModel = new RequestOrderModel(
                    toDotNotation(payerAccount), toDotNotation(payeeAccount), toDotNotation(payerName)
                    , toDotNotation(payeeName)
                    , SessionManager.getInstance().getAppConfig(context).getUserSignInID()
                    , toDotNotation(payeeAddress)
                    , currencyId
                    , DateStringUtils.formatDateMillis(orderAmount, null)
                    , toDotNotation(orderPurposeId)
                    , toDotNotation(processingCountry), toDotNotation(placeOfPayment),
                    String.valueOf(destinationCountryId),
                    finalBeneficiarName, toDotNotation(finalBeneficiarAddress), toDotNotation(orderPrecedence),
                    toDotNotation(bankBIC), toDotNotation(correspondentBankBIC),
                    toDotNotation(paymentBIC), toDotNotation(paymentAddress),
                    toDotNotation(paymentCountry), toDotNotation(mbpBZ), toDotNotation(municipalCode),
                    SessionManager.getInstance().refreshSignedHash(context), contravalue, toDotNotation(cardNumber),
                    toDotNotation(expirationDate), toDotNotation(cardHolderName), amountCurrencyId,
                    "", toDotNotation(securityCode), toDotNotation(seasonalOrder), orderTypeId);
            service.getOrder(new RequestRootModel<>(orderModel)).enqueue(new Callback<ResponseOrderRootModel>() {
                @Override
                public void onResponse(Call<ResponseOrderRootModel> call, Response<ResponseOrderRootModel> response) {
                    if (response != null && response.body() != null && response.body().getNalogRespResult() != null) {
                        // The result is posted first for every code; 0, -1 and 40 then add an
                        // empty MessageEvent, other codes the server's text. A transport failure
                        // posts only the no-connection text.
                        EventBus.getInstance().post(response.body().getNalogRespResult());
                        if (response.body().getNalogRespResult().getErrorCode() == 0 || response.body().getNalogRespResult().getErrorCode() == -1 || response.body().getNalogRespResult().getErrorCode() == 40) {
                            EventBus.getInstance().post(new MessageEvent());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.body().getNalogRespResult().getErrorMsg()));
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseOrderRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(R.string.app_name))));
                }
            });
        }
    }
}
