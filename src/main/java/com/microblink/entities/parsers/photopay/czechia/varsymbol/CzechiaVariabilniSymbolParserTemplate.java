/*
 * Declares a plain Result holding the recognized variabilni symbol string, which its toString
 * returns.
 */
package com.microblink.entities.parsers.photopay.czechia.varsymbol;

class CzechiaVariabilniSymbolParserTemplate {

    @SuppressWarnings("WeakerAccess")
    class Result {

        /**
         * Recognized variabilni symbol
         */
        String variabilniSymbol;

        public String toString() { return variabilniSymbol; }
    }
}
