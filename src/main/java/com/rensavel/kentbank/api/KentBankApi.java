/*
 * Declares the Retrofit HTTP interface for the backend: every method maps one POST path, relative
 * to the base URL set in ServiceProvider, to a response model that Gson parses from the JSON
 * reply. Almost all methods send a RequestRootModel as the JSON body; gettelnum and kyccountries
 * send a bare String and datval sends nothing. Methods return Retrofit Call objects, so no request
 * leaves the device until the caller runs execute or enqueue, and each Call runs once unless
 * cloned.
 */
package com.rensavel.kentbank.api;

import com.rensavel.kentbank.models.CardNoteReqResponse;
import com.rensavel.kentbank.models.CardPassResponse;
import com.rensavel.kentbank.models.RequestRootModel;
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
import com.rensavel.kentbank.models.kyc.ResponseKycCountryList;
import com.rensavel.kentbank.models.kyc.ResponseKycEmailCheck;
import com.rensavel.kentbank.models.kyc.ResponseKycEmailOtpCheck;
import com.rensavel.kentbank.models.kyc.ResponseKycFieldList;
import com.rensavel.kentbank.models.kyc.ResponseKycNewPerson;
import com.rensavel.kentbank.models.kyc.ResponseKycPasswordCheck;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Has no public modifier, so only classes in this package can name it; ServiceProvider turns it
 * into a working object with Retrofit.create, and Retrofit reads each method's annotations the
 * first time that method is invoked.
 */
interface KentBankApi {

    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's path instead of
     * replacing it; with a base ending in /api/ this request goes to /api/login.
     */
    @POST("login")
    Call<ResponseLoginRootModel> login(@Body RequestRootModel requestModelRoot);

    /**
     * As with every RequestRootModel parameter, Gson converts the body when the Call is executed
     * or enqueued, not when this method is called, so changes made to the model in between are
     * what gets sent.
     */
    @POST("getseskey")
    Call<ResponseSessionRootModel> getSessionKey(@Body RequestRootModel requestModelRoot);

    /**
     * Gson's default settings drop null fields, so any RequestRootModel field left null is absent
     * from the JSON rather than sent as null.
     */
    @POST("odjava")
    Call<ResponseSignOutRootModel> signOut(@Body RequestRootModel requestModelRoot);

    /**
     * A String body also goes through the Gson converter, which writes it as a quoted JSON string:
     * a serial number abc123 is sent as "abc123" with the quotes, not as raw text.
     */
    @POST("gettelnum")
    Call<ResponseTelephoneNumberModel> getTelephoneNumber(@Body String serialNumber);

    @POST("activate")
    Call<ResponseActivateRootModel> activate(@Body RequestRootModel requestModelRoot);

    /**
     * A non-2xx HTTP status does not fail the Call: the Response reports isSuccessful() as false,
     * body() returns null and the server text sits in errorBody(), so callers must check before
     * reading the model.
     */
    @POST("obavijesti")
    Call<ResponseMessagesRootModel> getMessages(@Body RequestRootModel requestModelRoot);

    /**
     * If the reply is not JSON that fits ResponseMessageReadRootModel, the Gson parse error is
     * thrown from execute, or passed to onFailure for enqueue, the same route as a network
     * failure.
     */
    @POST("updateobavijesti")
    Call<ResponseMessageReadRootModel> updateMessage(@Body RequestRootModel requestModelRoot);

    /**
     * A 204 or 205 reply is returned with a null body without running Gson, so this model can be
     * null even when the status is a success.
     */
    @POST("racuni")
    Call<ResponseAccountsRootModel> getAccounts(@Body RequestRootModel requestModelRoot);

    /**
     * Gson fills only fields whose JSON names match the model; unknown keys are ignored and absent
     * ones keep whatever values the model starts with.
     */
    @POST("racundata")
    Call<ResponseAccountDetailsRootModel> getAccountDetails(@Body RequestRootModel requestModelRoot);

    @POST("getparam")
    Call<ResponseGetParametersRootModel> getParameters(@Body RequestRootModel requestModelRoot);

    @POST("jbrtlog")
    Call<ResponseRootLogRootModel> getJbrtLog(@Body RequestRootModel requestModelRoot);

