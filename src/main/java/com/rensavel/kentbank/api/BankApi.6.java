package com.rensavel.kentbank.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.models.NoInternetConnectionModel;
import com.rensavel.kentbank.models.ParamKnizenjeModel;
import com.rensavel.kentbank.models.RequestCalculateExchangeModel;
import com.rensavel.kentbank.models.RequestCancelExchangeZapadModel;
import com.rensavel.kentbank.models.RequestCancelOrder;
import com.rensavel.kentbank.models.RequestCheckAccountZapad;
import com.rensavel.kentbank.models.RequestCheckIBANModel;
import com.rensavel.kentbank.models.RequestCheckPOBModel;
import com.rensavel.kentbank.models.RequestGetParametersModel;
import com.rensavel.kentbank.models.RequestOrderModel;
import com.rensavel.kentbank.models.RequestOrderSignatureModel;
import com.rensavel.kentbank.models.RequestRootModel;
import com.rensavel.kentbank.models.ResponseCancelExchangeZapadRootModel;
import com.rensavel.kentbank.models.ResponseCancelOrderRootModel;
import com.rensavel.kentbank.models.ResponseCheckAccountZapadRootModel;
import com.rensavel.kentbank.models.ResponseCheckIbanOnPayRootModel;
import com.rensavel.kentbank.models.ResponseCheckPOBModel;
import com.rensavel.kentbank.models.ResponseCheckPOBRootModel;
import com.rensavel.kentbank.models.ResponseExchangeCalculationZapadRootModel;
import com.rensavel.kentbank.models.ResponseGetParametersRootModel;
import com.rensavel.kentbank.models.ResponseOrderRootModel;
import com.rensavel.kentbank.models.ResponseOrderSignatureRootModel;
import com.rensavel.kentbank.models.Secure3DEnabled;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.PrefsUtils;
import com.rensavel.kentbank.utils.SessionManager;
import com.google.gson.Gson;

import hr.abba.kovanica.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static helpers that send one request each through Retrofit's enqueue and return nothing. Every
 * outcome reaches the screens only as objects posted on the EventBus, so callers must be
 * subscribed before calling.
 */
public class BankApi {

    /**
     * Holds the value KentBank.debug had when this class was initialised. The callbacks below read
     * KentBank.debug directly instead.
     */
    private static final boolean DEBUG = KentBank.debug;
    private static final String TAG = BankApi.class.getSimpleName();

    ///////////////////////////////////////////////////////////////////////////
    // Retrofit interaction
    ///////////////////////////////////////////////////////////////////////////

    public static void checkIban(final Context context, final String iban, final int paymentTypeId) {
        // When no user is signed in, nothing is sent and no event is posted, so a waiting screen
        // gets no answer.
        if (!isUserSignedIn(context))
            return;

        // Every request in this class carries the sign-in ID and a value from refreshSignedHash,
        // which is called once per request.
        RequestCheckIBANModel requestBody = new RequestCheckIBANModel(SessionManager.getInstance().getAppConfig(context).getUserSignInID(), iban,
                SessionManager.getInstance().refreshSignedHash(context), paymentTypeId);

        ServiceProvider.getService(context).checkIbanOnPay(new RequestRootModel<>(requestBody))
                .enqueue(new Callback<ResponseCheckIbanOnPayRootModel>() {
                    @Override
                    public void onResponse(Call<ResponseCheckIbanOnPayRootModel> call, Response<ResponseCheckIbanOnPayRootModel> response) {
                        if (null == response || null == response.body() || null == response.body().getCheckIBANRespResult()) {
                            EventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
                            return;
                        }

                        if (response.body().getCheckIBANRespResult().getErrorCode() == 0) {
                            EventBus.getDefault().post(new MessageEvent());
                            EventBus.getDefault().post(response.body().getCheckIBANRespResult());
                        } else {
                            EventBus.getDefault().post(response.body().getCheckIBANRespResult());
                            EventBus.getDefault().post(new MessageEvent(response.body().getCheckIBANRespResult().getErrorMsg()));
                        }
                    }

                    // Unlike placeOrder and checkPob, a transport failure here also posts
                    // NoInternetConnectionModel.
                    @Override
                    public void onFailure(Call<ResponseCheckIbanOnPayRootModel> call, Throwable t) {
                        EventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection),
                                context.getString(R.string.app_name))));

