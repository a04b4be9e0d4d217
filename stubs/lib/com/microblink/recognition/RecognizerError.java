// Stand-in for the scanning SDK's RecognizerError: the engine failed to start a recognizer.
package com.microblink.recognition;

public class RecognizerError extends Error {
}
