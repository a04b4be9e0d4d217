// Stand-in for Huawei HMS Map kit's MapsInitializer: takes the API key (no map service here).
package com.huawei.hms.maps;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** No map service is called here, so the key is not used. */
    public static void setApiKey(String key) {
    }
}
