package com.rensavel.kentbank.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import com.rensavel.kentbank.b.MessageEvent;
import com.rensavel.kentbank.models.CardNoteReq;
import com.rensavel.kentbank.models.CardNoteReqResponse;
import com.rensavel.kentbank.models.NoInternetConnectionModel;
import com.rensavel.kentbank.models.RequestCancelOrder;
import com.rensavel.kentbank.models.RequestCheckBicForeignOrderZapadModel;
import com.rensavel.kentbank.models.RequestCheckForeignOrderZapadModel;
import com.rensavel.kentbank.models.RequestGetSavingsInterestModel;
import com.rensavel.kentbank.models.RequestGetpayeeInfoForeignZapad;
import com.rensavel.kentbank.models.RequestPaymentOnChargeForeignOrderZapadModel;
import com.rensavel.kentbank.models.RequestPaymentTypeForeignOrderZapadModel;
import com.rensavel.kentbank.models.RequestPaymentsCountModel;
import com.rensavel.kentbank.models.RequestRootModel;
import com.rensavel.kentbank.models.RequestSessionKeyModel;
import com.rensavel.kentbank.models.RequestStatisticsModel;
import com.rensavel.kentbank.models.ResponseCancelOrderRootModel;
import com.rensavel.kentbank.models.ResponseCheckBicForeignOrderZapadRootModel;
import com.rensavel.kentbank.models.ResponseCheckForeignOrderZapadRootModel;
import com.rensavel.kentbank.models.ResponseGetPayeeInfoForeignZapadRootModel;
import com.rensavel.kentbank.models.ResponseGetSavingsInterestRootModel;
import com.rensavel.kentbank.models.ResponsePaymentOnCargoForeignOrderZapadRootModel;
import com.rensavel.kentbank.models.ResponsePaymentTypeForeignOrderZapadRootModel;
import com.rensavel.kentbank.models.ResponsePaymentsCountRootModel;
import com.rensavel.kentbank.models.ResponseSessionRootModel;
import com.rensavel.kentbank.models.ResponseStatisticCardsRootModel;
import com.rensavel.kentbank.models.kyc.RequestKycEmailCheck;
import com.rensavel.kentbank.models.kyc.RequestKycPasswordCheck;
import com.rensavel.kentbank.models.kyc.RequestOtmEmailCheck;
import com.rensavel.kentbank.models.kyc.ResponseKycEmailCheck;
import com.rensavel.kentbank.models.kyc.ResponseKycEmailOtpCheck;
import com.rensavel.kentbank.models.kyc.ResponseKycPasswordCheck;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

import o.l_2;

/**
 * Static helpers that each send one request through ServiceProvider and report the outcome only
 * through EventBus posts. Nothing is returned to the caller, so subscribers must tell results
 * apart by the type of the posted object.
 */
public class BankApi {

    private static final String TAG;
    private static final boolean DEBUG;


