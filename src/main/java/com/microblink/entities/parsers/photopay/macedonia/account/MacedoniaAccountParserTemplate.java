package com.microblink.entities.parsers.photopay.macedonia.account;

/**
 * Describes the fields supported by {@link MacedoniaAccountParser}.
 *
 * <p><b>Supported fields are described in the {@link MacedoniaAccountParser.Result} class</b>.</p>
 */
class MacedoniaAccountParserTemplate {
    /**
     * Results for {@link MacedoniaAccountParser}.
     */
    class Result {
        /**
         * Account number read from the Macedonia pay slip.
         */
         String account;

        /**
         * @return account number.
         */
        @Override
        public String toString() {
            // Mirrors getAccount() on the real Result, whose toString also yields just the account
            // number.
            return account;
        }
    }
}
