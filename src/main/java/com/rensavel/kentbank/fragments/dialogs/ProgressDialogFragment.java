/*
 * Shows a modal progress indicator with a message and an optional current/total counter, and
 * closes itself when told to over the event bus. show adds the fragment at most once, which
 * isShowing tracks, and onCreateView binds the layout and starts the indicator. While resumed, the
 * fragment is registered on the bus and receives counter events and dismiss events. A dismiss
 * event either closes the dialog after a short delay or first shows a final message for two
 * seconds. setMessage may be called before the views exist, in which case onResume applies the
 * stored text.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.events.OrderProgressEvent;
import com.rensavel.kentbank.utils.SessionManager;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

/**
 * A simple {@link DialogFragment} subclass.
 */
public class ProgressDialogFragment extends DialogFragment {

    public static final String TAG = ProgressDialogFragment.class.getSimpleName();
    private static final boolean DEBUG = KentBank.debug;

    @BindView(R.id.textViewProgressMessage)
    TextView mTextViewProgressMessage;
    @BindView(R.id.textViewProgressCount)
    TextView mTextViewProgressCount;

    @BindView(R.id.container1)
    RelativeLayout container1;
    @BindView(R.id.container2)
    RelativeLayout container2;

    @BindView(R.id.progressBar1)
    AVLoadingIndicatorView progresBar1;

    @BindView(R.id.viewFirst)
    View mViewFirst;
    @BindView(R.id.viewSecond)
    View mViewSecond;
    @BindView(R.id.viewThird)
    View mViewThird;

    /**
     * Set only after the add transaction succeeds, and cleared on dismiss or destroy. It keeps show()
     * from adding the same fragment twice.
     */
    private boolean isShowing = false;
    /**
     * Kept so that onResume can show the text when setMessage ran before the views were bound.
     */
    private String message;

    /**
     * Clears isShowing before dismissing, so a later show call can add the fragment again.
     */
    private void dismissProgress() {
        isShowing = false;

        dismiss();
    }

    private void setupViews() {
        getDialog().setCanceledOnTouchOutside(false);

        // The layout has two containers, and this dialog always shows the second one.
        container1.setVisibility(View.GONE);
        container2.setVisibility(View.VISIBLE);

        progresBar1.setIndicator("BallPulseIndicator");
        // The indicator colour is the session's page index value, passed through directly as a
        // colour int.
        progresBar1.setIndicatorColor(SessionManager.getInstance().getPageIndex());
        progresBar1.show();
    }

    public ProgressDialogFragment() {
        // Required empty public constructor
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Skips the add when the fragment is already showing or resumed. commitAllowingStateLoss
        // lets the add go through after the host has saved its state; if the transaction still
        // throws IllegalStateException, the error is logged only in debug and isShowing stays
        // false.
        if (!isShowing && !isResumed()) {
            try {
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                ft.commitAllowingStateLoss();

                isShowing = true;
            } catch (IllegalStateException e) {
                if (DEBUG) Log.d("ExceptionERROR", "Exception", e);
            }
        }
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setMessage(String message) {
        if (DEBUG) {
            Log.d(TAG, "setMessage() -> " + message);
        }

        this.message = message;
        if (mTextViewProgressMessage != null) {
            mTextViewProgressMessage.setText(message);
        }
    }

    @Subscribe
    public void onCountRecived(OrderProgressEvent message) {
        // A current value above zero shows current/total, so 3 of 12 gives "3/12"; a value of zero
        // or less hides and empties the counter.
        if (message.getCurrent() > 0) {
            mTextViewProgressCount.setVisibility(View.VISIBLE);
            mTextViewProgressCount.setText(String.valueOf(message.getCurrent()) + "/" + String.valueOf(message.getTotal()));
        } else {
            mTextViewProgressCount.setVisibility(View.GONE);
            mTextViewProgressCount.setText("");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (DEBUG) {
            Log.i(TAG, "onCreateView()");
        }

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.progress_dialog, container, false);
        ButterKnife.bind(this, view);

        setupViews();

        return view;
    }

    @Override
    public void onDestroy() {
        if (DEBUG) {
            Log.i(TAG, "onDestroy()");
        }

        super.onDestroy();
        // Also cleared when the fragment is destroyed, which covers dismissals that bypass
        // dismissProgress.
        isShowing = false;
    }

    @Subscribe
    public void onDismissProgress(MessageEvent event) {
        if (DEBUG) {
            Log.i(TAG, "onDismissProgress()");
        }
        // A null message means plain completion: isShowing is cleared at once and the dialog
        // closes after 330 ms. A non-null message is shown first, and dismissProgress closes the
        // dialog 2000 ms later.
        if (event.getMessage() == null) {
            isShowing = false;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 330);
        } else {
            final String message = event.getMessage();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mTextViewProgressMessage != null) {
                        mTextViewProgressMessage.setText(message);
                    }
                }
            });
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissProgress();
                }
            }, 2000);

        }


    }

    @Override
    public void onPause() {

        if (DEBUG) {
            Log.i(TAG, "onPause()");
        }
        super.onPause();
        // Once unregistered, counter and dismiss events posted while the dialog is paused are not
        // delivered to this fragment.
        EventBus.getInstance().unregister(this);
        progresBar1.hide();
    }

    @Override
    public void onResume() {

        if (DEBUG) {
            Log.i(TAG, "onResume()");
        }
        super.onResume();

        // Matches the unregister in onPause, so bus events arrive only while the dialog is in the
        // foreground.
        EventBus.getInstance().register(this);

        if (message != null && mTextViewProgressMessage != null) {

            mTextViewProgressMessage.setText(message);

        }
    }

}