    /**
     * predlosci, spremipredlozak and brisipredlozak share a stem but each returns its own model;
     * the interface imposes no order on them.
     */
    @POST("predlosci")
    Call<ResponseTemplatesRootModel> getTemplates(@Body RequestRootModel requestModelRoot);

    @POST("spremipredlozak")
    Call<ResponseSaveTemplateRootModel> saveTemplate(@Body RequestRootModel requestModelRoot);

    @POST("brisipredlozak")
    Call<ResponseDeleteTemplateRootModel> deleteTemplate(@Body RequestRootModel requestModelRoot);

    /**
     * checkbic, checkiban, checkbban and checkpart all post the same envelope type, so which value
     * is checked depends only on what the caller puts into RequestRootModel.
     */
    @POST("checkbic")
    Call<ResponseCheckBicForeignOrderZapadRootModel> checkBic(@Body RequestRootModel requestModelRoot);

    @POST("checkiban")
    Call<ResponseCheckIBANRootModel> checkIban(@Body RequestRootModel requestModelRoot);

    /**
     * Posts to the same checkiban path as checkIban; the one reply is parsed into a different
     * model, so the two methods differ only in which fields Gson maps out of the same JSON.
     */
    @POST("checkiban")
    Call<ResponseCheckIbanOnPayRootModel> checkIbanOnPay(@Body RequestRootModel requestModelRoot);

    @POST("checkbban")
    Call<ResponseCheckBBANRootModel> checkBban(@Body RequestRootModel requestModelRoot);

    @POST("checkpart")
    Call<ResponseCheckAccountZapadRootModel> checkAccount(@Body RequestRootModel requestModelRoot);

    @POST("kartice")
    Call<ResponseCardsListRootModel> getCards(@Body RequestRootModel requestModelRoot);

    @POST("nalogcount")
    Call<ResponsePaymentsCountRootModel> getPaymentsCount(@Body RequestRootModel requestModelRoot);

    /**
     * Each Call instance can run only once; repeating this request needs call.clone() or a fresh
     * call to this method, otherwise Retrofit throws IllegalStateException.
     */
    @POST("checkpin")
    Call<ResponseRootPinCheckModel> checkPin(@Body RequestRootModel requestModelRoot);

    @POST("promet")
    Call<ResponseAccountTransactionsRootModel> getTransactions(@Body RequestRootModel requestModelRoot);

    @POST("cardnotedisable")
    Call<CardNoteReqResponse> disableCardNote(@Body RequestRootModel requestModelRoot);

    @POST("stanjedet")
    Call<ResponseAccountStateRootModel> getAccountState(@Body RequestRootModel requestModelRoot);

    /**
     * nalog, nalogcount, nalogstorno, nalogdevprovjera, nalogodavac, nalogprovedi and nalogpotpis
     * share a path prefix but are separate endpoints, each with its own response model.
     */
    @POST("nalog")
    Call<ResponseOrderRootModel> getOrder(@Body RequestRootModel requestModelRoot);

    @POST("potpisi")
    Call<ResponsePayRootModel> signPayment(@Body RequestRootModel requestModelRoot);

    @POST("kredzah")
    Call<ResponseCreditQuestionsRootModel> getCreditQuestions(@Body RequestRootModel requestModelRoot);

    @POST("ugovkred")
    Call<ResponseSetCreditRootModel> setCredit(@Body RequestRootModel requestModelRoot);

    @POST("pregledtn")
    Call<ResponsePaymentOrderLastingRootModel> getPaymentOrderLasting(@Body RequestRootModel requestModelRoot);

    @POST("nalogstorno")
    Call<ResponseCancelOrderRootModel> cancelOrder(@Body RequestRootModel requestModelRoot);

    @POST("stednjaunos")
    Call<ResponseSetSavingsRootModel> setSavings(@Body RequestRootModel requestModelRoot);

    @POST("stednjasnimiugovor")
    Call<ResponseSendHtml> sendHtml(@Body RequestRootModel requestModelRoot);

    @POST("stednjakamate")
    Call<ResponseGetSavingsInterestRootModel> getSavingsInterest(@Body RequestRootModel requestModelRoot);

    @POST("nalogdevprovjera")
    Call<ResponseCheckForeignOrderZapadRootModel> checkForeignOrder(@Body RequestRootModel requestModelRoot);

