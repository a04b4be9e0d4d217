/*
 * Adds OCR overlay options on top of the scan settings: a help intent and a result display mode,
 * both kept in the inherited parcelable option store, plus a help action held only in a field. A
 * Runnable cannot be written into an Intent, so saveToIntent refuses to finish while a help action
 * is set. Callers must choose either the intent-based help or the in-process action.
 */
package com.microblink.uisettings;

import android.content.Intent;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.uisettings.options.HelpIntentUIOptions;
import com.microblink.uisettings.options.OcrResultDisplayMode;
import com.microblink.uisettings.options.OcrResultDisplayUIOptions;

public abstract class BaseOcrUISettings extends BaseScanUISettings implements HelpIntentUIOptions, OcrResultDisplayUIOptions {

    private static final String helpIntentKey = UISettings.buildOptionKeyConstant("BaseOcrOverlay", "helpIntent");
    private static final String showOcrResultModeKey = UISettings.buildOptionKeyConstant("BaseOcrOverlay", "showOcrResultMode");

    /**
     * Kept outside the option store, so it is null after rebuilding from an Intent, and while it
     * is non-null saveToIntent throws.
     */
    private Runnable helpAction;

    public BaseOcrUISettings(RecognizerBundle recognizerBundle) {
        super(recognizerBundle);
    }

    @Override
    public Runnable getHelpAction() {
        return helpAction;
    }

    @Override
    public final Intent getHelpIntent() {
        return (Intent) readParcelable(helpIntentKey);
    }

    @Override
    public OcrResultDisplayMode getOcrResultDisplayMode() {
        // Falls back to ANIMATED_DOTS when no mode was stored.
        return readParcelable(showOcrResultModeKey, OcrResultDisplayMode.ANIMATED_DOTS);
    }

    @Override
    public final void saveToIntent(Intent intent) {
        // The base options are written before the check, so when the exception is thrown the
        // intent already holds them.
        super.saveToIntent(intent);
        if(helpAction != null) {
            throw new IllegalStateException("Unable to save to intent while help action is set");
        }
    }

    @Override
    public void setHelpAction(Runnable helpAction) {
        this.helpAction = helpAction;
    }

    @Override
    public final void setHelpIntent(Intent helpIntent) {
        putParcelable(helpIntentKey, helpIntent);
    }

    @Override
    public void setOcrResultDisplayMode(OcrResultDisplayMode ocrResultDisplayMode) {
        putParcelable(showOcrResultModeKey, ocrResultDisplayMode);
    }

    public BaseOcrUISettings(Intent intent) {
        super(intent);
    }
}
