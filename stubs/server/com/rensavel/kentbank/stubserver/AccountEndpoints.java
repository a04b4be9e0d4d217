// Stand-in for the KentBank backend's account services: accounts, balances, transactions, cards, statistics and instalments.
package com.rensavel.kentbank.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static com.rensavel.kentbank.stubserver.Auth.num;
import static com.rensavel.kentbank.stubserver.Auth.str;
import static com.rensavel.kentbank.stubserver.Auth.text;

/** Everything read from the accounts' state: lists, details, balances, transactions, cards and statistics. */
final class AccountEndpoints {

    private AccountEndpoints() {
    }

    /**
     * Binds each named request to a handler on the shared Bank. Signed routes hand the handler a
     * session s, and s.user is what ownAccount and card are given. Handlers write to r through
     * put, message or fail, and they return right after fail so that no data follows an error.
     */
    static void register(BankServer.Routes routes) {
        Bank bank = routes.bank;

        routes.signed("racuni", "RacRespResult", (req, s, r) -> {
            // select turns the requested tip and podtip into lists of account values, so one
            // request number can stand for several. Only accounts that are not zatvoren, belong to
            // the signed-in prijava and match both lists are returned.
            List<Integer> tips = select(bank.seed.codes.tip, num(req, "tip"));
            List<Integer> podtips = select(bank.seed.codes.podtip, num(req, "podtip"));
            List<Bank.Account> list = new ArrayList<>();
            for (Bank.Account a : bank.seed.accounts) {
                if (!a.zatvoren && a.user.equals(s.user.prijava) && tips.contains(a.tip) && podtips.contains(a.podtip)) list.add(a);
            }
            r.put("partije", list);
        });

        routes.signed("racundata", "RacunDataRespResult", (req, s, r) -> {
            Bank.Account a = bank.ownAccount(s.user, str(req, "racun"));
            if (a == null) {
                r.fail(1, "Račun nije pronađen.");
                return;
            }
            // val falls back to the account's first currency when the requested one is not held.
            // The rows are therefore for a currency the account has, unless it has no balances at
            // all.
            int val = val(a, num(req, "val"));
            JsonArray rows = new JsonArray();
            for (String[] row : details(bank, a, val)) {
                JsonObject o = new JsonObject();
                o.addProperty("polje", row[0]);
                o.addProperty("opis", row[1]);
                o.addProperty("podatak", row[2]);
                // ord is read before the row is added, so it counts from 1: the first row gets 1,
                // the second 2.
                o.addProperty("ord", rows.size() + 1);
                rows.add(o);
            }
            r.put("racundata", rows);
        });

        routes.signed("stanjedet", "StanjeDetRespResult", (req, s, r) -> {
            Bank.Account a = bank.ownAccount(s.user, str(req, "racun"));
            if (a == null) {
                r.fail(1, "Račun nije pronađen.");
                return;
            }
            int val = val(a, num(req, "val"));
            JsonArray rows = new JsonArray();
            // states gives an ordered map, so the rows come out in the order states puts them for
            // the account's vrsta. The label is sent in both opis and printopis.
            for (Map.Entry<String, BigDecimal> e : states(bank, a, val).entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("opis", e.getKey());
                o.addProperty("printopis", e.getKey());
                o.addProperty("stanje", e.getValue());
                o.addProperty("valuta", bank.currencyName(val));
                o.addProperty("format", 2);
                rows.add(o);
            }
            r.put("stanje", rows);
        });

        routes.signed("promet", "PrometRespResult", "ErrorCode", "errorMsg", (req, s, r) -> {
            Bank.Account a = bank.ownAccount(s.user, str(req, "racun"));
            if (a == null) {
                r.fail(1, "Račun nije pronađen.");
                return;
            }
            // Unlike the other handlers, the currency here is not passed through val. A value of 0
            // keeps transactions of every currency and makes balanceOf add up all balances.
            int val = num(req, "valuta");
            LocalDate from = bank.parseDay(str(req, "oddat")), to = bank.parseDay(str(req, "dodat"));
            // The filter number is looked up in codes.transactionFilter. Only the values "uplate"
            // and "isplate" narrow the list; an unknown number gives "" and keeps everything.
            String kind = bank.seed.codes.transactionFilter.getOrDefault(String.valueOf(num(req, "filter")), "");
            // Spaces are removed and case is ignored on both sides, so a partial IBAN typed with
            // spaces still matches the transaction's IBAN or IbanPl.
            String iban = str(req, "iban").replace(" ", "").toUpperCase(Locale.ROOT);
            String ime = str(req, "ime").toLowerCase(Locale.ROOT);
            List<Bank.Txn> list = new ArrayList<>();
            // opening starts at today's balance and walks back. Every transaction of the kept
            // currency dated on or after from, including ones after to, has its uplata taken off
            // and its isplata added back, leaving the balance at the start of from. Example:
            // balance 500, an uplata of 200 on from and an isplata of 50 after to give 500 − 200 +
            // 50 = 350. Without from, PS stays the current balance. Only currency and date affect
            // PS; the kind, IBAN and name filters do not.
            BigDecimal opening = balanceOf(a, val);
            for (Bank.Txn t : transactions(bank, a)) {
                if (val != 0 && t.val != val) continue;
                LocalDate d = LocalDate.parse(t.dat_knj, Bank.ISO);
                if (from != null && !d.isBefore(from)) opening = opening.subtract(t.uplata).add(t.isplata);
                if ((from != null && d.isBefore(from)) || (to != null && d.isAfter(to))) continue;
                if (kind.equals("uplate") && t.uplata.signum() == 0 || kind.equals("isplate") && t.isplata.signum() == 0) continue;
                if (!iban.isEmpty() && !(t.IBAN + t.IbanPl).replace(" ", "").toUpperCase(Locale.ROOT).contains(iban)) continue;
                if (!ime.isEmpty() && !t.duznik_primatelj.toLowerCase(Locale.ROOT).contains(ime)) continue;
                list.add(t);
            }
            // brojtran of 0 or less means no limit. Otherwise the first brojtran matches are sent,
            // which are the newest because transactions come newest first.
            int max = num(req, "brojtran");
            r.put("prometdata", max > 0 && list.size() > max ? list.subList(0, max) : list).put("PS", Bank.money(opening));
        });

        routes.signed("kartice", "KarticeRespResult", (req, s, r) -> {
            Bank.Account a = bank.ownAccount(s.user, str(req, "racun"));
            if (a == null) {
                r.fail(1, "Račun nije pronađen.");
                return;
            }
            JsonArray moves = new JsonArray();
            int top = num(req, "top");
            for (Bank.Txn t : transactions(bank, a)) {
                // Only card transactions (kartica not 0) are listed, and once top of them are
                // collected the rest are skipped. A top of 0 or less lists them all.
                if (t.kartica == 0 || (top > 0 && moves.size() >= top)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("datum", t.dat_knj);
                // iznos_kn is isplata minus uplata converted by toHome, so a payment is positive
                // and a refund negative.
                o.addProperty("iznos_kn", bank.toHome(t.isplata.subtract(t.uplata), t.val));
                o.addProperty("sValuta_trans", bank.currencyName(t.val));
                o.addProperty("vrsta", t.opis_knj + (t.duznik_primatelj.isEmpty() ? "" : " - " + t.duznik_primatelj));
                moves.add(o);
            }
            r.put("karticedata", bank.cards(a)).put("transakcijekarticadata", moves);
        });

        routes.signed("blokkart", "BlokKartRespResult", (req, s, r) -> {
            // The card must be found for the signed-in user and must sit on the requested account.
            // A card on another account fails with the same message as a missing card or account.
            Bank.Card c = bank.card(s.user, num(req, "br"));
            Bank.Account a = bank.ownAccount(s.user, str(req, "racun"));
            if (c == null || a == null || !c.racun.equals(a.racun)) {
                r.fail(1, "Kartica nije pronađena.");
                return;
            }
            // opt 0 asks to unblock, and any other number asks to block. Asking for the state the
            // card is already in fails and changes nothing.
            int opt = num(req, "opt") == 0 ? 0 : 1;
            if (c.blokirana == opt) {
                r.fail(1, opt == 1 ? "Kartica je već blokirana." : "Kartica je već aktivna.");
                return;
            }
            bank.cardStatus(c, opt);
            r.message(opt == 1 ? "Kartica " + c.pan2 + " je blokirana." : "Kartica " + c.pan2 + " je ponovno aktivna.");
        });

        // Password for internet card payments: without a signature the app only checks the rules, with one it sets the password of the card.
        routes.open("cardpass", "LozinkaKarticiResult", (req, r) -> {
            // With a signature the session comes from Auth.session; without one it comes from
            // Auth.latest for the prijava in the request. No session gives -1 on both paths.
            boolean setting = text(req, "signature") != null;
            Bank.Session s = setting ? Auth.session(bank, req) : Auth.latest(bank, str(req, "prijava"));
            if (s == null) {
                r.fail(-1, "Prijava nije valjana ili je istekla. Prijavite se ponovno.");
                return;
            }
            String pass = str(req, "pass");
            // The limits come from settings.cardPassword, with 8 and 20 as defaults, and both are
            // inclusive. The password also needs at least one digit and one letter of any script
            // (\p{L}). With the defaults, "abc12345" passes and "abcdefgh" fails for lack of a
            // digit.
            int min = bank.seed.settings.cardPassword.getOrDefault("minLength", 8), max = bank.seed.settings.cardPassword.getOrDefault("maxLength", 20);
            if (pass.length() < min || pass.length() > max || !pass.matches(".*\\d.*") || !pass.matches(".*\\p{L}.*")) {
                r.fail(-2, "Lozinka mora imati od " + min + " do " + max + " znakova, barem jedno slovo i jednu znamenku.");
                return;
            }
            if (!setting) return;
            // The card is looked up only after the rules pass, so a bad password gives -2 even for
            // an unknown card. The stored lozinka is the SHA-1 of the card's br, a colon and the
            // password.
            Bank.Card c = bank.card(s.user, num(req, "kartica"));
            if (c == null) {
                r.fail(-1, "Kartica nije pronađena.");
                return;
            }
            c.lozinka = Crypto.sha1(c.br + ":" + pass);
            r.message("Lozinka za internetska plaćanja karticom " + c.pan2 + " je postavljena.");
        });

        routes.signed("analizak", "AnalizaKRespResult", (req, s, r) -> {
            Bank.Account a = bank.ownAccount(s.user, str(req, "racun"));
            if (a == null) {
                r.fail(1, "Račun nije pronađen.");
                return;
            }
            LocalDate from = bank.parseDay(str(req, "oddat")), to = bank.parseDay(str(req, "dodat"));
            Map<String, BigDecimal> sums = new LinkedHashMap<>();
            java.util.Set<String> cash = new java.util.HashSet<>();
            for (Bank.Txn t : transactions(bank, a)) {
                // Only card payments count: kartica set, isplata not zero and a booking day within
                // from and to, each bound optional. Amounts are summed per kategorija in the home
                // currency, with an empty kategorija going to "Ostalo". Categories keep the order
                // in which their newest transaction appears. A category is marked as cash if any
                // one of its transactions has the cashBooking kind.
                if (t.kartica == 0 || t.isplata.signum() == 0 || !within(t.dat_knj, from, to)) continue;
                String k = t.kategorija.isEmpty() ? "Ostalo" : t.kategorija;
                sums.merge(k, bank.toHome(t.isplata, t.val), BigDecimal::add);
                if (t.vrstaknj == bank.seed.codes.cashBooking) cash.add(k);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, BigDecimal> e : sums.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("opis", e.getKey());
                o.addProperty("iznos", e.getValue());
                // 1 is cash (ATM), any other kind is paid at a POS terminal.
                o.addProperty("tip", cash.contains(e.getKey()) ? 1 : 2);
                list.add(o);
            }
            r.put("kategorije", list);
        });

        routes.signed("analizat", "AnalizaTRespResult", "errorCode", "ErrorMsg", (req, s, r) -> {
            Bank.Account a = bank.ownAccount(s.user, str(req, "racun"));
            if (a == null) {
                r.fail(1, "Račun nije pronađen.");
                return;
            }
            // Only one currency is charted: val(a, 0) gives currency 0 if the account holds it,
            // else its first currency. to defaults to today, and from to 30 days before to.
            int val = val(a, 0);
            LocalDate from = bank.parseDay(str(req, "oddat")), to = bank.parseDay(str(req, "dodat"));
            if (to == null) to = bank.today();
            if (from == null) from = to.minusDays(30);
            // in and out sum uplata and isplata only inside the range. running, however, walks
            // back from today's balance through every transaction of the currency.
            BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO, running = balanceOf(a, val);
            // endOfDay maps a day to its closing balance. Today's entry is the current balance,
            // and undoing a transaction dated d gives the close of d − 1. Transactions on the same
            // day overwrite that key in turn, so it ends up as the balance before all of them.
            TreeMap<LocalDate, BigDecimal> endOfDay = new TreeMap<>();
            endOfDay.put(bank.today(), running);
            java.util.Set<LocalDate> moved = new java.util.HashSet<>();
            for (Bank.Txn t : transactions(bank, a)) {
                if (t.val != val) continue;
                LocalDate d = LocalDate.parse(t.dat_knj, Bank.ISO);
                moved.add(d);
                if (!d.isBefore(from) && !d.isAfter(to)) {
                    in = in.add(t.uplata);
                    out = out.add(t.isplata);
                }
                running = running.subtract(t.uplata).add(t.isplata);
                endOfDay.put(d.minusDays(1), running);
            }
            TreeMap<LocalDate, BigDecimal> points = new TreeMap<>();
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                // The close of day d is the balance stored at the first key on or after d, because
                // no transaction falls between the two. Days past the last key take the last key's
                // balance. Example: balance 100 today with one uplata of 30 today stores 100 for
                // today and 70 for yesterday, so yesterday charts 70 and today 100. Only from, to
                // and days with a transaction become points.
                Map.Entry<LocalDate, BigDecimal> e = endOfDay.ceilingEntry(d);
                if (e == null) e = endOfDay.lastEntry();
                if (d.equals(from) || d.equals(to) || moved.contains(d)) points.put(d, e.getValue());
            }
            JsonArray stanja = new JsonArray();
            for (Map.Entry<LocalDate, BigDecimal> e : points.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("datum", e.getKey().format(Bank.ISO));
                o.addProperty("stanje", e.getValue());
                stanja.add(o);
            }
            r.put("uplata", in).put("isplata", out).put("stanja", stanja);
        });

        routes.signed("opunomocenici", "OpunomoceniciRespResult", (req, s, r) -> {
            Bank.Account a = bank.ownAccount(s.user, str(req, "racun"));
            if (a == null) {
                r.fail(1, "Račun nije pronađen.");
                return;
            }
            List<Bank.Assignee> list = new ArrayList<>();
            // Every assignee whose racun equals the account's is returned, in seed order.
            for (Bank.Assignee x : bank.seed.assignees) if (x.racun.equals(a.racun)) list.add(x);
            r.put("opunomocenicidata", list);
        });

        routes.signed("podjelinarate", "PodjeliNaRateRespResult", (req, s, r) -> {
            Bank.Account a = bank.ownAccount(s.user, str(req, "racun"));
            // Only accounts whose vrsta is "kartica" can be split; a missing account gets the same
            // message.
            if (a == null || !a.vrsta.equals("kartica")) {
                r.fail(1, "Podjela na rate moguća je samo za kartične račune.");
                return;
            }
            JsonObject info = new JsonObject();
            info.addProperty("model", a.opis);
            info.addProperty("odobreno", a.dozvoljeniMinus);
            // raspolozivo is bank.available in the currency chosen by val(a, 0). Each allowed
            // count from settings.instalments becomes its own object under brojrata.
            info.addProperty("raspolozivo", bank.available(a, val(a, 0)));
            JsonArray counts = new JsonArray();
            for (int n : bank.seed.settings.instalments) {
                JsonObject o = new JsonObject();
                o.addProperty("brojrata", n);
                counts.add(o);
            }
            info.add("brojrata", counts);
            JsonArray list = new JsonArray();
            list.add(info);
            r.put("narateinfodata", list);
        });

        routes.signed("provedinarate", "ProvediNaRateRespResult", (req, s, r) -> {
            Bank.Account a = bank.ownAccount(s.user, str(req, "racun"));
            int n = num(req, "brojrata");
            Bank.Txn t = null;
            // The transaction is found by br among the account's own. If several match, the last
            // one in seed order is used.
            if (a != null) for (Bank.Txn x : bank.seed.transactions) if (x.racun.equals(a.racun) && x.br == num(req, "br")) t = x;
            List<String> kinds = new ArrayList<>();
            // The kinds that may be split are the vrijednost texts of the params under "1/702",
            // compared with vrstaknj written as text.
            for (Bank.Param p : bank.seed.params.getOrDefault("1/702", new ArrayList<>())) kinds.add(p.vrijednost);
            // The checks run in order, and the first one that fails gives the message: missing
            // transaction or no isplata, already split, older than instalmentDays, kind not
            // allowed, then count not in settings.instalments.
            if (t == null || t.isplata.signum() == 0) r.fail(1, "Transakcija nije pronađena.");
            else if (t.brojRata > 0) r.fail(1, "Transakcija je već podijeljena na " + t.brojRata + " rata.");
            else if (Bank.days(t.dat_knj, bank.today()) > bank.seed.settings.instalmentDays) r.fail(1, "Na rate se mogu podijeliti transakcije iz zadnjih " + bank.seed.settings.instalmentDays + " dana.");
            else if (!kinds.contains(String.valueOf(t.vrstaknj))) r.fail(1, "Ova se transakcija ne može podijeliti na rate.");
            else if (!bank.seed.settings.instalments.contains(n)) r.fail(1, "Broj rata nije dopušten.");
            else {
                // Success changes the transaction in place. brojRata is set, which blocks a second
                // split; vrstaknj becomes instalmentBooking; and the count is appended to
                // opis_knj.
                t.brojRata = n;
                t.vrstaknj = bank.seed.codes.instalmentBooking;
                t.opis_knj = t.opis_knj + " na " + n + " rata";
                // Each instalment is isplata / n rounded half up to 2 places, and it is used only
                // in the message: 100.00 over 3 gives 33.33.
                BigDecimal rate = t.isplata.divide(BigDecimal.valueOf(n), 2, RoundingMode.HALF_UP);
                r.message("Transakcija od " + bank.amount(t.isplata, t.val) + " podijeljena je na " + n + " rata od " + bank.amount(rate, t.val) + ".");
            }
        });

        routes.signed("checkpart", "CheckPartResult", (req, s, r) -> {
            // The account is looked up by partija among all accounts, not only the user's. The
            // address is street and number trimmed, so an empty street leaves just the number.
            Bank.Account a = bank.account(str(req, "partija"));
            if (a == null) r.fail(1, "Račun nije pronađen.");
            else r.put("imeVlasnika", a.vlasnik).put("adresa", (a.ulica + " " + a.kucnibr).trim()).put("mjesto", a.mjesto);
        });

        routes.open("nalogodavac", "NalogodavacRespResult", null, null, (req, r) -> {
            Bank.Account a = bank.account(str(req, "partija"));
            Bank.User u = a == null ? null : bank.user(a.user);
            // The answer stays empty, with no fail, unless the account exists, its user exists and
            // that user's prijava equals klijent.
            if (a == null || u == null || !u.prijava.equals(str(req, "klijent"))) return;
            r.put("naziv", a.vlasnik).put("adresa", (a.ulica + " " + a.kucnibr).trim()).put("mjesto", a.mjesto)
                    .put("matbr", u.matbr).put("jmbg", u.oib).put("referent", u.referent);
        });
    }

