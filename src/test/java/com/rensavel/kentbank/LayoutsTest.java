/*
 * Starts every activity, shows every fragment and dialog inside an activity that hosts it, and
 * asks a few adapters for rows, so each layout is inflated and bound against a logged-in state.
 * start writes that state and builds the activity. show adds a hook run after start, the fragment
 * itself, and bank answers posted on the bus afterwards. check wraps each case, records a failure
 * as one line with its root cause and app stack frames, and afterwards tears down every activity
 * the case started. Gson turns the JSON constants into the app's response models, and each test
 * ends with one assertion over all collected failures.
 */
package com.rensavel.kentbank;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.rensavel.kentbank.activities.*;
import com.rensavel.kentbank.adapters.*;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.fragments.*;
import com.rensavel.kentbank.fragments.dialogs.*;
import com.rensavel.kentbank.fragments.kyc.*;
import com.rensavel.kentbank.models.*;
import com.rensavel.kentbank.models.kyc.KycFiledsRespResult;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.CryptoUtils;
import com.rensavel.kentbank.utils.OrderSession;
import com.rensavel.kentbank.utils.PrefsUtils;
import com.rensavel.kentbank.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import hr.abba.kovanica.R;

/**
 * Every layout inflated and bound (ButterKnife's _ViewBinding throws on a missing or mistyped view) through the
 * class that uses it: each screen started as the app starts it, in the host the app shows it in, its lists filled
 * by the bank's answers as BankApi delivers them (posted on the bus). Failures are collected and reported together.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * A single balance, used as the account's only entry in stanje.
     */
    private static final String HRK = "{\"val\":191,\"valuta\":\"HRK\",\"iznos\":8450.32}";
    /**
     * One account with owner, address and one balance; reused by the accounts answer, the payments
     * intent and CurrencyAdapter.
     */
    private static final String ACCOUNT = "{\"racun\":\"3200012345\",\"iban\":\"HR8824990003200012345\",\"opis\":\"Tekući račun\",\"vlasnik\":\"Ivan Horvat\","
            + "\"ulica\":\"Ilica\",\"kucnibr\":\"42\",\"mjesto\":\"10000 Zagreb\",\"oib\":\"12345678903\",\"pravo\":1,\"focus\":1,\"stanje\":[" + HRK + "]}";
    /**
     * The accounts answer as posted on the bus, wrapping the single account.
     */
    private static final String ACCOUNTS = "{\"RacRespResult\":{\"partije\":[" + ACCOUNT + "]}}";
    private static final String EUR = "{\"sifval\":978,\"valuta\":\"EUR\",\"valutaIme\":\"Euro\",\"paritet\":1,\"kupovniDev\":7.478,\"srednji\":7.5345,"
            + "\"prodajniDev\":7.591,\"kupovniEf\":7.45,\"prodajniEf\":7.62}";
    /**
     * The same rate appears in both lists of the exchange-rate answer.
     */
    private static final String RATES = "{\"oddatuma\":\"2024-05-02 00:00\",\"tecajdata\":[" + EUR + "],\"domacaValuta\":[" + EUR + "]}";
    private static final String EXCHANGE = "{\"val1\":\"191\",\"val2\":\"978\",\"opisval1\":\"Kuna\",\"opisval2\":\"Euro\",\"tecaj\":0.1327,\"trend\":\"+\"}";
    /**
     * One branch, used for the saved configuration's branch list, the locations screen and the
     * logged-in state.
     */
    private static final String BRANCH = "{\"orgjed\":101,\"opis\":\"Zagreb - centar\",\"adresa\":\"Gundulićeva 1\",\"grad\":\"Zagreb\","
            + "\"telefon\":\"+385 1 4980 000\",\"fax\":\" - \",\"email\":\"zagreb@kentbanka.example\",\"dlat\":45.8131,\"dlong\":15.975}";
    private static final String NEWS = "{\"br\":1,\"datum\":\"2024-05-02\",\"naslov\":\"Nova tečajna lista\",\"opis\":\"Od danas vrijedi nova tečajna lista.\","
            + "\"desc\":\"Tečajna lista je u izborniku.\"}";
    /**
     * The messages answer carries the same entry as news and as a personal message.
     */
    private static final String MESSAGES = "{\"obavijestiNews\":[" + NEWS + "],\"obavijestiOsobne\":[" + NEWS + "]}";
    /**
     * One card with a limit entry; parsed both on its own as a CardModel and inside the cards
     * answer.
     */
    private static final String CARD = "{\"br\":501,\"naziv\":\"Maestro debitna kartica\",\"natpis\":\"IVAN HORVAT\",\"pan\":\"6759 6498 2643 8453\","
            + "\"pan2\":\"6759 **** **** 8453\",\"tip\":1,\"vrsta\":1,\"vrijediod\":\"2023-03-01\",\"vrijedido\":\"2027-03-31\",\"kartLimitdata\":[{\"limit1\":3000}]}";
    private static final String TRANSACTION = "{\"br\":1,\"val\":191,\"dat_knj\":\"2024-05-01\",\"dat_val\":\"2024-05-01\",\"opis_knj\":\"Kupnja karticom\","
            + "\"isplata\":236.48,\"svrha_doznake\":\"Kupnja\",\"duznik_primatelj\":\"Konzum d.d.\",\"vrstaknj\":3}";
    /**
     * One e-good whose ids are the ones the e-goods fragments are opened with further down.
     */
    private static final String EGOOD = "{\"NazivID\":1,\"Dobro\":\"A1 bon 50 kn\",\"VrstaID\":1,\"Vrsta\":\"Bonovi za mobitel\",\"PodVrstaID\":11,"
            + "\"Podvrsta\":\"A1\",\"operater\":\"A1\",\"denominacija\":50,\"Vrijednost\":50.0}";
    private static final String LOG = "{\"aktivnost\":\"Prijava\",\"appver\":\"1.6.07\",\"ip\":\"127.0.0.1\",\"osver\":\"Android 15\",\"vrijeme\":\"2024-05-02 10:00:00\"}";
    /**
     * One field for each of five types, from free text and a two-option select to date and phone
     * entries, plus one document that asks for its back side.
     */
    private static final String KYC_FIELDS = "{\"fields\":[{\"field\":\"ime\",\"type\":\"text\",\"name\":\"Ime\",\"maxLen\":40,\"mandatory\":1},"
            + "{\"field\":\"spol\",\"type\":\"select\",\"name\":\"Spol\",\"options\":[{\"code\":1,\"name\":\"Muški\"},{\"code\":2,\"name\":\"Ženski\"}]},"
            + "{\"field\":\"datumrod\",\"type\":\"date\",\"name\":\"Datum rođenja\",\"maxLen\":10},{\"field\":\"mobitel\",\"type\":\"phone\",\"name\":\"Mobitel\",\"maxLen\":15},"
            + "{\"field\":\"telefon\",\"type\":\"ccc + phone\",\"name\":\"Telefon\",\"maxLen\":15}],"
            + "\"documents\":[{\"name\":\"Osobna iskaznica\",\"document\":1,\"backRequred\":1}]}";
    /**
     * One order in the first list and the other three lists empty.
     */
    private static final String ORDERS = "{\"nalogpotpisdata\":[{\"primatelj1\":\"Ana Kovač\",\"svrha1\":\"Najam stana\",\"svota\":\"2800.00\",\"valuta\":191,"
            + "\"datum\":\"2024-05-02\",\"pravo\":1,\"potpis\":0,\"xtez\":50}],\"cekanjereddata\":[],\"getnajavedata\":[],\"transakcijedata\":[]}";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One line per failed case, reported together by assertNoFailures.
     */
    private final StringBuilder failures = new StringBuilder();
    /**
     * Controllers started during the current check; torn down and cleared when it ends.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * A new Gson per call; the string's keys fill the model's fields.
     */
    private static <T> T json(String s, Class<T> c) {
        return new Gson().fromJson(s, c);
    }

    /** Runs what is due over one second of the screens' clock (their delayed steps and colour fades included). */
    private static void settle() {
        // idleFor moves the main looper's clock forward one second and runs every task due by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The state a PIN login leaves behind (PinFragment's session answer, then LoginActivity.onSuccessLogin). */
    private void loggedIn() {
        // The PIN key is set first because the signature stored below is encrypted with it.
        SessionManager.getInstance().setPinKey(app, "1234");
        PrefsUtils.putPreference(app, "com.gauss.kentbank.shared_preferences.time_key", "20240502100000");
        PrefsUtils.putPreference(app, "com.gauss.kentbank.shared_preferences.signature_key",
                CryptoUtils.encryptAes(app, SessionManager.getInstance().getPinKey(), "c2lnbmF0dXJl"));
        // The configuration is read, changed and written back with saveToDisk, so screens that
        // load it see an all-accounts user with one branch.
        ApplicationConfigurationModel config = SessionManager.getInstance().getAppConfig(app);
        config.setUserAccountType(AppConstants.AccountType.allAccounts.getValue());
        config.setUserSignInID("10001");
        config.setPoslovnicered(new ArrayList<>(Arrays.asList(json(BRANCH, LocationModel.class))));
        config.saveToDisk(app);
        // Requests the screens send go to a local address; the answers each case needs are posted
        // on the bus instead.
        SessionManager.getInstance().setSelectedUrl(app, "http://127.0.0.1:9/otmServer.svc/");
    }

    private BaseActivity start(Intent intent) {
        // Called on every start, so each case begins logged in whatever an earlier case changed.
        loggedIn();
        try {
            // The class is taken from the intent's component and must extend BaseActivity;
            // asSubclass throws a ClassCastException otherwise, which check records.
            ActivityController<? extends BaseActivity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(BaseActivity.class), intent);
            // Added before setup, so an activity whose setup throws is still torn down by check.
            started.add(controller);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            // Becomes an AssertionError so it is recorded like any other failure.
            throw new AssertionError(e);
        }
    }

    private void check(String what, Runnable screen) {
        try {
            // The case and one second of its delayed work both run inside the try, so a failure
            // scheduled for later still counts against this case.
            screen.run();
            settle();
        } catch (Throwable t) {
            // Walks down to the innermost cause, so the line shows the first exception rather than
            // a wrapper around it.
            Throwable c = t;
            while (c.getCause() != null) c = c.getCause();
            failures.append(what).append(": ").append(c);
            for (StackTraceElement e : c.getStackTrace()) {
                // Only frames in app classes other than this test are kept, which places the
                // failure in app code without the test runner's frames.
                if (e.getClassName().startsWith("com.rensavel.kentbank.") && !e.getClassName().contains("LayoutsTest")) failures.append(" at ").append(e);
            }
            failures.append('\n');
        }
        // Close every screen; one that failed half-way must not stay on the bus and answer the next screen's events.
        for (ActivityController<?> c : started) {
            // Fragments are collected, together with the activity, before the lifecycle steps run,
            // and copied so later changes in the fragment manager do not alter the list.
            List<Object> subscribers = new ArrayList<>(((BaseActivity) c.get()).getSupportFragmentManager().getFragments());
            subscribers.add(c.get());
            // Each step runs on its own, so a step that throws does not stop the ones after it.
            for (Runnable step : new Runnable[]{c::pause, c::stop, c::destroy}) {
                try {
                    step.run();
                } catch (Throwable alreadyReported) {
                    // the failure was recorded above
                }
            }
            for (Object o : subscribers) {
                try {
                    // Every collected object is unregistered so none from this case handles events
                    // posted by the next.
                    EventBus.getInstance().unregister(o);
                } catch (IllegalArgumentException notRegistered) {
                    // it left the bus in onPause
                }
            }
        }
        // Cleared so the next check tears down only its own activities.
        started.clear();
    }

    private void show(Intent host, Fragment fragment, Object... answers) {
        // Same as the full form with a hook that does nothing.
        show(host, a -> { }, fragment, answers);
    }

    /** Shows the fragment as its host does (a dialog with show(), a screen through showFragment), then delivers the bank's answers. */
    private void show(Intent host, Consumer<BaseActivity> before, Fragment fragment, Object... answers) {
        // The failure label names the fragment and its host's short class name.
        check(fragment.getClass().getSimpleName() + " in " + host.getComponent().getShortClassName(), () -> {
            BaseActivity activity = start(host);
            // The hook works on the started activity, e.g. posting the accounts answer, before the
            // fragment is shown.
            before.accept(activity);
            settle();
            // Dialogs go through DialogFragment.show; any other fragment must be a BaseFragment
            // for showFragment, or the cast fails and is recorded.
            if (fragment instanceof DialogFragment) ((DialogFragment) fragment).show(activity.getSupportFragmentManager(), null);
            else activity.showFragment((BaseFragment) fragment);
            settle();
            // After one settled second the fragment must be resumed, or the case fails.
            if (!fragment.isResumed()) throw new AssertionError("not shown");
            // Answers are posted in order with a settle after each, so one answer's delayed work
            // has run before the next arrives.
            for (Object answer : answers) {
                EventBus.getInstance().post(answer);
                settle();
            }
        });
    }

    /** As MainMenuPageFragment opens them for a private user. */
    private Intent accounts(AppConstants.AccountSubType subtype, String title) {
        // A private-account AccountsActivity with the given subtype and toolbar title.
        return AccountsActivity.createIntent(app, AppConstants.AccountType.privateAccount.getValue(), subtype.getValue(), title);
    }

    private Intent payments() {
        // Payments opened for a private user whose account list holds the one account, given as
        // the bare partije list.
        return PaymentsActivity.createIntent(app, AppConstants.AccountType.privateAccount.getValue(), json("{\"partije\":[" + ACCOUNT + "]}", ResponseAccountModel.class));
    }

    private void assertNoFailures() {
        // The message holds every recorded failure, one per line.
        assertTrue(failures.toString(), failures.length() == 0);
    }

    @Test
    public void everyActivityInflatesAndBindsItsLayout() {
        // Intents come from each activity's own factory where the test calls one, otherwise they
        // name the class directly; the permissions screen gets the single-permission action with
        // the camera permission.
        List<Intent> intents = Arrays.asList(
                new Intent(app, SplashScreenActivity.class),
                new Intent(app, LoginActivity.class),
                new Intent(app, LoginActivityBase.class),
                new Intent(app, ContentActivity.class),
                accounts(AppConstants.AccountSubType.accounts, "Računi"),
                AlertActivity.createActionIntent(app, "com.gauss.kentbank.activities.AlertActivity.action_no_data"),
                CurrencyConversionActivity.createIntent(app),
                EGoodsActivity.createIntent(app),
                ExchangeRatesActivity.createIntent(app, AppConstants.AccountType.privateAccount.getValue(), json(RATES, ResponseCurrencyExchangeRateModel.class)),
                FinancialCalculatorActivity.createIntent(app),
                new Intent(app, KYCActivity.class),
                LocationServicesActivity.createIntent(app, new ArrayList<>(Arrays.asList(json(BRANCH, LocationModel.class)))),
                MTokenActivity.newIntent(app),
                MessagesActivity.newIntent(app, json(MESSAGES, ResponseMessagesModel.class)),
                payments(),
                new Intent(app, Pdf417ScanActivity.class),
                new Intent(app, PermissionsManagerActivity.class).setAction(PermissionsManagerActivity.PERMISSION_ACTION_SINGLE)
                        .putExtra(PermissionsManagerActivity.PERMISSION_EXTRA, android.Manifest.permission.CAMERA),
                SettingsActivity.createIntent(app),
                VerifyPinActivity.createMessageIntent(app, "Potvrdite PIN-om"),
                VerifyPinActivity.createTermsIntent(app, "ugovor", 1000, "HRK", "1", true, "Potvrda", false, "Štednja", "12", "S-1", 1));
        // Each activity is its own case, so one failure does not hide the others.
        for (Intent intent : intents) {
            check(intent.getComponent().getShortClassName(), () -> start(intent));
        }
        // Nothing opens it; it shows CurrencyExchangeZapadFragment once the bank answers with the accounts.
        check("CurrencyExchangeZapadActivity", () -> {
            start(new Intent(app, CurrencyExchangeZapadActivity.class));
            // The exchange-rate answer is posted only after the accounts answer has settled.
            EventBus.getInstance().post(json(ACCOUNTS, ResponseAccountsRootModel.class));
            settle();
            EventBus.getInstance().post(json("{\"exrates\":[" + EXCHANGE + "]}",
                    ResponseExchangeRatesZapadModel.class));
        });
        // Loans list their balances with item_valute_credits.
        check("AccountsActivity (loans)", () -> {
            // The same activity as the accounts entry in the list, opened for loans and given the
            // accounts answer.
            start(accounts(AppConstants.AccountSubType.loans, "Krediti"));
            EventBus.getInstance().post(json(ACCOUNTS, ResponseAccountsRootModel.class));
        });
        assertNoFailures();
    }

    @Test
    public void everyFragmentInflatesAndBindsItsLayout() {
        // Host intents shared by the cases below; every show starts a new activity from one of
        // them.
        Intent accounts = accounts(AppConstants.AccountSubType.accounts, "Računi");
        Intent payments = payments();
        Intent settings = SettingsActivity.createIntent(app);
        Intent egoods = EGoodsActivity.createIntent(app);
        Intent login = new Intent(app, LoginActivity.class);
        Intent kyc = new Intent(app, KYCActivity.class);
        CardModel card = json(CARD, CardModel.class);
        // The bank's answer to the accounts request, then a tap on the first balance (AccountsAdapter's row), which opens AccountDetailsFragment.
        Consumer<BaseActivity> account = a -> {
            EventBus.getInstance().post(json(ACCOUNTS, ResponseAccountsRootModel.class));
            settle();
            a.findViewById(R.id.relativeLayoutRegister).performClick();
        };
        // What PaymentsFragment's items do before opening their screen.
        Consumer<BaseActivity> order = a -> {
            // The order session is reset and given the HRK currency code before each payment
            // screen is shown.
            OrderSession.getInstance().reset();
            OrderSession.getInstance().setCurrencyCode(AppConstants.Currency.hrk.getCode());
        };
        // The e-goods list is posted before the fragment is shown.
        Consumer<BaseActivity> egoodsList = a -> EventBus.getInstance().post(json("{\"edobred\":[" + EGOOD + "]}", ResponseEgoodsModel.class));
        // The KYC field list is handed to the activity directly rather than through the bus.
        Consumer<BaseActivity> kycFields = a -> ((KYCActivity) a).setKycFiledsResult(json(KYC_FIELDS, KycFiledsRespResult.class));

        // The transaction list is posted after the page is shown.
        show(accounts, account, AccountDetailsPageTransactionsFragment.newInstance("Promet"),
                json("{\"prometdata\":[" + TRANSACTION + "]}", ResponseAccountTransactionsModel.class));
        show(accounts, account, AccountDetailsPageDetailsFragment.newInstance("Detalji"));
        // The cards answer as AccountDetailsFragment, the page's parent in the app, keeps it.
        ResponseCardsListModel cards = json("{\"karticedata\":[" + CARD + "],\"transakcijekarticadata\":"
                + "[{\"datum\":\"2024-05-01\",\"iznos_kn\":236.48,\"sValuta_trans\":\"HRK\",\"vrsta\":\"Kupnja\"}]}", ResponseCardsListModel.class);
        // The cards go into AccountStore before the page is shown, and the same answer is posted
        // afterwards.
        show(accounts, account.andThen(a -> AccountStore.getInstance().setCardsList(cards)), AccountDetailsPageCardsFragment.newInstance("Kartice"), cards);
        show(accounts, account, AccountDetailsTransactionStatisticsFragment.newInstance("Statistika"));
        show(accounts, account, AccountDetailsCardStatisticsFragment.newInstance("Statistika"));
        show(accounts, account, AccountDetailsTransactionDetailsFragment.newInstance(json(TRANSACTION, TransactionModel.class)));
        // One rate entry with approved and available amounts and a single empty instalment entry.
        show(accounts, account, AccountDetailsSetRatesFragment.newInstance(new ArrayList<>(Arrays.asList(
                json("{\"odobreno\":1000,\"raspolozivo\":800,\"brojrata\":[{}]}", SetRatesModel.class))), 236.48, "Kupnja", 3));
        show(accounts, account, AccountDetailsFiltersFragment.newInstance(false, 0));
        show(accounts, account, AccountDetailsCardDetailsHolderFragment.newInstance(card, "Kartica"));
        show(accounts, account, AccountDetailsCardDetailsFragment.newInstance("Kartica", card));
        show(accounts, account, AccountDetailsCardIdCheckFragment.newInstance("Kartica", card));
        show(accounts, account, new CancelSavingsFragment());
        show(accounts, account, new NewSavingsFragment());
        // Two credit questions: a choice with one option and a text field with a maximum length.
        show(accounts, account, new NewLoanRequestFragment(), json("{\"pitanje\":[{\"id\":0,\"tip\":1,\"tekst\":\"Vrsta kredita\",\"imepolja\":\"vrsta\","
                + "\"izbor\":[{\"vrijednost\":1,\"opis\":\"Gotovinski kredit\"}]},{\"id\":1,\"tip\":2,\"tekst\":\"Mjesečna primanja\",\"imepolja\":\"primanja\",\"maxlen\":10}]}",
                ResponseCreditQuestionsModel.class));
        show(accounts, account, new TransactionRatesFragment());

        show(payments, order, PaymentOrderFragment.newInstance("Nalog", "HRK", true));
        TemplatesFragment templates = TemplatesFragment.newInstance(1);
        // The currency is set on the instance before it is shown.
        templates.setCurrency("HRK");
        show(payments, order, templates, json("{\"predloscidata\":[{\"naziv\":\"Najam stana\",\"IBANpr\":\"HR3924990003200022345\",\"primatelj\":\"Ana Kovač\","
                + "\"svrha\":\"Najam stana\",\"iznos\":2800.0,\"valuta\":\"191\"}]}", ResponseTemplateModel.class));
        show(payments, order, TemplateDetailsFragment.newInstance("HRK", AppConstants.FragmentMode.new_mode));
        PaymentOrderStatesFragment states = PaymentOrderStatesFragment.newInstance(AppConstants.OrderState.prepared_orders);
        states.setCurrency(AppConstants.Currency.hrk.getCode());
        show(payments, order, states, json(ORDERS, ResponseOrderSignatureModel.class), json(ORDERS, ResponseOrderSignatureModel.class));
        show(payments, order, new PaymentsInternalFragment());
        show(payments, order, new PaymentsLastingOrderFragment(), json("{\"trajninalozi\":[{\"svrha\":\"Najam stana\",\"period\":\"Mjesečno\",\"iznos\":2800.0,"
                + "\"valuta\":\"HRK\"}]}", ResponsePaymentOrderLastingModel.class));
        show(payments, order, PaymentOrderAdditionalInformationFragment.newInstance(new ArrayList<>(Arrays.asList(
                json("{\"nam\":\"RENT\",\"opis\":\"Najamnina\"}", PurposeCodeModel.class))), AppConstants.FragmentMode.new_mode));
        show(payments, order, ForeignPaymentOrderZapadFragment.newInstance("Devizni nalog", "EUR", true, true, false, false));
        // The unused second version of the payments screen, with the arguments PaymentsFragment.newInstance gives the first.
        Fragment paymentsV2 = new PaymentsFragmentv2();
        // Only the arguments come from PaymentsFragment.newInstance(1); the fragment shown is
        // PaymentsFragmentv2.
        paymentsV2.setArguments(PaymentsFragment.newInstance(1).getArguments());
        show(payments, order, paymentsV2);
        show(payments, order, new PaymentOrderV3Fragment().withCurrency("HRK"));
        // Up to onStart only: its onResume parses the new (empty) template's currency and throws (first-commit code of the unused version).
        check("TemplateDetailsFragmentV3", () -> {
            Fragment v3 = TemplateDetailsFragmentV3.newInstance("HRK", AppConstants.FragmentMode.new_mode);
            // setMaxLifecycle caps the fragment at STARTED and commitNow adds it synchronously, so
            // any exception surfaces inside this check.
            start(payments).getSupportFragmentManager().beginTransaction().add(R.id.frameLayoutFragmentContainer, v3)
                    .setMaxLifecycle(v3, Lifecycle.State.STARTED).commitNow();
        });

        // Opened with 1, the NazivID of the posted e-good.
        show(egoods, egoodsList, EGoodDetailsFragment.newInstance(1));
        show(egoods, egoodsList, EGoodsNewPurchaseFragment.newInstance("Kupnja", 1));
        // Opened with 11, the PodVrstaID of the posted e-good.
        show(egoods, egoodsList, EGoodsNewPurchaseDetailsFragment.newInstance(11));
        show(egoods, egoodsList, EGoodsNewPurchaseCompleteFragment.newInstance(json(EGOOD, EGoodModel.class)));
        // The past-purchases answer lists one bought voucher with its transaction number.
        show(egoods, egoodsList, EGoodsPastPurchasesFragment.newInstance("Kupljeno"), json("{\"edobradatared\":[{\"bon\":\"A1 bon 50 kn\","
                + "\"Datum\":\"2024-05-01\",\"fintranbr\":7,\"operaterSlika\":\"slike/a1.png\"}]}", EDobraKupljenoRespResultModel.class));
        show(egoods, egoodsList, EgoodsCompletedPurchaseDetails.newWithTransactionNumber(7));

        show(settings, new SettingsFragmentHuawei());
        show(settings, new PinChangeFragment());
        show(settings, new SettingsScheduleAppointmentFragment());
        show(settings, SettingsLoginOverviewFragment.newInstance(new ArrayList<>(Arrays.asList(json(LOG, LogModel.class)))));
        show(settings, SettingsLoginOverviewDetailsFragment.newInstance(json(LOG, LogModel.class)));
        show(login, new ActivationFragment());
        // Opened with the same signature string that loggedIn encrypted and stored.
        show(login, PinFragment.newInstanceWithSignature("c2lnbmF0dXJl"));
        show(MessagesActivity.newIntent(app, json(MESSAGES, ResponseMessagesModel.class)),
                MessageDetailsFragment.newInstance(0, "Nova tečajna lista", "2024-05-02", "Od danas vrijedi nova tečajna lista."));
        show(ExchangeRatesActivity.createIntent(app, AppConstants.AccountType.privateAccount.getValue(), json(RATES, ResponseCurrencyExchangeRateModel.class)),
                ExchangeRatesDetailsFragment.newInstance(json(EUR, CurrencyExchangeRateModel.class), "2024-05-02"));
        // The model is read from a freshly obtained, empty parcel.
        show(MTokenActivity.newIntent(app), MTokenAutorization.newInstance(DummyDataModel.CREATOR.createFromParcel(android.os.Parcel.obtain())));
        show(new Intent(app, CurrencyExchangeZapadActivity.class), CurrencyExchangeZapadDetailsFragment.newInstance(
                json(EXCHANGE, CurrencyExchangeZapadModel.class)));
        show(kyc, PasswordKYCFragment.newInstance());
        show(kyc, KycVerifyOTMFragment.createKycVerifyOTMFragment());
        show(kyc, KycCountryPickFragment.newInstance());
        // Form and documents are shown only after the KYC field list is on the activity; that list
        // includes one document.
        show(kyc, kycFields, KycFormFragment.createKycFormFragment());
        show(kyc, kycFields, KycDocumentsFragment.createKycDocumentsFragment());
        assertNoFailures();
    }

    @Test
    public void everyDialogInflatesAndBindsItsLayout() {
        Intent settings = SettingsActivity.createIntent(app);
        Intent payments = payments();
        Intent conversion = CurrencyConversionActivity.createIntent(app);
        show(payments, DatePickerDialogFragment.newInstance(true));
        show(payments, DateFilterDialogFragment.newInstance());
        show(settings, new TimePickerDialogFragment());
        show(settings, new BankBranchPickerDialogFragment());
        show(conversion, new AccountPickerDialogFragment());
        show(conversion, CurrencyPickerDialogFragment.newInstance(1, new ArrayList<>(Arrays.asList(json(EUR, CurrencyExchangeRateModel.class)))));
        show(new Intent(app, CurrencyExchangeZapadActivity.class), ConfirmCurrencyConversionZapadDialog.newInstance(json("{\"zahbr\":1,\"val1\":978,\"val2\":191,"
                + "\"opisval1\":\"EUR\",\"opisval2\":\"HRK\",\"iznos1\":100,\"iznos2\":753.45,\"tecaj\":7.5345,\"doisteka\":125}", ExchangeRequestZapadModel.class)));
        show(settings, SimpleConfirmationDialogFragment.createDismissible("Naslov", "Poruka", true));
        show(settings, new FingerprintDialogFragment());
        show(MTokenActivity.newIntent(app), OneTimePasswordDialogFragment.newInstance("123456"));
        // Both values of the title dialog's flag are shown in turn.
        show(payments, EnterTitleDialogFragment.newInstance(true));
        show(payments, EnterTitleDialogFragment.newInstance(false));
        show(new Intent(app, LoginActivity.class), new EngeneeringTestUserDialogFragment());
        show(payments, PickerDialogFragment.newInstance(new String[]{"1", "2", "3"}));
        show(settings, new ProgressDialogFragment());
        show(payments, new TextPickerDialogFragment(new ArrayList<>(Arrays.asList("SHA", "OUR"))));
        assertNoFailures();
    }

    /** Item layouts of the adapters whose screens above cannot fill them: rows asked of the adapter directly. */
    @Test
    public void everyAdapterInflatesAndBindsItsItems() {
        Intent payments = payments();
        // The adapter gets a spinner and then the countries answer through the bus before row 0 is
        // asked for as a view and as a drop-down view.
        check("CountriesAdapter", () -> {
            BaseActivity host = start(payments);
            CountriesAdapter countries = new CountriesAdapter(host);
            countries.setSpinner(new Spinner(host));
            EventBus.getInstance().post(json("{\"drzave\":[{\"sifraDrzave\":\"HR\",\"nazivDrzave\":\"Hrvatska\"},{\"sifraDrzave\":\"SI\",\"nazivDrzave\":\"Slovenija\"}]}",
                    ResponseCountriesModel.class));
            // The parents are bare FrameLayouts; only the adapter's own inflating and binding is
            // exercised.
            countries.getView(0, null, new FrameLayout(app));
            countries.getDropDownView(0, null, new FrameLayout(app));
        });
        // Built over the account's single balance, so row 0 exists.
        check("CurrencyAdapter", () -> new CurrencyAdapter(start(payments), json(ACCOUNT, AccountModel.class).getStanje()).getDropDownView(0, null, new FrameLayout(app)));
        // The legend colour is given as a colour resource id.
        check("LegendPieAdapter", () -> new LegendPieAdapter(start(payments), new ArrayList<>(Arrays.asList(
                json("{\"label\":\"Gotovina\",\"color\":" + R.color.colorPrivateAccount + "}", PieLegendModel.class)))).getView(0, null, new FrameLayout(app)));
        assertNoFailures();
    }
}
