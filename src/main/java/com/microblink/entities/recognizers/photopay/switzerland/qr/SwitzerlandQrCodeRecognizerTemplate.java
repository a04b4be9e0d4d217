/*
 * Declares a package-private class with no members or behavior.
 */
package com.microblink.entities.recognizers.photopay.switzerland.qr;

class SwitzerlandQrCodeRecognizerTemplate {
}
