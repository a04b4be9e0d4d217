package com.rensavel.kentbank.api;

import android.content.Context;
import android.util.Log;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.models.NoInternetConnectionModel;
import com.rensavel.kentbank.models.RequestConversionModel;
import com.rensavel.kentbank.models.RequestEGoodsModel;
import com.rensavel.kentbank.models.RequestForeignOrderZapad;
import com.rensavel.kentbank.models.RequestGetEGoodsPurchased;
import com.rensavel.kentbank.models.RequestGetExchangeListZapadModel;
import com.rensavel.kentbank.models.RequestInoChargeForeignOrderZapadModel;
import com.rensavel.kentbank.models.RequestMessageReadModel;
import com.rensavel.kentbank.models.RequestRootModel;
import com.rensavel.kentbank.models.RequestSetCreditModel;
import com.rensavel.kentbank.models.RequestSetMeetingModel;
import com.rensavel.kentbank.models.RequestSetOrderModel;
import com.rensavel.kentbank.models.RequestSetRatesModel;
import com.rensavel.kentbank.models.ResponseConversionRootModel;
import com.rensavel.kentbank.models.ResponseEGoodsPurchasedModel;
import com.rensavel.kentbank.models.ResponseEgoodsRootModel;
import com.rensavel.kentbank.models.ResponseExchangeRequestListZapadRootModel;
import com.rensavel.kentbank.models.ResponseInoChargeForeignOrderZapadRootModel;
import com.rensavel.kentbank.models.ResponseMessageReadRootModel;
import com.rensavel.kentbank.models.ResponseOrderRootModel;
import com.rensavel.kentbank.models.ResponseSetCreditRootModel;
import com.rensavel.kentbank.models.ResponseSetMeetingRootModel;
import com.rensavel.kentbank.models.ResponseSetOrderRootModel;
import com.rensavel.kentbank.models.ResponseSetRatesRootModel;
import com.rensavel.kentbank.models.kyc.RequestListFields;
import com.rensavel.kentbank.models.kyc.ResponseKycFieldList;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.OrderSession;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

import o.l_2;

/**
 * Static entry points for the bank's remote calls. Each one builds a request, wraps it in a
 * RequestRootModel and starts the call. Nothing is returned: every outcome, including failure,
 * reaches the caller only as objects posted on the default EventBus, so screens must subscribe
 * before calling.
 */
public class BankApi {

    private static final String TAG = BankApi.class.getSimpleName();
    /**
     * Debug logging is tied to the build flag, so release builds never log, including the IBAN
     * logged in setRates2.
     */
    private static final boolean DEBUG = hr.abba.kovanica.BuildConfig.DEBUG;

