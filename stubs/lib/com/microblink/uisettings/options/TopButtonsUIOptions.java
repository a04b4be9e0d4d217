// Stand-in for the scanning SDK's TopButtonsUIOptions: the icons of the scan screen's back and torch buttons.
package com.microblink.uisettings.options;

public interface TopButtonsUIOptions {
    void setBackIconResourceID(int backIconResource);

    int getBackIconResourceID();

    void setTorchOnIconResourceID(int torchIconResource);

    int getTorchOnIconResourceID();

    void setTorchOffIconResourceID(int torchIconResource);

    int getTorchOffIconResourceID();
}
