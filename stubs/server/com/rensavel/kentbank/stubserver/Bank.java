// Stand-in for the KentBank backend's data store: the stand-in server's in-memory state, seeded from the data file.
package com.rensavel.kentbank.stubserver;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Everything the stand-in bank knows. The seed classes below carry the app's JSON field names, so a
 * seed object is written out as the app's model; fields marked {@link Internal} stay on the server.
 */
final class Bank {

    /** Marks a field the server keeps for itself and never sends. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface Internal {
    }

    static final Gson IN = new Gson();
    static final Gson OUT = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getAnnotation(Internal.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> c) {
            return false;
        }
    }).create();

    /** The app's two date formats: AppConstants.DATE_FORMAT_API and AppConstants.DATE_FORMAT. */
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter CRO = DateTimeFormatter.ofPattern("dd.MM.yyyy.");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");

    // ---- seed-shaped entities -------------------------------------------------------------

    static final class Seed {
        BankInfo bank = new BankInfo();
        Settings settings = new Settings();
        Codes codes = new Codes();
        Map<String, Tariff> tariffs = new HashMap<>();
        List<Currency> currencies = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Account> accounts = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
        List<Txn> transactions = new ArrayList<>();
        List<Template> templates = new ArrayList<>();
        List<StandingOrder> standingOrders = new ArrayList<>();
        List<Assignee> assignees = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        List<Branch> branches = new ArrayList<>();
        List<PurposeCode> purposeCodes = new ArrayList<>();
        List<Country> countries = new ArrayList<>();
        List<OtherBank> banks = new ArrayList<>();
        Map<String, List<Param>> params = new HashMap<>();
        Map<String, List<Option>> codeLists = new HashMap<>();
        Map<String, String> documents = new HashMap<>();
        List<SavingsProduct> savingsProducts = new ArrayList<>();
        List<LoanQuestion> loanQuestions = new ArrayList<>();
        List<EGood> egoods = new ArrayList<>();
        Kyc kyc = new Kyc();
    }

    static final class BankInfo {
        String naziv = "", bic = "", vbdi = "", drzava = "", telefon = "";
        int domacaValuta;
    }

    static final class Settings {
        int maxPinAttempts = 3, sessionIdleMinutes = 30, ses_timeout, user_inactivity, maxdays = 60, brdf, brdp, provPOB;
        int exchangeRequestMinutes = 15, instalmentDays = 15;
        double savingsBreakRate, maxDebtToIncome = 0.5;
        Map<String, Double> loanRates = new HashMap<>();
        Map<String, Integer> cardPassword = new HashMap<>();
        List<Integer> instalments = new ArrayList<>();
        List<Integer> eeaCharges = new ArrayList<>();
    }

    static final class Codes {
        Map<String, List<Integer>> tip = new HashMap<>();
        Map<String, List<Integer>> podtip = new HashMap<>();
        Map<String, String> orderStatus = new HashMap<>();
        Map<String, String> transactionFilter = new HashMap<>();
        int savingsPodtip, cashBooking, instalmentBooking;
    }

    static final class Tariff {
        double postotak, min, max, swift, hitno;
    }

    /** CurrencyExchangeRateModel. */
    static final class Currency {
        int sifval, paritet = 1;
        String valuta = "", valutaIme = "";
        double kupovniDev, srednji, prodajniDev, kupovniEf, prodajniEf;
    }

    static final class Activation {
        String id = "", act = "";
        boolean used;
    }

    static final class User {
        String prijava = "", naziv = "", ulica = "", kucnibr = "", mjesto = "", oib = "", matbr = "", email = "", referent = "";
        int vrsterac;
        List<Activation> activation = new ArrayList<>();
        boolean cardNote;
        String mtokenSecret = "";
    }

    /** StateModel. */
    static final class Balance {
        int val;
        String valuta = "";
        BigDecimal iznos = BigDecimal.ZERO;
    }

