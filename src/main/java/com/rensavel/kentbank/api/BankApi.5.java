package com.rensavel.kentbank.api;

import android.content.Context;
import android.util.Log;
import com.rensavel.kentbank.events.ResponseMessageEvent;
import com.rensavel.kentbank.events.TimerOffEvent;
import com.rensavel.kentbank.models.NoInternetConnectionModel;
import com.rensavel.kentbank.models.RequestCheckBBANModel;
import com.rensavel.kentbank.models.RequestCheckIBANModel;
import com.rensavel.kentbank.models.RequestEGoodsModel;
import com.rensavel.kentbank.models.RequestInoTaxForeignOrderZapadModel;
import com.rensavel.kentbank.models.RequestLogsModel;
import com.rensavel.kentbank.models.RequestMToken;
import com.rensavel.kentbank.models.RequestMessagesModel;
import com.rensavel.kentbank.models.RequestOrderModel;
import com.rensavel.kentbank.models.RequestPaymentOrderLastingModel;
import com.rensavel.kentbank.models.RequestRootModel;
import com.rensavel.kentbank.models.RequestSetRatesConversionModel;
import com.rensavel.kentbank.models.RequestSetSavingsModel;
import com.rensavel.kentbank.models.ResponseCheckBBANRootModel;
import com.rensavel.kentbank.models.ResponseCheckIBANRootModel;
import com.rensavel.kentbank.models.ResponseInoTaxForeignOrderZapadRootModel;
import com.rensavel.kentbank.models.ResponseLogRootModel;
import com.rensavel.kentbank.models.ResponseMTokenRoot;
import com.rensavel.kentbank.models.ResponseMessagesRootModel;
import com.rensavel.kentbank.models.ResponseOrderRootModel;
import com.rensavel.kentbank.models.ResponsePaymentOrderLastingRootModel;
import com.rensavel.kentbank.models.ResponseSetRatesConversionRootModel;
import com.rensavel.kentbank.models.ResponseSetSavingsRootModel;
import com.rensavel.kentbank.models.ResponseSignOutRootModel;
import com.rensavel.kentbank.utils.AccountManager;
import com.rensavel.kentbank.utils.Constants;
import com.rensavel.kentbank.utils.FormatUtils;
import com.rensavel.kentbank.utils.PreferenceHelper;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static helpers that each send one request through KentBankApi and report the outcome only by
 * posting events on BusProvider, never by return value. Callers must subscribe to the result
 * model, ResponseMessageEvent and NoInternetConnectionModel to learn what happened.
 */
public class BankApi {

    // Both are assigned in the class's static initializer.
    private static final String TAG;
    private static final boolean DEBUG;

