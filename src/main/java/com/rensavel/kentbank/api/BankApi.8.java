package com.rensavel.kentbank.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import com.rensavel.kentbank.events.LogoutEvent;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.models.NoInternetConnectionModel;
import com.rensavel.kentbank.models.OrderSignatureModel;
import com.rensavel.kentbank.models.RequestCheckPin;
import com.rensavel.kentbank.models.RequestConfirmExchangeZapad;
import com.rensavel.kentbank.models.RequestDeleteSavingsModel;
import com.rensavel.kentbank.models.RequestDeleteTemplateModel;
import com.rensavel.kentbank.models.RequestExchangeRatesZapadModel;
import com.rensavel.kentbank.models.RequestPaymentTypeForeignOrderZapadModel;
import com.rensavel.kentbank.models.RequestRootModel;
import com.rensavel.kentbank.models.RequestStatisticsModel;
import com.rensavel.kentbank.models.RequestTemplatesModel;
import com.rensavel.kentbank.models.RequestTransactionTypesForeignOrderZapad;
import com.rensavel.kentbank.models.RequestUserTypeInfoForeignOrderZapadModel;
import com.rensavel.kentbank.models.ResponseConfirmExchangeZapadRootModel;
import com.rensavel.kentbank.models.ResponseDeleteSavingsRootModel;
import com.rensavel.kentbank.models.ResponseDeleteTemplateRootModel;
import com.rensavel.kentbank.models.ResponseExchangeRatesZapadRootModel;
import com.rensavel.kentbank.models.ResponseRootPinCheckModel;
import com.rensavel.kentbank.models.ResponseStatisticTransactionsRootModel;
import com.rensavel.kentbank.models.ResponseTelephoneNumberModel;
import com.rensavel.kentbank.models.ResponseTemplatesRootModel;
import com.rensavel.kentbank.models.ResponseTransactionTypesForeignOrderZapadRootModel;
import com.rensavel.kentbank.models.ResponseUserCountriesForeignOrderZapadRootModel;
import com.rensavel.kentbank.models.ResponseUserTypeInfoForeignOrderZapadRootModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.CryptoUtils;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.PreferenceUtils;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static wrappers around ApiService calls. Each method enqueues one Retrofit call and returns at
 * once, and results reach callers only as EventBus posts. A network failure always posts a
 * no_connection MessageEvent formatted with the app name, then a NoInternetConnectionModel. A
 * response with no body or no result object posts error_unknown.
 */
public class BankApi {
    private static final String TAG;
    private static final boolean DEBUG;


