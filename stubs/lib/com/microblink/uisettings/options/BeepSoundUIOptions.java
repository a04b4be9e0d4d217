// Stand-in for the scanning SDK's BeepSoundUIOptions: the sound played on a successful scan.
package com.microblink.uisettings.options;

public interface BeepSoundUIOptions {
    void setBeepSoundResourceID(int beepSoundResourceID);

    int getBeepSoundResourceID();
}
