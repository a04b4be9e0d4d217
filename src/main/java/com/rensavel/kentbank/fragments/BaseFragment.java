package com.rensavel.kentbank.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;

/**
 * Base of the app's screens. It keeps the host context and the host's navigation listener while
 * attached, and receives bus events only while resumed.
 */
public abstract class BaseFragment extends Fragment {

    public static final boolean DEBUG = KentBank.debug;

    /**
     * Set in onAttach and kept after detach, so late callbacks still have a context.
     */
    protected Context context;

    /**
     * The host activity when it implements NavigationListener; null while detached.
     */
    protected NavigationListener navigationListener;

    /**
     * Implemented by the host activities (through BaseActivity).
     */
    public interface NavigationListener {
        /**
         * Shows the fragment in the host's fragment container.
         */
        void showFragment(BaseFragment fragment);

        /**
         * A command whose path holds an action such as com.gauss.kentbank.utils/progress_dialog.
         */
        void onFragmentInteraction(Uri uri);

        void setToolbarTitle(String title);

        void setRatesVisible(boolean visible);

        void setCallSupportVisible(boolean visible);

        void startActivity(Intent intent);
    }

    /**
     * Log tag, dialog tag and the tag FragmentNavigator compares with the top of the back stack.
     */
    public String getLogTag() {
        return getClass().getSimpleName();
    }

    /**
     * A message dialog; with dismiss true its OK button only closes it.
     */
    protected void showMessageDialog(String title, String content, boolean dismiss) {
        SimpleConfirmationDialogFragment.createDismissible(title, content, dismiss).show(getFragmentManager(), getLogTag());
    }

    /**
     * A dialog whose OK button calls the listener with the toggle value.
     */
    protected void showConfirmationDialog(boolean toggle, String title, String content, SimpleConfirmationDialogFragment.ConfirmListener listener) {
        SimpleConfirmationDialogFragment.createWithToggle(toggle, title, content, listener).show(getFragmentManager(), getLogTag());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        if (context instanceof NavigationListener) {
            navigationListener = (NavigationListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        navigationListener = null;
    }

    /**
     * The bus handlers (@Subscribe) of a fragment run only while it is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getInstance().unregister(this);
    }
}
