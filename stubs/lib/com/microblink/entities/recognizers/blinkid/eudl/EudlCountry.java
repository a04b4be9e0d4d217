// Stand-in for the scanning SDK's EudlCountry: the licence's country the engine reports by ordinal (its list is the engine's; the stand-in engine reports none but the first).
package com.microblink.entities.recognizers.blinkid.eudl;

public enum EudlCountry {
    AUTOMATIC
}
