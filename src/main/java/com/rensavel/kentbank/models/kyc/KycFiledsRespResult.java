package com.rensavel.kentbank.models.kyc;

import java.util.ArrayList;

/**
 * Adds KycField and KycDocument lists to the inherited error fields; both getters return the
 * stored lists themselves, not copies.
 */
public class KycFiledsRespResult extends KycBaseResponse {

    private ArrayList<KycField> fields;
    private ArrayList<KycDocument> documents;

    public ArrayList<KycDocument> getDocuments() {
        return documents;
    }

    public ArrayList<KycField> getFields() {
        return fields;
    }
}
