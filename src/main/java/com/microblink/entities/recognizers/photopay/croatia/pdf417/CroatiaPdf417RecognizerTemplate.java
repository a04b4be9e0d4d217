/*
 * Declares an empty package-private class with no fields or methods of its own.
 */
package com.microblink.entities.recognizers.photopay.croatia.pdf417;

class CroatiaPdf417RecognizerTemplate {

}
