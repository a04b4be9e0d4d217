// Stand-in for the scanning SDK's DigitalSignatureOptions: a recognizer option to sign its result.
package com.microblink.entities.recognizers.blinkid.digitalsignature;

public interface DigitalSignatureOptions {
    void setSignResult(boolean signResult);
    boolean shouldSignResult();
}
