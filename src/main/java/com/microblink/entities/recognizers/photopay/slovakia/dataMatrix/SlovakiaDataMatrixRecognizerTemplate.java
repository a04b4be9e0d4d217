/*
 * Empty package-private class with no members.
 */
package com.microblink.entities.recognizers.photopay.slovakia.dataMatrix;

class SlovakiaDataMatrixRecognizerTemplate {
}
