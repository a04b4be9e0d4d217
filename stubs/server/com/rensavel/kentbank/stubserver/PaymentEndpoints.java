// Stand-in for the KentBank backend's payment services: payment orders and their signing, execution and cancelling, templates, standing orders and the checks and code lists of payment forms.
package com.rensavel.kentbank.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.rensavel.kentbank.stubserver.Auth.amount;
import static com.rensavel.kentbank.stubserver.Auth.num;
import static com.rensavel.kentbank.stubserver.Auth.str;

/**
 * A payment order goes prepared (nalog) -> signed (potpisi) -> executed (nalogprovedi), or to
 * waiting when its date lies ahead and on to executed on that day; nalogstorno cancels it before
 * it is executed. nalog answers with the order as OrderSignatureModel; potpisi takes, per order,
 * the upper-case SHA-1 the app's buildOrderSignature makes of exactly those fields, plus the SHA-1
 * of all of them (potpis), and the ids are batch numbers (NKSpripBr) or order numbers, both drawn
 * from one counter. The same potpisi signs conversions and term deposits (see ServiceEndpoints).
 */
final class PaymentEndpoints {

    private PaymentEndpoints() {
    }

    static void register(BankServer.Routes routes) {
        Bank bank = routes.bank;

        routes.signed("nalog", "NalogRespResult", (req, s, r) -> {
            Bank.Order o = newOrder(bank, s.user, req, r);
            if (o == null) {
                r.put("nalogpotpisdata", new JsonArray());
                return;
            }
            bank.orders.put(o.br, o);
            JsonArray list = new JsonArray();
            list.add(signatureModel(bank, o));
            r.put("NKSpripBr", o.batch).put("iznak", o.fee).put("naplata", 1).put("valnak", o.valuta).put("nalogpotpisdata", list);
        });

        routes.signed("potpisi", "PotpisiRespResult", (req, s, r) -> sign(bank, s, req, r));

        routes.signed("nalogprovedi", "NalogProvediRespResult", (req, s, r) -> {
            int id = num(req, "nkspripbr");
            List<Bank.Order> batch = ordersOf(bank, s.user, id);
            if (batch.isEmpty()) {
                r.fail(1, "Nalog " + id + " nije pronađen.");
                return;
            }
            for (Bank.Order o : batch) {
                if (o.state != Bank.OrderState.SIGNED) {
                    r.fail(1, "Nalog " + o.br + " nije potpisan ili je već obrađen (" + status(bank, o) + ").");
                    return;
                }
            }
            String lack = coverage(bank, batch);
            if (lack != null) {
                r.fail(1, lack);
                return;
            }
            int last = 0, feeTxn = 0;
            StringBuilder waiting = new StringBuilder();
            for (Bank.Order o : batch) {
                if (LocalDate.parse(o.datum, Bank.ISO).isAfter(bank.today())) {
                    o.state = Bank.OrderState.WAITING;
                    waiting.append(waiting.length() == 0 ? "" : ", ").append(o.br);
                } else {
                    Bank.Txn[] t = execute(bank, o);
                    last = t[0].br;
                    if (t[1] != null) feeTxn = t[1].br;
                }
            }
            r.put("transkey", last == 0 ? "" : "KB" + last).put("brojtrans", last).put("finbrNak", feeTxn).put("brIraMat", 0);
            if (waiting.length() > 0) r.message("Nalozi s budućim datumom (" + waiting + ") čekaju datum izvršenja.");
        });

        routes.signed("nalogstorno", "NalogStornoRespResult", (req, s, r) -> {
            int id = num(req, "br");
            List<Bank.Order> list = ordersOf(bank, s.user, id);
            if (list.isEmpty()) {
                for (Bank.Order o : bank.orders.values()) if (o.user == s.user && o.fintranbr == id && id != 0) list.add(o);
            }
            if (list.isEmpty()) {
                r.fail(1, "Nalog " + id + " nije pronađen.");
                return;
            }
            for (Bank.Order o : list) {
                if (o.state == Bank.OrderState.EXECUTED) {
                    r.fail(1, "Nalog " + o.br + " je izvršen i ne može se stornirati.");
                    return;
                }
            }
            for (Bank.Order o : list) if (o.state != Bank.OrderState.CANCELLED && o.state != Bank.OrderState.REJECTED) o.state = Bank.OrderState.CANCELLED;
        });

        routes.signed("nalogcount", "NalogCountRespResult", (req, s, r) -> {
            Bank.Account a = bank.ownAccount(s.user, str(req, "partija"));
            if (a == null) {
                r.fail(1, "Račun nije pronađen.");
                return;
            }
            int[] n = new int[Bank.OrderState.values().length];
            int all = 0;
            for (Bank.Order o : bank.orders.values()) {
                if (o.racunpl.equals(a.racun)) {
                    n[o.state.ordinal()]++;
                    all++;
                }
            }
            int conv = 0, req2 = 0;
            for (Bank.Conversion c : bank.conversions.values()) if (c.user == s.user && !c.done) conv++;
            for (Bank.ExchangeRequest e : bank.exchangeRequests.values()) if (e.partija.equals(a.racun) && e.status.equals("Na čekanju")) req2++;
            r.put("cekpot", n[0]).put("odobrenja", n[1]).put("potdatval", n[2]).put("najave", n[2]).put("proved", n[3]).put("nalcnt", all)
                    .put("nalpripcnt", n[0] + n[1]).put("pregkonv", conv).put("pregzah", req2);
        });

        routes.signed("nalogpotpis", "NalogPotpisRespResult", (req, s, r) -> {
            Bank.Account a = bank.ownAccount(s.user, str(req, "racun"));
            if (a == null) {
                r.fail(1, "Račun nije pronađen.");
                return;
            }
            LocalDate d1 = bank.parseDay(str(req, "datod")), d2 = bank.parseDay(str(req, "datdo"));
            LocalDate from = d1 == null || (d2 != null && d2.isBefore(d1)) ? d2 : d1, to = from == d1 ? d2 : d1;
            int top = num(req, "top"), opt = num(req, "opt");
            JsonArray toSign = new JsonArray(), waiting = new JsonArray(), done = new JsonArray();
            for (Bank.Order o : bank.orders.values()) {
                if (!o.racunpl.equals(a.racun)) continue;
                switch (o.state) {
                    case PREPARED:
                    case SIGNED:
                        if (opt != 3) toSign.add(signatureModel(bank, o));
                        break;
                    case WAITING:
                        waiting.add(waitingModel(bank, o));
                        break;
                    default:
                        // Executed orders are the completed ones; list 3 (opt) holds the cancelled and rejected ones.
                        String day = o.izvrsen.isEmpty() ? o.datum : o.izvrsen;
                        if (!AccountEndpoints.within(day, from, to)) break;
                        if (o.state == Bank.OrderState.EXECUTED) done.add(transactionModel(bank, o));
                        else if (opt == 3) toSign.add(signatureModel(bank, o));
                }
            }
            r.put("nalogpotpisdata", cut(toSign, top)).put("cekanjereddata", cut(waiting, top)).put("transakcijedata", cut(newestFirst(done), top))
                    .put("getnajavedata", new JsonArray());
        });

        routes.signed("pregledtn", "PregledTNRespResult", (req, s, r) -> {
            Bank.Account a = bank.ownAccount(s.user, str(req, "racun"));
            if (a == null) {
                r.fail(1, "Račun nije pronađen.");
                return;
            }
            String cur = bank.currency(num(req, "valuta")) == null ? "" : bank.currencyName(num(req, "valuta"));
            List<Bank.StandingOrder> list = new ArrayList<>();
            for (Bank.StandingOrder so : bank.seed.standingOrders) {
                if (so.racun.equals(a.racun) && (cur.isEmpty() || so.valuta.equals(cur))) list.add(so);
            }
            r.put("trajninalozi", list);
        });

        routes.signed("predlosci", "PredlosciRespResult", (req, s, r) -> {
            int val = num(req, "valuta"), dev = num(req, "dev");
            List<Bank.Template> list = new ArrayList<>();
            for (Bank.Template t : bank.seed.templates) {
                if (t.user.equals(s.user.prijava) && t.dev == dev && (val == 0 || t.valuta.equals(String.valueOf(val)))) list.add(t);
            }
            r.put("predloscidata", list);
        });

        routes.signed("spremipredlozak", "SpremiPredlozakRespResult", (req, s, r) -> {
            Bank.Template t = saveTemplate(bank, s.user, req, r);
            if (t != null) r.message("Predložak " + t.naziv + " je spremljen.").put("rbr", t.rbr);
        });

        routes.signed("brisipredlozak", "BrisiPredlozakRespResult", "ErrorCode", "ErorrMsg", (req, s, r) -> {
            Bank.Template t = template(bank, s.user, num(req, "rbr_pred"));
            if (t == null) r.fail(1, "Predložak nije pronađen.");
            else bank.seed.templates.remove(t);
        });

        BankServer.SignedHandler checkIban = (req, s, r) -> ibanInfo(bank, str(req, "iban"), r);
        routes.signed("checkiban", "CheckIBANRespResult", checkIban);

        routes.signed("checkbban", "CheckBBANResult", (req, s, r) -> {
            String bban = str(req, "bban").replaceAll("[\\s-]", "");
            if (!bban.matches("\\d{17}")) r.fail(1, "Broj računa mora imati 17 znamenki (vodeći broj banke i broj računa).");
            else ibanInfo(bank, Crypto.iban(bban.substring(0, 7), bban.substring(7)), r);
        });

        routes.signed("Checkpob", "CheckPOBRespResult", (req, s, r) -> {
            r.textCode = true;
            r.put("ErrorCode", "0");
            String model = str(req, "model").replaceAll("\\D", "");
            String pob = str(req, "pob").trim();
            if (model.isEmpty() || model.length() > 2) r.fail(1, "Neispravan model.");
            else if (Integer.parseInt(model) == 99 && !pob.isEmpty()) r.fail(1, "Uz model HR99 poziv na broj se ne upisuje.");
            else if (Integer.parseInt(model) != 99 && !pob.matches("\\d+(-\\d+){0,2}")) r.fail(1, "Poziv na broj smije sadržavati samo znamenke i najviše dvije crtice.");
            else if (pob.length() > 22) r.fail(1, "Poziv na broj može imati najviše 22 znaka.");
        });

        routes.open("checkbic", "CheckBICResult", "ec", "ecmsg", (req, r) -> {
            String bic = str(req, "bic").trim().toUpperCase(Locale.ROOT);
            Bank.OtherBank b = bank.bankByBic(bic);
            if (!bic.matches("[A-Z]{6}[A-Z0-9]{2}([A-Z0-9]{3})?")) r.fail(1, "Neispravan BIC.");
            else if (b == null) r.fail(2, "Banka s BIC oznakom " + bic + " nije pronađena.");
            else r.put("naziv", b.naziv).put("drzava", b.drzava).put("mjesto", b.mjesto).put("adresa", b.adresa);
        });

        routes.open("bicswift", "BICSwiftRespResult", null, "ErrorMsg", (req, r) -> {
            List<Bank.Option> list = new ArrayList<>();
            for (Bank.OtherBank b : bank.seed.banks) {
                if (!b.bic.startsWith(bank.seed.bank.bic)) list.add(new Bank.Option(list.size() + 1, b.bic + " - " + b.naziv));
            }
            r.put("izbor", list);
        });

        routes.signed("nalogdevprovjera", "NalogDevProvjeraRespResult", (req, s, r) -> {
            Bank.Order o = newOrder(bank, s.user, req, r);
            if (o == null) return;
            r.message("Nalog je provjeren.").put("primatelj1", o.primatelj1).put("primatelj2", o.primatelj2).put("primatelj3", o.primatelj3).put("svrha1", o.svrha1)
                    .put("primjedba", str(req, "primjedba").trim()).put("jeIban", Crypto.ibanValid(o.IbanPr) ? 1 : 0);
        });

        routes.open("inonak", "InoNakRespResult", null, "ErrorMsg", (req, r) -> {
            int val = num(req, "val");
            BigDecimal iznos = amount(req, "iznos");
            Bank.Tariff t = bank.seed.tariffs.get("foreign");
            if (bank.currency(val) == null || iznos.signum() <= 0 || t == null) {
                // The form asks before an amount is typed; it shows the zeros.
                BigDecimal zero = Bank.money(BigDecimal.ZERO);
                r.message("Unesite iznos i valutu naloga.").put("iznosnak", zero).put("iznosnakkn", zero).put("iznosnaksw", zero)
                        .put("HitnoNakKn", zero).put("iznosnaloga", zero).put("iznosukupno", zero);
                return;
            }
            BigDecimal fee = bank.fee("foreign", bank.toHome(iznos, val));
            BigDecimal sw = Bank.money(t.swift), urgent = num(req, "hitno") == 1 ? Bank.money(t.hitno) : BigDecimal.ZERO;
            BigDecimal inVal = fromHome(bank, fee.add(sw).add(urgent), val);
            r.put("iznosnak", fromHome(bank, fee, val)).put("iznosnakkn", fee).put("iznosnaksw", sw).put("HitnoNakKn", urgent)
                    .put("iznosnaloga", Bank.money(iznos)).put("iznosukupno", Bank.money(iznos).add(inVal));
        });

        routes.open("trosakino", "TrosakInoRespResult", null, "ErrorMsg", (req, r) -> {
            Bank.Country c = bank.countryByNumber(num(req, "drzava"));
            boolean eea = c != null && c.eea && bank.currency(num(req, "valuta")) != null;
            List<Bank.Option> list = new ArrayList<>();
            for (Bank.Option o : bank.seed.codeLists.getOrDefault("trosakino", new ArrayList<>())) {
                if (!eea || bank.seed.settings.eeaCharges.contains(o.vrijednost)) list.add(o);
            }
            r.put("izbor", list);
        });

        routes.open("placanjenateret", "PlacanjeNaTeretRespResult", null, "ErrorMsg", (req, r) -> {
            List<Bank.Option> all = bank.seed.codeLists.getOrDefault("placanjenateret", new ArrayList<>());
            r.put("izbor", num(req, "val") == bank.home() && !all.isEmpty() ? all.subList(0, 1) : all);
        });

        routes.open("datval", "DatValRespResult", null, null, (req, r) ->
                r.put("mindatum", bank.today().format(Bank.CRO)).put("maxdatum", bank.today().plusDays(bank.seed.settings.maxdays).format(Bank.CRO)));

        routes.open("valutedev", "ValuteDevRespResult", null, "ErrorMsg", (req, r) -> {
            List<Bank.Option> list = new ArrayList<>();
            for (Bank.Currency c : bank.seed.currencies) if (c.sifval != bank.home()) list.add(new Bank.Option(c.sifval, c.valuta + " - " + c.valutaIme));
            r.put("izbor", list);
        });

        for (String list : Arrays.asList("vrstetran", "osnovplacanja", "sifrakor")) {
            String key = list.equals("vrstetran") ? "VrsteTranRespResult" : list.equals("osnovplacanja") ? "OsnovPlacanjaRespResult" : "SifraKorisnikaRespResult";
            routes.open(list, key, null, "ErrorMsg", (req, r) -> r.put("izbor", bank.seed.codeLists.getOrDefault(list, new ArrayList<>())));
        }

        routes.open("drzavedev", "DrzaveDevRespResult", null, "ErrorMsg", (req, r) -> {
            List<Bank.Option> list = new ArrayList<>();
            for (Bank.Country c : bank.seed.countries) if (c.kod != bank.home()) list.add(new Bank.Option(c.kod, c.nazivDrzave));
            r.put("izbor", list);
        });

        // Countries a payment in that currency may go to: the home currency stays at home, the euro goes to the EEA.
        routes.open("drzave", "DrzaveRespResult", null, "errorMsg", (req, r) -> {
            int val = num(req, "valuta");
            List<Bank.Country> list = new ArrayList<>();
            for (Bank.Country c : bank.seed.countries) {
                if (val == bank.home() ? c.sifraDrzave.equals(bank.seed.bank.drzava) : val != 978 || c.eea) list.add(c);
            }
            r.put("drzave", list);
        });

        routes.raw("sifnam", req -> {
            JsonObject data = new JsonObject();
            data.add("sifnamdata", Bank.OUT.toJsonTree(bank.seed.purposeCodes));
            JsonObject root = new JsonObject();
            root.add("SifraNamRespResult", data);
            return root;
        });
    }