    /** AccountModel; kind is the server's own: racun, kartica, stednja or kredit. */
    static final class Account {
        String racun = "", iban = "", vlasnik = "", opis = "", ulica = "", kucnibr = "", mjesto = "", oib = "";
        int blokiran, pravo, focus;
        List<Balance> stanje = new ArrayList<>();
        @Internal String user = "";
        @Internal int tip, podtip;
        @Internal String vrsta = "racun";
        @Internal BigDecimal dozvoljeniMinus = BigDecimal.ZERO;
        @Internal double kamata;
        @Internal String otvoren = "", dospijece = "";
        @Internal BigDecimal glavnica = BigDecimal.ZERO;
        @Internal int rokMjeseci;
        @Internal boolean zatvoren;
    }

    /** CardLimitModel. */
    static final class Limit {
        double limit1, limit2, limit3, limit4, limit5, limit6;
    }

    /** CardModel. */
    static final class Card {
        int br, tip, vrsta, blokirana, status;
        String naziv = "", natpis = "", pan = "", pan2 = "", vrijediod = "", vrijedido = "", statusOpis = "";
        List<Limit> kartLimitdata = new ArrayList<>();
        @Internal String racun = "";
        @Internal String lozinka = "";
    }

    /** TransactionModel. */
    static final class Txn {
        String adresa = "", bic = "", dat_knj = "", dat_val = "", drzava = "", dugkonto = "", duznik_primatelj = "", mjesto = "", oper = "",
                opis_knj = "", partijap = "", pnbo = "", pnbz = "", potkonto = "", reklam = "", sifnam = "", stvarni = "", svrha_doznake = "",
                vbdi = "", platitelj1 = "", platitelj2 = "", platitelj3 = "", IbanPl = "", krajnji = "", IBAN = "";
        BigDecimal isplata = BigDecimal.ZERO, uplata = BigDecimal.ZERO;
        int blagajna, br, rbr, storno, val, veznibr, vrstaknj;
        @Internal String racun = "";
        @Internal int kartica;
        @Internal String kategorija = "";
        @Internal int brojRata;
    }

    /** TemplateModel. */
    static final class Template {
        String BICprim = "", DrzPlat = "", DrzPrim = "", IBANpr = "", datizv = "", datum = "", dtip = "", imeKrajnjiPrim = "", imeStvarniDuz = "",
                naziv = "", pbo = "", pbo_m = "", pbz = "", pbz_m = "", platitelj1 = "", platitelj2 = "", platitelj3 = "", primatelj = "",
                primatelj2 = "", primatelj3 = "", primatelj_racun = "", primatelj_vbdi = "", sifnam = "", svrha = "", svrha2 = "", svrha3 = "",
                tip = "", uplatitelj = "", valuta = "", ptt = "", brbgl = "", tipos = "", adresa56 = "", adresabnk = "", drzavabnk = "",
                drzava56 = "", bic56 = "", mjestobnk = "", mjesto56 = "", nazivbnk = "", naziv56 = "", primjedba = "";
        double iznos;
        int rbr, rbr_user, Routtip, ino, instrument, matbr, nalogodovacbr, ntr, osnovica, sifrakoris;
        @Internal String user = "";
        @Internal int dev;
        @Internal String racunpl = "";
    }

    /** PaymentOrderLastingModel, kept by the paying account. */
    static final class StandingOrder {
        String Do = "", Od = "", mpbo = "", partijaPlat = "", partijaPrim = "", pbo = "", period = "", platitelj = "", ponistio = "",
                primatelj = "", stip = "", svrha = "", valuta = "";
        double iznos;
        @Internal String racun = "";
    }

    /** AssigneeModel. */
    static final class Assignee {
        String adresa = "", ime = "", jmbg = "", opis = "";
        int crna_lista;
        @Internal String racun = "";
    }

    /** NewsModel; a message without user is news for everyone. */
    static final class Message {
        int br;
        String datum = "", naslov = "", opis = "", desc = "";
        @Internal String user = "";
        @Internal Set<String> procitali = new HashSet<>();
    }

    /** LocationModel. */
    static final class Branch {
        String adresa = "", email = "", fax = "", grad = "", opis = "", telefon = "";
        double dlat, dlong;
        int orgjed;
        @Internal List<String> radnoVrijeme = new ArrayList<>();
    }

