// Stand-in for the scanning SDK's SecuredRecognizerState: the recognition state shared with the camera's focus listener.
package com.microblink.secured;

public class SecuredRecognizerState {
}
