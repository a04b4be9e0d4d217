// Stand-in for the KentBank backend's device and session services: activation, session keys, login, PIN check, logout and the user's settings.
package com.rensavel.kentbank.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static com.rensavel.kentbank.stubserver.Auth.num;
import static com.rensavel.kentbank.stubserver.Auth.str;
import static com.rensavel.kentbank.stubserver.Auth.text;

/**
 * Activation binds a device (udid = android id, addid = device secret) to the user whose one-time
 * code pair (id, act) it sends, and hands out a fresh 24-byte signing key (SigKey). The app keeps
 * that key encrypted under md5(PIN + android id), so the PIN never travels: a wrong PIN decrypts to a
 * wrong key and gives a wrong signature. getseskey issues a session (broj, vrijeme); login proves
 * the signature b64(DESede(key, udid + vrijeme)) for it. Wrong signatures count against the device;
 * at the limit the device is unbound and must be activated again.
 */
final class SessionEndpoints {

    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd.MM.yyyy. HH:mm:ss");

    private SessionEndpoints() {
    }

    static void register(BankServer.Routes routes) {
        Bank bank = routes.bank;

        routes.open("activate", "ACTRespResult", (req, r) -> {
            String udid = str(req, "udid"), addid = str(req, "addid");
            if (udid.isEmpty() || addid.isEmpty()) {
                r.fail(1, "Uređaj se ne može prepoznati.");
                return;
            }
            for (Bank.User u : bank.seed.users) {
                for (Bank.Activation a : u.activation) {
                    if (!a.used && a.id.equals(str(req, "id")) && a.act.equals(str(req, "act"))) {
                        a.used = true;
                        Bank.Device d = new Bank.Device();
                        d.udid = udid;
                        d.addid = addid;
                        d.user = u;
                        d.sigKey = new byte[24];
                        bank.random.nextBytes(d.sigKey);
                        Bank.Device old = bank.devices.put(udid, d);
                        if (old != null) Auth.end(bank, old);
                        log(bank, u, "Aktivacija uređaja", null);
                        r.put("SigKey", Base64.getEncoder().encodeToString(d.sigKey)).put("udid", udid);
                        return;
                    }
                }
            }
            r.fail(1, "Neispravan identifikacijski ili aktivacijski kod.");
        });

        routes.open("getseskey", "SKRespResult", null, null, (req, r) -> {
            Bank.Session s = new Bank.Session();
            s.broj = bank.id();
            s.vrijeme = bank.stamp();
            s.lastUsed = System.currentTimeMillis();
            bank.sessions.put(s.broj, s);
            r.put("broj", s.broj).put("vrijeme", s.vrijeme);
        });

        routes.open("login", "LogRespResult", (req, r) -> {
            Bank.Device d = bank.devices.get(str(req, "udid"));
            if (d == null || !d.addid.equals(str(req, "addid"))) {
                r.fail(-3, "Uređaj nije aktiviran. Ponovite aktivaciju.");
                return;
            }
            Bank.Session s = bank.sessions.get(num(req, "sesid"));
            if (s == null || s.active || s.user != null) {
                r.fail(-2, "Sesija nije valjana. Pokušajte ponovno.");
                return;
            }
            String expected = Crypto.signature(d.sigKey, d.udid, s.vrijeme);
            if (!expected.equals(str(req, "signature"))) {
                log(bank, d.user, "Neuspjela prijava", req);
                if (wrongPin(bank, d)) r.fail(-3, "PIN je blokiran nakon " + bank.seed.settings.maxPinAttempts + " pogrešna unosa. Ponovite aktivaciju.");
                else r.fail(-2, "Pogrešan PIN. Preostalo pokušaja: " + (bank.seed.settings.maxPinAttempts - d.failed) + ".");
                return;
            }
            d.failed = 0;
            Auth.end(bank, d);
            s.device = d;
            s.user = d.user;
            s.expectedSig = expected;
            s.active = true;
            s.lastUsed = System.currentTimeMillis();
            log(bank, d.user, "Prijava", req);
            Bank.Settings st = bank.seed.settings;
            r.put("Prijava", d.user.prijava).put("vrsterac", d.user.vrsterac).put("brdf", st.brdf).put("brdp", st.brdp)
                    .put("maxdays", st.maxdays).put("provPOB", st.provPOB).put("ses_timeout", st.ses_timeout)
                    .put("user_inactivity", st.user_inactivity).put("poslovnicered", bank.seed.branches);
        });

        routes.open("checkpin", "CheckPinRespResult", (req, r) -> {
            Bank.Session ok = Auth.session(bank, req);
            if (ok != null) {
                ok.device.failed = 0;
                r.message("PIN je ispravan.");
                return;
            }
            Bank.Session s = Auth.latest(bank, str(req, "Prijava"));
            if (s == null) {
                r.fail(-100, "Sesija je istekla. Prijavite se ponovno.");
            } else if (wrongPin(bank, s.device)) {
                r.fail(-100, "PIN je blokiran nakon " + bank.seed.settings.maxPinAttempts + " pogrešna unosa. Ponovite aktivaciju.");
            } else {
                r.fail(-2, "Pogrešan PIN. Preostalo pokušaja: " + (bank.seed.settings.maxPinAttempts - s.device.failed) + ".");
            }
        });

        routes.signed("odjava", "OdjavaRespResult", (req, s, r) -> {
            s.active = false;
            log(bank, s.user, "Odjava", null);
        });

        routes.raw("gettelnum", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("GetTelefonskiBrojResult", bank.seed.bank.telefon);
            return o;
        });