    // ---- orders ----------------------------------------------------------------------------

    /**
     * A new prepared order from a domestic (RequestOrderModel) or foreign (RequestForeignOrderZapad,
     * RequestCheckForeignOrderZapadModel) order request; null after r.fail.
     */
    static Bank.Order newOrder(Bank bank, Bank.User u, JsonObject req, BankServer.Result r) {
        boolean foreign = req.has("dev") || req.has("instr") || req.has("instrument");
        Bank.Account a = bank.ownAccount(u, str(req, "racunpl"));
        BigDecimal svota = Bank.money(amount(req, "svota"));
        int val = num(req, "valuta");
        String day = foreign && !str(req, "datval").isEmpty() ? str(req, "datval") : str(req, "datum");
        LocalDate d = day.isEmpty() ? bank.today() : bank.parseDay(day);
        String iban = str(req, "IbanPr").replace(" ", "").toUpperCase(Locale.ROOT);
        if (a == null) r.fail(1, "Račun platitelja nije pronađen.");
        else if (a.vrsta.equals("stednja") || a.vrsta.equals("kredit") || a.blokiran != 0) r.fail(1, "S ovog računa nije moguće plaćanje.");
        else if (svota.signum() <= 0) r.fail(1, "Iznos mora biti veći od nule.");
        else if (bank.currency(val) == null) r.fail(1, "Nepoznata valuta naloga.");
        else if (bank.balance(a, val, false) == null) r.fail(1, "Račun nema stanje u valuti " + bank.currencyName(val) + ".");
        else if (d == null) r.fail(1, "Neispravan datum izvršenja.");
        else if (d.isBefore(bank.today())) r.fail(1, "Datum izvršenja ne može biti u prošlosti.");
        else if (d.isAfter(bank.today().plusDays(bank.seed.settings.maxdays))) r.fail(1, "Datum izvršenja može biti najviše " + bank.seed.settings.maxdays + " dana unaprijed.");
        else if (str(req, "primatelj1").trim().isEmpty()) r.fail(1, "Unesite naziv primatelja.");
        else if (!foreign && !Crypto.ibanValid(iban)) r.fail(1, "Neispravan IBAN primatelja.");
        else if (foreign && !Crypto.ibanValid(iban) && str(req, "BICprim").trim().isEmpty()) r.fail(1, "Za račun primatelja koji nije IBAN unesite BIC banke primatelja.");
        else if (iban.equals(a.iban.replace(" ", ""))) r.fail(1, "Račun primatelja jednak je računu platitelja.");
        if (r.failed()) return null;

        Bank.Order o = new Bank.Order();
        o.user = u;
        o.foreign = foreign;
        o.batch = bank.id();
        o.br = bank.id();
        o.racunpl = a.racun;
        o.svota = svota;
        o.valuta = val;
        o.datum = d.format(Bank.ISO);
        o.BICprim = str(req, "BICprim");
        o.DrzPlat = str(req, "DrzPlat");
        o.DrzPrim = str(req, "DrzPrim");
        o.IbanPr = str(req, "IbanPr");
        o.sifnam = str(req, "SifNam");
        o.imeKrajnjiPrim = str(req, "imeKrajnjiPrim");
        o.imeStvarniDuz = str(req, "imeStvarniDuz");
        o.mpbo = str(req, "mpbo");
        o.mpbz = str(req, "mpbz");
        o.pbo = str(req, "pbo");
        o.pbz = str(req, "pbz");
        o.platitelj1 = str(req, "platitelj1");
        o.platitelj2 = str(req, "platitelj2");
        o.platitelj3 = str(req, "platitelj3");
        o.primatelj1 = str(req, "primatelj1").trim();
        o.primatelj2 = str(req, "primatelj2").trim();
        o.primatelj3 = str(req, "primatelj3").trim();
        o.svrha1 = str(req, "svrha1").trim();
        o.svrha2 = str(req, "svrha2");
        o.svrha3 = str(req, "svrha3");
        o.ptt = str(req, "ptt");
        o.brbgl = str(req, "brbgl");
        o.tipos = num(req, "tipos");
        o.barkode = num(req, "barkode");
        o.email = str(req, "email");
        o.mobile = str(req, "mobile");
        if (foreign) {
            o.platitelj1 = a.vlasnik;
            o.platitelj2 = (a.ulica + " " + a.kucnibr).trim();
            o.platitelj3 = a.mjesto;
            for (String k : Arrays.asList("instr", "instrument", "ino", "nazivbnk", "adresabnk", "mjestobnk", "drzavabnk", "bic56", "naziv56",
                    "adresa56", "mjesto56", "drzava56", "osnovica", "ntr", "primjedba", "Routtip", "sifrakoris", "nalogodavacbr", "jeIban")) {
                if (req.has(k)) o.foreignData.add(k, req.get(k));
            }
        }
        BigDecimal home = bank.toHome(svota, val);
        BigDecimal feeHome;
        if (foreign) {
            Bank.Tariff t = bank.seed.tariffs.get("foreign");
            feeHome = bank.fee("foreign", home).add(t == null ? BigDecimal.ZERO : Bank.money(t.swift));
            if (t != null && (num(req, "instr") == 1 || num(req, "instrument") == 1)) feeHome = feeHome.add(Bank.money(t.hitno));
        } else {
            feeHome = bank.fee(payee(bank, o) != null ? "internal" : "domestic", home);
        }
        o.fee = fromHome(bank, feeHome, val);
        return o;
    }

