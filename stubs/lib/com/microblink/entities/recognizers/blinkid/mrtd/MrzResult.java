// Stand-in for the scanning SDK's MrzResult: the machine readable zone read by a document recognizer, held by the result that owns it.
package com.microblink.entities.recognizers.blinkid.mrtd;

import com.microblink.entities.Entity;

public class MrzResult {

    private final long nativeContext;
    private final Entity.Result owner;

    public MrzResult(long nativeContext, Entity.Result owner) {
        this.nativeContext = nativeContext;
        this.owner = owner;
    }
}
