/*
 * Package-private empty class that declares no fields and no methods.
 */
package com.microblink.entities.recognizers.photopay.slovenia.qr;

class SloveniaQrCodeRecognizerTemplate {}