    @POST("bicswift")
    Call<ResponseBicSwiftForeignOrderZapadRootModel> getBicSwift(@Body RequestRootModel requestModelRoot);

    /**
     * The path starts with an upper-case C and is sent exactly as written; every other path here
     * is lower case.
     */
    @POST("Checkpob")
    Call<ResponseCheckPOBRootModel> checkPob(@Body RequestRootModel requestModelRoot);

    @POST("fillstednja")
    Call<ResponseFillSavingsRootModel> fillSavings(@Body RequestRootModel requestModelRoot);

    @POST("razrocenje")
    Call<ResponseDeleteSavingsRootModel> deleteSavings(@Body RequestRootModel requestModelRoot);

    @POST("sifrakor")
    Call<ResponseUserTypeInfoForeignOrderZapadRootModel> getUserTypeInfo(@Body RequestRootModel requestModelRoot);

    @POST("vrstetran")
    Call<ResponseTransactionTypesForeignOrderZapadRootModel> getTransactionTypes(@Body RequestRootModel requestModelRoot);

    @POST("valutedev")
    Call<ResponseCurrencyTypesForeignOrderZapadRootModel> getCurrencyTypes(@Body RequestRootModel requestModelRoot);

    @POST("datval")
    Call<ResponseCurrencyDateForeignOrderZapadRootModel> getCurrencyDate();

    @POST("osnovplacanja")
    Call<ResponsePaymentTypeForeignOrderZapadRootModel> getPaymentTypes(@Body RequestRootModel requestModelRoot);

    @POST("drzavedev")
    Call<ResponseUserCountriesForeignOrderZapadRootModel> getUserCountries(@Body RequestRootModel requestModelRoot);

    @POST("trosakino")
    Call<ResponseInoChargeForeignOrderZapadRootModel> getInoCharge(@Body RequestRootModel requestModelRoot);

    @POST("inonak")
    Call<ResponseInoTaxForeignOrderZapadRootModel> getInoTax(@Body RequestRootModel requestModelRoot);

    @POST("placanjenateret")
    Call<ResponsePaymentOnCargoForeignOrderZapadRootModel> getPaymentOnCargo(@Body RequestRootModel requestModelRoot);

    /**
     * cancel() on the returned Call aborts it, and a cancelled enqueue reports through onFailure;
     * nothing here ties a Call to the lifetime of a screen.
     */
    @POST("tecajnadan")
    Call<ResponseCurrencyExchangeRateRootModel> getExchangeRate(@Body RequestRootModel requestModelRoot);

    @POST("opunomocenici")
    Call<ResponseAssigneesRootModel> getAssignees(@Body RequestRootModel requestModelRoot);

    @POST("cardpass")
    Call<CardPassResponse> cardPass(@Body RequestRootModel requestModelRoot);

    @POST("pregledprijava")
    Call<ResponseLogRootModel> getPregledPrijava(@Body RequestRootModel requestModelRoot);

    /**
     * konverzija, konverzijaprovedi and konvizracun are three separate paths with separate models;
     * nothing here links the result of one to the request of another, so callers carry shared
     * values in the RequestRootModel they build.
     */
    @POST("konverzija")
    Call<ResponseConversionRootModel> convertCurrency(@Body RequestRootModel requestModelRoot);

    @POST("konverzijaprovedi")
    Call<ResponseConversionConfirmRootModel> confirmConversion(@Body RequestRootModel requestModelRoot);

    @POST("konvizracun")
    Call<ResponseCurrencyConversionRootModel> convertAccountCurrency(@Body RequestRootModel requestModelRoot);

    /**
     * podjelinarate and provedinarate likewise return separate models; any order between them is
     * kept by callers.
     */
    @POST("podjelinarate")
    Call<ResponseSetRatesRootModel> setRates(@Body RequestRootModel requestModelRoot);

    @POST("provedinarate")
    Call<ResponseSetRatesConversionRootModel> provideRates(@Body RequestRootModel requestModelRoot);

    @POST("drzave")
    Call<ResponseCountriesRootModel> getCountries(@Body RequestRootModel requestModelRoot);

    @POST("nalogodavac")
    Call<ResponseGetPayeeInfoForeignZapadRootModel> getPayeeInfo(@Body RequestRootModel requestModelRoot);

