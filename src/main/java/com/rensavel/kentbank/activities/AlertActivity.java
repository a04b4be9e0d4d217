/*
 * A dialog-only activity that shows a message, an error, a no-data notice or an inactivity notice
 * on top of the current screen. Callers build its Intent with the two factories, which post a
 * MessageEvent on the shared bus and put an action key and an optional message in the Intent.
 * onCreate hands that Intent to handleIntent, which picks the dialog by action. The activity
 * closes when the dialog is confirmed, which marks the OrderSession ready, or after a fixed delay
 * for the auto action. The back key is ignored, and an unknown action closes it at once.
 */
package com.rensavel.kentbank.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.utils.OrderSession;

import hr.abba.kovanica.R;

public class AlertActivity extends BaseActivity implements SimpleConfirmationDialogFragment.ConfirmListener {
    /**
     * Action values are compared by string content in handleIntent's switch; any other string
     * reaches the default branch.
     */
    private static final String KEY_ACTION = "com.gauss.kentbank.activities.AlertActivity.action_key";
    private static final String KEY_MESSAGE = "com.gauss.kentbank.activities.AlertActivity.message";
    private static final String ACTION_INACTIVITY = "com.gauss.kentbank.activities.AlertActivity.action_sign_out";
    private static final String ACTION_ERROR = "com.gauss.kentbank.activities.AlertActivity.action_error";
    private static final String ACTION_NO_DATA = "com.gauss.kentbank.activities.AlertActivity.action_no_data";
    private static final String ACTION_MESSAGE = "com.gauss.kentbank.activities.AlertActivity.action_message";
    private static final String ACTION_MESSAGE_AUTO = "com.gauss.kentbank.activities.AlertActivity.action_message_auto";

    /**
     * Posts a MessageEvent on every call, even when action is null, and then returns null for a
     * null action, so callers must check the result before starting it. FLAG_ACTIVITY_NEW_TASK
     * lets a non-activity Context start it. A null message still adds the extra, which
     * handleIntent reads back as null.
     */
    public static Intent createMessageIntent(Context context, String action, String message) {
        if (DEBUG) Log.d("AlertActivity", "newInstance() -> action: " + action);

        EventBus.getInstance().post(new MessageEvent());

        if (action == null) return null;
        else {
            return new Intent(context, AlertActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(KEY_ACTION, action)
                    .putExtra(KEY_MESSAGE, message);
        }
    }

    /**
     * Same as createMessageIntent but without a message extra, for actions whose dialogs need
     * none.
     */
    public static Intent createActionIntent(Context context, String action) {
        if (DEBUG) Log.d("AlertActivity", "newInstance() -> action: " + action);

        EventBus.getInstance().post(new MessageEvent());

        if (action == null) return null;
        else {
            return new Intent(context, AlertActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(KEY_ACTION, action);
        }
    }

    /**
     * A null message falls back to the no_connection string with the app name filled in by
     * String.format; the text goes first and the second text is empty.
     */
    private void showMessageDialog(String message) {
        SimpleConfirmationDialogFragment.createWithToggle(true, message == null ? String.format(
                getString(R.string.no_connection), getString(hr.abba.kovanica.R.string.app_name)) : message, "",
                AlertActivity.this).show(getSupportFragmentManager(), "");
    }

    private void showNoDataDialog() {
        SimpleConfirmationDialogFragment.createWithToggle(true, getString(
                R.string.alert_message_no_data), "", AlertActivity.this).show(getSupportFragmentManager(), "");
    }

    /**
     * Unlike the other dialogs, the message goes in the second position, under the error title,
     * with the same no-connection fallback.
     */
    private void showErrorDialog(String message) {
        SimpleConfirmationDialogFragment.createWithToggle(true, getString(
                R.string.error), message == null ? String.format(
                getString(R.string.no_connection), getString(hr.abba.kovanica.R.string.app_name)) : message,
                AlertActivity.this).show(getSupportFragmentManager(), "");
    }

    /**
     * Uses createWithButton so showButtons controls the buttons; the auto branch passes true.
     */
    private void showAutoDismissDialog(String message, boolean showButtons) {
        SimpleConfirmationDialogFragment.createWithButton(true, message == null ? String.format(
                getString(R.string.no_connection), getString(hr.abba.kovanica.R.string.app_name)) : message, "",
                AlertActivity.this, showButtons).show(getSupportFragmentManager(), "");
    }

    private void showInactivityDialog() {
        SimpleConfirmationDialogFragment.createWithToggle(true, getString(
                R.string.alert_title_inactivity), getString(R.string.alert_message_inactivity),
                AlertActivity.this).show(getSupportFragmentManager(), "");
    }

    private void handleIntent(Intent intent) {
        if (intent != null && intent.hasExtra(KEY_ACTION)) {
            String action = intent.getStringExtra(KEY_ACTION);
            // A missing message extra becomes null, which the dialog helpers turn into the
            // no-connection text.
            String message = intent.hasExtra(KEY_MESSAGE) ? intent.getStringExtra(KEY_MESSAGE) : null;

            if (DEBUG) Log.d(getLogTag(), action);

            switch (action) {
                case ACTION_MESSAGE: {
                    showMessageDialog(message);

                    break;
                }
                case ACTION_ERROR: {
                    showErrorDialog(message);

                    break;
                }
                case ACTION_NO_DATA: {
                    showNoDataDialog();

                    break;
                }
                case ACTION_INACTIVITY: {
                    showInactivityDialog();

                    break;
                }
                case ACTION_MESSAGE_AUTO: {
                    showAutoDismissDialog(message, true);

                    // After 1900 ms the activity finishes with RESULT_OK, returning its starting
                    // Intent, and posts another MessageEvent. The Handler is created on the main
                    // thread here, so run executes there too.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finishWithResult();
                            EventBus.getInstance().post(new MessageEvent());
                        }
                    }, 1900);

                    break;
                }
                // Unknown action: close without showing anything.
                default: {
                    finish();

                    break;
                }
            }
        }
    }

    /**
     * Marks the OrderSession ready before finishing, as onConfirm does, so both exits leave it
     * ready.
     */
    private void finishWithResult() {
        setResult(RESULT_OK, getIntent());
        OrderSession.getInstance().setReady(true);

        AlertActivity.this.finish();
    }

    @Override
    public void onConfirm(boolean pink) {
      OrderSession.getInstance().setReady(true);
      finish();
    }

    /**
     * Empty, so the back key does not close the activity; only confirming the dialog or the auto
     * timer does.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_empty);

        // Each onCreate, including one after recreation, reads the Intent again and shows its
        // dialog.
        handleIntent(getIntent());
    }
}