    public static void getPayeeInfo(Context context, long contractNo, int contractModel) {
        ServiceProvider.getService(context).getPayeeInfo(new RequestRootModel<>(new RequestGetpayeeInfoForeignZapad(contractNo, contractModel))).N(new o.d<ResponseGetPayeeInfoForeignZapadRootModel>() {
            @Override
            public void a(o.b<ResponseGetPayeeInfoForeignZapadRootModel> call, l_2<ResponseGetPayeeInfoForeignZapadRootModel> response) {
                // If any link of this null chain is missing, the caller gets the generic
                // unknown-error message instead of a result object.
                if (response == null || response.a() == null || response.a().getNalogodavacRespResult() == null) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                } else {
                    EventBus.getInstance().post(response.a().getNalogodavacRespResult());
                }
            }

            // On failure, two events are posted in this order: a connection message with the app
            // name filled into the no_connection string, then a NoInternetConnectionModel.
            @Override
            public void b(o.b<ResponseGetPayeeInfoForeignZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    /**
     * Sends a cancel request for order orderNmb. When showMessage is false, the request is still
     * sent, but neither its result nor its failure posts any event.
     */
    public static void cancelPaymentOrder2(boolean showMessage, Context context, int orderNmb, String ibanReceiver, int delimiterIndex) {
        String sAccountTo;

        if(DEBUG) Log.d(TAG, "cancelPaymentOrder() -> " + orderNmb);

        // When the user is not signed in, this returns before any request is built, and no event
        // is posted.
        if (!isUserSignedIn(context)) return;

        // A delimiterIndex of zero or below falls back to the hrk currency code. Any positive
        // value is sent unchanged.
        int iDelimiterIndex = AppConstants.Currency.hrk.getCode();
        if (delimiterIndex > 0)
            iDelimiterIndex = delimiterIndex;
        sAccountTo = DateStringUtils.extractAccountNumber(ibanReceiver);
        // A null or empty extracted account number is sent as an empty string.
        sAccountTo = TextUtils.isEmpty(sAccountTo) ? "" : sAccountTo;

        RequestCancelOrder  requestCancelOrder = new RequestCancelOrder(
                SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                orderNmb,
                sAccountTo,
                SessionManager.getInstance().refreshSignedHash(context),
                iDelimiterIndex);
        ServiceProvider.getService(context).cancelOrder(new RequestRootModel<>(requestCancelOrder)).N(new o.d<ResponseCancelOrderRootModel>() {
            @Override
            public void a(o.b<ResponseCancelOrderRootModel> call, l_2<ResponseCancelOrderRootModel> response) {
                if (showMessage)
                {
                    if (response == null || response.a() == null || response.a().getNalogStornoRespResult() == null) {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    } else {
                        // A non-zero error code posts the server's error text as a message. Zero
                        // posts the result object itself.
                        if (response.a().getNalogStornoRespResult().getErrorCode() != 0)
                            EventBus.getInstance().post(new MessageEvent(response.a().getNalogStornoRespResult().getErrorMsg()));
                        else
                            EventBus.getInstance().post(response.a().getNalogStornoRespResult());
                    }
                }
            }

            @Override
            public void b(o.b<ResponseCancelOrderRootModel> call, Throwable t) {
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
     * chargeType and refNo. chargeType is unboxed on the next line, so a null value there throws
     * NullPointerException. refNo is passed as it is.
     */
    public static void payOnCharge(Context context, Integer chargeType, Double refNo, Integer amount, Double inflowIBAN, Double inflowModelNmb, Double inflowIBAN2,Double inflowBIC) {

        int chargeType2 = chargeType;
        // The source account always comes from the account currently selected in AccountStore, not
        // from an argument.
        String account = AccountStore.getInstance().getSelectedAccount().getRacun();
        int refNo2 = amount != null ? amount.intValue() : 0;
        Double inflowIBAN4 = inflowIBAN != null ? inflowIBAN : 0.0;
        Double inflowAmount = inflowModelNmb != null ? inflowModelNmb : 0.0;
        Double outflowBic = inflowIBAN2 != null ? inflowIBAN2 : 0.0;
        Double outflowPlaceHolder = inflowBIC != null ? inflowBIC : 0.0;

        RequestPaymentOnChargeForeignOrderZapadModel requestPaymentOnChargeModelForeignOrderZapad = new RequestPaymentOnChargeForeignOrderZapadModel(chargeType2, refNo, account, refNo2, inflowIBAN4, inflowAmount, outflowBic, outflowPlaceHolder, 1);
        ServiceProvider.getService(context).getPaymentOnCargo(
                new RequestRootModel<>(requestPaymentOnChargeModelForeignOrderZapad)).N(new o.d<ResponsePaymentOnCargoForeignOrderZapadRootModel>() {
            @Override
            public void a(o.b<ResponsePaymentOnCargoForeignOrderZapadRootModel> call, l_2<ResponsePaymentOnCargoForeignOrderZapadRootModel> response) {
                if (response == null || response.a() == null || response.a().getPlacanjeNaTeretRespResult() == null) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                } else {
                    // An empty MessageEvent is posted before the result object.
                    EventBus.getInstance().post(new MessageEvent());
                    EventBus.getInstance().post(response.a().getPlacanjeNaTeretRespResult());
                }
            }

            @Override
            public void b(o.b<ResponsePaymentOnCargoForeignOrderZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());            }
        });
    }

    /**
     * Sends cardReq unchanged. Only a successful result carries the deactivateNotes flag.
     */
    public static void updateCardNote(Context context, CardNoteReq cardReq, boolean deactivateNotes) {
        ServiceProvider.getService(context).disableCardNote(new RequestRootModel<>(cardReq)).N(new o.d<CardNoteReqResponse>() {
            @Override
            public void a(o.b<CardNoteReqResponse> call, l_2<CardNoteReqResponse> response) {
                if (response != null && response.a() != null && response.a().getCardNoteResponse() != null) {
                    // The flag is copied onto the response before it is posted, so subscribers can
                    // see which action this response answers.
                    response.a().setDeactivate(deactivateNotes);
                    EventBus.getInstance().post(response.a());
                } else {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            // A failed call posts no event at all, unlike the other requests in this class.
            @Override public void b(o.b<CardNoteReqResponse> call, Throwable t) { }
        });
    }

    public static void fetchPaymentTypes(Context context, int model){
        ServiceProvider.getService(context).getPaymentTypes(new RequestRootModel<>(new RequestPaymentTypeForeignOrderZapadModel(model))).N(new o.d<ResponsePaymentTypeForeignOrderZapadRootModel>() {
            @Override
            public void a(o.b<ResponsePaymentTypeForeignOrderZapadRootModel> call, l_2<ResponsePaymentTypeForeignOrderZapadRootModel> response) {
                if (response == null || response.a() == null || response.a().getOsnovPlacanjaRespResult() == null) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                } else {
                    EventBus.getInstance().post(response.a().getOsnovPlacanjaRespResult());
                }
            }

            @Override
            public void b(o.b<ResponsePaymentTypeForeignOrderZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    public static void checkBic(Context context, String bic){

        ServiceProvider.getService(context).checkBic(new RequestRootModel<>(new RequestCheckBicForeignOrderZapadModel(bic))).N(new o.d<ResponseCheckBicForeignOrderZapadRootModel>() {

            @Override
            public void a(o.b<ResponseCheckBicForeignOrderZapadRootModel> call, l_2<ResponseCheckBicForeignOrderZapadRootModel> response) {
                if (response == null || response.a() == null || response.a().getCheckBICRespResult() == null) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                } else {
                    // Here the result is posted first and the empty MessageEvent second, the
                    // reverse of payOnCharge.
                    EventBus.getInstance().post(response.a().getCheckBICRespResult());
                    EventBus.getInstance().post(new MessageEvent());
                }
            }

            @Override
            public void b(o.b<ResponseCheckBicForeignOrderZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    /**
     * Requests the payment count for the account extracted from ibanUrl. Like the cancel request,
     * it needs a signed-in user and returns silently otherwise.
     */
    public static void getPaymentsCount2(Context context, int paymentsCount, String ibanUrl) {
        if(DEBUG) Log.d(TAG, "getPaymentsCount() -> " + paymentsCount);

        if (!isUserSignedIn(context)) return;
        ServiceProvider.getService(context).getPaymentsCount(new RequestRootModel<>(
                new RequestPaymentsCountModel(
                        SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                        paymentsCount,
                        DateStringUtils.extractAccountNumber(ibanUrl),
                        SessionManager.getInstance().refreshSignedHash(context)))).N(new o.d<ResponsePaymentsCountRootModel>() {

            @Override
            public void a(o.b<ResponsePaymentsCountRootModel> call, l_2<ResponsePaymentsCountRootModel> response) {
                if (response == null || response.a() == null || response.a().getNalogCountRespResult() == null) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                } else {
                    // A non-zero error code posts the server message. Zero posts the count result.
                    if (response.a().getNalogCountRespResult().getErrorCode() != 0)
                        EventBus.getInstance().post(new MessageEvent(response.a().getNalogCountRespResult().getErrorMsg()));
                    else
                        EventBus.getInstance().post(response.a().getNalogCountRespResult());
                }
            }

            @Override
            public void b(o.b<ResponsePaymentsCountRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    public static void checkKycEmail(Context context, RequestKycEmailCheck kycEmailReq) {
        ServiceProvider.getService(context).checkKycEmail(new RequestRootModel<>(kycEmailReq)).N(new o.d<ResponseKycEmailCheck>() {

            @Override
            public void a(o.b<ResponseKycEmailCheck> call, l_2<ResponseKycEmailCheck> response) {
                if (response == null || response.a() == null || response.a().getKycEmailRespResult() == null) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                } else {
                    EventBus.getInstance().post(response.a().getKycEmailRespResult());
                }
            }

            @Override
            public void b(o.b<ResponseKycEmailCheck> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());            }
        });
    }

    /**
     * Returns an empty string for null or empty input. Otherwise each of < = > _ ! % * becomes a
     * dot, so "a_b*c" becomes "a.b.c". Other characters are kept.
     */
    private static String toDotNotation(String s) {
        return s == null || s.isEmpty() ? "" : s.replaceAll("[<=>_!%\\*]", ".");
    }

    public static void checkForeignOrder(Context context, RequestCheckForeignOrderZapadModel requestCheckForeignOrderZapadModel) {
        ServiceProvider.getService(context).checkForeignOrder(new RequestRootModel<>(requestCheckForeignOrderZapadModel)).N(new o.d<ResponseCheckForeignOrderZapadRootModel>() {

            @Override
            public void a(o.b<ResponseCheckForeignOrderZapadRootModel> call, l_2<ResponseCheckForeignOrderZapadRootModel> response) {
                if (response == null || response.a() == null || response.a().getNalogDevProvjeraRespResult() == null) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                } else {
                    // The result object is posted only when the error code is zero. The server
                    // message is posted afterwards in every case, so on success subscribers
                    // receive both.
                    if (response.a().getNalogDevProvjeraRespResult().getErrorCode() == 0)
                    {
                        EventBus.getInstance().post(response.a().getNalogDevProvjeraRespResult());
                    }
                    EventBus.getInstance().post(new MessageEvent(response.a().getNalogDevProvjeraRespResult().getErrorMsg()));
                }
            }

            @Override
            public void b(o.b<ResponseCheckForeignOrderZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }



    public static void fetchSavingsInterest(Context context, String cAccountFrom, int saveType, int daysCount, int saveMonth, double amountTo) {
        if(DEBUG) Log.d(TAG, "fillSavings() -> ");

        // Returns without a request or any event when the user is not signed in.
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
                ))).N(new o.d<ResponseGetSavingsInterestRootModel>() {
            @Override
            public void a(o.b<ResponseGetSavingsInterestRootModel> call, l_2<ResponseGetSavingsInterestRootModel> response) {
                if (response == null || response.a() == null || response.a().getStednjaKamateRespResult() == null) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                } else {
                    // An empty MessageEvent is posted before the interest result.
                    if (response.a().getStednjaKamateRespResult() != null)
                    {
                        EventBus.getInstance().post(new MessageEvent());
                        EventBus.getInstance().post(response.a().getStednjaKamateRespResult());
                    }
                    else
                    {
                        EventBus.getInstance().post(new MessageEvent());
                    }
                }
            }

            @Override
            public void b(o.b<ResponseGetSavingsInterestRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    public static void verifyEmailOtp(Context context, RequestOtmEmailCheck mRequestOotmEmailCheck) {
        ServiceProvider.getService(context).verifyEmailOtp(new RequestRootModel<>(mRequestOotmEmailCheck)).N(new o.d<ResponseKycEmailOtpCheck>() {

            @Override
            public void a(o.b<ResponseKycEmailOtpCheck> call, l_2<ResponseKycEmailOtpCheck> response) {
                if (response == null || response.a() == null || response.a().getKycOtpEmailRespResult() == null) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                } else {
                    EventBus.getInstance().post(response.a().getKycOtpEmailRespResult());
                }
            }

            @Override
            public void b(o.b<ResponseKycEmailOtpCheck> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    /**
     * Unlike the account requests, this one makes no sign-in check and sends sessionCode as given.
     */
    public static void getSessionToken2(Context context, String sessionCode) {

        if(DEBUG) Log.d(TAG, "getSessionToken() -> " + sessionCode);

        ServiceProvider.getService(context).getSessionKey(new RequestRootModel<>(new RequestSessionKeyModel(sessionCode))).N(new o.d<ResponseSessionRootModel>() {

            @Override
            public void a(o.b<ResponseSessionRootModel> call, l_2<ResponseSessionRootModel> response) {
                if (response == null || response.a() == null || response.a().getSKRespResult() == null) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                } else {
                    EventBus.getInstance().post(response.a().getSKRespResult());
                }
            }

            @Override
            public void b(o.b<ResponseSessionRootModel> call, Throwable t) {
                if(DEBUG) Log.e(TAG, "getSessionToken() -> error: " + t.getMessage());
                // A failure whose message contains "Unable to resolve" posts only
                // NoInternetConnectionModel, with no text message. Any other failure, or a null
                // message, posts both events.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve")) {
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                } else {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),context.getString(R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            }
        });
    }

    public static void checkKycPassword(Context context, RequestKycPasswordCheck mRequestKycPasswordCheck) {

        ServiceProvider.getService(context).checkKycPassword(new RequestRootModel<>(mRequestKycPasswordCheck)).N(new o.d<ResponseKycPasswordCheck>() {

            @Override
            public void a(o.b<ResponseKycPasswordCheck> call, l_2<ResponseKycPasswordCheck> response) {
                if (response == null || response.a() == null || response.a().getKycPasswordRespResult() == null) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                } else {
                    EventBus.getInstance().post(response.a().getKycPasswordRespResult());
                }
            }

            @Override
            public void b(o.b<ResponseKycPasswordCheck> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());            }
        });
    }


    /**
     * Requests card statistics for the given range and account. Both dates are in milliseconds and
     * are formatted with AppConstants.DATE_FORMAT before sending.
     */
    public static void getStatisticCards2(Context context, final long cDateFrom, final  long cDateTo, String cAccountFrom, int paymentsCount) {
        if(DEBUG) Log.d(TAG, "getStatisticCards() -> ");

        // Returns without a request or any event when the user is not signed in.
        if (!isUserSignedIn(context)) return;
        ServiceProvider.getService(context).getCardStatistics(new RequestRootModel<>(
                new RequestStatisticsModel(
                        SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                        DateStringUtils.formatDateMillis(cDateTo, AppConstants.DATE_FORMAT),
                        DateStringUtils.formatDateMillis(cDateFrom, AppConstants.DATE_FORMAT),
                        cAccountFrom,
                        SessionManager.getInstance().refreshSignedHash(context),
                        paymentsCount
                ))).N(new o.d<ResponseStatisticCardsRootModel>() {
            @Override
            public void a(o.b<ResponseStatisticCardsRootModel> call, l_2<ResponseStatisticCardsRootModel> response) {
                if (response == null || response.a() == null || response.a().getAnalizaKRespResult() == null) {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                } else {
                    if (response.a().getAnalizaKRespResult().getErrorCode() == 0)
                    {
                        // On success the result is stored in AccountStore first and then posted.
                        AccountStore.getInstance().setCardsStatistics(response.a().getAnalizaKRespResult());
                        EventBus.getInstance().post(response.a().getAnalizaKRespResult());
                    }
                    else
                    {
                        // A non-zero error code still replaces the stored card statistics with
                        // this result before the error message is posted, so readers of
                        // AccountStore see the failed result.
                        AccountStore.getInstance().setCardsStatistics(response.a().getAnalizaKRespResult());
                        EventBus.getInstance().post(new MessageEvent(response.a().getAnalizaKRespResult().getErrorMsg()));
                    }
                }
            }

            @Override
            public void b(o.b<ResponseStatisticCardsRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection),context.getString(R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }
}
