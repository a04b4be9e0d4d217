/*
 * Configures the card-scanning screen: getTargetActivity names BlinkCardActivity, and the class
 * adds per-side scan instructions, a splash layout and top-bar icons to the inherited verification
 * options. Every value goes through the same put/read helpers under keys built with a
 * BlinkCardActivity prefix. Icon getters fall back to bundled drawables, and resource-ID getters
 * fall back to 0.
 */
package com.microblink.uisettings;

import android.content.Intent;

import com.microblink.activity.BlinkCardActivity;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.library.R;
import com.microblink.uisettings.options.ScanInstructionsUIOptions;
import com.microblink.uisettings.options.SplashScreenUIOptions;
import com.microblink.uisettings.options.TopButtonsUIOptions;

public class BlinkCardUISettings extends BaseVerificationUISettings implements ScanInstructionsUIOptions, SplashScreenUIOptions, TopButtonsUIOptions {

    /**
     * Instructions for each side, like the base dialog texts, keep a literal string and a resource
     * ID under separate keys that do not override each other.
     */
    private static final String firstSideInstructionsKey = buildOptionKeyConstant("BlinkCardActivity", "firstSideInstructions");
    private static final String firstSideInstructionsStringKey = buildOptionKeyConstant("BlinkCardActivity", "firstSideInstructionsString");
    private static final String secondSideInstructionsKey = buildOptionKeyConstant("BlinkCardActivity", "secondSideInstructions");
    private static final String secondSideInstructionsStringKey = buildOptionKeyConstant("BlinkCardActivity", "secondSideInstructionsString");
    /**
     * Icon and splash keys hold drawable or layout resource IDs.
     */
    private static final String backIconResourceKey = buildOptionKeyConstant("BlinkCardActivity", "backIconResource");
    private static final String torchOnIconResourceKey = buildOptionKeyConstant("BlinkCardActivity", "torchOnIconResource");
    private static final String torchOffIconResourceKey = buildOptionKeyConstant("BlinkCardActivity", "torchOffIconResource");
    private static final String splashResourceKey = buildOptionKeyConstant("BlinkCardActivity", "splashResource");

    /**
     * The bundle becomes the document recognizer bundle that saveToIntent later writes alongside
     * the options.
     */
    public BlinkCardUISettings(RecognizerBundle documentRecognizerBundle) {
        super(documentRecognizerBundle);
    }

    @Override
    public int getBackIconResourceID() {
        // Falls back to the library's exit drawable when no back icon was stored.
        return readInteger(backIconResourceKey, R.drawable.mb_exit_blink_ocr);
    }

    @Override
    public String getFirstSideInstructions() {
        return readString(firstSideInstructionsStringKey);
    }

    @Override
    public int getFirstSideInstructionsResourceID() {
        // Returns 0 when no first-side resource was stored; the string form is read separately by
        // getFirstSideInstructions.
        return readInteger(firstSideInstructionsKey, 0);
    }

    @Override
    public String getSecondSideInstructions() {
        return readString(secondSideInstructionsStringKey);
    }

    @Override
    public int getSecondSideInstructionsResourceID() {
        return readInteger(secondSideInstructionsKey, 0);
    }

    @Override
    public final int getSplashScreenLayoutResourceID() {
        // Returns 0 when no splash layout was stored; final, so subclasses cannot redirect where
        // it is read from.
        return readInteger(splashResourceKey, 0);
    }

    @Override
    public Class<?> getTargetActivity() {
        // Fixed class for these settings, independent of any stored option.
        return BlinkCardActivity.class;
    }

    @Override
    public int getTorchOffIconResourceID() {
        // Torch off and on icons use separate keys, each with its own flash drawable as default.
        return readInteger(torchOffIconResourceKey, R.drawable.mb_ic_flash_off_24dp);
    }

    @Override
    public int getTorchOnIconResourceID() {
        return readInteger(torchOnIconResourceKey, R.drawable.mb_ic_flash_on_24dp);
    }

    @Override
    public void setBackIconResourceID(int backIconResource) {
        putInteger(backIconResourceKey, backIconResource);
    }

    @Override
    public void setFirstSideInstructions(String firstSideInstructions) {
        putString(firstSideInstructionsStringKey, firstSideInstructions);
    }

    @Override
    public void setFirstSideInstructionsResourceID(int firstSideInstructions) {
        putInteger(firstSideInstructionsKey, firstSideInstructions);
    }

    @Override
    public void setSecondSideInstructions(String secondSideInstructions) {
        putString(secondSideInstructionsStringKey, secondSideInstructions);
    }

    @Override
    public void setSecondSideInstructionsResourceID(int secondSideInstructions) {
        putInteger(secondSideInstructionsKey, secondSideInstructions);
    }

    @Override
    public final void setSplashScreenLayoutResourceID(int splashResource) {
        putInteger(splashResourceKey, splashResource);
    }

    @Override
    public void setTorchOffIconResourceID(int torchIconResource) {
        putInteger(torchOffIconResourceKey, torchIconResource);
    }

    @Override
    public void setTorchOnIconResourceID(int torchIconResource) {
        putInteger(torchOnIconResourceKey, torchIconResource);
    }

    /**
     * Restores both the options and the document recognizer bundle through the
     * BaseVerificationUISettings Intent constructor.
     */
    public BlinkCardUISettings(Intent intent) {
        super(intent);
    }
}