    /** The account values a request number selects (see "codes" in the data file). */
    static List<Integer> select(Map<String, List<Integer>> table, int requested) {
        // Example: with codes mapping "0" to [1, 2], request 0 selects 1 and 2. A number not in
        // the table selects only itself.
        List<Integer> l = table.get(String.valueOf(requested));
        return l != null ? l : Collections.singletonList(requested);
    }

    /** The requested currency if the account holds it, else the account's first currency. */
    static int val(Bank.Account a, int requested) {
        // Example: with balances in currencies A then B, asking for B gives B and asking for
        // anything else gives A. An account with no balances echoes the request.
        for (Bank.Balance b : a.stanje) if (b.val == requested) return requested;
        return a.stanje.isEmpty() ? requested : a.stanje.get(0).val;
    }

    static BigDecimal balanceOf(Bank.Account a, int val) {
        BigDecimal v = BigDecimal.ZERO;
        // val 0 adds the balances of every currency with no conversion. A currency the account
        // lacks gives zero.
        for (Bank.Balance b : a.stanje) if (val == 0 || b.val == val) v = v.add(b.iznos);
        return v;
    }

    /** The account's transactions, newest first. */
    static List<Bank.Txn> transactions(Bank bank, Bank.Account a) {
        List<Bank.Txn> list = new ArrayList<>();
        for (Bank.Txn t : bank.seed.transactions) if (t.racun.equals(a.racun)) list.add(t);
        // dat_knj is compared as text, newer first; on the same day the higher br comes first.
        list.sort((x, y) -> x.dat_knj.equals(y.dat_knj) ? Integer.compare(y.br, x.br) : y.dat_knj.compareTo(x.dat_knj));
        return list;
    }

