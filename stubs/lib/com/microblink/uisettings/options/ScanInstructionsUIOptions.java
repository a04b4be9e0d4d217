// Stand-in for the scanning SDK's ScanInstructionsUIOptions: the instructions shown for each side of a document.
package com.microblink.uisettings.options;

public interface ScanInstructionsUIOptions {
    void setFirstSideInstructions(String firstSideInstructions);

    String getFirstSideInstructions();

    void setFirstSideInstructionsResourceID(int firstSideInstructions);

    int getFirstSideInstructionsResourceID();

    void setSecondSideInstructions(String secondSideInstructions);

    String getSecondSideInstructions();

    void setSecondSideInstructionsResourceID(int secondSideInstructions);

    int getSecondSideInstructionsResourceID();
}
