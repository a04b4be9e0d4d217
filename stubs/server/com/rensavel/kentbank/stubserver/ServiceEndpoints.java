// Stand-in for the KentBank backend's other services: exchange rates and conversions, exchange requests, term deposits, loans, messages, e-goods, appointments, branches and KYC applications.
package com.rensavel.kentbank.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.rensavel.kentbank.stubserver.Auth.amount;
import static com.rensavel.kentbank.stubserver.Auth.num;
import static com.rensavel.kentbank.stubserver.Auth.str;

/**
 * Conversions: konvizracun quotes, konverzija prepares at the quoted rates, potpisi signs it with
 * the hash of BankApi.signPayOrder, konverzijaprovedi books it between the currencies of the
 * account. Term deposits: fillstednja lists the products, stednjakamate picks the rate band,
 * stednjaunos prepares, potpisi (vrsta 6, hash of BankApi.signPaymentOrder) opens the deposit,
 * razrocenje breaks it. Both hashes contain the day written with the app's AppConstants.DATE_FORMAT.
 */
final class ServiceEndpoints {

    private ServiceEndpoints() {
    }

    static void register(BankServer.Routes routes) {
        Bank bank = routes.bank;

        // ---- rates and conversions -----------------------------------------------------------

        routes.open("tecajnadan", "TecajnaNaDanRespResult", null, null, (req, r) -> {
            LocalDate d = bank.parseDay(str(req, "datum"));
            if (d == null || d.isAfter(bank.today())) d = bank.today();
            List<Bank.Currency> foreign = new ArrayList<>(), home = new ArrayList<>();
            for (Bank.Currency c : bank.seed.currencies) (c.sifval == bank.home() ? home : foreign).add(c);
            r.put("oddatuma", d.format(Bank.ISO)).put("datutv", bank.today().format(Bank.ISO)).put("brojtecajne", bank.today().getDayOfYear())
                    .put("tecajdata", foreign).put("domacaValuta", home);
        });

        routes.signed("konvizracun", "KonvIzracunRespResult", (req, s, r) -> {
            Bank.Currency c1 = bank.currency(num(req, "val1")), c2 = bank.currency(num(req, "val2"));
            if (c1 == null || c2 == null || c1 == c2) {
                r.fail(1, "Odaberite dvije različite valute.");
                return;
            }
            double k1 = c1.kupovniDev / c1.paritet, p2 = c2.prodajniDev / c2.paritet;
            BigDecimal iznos = num(req, "smjer") == 2
                    ? amount(req, "iznos2").multiply(BigDecimal.valueOf(p2)).divide(BigDecimal.valueOf(k1), 2, RoundingMode.HALF_UP)
                    : amount(req, "iznos1").multiply(BigDecimal.valueOf(k1)).divide(BigDecimal.valueOf(p2), 2, RoundingMode.HALF_UP);
            r.put("tec1", c1.kupovniDev).put("tec2", c2.prodajniDev).put("iznos", iznos);
        });

        routes.signed("konverzija", "KonverzijaRespResult", (req, s, r) -> {
            Bank.Account a = bank.ownAccount(s.user, str(req, "racun"));
            Bank.Currency c1 = bank.currency(num(req, "valuta")), c2 = bank.currency(num(req, "valuta2"));
            BigDecimal iznos = amount(req, "iznos"), iznos2 = amount(req, "iznos2");
            if (a == null || !a.vrsta.equals("racun")) r.fail(1, "Račun nije pronađen.");
            else if (c1 == null || c2 == null || c1 == c2) r.fail(1, "Odaberite dvije različite valute.");
            else if (iznos.signum() <= 0) r.fail(1, "Iznos mora biti veći od nule.");
            else if (amount(req, "tecaj").doubleValue() != c1.kupovniDev || amount(req, "tecaj2").doubleValue() != c2.prodajniDev)
                r.fail(1, "Tečajna lista je promijenjena. Ponovite izračun.");
            else if (!matches(iznos, iznos2, (c1.kupovniDev / c1.paritet) / (c2.prodajniDev / c2.paritet)))
                r.fail(1, "Iznosi ne odgovaraju tečaju.");
            else if (bank.available(a, c1.sifval).compareTo(Bank.money(iznos)) < 0) r.fail(1, "Nedovoljno raspoloživih sredstava u valuti " + c1.valuta + ".");
            if (r.failed()) return;
            Bank.Conversion c = new Bank.Conversion();
            c.br = bank.id();
            c.user = s.user;
            c.racun = a.racun;
            c.val1 = c1.sifval;
            c.val2 = c2.sifval;
            c.iznos1 = iznos;
            c.iznos2 = iznos2;
            c.tec1 = c1.kupovniDev;
            c.tec2 = c2.prodajniDev;
            c.napomena = str(req, "napomena");
            c.created = bank.today();
            bank.conversions.put(c.br, c);
            r.put("br", c.br);
        });

        routes.signed("konverzijaprovedi", "KonverzijaProvRespResult", (req, s, r) -> {
            Bank.Conversion c = bank.conversions.get(num(req, "br"));
            Bank.Account a = c == null ? null : bank.account(c.racun);
            if (c == null || c.user != s.user || a == null) r.fail(1, "Konverzija nije pronađena.");
            else if (!c.signed) r.fail(1, "Konverzija nije potpisana.");
            else if (c.done) r.fail(1, "Konverzija je već provedena.");
            else if (bank.available(a, c.val1).compareTo(Bank.money(c.iznos1)) < 0) r.fail(1, "Nedovoljno raspoloživih sredstava u valuti " + bank.currencyName(c.val1) + ".");
            if (r.failed()) return;
            Bank.Txn out = bank.book(a, c.val1, Bank.money(c.iznos1).negate(), "Konverzija - prodaja " + bank.currencyName(c.val1), 4);
            Bank.Txn in = bank.book(a, c.val2, Bank.money(c.iznos2), "Konverzija - kupnja " + bank.currencyName(c.val2), 4);
            out.veznibr = in.br;
            in.veznibr = out.br;
            out.svrha_doznake = in.svrha_doznake = c.napomena;
            c.done = true;
            c.fintranbr = out.br;
            r.put("fintranbr", out.br);
        });

        // ---- exchange requests ("Zapad") ------------------------------------------------------

        routes.signed("realteckonget", "RealTecKonGetResult", (req, s, r) -> {
            JsonArray list = new JsonArray();
            for (Bank.Currency c : bank.seed.currencies) {
                if (c.sifval == bank.home()) continue;
                list.add(pair(bank, s.user, c.sifval, bank.home()));
                list.add(pair(bank, s.user, bank.home(), c.sifval));
            }
            r.put("exrates", list);
        });

        routes.signed("realteckonizracun", "RealTecKonIzracunResult", (req, s, r) -> {
            double rate = rate(bank, num(req, "val1"), num(req, "val2"));
            BigDecimal iznos = amount(req, "iznos");
            if (rate <= 0) r.fail(1, "Odaberite dvije različite valute.");
            else r.put("rez", num(req, "smjer") == 1 ? iznos.divide(BigDecimal.valueOf(rate), 2, RoundingMode.HALF_UP) : Bank.money(iznos.multiply(BigDecimal.valueOf(rate))));
        });

        routes.signed("realtecunos", "RealTecUnosResult", (req, s, r) -> {
            Bank.Account a = bank.ownAccount(s.user, str(req, "partija"));
            int v1 = num(req, "val1"), v2 = num(req, "val2");
            double rate = rate(bank, v1, v2);
            BigDecimal iznos = Bank.money(amount(req, "iznos"));
            if (a == null) r.fail(1, "Račun nije pronađen.");
            else if (rate <= 0) r.fail(1, "Odaberite dvije različite valute.");
            else if (iznos.signum() <= 0) r.fail(1, "Iznos mora biti veći od nule.");
            else if (bank.balance(a, v1, false) == null || bank.available(a, v1).compareTo(iznos) < 0)
                r.fail(-1, "Nedovoljno raspoloživih sredstava u valuti " + bank.currencyName(v1) + ".");
            if (r.failed()) return;
            Bank.ExchangeRequest e = new Bank.ExchangeRequest();
            e.zahbr = bank.id();
            e.user = s.user;
            e.partija = a.racun;
            e.val1 = v1;
            e.val2 = v2;
            e.iznos1 = iznos;
            e.iznos2 = Bank.money(iznos.multiply(BigDecimal.valueOf(rate)));
            e.tecaj = rate;
            e.napomena = str(req, "napomena");
            e.created = LocalDateTime.now();
            e.expires = e.created.plusMinutes(bank.seed.settings.exchangeRequestMinutes);
            bank.exchangeRequests.put(e.zahbr, e);
            r.message("Zahtjev " + e.zahbr + " zaprimljen. Potvrdite ga u roku od " + bank.seed.settings.exchangeRequestMinutes + " minuta.");
        });

        routes.signed("realtecpregzah", "RealTecPregZahResult", (req, s, r) -> {
            Bank.Account a = bank.ownAccount(s.user, str(req, "partija"));
            LocalDate from = bank.parseDay(str(req, "datpoc")), to = bank.parseDay(str(req, "datkra"));
            JsonArray list = new JsonArray();
            for (Bank.ExchangeRequest e : bank.exchangeRequests.values()) {
                if (e.user != s.user || (a != null && !e.partija.equals(a.racun))) continue;
                if (!AccountEndpoints.within(e.created.toLocalDate().format(Bank.ISO), from, to)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("zahbr", e.zahbr);
                o.addProperty("val1", e.val1);
                o.addProperty("val2", e.val2);
                o.addProperty("opisval1", bank.currencyName(e.val1));
                o.addProperty("opisval2", bank.currencyName(e.val2));
                o.addProperty("iznos1", e.iznos1);
                o.addProperty("iznos2", e.iznos2);
                o.addProperty("tecaj", e.tecaj);
                o.addProperty("status", e.status);
                o.addProperty("doisteka", e.status.equals("Na čekanju") ? Math.max(0, java.time.Duration.between(LocalDateTime.now(), e.expires).getSeconds()) : 0);
                list.add(o);
            }
            r.put("zahtjevi", PaymentEndpoints.newestFirst(list));
        });

        routes.signed("realtecprov", "RealTecProvResult", (req, s, r) -> {
            Bank.ExchangeRequest e = request(bank, s, req, r);
            if (e == null) return;
            Bank.Account a = bank.account(e.partija);
            if (bank.available(a, e.val1).compareTo(e.iznos1) < 0) {
                r.fail(1, "Nedovoljno raspoloživih sredstava u valuti " + bank.currencyName(e.val1) + ".");
                return;
            }
            Bank.Txn out = bank.book(a, e.val1, e.iznos1.negate(), "Kupoprodaja deviza - zahtjev " + e.zahbr, 4);
            Bank.Txn in = bank.book(a, e.val2, e.iznos2, "Kupoprodaja deviza - zahtjev " + e.zahbr, 4);
            out.veznibr = in.br;
            in.veznibr = out.br;
            e.status = "Izvršen";
        });

        routes.signed("realtecodbij", "RealTecOdbijResult", (req, s, r) -> {
            Bank.ExchangeRequest e = request(bank, s, req, r);
            if (e != null) e.status = "Otkazan";
        });

        // ---- term deposits ---------------------------------------------------------------------

        routes.signed("fillstednja", "FillStednjaRespResult", (req, s, r) -> {
            JsonArray list = new JsonArray();
            for (Bank.SavingsProduct p : bank.seed.savingsProducts) {
                if (p.val1 != num(req, "valuta")) continue;
                JsonObject o = Bank.OUT.toJsonTree(p).getAsJsonObject();
                o.addProperty("urlugo", routes.baseUrl + p.urlugo);
                o.addProperty("urluvj", routes.baseUrl + p.urluvj);
                list.add(o);
            }
            r.put("stednja", list);
        });

        routes.signed("stednjakamate", "StednjaKamateRespResult", (req, s, r) -> {
            Bank.SavingsProduct p = product(bank, num(req, "sted_br"));
            Bank.SavingsTerm t = term(p, num(req, "stedrok_br"));
            Bank.SavingsRate k = band(t, amount(req, "iznos").doubleValue());
            r.put("kam", 0);
            if (t == null) r.fail(1, "Odaberite vrstu i rok štednje.");
            else if (k == null) r.fail(1, "Za taj iznos nema kamatne stope (najmanje " + bank.amount(Bank.money(t.stednjakam.get(0).od), p.val1) + ").");
            else r.put("kam", k.kam).put("opis", k.opis);
        });

        routes.signed("stednjaunos", "StednjaUnosRespResult", (req, s, r) -> {
            Bank.Account a = bank.ownAccount(s.user, str(req, "racun"));
            Bank.SavingsProduct p = product(bank, num(req, "sted_br"));
            Bank.SavingsTerm t = term(p, num(req, "stedrok_br"));
            BigDecimal iznos = Bank.money(amount(req, "iznos"));
            Bank.SavingsRate k = band(t, iznos.doubleValue());
            int val = num(req, "valuta");
            if (a == null || !a.vrsta.equals("racun")) r.fail(1, "Račun nije pronađen.");
            else if (t == null || p.val1 != val) r.fail(1, "Odaberite vrstu i rok štednje u valuti računa.");
            else if (k == null || k.kam != num(req, "stedkam_br")) r.fail(1, "Kamatna stopa ne odgovara iznosu.");
            else if (bank.available(a, val).compareTo(iznos) < 0) r.fail(1, "Nedovoljno raspoloživih sredstava.");
            if (r.failed()) return;
            Bank.SavingsApplication d = new Bank.SavingsApplication();
            d.br = bank.id();
            d.brojtran = bank.id();
            d.user = s.user;
            d.source = a;
            d.product = p;
            d.term = t;
            d.rate = k;
            d.iznos = iznos;
            d.valuta = val;
            d.created = bank.today();
            do {
                d.partno = "38" + bank.digits(8);
            } while (bank.account(d.partno) != null);
            bank.savingsApplications.put(d.br, d);
            r.put("br", d.br).put("brojtran", d.brojtran).put("partno", d.partno).put("datzat", bank.today().plusMonths(t.vrim).format(Bank.ISO));
        });

        routes.signed("razrocenje", "RazrocenjeRespResult", (req, s, r) -> {
            Bank.Account dep = bank.ownAccount(s.user, str(req, "racun"));
            Bank.Account to = bank.ownAccount(s.user, str(req, "racun_prijenos"));
            if (dep == null || !dep.vrsta.equals("stednja")) r.fail(1, "Štednja nije pronađena.");
            else if (to == null || !to.vrsta.equals("racun")) r.fail(1, "Račun za prijenos nije pronađen.");
            if (r.failed()) return;
            boolean due = !dep.dospijece.isEmpty() && !bank.today().isBefore(LocalDate.parse(dep.dospijece, Bank.ISO));
            double rate = due ? dep.kamata : bank.seed.settings.savingsBreakRate;
            for (Bank.Balance b : new ArrayList<>(dep.stanje)) {
                if (b.iznos.signum() == 0) continue;
                BigDecimal interest = AccountEndpoints.interest(bank, dep, rate);
                BigDecimal principal = b.iznos;
                bank.book(dep, b.val, principal.negate(), "Razročenje štednje", 8).svrha_doznake = str(req, "komentar");
                Bank.Txn t = bank.book(to, b.val, principal.add(interest), "Isplata štednje " + dep.racun + " s kamatom " + bank.amount(interest, b.val), 8);
                t.IbanPl = dep.iban;
                r.message("Štednja je razročena; na račun " + to.iban + " isplaćeno je " + bank.amount(principal.add(interest), b.val) + ".");
            }
            dep.zatvoren = true;
        });

        routes.raw("stednjasnimiugovor", req -> {
            Bank.Session s = Auth.latest(bank, str(req, "Prijava"));
            JsonObject o = new JsonObject();
            o.addProperty("ErrorCode", s == null ? -1 : 0);
            if (s != null) {
                // Tip 2 is the terms page the client accepted, 1 the filled contract; Racun is the deposit's number.
                JsonObject c = req.deepCopy();
                c.addProperty("vrijeme", LocalDateTime.now().format(Bank.STAMP));
                bank.contracts.add(c);
            }
            return o;
        });

        // ---- loans -------------------------------------------------------------------------------

        routes.signed("kredzah", "KredZahRespResult", (req, s, r) -> {
            JsonArray list = new JsonArray();
            for (Bank.LoanQuestion q : bank.seed.loanQuestions) {
                JsonObject o = Bank.OUT.toJsonTree(q).getAsJsonObject();
                if (q.izborIzvor.equals("poslovnice")) {
                    List<Bank.Option> opts = new ArrayList<>();
                    for (Bank.Branch b : bank.seed.branches) opts.add(new Bank.Option(b.orgjed, b.opis));
                    o.add("izbor", Bank.OUT.toJsonTree(opts));
                }
                list.add(o);
            }
            r.put("pitanje", list);
        });

        routes.signed("ugovkred", "UgovKredRespResult", (req, s, r) -> {
            BigDecimal iznos = Bank.money(amount(req, "iznos"));
            int rok = num(req, "rok"), val = num(req, "valuta");
            Double rate = bank.seed.settings.loanRates.get(String.valueOf(val));
            double income = amount(req, "placa").doubleValue() + amount(req, "dodatno").doubleValue();
            if (iznos.signum() <= 0) r.fail(1, "Unesite traženi iznos kredita.");
            else if (rok <= 0) r.fail(1, "Odaberite rok otplate.");
            else if (rate == null) r.fail(1, "Kredit u valuti " + bank.currencyName(val) + " nije u ponudi.");
            else if (bank.branch(num(req, "poslovnica")) == null) r.fail(1, "Odaberite poslovnicu.");
            else if (income <= 0) r.fail(1, "Unesite mjesečna primanja.");
            else if (num(req, "blokiran") == 1) r.fail(1, "Zahtjev se ne može zaprimiti jer je račun bio blokiran u zadnjih 12 mjeseci.");
            if (r.failed()) return;
            BigDecimal rata = Bank.annuity(iznos, rate, rok);
            BigDecimal capacity = Bank.money(income * bank.seed.settings.maxDebtToIncome - amount(req, "ukupnokred").doubleValue());
            if (rata.compareTo(capacity) > 0) {
                r.fail(1, "Mjesečna rata od " + bank.amount(rata, val) + " prelazi kreditnu sposobnost (najviše " + bank.amount(capacity.max(BigDecimal.ZERO), val) + ").");
                return;
            }
            JsonObject app = req.deepCopy();
            app.remove("signature");
            app.addProperty("br", bank.id());
            app.addProperty("anuitet", rata);
            app.addProperty("kamata", rate);
            bank.loanApplications.add(app);
            notify(bank, s.user, "Zahtjev za kredit " + app.get("br").getAsInt() + " zaprimljen",
                    "Traženi iznos " + bank.amount(iznos, val) + " na " + rok + " mjeseci, kamatna stopa " + String.format(Locale.GERMAN, "%.2f", rate)
                            + " %, mjesečna rata " + bank.amount(rata, val) + ". Javit ćemo vam se iz poslovnice " + bank.branch(num(req, "poslovnica")).opis + ".");
        });

        // ---- messages ------------------------------------------------------------------------------

        routes.signed("obavijesti", "ObavijestiRespResult", "ErrorCode", "errorMsg", (req, s, r) -> {
            JsonArray news = new JsonArray(), own = new JsonArray();
            for (Bank.Message m : bank.seed.messages) {
                if (!m.user.isEmpty() && !m.user.equals(s.user.prijava)) continue;
                JsonObject o = Bank.OUT.toJsonTree(m).getAsJsonObject();
                o.addProperty("status", m.procitali.contains(s.user.prijava) ? 1 : 0);
                (m.user.isEmpty() ? news : own).add(o);
            }
            r.put("obavijestiNews", sorted(news)).put("obavijestiOsobne", sorted(own));
        });

        routes.signed("updateobavijesti", "UpdateObavijestiRespResult", (req, s, r) -> {
            for (Bank.Message m : bank.seed.messages) {
                if (m.br == num(req, "ID") && (m.user.isEmpty() || m.user.equals(s.user.prijava))) {
                    m.procitali.add(s.user.prijava);
                    return;
                }
            }
            r.fail(1, "Obavijest nije pronađena.");
        });

        // ---- e-goods ---------------------------------------------------------------------------

        routes.signed("edobra", "EDobraRespResult", (req, s, r) -> {
            JsonArray list = new JsonArray();
            for (Bank.EGood g : bank.seed.egoods) list.add(images(routes, Bank.OUT.toJsonTree(g).getAsJsonObject()));
            r.put("edobred", list);
        });

        routes.signed("edobrakupi", "EDobraKnjiziRespResult", (req, s, r) -> {
            Bank.Account a = bank.ownAccount(s.user, str(req, "racun"));
            Bank.EGood g = null;
            for (Bank.EGood x : bank.seed.egoods) {
                if (x.NazivID == num(req, "eDobroID") && x.denominacija == num(req, "denominacija") && x.operater.equals(str(req, "operater"))) g = x;
            }
            BigDecimal price = g == null ? BigDecimal.ZERO : Bank.money(g.Vrijednost);
            if (g == null) r.fail(1, "E-dobro nije pronađeno.");
            else if (a == null || !a.vrsta.equals("racun")) r.fail(1, "Račun nije pronađen.");
            else if (bank.available(a, bank.home()).compareTo(price) < 0) r.fail(1, "Nedovoljno raspoloživih sredstava.");
            if (r.failed()) return;
            Bank.Txn t = bank.book(a, bank.home(), price.negate(), "Kupnja e-dobra: " + g.Dobro, 9);
            t.duznik_primatelj = g.operater;
            Bank.Purchase p = new Bank.Purchase();
            p.fintranbr = t.br;
            p.user = s.user;
            p.good = g;
            p.datum = bank.today().format(Bank.ISO);
            Bank.Voucher v = new Bank.Voucher();
            v.SerialNo = bank.digits(12);
            v.ActivationNumber = bank.digits(16);
            // What the app dials to activate a mobile voucher (USSD); a gift voucher has none.
            v.AktivacijaBona = g.VrstaID == 1 ? "*123*" + v.ActivationNumber + "#" : "";
            v.ValidationDays = g.validationDays;
            v.ExpirationDate = bank.today().plusDays(g.validationDays).format(Bank.ISO);
            v.nazivBona = g.Dobro;
            v.racun = a.iban;
            v.TrilixTransID = bank.id();
            v.Vrijednost = g.Vrijednost;
            v.ReceiptData = (g.VrstaID == 1 ? "Bon aktivirajte pozivom *123*" + v.ActivationNumber + "#" : "Bon predočite pri plaćanju.") + "\n"
                    + bank.seed.bank.naziv + "\n" + g.Dobro + "\nIznos: " + bank.amount(price, bank.home()) + "\nDatum: "
                    + bank.today().format(Bank.CRO) + "\nSerijski broj: " + v.SerialNo + "\nTransakcija: " + t.br;
            p.vouchers.add(v);
            bank.purchases.add(p);
            r.message("Kupnja je uspješna.").put("br", (long) p.fintranbr).put("edobradetaljired", p.vouchers).put("osoba", 0);
        });

        routes.signed("edobrapregled", "EDobraKupljenoRespResult", (req, s, r) -> {
            JsonArray list = new JsonArray();
            int max = num(req, "brZadnjihKupnji");
            for (int i = bank.purchases.size() - 1; i >= 0 && (max <= 0 || list.size() < max); i--) {
                Bank.Purchase p = bank.purchases.get(i);
                if (p.user != s.user) continue;
                JsonObject o = new JsonObject();
                o.addProperty("bon", p.good.Dobro);
                o.addProperty("Datum", p.datum);
                o.addProperty("fintranbr", p.fintranbr);
                o.addProperty("operaterSlika", routes.baseUrl + p.good.urlslikapv);
                o.add("edobradetaljired", Bank.OUT.toJsonTree(p.vouchers));
                list.add(o);
            }
            r.message("Pregled kupnji je učitan.").put("edobradatared", list);
        });

        routes.signed("edobradetalji", "EDobraKupljenoDetRespResult", (req, s, r) -> {
            for (Bank.Purchase p : bank.purchases) {
                if (p.user == s.user && p.fintranbr == num(req, "fintranbr")) {
                    JsonArray list = new JsonArray();
                    for (Bank.Voucher v : p.vouchers) {
                        JsonObject o = Bank.OUT.toJsonTree(v).getAsJsonObject();
                        o.addProperty("TrilixTransID", String.valueOf(v.TrilixTransID));
                        list.add(o);
                    }
                    r.message("Detalji kupnje su učitani.").put("edobradetaljired", list);
                    return;
                }
            }
            r.fail(1, "Kupnja nije pronađena.").put("edobradetaljired", new JsonArray());
        });

        // ---- appointments and branches ----------------------------------------------------------

        routes.signed("ugovsastanak", "UgovSastanakRespResult", (req, s, r) -> {
            Bank.Branch b = bank.branch(num(req, "poslovnica"));
            LocalDate d = bank.parseDay(str(req, "datum"));
            LocalTime t = time(str(req, "vrijeme"));
            if (b == null) r.fail(1, "Poslovnica nije pronađena.");
            else if (d == null || t == null) r.fail(1, "Neispravan datum ili vrijeme.");
            else if (!d.isAfter(bank.today().minusDays(1)) || (d.equals(bank.today()) && !t.isAfter(LocalTime.now()))) r.fail(1, "Termin mora biti u budućnosti.");
            else if (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) r.fail(1, "Poslovnica vikendom ne radi.");
            else if (b.radnoVrijeme.size() == 2 && (t.isBefore(LocalTime.parse(b.radnoVrijeme.get(0))) || !t.isBefore(LocalTime.parse(b.radnoVrijeme.get(1)))))
                r.fail(1, "Poslovnica " + b.opis + " radi od " + b.radnoVrijeme.get(0) + " do " + b.radnoVrijeme.get(1) + ".");
            if (r.failed()) return;
            String slot = b.orgjed + "/" + d + "/" + t.withSecond(0);
            for (JsonObject m : bank.meetings) {
                if (m.get("termin").getAsString().equals(slot)) {
                    r.fail(1, "Termin je zauzet. Odaberite drugo vrijeme.");
                    return;
                }
            }
            JsonObject m = new JsonObject();
            m.addProperty("termin", slot);
            m.addProperty("user", s.user.prijava);
            bank.meetings.add(m);
            notify(bank, s.user, "Dogovoren sastanak", "Poslovnica " + b.opis + ", " + b.adresa + ", " + d.format(Bank.CRO) + " u " + t.withSecond(0) + ".");
        });

        routes.raw("poslovnice", req -> {
            JsonObject data = new JsonObject();
            data.add("poslovnicedata", Bank.OUT.toJsonTree(bank.seed.branches));
            JsonObject root = new JsonObject();
            root.add("PoslovniceRespResult", data);
            return root;
        });

        // ---- KYC: a new client applies without an account ---------------------------------------

        routes.open("kyccheckemail", "KycEmailRespResult", (req, r) -> {
            String email = str(req, "email1").trim().toLowerCase(Locale.ROOT);
            boolean known = false;
            for (Bank.User u : bank.seed.users) known |= u.email.equalsIgnoreCase(email);
            Bank.KycApplicant old = bank.kyc.get(email);
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[a-z]{2,}")) r.fail(1, "Neispravna adresa e-pošte.");
            else if (!email.equals(str(req, "email2").trim().toLowerCase(Locale.ROOT))) r.fail(1, "Adrese e-pošte se ne podudaraju.");
            else if (known || (old != null && old.otmID != null)) r.fail(2, "Za ovu adresu e-pošte već postoji korisnik ili zahtjev.");
            if (r.failed()) return;
            Bank.KycApplicant a = new Bank.KycApplicant();
            a.email = email;
            a.otp = bank.digits(8);
            bank.kyc.put(email, a);
            bank.outbox.add(email + ": Vaš jednokratni kod za " + bank.seed.bank.naziv + " je " + a.otp);
        });

        routes.open("kyccheckotp", "KycOtpEmailRespResult", (req, r) -> {
            Bank.KycApplicant a = bank.kyc.get(str(req, "email").trim().toLowerCase(Locale.ROOT));
            if (a == null) r.fail(1, "Najprije unesite adresu e-pošte.");
            else if (!a.otp.equals(str(req, "pin").trim())) r.fail(1, "Neispravan kod.");
            else a.verified = true;
        });

        routes.open("kyccheckpwd", "KycPasswordRespResult", (req, r) -> {
            Bank.KycApplicant a = bank.kyc.get(str(req, "email").trim().toLowerCase(Locale.ROOT));
            String p = str(req, "password1");
            int min = bank.seed.kyc.passwordMinLength;
            r.put("pinTEST", 0);
            if (a == null) r.fail(1, "Najprije unesite adresu e-pošte.");
            else if (!p.equals(str(req, "password2"))) r.fail(1, "Lozinke se ne podudaraju.");
            else if (p.length() < min || !p.matches(".*\\d.*") || !p.matches(".*\\p{L}.*")) r.fail(1, "Lozinka mora imati barem " + min + " znakova, slovo i znamenku.");
            else a.password = Crypto.sha1(a.email + ":" + p);
        });

        routes.open("kyccountries", "KycCountriesRespResult", (req, r) -> {
            JsonArray list = new JsonArray();
            for (Bank.Country c : bank.seed.countries) {
                if (!c.kyc) continue;
                JsonObject o = new JsonObject();
                o.addProperty("code", c.sifraDrzave);
                o.addProperty("name", c.nazivDrzave);
                o.addProperty("ccc", c.ccc);
                list.add(o);
            }
            r.put("countries", list);
        });

        routes.open("kycfields", "KycFieldsRespResult", (req, r) -> {
            Bank.Country c = bank.country(str(req, "country"));
            if (c == null || !c.kyc) {
                r.fail(1, "Otvaranje računa za tu državu nije moguće.");
                return;
            }
            r.put("fields", fields(bank, c.sifraDrzave)).put("documents", bank.seed.kyc.documents);
        });

        routes.open("kycnewclient", "KycPersonalDataRespResult", (req, r) -> {
            Bank.KycApplicant a = bank.kyc.get(str(req, "email").trim().toLowerCase(Locale.ROOT));
            Bank.Country c = bank.country(str(req, "country"));
            if (a == null || !a.verified) r.fail(1, "Adresa e-pošte nije potvrđena.");
            else if (a.otmID != null) r.fail(1, "Zahtjev je već podnesen (" + a.otmID + ").");
            else if (a.password == null || (req.has("password") && !a.password.equals(Crypto.sha1(a.email + ":" + str(req, "password")))))
                r.fail(1, "Lozinka nije postavljena.");
            else if (c == null || !c.kyc) r.fail(1, "Otvaranje računa za tu državu nije moguće.");
            if (r.failed()) return;
            Map<String, String> given = new HashMap<>();
            // The app sends each field as a name/value pair, the name being the field's key (KycField(name, value)).
            if (req.has("fields")) for (JsonElement e : req.getAsJsonArray("fields")) given.put(str(e.getAsJsonObject(), "name"), str(e.getAsJsonObject(), "value").trim());
            for (Bank.KycField f : fields(bank, c.sifraDrzave)) {
                String v = given.getOrDefault(f.field, "");
                if (f.mandatory == 1 && v.isEmpty()) r.fail(1, "Nedostaje podatak: " + f.name + ".");
                else if (f.field.equals("oib") && !v.isEmpty() && !(v.length() == 11 && Crypto.mod11(v))) r.fail(1, "Neispravan OIB.");
                if (r.failed()) return;
            }
            boolean document = false;
            if (req.has("documents")) {
                for (JsonElement e : req.getAsJsonArray("documents")) {
                    JsonObject d = e.getAsJsonObject();
                    boolean back = false;
                    for (Bank.KycDocument k : bank.seed.kyc.documents) back |= k.document == num(d, "document") && k.backRequred == 1;
                    document |= !str(d, "front").isEmpty() && (!back || !str(d, "back").isEmpty());
                }
            }
            if (!document) {
                r.fail(1, "Priložite snimku identifikacijskog dokumenta.");
                return;
            }
            a.otmID = "OTM" + bank.id();
            a.person = req.deepCopy();
            a.person.remove("password");
            bank.outbox.add(a.email + ": Zahtjev za otvaranje računa " + a.otmID + " je zaprimljen.");
            r.put("otmID", a.otmID);
        });
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** A personal message to the user in the app's inbox. */
    static void notify(Bank bank, Bank.User u, String title, String text) {
        Bank.Message m = new Bank.Message();
        m.br = bank.seed.messages.size() + 1;
        m.user = u.prijava;
        m.datum = bank.today().format(Bank.ISO);
        m.naslov = title;
        m.opis = text;
        m.desc = text;
        bank.seed.messages.add(m);
    }

    static JsonArray sorted(JsonArray list) {
        List<JsonElement> l = new ArrayList<>();
        list.forEach(l::add);
        l.sort((a, b) -> b.getAsJsonObject().get("datum").getAsString().compareTo(a.getAsJsonObject().get("datum").getAsString()));
        JsonArray out = new JsonArray();
        l.forEach(out::add);
        return out;
    }

    static JsonObject images(BankServer.Routes routes, JsonObject o) {
        for (String k : new String[]{"urlslikan", "urlslikapv", "urlslikav"}) {
            if (o.has(k) && !o.get(k).getAsString().isEmpty()) o.addProperty(k, routes.baseUrl + o.get(k).getAsString());
        }
        return o;
    }

    /** Whether a sold and a bought amount fit the rate, allowing for either one having been rounded to cents from the other. */
    static boolean matches(BigDecimal sold, BigDecimal bought, double rate) {
        double slack = 0.006 * Math.max(1, rate) + 0.006;
        return Math.abs(sold.doubleValue() * rate - bought.doubleValue()) <= slack;
    }

    /** Units of val2 one unit of val1 buys: the bank buys val1 and sells val2; 0 for a pair that is not one. */
    static double rate(Bank bank, int val1, int val2) {
        Bank.Currency c1 = bank.currency(val1), c2 = bank.currency(val2);
        if (c1 == null || c2 == null || c1 == c2) return 0;
        return BigDecimal.valueOf(c1.kupovniDev / c1.paritet / (c2.prodajniDev / c2.paritet)).setScale(6, RoundingMode.HALF_UP).doubleValue();
    }

    static JsonObject pair(Bank bank, Bank.User u, int v1, int v2) {
        boolean holds = false;
        for (Bank.Account a : bank.seed.accounts) {
            holds |= !a.zatvoren && a.user.equals(u.prijava) && a.vrsta.equals("racun") && bank.balance(a, v1, false) != null && bank.balance(a, v2, false) != null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("val1", String.valueOf(v1));
        o.addProperty("val2", String.valueOf(v2));
        o.addProperty("opisval1", bank.currencyName(v1));
        o.addProperty("opisval2", bank.currencyName(v2));
        o.addProperty("tecaj", rate(bank, v1, v2));
        o.addProperty("trend", "=");
        o.addProperty("isExchangeable", holds);
        return o;
    }

    /** The pending exchange request of the request's zahbr and partija; null after r.fail. */
    static Bank.ExchangeRequest request(Bank bank, Bank.Session s, JsonObject req, BankServer.Result r) {
        Bank.ExchangeRequest e = bank.exchangeRequests.get(num(req, "zahbr"));
        Bank.Account a = bank.ownAccount(s.user, str(req, "partija"));
        if (e == null || e.user != s.user || (a != null && !a.racun.equals(e.partija))) r.fail(1, "Zahtjev nije pronađen.");
        else if (!e.status.equals("Na čekanju")) r.fail(1, "Zahtjev " + e.zahbr + " je " + e.status.toLowerCase(Locale.ROOT) + ".");
        return r.failed() ? null : e;
    }

    static void expireRequests(Bank bank) {
        LocalDateTime now = LocalDateTime.now();
        for (Bank.ExchangeRequest e : bank.exchangeRequests.values()) {
            if (e.status.equals("Na čekanju") && now.isAfter(e.expires)) e.status = "Istekao";
        }
    }

    static Bank.SavingsProduct product(Bank bank, int br) {
        for (Bank.SavingsProduct p : bank.seed.savingsProducts) if (p.br == br) return p;
        return null;
    }

    static Bank.SavingsTerm term(Bank.SavingsProduct p, int br) {
        if (p != null) for (Bank.SavingsTerm t : p.stednjarok) if (t.br == br) return t;
        return null;
    }

    static Bank.SavingsRate band(Bank.SavingsTerm t, double amount) {
        if (t != null) for (Bank.SavingsRate k : t.stednjakam) if (amount >= k.od && amount <= k.doIznosa) return k;
        return null;
    }

    static LocalTime time(String s) {
        try {
            String[] p = s.trim().split(":");
            return LocalTime.of(Integer.parseInt(p[0]), p.length > 1 ? Integer.parseInt(p[1]) : 0);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static List<Bank.KycField> fields(Bank bank, String country) {
        List<Bank.KycField> list = new ArrayList<>();
        for (Bank.KycField f : bank.seed.kyc.fields) {
            if (f.countries.isEmpty() || f.countries.contains(country)) {
                f.mandatoryFiled = f.mandatory == 1;
                list.add(f);
            }
        }
        return list;
    }

    /** The days the app may have written into a signing hash, as AppConstants.DATE_FORMAT: today and yesterday (a signature made just before midnight). */
    static List<String> hashDays(Bank bank) {
        List<String> days = new ArrayList<>();
        for (LocalDate d : new LocalDate[]{bank.today(), bank.today().minusDays(1)}) days.add(d.format(Bank.CRO));
        return days;
    }

    /** Null when the one hash signs this conversion (potpis is checked by the caller); else the problem. */
    static String checkConversion(Bank bank, Bank.Conversion c, List<String> hashes) {
        Bank.Account a = bank.account(c.racun);
        if (hashes.size() == 1 && a != null) {
            for (String day : hashDays(bank)) if (Crypto.conversionHash(c, a.iban, day).equals(hashes.get(0))) return null;
        }
        return "Potpis ne odgovara podacima konverzije " + c.br + ".";
    }

    static String checkDeposit(Bank bank, Bank.SavingsApplication d, List<String> hashes) {
        if (hashes.size() == 1) {
            for (String day : hashDays(bank)) if (Crypto.savingsHash(d, day).equals(hashes.get(0))) return null;
        }
        return "Potpis ne odgovara podacima oročenja " + d.br + ".";
    }

    /** Opens a signed term deposit: the money leaves the source account for a new savings account. */
    static void openDeposit(Bank bank, Bank.SavingsApplication d) {
        d.signed = true;
        Bank.Account n = new Bank.Account();
        Bank.Account src = d.source;
        n.user = src.user;
        n.tip = src.tip;
        n.podtip = bank.seed.codes.savingsPodtip;
        n.vrsta = "stednja";
        n.racun = d.partno;
        n.iban = Crypto.iban(bank.seed.bank.vbdi, d.partno);
        n.opis = d.product.opis + " " + d.term.opis;
        n.vlasnik = src.vlasnik;
        n.ulica = src.ulica;
        n.kucnibr = src.kucnibr;
        n.mjesto = src.mjesto;
        n.oib = src.oib;
        n.pravo = 1;
        n.kamata = d.rate.kamata;
        n.glavnica = d.iznos;
        n.rokMjeseci = d.term.vrim;
        n.otvoren = bank.today().format(Bank.ISO);
        n.dospijece = bank.today().plusMonths(d.term.vrim).format(Bank.ISO);
        bank.seed.accounts.add(n);
        Bank.Txn out = bank.book(src, d.valuta, d.iznos.negate(), "Oročenje štednje " + d.partno, 8);
        out.IBAN = n.iban;
        Bank.Txn in = bank.book(n, d.valuta, d.iznos, "Uplata oročenja", 8);
        in.IbanPl = src.iban;
        in.veznibr = out.br;
        out.veznibr = in.br;
    }
}
