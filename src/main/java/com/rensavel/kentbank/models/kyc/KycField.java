/*
 * Describes one form field with its field id, type, name, value, length limit, mandatory flag and
 * options. The two-argument constructor sets only name and value, and only value has a setter.
 */
package com.rensavel.kentbank.models.kyc;

import java.util.ArrayList;

public class KycField {
    private String field, type, name, value;
    private int maxLen, mandatory;
    private ArrayList<KycFieldOption> options;
    private boolean mandatoryFiled;

    public KycField(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getField() {
        return field;
    }

    public int getMandatory() {
        return mandatory;
    }

    public int getMaxLen() {
        return maxLen;
    }

    public String getName() {
        return name;
    }

    public ArrayList<KycFieldOption> getOptions() {
        return options;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /**
     * Computed from mandatory, so 1 yields true and 0 or any other number yields false.
     */
    public boolean isMandatoryFiled() {
        return mandatory == 1;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public KycField() {
    }
}
