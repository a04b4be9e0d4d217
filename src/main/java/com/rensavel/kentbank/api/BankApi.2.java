package com.rensavel.kentbank.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.models.NoInternetConnectionModel;
import com.rensavel.kentbank.models.PayOrderModel;
import com.rensavel.kentbank.models.RequestAssigneesModel;
import com.rensavel.kentbank.models.RequestBicSwiftForeignOrderZapadModel;
import com.rensavel.kentbank.models.RequestCardsListModel;
import com.rensavel.kentbank.models.RequestConversionConfirmModel;
import com.rensavel.kentbank.models.RequestCountriesModel;
import com.rensavel.kentbank.models.RequestPayModel;
import com.rensavel.kentbank.models.RequestRootLogModel;
import com.rensavel.kentbank.models.RequestRootModel;
import com.rensavel.kentbank.models.RequestSaveTemplateModel;
import com.rensavel.kentbank.models.ResponseAssigneesRootModel;
import com.rensavel.kentbank.models.ResponseBicSwiftForeignOrderZapadRootModel;
import com.rensavel.kentbank.models.ResponseCardsListRootModel;
import com.rensavel.kentbank.models.ResponseConversionConfirmRootModel;
import com.rensavel.kentbank.models.ResponseCountriesRootModel;
import com.rensavel.kentbank.models.ResponsePayRootModel;
import com.rensavel.kentbank.models.ResponseRootLogRootModel;
import com.rensavel.kentbank.models.ResponseSaveTemplateModel;
import com.rensavel.kentbank.models.ResponseSaveTemplateRootModel;
import com.rensavel.kentbank.models.kyc.ResponseKycCountryList;
import com.rensavel.kentbank.utils.LocaleManager;
import com.rensavel.kentbank.utils.OrderSession;
import com.rensavel.kentbank.utils.CryptoUtils;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.SessionManager;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;

import hr.abba.kovanica.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import o.l_2;

public class BankApi {

    private static final String TAG;
    private static final boolean DEBUG;