                        EventBus.getDefault().post(new NoInternetConnectionModel());
                    }
                });
    }

    /**
     * Sends a payment order and posts the order result on every server reply. The MessageEvent
     * that follows carries text only for error codes other than 0, -1 and 40.
     */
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

        // The value sent in this slot comes from orderSignature. The provision int is passed
        // separately, just before it.
        String tempProvision = toDotNotation(orderSignature);
        Call<ResponseOrderRootModel> orderCall = kentBankApi.getOrder(new RequestRootModel<>(new RequestOrderModel(tempPayerAccount, tempPayerName, tempPayerLocation, tempPayerCity, tempOwnerID, tempReceiverAccount,
                orderType, tempOrderDate, tempReceiverName, tempReceiverCity, tempReceiverLocation, tempModelBasePayee, basePayeeReference, tempPaymentCode, tempValuta, tempDocType,
                tempDocNumber, tempOffence, tempOffenceLocation, tempRemarks1, tempRemarks2, tempRemarks3, tempAuthorization, amount, tempCurrency, tempExchangeRate, tempNote, provision, tempProvision)));
        orderCall.enqueue(new Callback<ResponseOrderRootModel>() {
            @Override
            public void onResponse(Call<ResponseOrderRootModel> call, Response<ResponseOrderRootModel> response) {
                if (null == response || null == response.body() || null == response.body().getNalogRespResult()) {
                    EventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    return;
                }

                // The order result is posted before the MessageEvent in every branch, the reverse
                // of checkIban's success path.
                if (response.body().getNalogRespResult().getErrorCode() == 0) {
                    EventBus.getDefault().post(response.body().getNalogRespResult());
                    EventBus.getDefault().post(new MessageEvent());
                } else if (response.body().getNalogRespResult().getErrorCode() != -1 && response.body().getNalogRespResult().getErrorCode() != 40) {
                    EventBus.getDefault().post(response.body().getNalogRespResult());
                    EventBus.getDefault().post(new MessageEvent(response.body().getNalogRespResult().getErrorMsg()));
                } else {
                    EventBus.getDefault().post(response.body().getNalogRespResult());
                    EventBus.getDefault().post(new MessageEvent());
                }
            }

            // On failure only the no-connection text is posted, with no NoInternetConnectionModel.
            @Override
            public void onFailure(Call<ResponseOrderRootModel> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection),
                        context.getString(R.string.app_name))));
            }
        });
    }

    /**
     * The model number is sent as text, so 5 becomes "5".
     */
    public static void checkPob(final Context context, final String billCode, final int model, final String number) {

        if (!isUserSignedIn(context))
            return;

        ServiceProvider.getService(context).checkPob(new RequestRootModel<>(new RequestCheckPOBModel(SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                billCode, String.valueOf(model), number, SessionManager.getInstance().refreshSignedHash(context)))).enqueue(new Callback<ResponseCheckPOBRootModel>() {
            @Override
            public void onResponse(Call<ResponseCheckPOBRootModel> call, Response<ResponseCheckPOBRootModel> response) {
                if (null == response || null == response.body() || null == response.body().getCheckPOBRespResult()) {
                    EventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    return;
                }

                // The error code arrives as text. Integer.parseInt throws NumberFormatException if
                // it is null or not numeric, and that throw happens inside the callback.
                String errorCode = response.body().getCheckPOBRespResult().getErrorCode();
                if (Integer.parseInt(errorCode) == 0) {
                    EventBus.getDefault().post(new MessageEvent());
                    EventBus.getDefault().post(response.body().getCheckPOBRespResult());
                } else {
                    // Both branches post the same error text and the same ResponseCheckPOBModel,
                    // so the getProvPOB setting does not change what subscribers receive.
                    if (SessionManager.getInstance().getAppConfig(context).getProvPOB() == 0) {
                        EventBus.getDefault().post(new MessageEvent(response.body().getCheckPOBRespResult().getErrorMsg()));
                        EventBus.getDefault().post(new ResponseCheckPOBModel(response.body().getCheckPOBRespResult().getErrorCode(), response.body().getCheckPOBRespResult().getErrorMsg()));
                    } else {
                        EventBus.getDefault().post(new MessageEvent(response.body().getCheckPOBRespResult().getErrorMsg()));
                        EventBus.getDefault().post(new ResponseCheckPOBModel(response.body().getCheckPOBRespResult().getErrorCode(), response.body().getCheckPOBRespResult().getErrorMsg()));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseCheckPOBRootModel> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection),
                        context.getString(R.string.app_name))));
            }
        });
    }

    /**
     * Has no sign-in check. It needs AccountStore to have a selected account, because its getRacun
     * is read while the request is built.
     */
    public static void checkZapadAccount(final Context context) {
        ServiceProvider.getService(context).checkPart(new RequestRootModel<>(new RequestCheckAccountZapad(SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                SessionManager.getInstance().refreshSignedHash(context), AccountStore.getInstance().getSelectedAccount().getRacun()))).enqueue(new Callback<ResponseCheckAccountZapadRootModel>() {
            @Override
            public void onResponse(Call<ResponseCheckAccountZapadRootModel> call, Response<ResponseCheckAccountZapadRootModel> response) {
                if (null == response || null == response.body() || null == response.body().getCheckPartResult()) {
                    EventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    return;
                }

                // Only a zero error code posts the result. Any other code posts just the error
                // text.
                if (response.body().getCheckPartResult().getErrorCode() == 0) {
                    EventBus.getDefault().post(response.body().getCheckPartResult());
                } else {
                    EventBus.getDefault().post(new MessageEvent(response.body().getCheckPartResult().getErrorMsg()));
                }
            }

            @Override
            public void onFailure(Call<ResponseCheckAccountZapadRootModel> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection),
                        context.getString(R.string.app_name))));

                EventBus.getDefault().post(new NoInternetConnectionModel());
            }
        });
    }

    /**
     * Both dates are formatted with AppConstants.AccountSubType. Only the account number extracted
     * from partner is sent, not the whole partner text.
     */
    public static void requestOrderSignature(final Context context, final long orderDateLong, final long latestDateLong, final int currency, final String partner, final String amount) {
        if (!isUserSignedIn(context))
            return;

        ServiceProvider.getService(context).signOrder(new RequestRootModel<>(new RequestOrderSignatureModel(
                SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                DateStringUtils.formatDateMillis(orderDateLong, AppConstants.AccountSubType),
                DateStringUtils.formatDateMillis(latestDateLong, AppConstants.AccountSubType),
                currency, DateStringUtils.extractAccountNumber(partner), SessionManager.getInstance().refreshSignedHash(context),
                0, amount)))
                .enqueue(new Callback<ResponseOrderSignatureRootModel>() {
                    @Override
                    public void onResponse(Call<ResponseOrderSignatureRootModel> call, Response<ResponseOrderSignatureRootModel> response) {
                        // Only a null body counts as an unknown error here. The response itself is
                        // not null-checked as it is in the other methods.
                        if (null != response.body()) {
                            if (null != response.body().getNalogPotpisRespResult()
                                    && response.body().getNalogPotpisRespResult().getErrorCode() == 0) {
                                EventBus.getDefault().post(response.body().getNalogPotpisRespResult());
                                EventBus.getDefault().post(new MessageEvent());
                            } else
                                EventBus.getDefault().post(new MessageEvent(response.body().getNalogPotpisRespResult().getErrorMsg()));

                        } else {
                            EventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseOrderSignatureRootModel> call, Throwable t) {
                        EventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection),
                                context.getString(R.string.app_name))));

                        EventBus.getDefault().post(new NoInternetConnectionModel());
                    }
                });
    }

    /**
     * Stores the parameter list as JSON under a fixed preference key, and readers must use the
     * same key. Nothing is posted, so callers learn nothing of success or failure.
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
                        if (KentBank.debug)
                            Log.d(TAG, "onResponse: " + response.raw());

                        // A non-zero error code leaves the previously stored value in place.
                        if (response.body().getParamRestResult().getErrorCode() == 0) {
                            // stringify and store
                            String myResponse = new Gson().toJson(response.body().getParamRestResult().getParam());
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
     * Has no sign-in check. It always answers with a Secure3DEnabled event on a server reply, but
     * posts nothing on a transport failure.
     */
    public static void checkSecure3DEnabled(Context context) {
        ServiceProvider.getService(context)
                .getParameters(new RequestRootModel<>(new RequestGetParametersModel(SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                        SessionManager.getInstance().refreshSignedHash(context), String.valueOf(1), String.valueOf(841))))
                .enqueue(new Callback<ResponseGetParametersRootModel>() {
                    @Override
                    public void onResponse(Call<ResponseGetParametersRootModel> call, Response<ResponseGetParametersRootModel> response) {
                        ResponseGetParametersRootModel responseModel = response.body();

                        // A missing result, a missing list or an empty list all count as disabled.
                        if (null == responseModel.getParamRestResult()
                                || null == responseModel.getParamRestResult().getParam()
                                || responseModel.getParamRestResult().getParam().isEmpty()) {
                            EventBus.getDefault().post(new Secure3DEnabled(false));
                            return;
                        }

                        // Only the first parameter is read, and only the exact text "1" enables
                        // the feature. Values such as "01" or " 1" do not.
                        if (((ParamKnizenjeModel) responseModel.getParamRestResult().getParam().get(0)).getVrijednost().equals("1")) {
                            EventBus.getDefault().post(new Secure3DEnabled(true));
                        } else {
                            EventBus.getDefault().post(new Secure3DEnabled(false));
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
     * Has no sign-in check.
     */
    public static void calculateExchange(final Context context, Integer fromCurrency, Integer toCurrency, Double amount) {
        // This constructor takes the hash before the user ID, the reverse of the other request
        // models. Both are Strings, so swapping them still compiles.
        ServiceProvider.getService(context).getExchangeCalculation(new RequestRootModel<>(new RequestCalculateExchangeModel(SessionManager.getInstance().refreshSignedHash(context),
                SessionManager.getInstance().getAppConfig(context).getUserSignInID(), fromCurrency, toCurrency, amount, 0)))
                .enqueue(new Callback<ResponseExchangeCalculationZapadRootModel>() {
                    @Override
                    public void onResponse(Call<ResponseExchangeCalculationZapadRootModel> call, Response<ResponseExchangeCalculationZapadRootModel> response) {
                        if (null == response || null == response.body() || null == response.body().getRealTecKonIzracunResult()) {
                            EventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
                            return;
                        }

                        // On success the empty MessageEvent is posted before the calculation
                        // result.
                        if (response.body().getRealTecKonIzracunResult().getErrorCode().intValue() == 0) {
                            EventBus.getDefault().post(new MessageEvent());
                            EventBus.getDefault().post(response.body().getRealTecKonIzracunResult());
                        } else
                            EventBus.getDefault().post(new MessageEvent(response.body().getRealTecKonIzracunResult().getErrorMsg()));

                    }

                    @Override
                    public void onFailure(Call<ResponseExchangeCalculationZapadRootModel> call, Throwable t) {
                        EventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection),
                                context.getString(R.string.app_name))));

                        EventBus.getDefault().post(new NoInternetConnectionModel());
                    }
                });
    }

    /**
     * Stores the letters from the first parameter under a fixed preference key. Nothing is posted.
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

                        if (responseModel.getParamRestResult().getErrorCode() == 0) {
                            if (null != responseModel.getParamRestResult().getParam()
                                    && null != responseModel.getParamRestResult().getParam().get(0)) {

                                String myResponse = new Gson().toJson(((ParamKnizenjeModel) responseModel.getParamRestResult().getParam().get(0)).getVrijednost())
                                        .replaceAll("&amp;", "")
                                        .replaceAll("\"", "")
                                        .replaceAll("\\\\u0026", "")
                                        .replaceAll("\"&\"", "")
                                        .toLowerCase();

                                // Appends the uppercase form after the lowercase one, so ab is
                                // stored as abAB.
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
     * Has no sign-in check and needs a selected account in AccountStore. The hash is passed before
     * the user ID, as in calculateExchange.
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
                            EventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
                            return;
                        }

                        // The result is posted whatever its error code, after an empty
                        // MessageEvent. Subscribers must check the code themselves.
                        EventBus.getDefault().post(new MessageEvent());
                        EventBus.getDefault().post(response.body().getRealTecOdbijResult());
                    }

                    @Override
                    public void onFailure(Call<ResponseCancelExchangeZapadRootModel> call, Throwable t) {
                        EventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection),
                                context.getString(R.string.app_name))));

                        EventBus.getDefault().post(new NoInternetConnectionModel());
                    }
                });
    }

    /**
     * Has no sign-in check. It posts the parameter result only when the error code is zero and
     * stays silent otherwise.
     */
    public static void fetchBankParameter(final Context context) {
        ServiceProvider.getService(context)
                .getParameters(new RequestRootModel<>(new RequestGetParametersModel(SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                        SessionManager.getInstance().refreshSignedHash(context), "1", "902")))
                .enqueue(new Callback<ResponseGetParametersRootModel>() {
                    @Override
                    public void onResponse(Call<ResponseGetParametersRootModel> call, Response<ResponseGetParametersRootModel> response) {
                        if (response.body().getParamRestResult().getErrorCode() == 0) {
                            EventBus.getDefault().post(response.body().getParamRestResult());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseGetParametersRootModel> call, Throwable t) {
                        if (KentBank.debug) Log.d(TAG, "onFiliureResponse: " + t.getMessage());
                    }
                });

    }

    /**
     * Cancels an order. On a server error only the error text is posted, with no result object.
     */
    public static void cancelOrder(final Context context, final int orderId, final String partner, final int currency) {
        if (DEBUG) Log.d(TAG, "cancelPaymentOrder() -> " + orderId);

        if (!isUserSignedIn(context))
            return;

        // fall back to the HRK currency when no currency is given
        int defaultCurrency = AppConstants.Currency.hrk.getCurrencyId();
        // A currency of zero or below, for example 0 or -1, is replaced by the HRK currency ID.
        int orderCurrency = currency > 0 ? currency : defaultCurrency;

        String accountNumber = DateStringUtils.extractAccountNumber(partner);

        // A null or empty extracted account number is sent as an empty string.
        RequestCancelOrder requestBody = new RequestCancelOrder(SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                orderId, TextUtils.isEmpty(accountNumber) ? "" : accountNumber, SessionManager.getInstance().refreshSignedHash(context), orderCurrency);

        ServiceProvider.getService(context).cancelOrder(new RequestRootModel<>(requestBody))
                .enqueue(new Callback<ResponseCancelOrderRootModel>() {
                    @Override
                    public void onResponse(Call<ResponseCancelOrderRootModel> call, Response<ResponseCancelOrderRootModel> response) {
                        if (null == response || null == response.body() || null == response.body().getNalogStornoRespResult()) {
                            EventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
                            return;
                        }

                        if (response.body().getNalogStornoRespResult().getErrorCode() == 0) {
                            EventBus.getDefault().post(response.body().getNalogStornoRespResult());
                        } else {
                            EventBus.getDefault().post(new MessageEvent(response.body().getNalogStornoRespResult().getErrorMsg()));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseCancelOrderRootModel> call, Throwable t) {
                        EventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection),
                                context.getString(R.string.app_name))));

                        EventBus.getDefault().post(new NoInternetConnectionModel());
                    }
                });
    }
}