    @POST("blokkart")
    Call<ResponseSetCardStatusRootModel> blockCard(@Body RequestRootModel requestModelRoot);

    @POST("nalogprovedi")
    Call<ResponseSetOrderRootModel> executeOrder(@Body RequestRootModel requestModelRoot);

    /**
     * The kyc paths, including kycfields further down, all post RequestRootModel except
     * kyccountries.
     */
    @POST("kyccheckemail")
    Call<ResponseKycEmailCheck> checkKycEmail(@Body RequestRootModel requestModelRoot);

    @POST("kyccheckotp")
    Call<ResponseKycEmailOtpCheck> checkKycOtp(@Body RequestRootModel requestModelRoot);

    @POST("kyccheckpwd")
    Call<ResponseKycPasswordCheck> checkKycPassword(@Body RequestRootModel requestModelRoot);

    /**
     * Like gettelnum, the String body is written as a quoted JSON string.
     */
    @POST("kyccountries")
    Call<ResponseKycCountryList> getKycCountries(@Body String requestBody);

    @POST("kycnewclient")
    Call<ResponseKycNewPerson> createKycClient(@Body RequestRootModel requestModelRoot);

    @POST("nalogpotpis")
    Call<ResponseOrderSignatureRootModel> signOrder(@Body RequestRootModel requestModelRoot);

    /**
     * edobra, edobrakupi, edobrapregled and edobradetalji share a prefix but are declared apart,
     * each returning its own model.
     */
    @POST("edobra")
    Call<ResponseEgoodsRootModel> getEgoods(@Body RequestRootModel requestModelRoot);

    /**
     * Every call here passes through the one OkHttp client built in ServiceProvider, so its pins,
     * 20-second timeouts and debug interceptors apply to each path alike.
     */
    @POST("getmtokenpin")
    Call<ResponseMTokenRoot> getMTokenPin(@Body RequestRootModel requestModelRoot);

    @POST("ugovsastanak")
    Call<ResponseSetMeetingRootModel> setMeeting(@Body RequestRootModel requestModelRoot);

    @POST("kycfields")
    Call<ResponseKycFieldList> getKycFields(@Body RequestRootModel requestModelRoot);

    /**
     * The six realtec paths below all return Zapad-named models and are independent calls; any
     * required order between them is kept by callers.
     */
    @POST("realteckonizracun")
    Call<ResponseExchangeCalculationZapadRootModel> getExchangeCalculation(@Body RequestRootModel requestModelRoot);

    @POST("realtecunos")
    Call<ResponseCurrencyExchangeInputZapadRootModel> getExchangeInput(@Body RequestRootModel requestModelRoot);

    @POST("realteckonget")
    Call<ResponseExchangeRatesZapadRootModel> getExchangeRates(@Body RequestRootModel requestModelRoot);

    @POST("realtecodbij")
    Call<ResponseCancelExchangeZapadRootModel> cancelExchange(@Body RequestRootModel requestModelRoot);

    @POST("realtecpregzah")
    Call<ResponseExchangeRequestListZapadRootModel> getExchangeRequestList(@Body RequestRootModel requestModelRoot);

    @POST("realtecprov")
    Call<ResponseConfirmExchangeZapadRootModel> confirmExchange(@Body RequestRootModel requestModelRoot);

    @POST("edobrakupi")
    Call<ResponseEgoodPayRootModel> payEgood(@Body RequestRootModel requestModelRoot);

    @POST("edobrapregled")
    Call<ResponseEGoodsPurchasedModel> getEgoodPurchases(@Body RequestRootModel requestModelRoot);

    @POST("edobradetalji")
    Call<ResponseGetEGoodDetailsRootModel> getEgoodDetails(@Body RequestRootModel requestModelRoot);

    /**
     * analizak and analizat differ by one letter and return different statistics models, so
     * swapping them breaks parsing.
     */
    @POST("analizak")
    Call<ResponseStatisticCardsRootModel> getCardStatistics(@Body RequestRootModel requestModelRoot);

    @POST("analizat")
    Call<ResponseStatisticTransactionsRootModel> getTransactionStatistics(@Body RequestRootModel requestModelRoot);

}
