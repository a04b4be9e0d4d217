package com.rensavel.kentbank.utils;

import android.util.Log;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.fragments.BaseFragment;

import h.j.a.i_2;
import h.j.a.o_2;

import hr.abba.kovanica.R;

public class FragmentNavigator {

    private final static String TAG = "g";
    private static final String BACK_STACK_TAG = "g";
    private static final boolean DEBUG_ENABLED = KentBank.debug;


    public static void pushFragmentNoAnimation(BaseFragment fragment, int containerId, i_2 manager) {
        if (DEBUG_ENABLED)
            Log.d(TAG, "pushFragmentToStackNoAnimation() -> Fragment TAG: " + fragment.getFragmentTag());

        String topFragmentTag = getTopFragmentTag2(manager, containerId);

        if (!fragment.getFragmentTag().equals(topFragmentTag)) {
            if (DEBUG_ENABLED)
                Log.d(TAG, "pushFragmentToStackNoAnimation() -> Adding new fragment");
            o_2 transaction = manager.a();

            detachExistingFragment(manager, transaction, fragment.getFragmentTag());

            transaction.l(containerId, fragment);
            transaction.g();
        }
    }

    public static void pushFragment(BaseFragment fragment, int containerId, i_2 manager) {
        if (DEBUG_ENABLED)
            Log.d(TAG, "pushFragmentToStack() -> Fragment TAG: " + fragment.getFragmentTag());

        String topFragmentTag = getTopFragmentTag2(manager, containerId);

        if (!fragment.getFragmentTag().equals(topFragmentTag)) {
            if (DEBUG_ENABLED)
                Log.d(TAG, "pushFragmentToStackNoAnimation() -> Adding new fragment");
            o_2 transaction = manager.a();

            detachExistingFragment(manager, transaction, fragment.getFragmentTag());

            transaction.m(R.anim.move_right_in, R.anim.move_left_out, R.anim.move_left_in, R.anim.move_right_out);
            transaction.e(BACK_STACK_TAG);
            transaction.l(containerId, fragment);
            transaction.g();
        }
    }

    public static void pushFragmentWithBackStack(BaseFragment fragment, int containerId, i_2 manager) {
        if (DEBUG_ENABLED)
            Log.d(TAG, "pushFragmentToStackNoAnimation() -> Fragment TAG: " + fragment.getFragmentTag());

        String topFragmentTag = getTopFragmentTag2(manager, containerId);
        if (!fragment.getFragmentTag().equals(topFragmentTag)) {
            if (DEBUG_ENABLED)
                Log.d(TAG, "pushFragmentToStackNoAnimation() -> Adding new fragment");
            o_2 transaction = manager.a();

            detachExistingFragment(manager, transaction, fragment.getFragmentTag());

            transaction.e(BACK_STACK_TAG);
            transaction.l(containerId, fragment);
            transaction.g();
        }
    }

    private static String getTopFragmentTag2(i_2 manager, int containerId) {
        String topFragmentTag = "";
        if (manager.f() > 0) {
            BaseFragment topFragment = (BaseFragment) manager.c(containerId);
            topFragmentTag = topFragment.getFragmentTag();
        }
        if (DEBUG_ENABLED)
            Log.d(TAG, "getTopFragmentTag() -> " + topFragmentTag);
        return topFragmentTag;
    }

    private static void detachExistingFragment(i_2 manager, o_2 transaction, String fragmentTag) {
        BaseFragment existingFragment = (BaseFragment) manager.d(fragmentTag);
        if (existingFragment != null) {
            transaction.k(existingFragment);
        }
    }
}