    /**
     * Loads the goods list into SessionManager and posts it. When the user is not signed in,
     * nothing is sent and no event is posted, so a screen waiting for an answer gets none. The
     * same applies to every method that checks isUserSignedIn.
     */
    public static void fetchEGoods(final Context context) {
        if (DEBUG) Log.d(TAG, "getEgoods() -> ");
        if (isUserSignedIn(context)) {
            // context must be final because the callbacks below read it. It stays referenced until
            // the call finishes.
            KentBankApi service = ServiceProvider.getService(context);
            String userSignInID = SessionManager.getInstance().getAppConfig(context).getUserSignInID();
            // A signed hash is obtained from SessionManager for each request rather than reused
            // between calls.
            String signedHash = SessionManager.getInstance().refreshSignedHash(context);
            RequestEGoodsModel requestEGoodsModel = new RequestEGoodsModel(userSignInID, signedHash);
            RequestRootModel<RequestEGoodsModel> eGoodsModelRequestRootModel = new RequestRootModel<>(requestEGoodsModel);
            service.getEgoods(eGoodsModelRequestRootModel).N(new o.d<ResponseEgoodsRootModel>() {
                @Override
                public void a(o.b<ResponseEgoodsRootModel> call, l_2<ResponseEgoodsRootModel> response) {
                    // A missing response, body or result all fall through to the generic
                    // unknown-error message, so the result getters below never see null.
                    if (response != null && response.a() != null && response.a().getEDobraRespResult() != null) {
                        if (response.a().getEDobraRespResult().getErrorCode() == 0) {
                            // On success an empty MessageEvent goes out before the result, and
                            // most methods here keep that order. Subscribers that react to both
                            // can rely on it.
                            EventBus.getDefault().post(new MessageEvent());
                            // The result is stored before it is posted, so a subscriber handling
                            // the post can already read it from SessionManager.
                            SessionManager.getInstance().setEgoodsResponse(
                                    response.a()
                                            .getEDobraRespResult());
                            EventBus.getDefault().post(response.a().getEDobraRespResult());
                        } else {
                            // A non-zero error code posts only the server's message, so the result
                            // object is not posted.
                            EventBus.getDefault().post(new MessageEvent(response.a().getEDobraRespResult().getErrorMsg()));
                        }
                    } else {
                        EventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void b(o.b<ResponseEgoodsRootModel> call, Throwable t) {
                    // Network or parsing failure posts two events: a no-connection message with
                    // the app name formatted into it, then a NoInternetConnectionModel.
                    EventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                    EventBus.getDefault().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Sends a currency conversion. Only the account number part of ibanTo is sent, as returned by
     * DateStringUtils.extractAccountNumber.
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
            service.setConversion(conversionModelRequestRootModel).N(new o.d<ResponseConversionRootModel>() {
                @Override
                public void a(o.b<ResponseConversionRootModel> call, l_2<ResponseConversionRootModel> response) {
                    if (response != null && response.a() != null && response.a().getKonverzijaRespResult() != null) {
                        // Both branches post the same result object, so the subscriber must read
                        // its error code itself. No MessageEvent is posted in either case.
                        if (response.a().getKonverzijaRespResult().getErrorCode() == 0) {
                            EventBus.getDefault().post(response.a().getKonverzijaRespResult());
                        } else {
                            EventBus.getDefault().post(response.a().getKonverzijaRespResult());
                        }
                    } else {
                        EventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void b(o.b<ResponseConversionRootModel> call, Throwable t) {
                    EventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                    EventBus.getDefault().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Loads purchased goods for the given year, godina.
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
            service.getEgoodPurchases(getEGoodsPurchasedRequestRootModel).N(new o.d<ResponseEGoodsPurchasedModel>() {
                @Override
                public void a(o.b<ResponseEGoodsPurchasedModel> call, l_2<ResponseEGoodsPurchasedModel> response) {
                    // The row list must also be non-null. A result with no rows is reported as an
                    // unknown error even if its error code is 0.
                    if (response != null && response.a() != null && response.a().getEDobraKupljenoRespResult() != null
                            && response.a().getEDobraKupljenoRespResult().getEdobradatared() != null) {
                        if (response.a().getEDobraKupljenoRespResult().getErrorCode() == 0) {
                            // On success the MessageEvent carries the server's message text rather
                            // than being empty as elsewhere.
                            EventBus.getDefault().post(new MessageEvent(response.a().getEDobraKupljenoRespResult().getErrorMsg()));
                            EventBus.getDefault().post(response.a().getEDobraKupljenoRespResult());
                        } else {
                            // The error branch posts the message as a plain String, not a
                            // MessageEvent. Only subscribers to String receive it.
                            EventBus.getDefault().post(response.a()
                                    .getEDobraKupljenoRespResult()
                                    .getErrorMsg());
                        }
                    } else {
                        EventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void b(o.b<ResponseEGoodsPurchasedModel> call, Throwable t) {
                    EventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                    EventBus.getDefault().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Submits a loan request. The arguments go to RequestSetCreditModel in this order, with the
     * signed hash inserted after racOtplata. Reordering parameters of the same type would compile
     * and silently swap fields.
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
            service.setCredit(setCreditModelRequestRootModel).N(new o.d<ResponseSetCreditRootModel>() {
                @Override
                public void a(o.b<ResponseSetCreditRootModel> call, l_2<ResponseSetCreditRootModel> response) {
                    if (response != null && response.a() != null && response.a().getUgovKredRespResult() != null) {
                        if (response.a().getUgovKredRespResult().getErrorCode() == 0) {
                            EventBus.getDefault().post(new MessageEvent());
                            EventBus.getDefault().post(response.a().getUgovKredRespResult());
                        } else {
                            EventBus.getDefault().post(new MessageEvent(response.a()
                                    .getUgovKredRespResult()
                                    .getErrorMsg()));
                        }
                    } else {
                        EventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void b(o.b<ResponseSetCreditRootModel> call, Throwable t) {
                    EventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                    EventBus.getDefault().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Does not check sign-in. The user id and hash are read whatever the session state.
     */
    public static void fetchExchangeListZapad(final Context context) {
        KentBankApi service = ServiceProvider.getService(context);
        String signedHash = SessionManager.getInstance().refreshSignedHash(context);
        String userSignInID = SessionManager.getInstance().getAppConfig(context).getUserSignInID();
        // Requires a selected account. If getSelectedAccount returns null, this throws before any
        // request is sent.
        String rAcunNum = AccountStore.getInstance().getSelectedAccount().getRacun();
        int konfInstActivID = 0;
        // Start and end of validity are both today, so the list covers a single day.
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
        service.getExchangeRequestList(rootModel).N(new o.d<ResponseExchangeRequestListZapadRootModel>() {
            @Override
            public void a(o.b<ResponseExchangeRequestListZapadRootModel> call, l_2<ResponseExchangeRequestListZapadRootModel> response) {
                // The error code is not checked. Any non-null result is posted as success with an
                // empty MessageEvent first.
                if (response != null && response.a() != null && response.a().getRealTecPregZahResult() != null) {
                    EventBus.getDefault().post(new MessageEvent());
                    EventBus.getDefault().post(response.a().getRealTecPregZahResult());
                } else {
                    EventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }

            }

            @Override
            public void b(o.b<ResponseExchangeRequestListZapadRootModel> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                EventBus.getDefault().post(new NoInternetConnectionModel());

            }
        });
    }

    /**
     * Books a meeting. datum is in epoch milliseconds and is sent as text in
     * AppConstants.DATE_PATTERN.
     */
    public static void setMeeting2(
            final Context context,
            long datum,
            int termin,
            String bilj) {

        if (DEBUG) Log.d(TAG, "setMeeting() -> ");

        if (isUserSignedIn(context)) {
            KentBankApi service = ServiceProvider.getService(context);
            String userSignInID = SessionManager.getInstance()
                    .getAppConfig(context)
                    .getUserSignInID();
            String newDate = DateStringUtils.formatDateMillis(datum, AppConstants.DATE_PATTERN);

            String signedHash = SessionManager.getInstance().refreshSignedHash(context);

            RequestSetMeetingModel requestSetMeetingModel = new RequestSetMeetingModel(userSignInID, newDate, termin, signedHash, bilj);
            RequestRootModel<RequestSetMeetingModel> setMeetingModelRequestRootModel = new RequestRootModel<>(requestSetMeetingModel);
            service.setMeeting(setMeetingModelRequestRootModel).N(new o.d<ResponseSetMeetingRootModel>() {
                @Override
                public void a(o.b<ResponseSetMeetingRootModel> call, l_2<ResponseSetMeetingRootModel> response) {
                    if (response != null && response.a() != null && response.a().getUgovSastanakRespResult() != null) {
                        if (response.a().getUgovSastanakRespResult().getErrorCode() == 0) {
                            EventBus.getDefault().post(new MessageEvent());
                            EventBus.getDefault().post(response.a().getUgovSastanakRespResult());
                        } else {
                            EventBus.getDefault().post(new MessageEvent(response.a().getUgovSastanakRespResult().getErrorMsg()));
                        }
                    } else {
                        EventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void b(o.b<ResponseSetMeetingRootModel> call, Throwable t) {
                    EventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                    EventBus.getDefault().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * Does not check sign-in and adds no session values. The caller's RequestListFields is sent
     * exactly as given.
     */
    public static void fetchKycFields(
            final Context context,
            RequestListFields requestListFields) {
        KentBankApi service = ServiceProvider.getService(context);

        RequestRootModel<RequestListFields> requestRootModel = new RequestRootModel<>(requestListFields);
        service.getKycFields(requestRootModel).N(new o.d<ResponseKycFieldList>() {
            @Override
            public void a(o.b<ResponseKycFieldList> call, l_2<ResponseKycFieldList> response) {
                // The result is posted regardless of its error code, and no empty MessageEvent
                // precedes it.
                if (response != null && response.a() != null && response.a().getKycFieldsRespResult() != null) {
                    EventBus.getDefault().post(response.a().getKycFieldsRespResult());
                } else {
                    EventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            @Override
            public void b(o.b<ResponseKycFieldList> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                EventBus.getDefault().post(new NoInternetConnectionModel());
            }
        });
    }

    /**
     * Marks the notice idObav as read.
     */
    public static void setMessageRead2(
            final Context context,
            int idObav) {
        if (DEBUG) Log.d(TAG, "setMessageRead() -> " + idObav);
        if (isUserSignedIn(context)) {
            KentBankApi service = ServiceProvider.getService(context);
            String userSignInID = SessionManager.getInstance().getAppConfig(context).getUserSignInID();
            String signedHash = SessionManager.getInstance().refreshSignedHash(context);
            RequestMessageReadModel requestMessageReadModel = new RequestMessageReadModel(idObav, userSignInID, signedHash);
            RequestRootModel<RequestMessageReadModel> messageReadModelRequestRootModel = new RequestRootModel<>(requestMessageReadModel);
            service.updateMessage(messageReadModelRequestRootModel).N(new o.d<ResponseMessageReadRootModel>() {
                @Override
                public void a(o.b<ResponseMessageReadRootModel> call, l_2<ResponseMessageReadRootModel> response) {
                    if (response != null && response.a() != null && response.a().getUpdateObavijestiRespResult() != null) {
                        if (response.a().getUpdateObavijestiRespResult().getErrorCode() == 0) {
                            EventBus.getDefault().post(new MessageEvent());
                            EventBus.getDefault().post(response.a().getUpdateObavijestiRespResult());
                        } else {
                            EventBus.getDefault().post(new MessageEvent(response.a().getUpdateObavijestiRespResult().getErrorMsg()));
                        }
                    } else {
                        EventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void b(o.b<ResponseMessageReadRootModel> call, Throwable t) {
                    EventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                    EventBus.getDefault().post(new NoInternetConnectionModel());
                }
            });
        }
    }

    /**
     * The caller must fill in user id and hash in requestForeignOrderZapad, since none are added
     * here.
     */
    public static void placeForeignOrder(final Context context, RequestForeignOrderZapad requestForeignOrderZapad) {

        if (isUserSignedIn(context)) {
            KentBankApi service = ServiceProvider.getService(context);

            RequestRootModel<RequestForeignOrderZapad> foreignOrderModelRootModel = new RequestRootModel<>(requestForeignOrderZapad);
            service.getOrder(foreignOrderModelRootModel).N(new o.d<ResponseOrderRootModel>() {
                @Override
                public void a(o.b<ResponseOrderRootModel> call, l_2<ResponseOrderRootModel> response) {
                    if (response != null && response.a() != null && response.a().getNalogRespResult() != null) {
                        // Unlike the other methods, the result goes out before the MessageEvent in
                        // every branch, so subscribers see the result first.
                        if (response.a().getNalogRespResult().getErrorCode() == 0) {
                            EventBus.getDefault().post(response.a().getNalogRespResult());
                            EventBus.getDefault().post(new MessageEvent());
                        } else if (response.a().getNalogRespResult().getErrorCode() == -1 || response.a().getNalogRespResult().getErrorCode() == 40) {
                            // These codes are passed on without an error message
                            EventBus.getDefault().post(response.a().getNalogRespResult());
                            EventBus.getDefault().post(new MessageEvent());
                        } else {
                            // Other error codes still post the result, followed by the server's
                            // message.
                            EventBus.getDefault().post(response.a().getNalogRespResult());
                            EventBus.getDefault().post(new MessageEvent(response.a().getNalogRespResult().getErrorMsg()));
                        }
                    } else {
                        EventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                // Failure here posts only the no-connection message, with no
                // NoInternetConnectionModel.
                @Override
                public void b(o.b<ResponseOrderRootModel> call, Throwable t) {
                    EventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                }
            });
        }
    }

    /**
     * odabraniIDPNPSamo1 and idPnps are boxed Integers, so null can be passed through to the
     * request.
     */
    public static void setPaymentOrder2(final Context context, int idFil, int idNalogVrsta, Integer odabraniIDPNPSamo1, Integer idPnps) {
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
            service.executeOrder(setOrderModelRequestRootModel).N(new o.d<ResponseSetOrderRootModel>() {
                @Override
                public void a(o.b<ResponseSetOrderRootModel> call, l_2<ResponseSetOrderRootModel> response) {
                    if (response != null && response.a() != null && response.a().getNalogProvediRespResult() != null) {
                        // The result is always posted first, whatever its code.
                        EventBus.getDefault().post(response.a().getNalogProvediRespResult());
                        // Only positive codes add messages. Zero and negative codes post the
                        // result alone. For example, code 3 posts result, error text, then an
                        // empty event, while code -2 posts the result only.
                        if (response.a().getNalogProvediRespResult().getErrorCode() > 0) {
                            EventBus.getDefault().post(new MessageEvent(response.a().getNalogProvediRespResult().getErrorMsg()));
                            EventBus.getDefault().post(new MessageEvent());
                        }
                    } else {
                        EventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void b(o.b<ResponseSetOrderRootModel> call, Throwable t) {
                    EventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                    EventBus.getDefault().post(new NoInternetConnectionModel());
                    // After a failed call the order session is marked not finished, so the order
                    // flow treats it as incomplete.
                    OrderSession.getInstance().setFinished(false);
                }
            });
        }
    }

    /**
     * Asks for the charge on a foreign payment. No sign-in check and no user id or hash are sent.
     * All amounts are ints.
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
        service.getInoCharge(rootModel).N(new o.d<ResponseInoChargeForeignOrderZapadRootModel>() {
            @Override
            public void a(o.b<ResponseInoChargeForeignOrderZapadRootModel> call, l_2<ResponseInoChargeForeignOrderZapadRootModel> response) {
                // The result is posted whatever its error code, with no MessageEvent.
                if (response != null && response.a() != null && response.a().getTrosakInoRespResult() != null) {
                    EventBus.getDefault().post(response.a().getTrosakInoRespResult());
                } else {
                    EventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            @Override
            public void b(o.b<ResponseInoChargeForeignOrderZapadRootModel> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                EventBus.getDefault().post(new NoInternetConnectionModel());
            }
        });
    }


    /**
     * Splits into instalments, using only the account number extracted from ibanDE.
     */
    public static void setRates2(final Context context, String ibanDE) {
        if (DEBUG) Log.d(TAG, "setRates() -> IBAN: " + ibanDE);
        if (isUserSignedIn(context)) {
            KentBankApi service = ServiceProvider.getService(context);
            String userSignInID = SessionManager.getInstance().getAppConfig(context).getUserSignInID();
            String entered = DateStringUtils.extractAccountNumber(ibanDE);
            String signedHash = SessionManager.getInstance().refreshSignedHash(context);
            RequestSetRatesModel requestSetRatesModel = new RequestSetRatesModel(userSignInID, entered, signedHash);
            RequestRootModel<RequestSetRatesModel> setRatesModelRequestRootModel = new RequestRootModel<>(requestSetRatesModel);
            service.setRates(setRatesModelRequestRootModel)
                    .N(new o.d<ResponseSetRatesRootModel>() {
                        @Override
                        public void a(o.b<ResponseSetRatesRootModel> call, l_2<ResponseSetRatesRootModel> response) {
                            if (response != null && response.a() != null && response.a().getPodjeliNaRateRespResult() != null) {
                                // Follows the usual pattern: an empty MessageEvent then the result
                                // on code 0, otherwise only the server's message.
                                if (response.a().getPodjeliNaRateRespResult().getErrorCode() == 0) {
                                    EventBus.getDefault().post(new MessageEvent());
                                    EventBus.getDefault().post(response.a().getPodjeliNaRateRespResult());
                                } else {
                                    EventBus.getDefault().post(new MessageEvent(response.a()
                                            .getPodjeliNaRateRespResult()
                                            .getErrorMsg()));
                                }
                            } else {
                                EventBus.getDefault().post(new MessageEvent(context.getString(R.string.error_unknown)));
                            }

                        }

                        @Override
                        public void b(o.b<ResponseSetRatesRootModel> call, Throwable t) {
                            EventBus.getDefault().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                            EventBus.getDefault().post(new NoInternetConnectionModel());
                        }
                    });


        }
    }
}
