// Stand-in for the scanning SDK's AutoFocusRequiredButNotSupportedException: the recognizers need autofocus and the camera has none.
package com.microblink.hardware.camera;

public class AutoFocusRequiredButNotSupportedException extends RuntimeException {
}
