package com.microblink.entities.parsers.photopay.montenegro.account;

/**
 * Describes the fields supported by {@link MontenegroAccountParser}.
 *
 * <p><b>Supported fields are described in the {@link MontenegroAccountParser.Result} class</b>.</p>
 */
class MontenegroAccountParserTemplate {
    /**
     * Results for {@link MontenegroAccountParser}.
     */
    class Result {
        /**
         * Account number read from the Montenegro pay slip.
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
