// Stand-in for the KentBank backend's security module: the signature, hash and check-digit schemes the app's CryptoUtils and BankApi use.
package com.rensavel.kentbank.stubserver;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The server's side of the app's crypto. The session signature is CryptoUtils.encryptDesEdeToBase64:
 * 3DES/ECB/PKCS5 under the 24-byte signing key over UTF-8 of android id + session time, Base64 without
 * line breaks. The order hashes follow BankApi's buildOrderSignature, signPayOrder and
 * signPaymentOrder.
 */
final class Crypto {

    private Crypto() {
    }

    /** The signature the app sends once it holds the right signing key: b64(DESede(key, udid + vrijeme)). */
    static String signature(byte[] sigKey, String udid, String vrijeme) {
        try {
            Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(sigKey, 24), "DESede"));
            return Base64.getEncoder().encodeToString(c.doFinal((udid + vrijeme).getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lower-case hex SHA-1 of the UTF-8 bytes, as CryptoUtils.sha1. */
    static String sha1(String s) {
        return hex("SHA-1", s);
    }

    private static String hex(String algorithm, String s) {
        try {
            byte[] d = MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%0" + (d.length * 2) + "x", new BigInteger(1, d));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** BankApi's toDotNotation: null or empty gives "", each of < = > _ ! % * becomes a dot. */
    static String td(String s) {
        return s == null || s.isEmpty() ? "" : s.replaceAll("[<=>_!%\\*]", ".");
    }

    /** BankApi's formatTwoDecimals: %.2f with a dot. */
    static String fmt2(String value) {
        return String.format(Locale.ROOT, "%.2f", Double.parseDouble(value));
    }

    /** BankApi's formatShortDecimal: %.10f cut to 8 characters, with a dot. */
    static String fmtShort(String value) {
        if (value == null || value.isEmpty()) return "";
        String r = String.format(Locale.ROOT, "%.10f", Double.parseDouble(value));
        return r.substring(0, Math.min(r.length(), 8));
    }

    /** DateStringUtils.extractAccountNumber: the last ten characters. */
    static String ean(String iban) {
        if (iban == null) return "null";
        return iban.length() > 10 ? iban.substring(iban.length() - 10) : iban.length() == 10 ? iban : "null";
    }

    /**
     * The hash the app's buildOrderSignature makes of one order as the server served it
     * (OrderSignatureModel), upper-cased as signOrders sends it.
     */
    static String orderHash(Bank.Order o) {
        String s = td(o.BICprim).trim() + td(o.DrzPlat).trim() + td(o.DrzPrim).trim() + td(o.IbanPr).trim() + td(o.sifnam).trim()
                + td(o.datum).trim() + td(o.imeKrajnjiPrim).trim() + td(o.imeStvarniDuz).trim()
                + modelNumber(o.mpbo) + modelNumber(o.mpbz)
                + td(o.pbo).trim() + td(o.pbz).trim() + td(o.platitelj1).trim() + td(o.platitelj2).trim() + td(o.platitelj3).trim()
                + td(o.primatelj1).trim() + td(o.primatelj2).trim() + td(o.primatelj3).trim() + td(o.racunpl).trim()
                + fmt2(o.svota.toPlainString()) + td(o.svrha1).trim() + td(o.svrha2).trim() + td(o.svrha3).trim() + o.valuta;
        return sha1(s).toUpperCase(Locale.ROOT);
    }

    /** The int the app reads for mpbo/mpbz (OrderSignatureModel has them as int): the digits of the model, HR01 -> 1. */
    static int modelNumber(String model) {
        String d = model == null ? "" : model.replaceAll("\\D", "");
        try {
            return d.isEmpty() ? 0 : Integer.parseInt(d);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** signPayOrder's hash of a currency conversion for one way of writing the date. */
    static String conversionHash(Bank.Conversion c, String iban, String date) {
        String s = ean(iban).trim() + fmt2(String.valueOf(c.iznos1.doubleValue())) + fmtShort(String.valueOf(c.tec1)) + c.val1
                + fmt2(String.valueOf(c.iznos2.doubleValue())) + fmtShort(String.valueOf(c.tec2)) + c.val2 + date + "";
        return sha1(s);
    }

    /** signPaymentOrder's hash of a new term deposit for one way of writing the date. */
    static String savingsHash(Bank.SavingsApplication a, String date) {
        String s = td(String.valueOf(a.product.br)).trim() + td(String.valueOf(a.term.br)).trim() + td(String.valueOf(a.rate.kam)).trim()
                + a.valuta + fmt2(String.valueOf(a.iznos.doubleValue())) + td(a.partno).trim() + ean(a.source.iban).trim() + date;
        return sha1(s);
    }

    /** ISO 13616 check: mod 97 of the rearranged IBAN is 1. */
    static boolean ibanValid(String iban) {
        if (iban == null) return false;
        String s = iban.replace(" ", "").toUpperCase(Locale.ROOT);
        if (!s.matches("[A-Z]{2}\\d{2}[A-Z0-9]{10,30}")) return false;
        if (s.startsWith("HR") && s.length() != 21) return false;
        String r = s.substring(4) + s.substring(0, 4);
        StringBuilder n = new StringBuilder();
        for (char ch : r.toCharArray()) n.append(Character.getNumericValue(ch));
        return new BigInteger(n.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    /** A Croatian IBAN for a bank code and account number. */
    static String iban(String vbdi, String racun) {
        String n = vbdi + racun + "1727" + "00";
        int check = 98 - new BigInteger(n).mod(BigInteger.valueOf(97)).intValue();
        return String.format("HR%02d%s%s", check, vbdi, racun);
    }

    /** ISO 7064 MOD 11,10: the check digit of a Croatian account number or OIB. */
    static boolean mod11(String digits) {
        if (!digits.matches("\\d{2,}")) return false;
        int a = 10;
        for (int i = 0; i < digits.length() - 1; i++) {
            a = (a + digits.charAt(i) - '0') % 10;
            if (a == 0) a = 10;
            a = (a * 2) % 11;
        }
        int control = 11 - a == 10 ? 0 : 11 - a;
        return control == digits.charAt(digits.length() - 1) - '0';
    }

    /** RFC 6238 one-time code (HMAC-SHA1, 30 s steps) of a hex secret. */
    static String totp(String hexSecret, long millis, int digits) {
        try {
            byte[] key = new BigInteger("10" + hexSecret, 16).toByteArray();
            key = Arrays.copyOfRange(key, 1, key.length);
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(millis / 30000L).array());
            int o = h[h.length - 1] & 0xf;
            int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            return String.format("%0" + digits + "d", bin % (int) Math.pow(10, digits));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
