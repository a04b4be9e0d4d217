// Stand-in for the scanning SDK's FieldByFieldUISettings: the UI settings of the field by field scan activity, with its bundle of field parsers.
package com.microblink.uisettings;

import android.content.Intent;

import com.microblink.activity.FieldByFieldScanActivity;
import com.microblink.entities.recognizers.FieldByFieldBundle;

/**
 * The field bundle travels in the same Intent as the options.
 */
public class FieldByFieldUISettings extends UISettings {

    private final FieldByFieldBundle fieldByFieldBundle;

    public FieldByFieldUISettings(FieldByFieldBundle fieldByFieldBundle) {
        this.fieldByFieldBundle = fieldByFieldBundle;
    }

    public FieldByFieldUISettings(Intent intent) {
        super(intent);
        fieldByFieldBundle = new FieldByFieldBundle();
        fieldByFieldBundle.loadFromIntent(intent);
    }

    public FieldByFieldBundle getFieldByFieldBundle() {
        return fieldByFieldBundle;
    }

    @Override
    public Class<?> getTargetActivity() {
        return FieldByFieldScanActivity.class;
    }

    @Override
    public void saveToIntent(Intent intent) {
        super.saveToIntent(intent);
        fieldByFieldBundle.saveToIntent(intent);
    }
}