    static final class PurposeCode {
        String nam = "", opis = "";
    }

    /** CountryModel. */
    static final class Country {
        String nazivDrzave = "", sifraDrzave = "";
        @Internal int kod;
        @Internal boolean eea, kyc;
        @Internal String ccc = "";
    }

    static final class OtherBank {
        String bic = "", vbdi = "", naziv = "", adresa = "", mjesto = "";
        int drzava;
    }

    /** ParamKnizenjeModel. */
    static final class Param {
        int br;
        String vrijednost = "";
    }

    /** GeneralSelectionOptions. */
    static final class Option {
        int vrijednost;
        String opis = "";

        Option() {
        }

        Option(int vrijednost, String opis) {
            this.vrijednost = vrijednost;
            this.opis = opis;
        }
    }

    /** SavingsInteresRateModel with the amount band and rate behind it. */
    static final class SavingsRate {
        int kam;
        String opis = "";
        @Internal double kamata, od;
        @Internal @SerializedName("do") double doIznosa;
    }

    /** DeadlineModel. */
    static final class SavingsTerm {
        int br, vrid, vrig, vrim;
        String opis = "";
        List<SavingsRate> stednjakam = new ArrayList<>();
    }

    static final class Stimulation {
        double stim;
    }

    /** FillSavingsModel. */
    static final class SavingsProduct {
        int br, val1;
        String opis = "", rok = "", urlugo = "", urluvj = "";
        List<SavingsTerm> stednjarok = new ArrayList<>();
        List<Stimulation> stednjastim = new ArrayList<>();
    }

    /** CreditQuestion. */
    static final class LoanQuestion {
        int id, maxlen, tip;
        String imepolja = "", tekst = "";
        List<Option> izbor;
        @Internal String izborIzvor = "";
    }

    /** EGoodModel. */
    static final class EGood {
        String Dobro = "", Podvrsta = "", Vrsta = "", operater = "", urlslikan = "", urlslikapv = "", urlslikav = "";
        int NazivID, PodVrstaID, VrstaID, denominacija;
        double Vrijednost;
        @Internal int validationDays = 365;
    }

    static final class KycFieldOption {
        String name = "";
        int code;
    }

    static final class KycField {
        String field = "", type = "", name = "", value = "";
        int maxLen, mandatory;
        boolean mandatoryFiled;
        List<KycFieldOption> options = new ArrayList<>();
        @Internal List<String> countries = new ArrayList<>();
    }

    static final class KycDocument {
        String name = "", front = "", back = "";
        int backRequred, document;
        boolean BackMandatory;
    }

    static final class Kyc {
        List<KycField> fields = new ArrayList<>();
        List<KycDocument> documents = new ArrayList<>();
        int passwordMinLength = 8;
    }

    // ---- run-time entities ------------------------------------------------------------------

    static final class Device {
        String udid, addid;
        User user;
        byte[] sigKey;
        int failed;
    }

    static final class Session {
        int broj;
        String vrijeme;
        Device device;
        User user;
        String expectedSig;
        boolean active;
        long lastUsed;
    }

    static final class LogEntry {
        String aktivnost = "", appver = "", ip = "", osver = "", vrijeme = "";
        @Internal String user = "";
        @Internal String dan = "";
    }

    enum OrderState { PREPARED, SIGNED, WAITING, EXECUTED, CANCELLED, REJECTED }

    /** A payment order; written out as OrderSignatureModel, OrderWaitingModel or OrderTransactionModel. */
    static final class Order {
        int br, batch, fintranbr;
        User user;
        OrderState state = OrderState.PREPARED;
        boolean foreign;
        String BICprim = "", DrzPlat = "", DrzPrim = "", IbanPr = "", sifnam = "", datum = "", imeKrajnjiPrim = "", imeStvarniDuz = "",
                mpbo = "", mpbz = "", pbo = "", pbz = "", platitelj1 = "", platitelj2 = "", platitelj3 = "", primatelj1 = "", primatelj2 = "",
                primatelj3 = "", racunpl = "", svrha1 = "", svrha2 = "", svrha3 = "", ptt = "", brbgl = "", email = "", mobile = "";
        BigDecimal svota = BigDecimal.ZERO, fee = BigDecimal.ZERO;
        int valuta, tipos, barkode;
        String izvrsen = "";
        String razlog = "";
        JsonObject foreignData = new JsonObject();
    }