    /** The account in this bank the order pays to, matched by the whole IBAN. */
    static Bank.Account payee(Bank bank, Bank.Order o) {
        String iban = o.IbanPr.replace(" ", "");
        for (Bank.Account a : bank.seed.accounts) if (!a.zatvoren && a.iban.equalsIgnoreCase(iban)) return a;
        return null;
    }

    static BigDecimal fromHome(Bank bank, BigDecimal homeAmount, int val) {
        Bank.Currency c = bank.currency(val);
        if (c == null || val == bank.home()) return Bank.money(homeAmount);
        return homeAmount.multiply(BigDecimal.valueOf(c.paritet)).divide(BigDecimal.valueOf(c.srednji), 2, RoundingMode.HALF_UP);
    }

    /** The user's orders of a batch number, or the one order of an order number. */
    static List<Bank.Order> ordersOf(Bank bank, Bank.User u, int id) {
        List<Bank.Order> list = new ArrayList<>();
        for (Bank.Order o : bank.orders.values()) if (o.user == u && (o.batch == id || o.br == id)) list.add(o);
        return list;
    }

    /** Null when every account of the orders covers its orders; else what is missing. */
    static String coverage(Bank bank, List<Bank.Order> batch) {
        Map<String, BigDecimal> need = new LinkedHashMap<>();
        for (Bank.Order o : batch) {
            if (LocalDate.parse(o.datum, Bank.ISO).isAfter(bank.today())) continue;
            need.merge(o.racunpl + "/" + o.valuta, o.svota.add(o.fee), BigDecimal::add);
        }
        for (Map.Entry<String, BigDecimal> e : need.entrySet()) {
            String[] k = e.getKey().split("/");
            Bank.Account a = bank.account(k[0]);
            int val = Integer.parseInt(k[1]);
            if (a == null) return "Račun platitelja nije pronađen.";
            if (bank.available(a, val).compareTo(e.getValue()) < 0) {
                return "Nedovoljno raspoloživih sredstava na računu " + a.iban + " (raspoloživo " + bank.amount(bank.available(a, val), val)
                        + ", potrebno " + bank.amount(e.getValue(), val) + ").";
            }
        }
        return null;
    }

