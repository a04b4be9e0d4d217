// Stand-in for the scanning SDK's CombinedResult: the result of a two-sided scan.
package com.microblink.entities.recognizers.blinkid;

public interface CombinedResult {
    boolean isDocumentDataMatch();
    boolean isScanningFirstSideDone();
}