    static final class Conversion {
        int br, fintranbr;
        User user;
        String racun;
        int val1, val2;
        BigDecimal iznos1, iznos2;
        double tec1, tec2;
        String napomena = "";
        boolean signed, done;
        LocalDate created;
    }

    static final class SavingsApplication {
        int br, brojtran;
        User user;
        Account source;
        SavingsProduct product;
        SavingsTerm term;
        SavingsRate rate;
        BigDecimal iznos;
        int valuta;
        String partno;
        boolean signed;
        LocalDate created;
    }

    static final class ExchangeRequest {
        int zahbr;
        User user;
        String partija;
        int val1, val2;
        BigDecimal iznos1, iznos2;
        double tecaj;
        String napomena = "", status = "Na čekanju";
        LocalDateTime created, expires;
    }

    static final class Voucher {
        String SerialNo = "", ExpirationDate = "", nazivBona = "", racun = "", ReceiptData = "", ActivationNumber = "", AktivacijaBona = "";
        int ValidationDays, TrilixTransID;
        double Vrijednost;
    }

    static final class Purchase {
        int fintranbr;
        User user;
        EGood good;
        String datum;
        List<Voucher> vouchers = new ArrayList<>();
    }

    /** An mToken one-time password issued to a user's device: the pin sent and the code the device shows. */
    static final class Token {
        User user;
        String pin, otp;
        LocalDateTime issued;
    }

    static final class KycApplicant {
        String email, otp, password;
        boolean verified;
        String otmID;
        JsonObject person;
    }

    // ---- state -----------------------------------------------------------------------------

    final Seed seed;
    final SecureRandom random = new SecureRandom();
    final Map<String, Device> devices = new HashMap<>();
    final Map<Integer, Session> sessions = new HashMap<>();
    final List<LogEntry> logins = new ArrayList<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Conversion> conversions = new HashMap<>();
    final Map<Integer, SavingsApplication> savingsApplications = new HashMap<>();
    final Map<Integer, ExchangeRequest> exchangeRequests = new LinkedHashMap<>();
    final List<Purchase> purchases = new ArrayList<>();
    final List<JsonObject> loanApplications = new ArrayList<>();
    final List<JsonObject> meetings = new ArrayList<>();
    final List<JsonObject> contracts = new ArrayList<>();
    final List<Token> tokens = new ArrayList<>();
    final Map<String, KycApplicant> kyc = new HashMap<>();
    final List<String> outbox = new ArrayList<>();
    private int nextId = 100000;
    private long lastStamp;