    static boolean within(String isoDay, LocalDate from, LocalDate to) {
        LocalDate d = LocalDate.parse(isoDay, Bank.ISO);
        // Both bounds are inclusive, and a null bound is open.
        return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    /** Interest a deposit has earned by today at its rate (simple, actual/365). */
    static BigDecimal interest(Bank bank, Bank.Account a, double rate) {
        // days is clamped at 0, so an account opened after today earns nothing. Example: glavnica
        // 10000 at rate 2 for 73 days gives 10000 × 0.02 × 73 / 365 = 40.00. The sum is worked out
        // in double and rounded by Bank.money.
        long days = Math.max(0, Bank.days(a.otvoren, bank.today()));
        return Bank.money(a.glavnica.doubleValue() * rate / 100.0 * days / 365.0);
    }

    /** Named amounts of an account for stanjedet. */
    static Map<String, BigDecimal> states(Bank bank, Bank.Account a, int val) {
        Map<String, BigDecimal> m = new LinkedHashMap<>();
        BigDecimal balance = balanceOf(a, val);
        switch (a.vrsta) {
            case "kartica":
                // The used limit is the negated balance floored at 0: a balance of −250 shows 250,
                // and a positive balance shows 0.
                m.put("Iskorišteni limit", balance.negate().max(BigDecimal.ZERO));
                m.put("Raspoloživo", bank.available(a, val));
                m.put("Odobreni limit", a.dozvoljeniMinus);
                break;
            case "stednja":
                m.put("Glavnica", balance);
                m.put("Obračunata kamata", interest(bank, a, a.kamata));
                break;
            case "kredit":
                // The remaining debt is the negated balance. The annuity is worked out from
                // glavnica, kamata and rokMjeseci.
                m.put("Preostali dug", balance.negate());
                m.put("Mjesečni anuitet", Bank.annuity(a.glavnica, a.kamata, a.rokMjeseci));
                break;
            default:
                m.put("Stanje", balance);
                m.put("Raspoloživo", bank.available(a, val));
                m.put("Rezervirano", bank.reserved(a, val));
                // The overdraft is shown for the home currency, or for any currency when the
                // account has a single balance. Other currencies of a multi-currency account show
                // 0.
                m.put("Dozvoljeno prekoračenje", val == bank.home() || a.stanje.size() == 1 ? a.dozvoljeniMinus : BigDecimal.ZERO);
        }
        return m;
    }

    /** Rows (field, label, value) of racundata. */
    static List<String[]> details(Bank bank, Bank.Account a, int val) {
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"iban", "IBAN", a.iban});
        rows.add(new String[]{"vlasnik", "Vlasnik", a.vlasnik});
        rows.add(new String[]{"adresa", "Adresa", (a.ulica + " " + a.kucnibr + ", " + a.mjesto).trim()});
        rows.add(new String[]{"vrsta", "Vrsta računa", a.opis});
        rows.add(new String[]{"otvoren", "Datum otvaranja", date(a.otvoren)});
        // Locale.GERMAN gives a decimal comma, so rate 2.5 shows as "2,50 %".
        rows.add(new String[]{"kamata", "Kamatna stopa", String.format(Locale.GERMAN, "%.2f %%", a.kamata)});
        // Each state row's field is its label in lower case with spaces turned into underscores,
        // so "Odobreni limit" becomes "odobreni_limit". Amounts are formatted by bank.amount in
        // val.
        for (Map.Entry<String, BigDecimal> e : states(bank, a, val).entrySet()) {
            rows.add(new String[]{e.getKey().toLowerCase(Locale.ROOT).replace(' ', '_'), e.getKey(), bank.amount(e.getValue(), val)});
        }
        switch (a.vrsta) {
            case "kartica":
                rows.add(new String[]{"kartice", "Broj kartica", String.valueOf(bank.cards(a).size())});
                break;
            case "stednja":
                rows.add(new String[]{"dospijece", "Datum dospijeća", date(a.dospijece)});
                // The maturity amount adds simple interest over the whole term, from otvoren to
                // dospijece, to glavnica. It is the same formula as interest but not stopped at
                // today.
                long term = Math.max(0, Bank.days(a.otvoren, LocalDate.parse(a.dospijece, Bank.ISO)));
                BigDecimal end = a.glavnica.add(Bank.money(a.glavnica.doubleValue() * a.kamata / 100.0 * term / 365.0));
                rows.add(new String[]{"isplata", "Iznos pri dospijeću", bank.amount(end, val)});
                break;
            case "kredit":
                rows.add(new String[]{"glavnica", "Iznos kredita", bank.amount(a.glavnica, val)});
                rows.add(new String[]{"rok", "Rok otplate", a.rokMjeseci + " mjeseci"});
                rows.add(new String[]{"dospijece", "Datum dospijeća", date(a.dospijece)});
                // Remaining instalments are the whole months from today to dospijece, or 0 when
                // dospijece is empty or already past.
                long left = a.dospijece.isEmpty() ? 0 : Math.max(0, java.time.temporal.ChronoUnit.MONTHS.between(bank.today(), LocalDate.parse(a.dospijece, Bank.ISO)));
                rows.add(new String[]{"preostalo_rata", "Preostalo rata", String.valueOf(left)});
                break;
            default:
                rows.add(new String[]{"kartice", "Broj kartica", String.valueOf(bank.cards(a).size())});
        }
        return rows;
    }

    static String date(String iso) {
        // null or empty gives "", otherwise the ISO day is rewritten in the CRO format.
        return iso == null || iso.isEmpty() ? "" : LocalDate.parse(iso, Bank.ISO).format(Bank.CRO);
    }
}
