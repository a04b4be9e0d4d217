package com.rensavel.kentbank.api;

import android.content.Context;
import android.util.Log;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.models.NoInternetConnectionModel;
import com.rensavel.kentbank.models.OrderSignatureModel;
import com.rensavel.kentbank.models.PayOrderModel;
import com.rensavel.kentbank.models.RequestCurrencyConversionModel;
import com.rensavel.kentbank.models.RequestCurrencyExchangeRateModel;
import com.rensavel.kentbank.models.RequestEGoodDetailsModel;
import com.rensavel.kentbank.models.RequestEGoodsModel;
import com.rensavel.kentbank.models.RequestPayModel;
import com.rensavel.kentbank.models.RequestRootModel;
import com.rensavel.kentbank.models.RequestSaveTemplateForeignOrderZapad;
import com.rensavel.kentbank.models.RequestSendHtml;
import com.rensavel.kentbank.models.RequestSetCardStatusModel;
import com.rensavel.kentbank.models.RequestTransactionTypesForeignOrderZapad;
import com.rensavel.kentbank.models.ResponseCreditQuestionsRootModel;
import com.rensavel.kentbank.models.ResponseCurrencyConversionRootModel;
import com.rensavel.kentbank.models.ResponseCurrencyDateForeignOrderZapadRootModel;
import com.rensavel.kentbank.models.ResponseCurrencyExchangeRateRootModel;
import com.rensavel.kentbank.models.ResponseCurrencyTypesForeignOrderZapadRootModel;
import com.rensavel.kentbank.models.ResponseGetEGoodDetailsRootModel;
import com.rensavel.kentbank.models.ResponsePayRootModel;
import com.rensavel.kentbank.models.ResponseSaveTemplateModel;
import com.rensavel.kentbank.models.ResponseSaveTemplateRootModel;
import com.rensavel.kentbank.models.ResponseSendHtml;
import com.rensavel.kentbank.models.ResponseSetCardStatusRootModel;
import com.rensavel.kentbank.utils.CryptoUtils;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.ForeignOrderSession;
import com.rensavel.kentbank.utils.LocaleManager;
import com.rensavel.kentbank.utils.OrderSession;
import com.rensavel.kentbank.utils.SessionHolder;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * These are static entry points that each start one service call and report the outcome only
 * through EventBus events. Nothing is returned to the caller.
 */
public class BankApi {
    private static final String TAG;
    private static final boolean DEBUG;
    /**
     * This counts consecutive sendHtmlWithRetry failures across all callers. It is reset only when
     * a response arrives.
     */
    private static int htmlRetryCountPrimary = 0;
    /**
     * This counts consecutive sendHtmlWithRetryDefault failures. It is kept apart from the counter
     * above so the two methods never share a limit.
     */
    private static int htmlRetryCountDefault = 0;

