// Stand-in for the scanning SDK's KosovoCode128SlipIdType: the slip type the engine reports by ordinal (its list is the engine's; the stand-in engine reports none but the first).
package com.microblink.entities.recognizers.photopay.kosovo;

public enum KosovoCode128SlipIdType {
    UNKNOWN
}
