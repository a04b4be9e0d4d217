// Stand-in for the Huawei update SDK's (shipped obfuscated) URL helper: encodes a query value.
package com.huawei.updatesdk.a.a.d;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class g {

    private g() {
    }

    /** The value encoded for a URL query, as UTF-8. */
    public static String a(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
