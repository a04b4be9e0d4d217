/*
 * Holds camera, sound, listener, high-resolution capture and mismatch-dialog options for
 * verification screens. Each value is stored through the inherited put/read helpers under a key
 * built once in a static constant. Many getters supply a default when nothing was stored, such as
 * 0 for resource IDs, the back camera and the default video preset. The RecognizerBundle for the
 * document scan lives in a field rather than in the option store. saveToIntent writes it next to
 * the options and the Intent constructor restores it, so those two paths must stay symmetric.
 */
package com.microblink.uisettings;

import android.content.Intent;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.hardware.camera.CameraType;
import com.microblink.hardware.camera.VideoResolutionPreset;
import com.microblink.image.DebugImageListener;
import com.microblink.image.CurrentImageListener;
import com.microblink.uisettings.options.BeepSoundUIOptions;
import com.microblink.uisettings.options.CameraSettingsUIOptions;
import com.microblink.uisettings.options.CurrentImageListenerUIOptions;
import com.microblink.uisettings.options.DebugImageListenerUIOptions;
import com.microblink.uisettings.options.HighResSuccessFrameCaptureUIOptions;

public abstract class BaseVerificationUISettings extends UISettings implements
            BeepSoundUIOptions,
            CameraSettingsUIOptions,
            CurrentImageListenerUIOptions,
            DebugImageListenerUIOptions,
            HighResSuccessFrameCaptureUIOptions {

    private static final String usingLegacyCameraAPIKey = buildOptionKeyConstant("BaseVerificationActivity", "usingLegacyCameraAPI");
    private static final String cameraVideoPresetKey = buildOptionKeyConstant("BaseVerificationActivity", "cameraVideoPreset");

    private static final String beepResourceKey = buildOptionKeyConstant("BaseVerificationActivity", "beepResource");

    private static final String documentScanCameraTypeKey = buildOptionKeyConstant("BaseVerificationActivity", "documentScanCameraType");

    /**
     * Each dialog text has two keys, one for a literal string and one for a resource ID; they are
     * stored independently and neither setter clears the other.
     */
    private static final String dialogNotMatchTitleKey = buildOptionKeyConstant("BaseVerificationActivity", "dialogNotMatchTitle");
    private static final String dialogNotMatchTitleStringKey = buildOptionKeyConstant("BaseVerificationActivity", "dialogNotMatchTitleString");

    private static final String dialogNotMatchMessageKey = buildOptionKeyConstant("BaseVerificationActivity", "dialogNotMatchMessage");
    private static final String dialogNotMatchMessageStringKey = buildOptionKeyConstant("BaseVerificationActivity", "dialogNotMatchMessageString");

    private static final String dialogNotMatchButtonTextKey = buildOptionKeyConstant("BaseVerificationActivity", "dialogNotMatchButtonText");
    private static final String dialogNotMatchButtonTextStringKey = buildOptionKeyConstant("BaseVerificationActivity", "dialogNotMatchButtonTextString");

    private static final String debugImageListenerKey = buildOptionKeyConstant("BaseVerificationActivity", "debugImageListener");

    private static final String currentImageListenerKey = buildOptionKeyConstant("BaseVerificationActivity", "currentImageListener");

    private static final String highResCaptureKey = buildOptionKeyConstant("BaseVerificationActivity", "highResCapture");

    /**
     * Not part of the option store; it is null when built from an Intent that carries no saved
     * bundle.
     */
    private RecognizerBundle documentRecognizerBundle;

    @Override
    public void enableHighResSuccessFrameCapture(boolean highRes) {
        putBoolean(highResCaptureKey, highRes);
    }

    @Override
    public int getBeepSoundResourceID() {
        // Returns 0 when no beep resource was stored.
        return readInteger(beepResourceKey, 0);
    }

    public CameraType getCameraTypeForDocumentScan() {
        // Defaults to CAMERA_BACKFACE when no camera type was stored.
        return readParcelable(documentScanCameraTypeKey, CameraType.CAMERA_BACKFACE);
    }

    @Override
    public VideoResolutionPreset getCameraVideoPreset() {
        return readParcelable(cameraVideoPresetKey, VideoResolutionPreset.VIDEO_RESOLUTION_DEFAULT);
    }

    @Override
    public CurrentImageListener getCurrentImageListener() {
        // Unlike the camera getters, no default is supplied; the stored parcelable is cast to the
        // listener type.
        return (CurrentImageListener) readParcelable(currentImageListenerKey);
    }

    @Override
    public final DebugImageListener getDebugImageListener() {
        return (DebugImageListener) readParcelable(debugImageListenerKey);
    }

    public String getDialogNotMatchButtonText() {
        // Reads only the literal-string key; the resource-ID variant is kept under its own key and
        // returns 0 when unset.
        return readString(dialogNotMatchButtonTextStringKey);
    }

    public int getDialogNotMatchButtonTextResourceID() {
        return readInteger(dialogNotMatchButtonTextKey, 0);
    }

    public String getDialogNotMatchMessage() {
        return readString(dialogNotMatchMessageStringKey);
    }

    public int getDialogNotMatchMessageResourceID() {
        return readInteger(dialogNotMatchMessageKey, 0);
    }

    public String getDialogNotMatchTitle() {
        return readString(dialogNotMatchTitleStringKey);
    }

    public int getDialogNotMatchTitleResourceID() {
        return readInteger(dialogNotMatchTitleKey, 0);
    }

    public RecognizerBundle getDocumentRecognizerBundle() {
        return documentRecognizerBundle;
    }

    @Override
    public boolean getUsingLegacyCameraAPI() {
        return readBoolean(usingLegacyCameraAPIKey, false);
    }

    @Override
    public boolean isHighResSuccessFrameCaptureEnabled() {
        return readBoolean(highResCaptureKey, false);
    }

    @Override
    public void saveToIntent(Intent intent) {
        // Options are written first, then the document bundle if present; when it is null nothing
        // extra is written and the Intent constructor will leave the field null.
        super.saveToIntent(intent);
        if(documentRecognizerBundle != null) {
            documentRecognizerBundle.saveToIntent(intent);
        }
    }

    @Override
    public void setBeepSoundResourceID(int beepResource) {
        putInteger(beepResourceKey, beepResource);
    }

    public void setCameraTypeForDocumentScan(CameraType cameraType) {
        putParcelable(documentScanCameraTypeKey, cameraType);
    }

    @Override
    public void setCameraVideoPreset(VideoResolutionPreset cameraVideoPreset) {
        putParcelable(cameraVideoPresetKey, cameraVideoPreset);
    }

    @Override
    public void setCurrentImageListener(CurrentImageListener currentImageListener) {
        putParcelable(currentImageListenerKey, currentImageListener);
    }

    @Override
    public final void setDebugImageListener(DebugImageListener debugImageListener) {
        putParcelable(debugImageListenerKey, debugImageListener);
    }

    public void setDialogNotMatchButtonText(String notMatchButtonText) {
        putString(dialogNotMatchButtonTextStringKey, notMatchButtonText);
    }

    public void setDialogNotMatchButtonTextResourceID(int notMatchButtonText) {
        putInteger(dialogNotMatchButtonTextKey, notMatchButtonText);
    }

    public void setDialogNotMatchMessage(String notMatchMessage) {
        putString(dialogNotMatchMessageStringKey, notMatchMessage);
    }

    public void setDialogNotMatchMessageResourceID(int notMatchMessage) {
        putInteger(dialogNotMatchMessageKey, notMatchMessage);
    }

    public void setDialogNotMatchTitle(String notMatchTitle) {
        putString(dialogNotMatchTitleStringKey, notMatchTitle);
    }

    public void setDialogNotMatchTitleResourceID(int notMatchTitle) {
        putInteger(dialogNotMatchTitleKey, notMatchTitle);
    }

    @Override
    public void setUsingLegacyCameraAPI(boolean usingLegacyCameraAPI) {
        putBoolean(usingLegacyCameraAPIKey, usingLegacyCameraAPI);
    }

    /**
     * Relies on the superclass's no-argument constructor for an empty option store and only
     * records the bundle.
     */
    protected BaseVerificationUISettings(RecognizerBundle documentRecognizerBundle) {
        this.documentRecognizerBundle = documentRecognizerBundle;
    }

    protected BaseVerificationUISettings(Intent intent) {
        super(intent);
        // A fresh bundle is probed with existsInIntent before loading, so an intent without a
        // saved bundle leaves documentRecognizerBundle null rather than empty.
        RecognizerBundle recognizerBundle = new RecognizerBundle();
        if(recognizerBundle.existsInIntent(intent)) {
            recognizerBundle.loadFromIntent(intent);
            this.documentRecognizerBundle = recognizerBundle;
        }
    }
}
