package com.microblink.uisettings;

import android.content.Intent;

import com.microblink.activity.DocumentVerificationActivity;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.library.R;
import com.microblink.uisettings.options.ScanInstructionsUIOptions;
import com.microblink.uisettings.options.TopButtonsUIOptions;

/**
 * Options for DocumentVerificationActivity, kept as key/value pairs under keys built from that
 * activity name. Most texts have two keys: one for a resource ID and one with a "String" suffix
 * for literal text, so each text can be given either way.
 */
public class DocumentVerificationUISettings extends BaseVerificationUISettings implements ScanInstructionsUIOptions, TopButtonsUIOptions {
    // first scan side options
    private static final String firstSideTitleKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "firstSideTitle");
    /**
     * The "String" keys must stay distinct from their resource-ID twins, or putString and
     * putInteger would overwrite each other. Renaming any option name changes its key, and values
     * stored under the old key are no longer read back.
     */
    private static final String firstSideTitleStringKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "firstSideTitleString");
    private static final String firstSideSplashMessageKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "firstSideSplashMessage");
    private static final String firstSideSplashMessageStringKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "firstSideSplashMessageString");
    private static final String firstSideSplashIconKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "firstSideSplashIcon");
    private static final String firstSideInstructionsKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "firstSideInstructions");
    private static final String firstSideInstructionsStringKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "firstSideInstructionsString");
    private static final String firstSideInstructionsIconKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "firstSideInstructionsIcon");

    // second scan side options
    private static final String secondSideTitleKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "secondSideTitle");
    private static final String secondSideTitleStringKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "secondSideTitleString");
    private static final String secondSideSplashMessageKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "secondSideSplashMessage");
    private static final String secondSideSplashMessageStringKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "secondSideSplashMessageString");
    private static final String secondSideSplashIconKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "secondSideSplashIcon");
    private static final String secondSideInstructionsKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "secondSideInstructions");
    private static final String secondSideInstructionsStringKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "secondSideInstructionsString");
    private static final String secondSideInstructionsIconKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "secondSideInstructionsIcon");

    private static final String torchOnIconResourceKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "torchOnIconResource");
    private static final String torchOffIconResourceKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "torchOffIconResource");
    private static final String backIconResourceKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "backIconResource");

    // glare options
    private static final String glareMessageKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "glareMessage");
    private static final String glareMessageStringKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "glareMessageString");

    /**
     * Creates default UI settings for document verification activity using
     * desired recognizer bundle.
     *
     * @param recognizerBundle bundle with desired recognizers, must not be null
     */
    public DocumentVerificationUISettings(RecognizerBundle recognizerBundle) {
        // Java requires the super call to come first, so the base constructor sees a null bundle
        // before this check throws.
        super(recognizerBundle);
        if (recognizerBundle == null) {
            throw new IllegalArgumentException("Document RecognizerBundle must not be null!");
        }
    }

    @Override
    public int getBackIconResourceID() {
        // Every getter falls back to its default only when the key was never set. An explicit put,
        // even of 0, wins.
        return readInteger(backIconResourceKey, R.drawable.mb_exit_blink_ocr);
    }

    @Override
    public String getFirstSideInstructions() {
        // This returns only the literal text. The resource ID is kept separately under
        // firstSideInstructionsKey, and both may be set at once.
        return readString(firstSideInstructionsStringKey);
    }

    public int getFirstSideInstructionsIconResourceID() {
        // Unlike the splash icon, the instructions icon has a fixed default rather than one chosen
        // by the caller.
        return readInteger(firstSideInstructionsIconKey, R.drawable.mb_frontid_white);
    }

    @Override
    public int getFirstSideInstructionsResourceID() {
        // 0 means no resource was set, since Android never assigns 0 as a resource ID.
        return readInteger(firstSideInstructionsKey, 0);
    }

    @Override
    public int getTorchOnIconResourceID() {
        return readInteger(torchOnIconResourceKey, R.drawable.mb_ic_flash_on_24dp);
    }

    @Override
    public int getTorchOffIconResourceID() {
        return readInteger(torchOffIconResourceKey, R.drawable.mb_ic_flash_off_24dp);
    }

    public int getFirstSideSplashIconResourceID(int defaultResourceID) {
        // The caller supplies the fallback, so different screens can use different default icons.
        return readInteger(firstSideSplashIconKey, defaultResourceID);
    }

    /**
     * @return Message that will be shown during first scan splash screen
     */
    public String getFirstSideSplashMessage() {
        return readString(firstSideSplashMessageStringKey);
    }

    /**
     * @return Resource id for message that will be shown during first scan splash screen
     */
    public int getFirstSideSplashMessageResourceID(int defaultResourceID) {
        // Here too the caller's default applies only while no resource ID has been stored.
        return readInteger(firstSideSplashMessageKey, defaultResourceID);
    }

    /**
     * @return title which will be shown during first scan side
     */
    public String getFirstSideTitle() {
        return readString(firstSideTitleStringKey);
    }

    /**
     * @return resource id of the title which will be shown during first scan side
     */
    public int getFirstSideTitleResourceID() {
        // The first side title defaults to 0, while the second side title takes a caller default.
        return readInteger(firstSideTitleKey, 0);
    }

    public String getGlareMessage() {
        return readString(glareMessageStringKey);
    }

    public int getGlareMessageResourceID() {
        // Same as the other resource getters: 0 when no glare message resource was stored.
        return readInteger(glareMessageKey, 0);
    }

    @Override
    public String getSecondSideInstructions() {
        return readString(secondSideInstructionsStringKey);
    }

    public int getSecondSideInstructionsIconResourceID() {
        return readInteger(secondSideInstructionsIconKey, R.drawable.mb_backid_white);
    }

    @Override
    public int getSecondSideInstructionsResourceID() {
        return readInteger(secondSideInstructionsKey, 0);
    }

    public int getSecondSideSplashIconResourceID(int defaultResourceID) {
        return readInteger(secondSideSplashIconKey, defaultResourceID);
    }

    /**
     * @return Message that will be shown during second scan splash screen
     */
    public String getSecondSideSplashMessage() {
        return readString(secondSideSplashMessageStringKey);
    }

    /**
     * @return Resource id for message that will be shown during second scan splash screen
     */
    public int getSecondSideSplashMessageResourceID(int defaultResourceID) {
        return readInteger(secondSideSplashMessageKey, defaultResourceID);
    }

    /**
     * @return title which will be shown during second scan side
     */
    public String getSecondSideTitle() {
        return readString(secondSideTitleStringKey);
    }

    /**
     * @return resource id of the title which will be shown during second scan side
     */
    public int getSecondSideTitleResourceID(int defaultResourceID) {
        // The caller's default is returned until setSecondSideTitleResourceID stores a value.
        return readInteger(secondSideTitleKey, defaultResourceID);
    }

    @Override
    public Class<?> getTargetActivity() {
        // Pairs these options with the activity named in every key above.
        return DocumentVerificationActivity.class;
    }

    @Override
    public void setBackIconResourceID(int backIconResourceID) {
        // Storing a value here overrides the default exit icon returned by getBackIconResourceID.
        putInteger(backIconResourceKey, backIconResourceID);
    }

    @Override
    public void setFirstSideInstructions(String firstSideInstructions) {
        putString(firstSideInstructionsStringKey, firstSideInstructions);
    }

    public void setFirstSideInstructionsIconResourceID(int firstSideInstructionsIconResourceID) {
        putInteger(firstSideInstructionsIconKey, firstSideInstructionsIconResourceID);
    }

    @Override
    public void setFirstSideInstructionsResourceID(int firstSideInstructionsResourceID) {
        putInteger(firstSideInstructionsKey, firstSideInstructionsResourceID);
    }

    @Override
    public void setTorchOnIconResourceID(int torchOnIconResourceID) {
        putInteger(torchOnIconResourceKey, torchOnIconResourceID);
    }

    @Override
    public void setTorchOffIconResourceID(int torchOffIconResourceID) {
        putInteger(torchOffIconResourceKey, torchOffIconResourceID);
    }

    public void setFirstSideSplashIconResourceID(int firstSideSplashIconResourceID) {
        putInteger(firstSideSplashIconKey, firstSideSplashIconResourceID);
    }

    /**
     * @param firstSideSplashMessage String message that will be shown during first scan splash screen
     */
    public void setFirstSideSplashMessage(String firstSideSplashMessage) {
        // This does not clear the resource ID under firstSideSplashMessageKey. Both values stay
        // stored side by side.
        putString(firstSideSplashMessageStringKey, firstSideSplashMessage);
    }

    /**
     * @param firstSideSplashMessageResourceID String resource ID for message that will be shown during first scan splash screen
     */
    public void setFirstSideSplashMessageResourceID(int firstSideSplashMessageResourceID) {
        putInteger(firstSideSplashMessageKey, firstSideSplashMessageResourceID);
    }

    /**
     * @param firstSideTitle title which will be shown during first scan side
     */
    public void setFirstSideTitle(String firstSideTitle) {
        // The literal title is stored apart from the title resource ID, so setting one leaves the
        // other unchanged.
        putString(firstSideTitleStringKey, firstSideTitle);
    }

    /**
     * @param firstSideTitleResourceID resource id of the title which will be shown during first scan side
     */
    public void setFirstSideTitleResourceID(int firstSideTitleResourceID) {
        putInteger(firstSideTitleKey, firstSideTitleResourceID);
    }

    public void setGlareMessage(String glareMessage) {
        putString(glareMessageStringKey, glareMessage);
    }

    public void setGlareMessageResourceID(int glareMessageResourceID) {
        putInteger(glareMessageKey, glareMessageResourceID);
    }

    @Override
    public void setSecondSideInstructions(String secondSideInstructions) {
        putString(secondSideInstructionsStringKey, secondSideInstructions);
    }

    public void setSecondSideInstructionsIconResourceID(int secondSideInstructionsIconResourceID) {
        putInteger(secondSideInstructionsIconKey, secondSideInstructionsIconResourceID);
    }

    @Override
    public void setSecondSideInstructionsResourceID(int secondSideInstructionsResourceID) {
        putInteger(secondSideInstructionsKey, secondSideInstructionsResourceID);
    }

    public void setSecondSideSplashIconResourceID(int secondSideSplashIconResourceID) {
        putInteger(secondSideSplashIconKey, secondSideSplashIconResourceID);
    }

    /**
     * @param secondSideSplashMessage String message that will be shown during second scan splash screen
     */
    public void setSecondSideSplashMessage(String secondSideSplashMessage) {
        putString(secondSideSplashMessageStringKey, secondSideSplashMessage);
    }

    /**
     * @param secondSideSplashMessageResourceID String resource ID for message that will be shown during second scan splash screen
     */
    public void setSecondSideSplashMessageResourceID(int secondSideSplashMessageResourceID) {
        putInteger(secondSideSplashMessageKey, secondSideSplashMessageResourceID);
    }

    /**
     * @param secondSideTitle title which will be shown during second scan side
     */
    public void setSecondSideTitle(String secondSideTitle) {
        putString(secondSideTitleStringKey, secondSideTitle);
    }

    /**
     * @param secondSideTitleResourceID resource id of the title which will be shown during second scan side
     */
    public void setSecondSideTitleResourceID(int secondSideTitleResourceID) {
        putInteger(secondSideTitleKey, secondSideTitleResourceID);
    }

    /**
     * Used for raw settings. The cast picks the RecognizerBundle constructor over the Intent one,
     * which a bare null would leave ambiguous, and it skips the null check of the public
     * constructor.
     */
    protected DocumentVerificationUISettings(){
        // raw settings
        super((RecognizerBundle) null);
    }

    /**
     * Constructs UISettings from given intent.
     * @param intent intent containing the UISettings
     */
    public DocumentVerificationUISettings(Intent intent) {
        // No null check here. The options come from whatever an earlier instance stored in the
        // intent.
        super(intent);
    }
}
