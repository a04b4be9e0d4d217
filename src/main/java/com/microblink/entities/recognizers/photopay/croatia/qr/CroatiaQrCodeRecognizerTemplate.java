/*
 * Declares an empty package-private class that has no fields, methods or behavior.
 */
package com.microblink.entities.recognizers.photopay.croatia.qr;

class CroatiaQrCodeRecognizerTemplate {
}
