// Stand-in for the scanning SDK's DigitalSignatureResult: the digital signature of a result and its version.
package com.microblink.entities.recognizers.blinkid.digitalsignature;

public interface DigitalSignatureResult {
    byte[] getDigitalSignature();
    long getDigitalSignatureVersion();
}
