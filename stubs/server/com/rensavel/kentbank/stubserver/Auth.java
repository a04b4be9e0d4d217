// Stand-in for the KentBank backend's session check: which signed request belongs to which logged-in session.
package com.rensavel.kentbank.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Iterator;

/**
 * A signed request carries Prijava (the user's sign-in id from login) and the session signature,
 * b64(DESede(signing key, android id + session time)). The server worked that signature out when
 * the session logged in, so it is compared as it stands; any other value is refused.
 */
final class Auth {

    private Auth() {
    }

    /** The first of the keys that is present, as text (numbers without a fraction); null if none is. */
    static String text(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && !e.isJsonNull()) {
                if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
                    BigDecimal d = e.getAsBigDecimal();
                    return d.stripTrailingZeros().scale() <= 0 ? d.toBigInteger().toString() : d.toPlainString();
                }
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        String s = text(o, key);
        return s == null ? "" : s;
    }

    static int num(JsonObject o, String key) {
        String s = text(o, key);
        try {
            return s == null || s.trim().isEmpty() ? 0 : new BigDecimal(s.trim()).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static BigDecimal amount(JsonObject o, String key) {
        String s = text(o, key);
        try {
            return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** The live session the request is signed for, or null. */
    static Bank.Session session(Bank bank, JsonObject req) {
        String prijava = text(req, "Prijava", "prijava");
        String sig = text(req, "signature", "Signature");
        if (prijava == null || sig == null) return null;
        for (Bank.Session s : bank.sessions.values()) {
            if (!s.active || !s.user.prijava.equals(prijava)) continue;
            if (sig.equals(s.expectedSig)) {
                s.lastUsed = System.currentTimeMillis();
                return s;
            }
        }
        return null;
    }

    /** The user's most recent live session, whatever it was signed with; null if none. */
    static Bank.Session latest(Bank bank, String prijava) {
        Bank.Session last = null;
        for (Bank.Session s : bank.sessions.values()) {
            if (s.active && s.user.prijava.equals(prijava) && (last == null || s.lastUsed > last.lastUsed)) last = s;
        }
        return last;
    }

    static void end(Bank bank, Bank.Device d) {
        for (Bank.Session s : bank.sessions.values()) if (s.device == d) s.active = false;
    }

    /** Runs before each request: idle sessions end, unused session keys go, due orders and exchange requests move on. */
    static void housekeeping(Bank bank) {
        long now = System.currentTimeMillis();
        long idle = bank.seed.settings.sessionIdleMinutes * 60_000L;
        for (Iterator<Bank.Session> it = bank.sessions.values().iterator(); it.hasNext(); ) {
            Bank.Session s = it.next();
            if (s.active && now - s.lastUsed > idle) s.active = false;
            if (!s.active && now - s.lastUsed > idle) it.remove();
        }
        PaymentEndpoints.executeDue(bank);
        ServiceEndpoints.expireRequests(bank);
    }
}