    public static void getAssignees2(final Context context, String accountNumber) {
        if (DEBUG) Log.d(TAG, "getAssignees() -> " + accountNumber + " cropped: " +
                DateStringUtils.extractAccountNumber(accountNumber));

        if (isUserSignedIn(context)) {
            KentBankApi kentBankApi = ServiceProvider.getService(context);
            RequestAssigneesModel request = new RequestAssigneesModel(
                    SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                    accountNumber,
                    SessionManager.getInstance().getDeviceSecret(context));
            kentBankApi.getAssignees(new RequestRootModel<>(request)).N(new o.d<ResponseAssigneesRootModel>() {

                @Override
                public void a(o.b<ResponseAssigneesRootModel> call, l_2<ResponseAssigneesRootModel> response) {
                    if (response != null && response.a() != null && response.a().getOpunomoceniciRespResult() != null) {
                        if (response.a().getOpunomoceniciRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(response.a().getOpunomoceniciRespResult());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.a().getOpunomoceniciRespResult().getErrorMsg()));
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent());
                    }
                }

                @Override
                public void b(o.b<ResponseAssigneesRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }

            });
        }
    }

    public static void sendLog(Context context, String device, String message, String machineInfo, String accNumber) {
        KentBankApi kentBankApi = ServiceProvider.getService(context);
        kentBankApi.getJbrtLog(new RequestRootModel<>(new RequestRootLogModel(device, message, machineInfo, accNumber))).N(new o.d<ResponseRootLogRootModel>() {
            @Override
            public void a(o.b<ResponseRootLogRootModel> call, l_2<ResponseRootLogRootModel> response) {
                if (KentBank.debug)
                    Log.d(TAG, "onResponse: " + response.c());
            }

            @Override
            public void b(o.b<ResponseRootLogRootModel> call, Throwable t) {
                if (KentBank.debug)
                    Log.d(TAG, "onFiliureResponse: " + t.getMessage());
            }
        });
    }

    public static void getBicSwiftForeignOrder(final Context context, int kategorijaDokumentaID) {
        KentBankApi kentBankApi = ServiceProvider.getService(context);
        RequestBicSwiftForeignOrderZapadModel request = new RequestBicSwiftForeignOrderZapadModel(
                kategorijaDokumentaID);
        kentBankApi.getBicSwift(new RequestRootModel<>(request)).N(new o.d<ResponseBicSwiftForeignOrderZapadRootModel>() {
            @Override
            public void a(o.b<ResponseBicSwiftForeignOrderZapadRootModel> call, l_2<ResponseBicSwiftForeignOrderZapadRootModel> response) {
                if (response != null && response.a() != null && response.a().getBICSwiftRespResult() != null) {
                    EventBus.getInstance().post(response.a().getBICSwiftRespResult());
                } else {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            @Override
            public void b(o.b<ResponseBicSwiftForeignOrderZapadRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    private static boolean isUserSignedIn(Context context) {
        return SessionManager.getInstance().getAppConfig(context).getUserSignInID() != null &&
                !SessionManager.getInstance().getAppConfig(context).getUserSignInID().isEmpty() &&
                !SessionManager.getInstance().getAppConfig(context).getUserSignInID().equals("0");
    }

    public static void getCards2(final Context context, final int segment) {
        if (DEBUG) Log.d(TAG, "getCards() -> " + segment);

        if (isUserSignedIn(context)) {
            KentBankApi kentBankApi = ServiceProvider.getService(context);
            RequestCardsListModel request = new RequestCardsListModel(
                    SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                    AccountStore.getInstance().getSelectedAccount().getRacun(),
                    SessionManager.getInstance().getDeviceSecret(context),
                    segment,
                    0);
            kentBankApi.getCards(new RequestRootModel<>(request)).N(new o.d<ResponseCardsListRootModel>() {
                @Override
                public void a(o.b<ResponseCardsListRootModel> call, l_2<ResponseCardsListRootModel> response) {
                    if (response != null && response.a() != null && response.a().getKarticeRespResult() != null) {
                        if (response.a().getKarticeRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(new MessageEvent());
                            EventBus.getInstance().post(response.a().getKarticeRespResult());
                        } else {
                            EventBus.getInstance().post(new MessageEvent(response.a().getKarticeRespResult().getErrorMsg()));
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void b(o.b<ResponseCardsListRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            });
        }
    }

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
            stringBuilder.append(DateStringUtils.extractAccountNumber(racunIzvod).trim()); // racunIzvod
            stringBuilder.append(formatTwoDecimals(String.valueOf(iznosPlacanja)).trim()); // iznosPlacanja
            stringBuilder.append(formatShortDecimal(String.valueOf(tecajPlacanja)).trim()); // tecajPlacanja
            stringBuilder.append(String.valueOf(valutaPlacanja).trim()); // valutaPlacanja
            stringBuilder.append(formatTwoDecimals(String.valueOf(izvornoPlacanja)).trim()); // izvornoPlacanja
            stringBuilder.append(formatShortDecimal(String.valueOf(tecajIzvornoPlacanja)).trim()); // tecajIzvornoPlacanja
            stringBuilder.append(String.valueOf(valutaIzvornoPlacanja).trim()); // valutaIzvornoPlacanja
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
            RequestPayModel request = new RequestPayModel(
                    SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                    1,
                    orderModels,
                    CryptoUtils.sha1(encrypted),
                    SessionManager.getInstance().getDeviceSecret(context),
                    new BigDecimal(0),
                    AppConstants.OrderState.un_finished_orders.getValue());

            kentBankApi.signPayment(new RequestRootModel<>(request)).N(new o.d<ResponsePayRootModel>() {
                @Override
                public void a(o.b<ResponsePayRootModel> call, l_2<ResponsePayRootModel> response) {
                    if (response != null && response.a() != null && response.a().getPotpisiRespResult() != null) {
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

    public static void getConversionConfirmation2(final Context context,
                                                  final int konverzijaProvId) {

        if (DEBUG) Log.d(TAG, "getConversionConfirmation() -> " + konverzijaProvId);

        if (isUserSignedIn(context)) {
            KentBankApi kentBankApi = ServiceProvider.getService(context);
            RequestConversionConfirmModel request = new RequestConversionConfirmModel(
                    SessionManager.getInstance().getAppConfig(context).getUserSignInID(),
                    konverzijaProvId,
                    SessionManager.getInstance().getDeviceSecret(context));
            kentBankApi.confirmConversion(new RequestRootModel<>(request)).N(new o.d<ResponseConversionConfirmRootModel>() {
                @Override
                public void a(o.b<ResponseConversionConfirmRootModel> call, l_2<ResponseConversionConfirmRootModel> response) {
                    if (response != null && response.a() != null && response.a().getKonverzijaProvRespResult() != null) {
                        if (response.a().getKonverzijaProvRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(new MessageEvent());
                            EventBus.getInstance().post(response.a().getKonverzijaProvRespResult());
                        } else {
                            EventBus.getInstance().post(response.a().getKonverzijaProvRespResult());
                        }
                    } else {
                        EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                    }
                }

                @Override
                public void b(o.b<ResponseConversionConfirmRootModel> call, Throwable t) {
                    EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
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
                    SessionManager.getInstance().getDeviceSecret(context),
                    new BigDecimal(0),
                    6);

            kentBankApi.signPayment(new RequestRootModel<>(request)).N(new o.d<ResponsePayRootModel>() {
                @Override
                public void a(o.b<ResponsePayRootModel> call, l_2<ResponsePayRootModel> response) {
                    if (response != null && response.a() != null && response.a().getPotpisiRespResult() != null) {
                        if (response.a().getPotpisiRespResult().getErrorCode() == 0) {
                            EventBus.getInstance().post(new MessageEvent());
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
                }
            });
        }
    }

    public static void getCountries(final Context context, int segment) {
        KentBankApi kentBankApi = ServiceProvider.getService(context);
        RequestCountriesModel request = new RequestCountriesModel(
                LocaleManager.getLanguageId(context),
                segment);

        kentBankApi.getCountries(new RequestRootModel<>(request)).N(new o.d<ResponseCountriesRootModel>() {
            @Override
            public void a(o.b<ResponseCountriesRootModel> call, l_2<ResponseCountriesRootModel> response) {
                if (response != null && response.a() != null && response.a().getDrzaveRespResult() != null) {
                    if (TextUtils.isEmpty(response.a().getDrzaveRespResult().getErrorMsg())) {
                        EventBus.getInstance().post(new MessageEvent());
                        EventBus.getInstance().post(response.a().getDrzaveRespResult());
                    } else {
                        EventBus.getInstance().post(new MessageEvent(response.a().getDrzaveRespResult().getErrorMsg()));
                    }
                } else {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            @Override
            public void b(o.b<ResponseCountriesRootModel> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

    public static void saveTemplate2(final Context context,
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
                    SessionManager.getInstance().getDeviceSecret(context),
                    iznos,
                    valutaDatum,
                    izvodBr,
                    stavka,
                    reklamiran);

            kentBankApi.saveTemplate(new RequestRootModel<>(request)).N(new o.d<ResponseSaveTemplateRootModel>() {
                @Override
                public void a(o.b<ResponseSaveTemplateRootModel> call, l_2<ResponseSaveTemplateRootModel> response) {
                    if (response != null && response.a() != null && response.a().getSpremiPredlozakRespResult() != null) {
                        if (response.a().getSpremiPredlozakRespResult().getErrorCode() == 0) {
                            if (response.a() != null && response.a().getSpremiPredlozakRespResult() != null) {
                                EventBus.getInstance().post(response.a().getSpremiPredlozakRespResult());
                            } else {
                                EventBus.getInstance().post(new ResponseSaveTemplateModel(-1, null, 0));
                            }
                        } else {
                            if (response.a().getSpremiPredlozakRespResult().getErrorCode() == -1) {
                                EventBus.getInstance().post(response.a().getSpremiPredlozakRespResult());
                            } else {
                                EventBus.getInstance().post(response.a().getSpremiPredlozakRespResult());
                            }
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

    public static void getKycCountries(final Context context) {
        KentBankApi kentBankApi = ServiceProvider.getService(context);

        kentBankApi.getKycCountries("").N(new o.d<ResponseKycCountryList>() {
            @Override
            public void a(o.b<ResponseKycCountryList> call, l_2<ResponseKycCountryList> response) {
                if (response != null && response.a() != null && response.a().getKycCountriesRespResult() != null) {
                    EventBus.getInstance().post(response.a().getKycCountriesRespResult());
                } else {
                    EventBus.getInstance().post(new MessageEvent(context.getString(R.string.error_unknown)));
                }
            }

            @Override
            public void b(o.b<ResponseKycCountryList> call, Throwable t) {
                EventBus.getInstance().post(new MessageEvent(String.format(context.getString(R.string.no_connection), context.getString(com.wang.avi.R.string.app_name))));
                EventBus.getInstance().post(new NoInternetConnectionModel());
            }
        });
    }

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
                    SessionManager.getInstance().getDeviceSecret(context),
                    iznos,
                    valutaDatum,
                    izvodBr,
                    stavka,
                    reklamiran,
                    ibanPozivBroj,
                    sNum,
                    String.valueOf(kategorijaDokumenta));

            kentBankApi.saveTemplate(new RequestRootModel<>(request)).N(new o.d<ResponseSaveTemplateRootModel>() {
                @Override
                public void a(o.b<ResponseSaveTemplateRootModel> call, l_2<ResponseSaveTemplateRootModel> response) {
                    if (response != null && response.a() != null && response.a().getSpremiPredlozakRespResult() != null) {
                        if (response.a().getSpremiPredlozakRespResult().getErrorCode() == 0) {
                            if (response.a() != null && response.a().getSpremiPredlozakRespResult() != null) {
                                EventBus.getInstance().post(response.a().getSpremiPredlozakRespResult());
                            } else {
                                EventBus.getInstance().post(new ResponseSaveTemplateModel(-1, null, 0));
                            }
                        } else {
                            if (response.a().getSpremiPredlozakRespResult().getErrorCode() == -1) {
                                EventBus.getInstance().post(response.a().getSpremiPredlozakRespResult());
                            } else {
                                EventBus.getInstance().post(response.a().getSpremiPredlozakRespResult());
                            }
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
}