    Bank(Path dataFile) throws IOException {
        // A data file that is not there is looked for on the class path under its file name.
        try (Reader in = Files.exists(dataFile) ? Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)
                : new InputStreamReader(Bank.class.getResourceAsStream("/" + dataFile.getFileName()), StandardCharsets.UTF_8)) {
            seed = IN.fromJson(in, Seed.class);
        }
        int br = 1;
        for (Message m : seed.messages) {
            m.br = br++;
            m.datum = day(m.datum);
        }
        for (Account a : seed.accounts) {
            a.otvoren = day(a.otvoren);
            a.dospijece = day(a.dospijece);
            for (Balance b : a.stanje) b.iznos = money(b.iznos);
        }
        for (Card c : seed.cards) {
            c.vrijediod = day(c.vrijediod);
            c.vrijedido = day(c.vrijedido);
            cardStatus(c, c.blokirana);
        }
        for (Txn t : seed.transactions) {
            t.br = id();
            t.dat_knj = day(t.dat_knj);
            t.dat_val = day(t.dat_val);
            t.rbr = (int) seed.transactions.stream().filter(o -> o.racun.equals(t.racun) && o.rbr > 0).count() + 1;
        }
        int rbr = 1;
        for (Template t : seed.templates) {
            t.rbr = rbr++;
            t.rbr_user = t.rbr;
            t.datum = day(t.datum);
        }
        for (StandingOrder s : seed.standingOrders) {
            s.Od = day(s.Od);
            s.Do = day(s.Do);
            Account a = account(s.racun);
            if (a != null) s.partijaPlat = a.iban;
        }
    }

    // ---- time and numbers ------------------------------------------------------------------

    LocalDate today() {
        return LocalDate.now();
    }

    /** A seed or request date: yyyy-MM-dd, today, today-N, today+N, or dd.MM.yyyy. */
    String day(String s) {
        if (s == null || s.isEmpty()) return "";
        if (s.startsWith("today")) {
            String n = s.substring(5);
            return today().plusDays(n.isEmpty() ? 0 : Long.parseLong(n.replace("+", ""))).format(ISO);
        }
        LocalDate d = parseDay(s);
        return d == null ? s : d.format(ISO);
    }

    /** Parses a date the app sent, in either of its formats; null when neither fits. */
    LocalDate parseDay(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        for (DateTimeFormatter f : new DateTimeFormatter[]{ISO, CRO}) {
            try {
                return LocalDate.parse(s.trim(), f);
            } catch (RuntimeException ignored) {
                // the other format
            }
        }
        return null;
    }

    /** A vrijeme for a new session key: a time stamp that no other session has had. */
    String stamp() {
        long now = Math.max(System.currentTimeMillis(), lastStamp + 1);
        lastStamp = now;
        return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(now), java.time.ZoneId.systemDefault()).format(STAMP);
    }

    int id() {
        return ++nextId;
    }

    static BigDecimal money(BigDecimal v) {
        return v == null ? BigDecimal.ZERO : v.setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP);
    }

    /** Amount as the app shows it: 1.234,56 EUR. */
    String amount(BigDecimal v, int val) {
        return String.format(Locale.GERMAN, "%,.2f", v) + " " + currencyName(val);
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    // ---- look-ups --------------------------------------------------------------------------

    User user(String prijava) {
        for (User u : seed.users) if (u.prijava.equals(prijava)) return u;
        return null;
    }

    /** An account by its number, its IBAN (spaces allowed) or a number that lost its leading zeros. */
    Account account(String key) {
        if (key == null) return null;
        String k = key.replace(" ", "").trim();
        if (k.isEmpty()) return null;
        for (Account a : seed.accounts) {
            if (a.zatvoren) continue;
            if (a.racun.equals(k) || a.iban.replace(" ", "").equalsIgnoreCase(k)) return a;
        }
        if (k.matches("\\d{1,9}")) return account(String.format("%10s", k).replace(' ', '0'));
        if (k.length() > 10) return account(k.substring(k.length() - 10));
        return null;
    }

    /** The user's own open account, or null. */
    Account ownAccount(User u, String key) {
        Account a = account(key);
        return a != null && a.user.equals(u.prijava) ? a : null;
    }

    Currency currency(int sifval) {
        for (Currency c : seed.currencies) if (c.sifval == sifval) return c;
        return null;
    }

    String currencyName(int sifval) {
        Currency c = currency(sifval);
        return c == null ? String.valueOf(sifval) : c.valuta;
    }

    int home() {
        return seed.bank.domacaValuta;
    }

    Balance balance(Account a, int val, boolean create) {
        for (Balance b : a.stanje) if (b.val == val) return b;
        if (!create) return null;
        Balance b = new Balance();
        b.val = val;
        b.valuta = currencyName(val);
        a.stanje.add(b);
        return b;
    }

    List<Card> cards(Account a) {
        List<Card> list = new ArrayList<>();
        for (Card c : seed.cards) if (c.racun.equals(a.racun)) list.add(c);
        return list;
    }

    Card card(User u, int br) {
        for (Card c : seed.cards) {
            Account a = account(c.racun);
            if (c.br == br && a != null && a.user.equals(u.prijava)) return c;
        }
        return null;
    }

    void cardStatus(Card c, int blokirana) {
        c.blokirana = blokirana;
        c.status = blokirana == 0 ? 1 : 2;
        c.statusOpis = blokirana == 0 ? "Aktivna" : "Blokirana";
    }

    OtherBank bankByBic(String bic) {
        if (bic == null) return null;
        String b = bic.trim().toUpperCase(Locale.ROOT);
        for (OtherBank o : seed.banks) {
            if (o.bic.equals(b) || (b.length() == 8 && o.bic.startsWith(b) && o.bic.endsWith("XXX"))) return o;
        }
        return null;
    }

    OtherBank bankByVbdi(String vbdi) {
        for (OtherBank o : seed.banks) if (!o.vbdi.isEmpty() && o.vbdi.equals(vbdi)) return o;
        return null;
    }

    Country country(String code) {
        for (Country c : seed.countries) if (c.sifraDrzave.equalsIgnoreCase(code)) return c;
        return null;
    }

    Country countryByNumber(int kod) {
        for (Country c : seed.countries) if (c.kod == kod) return c;
        return null;
    }

    Branch branch(int orgjed) {
        for (Branch b : seed.branches) if (b.orgjed == orgjed) return b;
        return null;
    }

    // ---- money -----------------------------------------------------------------------------

    /** What the account still may spend in that currency: balance, plus overdraft in the home currency, less what waiting orders hold. */
    BigDecimal available(Account a, int val) {
        Balance b = balance(a, val, false);
        BigDecimal v = b == null ? BigDecimal.ZERO : b.iznos;
        if (val == home() || a.stanje.size() == 1) v = v.add(a.dozvoljeniMinus);
        return v.subtract(reserved(a, val));
    }

    BigDecimal reserved(Account a, int val) {
        BigDecimal r = BigDecimal.ZERO;
        for (Order o : orders.values()) {
            if (o.state == OrderState.WAITING && o.racunpl.equals(a.racun) && o.valuta == val) r = r.add(o.svota).add(o.fee);
        }
        return r;
    }

    /** Books one movement on an account (positive credits, negative debits) and returns its transaction. */
    Txn book(Account a, int val, BigDecimal amount, String opis, int vrstaknj) {
        Balance b = balance(a, val, true);
        b.iznos = money(b.iznos.add(amount));
        Txn t = new Txn();
        t.br = id();
        t.racun = a.racun;
        t.val = val;
        t.dat_knj = today().format(ISO);
        t.dat_val = t.dat_knj;
        t.opis_knj = opis;
        t.vrstaknj = vrstaknj;
        if (amount.signum() >= 0) t.uplata = money(amount);
        else t.isplata = money(amount.negate());
        t.rbr = (int) seed.transactions.stream().filter(o -> o.racun.equals(a.racun)).count() + 1;
        seed.transactions.add(t);
        return t;
    }

    /** Home-currency value of an amount, at the middle rate. */
    BigDecimal toHome(BigDecimal amount, int val) {
        Currency c = currency(val);
        if (c == null || val == home()) return amount;
        return money(amount.multiply(BigDecimal.valueOf(c.srednji)).divide(BigDecimal.valueOf(c.paritet), 6, RoundingMode.HALF_UP));
    }

    /** The fee of a tariff for an amount, in home currency. */
    BigDecimal fee(String tariff, BigDecimal homeAmount) {
        Tariff t = seed.tariffs.get(tariff);
        if (t == null) return BigDecimal.ZERO;
        double f = homeAmount.doubleValue() * t.postotak / 100.0;
        if (t.min > 0) f = Math.max(f, t.min);
        if (t.max > 0) f = Math.min(f, t.max);
        return money(f);
    }

    /** Days between two ISO dates, 0 when either is missing. */
    static long days(String from, LocalDate to) {
        if (from == null || from.isEmpty()) return 0;
        return ChronoUnit.DAYS.between(LocalDate.parse(from, ISO), to);
    }

    /** Monthly annuity of a loan: principal, yearly rate in percent, months. */
    static BigDecimal annuity(BigDecimal principal, double yearlyRate, int months) {
        if (months <= 0) return BigDecimal.ZERO;
        double r = yearlyRate / 1200.0;
        double p = principal.doubleValue();
        double a = r == 0 ? p / months : p * r / (1 - Math.pow(1 + r, -months));
        return money(a);
    }
}
