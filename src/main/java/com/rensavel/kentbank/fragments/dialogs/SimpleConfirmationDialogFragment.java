/*
 * Shows a non-cancelable message dialog with a title, a content text and an OK button, configured
 * through a Bundle that one of three factory methods builds. applyArguments reads that Bundle from
 * onCreateView, after ButterKnife has bound the views, so the texts and the button visibility can
 * be set on them. Pressing OK does one of two things: when the dismiss flag was set it only closes
 * the dialog, and otherwise it marks the shared OrderSession as verified, reports to the listener
 * and closes. show sets the shown flag, and dismiss and onDestroy reset it, which keeps one
 * instance from being added twice.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.utils.OrderSession;
import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.TextViewCustom;
import com.rensavel.kentbank.views.TextViewCustomColored;

import hr.abba.kovanica.R;

public class SimpleConfirmationDialogFragment extends DialogFragment {

    private static final boolean DEBUG = KentBank.debug;
    public static final String TAG = SimpleConfirmationDialogFragment.class.getSimpleName();

    /**
     * These are the argument keys. Each factory writes only some of them, and applyArguments reads
     * the title, content, toggle and button keys only when they are present, so any missing value
     * keeps its field default.
     */
    private static final String KEY_TOGGLE_FLAG = "com.gauss.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment.toggle";
    private static final String KEY_TITLE_STRING = "com.gauss.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment.title";
    private static final String KEY_DISMISS_ACTION = "com.gauss.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment.dissmiss";

    private static final String KEY_CONTENT_STRING = "om.gauss.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment.content";


    private static final String KEY_DISPLAY_BUTTON = "com.gauss.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment.display_button";

    private String title;
    private String content;

    @BindView(R.id.textViewTitle) TextViewCustomColored mTextViewTitle;
    @BindView(R.id.textViewContent) TextViewCustom mTextViewContent;
    @BindView(R.id.buttonOk) ButtonCustom mButtonOk;

    /**
     * The listener is kept on the instance only, not in the arguments, so a fragment the system
     * recreates has none, and OK then only verifies and dismisses.
     */
    private SimpleConfirmationDialogFragment.ConfirmListener listener;

    /**
     * Chooses the value passed to onConfirm: true when the toggle argument was true, false
     * otherwise or when it is absent.
     */
    private boolean toggleEnabled;
    private boolean displayButton = false;

    /**
     * Guards show against adding this instance a second time. It is reset in dismiss and onDestroy
     * so the same instance can be shown again later.
     */
    private boolean shown = false;

    public interface ConfirmListener {
        void onConfirm(boolean cancel);
    }

    /**
     * Must run after ButterKnife.bind, because it writes to the bound views. An empty or null
     * title falls back to a string resource. setCancelable(false) means back presses and touches
     * outside the dialog don't close it.
     */
    private void applyArguments(){
        if(getArguments() != null) {
            if(getArguments().containsKey(KEY_TITLE_STRING)) {
                title = getArguments().getString(KEY_TITLE_STRING);
            }
            if(getArguments().containsKey(KEY_CONTENT_STRING)) {
                content = getArguments().getString(KEY_CONTENT_STRING);
            }
            if(getArguments().containsKey(KEY_TOGGLE_FLAG)) {
                toggleEnabled = getArguments().getBoolean(KEY_TOGGLE_FLAG);
            }
            if(getArguments().containsKey(KEY_DISPLAY_BUTTON)) {
                displayButton = getArguments().getBoolean(KEY_DISPLAY_BUTTON);
            }
        }
        if(displayButton){
            mButtonOk.setVisibility(View.GONE);
        }else{
            mButtonOk.setVisibility(View.VISIBLE);
        }

        setCancelable(false);

        if(TextUtils.isEmpty(title)) mTextViewTitle.setText(R.string.txt_empty_service_message);
        else mTextViewTitle.setText(title);
        mTextViewContent.setText(content);

    }

    /**
     * The dismiss flag stored here makes OK only close the dialog, skipping the OrderSession
     * update and the listener, and no listener is attached. Like the other two factories, it posts
     * a new MessageEvent on the shared EventBus before it builds the fragment.
     */
    public static SimpleConfirmationDialogFragment createDismissible(String title, String content, boolean dissmiss){
        Bundle args = new Bundle();
        args.putString(KEY_TITLE_STRING, title);
        args.putString(KEY_CONTENT_STRING, content);
        args.putBoolean(KEY_DISMISS_ACTION, dissmiss);
        EventBus.getInstance().post(new MessageEvent());
        SimpleConfirmationDialogFragment fragment = new SimpleConfirmationDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No display-button argument is stored, so displayButton keeps its default of false in
     * applyArguments.
     */
    public static SimpleConfirmationDialogFragment createWithToggle(boolean toggle, String title, String content, SimpleConfirmationDialogFragment.ConfirmListener listener){
        Bundle args = new Bundle();
        args.putBoolean(KEY_TOGGLE_FLAG, toggle);
        args.putString(KEY_TITLE_STRING, title);
        args.putString(KEY_CONTENT_STRING, content);
        EventBus.getInstance().post(new MessageEvent());
        SimpleConfirmationDialogFragment fragment = new SimpleConfirmationDialogFragment();
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    /**
     * display is stored under KEY_DISPLAY_BUTTON, and applyArguments sets the OK button's
     * visibility from it.
     */
    public static SimpleConfirmationDialogFragment createWithButton(boolean toggle, String title, String content, SimpleConfirmationDialogFragment.ConfirmListener listener, boolean display){
        Bundle args = new Bundle();
        args.putBoolean(KEY_TOGGLE_FLAG, toggle);
        args.putString(KEY_TITLE_STRING, title);
        args.putString(KEY_CONTENT_STRING, content);
        args.putBoolean(KEY_DISPLAY_BUTTON, display);
        EventBus.getInstance().post(new MessageEvent());
        SimpleConfirmationDialogFragment fragment = new SimpleConfirmationDialogFragment();
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Reset after the framework dismissal so that a later show call is accepted.
        shown = false;
    }

    // Adds the dialog only once; failures while adding are swallowed.
    @Override
    public void show(FragmentManager manager, String tag) {
        // isResumed and isAdded also block the call while the fragment is already attached, even
        // if shown was reset.
        if ( !shown && ! isResumed() && !isAdded()) {
            try {
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                ft.addToBackStack(null);
                ft.commit();
                // Set only after commit returns, so a commit that throws leaves shown false and
                // allows another try.
                shown = true;
            } catch (Exception e) {
                // Ignore.
            }


        }
    }

    public void setListener(SimpleConfirmationDialogFragment.ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(DEBUG) Log.i(TAG, "onCreateView()");

        View v = inflater.inflate(R.layout.dialog_simple_confirmation, container, false);
        ButterKnife.bind(this, v);

        applyArguments();

        return v;
    }

    @Override
    public void onDestroy() {

        if(DEBUG) Log.i(TAG, "onDestroy()");


        super.onDestroy();
        shown = false;

    }

    /**
     * The FLAG_NOT_TOUCHABLE flag on the host window is cleared first, so the activity takes
     * touches again whichever branch follows. With no arguments the method stops there. Otherwise
     * KEY_DISMISS_ACTION, read with Bundle's default of false, chooses between only dismissing and
     * the confirm path. The confirm path sets OrderSession verified even when there is no
     * listener.
     */
    @OnClick(R.id.buttonOk)
    public void onOkButtonClick(){
        if (getActivity() != null){
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);        }
        if(getArguments() == null) return;
        if(getArguments().getBoolean(KEY_DISMISS_ACTION)){
            if(getArguments().getBoolean(KEY_DISMISS_ACTION)){
                dismiss();
            }
        }else{
            OrderSession.getInstance().setVerified(true);
            if(listener != null) {
                if(toggleEnabled) {
                    listener.onConfirm(true);
                }else{
                    listener.onConfirm(false);
                    dismiss();
                }
            }
            dismiss();
        }

    }

}
