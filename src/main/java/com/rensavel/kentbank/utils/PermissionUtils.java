/*
 * Reports whether a runtime permission still has to be requested.
 */
package com.rensavel.kentbank.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.rensavel.kentbank.KentBank;

public class PermissionUtils {

    private static final String TAG = PermissionUtils.class.getSimpleName();
    private static final boolean DEBUG_ENABLED = KentBank.debug;

    public static boolean isPermissionMissing(Activity activity, String permission) {
        if (DEBUG_ENABLED)
            Log.d(TAG, "shouldRequirePermissions() -> " + permission);

        // Before API 23 permissions are granted at install, so the result there is false. From 23
        // on it is true only when the check is not PERMISSION_GRANTED.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && androidx.core.content.PermissionChecker.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED;
    }
}