    /**
     * Unlike the other calls, this one sends without checking isUserSignedIn and does not inspect
     * an error code. Any non-null result is posted as-is, and subscribers must read its error
     * fields themselves.
     */
    public static void sendInoTaxForeignOrder(Context context, RequestInoTaxForeignOrderZapadModel requestModel) {
        KentBankApi service = ServiceProvider.getService(context);
        service.getInoTax(new RequestRootModel<RequestInoTaxForeignOrderZapadModel>(requestModel)).enqueue(new Callback<ResponseInoTaxForeignOrderZapadRootModel>() {
            @Override
            public void onResponse(Call<ResponseInoTaxForeignOrderZapadRootModel> call, Response<ResponseInoTaxForeignOrderZapadRootModel> response) {
                // Retrofit leaves body() null for non-2xx HTTP responses, so server errors and
                // empty bodies both end up as the generic error_unknown message.
                if (response != null && response.body() != null && response.body().getInoNakRespResult() != null) {
                    BusProvider.getInstance().post(response.body().getInoNakRespResult());
                } else {
                    BusProvider.getInstance().post(new ResponseMessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            // On a transport failure, two events are posted: a connection message and a
            // NoInternetConnectionModel. Subscribers that only watch for the result get nothing.
            @Override
            public void onFailure(Call<ResponseInoTaxForeignOrderZapadRootModel> call, Throwable t) {
                // The no_connection string is used as a format, with the app name as its one
                // argument.
                BusProvider.getInstance().post(new ResponseMessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                BusProvider.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    /**
     * Spaces are stripped from the account before it is sent, so both "HR12 3456" and "HR123456"
     * reach the server as "HR123456".
     */
    public static void setRatesConversion2(Context context, int bankCode, String account, int selectedCurrentAccountPosition) {
        if (DEBUG) {
            Log.d(TAG, "setRatesConversion() -> br: " + bankCode + " IBAN: " + account);
        }
        // When no user is signed in, nothing is sent and no event is posted at all, so a caller
        // waiting for a reply gets none.
        if (isUserSignedIn(context)) {
            KentBankApi service = ServiceProvider.getService(context);
            RequestRootModel<RequestSetRatesConversionModel> jsonModel = new RequestRootModel<>(new RequestSetRatesConversionModel(SessionManager.getInstance().getUser(context).getUserSignInID()
                    , selectedCurrentAccountPosition
                    , bankCode
                    , FormatUtils.removeSpaces(account)
                    , SessionManager.getInstance().getToken(context)));
            service.provideRates(jsonModel).enqueue(new Callback<ResponseSetRatesConversionRootModel>() {
                @Override
                public void onResponse(Call<ResponseSetRatesConversionRootModel> call, Response<ResponseSetRatesConversionRootModel> response) {
                    if (response != null && response.body() != null && response.body().getProvediNaRateRespResult() != null) {
                        // On success, the server's errorMsg is still posted as the message, so any
                        // text the server returns with code 0 is shown as well. It is posted
                        // before the result.
                        if (response.body().getProvediNaRateRespResult().getErrorCode() == 0) {
                               BusProvider.getInstance().post(new ResponseMessageEvent(response.body().getProvediNaRateRespResult().getErrorMsg()));
                               BusProvider.getInstance().post(response.body().getProvediNaRateRespResult());
                        } else {
                               BusProvider.getInstance().post(new ResponseMessageEvent(response.body().getProvediNaRateRespResult().getErrorMsg()));
                        }
                    } else {
                           BusProvider.getInstance().post(new ResponseMessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseSetRatesConversionRootModel> call, Throwable t) {
                       BusProvider.getInstance().post(new ResponseMessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                       BusProvider.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Needs a selected account in AccountManager. Its IBAN is read here with getIban(), so a null
     * selection throws before any request is made.
     */
    public static void getLastingPaymentOrders2(Context context) {
        if (DEBUG) {
            Log.d(TAG, "getLastingPaymentOrders() -> ");
        }
        if (isUserSignedIn(context)) {

            KentBankApi service = ServiceProvider.getService(context);
            RequestRootModel<RequestPaymentOrderLastingModel> jsonModel = new RequestRootModel<>(new RequestPaymentOrderLastingModel(SessionManager.getInstance().getUser(context).getUserSignInID()
                    , FormatUtils.removeSpaces(AccountManager.getInstance().getSelectedAccount().getIban())
                    , SessionManager.getInstance().getToken(context)
                    , PreferenceHelper.getInstance().getSelectedValue()));
            service.getPaymentOrderLasting(jsonModel).enqueue(new Callback<ResponsePaymentOrderLastingRootModel>() {
                @Override
                public void onResponse(Call<ResponsePaymentOrderLastingRootModel> call, Response<ResponsePaymentOrderLastingRootModel> response) {
                    if (response != null && response.body() != null && response.body().getPregledTNRespResult() != null) {
                        // Error code 0 means success. Any other code posts only the server's
                        // message and no result model.
                        if (response.body().getPregledTNRespResult().getErrorCode() == 0) {
                               // The empty ResponseMessageEvent is posted before the result, so
                               // message subscribers see the success signal first.
                               BusProvider.getInstance().post(new ResponseMessageEvent());
                               BusProvider.getInstance().post(response.body().getPregledTNRespResult());
                        } else {
                               BusProvider.getInstance().post(new ResponseMessageEvent(response.body().getPregledTNRespResult().getErrorMsg()));
                        }
                    } else {
                           BusProvider.getInstance().post(new ResponseMessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponsePaymentOrderLastingRootModel> call, Throwable t) {
                       BusProvider.getInstance().post(new ResponseMessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                       BusProvider.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * The savings source account has its spaces removed. All other values are sent unchanged.
     */
    public static void setSavings2(Context context, double amount, String receiverTobePaidFrom, int receiverIndex, int currencyId, int iszplata, double interestRate, int selectedPeriodId) {
        if (DEBUG) {
            Log.d(TAG, "setSavings() -> ");
        }
        if (isUserSignedIn(context)) {

            KentBankApi service = ServiceProvider.getService(context);
            RequestRootModel<RequestSetSavingsModel> jsonModel = new RequestRootModel<>(new RequestSetSavingsModel(SessionManager.getInstance().getUser(context).getUserSignInID()
                    , amount
                    , FormatUtils.removeSpaces(receiverTobePaidFrom)
                    , SessionManager.getInstance().getToken(context)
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
                               // The transaction number is appended directly to the
                               // savings_success text with no separator. If getBrojtran() returns
                               // 12345, the message ends in "12345" right after that text.
                               BusProvider.getInstance().post(new ResponseMessageEvent(context.getString(R.string.savings_success) + String.valueOf(response.body().getStednjaUnosRespResponse().getBrojtran())));
                               BusProvider.getInstance().post(response.body().getStednjaUnosRespResponse());
                        } else {
                               BusProvider.getInstance().post(new ResponseMessageEvent(response.body().getStednjaUnosRespResponse().getErrorMsg()));
                        }
                    } else {
                           BusProvider.getInstance().post(new ResponseMessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseSetSavingsRootModel> call, Throwable t) {
                       BusProvider.getInstance().post(new ResponseMessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                       BusProvider.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }

    }

    /**
     * Both dates are epoch values formatted with Constants.DATE_FORMAT. RequestLogsModel receives
     * toDate first and fromDate second.
     */
    public static void getLogs2(Context context, long fromDate, long toDate) {
        if (DEBUG) {
            Log.d(TAG, "getLogs() -> startDate: " + fromDate + " endDate: " + toDate);
        }
        if (isUserSignedIn(context)) {
            KentBankApi service = ServiceProvider.getService(context);
            RequestRootModel<RequestLogsModel> jsonModel = new RequestRootModel<>(new RequestLogsModel(SessionManager.getInstance().getUser(context).getUserSignInID()
                    , FormatUtils.formatDate(toDate, Constants.DATE_FORMAT)
                    , FormatUtils.formatDate(fromDate, Constants.DATE_FORMAT)
                    , SessionManager.getInstance().getToken(context)));
            service.getLog(jsonModel).enqueue(new Callback<ResponseLogRootModel>() {
                @Override
                public void onResponse(Call<ResponseLogRootModel> call, Response<ResponseLogRootModel> response) {
                    if (response != null && response.body() != null && response.body().getPregledPrijavaRespResult() != null) {
                        if (response.body().getPregledPrijavaRespResult().getErrorCode() == 0) {
                               BusProvider.getInstance().post(new ResponseMessageEvent());
                               BusProvider.getInstance().post(response.body().getPregledPrijavaRespResult());
                        } else {
                               BusProvider.getInstance().post(new ResponseMessageEvent(response.body().getPregledPrijavaRespResult().getErrorMsg()));
                        }
                    } else {
                           BusProvider.getInstance().post(new ResponseMessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseLogRootModel> call, Throwable t) {
                       BusProvider.getInstance().post(new ResponseMessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                       BusProvider.getInstance().post(new NoInternetConnectionModel());
                }
            });

        }
    }

    /**
     * The request carries only the sign-in ID and token, wrapped in RequestEGoodsModel.
     */
    public static void signOut3(Context context) {
        if (DEBUG) {
            Log.d(TAG, "signOut() -> ");
        }
        if (isUserSignedIn(context)) {
            KentBankApi service = ServiceProvider.getService(context);
            RequestRootModel<RequestEGoodsModel> jsonModel = new RequestRootModel<>(new RequestEGoodsModel(SessionManager.getInstance().getUser(context).getUserSignInID()
                    , SessionManager.getInstance().getToken(context)));
            service.signOut(jsonModel).enqueue(new Callback<ResponseSignOutRootModel>() {
                @Override
                public void onResponse(Call<ResponseSignOutRootModel> call, Response<ResponseSignOutRootModel> response) {
                    // TimerOffEvent is posted for every HTTP response, even an error or empty
                    // body, before the outcome is checked. It is not posted from onFailure.
                    BusProvider.getInstance().post(new TimerOffEvent());
                    if (response != null && response.body() != null && response.body().getOdjavaRespResult() != null) {
                        if (response.body().getOdjavaRespResult().getErrorCode() == 0) {
                               BusProvider.getInstance().post(new ResponseMessageEvent());
                               BusProvider.getInstance().post(response.body().getOdjavaRespResult());
                        } else {
                               BusProvider.getInstance().post(new ResponseMessageEvent(response.body().getOdjavaRespResult().getErrorMsg()));
                        }
                    } else {
                           BusProvider.getInstance().post(new ResponseMessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseSignOutRootModel> call, Throwable t) {
                       BusProvider.getInstance().post(new ResponseMessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                       BusProvider.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * RequestMToken takes the token first and the sign-in ID second, the reverse of most other
     * request models here.
     */
    public static void getMToken(Context context) {
        if (isUserSignedIn(context)) {
            KentBankApi service = ServiceProvider.getService(context);
            RequestRootModel<RequestMToken> jsonModel = new RequestRootModel<>(new RequestMToken(SessionManager.getInstance().getToken(context)
                    , SessionManager.getInstance().getUser(context).getUserSignInID()));
            service.getMTokenPin(jsonModel).enqueue(new Callback<ResponseMTokenRoot>() {
                @Override
                public void onResponse(Call<ResponseMTokenRoot> call, Response<ResponseMTokenRoot> response) {
                    if (response != null && response.body() != null) {
                        if (response.body().getGetMtokenPinRespResult().getErrorCode() == 0) {
                            if (response.body().getGetMtokenPinRespResult().getErrorMsg() != null)
                                   BusProvider.getInstance().post(new ResponseMessageEvent(response.body().getGetMtokenPinRespResult().getErrorMsg()));
                            else {
                                   BusProvider.getInstance().post(new ResponseMessageEvent(response.body().getGetMtokenPinRespResult().getErrorMsg()));
                            }
                               // On success, subscribers receive three events in this order: a
                               // message carrying the server's errorMsg, the result, then an empty
                               // message.
                               BusProvider.getInstance().post(response.body().getGetMtokenPinRespResult());
                               BusProvider.getInstance().post(new ResponseMessageEvent());
                        } else {
                               BusProvider.getInstance().post(new ResponseMessageEvent(response.body().getGetMtokenPinRespResult().getErrorMsg()));
                        }
                    } else {
                           BusProvider.getInstance().post(new ResponseMessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseMTokenRoot> call, Throwable t) {
                       BusProvider.getInstance().post(new ResponseMessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                       BusProvider.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * check must not be null. It is unboxed inside the callback, so a null would throw there
     * rather than at the call site.
     */
    public static void checkBBAN(Context context, String bBAN, int bankCode, Boolean check) {
        if (isUserSignedIn(context)) {
            KentBankApi service = ServiceProvider.getService(context);
            RequestRootModel<RequestCheckBBANModel> jsonModel = new RequestRootModel<>(new RequestCheckBBANModel(SessionManager.getInstance().getToken(context)
                    , SessionManager.getInstance().getUser(context).getUserSignInID()
                    , bBAN));
            service.checkBban(jsonModel).enqueue(new Callback<ResponseCheckBBANRootModel>() {
                @Override
                public void onResponse(Call<ResponseCheckBBANRootModel> call, Response<ResponseCheckBBANRootModel> response) {
                    if (response != null && response.body() != null && response.body().getCheckBBANRespResult() != null) {
                        if (response.body().getCheckBBANRespResult().getErrorCode() == 0) {

                            // The caller's flag is copied onto the result before posting, so
                            // subscribers can tell which request produced it.
                            if (check) {
                                response.body().getCheckBBANRespResult().setCheck(true);
                            } else {
                                response.body().getCheckBBANRespResult().setCheck(false);
                            }

                               // The empty message is posted before the result, matching the other
                               // success paths.
                               BusProvider.getInstance().post(new ResponseMessageEvent());
                               BusProvider.getInstance().post(response.body().getCheckBBANRespResult());
                        } else {
                               BusProvider.getInstance().post(new ResponseMessageEvent(response.body().getCheckBBANRespResult().getErrorMsg()));
                        }
                    } else {
                           BusProvider.getInstance().post(new ResponseMessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseCheckBBANRootModel> call, Throwable t) {
                       BusProvider.getInstance().post(new ResponseMessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                       BusProvider.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    public static void getMessages2(Context context) {
        if (DEBUG) {
            Log.d(TAG, "getMessages() -> ");
        }
        if (isUserSignedIn(context)) {
            KentBankApi service = ServiceProvider.getService(context);
            RequestRootModel<RequestMessagesModel> jsonModel = new RequestRootModel<>(new RequestMessagesModel(SessionManager.getInstance().getUser(context).getUserSignInID()
                    , SessionManager.getInstance().getToken(context)));
            service.getMessages(jsonModel).enqueue(new Callback<ResponseMessagesRootModel>() {
                @Override
                public void onResponse(Call<ResponseMessagesRootModel> call, Response<ResponseMessagesRootModel> response) {
                    if (response != null && response.body() != null && response.body().getObavijestiRespResult() != null) {
                        if (response.body().getObavijestiRespResult().getErrorCode() == 0) {
                               BusProvider.getInstance().post(new ResponseMessageEvent());
                               BusProvider.getInstance().post(response.body().getObavijestiRespResult());
                        } else {
                               BusProvider.getInstance().post(new ResponseMessageEvent(response.body().getObavijestiRespResult().getErrorMsg()));
                        }
                    } else {
                           BusProvider.getInstance().post(new ResponseMessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseMessagesRootModel> call, Throwable t) {
                       BusProvider.getInstance().post(new ResponseMessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                       BusProvider.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * The IBAN is sent as given. Unlike the other account values, its spaces are not removed here.
     */
    public static void checkIBAN(Context context, String iban, int bankId) {
        if (isUserSignedIn(context)) {
            KentBankApi service = ServiceProvider.getService(context);
            RequestRootModel<RequestCheckIBANModel> jsonModel = new RequestRootModel<>(new RequestCheckIBANModel(SessionManager.getInstance().getUser(context).getUserSignInID()
                    , iban
                    , SessionManager.getInstance().getToken(context)
                    , bankId));
            service.checkIban(jsonModel).enqueue(new Callback<ResponseCheckIBANRootModel>() {
                @Override
                public void onResponse(Call<ResponseCheckIBANRootModel> call, Response<ResponseCheckIBANRootModel> response) {
                    if (response != null && response.body() != null && response.body().getCheckIBANRespResult() != null) {
                        if (response.body().getCheckIBANRespResult().getErrorCode() == 0) {
                               BusProvider.getInstance().post(new ResponseMessageEvent());
                               BusProvider.getInstance().post(response.body().getCheckIBANRespResult());
                        } else {
                               BusProvider.getInstance().post(new ResponseMessageEvent(response.body().getCheckIBANRespResult().getErrorMsg()));
                        }
                    } else {
                           BusProvider.getInstance().post(new ResponseMessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void onFailure(Call<ResponseCheckIBANRootModel> call, Throwable t) {
                       BusProvider.getInstance().post(new ResponseMessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                       BusProvider.getInstance().post(new NoInternetConnectionModel());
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
            // RequestOrderModel takes creditorLocation before creditorAddress, the reverse of this
            // method's parameter order. The argument order here must match the constructor.
            RequestOrderModel orderModel = new RequestOrderModel(
                    toDotNotation(debitorName), toDotNotation(debitorIBAN), toDotNotation(debitorLocation)
                    , toDotNotation(debitorAddress)
                    , SessionManager.getInstance().getUser(context).getUserSignInID()
                    , toDotNotation(debitorModel)
                    , debitorBankCode
                    , FormatUtils.formatDate(orderDate, null)
                    , toDotNotation(creditorName)
                    , toDotNotation(creditorLocation), toDotNotation(creditorAddress),
                    refernce,
                    purpose, toDotNotation(creditorIBAN), toDotNotation(creditorModel),
                    toDotNotation(creditorBankCode), toDotNotation(serviceCode),
                    toDotNotation(paymentTypeCode), toDotNotation(orderCurrencyCode),
                    toDotNotation(exchangeCurrencyCode), toDotNotation(exchangeRate), toDotNotation(exchangeAmount),
                    SessionManager.getInstance().getToken(context), amount, toDotNotation(inoTax),
                    toDotNotation(inoTaxModel), toDotNotation(inoTaxBankCode), messageBankCode);
            service.getOrder(new RequestRootModel<>(orderModel)).enqueue(new Callback<ResponseOrderRootModel>() {
                @Override
                public void onResponse(Call<ResponseOrderRootModel> call, Response<ResponseOrderRootModel> response) {
                    // In every branch that has a result, the result is posted before the message
                    // event. This is the reverse of the other calls, so subscribers get the order
                    // result first.
                    if (response != null && response.body() != null && response.body().getNalogRespResult() != null) {
                        if (response.body().getNalogRespResult().getErrorCode() == 0) {
                               // Code 0 posts the result, followed by an empty message.
                               BusProvider.getInstance().post(response.body().getNalogRespResult());
                               BusProvider.getInstance().post(new ResponseMessageEvent());


                        } else if (response.body().getNalogRespResult().getErrorCode() == -1 || response.body().getNalogRespResult().getErrorCode() == 40) {
                               // Codes -1 and 40 are handled like success: the result is posted
                               // with an empty message and no server text. Subscribers have to
                               // read the code from the result to tell these apart from code 0.
                               BusProvider.getInstance().post(response.body().getNalogRespResult());
                               BusProvider.getInstance().post(new ResponseMessageEvent());
                        } else {
                               // Any other code still posts the result, followed by the server's
                               // errorMsg.
                               BusProvider.getInstance().post(response.body().getNalogRespResult());
                               BusProvider.getInstance().post(new ResponseMessageEvent(response.body().getNalogRespResult().getErrorMsg()));
                        }
                    } else {
                           BusProvider.getInstance().post(new ResponseMessageEvent(context.getString(R.string.error_unknown)));
                    }

                }

                // Only the connection message is posted here. This call does not post a
                // NoInternetConnectionModel.
                @Override
                public void onFailure(Call<ResponseOrderRootModel> call, Throwable t) {
                       BusProvider.getInstance().post(new ResponseMessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                }
            });

        }
    }
}
