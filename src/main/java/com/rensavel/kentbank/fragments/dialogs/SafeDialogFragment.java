package com.rensavel.kentbank.fragments.dialogs;

import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SafeDialogFragment extends DialogFragment {

    @Override
    public void M(FragmentManager manager, String tag) {
        try {
            super.M(manager, tag);
        } catch (Exception e){
            try{
                FragmentTransaction ft = manager.a();
                ft.add(this, tag);
                ft.e(null);
                ft.h();
            } catch (IllegalStateException ex){
                Log.e("IllegalStateException", "Exception", ex);
            }
        }
    }
}