    public static void checkPin(final Context context) {
        if (isUserSignedIn(context)) {
            ApiService apiService = ServiceProvider.getService(context);
            // This call uses the stored hash from getSignedHash, while the other signed calls here
            // use refreshSignedHash.
            Call<ResponseRootPinCheckModel> call = apiService.checkPin(new RequestRootModel<>(new RequestCheckPin(SessionManager.getInstance().getAppConfig(context).getUserSignInID(), SessionManager.getInstance().getSignedHash(context))));
            call.enqueue(new Callback<ResponseRootPinCheckModel>() {
                @Override
                public void onResponse(Call<ResponseRootPinCheckModel> call1, Response<ResponseRootPinCheckModel> response) {
                    if (response != null && response.body() != null && response.body().getCheckPinRespResult() != null) {
                        // This runs for every error code, 0 included, before the code is checked.
                        // handleForcedLogout alone decides which codes end the session.
                        BankApi.handleForcedLogout(response.body().getCheckPinRespResult().getErrorCode(), context);
                        // On success the server's message and the result object are both posted,
                        // message first.
                        if (response.body().getCheckPinRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(new MessageEvent(response.body().getCheckPinRespResult().getErrorMsg()));
                            EventBus.getInstance().post(response.body().getCheckPinRespResult());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.body().getCheckPinRespResult().getErrorMsg()));
                        }
                    } else
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    // This runs after any server answer, even an empty body or an error code, but
                    // not after a network failure. Whenever the fingerprint preference is not
                    // null, fingerprint is marked disabled in SessionManager.
                    if (PreferenceUtils.get(context, "com.gauss.kentbank.shared_preferences_fingerprint_enabled") != null) {
                        SessionManager.getInstance().setFingerprintDisabled(true);
                    }
                }

                @Override
                public void onFailure(Call<ResponseRootPinCheckModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        } else
            EventBus.getInstance().post(new LogoutEvent(false));
    }

    public static void getStatistics(final Context context, long dateStart, long dateEnd, String paymentModeCode, int index) {
        if (DEBUG) Log.d(TAG, "getStatisticTransactions() -> ");

        // When the user is not signed in, nothing is sent and nothing is posted, so a caller
        // waiting for an event gets none.
        if (isUserSignedIn(context)) {
            ApiService apiService = ServiceProvider.getService(context);
            Call<ResponseStatisticTransactionsRootModel> call = apiService.getStatisticTransactions(new RequestRootModel<>(
                    new RequestStatisticsModel(
                            SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                            DateStringUtils.formatDateMillis(dateEnd, AppConstants.DATE_WOT),
                            DateStringUtils.formatDateMillis(dateStart, AppConstants.DATE_WOT),
                            paymentModeCode,
                            SessionManager.getInstance().refreshSignedHash(context),
                            index)));
            call.enqueue(new Callback<ResponseStatisticTransactionsRootModel>() {
                @Override
                public void onResponse(Call<ResponseStatisticTransactionsRootModel> call, Response<ResponseStatisticTransactionsRootModel> response) {
                    if (response != null && response.body() != null && response.body().getAnalizaTRespResult() != null) {
                        if (response.body().getAnalizaTRespResult().getErrorCode() == 0) {
                            // The result is stored in AccountStore before the post, so subscribers
                            // reacting to the event can read it back from there.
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
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * There is no sign-in check. AccountStore must hold a selected account, because its racun is
     * read while the request is built.
     */
    public static void confirmExchange(final Context context, Integer idnbs) {
        ApiService apiService = ServiceProvider.getService(context);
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

                    // The error code is unboxed with intValue(), so the response must carry one.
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
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    /**
     * There is no sign-in check and no event is posted. The body's value is only handed to
     * PreferenceUtils.put under the telephone-number key, null included. A failure is logged only
     * when DEBUG is set.
     */
    public static void getTelephoneNumber(final Context context) {
        ApiService apiService = ServiceProvider.getService(context);
        Call<ResponseTelephoneNumberModel> call = apiService.getTelephoneNumber("");
        call.enqueue(new Callback<ResponseTelephoneNumberModel>() {
            @Override
            public void onResponse(Call<ResponseTelephoneNumberModel> call, Response<ResponseTelephoneNumberModel> response) {
                if (response != null && response.body() != null) {
                    Log.d(TAG, "onResponse: " + response.body().getGetTelefonskiBrojResult());
                    PreferenceUtils.put(context, "com.gauss.kentbank.shared_preferences_telephone_number", response.body().getGetTelefonskiBrojResult());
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
        // String.format uses the default locale. In a locale with a decimal comma, "12.5" becomes
        // "12,50" and the replace below turns it into "12.50". %.2f adds no grouping separators,
        // so any comma is the decimal one. Null input throws NullPointerException, and non-numeric
        // text throws NumberFormatException.
        String res = String.format("%.2f", Double.parseDouble(value));
        return res.replace(",", ".");
    }

    public static void getTemplates(final Context context, String userName, Integer typeCode) {
        if (isUserSignedIn(context)) {
            ApiService apiService = ServiceProvider.getService(context);
            Call<ResponseTemplatesRootModel> call = apiService.getTemplates(new RequestRootModel<>(new RequestTemplatesModel(
                    SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                    SessionManager.getInstance().refreshSignedHash(context),
                    Integer.valueOf(userName).intValue(),
                    typeCode)));

            call.enqueue(new Callback<ResponseTemplatesRootModel>() {
                @Override
                public void onResponse(Call<ResponseTemplatesRootModel> call, Response<ResponseTemplatesRootModel> response) {
                    if (response != null && response.body() != null && response.body().getPredlosciRespResult() != null) {
                        if (response.body().getPredlosciRespResult().getErrorCode() == 0) {
                            // Here the result is posted before the empty MessageEvent, the reverse
                            // of the other calls.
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
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Null or empty input returns "". Otherwise at most 8 characters are kept, counting sign,
     * digits and separator, and the value is cut rather than rounded.
     */
    private static String formatShortDecimal(String value) {
        if (!TextUtils.isEmpty(value)) {
            // "3.14159265358" formats to "3.1415926535" and is cut to "3.141592". "1234.5" becomes
            // "1234.500", and "-0.5" becomes "-0.50000". Non-numeric text throws
            // NumberFormatException.
            String res = String.format("%.10f", Double.parseDouble(value));
            int minSum = Math.min(res.length(), 8);
            res = res.substring(0, minSum);

            // Swapping the separator after the cut is fine, because either separator is one
            // character.
            return res.replace(",", ".");
        } else return "";
    }

    /**
     * There is no sign-in check and no signed hash is sent, only userType.
     */
    public static void getTransactionTypes(final Context context, int userType) {
        ApiService apiService = ServiceProvider.getService(context);
        Call<ResponseTransactionTypesForeignOrderZapadRootModel> call = apiService.getTransactionTypes(new RequestRootModel<>(new RequestTransactionTypesForeignOrderZapad(userType)));

        call.enqueue(new Callback<ResponseTransactionTypesForeignOrderZapadRootModel>() {
            @Override
            public void onResponse(Call<ResponseTransactionTypesForeignOrderZapadRootModel> call, Response<ResponseTransactionTypesForeignOrderZapadRootModel> response) {
                if (response != null && response.body() != null && response.body().getVrsteTranRespResult() != null) {
                    // The result is posted without checking its error code, so subscribers must
                    // check it themselves.
                    EventBus.getInstance().post(response.body().getVrsteTranRespResult());
                } else {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            @Override
            public void onFailure(Call<ResponseTransactionTypesForeignOrderZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    public static void deleteSavings2(final Context context, String amount, String acountNumm, String termPayacc) {
        if (DEBUG) Log.d(TAG, "deleteSavings() -> ");

        if (isUserSignedIn(context)) {
            ApiService apiService = ServiceProvider.getService(context);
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
                            EventBus.getInstance().post(new MessageEvent(response.body().getRazrocenjeRespResult().getErrorMsg()));
                            // On an error code the result object is posted too, after the message.
                            // Result subscribers therefore see failures as well and must check
                            // getErrorCode.
                            EventBus.getInstance().post(response.body().getRazrocenjeRespResult());
                        }

                    } else
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }

                @Override
                public void onFailure(Call<ResponseDeleteSavingsRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    public static void getUserCountries(final Context context, int customerTypeCode) {
        ApiService apiService = ServiceProvider.getService(context);
        // There is no sign-in check. customerTypeCode is sent inside a
        // RequestPaymentTypeForeignOrderZapadModel.
        Call<ResponseUserCountriesForeignOrderZapadRootModel> call = apiService.getUserCountries(new RequestRootModel<>(new RequestPaymentTypeForeignOrderZapadModel(customerTypeCode)));

        call.enqueue(new Callback<ResponseUserCountriesForeignOrderZapadRootModel>() {
            @Override
            public void onResponse(Call<ResponseUserCountriesForeignOrderZapadRootModel> call, Response<ResponseUserCountriesForeignOrderZapadRootModel> response) {
                if (response != null && response.body() != null && response.body().getDrzaveDevRespResult() != null) {
                    // The result is posted without an error-code check, so subscribers must check
                    // it themselves.
                    EventBus.getInstance().post(response.body().getDrzaveDevRespResult());
                } else {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            @Override
            public void onFailure(Call<ResponseUserCountriesForeignOrderZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    public static void deleteTemplate2(final Context context, int templateId, Integer orderCode) {
        if (DEBUG) Log.d(TAG, "deleteTemplate() -> " + templateId);

        if (isUserSignedIn(context)) {
            ApiService apiService = ServiceProvider.getService(context);
            Call<ResponseDeleteTemplateRootModel> call = apiService.deleteTemplate(new RequestRootModel<>(new RequestDeleteTemplateModel(
                    SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                    templateId,
                    SessionManager.getInstance().refreshSignedHash(context),
                    orderCode)));
            call.enqueue(new Callback<ResponseDeleteTemplateRootModel>() {
                @Override
                public void onResponse(Call<ResponseDeleteTemplateRootModel> call, Response<ResponseDeleteTemplateRootModel> response) {
                    if (response != null && response.body() != null && response.body().getBrisiPredlozakRespResult() != null) {
                        if (response.body().getBrisiPredlozakRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(new MessageEvent());
                            EventBus.getInstance().post(response.body().getBrisiPredlozakRespResult());
                        } else {
                            // On an error only the message is posted, so result subscribers hear
                            // of successes only.
                            EventBus.getInstance().post(new MessageEvent(response.body().getBrisiPredlozakRespResult().getErorrMsg()));
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseDeleteTemplateRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    public static void getUserTypeInfo(final Context context, int orderType) {
        ApiService apiService = ServiceProvider.getService(context);
        // There is no sign-in check and no signed hash is sent, only orderType.
        Call<ResponseUserTypeInfoForeignOrderZapadRootModel> call = apiService.getUserTypeInfo(new RequestRootModel<>(new RequestUserTypeInfoForeignOrderZapadModel(orderType)));

        call.enqueue(new Callback<ResponseUserTypeInfoForeignOrderZapadRootModel>() {
            @Override
            public void onResponse(Call<ResponseUserTypeInfoForeignOrderZapadRootModel> call, Response<ResponseUserTypeInfoForeignOrderZapadRootModel> response) {
                if (response != null && response.body() != null && response.body().getSifraKorisnikaRespResult() != null) {
                    // The result is posted without an error-code check, so subscribers must check
                    // it themselves.
                    EventBus.getInstance().post(response.body().getSifraKorisnikaRespResult());
                } else {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            @Override
            public void onFailure(Call<ResponseUserTypeInfoForeignOrderZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    // Concatenates the order fields in a fixed order and hashes the result
    private static String buildOrderSignature(OrderSignatureModel signatureModel) {
        StringBuilder encryptString = new StringBuilder();

        encryptString.append(toDotNotation(signatureModel.getBICprim()).trim());
        encryptString.append(toDotNotation(signatureModel.getDrzPlat()).trim());
        encryptString.append(toDotNotation(signatureModel.getDrzPrim()).trim());
        encryptString.append(toDotNotation(signatureModel.getIbanPr()).trim());
        encryptString.append(toDotNotation(signatureModel.getSifNam()).trim());
        encryptString.append(toDotNotation(signatureModel.getDatum()).trim());
        encryptString.append(toDotNotation(signatureModel.getImeKrajnjiPrim()).trim());
        encryptString.append(toDotNotation(signatureModel.getImeStvarniDuz()).trim());
        // String.valueOf turns a null object into the text "null", so a missing value adds "null"
        // to the hashed string instead of failing.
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
        encryptString.append(formatTwoDecimals(signatureModel.getSvota()));
        encryptString.append(toDotNotation(signatureModel.getSvrha1()).trim());
        encryptString.append(toDotNotation(signatureModel.getSvrha2()).trim());
        encryptString.append(toDotNotation(signatureModel.getSvrha3()).trim());
        // The same String.valueOf rule as for the two fields above applies here.
        encryptString.append(String.valueOf(signatureModel.getValuta()).trim());

        String encrypted = CryptoUtils.sha1(encryptString.toString());
        if (DEBUG) Log.d(TAG, "encryptModel() -> String decrypted: " + encryptString.toString() + " encrypted: " + encrypted);

        return encrypted;
    }

    public static void getExchangeRates(final Context context) {
        ApiService apiService = ServiceProvider.getService(context);
        // A fresh signed hash is sent, but there is no sign-in check.
        Call<ResponseExchangeRatesZapadRootModel> call = apiService.getExchangeRates(new RequestRootModel<>(new RequestExchangeRatesZapadModel(
                SessionManager.getInstance().refreshSignedHash(context),
                SessionManager.getInstance().getAppConfig(context).getUserSignInID()))
        );

        call.enqueue(new Callback<ResponseExchangeRatesZapadRootModel>() {
            @Override
            public void onResponse(Call<ResponseExchangeRatesZapadRootModel> call, Response<ResponseExchangeRatesZapadRootModel> response) {
                if (response != null && response.body() != null && response.body().getRealTecKonGetResult() != null) {
                    // The empty MessageEvent and the result are posted without an error-code
                    // check.
                    EventBus.getInstance().post(new MessageEvent());
                    EventBus.getInstance().post(response.body().getRealTecKonGetResult());
                } else {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            @Override
            public void onFailure(Call<ResponseExchangeRatesZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    public static void placeForeignOrder(final Context context, String payerAccount, String payeeAccount, String payerName, String payeeName, String payeeAddress, int currencyId, long orderAmount, String orderPurposeId, String placeOfPayment,
                                         String processingCountry, int destinationCountryId, String finalBeneficiarName, String finalBeneficiarAddress, String orderPrecedence, String bankBIC, String correspondentBankBIC, String paymentBIC,
                                         String paymentAddress, String paymentCountry, String mbpBZ, String municipalCode, double contravalue, String cardNumber, String expirationDate, String cardHolderName, int amountCurrencyId, String securityCode,
                                         String seasonalOrder, int orderTypeId) {}



}
