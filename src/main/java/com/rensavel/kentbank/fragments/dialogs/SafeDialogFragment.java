/*
 * Shows the dialog normally. If that throws, it retries by adding the fragment in a back-stack
 * transaction committed with commitAllowingStateLoss. An IllegalStateException from the retry is
 * only logged, so the dialog may not appear.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SafeDialogFragment extends DialogFragment {

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e){
            try{
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                ft.addToBackStack(null);
                ft.commitAllowingStateLoss();
            } catch (IllegalStateException ex){
                Log.e("IllegalStateException", "Exception", ex);
            }
        }
    }
}