    /** Books an order: the debit and its fee on the payer, the credit on a payee in this bank. Returns {payment, fee or null}. */
    static Bank.Txn[] execute(Bank bank, Bank.Order o) {
        Bank.Account a = bank.account(o.racunpl);
        String svrha = (o.svrha1 + " " + o.svrha2 + " " + o.svrha3).trim();
        Bank.Txn t = bank.book(a, o.valuta, o.svota.negate(), o.foreign ? "Plaćanje u inozemstvo" : "Plaćanje", 2);
        t.duznik_primatelj = o.primatelj1;
        t.adresa = o.primatelj2;
        t.mjesto = o.primatelj3;
        t.IBAN = o.IbanPr;
        t.bic = o.BICprim;
        t.pnbo = (o.mpbo.isEmpty() ? "" : "HR" + o.mpbo + " ") + o.pbo;
        t.pnbz = (o.mpbz.isEmpty() ? "" : "HR" + o.mpbz + " ") + o.pbz;
        t.sifnam = o.sifnam;
        t.svrha_doznake = svrha;
        t.platitelj1 = o.platitelj1;
        t.platitelj2 = o.platitelj2;
        t.platitelj3 = o.platitelj3;
        t.krajnji = o.imeKrajnjiPrim;
        t.stvarni = o.imeStvarniDuz;
        t.veznibr = o.br;
        Bank.Txn f = null;
        if (o.fee.signum() > 0) {
            f = bank.book(a, o.valuta, o.fee.negate(), "Naknada za nalog " + o.br, 7);
            f.veznibr = o.br;
        }
        Bank.Account p = o.foreign ? null : payee(bank, o);
        if (p != null) {
            Bank.Txn c = bank.book(p, o.valuta, o.svota, "Uplata", 1);
            c.duznik_primatelj = o.platitelj1;
            c.adresa = o.platitelj2;
            c.mjesto = o.platitelj3;
            c.IbanPl = a.iban;
            c.pnbz = t.pnbo;
            c.sifnam = o.sifnam;
            c.svrha_doznake = svrha;
            c.veznibr = o.br;
        }
        o.state = Bank.OrderState.EXECUTED;
        o.fintranbr = t.br;
        o.izvrsen = bank.today().format(Bank.ISO);
        return new Bank.Txn[]{t, f};
    }

