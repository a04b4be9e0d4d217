/*
 * Turns an incoming intent into a runtime permission request and finishes with RESULT_OK or
 * RESULT_CANCELED, so the caller learns the outcome through its activity result. handleIntent
 * reads one permission name or an array of names from PERMISSION_EXTRA, depending on the intent
 * action. It passes them to requestPermissions. The system answer arrives in
 * onRequestPermissionsResult, which picks the result code and calls finishWithResult. The activity
 * shows only an empty layout while the request is pending.
 */
package com.rensavel.kentbank.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import hr.abba.kovanica.R;

public class PermissionsManagerActivity extends BaseActivity {

    /**
     * Holds a single String for PERMISSION_ACTION_SINGLE and a String array for every other
     * action.
     */
    public final static String PERMISSION_EXTRA = "com.gauss.kentbank.activities.PermissionsManagerActivity.permission_extra";
    public final static String PERMISSION_ACTION_SINGLE = "com.gauss.kentbank.activities.PermissionsManagerActivity.permission_single";

    @TargetApi(Build.VERSION_CODES.M)
    private void handleIntent(Intent intent) {
        final String action = intent.getAction();

        final String[] permissions;
        final int requestCode;

        // Any action other than PERMISSION_ACTION_SINGLE is treated as a batch request. Request
        // code 0 marks a single request and 1 marks a batch, but onRequestPermissionsResult does
        // not branch on the code.
        if (action.equals(PERMISSION_ACTION_SINGLE)) {
            permissions = new String[]{intent.getStringExtra(PERMISSION_EXTRA)};
            requestCode = 0;
        } else {
            permissions = intent.getStringArrayExtra(PERMISSION_EXTRA);
            requestCode = 1;
        }

        if (DEBUG) {
            Log.d(getLogTag(), "processIntent() -> action: " + action + "\n" +
                    "should check for permissions: " + String.valueOf(isPermissionCheckRequired()));

            for (String item : permissions) {
                Log.d(getLogTag(), "item -> " + item);
            }
        }

        requestPermissions(permissions, requestCode);
    }

    private void finishWithResult(int result) {
        setResult(result);
        finish();
    }

    /**
     * True from API 23 (M) upward, where permissions are granted at runtime. It is only used in
     * the debug log.
     */
    private boolean isPermissionCheckRequired() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        handleIntent(getIntent());
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each new intent delivered to a running instance starts another request without finishing
        // the first.
        handleIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (DEBUG) {
            Log.d(getLogTag(), "onRequestPermissionsResult() -> request code: " + String.valueOf(requestCode));

            if (permissions.length > 0 && grantResults.length > 0) {

                for (int i = 0; i < permissions.length; i++) {
                    Log.d(getLogTag(), "onRequestPermissionsResult() -> permission: " + permissions[i] + " result: " + String.valueOf(grantResults[i]));
                }
            }
        }

        // any denied permission finishes the activity with RESULT_CANCELED
        if (permissions.length > 0 && grantResults.length > 0) {

            // grantResults is indexed by the position in permissions. The first denial ends the
            // activity as cancelled, so a single refusal rejects the whole batch.
            for (int i = 0; i < permissions.length; i++) {

                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    finishWithResult(AppCompatActivity.RESULT_CANCELED);
                    return;
                }
            }
        }

        // Also reached when either array is empty, so an interrupted request reports RESULT_OK.
        finishWithResult(AppCompatActivity.RESULT_OK);
    }
}
