/*
 * Exposes the AndroidX FileProvider unchanged under an app-specific class name.
 */
package com.rensavel.kentbank.utils;

public class KentFileProvider extends androidx.core.content.FileProvider {
}
