// Stand-in for the scanning SDK's SuccessCallback: the callback the camera controller is handed when it switches the torch.
package com.microblink.hardware;

public interface SuccessCallback {
}
