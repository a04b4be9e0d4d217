package com.rensavel.kentbank.models.kyc;

import java.util.ArrayList;

/**
 * Adds a CountryModel list to the inherited error fields; the getter returns the stored list
 * itself.
 */
public class KycCountriesRespResult extends KycBaseResponse {
    private ArrayList<CountryModel> countries;

    public ArrayList<CountryModel> getCountries() {
        return countries;
    }
}