    public static void getCreditQuestions2(Context context) {
        if (DEBUG) {
            Log.d(TAG, "getCreditQuestions() -> ");
        }

        // When the user is not signed in, no request is sent and no event is posted, so callers
        // get no reply of any kind.
        if (isUserSignedIn(context)) {
            ServiceProvider.getService(context).fetchCreditQuestions(new RequestRootModel(new RequestEGoodsModel(
                    SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                    SessionManager.getInstance().refreshSignedHash(context)))).N(new o.d<ResponseCreditQuestionsRootModel>() {
                @Override
                public void a(o.b<ResponseCreditQuestionsRootModel> call, o.l_2<ResponseCreditQuestionsRootModel> response) {
                    // A null response, a null body and a null result all lead to the same generic
                    // unknown-error message.
                    if (response != null
                            && response.a() != null
                            && response.a().getKredZahRespResponse() != null) {
                        // On code 0, an empty MessageEvent is posted ahead of the result, so
                        // subscribers always receive it first.
                        if (response.a().getKredZahRespResponse().getErrorCode() == 0) {
                            EventBus.getInstance().post(new MessageEvent());
                            EventBus.getInstance().post(response.a().getKredZahRespResponse());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.a().getKredZahRespResponse().getErrorMsg()));
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void b(o.b<ResponseCreditQuestionsRootModel> call, Throwable t) {
                    // A thrown failure posts the no-connection message first and
                    // NoInternetConnectionModel second. Subscribers to both see them in that
                    // order.
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    public static void signOrders(Context context, ArrayList<OrderSignatureModel> signatureModelArrayList, int nacPlac) {
        if (DEBUG) {
            Log.d(TAG, "saveTemplate() -> " + signatureModelArrayList.size() + " nkpripbr: " + nacPlac);
        }
        if (isUserSignedIn(context)) {
            ArrayList<PayOrderModel> potpListe = new ArrayList<>();
            double totalAmount = 0;
            StringBuilder stringBuilder = new StringBuilder();
            for (OrderSignatureModel orderSignatureModel : signatureModelArrayList) {
                // Each signature is upper-cased once, and that same string goes into both the list
                // and the digest input. The digest therefore covers exactly the sent strings, in
                // list order. For example, orders yielding "ab" and "cd" send "AB" and "CD", and
                // the digest input is "ABCD".
                String potpString = buildOrderSignature(orderSignatureModel).toUpperCase();
                // A value of -1 means each order keeps its own getBr() value. Any other value is
                // applied to every order.
                if (nacPlac == -1) {
                    potpListe.add(new PayOrderModel(potpString, orderSignatureModel.getBr()));
                } else {
                    potpListe.add(new PayOrderModel(potpString, nacPlac));
                }
                stringBuilder.append(potpString);
                // Every getSvota() must parse as a number. A null or malformed amount throws here,
                // before any request is sent. For example, "10.50" and "2.25" sum to 12.75, which
                // is sent as a BigDecimal built from "12.75" after trailing-zero removal.
                totalAmount += Double.parseDouble(orderSignatureModel.getSvota());
            }

            // The mode is read from OrderSession after the loop, at the moment the request is
            // built.
            int nacBuf = OrderSession.getInstance().getMode();
            // The count argument is the input list size, which always equals the size of
            // potpListe. An empty list still sends a request, with count 0, a total built from
            // "0.0" and the digest of an empty string.
            ServiceProvider.getService(context).payOrders(new RequestRootModel(new RequestPayModel(SessionManager.getInstance().getAppConfig(context).getUserSignInID(), signatureModelArrayList.size(), potpListe, CryptoUtils.sha1(stringBuilder.toString()), SessionManager.getInstance().refreshSignedHash(context), new BigDecimal(DateStringUtils.removeTrailingZeros2(String.valueOf(totalAmount))), nacBuf))).N(new o.d<ResponsePayRootModel>() {
                @Override
                public void a(o.b<ResponsePayRootModel> call, o.l_2<ResponsePayRootModel> response) {
                    if (response != null
                            && response.a() != null
                            && response.a().getPotpisiRespResult() != null) {
                        if (response.a().getPotpisiRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(response.a().getPotpisiRespResult());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.a().getPotpisiRespResult().getErrorMsg()));
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void b(o.b<ResponsePayRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                    // Only a thrown failure clears the finished flag. Error codes returned by the
                    // server leave it unchanged.
                    OrderSession.getInstance().setFinished(false);
                }
            });
        }
    }

    public static void calculateCurrencyConversion(final Context context,
                                                   int sourceCurrencyCode,
                                                   int targetCurrencyCode,
                                                   double sourceAmount,
                                                   double targetAmount,
                                                   int calcType) {
        if (isUserSignedIn(context)) {
            // The request constructor takes its arguments in a different order from this method's
            // parameters: source code, source amount, target code, target amount, then calcType.
            ServiceProvider.getService(context).convertCurrency(new RequestRootModel<>(new RequestCurrencyConversionModel(SessionManager.getInstance().getAppConfig(context).getUserSignInID(), SessionManager.getInstance().refreshSignedHash(context), sourceCurrencyCode, sourceAmount, targetCurrencyCode, targetAmount, calcType))).N(new o.d<ResponseCurrencyConversionRootModel>() {
                @Override
                public void a(o.b<ResponseCurrencyConversionRootModel> call, o.l_2<ResponseCurrencyConversionRootModel> response) {
                    if (response != null
                            && response.a() != null
                            && response.a().getKonvIzracunRespResult() != null) {
                        if (response.a().getKonvIzracunRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(response.a().getKonvIzracunRespResult());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.a().getKonvIzracunRespResult().getErrorMsg()));
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void b(o.b<ResponseCurrencyConversionRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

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

            // Apart from the mode, which is read from ForeignOrderSession here, the request is
            // built exactly as in signOrders.
            int nacBuf = ForeignOrderSession.getInstance().getMode();
            ServiceProvider.getService(context).payOrders(new RequestRootModel(new RequestPayModel(SessionManager.getInstance().getAppConfig(context).getUserSignInID(), signatureModelArrayList.size(), potpListe, CryptoUtils.sha1(stringBuilder.toString()), SessionManager.getInstance().refreshSignedHash(context), new BigDecimal(DateStringUtils.removeTrailingZeros2(String.valueOf(totalAmount))), nacBuf))).N(new o.d<ResponsePayRootModel>() {
                @Override
                public void a(o.b<ResponsePayRootModel> call, o.l_2<ResponsePayRootModel> response) {
                    if (response != null
                            && response.a() != null
                            && response.a().getPotpisiRespResult() != null) {
                        if (response.a().getPotpisiRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(response.a().getPotpisiRespResult());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.a().getPotpisiRespResult().getErrorMsg()));
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void b(o.b<ResponsePayRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                    OrderSession.getInstance().setFinished(false);
                }
            });
        }
    }

    public static void getCurrencyDates(final Context context) {
        // There is no sign-in check and no error-code check here. Any non-null result body is
        // posted as it is.
        ServiceProvider.getService(context).getCurrencyDates().N(new o.d<ResponseCurrencyDateForeignOrderZapadRootModel>() {
            @Override
            public void a(o.b<ResponseCurrencyDateForeignOrderZapadRootModel> call, o.l_2<ResponseCurrencyDateForeignOrderZapadRootModel> response) {
                if (response != null
                        && response.a() != null
                        && response.a().getDatValRespResult() != null) {
                    EventBus.getInstance().post(response.a().getDatValRespResult());
                } else {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            @Override
            public void b(o.b<ResponseCurrencyDateForeignOrderZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    public static void saveForeignOrderTemplate(final Context context,
                                                RequestSaveTemplateForeignOrderZapad requestSaveTemplate) {
        if (isUserSignedIn(context)) {
            ServiceProvider.getService(context).saveTemplate(new RequestRootModel<>(requestSaveTemplate)).N(new o.d<ResponseSaveTemplateRootModel>() {
                @Override
                public void a(o.b<ResponseSaveTemplateRootModel> call, o.l_2<ResponseSaveTemplateRootModel> response) {
                    if (response != null
                            && response.a() != null
                            && response.a().getSpremiPredlozakRespResult() != null) {
                        // Every error code, -1 included, posts the result model itself and never a
                        // MessageEvent. Subscribers must read getErrorCode() to tell success from
                        // failure.
                        if (response.a().getSpremiPredlozakRespResult().getErrorCode() == 0) {
                            if (response.a() != null && response.a().getSpremiPredlozakRespResult() != null) {
                                EventBus.getInstance().post(response.a().getSpremiPredlozakRespResult());
                            } else {
                                EventBus.getInstance().post(new ResponseSaveTemplateModel(-1, null, 0));
                            }
                        } else if (response.a().getSpremiPredlozakRespResult().getErrorCode() == -1) {
                            EventBus.getInstance().post(response.a().getSpremiPredlozakRespResult());
                        } else {
                            EventBus.getInstance().post(response.a().getSpremiPredlozakRespResult());
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void b(o.b<ResponseSaveTemplateRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    public static void getExchangeRate(final Context context, String code) {
        // There is no sign-in check and no error-code check. A non-null result is posted after an
        // empty MessageEvent.
        ServiceProvider.getService(context).getExchangeRate(new RequestRootModel(new RequestCurrencyExchangeRateModel(code, LocaleManager.getLanguageId(context)))).N(new o.d<ResponseCurrencyExchangeRateRootModel>() {
            @Override
            public void a(o.b<ResponseCurrencyExchangeRateRootModel> call, o.l_2<ResponseCurrencyExchangeRateRootModel> response) {
                if (response != null
                        && response.a() != null
                        && response.a().getTecajnaNaDanRespResult() != null) {
                    EventBus.getInstance().post(new MessageEvent());
                    EventBus.getInstance().post(response.a().getTecajnaNaDanRespResult());
                } else {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            @Override
            public void b(o.b<ResponseCurrencyExchangeRateRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    public static void sendHtmlWithRetry(final Context context, int debugKey, String refreshToken, String htmlText) {
        if (isUserSignedIn(context)) {
            ServiceProvider.getService(context).sendHtml(new RequestRootModel(new RequestSendHtml(SessionManager.getInstance().getAppConfig(context).getUserSignInID(), debugKey, refreshToken, htmlText))).N(new o.d<ResponseSendHtml>() {
                @Override
                public void a(o.b<ResponseSendHtml> call, o.l_2<ResponseSendHtml> response) {
                    if (KentBank.debug) {
                        Log.d(TAG, "onResponse: " + response.c());
                    }
                    // Any response, whatever its status, clears the stored access token and resets
                    // the counter. Only a thrown failure counts toward the limit.
                    SessionHolder.getInstance().setAccessToken("");
                    htmlRetryCountPrimary = 0;
                }

                @Override
                public void b(o.b<ResponseSendHtml> call, Throwable t) {
                    if (KentBank.debug) {
                        Log.d(TAG, "onFiliureResponse: " + t.getMessage());
                    }
                    // The counter is shared by every call of this method, not kept per send.
                    // Failures seen at counts 0, 1 and 2 each start another attempt, so one send
                    // makes at most 4 attempts. Once the count reaches 3 it stays there until some
                    // response resets it, and sends made in that state are not retried at all.
                    if (htmlRetryCountPrimary < 3) {
                        // A retry always sends debug key 2 and the access token currently held in
                        // SessionHolder, whatever key and token the first call was given.
                        sendHtmlWithRetry(context, 2, SessionHolder.getInstance().getAccessToken(), htmlText);
                    }
                    htmlRetryCountPrimary++;
                }
            });
        }
    }

    public static void getCurrencyTypes(final Context context, int buf) {
        // There is no sign-in check and no error-code check here. Any non-null result body is
        // posted as it is.
        ServiceProvider.getService(context).getCurrencyTypes(new RequestRootModel(new RequestTransactionTypesForeignOrderZapad(buf))).N(new o.d<ResponseCurrencyTypesForeignOrderZapadRootModel>() {
            @Override
            public void a(o.b<ResponseCurrencyTypesForeignOrderZapadRootModel> call, o.l_2<ResponseCurrencyTypesForeignOrderZapadRootModel> response) {
                if (response != null
                        && response.a() != null
                        && response.a().getValuteDevRespResult() != null) {
                    EventBus.getInstance().post(response.a().getValuteDevRespResult());
                } else {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            @Override
            public void b(o.b<ResponseCurrencyTypesForeignOrderZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    public static void sendHtmlWithRetryDefault(final Context context, String refreshToken, String htmlText) {
        if (isUserSignedIn(context)) {
            // The debug key is fixed at 1 for the first attempt and for every retry.
            ServiceProvider.getService(context).sendHtml(new RequestRootModel(new RequestSendHtml(SessionManager.getInstance().getAppConfig(context).getUserSignInID(), 1, refreshToken, htmlText))).N(new o.d<ResponseSendHtml>() {
                @Override
                public void a(o.b<ResponseSendHtml> call, o.l_2<ResponseSendHtml> response) {
                    if (KentBank.debug) {
                        Log.d(TAG, "onResponse: " + response.c());
                    }
                    // Any response clears the stored refresh token and resets this counter.
                    SessionHolder.getInstance().setRefreshToken("");
                    htmlRetryCountDefault = 0;
                }

                @Override
                public void b(o.b<ResponseSendHtml> call, Throwable t) {
                    if (KentBank.debug) {
                        Log.d(TAG, "onFiliureResponse: " + t.getMessage());
                    }
                    // This is the same limit as sendHtmlWithRetry, with its own counter. It allows
                    // at most 3 retries after the first attempt, and none while the count is at 3
                    // or more.
                    if (htmlRetryCountDefault < 3) {
                        // A retry sends the refresh token currently in SessionHolder, not the one
                        // originally passed in.
                        sendHtmlWithRetryDefault(context, SessionHolder.getInstance().getRefreshToken(), htmlText);
                    }
                    htmlRetryCountDefault++;
                }
            });
        }
    }

    public static void getEGoodDetails(final Context context, int id) {
        if (isUserSignedIn(context)) {
            ServiceProvider.getService(context).getEGoodDetails(new RequestRootModel(new RequestEGoodDetailsModel(
                    SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                    SessionManager.getInstance().refreshSignedHash(context), id))).N(new o.d<ResponseGetEGoodDetailsRootModel>() {
                @Override
                public void a(o.b<ResponseGetEGoodDetailsRootModel> call, o.l_2<ResponseGetEGoodDetailsRootModel> response) {
                    if (response != null
                            && response.a() != null
                            && response.a().getEDobraKupljenoDetRespResult() != null) {
                        if (response.a().getEDobraKupljenoDetRespResult().getErrorCode() == 0) {
                            // On code 0, a MessageEvent carrying the server's getErrorMsg() text
                            // is still posted before the details. Subscribers receive that text
                            // even on success.
                            EventBus.getInstance().post(new MessageEvent(response.a().getEDobraKupljenoDetRespResult().getErrorMsg()));
                            EventBus.getInstance().post(response.a().getEDobraKupljenoDetRespResult());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.a().getEDobraKupljenoDetRespResult().getErrorMsg()));
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void b(o.b<ResponseGetEGoodDetailsRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    public static void setCardStatus2(Context context,
                                      int result,
                                      int authorization,
                                      String extractedAccountNumber) {
        if (DEBUG) {
            Log.d(TAG, "setCardStatus() -> ");
        }
        if (isUserSignedIn(context)) {
            ServiceProvider.getService(context).setCardStatus(new RequestRootModel(new RequestSetCardStatusModel(SessionManager.getInstance().getAppConfig(context).getUserSignInID(), result, authorization, DateStringUtils.extractAccountNumber(extractedAccountNumber), SessionManager.getInstance().refreshSignedHash(context)))).N(new o.d<ResponseSetCardStatusRootModel>() {
                @Override
                public void a(o.b<ResponseSetCardStatusRootModel> call, o.l_2<ResponseSetCardStatusRootModel> response) {
                    if (response != null
                            && response.a() != null
                            && response.a().getBlokKartRespResult() != null) {
                        if (response.a().getBlokKartRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(new MessageEvent());
                            EventBus.getInstance().post(response.a().getBlokKartRespResult());
                        } else {
                            // On a non-zero code both the message and the result model are posted,
                            // so subscribers to the result also see failed codes.
                            EventBus.getInstance().post(new MessageEvent(response.a().getBlokKartRespResult().getErrorMsg()));
                            EventBus.getInstance().post(response.a().getBlokKartRespResult());
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void b(o.b<ResponseSetCardStatusRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }
}
