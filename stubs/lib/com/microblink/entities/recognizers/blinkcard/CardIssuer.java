// Stand-in for the scanning SDK's CardIssuer: the card issuer the engine reports by ordinal (its list is the engine's; the stand-in engine reports none but the first).
package com.microblink.entities.recognizers.blinkcard;

public enum CardIssuer {
    OTHER
}