        routes.open("jbrtlog", "JBRTlogRespResult", (req, r) -> {
            Bank.Device d = bank.devices.get(str(req, "udid"));
            if (d != null) log(bank, d.user, "Uređaj s root pristupom: " + str(req, "model"), req);
        });

        routes.signed("pregledprijava", "PregledPrijavaRespResult", "errorCode", "errorMsg", (req, s, r) -> {
            LocalDate from = bank.parseDay(str(req, "datpoc")), to = bank.parseDay(str(req, "datkra"));
            List<Bank.LogEntry> list = new ArrayList<>();
            for (Bank.LogEntry e : bank.logins) {
                LocalDate day = LocalDate.parse(e.dan, Bank.ISO);
                if (e.user.equals(s.user.prijava) && (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))) list.add(0, e);
            }
            r.put("pregledprijava", list);
        });

        routes.signed("getparam", "ParamRestResult", (req, s, r) -> {
            List<Bank.Param> p = bank.seed.params.get(str(req, "vrsta") + "/" + str(req, "id"));
            if (p == null) r.fail(1, "Parametar " + str(req, "vrsta") + "/" + str(req, "id") + " ne postoji.");
            r.put("param", p == null ? new JsonArray() : p);
        });

        routes.signed("getmtokenpin", "GetMtokenPinRespResult", (req, s, r) -> {
            if (s.user.mtokenSecret.isEmpty()) r.fail(1, "mToken nije aktiviran za ovog korisnika.");
            if (r.failed()) return;
            // Four digits: the app interleaves them with the last four of its decimal Android id into the eight-digit one-time password.
            Bank.Token t = new Bank.Token();
            t.user = s.user;
            t.pin = Crypto.totp(s.user.mtokenSecret, System.currentTimeMillis(), 4);
            String id = new java.math.BigInteger(s.device.udid, 16).toString();
            t.otp = "";
            for (int i = 0; i < 4; i++) t.otp += t.pin.charAt(i) + "" + id.charAt(id.length() - 4 + i);
            t.issued = LocalDateTime.now();
            bank.tokens.add(t);
            r.message("mToken kod je izdan.").put("MtokenPin", t.pin);
        });

        // Card note (conversion notice for card payments): the query carries no signature; switching it off does.
        // The app reads 1 as "on" for the query and as "switched off" for the change.
        routes.raw("cardnotedisable", req -> {
            BankServer.Result r = new BankServer.Result("CardNoteDisableResult", "ErrorCode", "ErrorMsg");
            boolean dryrun = req.has("dryrun") && req.get("dryrun").getAsBoolean();
            Bank.Session s = dryrun ? Auth.latest(bank, str(req, "prijava")) : Auth.session(bank, req);
            if (s == null) {
                r.fail(-1, "Prijava nije valjana ili je istekla. Prijavite se ponovno.");
            } else if (dryrun) {
                if (s.user.cardNote) r.fail(1, "Obavijest o konverziji kartičnih plaćanja je uključena.");
                else r.message("Obavijest o konverziji kartičnih plaćanja nije uključena.");
            } else if (s.user.cardNote) {
                s.user.cardNote = false;
                r.fail(1, "Obavijest o konverziji kartičnih plaćanja je isključena.");
            } else {
                r.message("Obavijest o konverziji kartičnih plaćanja nije uključena.");
            }
            JsonObject root = r.root();
            root.addProperty("isDeactivate", false);
            return root;
        });
    }

    /** Counts a wrong PIN; true when that was the last attempt and the device is now unbound. */
    static boolean wrongPin(Bank bank, Bank.Device d) {
        d.failed++;
        if (d.failed < bank.seed.settings.maxPinAttempts) return false;
        Auth.end(bank, d);
        bank.devices.remove(d.udid);
        return true;
    }

    static void log(Bank bank, Bank.User u, String what, JsonObject req) {
        Bank.LogEntry e = new Bank.LogEntry();
        e.user = u.prijava;
        e.aktivnost = what;
        LocalDateTime now = LocalDateTime.now();
        e.dan = now.toLocalDate().format(Bank.ISO);
        e.vrijeme = now.format(SHOWN);
        e.ip = "127.0.0.1";
        if (req != null) {
            e.appver = str(req, "appver");
            String os = text(req, "osver");
            e.osver = os == null ? "" : os.startsWith("Android") ? os : "Android API " + os;
        }
        bank.logins.add(e);
    }
}