    /** Waiting orders whose day has come are booked, or rejected when the money is not there. */
    static void executeDue(Bank bank) {
        for (Bank.Order o : bank.orders.values()) {
            if (o.state != Bank.OrderState.WAITING || LocalDate.parse(o.datum, Bank.ISO).isAfter(bank.today())) continue;
            o.state = Bank.OrderState.SIGNED;
            String lack = coverage(bank, java.util.Collections.singletonList(o));
            if (lack == null) {
                execute(bank, o);
            } else {
                o.state = Bank.OrderState.REJECTED;
                o.razlog = lack;
                ServiceEndpoints.notify(bank, o.user, "Nalog " + o.br + " nije izvršen", lack);
            }
        }
    }

    // ---- potpisi ---------------------------------------------------------------------------

    static void sign(Bank bank, Bank.Session s, JsonObject req, BankServer.Result r) {
        JsonArray items = req.has("nalog") && req.get("nalog").isJsonArray() ? req.getAsJsonArray("nalog") : new JsonArray();
        StringBuilder all = new StringBuilder();
        Map<Integer, List<String>> byId = new LinkedHashMap<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            String hash = str(item, "hash");
            all.append(hash);
            byId.computeIfAbsent(num(item, "nkspripid"), k -> new ArrayList<>()).add(hash);
        }
        r.put("potpisani", new JsonArray());
        if (items.size() == 0 || num(req, "broj") != items.size()) {
            r.fail(1, "Broj naloga za potpis ne odgovara.");
            return;
        }
        if (!Crypto.sha1(all.toString()).equals(str(req, "potpis"))) {
            r.fail(1, "Zbirni potpis naloga nije ispravan.");
            return;
        }
        List<Runnable> apply = new ArrayList<>();
        JsonArray accepted = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        boolean anyOrder = false;
        for (Map.Entry<Integer, List<String>> e : byId.entrySet()) {
            int id = e.getKey();
            List<Bank.Order> candidates = ordersOf(bank, s.user, id);
            Bank.Conversion conv = bank.conversions.get(id);
            Bank.SavingsApplication dep = bank.savingsApplications.get(id);
            String problem;
            if (!candidates.isEmpty()) {
                anyOrder = true;
                List<Bank.Order> matched = new ArrayList<>();
                problem = null;
                for (String hash : e.getValue()) {
                    Bank.Order hit = null;
                    for (Bank.Order o : candidates) {
                        if (!matched.contains(o) && Crypto.orderHash(o).equals(hash.toUpperCase(Locale.ROOT))) hit = o;
                    }
                    if (hit == null) problem = "Potpis ne odgovara podacima naloga " + id + ".";
                    else if (hit.state != Bank.OrderState.PREPARED) problem = "Nalog " + hit.br + " nije u pripremi (" + status(bank, hit) + ").";
                    else matched.add(hit);
                    if (problem != null) break;
                }
                if (problem != null) {
                    r.fail(1, problem);
                    return;
                }
                boolean allowed = true;
                for (Bank.Order o : matched) {
                    total = total.add(o.svota);
                    Bank.Account a = bank.account(o.racunpl);
                    allowed &= a != null && a.pravo != 0;
                }
                if (allowed) {
                    accepted.add(id);
                    apply.add(() -> matched.forEach(o -> o.state = Bank.OrderState.SIGNED));
                }
            } else if (conv != null && conv.user == s.user) {
                if (conv.signed) problem = "Konverzija " + id + " je već potpisana.";
                else problem = ServiceEndpoints.checkConversion(bank, conv, e.getValue());
                if (problem != null) {
                    r.fail(1, problem);
                    return;
                }
                accepted.add(id);
                apply.add(() -> conv.signed = true);
            } else if (dep != null && dep.user == s.user) {
                if (dep.signed) problem = "Oročenje " + id + " je već potpisano.";
                else problem = ServiceEndpoints.checkDeposit(bank, dep, e.getValue());
                if (problem != null) {
                    r.fail(1, problem);
                    return;
                }
                accepted.add(id);
                apply.add(() -> ServiceEndpoints.openDeposit(bank, dep));
            } else {
                r.fail(1, "Nalog " + id + " nije pronađen.");
                return;
            }
        }
        if (anyOrder && total.subtract(amount(req, "ukupno")).abs().compareTo(new BigDecimal("0.005")) > 0) {
            r.fail(1, "Ukupni iznos naloga ne odgovara (" + total + ").");
            return;
        }
        apply.forEach(Runnable::run);
        r.put("potpisani", accepted).put("uspjesno", accepted.size()).put("ukupno", byId.size());
    }

    // ---- answers ---------------------------------------------------------------------------

    static String status(Bank bank, Bank.Order o) {
        return bank.seed.codes.orderStatus.getOrDefault(String.valueOf(o.state.ordinal()), o.state.name());
    }

    /** OrderSignatureModel: the fields the app hashes when it signs are exactly these. */
    static JsonObject signatureModel(Bank bank, Bank.Order o) {
        JsonObject j = new JsonObject();
        j.addProperty("br", o.br);
        j.addProperty("BICprim", o.BICprim);
        j.addProperty("DrzPlat", o.DrzPlat);
        j.addProperty("DrzPrim", o.DrzPrim);
        j.addProperty("IbanPr", o.IbanPr);
        j.addProperty("sifnam", o.sifnam);
        j.addProperty("datum", o.datum);
        j.addProperty("imeKrajnjiPrim", o.imeKrajnjiPrim);
        j.addProperty("imeStvarniDuz", o.imeStvarniDuz);
        j.addProperty("mpbo", Crypto.modelNumber(o.mpbo));
        j.addProperty("mpbz", Crypto.modelNumber(o.mpbz));
        j.addProperty("pbo", o.pbo);
        j.addProperty("pbz", o.pbz);
        j.addProperty("platitelj1", o.platitelj1);
        j.addProperty("platitelj2", o.platitelj2);
        j.addProperty("platitelj3", o.platitelj3);
        j.addProperty("primatelj1", o.primatelj1);
        j.addProperty("primatelj2", o.primatelj2);
        j.addProperty("primatelj3", o.primatelj3);
        j.addProperty("racunpl", o.racunpl);
        j.addProperty("svota", Crypto.fmt2(o.svota.toPlainString()));
        j.addProperty("svrha1", o.svrha1);
        j.addProperty("svrha2", o.svrha2);
        j.addProperty("svrha3", o.svrha3);
        j.addProperty("valuta", o.valuta);
        j.addProperty("ImePr", o.primatelj1);
        j.addProperty("imePl", o.platitelj1);
        j.addProperty("racunPr", Crypto.ean(o.IbanPr.replace(" ", "")));
        j.addProperty("IznosNak", o.fee);
        j.addProperty("valnak", o.valuta);
        j.addProperty("naplata", 1);
        j.addProperty("status", o.state.ordinal());
        j.addProperty("statusOpis", status(bank, o));
        j.addProperty("potpis", o.state == Bank.OrderState.PREPARED ? 0 : 1);
        j.addProperty("pravo", bank.account(o.racunpl) == null ? 0 : bank.account(o.racunpl).pravo);
        j.addProperty("ptt", o.ptt);
        j.addProperty("brbgl", o.brbgl);
        j.addProperty("tipos", o.tipos);
        j.addProperty("barkode", o.barkode);
        j.addProperty("dtip", o.foreign ? 2 : 1);
        j.addProperty("finbr", o.fintranbr);
        return j;
    }

    /** OrderWaitingModel. */
    static JsonObject waitingModel(Bank bank, Bank.Order o) {
        JsonObject j = new JsonObject();
        for (String k : Arrays.asList("BICprim", "DrzPlat", "DrzPrim", "IbanPr", "datum", "imeKrajnjiPrim", "imeStvarniDuz", "pbo", "pbz",
                "platitelj1", "platitelj2", "platitelj3", "primatelj1", "primatelj2", "primatelj3", "racunpl", "svrha1", "svrha2", "svrha3", "ptt", "brbgl")) {
            j.add(k, signatureModel(bank, o).get(k));
        }
        j.addProperty("SifNam", o.sifnam);
        j.addProperty("mpbo", o.mpbo);
        j.addProperty("mpbz", o.mpbz);
        j.addProperty("dat_knj", o.datum);
        j.addProperty("fintranbr", o.br);
        j.addProperty("status", 1); // in the waiting queue the app lets status 1 be cancelled, as a waiting order may be
        j.addProperty("svota", o.svota);
        j.addProperty("valuta", String.valueOf(o.valuta));
        j.addProperty("vrsta", o.foreign ? "Devizni nalog" : "Nalog");
        j.addProperty("tipos", o.tipos);
        return j;
    }

    /** OrderTransactionModel of an executed, cancelled or rejected order. */
    static JsonObject transactionModel(Bank bank, Bank.Order o) {
        Bank.Account a = bank.account(o.racunpl);
        JsonObject j = new JsonObject();
        j.addProperty("IBANpr", o.IbanPr);
        j.addProperty("fintranbr", o.fintranbr);
        j.addProperty("rbr", o.br);
        j.addProperty("iznos", o.svota);
        j.addProperty("pbo", o.pbo);
        j.addProperty("pbo_m", o.mpbo);
        j.addProperty("pbz", o.pbz);
        j.addProperty("pbz_m", o.mpbz);
        j.addProperty("platitelj_naziv", o.platitelj1);
        j.addProperty("platitelj_racun", a == null ? o.racunpl : a.iban);
        j.addProperty("primatelj_naziv", o.primatelj1);
        j.addProperty("primatelj_racun", Crypto.ean(o.IbanPr.replace(" ", "")));
        j.addProperty("primatelj_vbdi", o.IbanPr.replace(" ", "").length() == 21 ? o.IbanPr.replace(" ", "").substring(4, 11) : "");
        j.addProperty("primatelj_adresa", o.primatelj2);
        j.addProperty("primatelj_mjesto", o.primatelj3);
        j.addProperty("status", o.state.ordinal());
        j.addProperty("xstatus", o.razlog.isEmpty() ? status(bank, o) : status(bank, o) + ": " + o.razlog);
        j.addProperty("svrha", (o.svrha1 + " " + o.svrha2 + " " + o.svrha3).trim());
        j.addProperty("svrha1", o.svrha1);
        j.addProperty("svrha2", o.svrha2);
        j.addProperty("svrha3", o.svrha3);
        j.addProperty("vrijeme", o.izvrsen.isEmpty() ? o.datum : o.izvrsen);
        j.addProperty("sifnam", o.sifnam);
        j.addProperty("imeKrajnjiPrim", o.imeKrajnjiPrim);
        j.addProperty("imeStvarniDuz", o.imeStvarniDuz);
        j.addProperty("BICPrim", o.BICprim);
        j.addProperty("DrzPrim", o.DrzPrim);
        j.addProperty("ptt", o.ptt);
        j.addProperty("brbgl", o.brbgl);
        j.addProperty("tipos", o.tipos);
        j.addProperty("valuta", String.valueOf(o.valuta));
        return j;
    }

    static JsonArray newestFirst(JsonArray list) {
        JsonArray a = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) a.add(list.get(i));
        return a;
    }

    static JsonArray cut(JsonArray list, int top) {
        if (top <= 0 || list.size() <= top) return list;
        JsonArray a = new JsonArray();
        for (int i = 0; i < top; i++) a.add(list.get(i));
        return a;
    }

    /** Owner and bank of an IBAN into a CheckIBAN/CheckBBAN result. */
    static void ibanInfo(Bank bank, String raw, BankServer.Result r) {
        String iban = raw.replace(" ", "").toUpperCase(Locale.ROOT);
        if (!Crypto.ibanValid(iban)) {
            r.fail(1, "Neispravan IBAN.");
            return;
        }
        String cc = iban.substring(0, 2);
        Bank.Country c = bank.country(cc);
        r.put("drzava", c == null ? cc : c.nazivDrzave);
        if (!cc.equals(bank.seed.bank.drzava)) {
            r.put("stat", 0);
            return;
        }
        Bank.OtherBank b = bank.bankByVbdi(iban.substring(4, 11));
        if (b == null) {
            r.fail(1, "Banka primatelja (" + iban.substring(4, 11) + ") nije pronađena.");
            return;
        }
        r.put("BIC", b.bic.endsWith("XXX") ? b.bic.substring(0, 8) : b.bic).put("banka", b.naziv);
        Bank.Account a = null;
        if (b.vbdi.equals(bank.seed.bank.vbdi)) {
            for (Bank.Account x : bank.seed.accounts) if (!x.zatvoren && x.iban.equalsIgnoreCase(iban)) a = x;
            if (a == null) {
                r.fail(1, "Račun " + iban + " ne postoji.");
                return;
            }
            r.put("imeVlasnika", a.vlasnik).put("adresa", (a.ulica + " " + a.kucnibr).trim()).put("mjesto", a.mjesto);
        }
        r.put("stat", a != null ? 1 : 0);
    }

    // ---- templates -------------------------------------------------------------------------

    static Bank.Template template(Bank bank, Bank.User u, int rbr) {
        for (Bank.Template t : bank.seed.templates) if (t.rbr == rbr && t.user.equals(u.prijava)) return t;
        return null;
    }

    /** Saves a domestic (RequestSaveTemplateModel) or foreign (RequestSaveTemplateForeignOrderZapad) template; null after r.fail. */
    static Bank.Template saveTemplate(Bank bank, Bank.User u, JsonObject req, BankServer.Result r) {
        int rbr = num(req, "rbr_pred");
        Bank.Template t = rbr == 0 ? new Bank.Template() : template(bank, u, rbr);
        String racunpl = str(req, "racunpl");
        if (t == null) r.fail(1, "Predložak nije pronađen.");
        else if (str(req, "naziv").trim().isEmpty()) r.fail(1, "Unesite naziv predloška.");
        else if (!racunpl.isEmpty() && bank.ownAccount(u, racunpl) == null) r.fail(1, "Račun platitelja nije pronađen.");
        else if (bank.currency(num(req, "valuta")) == null) r.fail(1, "Nepoznata valuta predloška.");
        if (r.failed()) return null;
        t.user = u.prijava;
        t.dev = num(req, "dev");
        t.naziv = str(req, "naziv").trim();
        t.racunpl = racunpl;
        t.BICprim = str(req, "BICprim");
        t.DrzPlat = str(req, "DrzPlat");
        t.DrzPrim = str(req, "DrzPrim");
        t.IBANpr = str(req, "IbanPr");
        t.sifnam = str(req, "sifnam");
        t.imeKrajnjiPrim = str(req, "imeKrajnjiPrim");
        t.imeStvarniDuz = str(req, "imeStvarniDuz");
        t.pbo_m = str(req, "mpbo");
        t.pbz_m = str(req, "mpbz");
        t.pbo = str(req, "pbo");
        t.pbz = str(req, "pbz");
        t.platitelj1 = str(req, "platitelj1");
        t.platitelj2 = str(req, "platitelj2");
        t.platitelj3 = str(req, "platitelj3");
        t.primatelj = str(req, "primatelj1");
        t.primatelj2 = str(req, "primatelj2");
        t.primatelj3 = str(req, "primatelj3");
        t.svrha = str(req, "svrha1");
        t.svrha2 = str(req, "svrha2");
        t.svrha3 = str(req, "svrha3");
        t.iznos = amount(req, "svota").doubleValue();
        t.valuta = String.valueOf(num(req, "valuta"));
        t.ptt = str(req, "ptt");
        t.brbgl = str(req, "brbgl");
        t.tipos = str(req, "tipos");
        t.datum = bank.parseDay(str(req, "datval")) == null ? bank.today().format(Bank.ISO) : bank.parseDay(str(req, "datval")).format(Bank.ISO);
        t.instrument = num(req, "instrument");
        t.ino = num(req, "ino");
        t.nazivbnk = str(req, "nazivbnk");
        t.adresabnk = str(req, "adresabnk");
        t.mjestobnk = str(req, "mjestobnk");
        t.drzavabnk = str(req, "drzavabnk");
        t.bic56 = str(req, "bic56");
        t.naziv56 = str(req, "naziv56");
        t.adresa56 = str(req, "adresa56");
        t.mjesto56 = str(req, "mjesto56");
        t.drzava56 = str(req, "drzava56");
        t.osnovica = num(req, "osnovica");
        t.primjedba = str(req, "primjedba");
        t.Routtip = num(req, "Routtip");
        t.sifrakoris = num(req, "sifrakoris");
        t.nalogodovacbr = num(req, "nalogodavacbr");
        t.tip = t.dev == 1 ? "D" : "K";
        if (rbr == 0) {
            int max = 0;
            for (Bank.Template x : bank.seed.templates) max = Math.max(max, x.rbr);
            t.rbr = max + 1;
            t.rbr_user = t.rbr;
            bank.seed.templates.add(t);
        }
        return t;
    }
}
