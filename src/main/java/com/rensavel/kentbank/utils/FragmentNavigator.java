/*
 * Replaces the fragment shown in a container, but does nothing when the fragment on top already
 * has the same log tag. The push methods differ only in back-stack use and animation: the first
 * adds neither, the second adds both, and the third adds only a back-stack entry, which
 * pushFirstFragment also uses. Each one builds a single transaction that removes any fragment
 * already registered under the new fragment's tag, replaces the container's content and commits.
 */
package com.rensavel.kentbank.utils;

import android.util.Log;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.fragments.BaseFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import hr.abba.kovanica.R;

public class FragmentNavigator {

    private final static String TAG = FragmentNavigator.class.getSimpleName();
    /**
     * Every back-stack entry pushed here carries this same name.
     */
    private static final String BACK_STACK_TAG = "g";
    private static final boolean DEBUG_ENABLED = KentBank.debug;


    public static void pushFragmentNoAnimation(BaseFragment fragment, int containerId, FragmentManager manager) {
        if (DEBUG_ENABLED)
            Log.d(TAG, "pushFragmentToStackNoAnimation() -> Fragment TAG: " + fragment.getLogTag());

        // Empty while the back stack is empty, so a container's first fragment is always pushed.
        String topFragmentTag = getTopFragmentTag(manager, containerId);

        if (!fragment.getLogTag().equals(topFragmentTag)) {
            if (DEBUG_ENABLED)
                Log.d(TAG, "pushFragmentToStackNoAnimation() -> Adding new fragment");
            FragmentTransaction transaction = manager.beginTransaction();

            detachExistingFragment(manager, transaction, fragment.getLogTag());

            // Without addToBackStack, pressing back cannot bring the previous fragment back.
            transaction.replace(containerId, fragment);
            transaction.commit();
        }
    }

    public static void pushFragment(BaseFragment fragment, int containerId, FragmentManager manager) {
        if (DEBUG_ENABLED)
            Log.d(TAG, "pushFragmentToStack() -> Fragment TAG: " + fragment.getLogTag());

        String topFragmentTag = getTopFragmentTag(manager, containerId);

        if (!fragment.getLogTag().equals(topFragmentTag)) {
            if (DEBUG_ENABLED)
                Log.d(TAG, "pushFragmentToStackNoAnimation() -> Adding new fragment");
            FragmentTransaction transaction = manager.beginTransaction();

            detachExistingFragment(manager, transaction, fragment.getLogTag());

            // Custom animations apply only to operations added after this call, so it must come
            // before replace. The four resources are enter, exit, pop-enter and pop-exit.
            transaction.setCustomAnimations(R.anim.move_right_in, R.anim.move_left_out, R.anim.move_left_in, R.anim.move_right_out);
            transaction.addToBackStack(BACK_STACK_TAG);
            transaction.replace(containerId, fragment);
            // commit is asynchronous; the container changes only when the manager runs its pending
            // transactions.
            transaction.commit();
        }
    }

    /**
     * Pushes an activity's first fragment like pushFragmentWithBackStack, but only into an empty
     * container: a recreated activity already has its fragments restored there.
     */
    public static void pushFirstFragment(BaseFragment fragment, int containerId, FragmentManager manager) {
        if (manager.findFragmentById(containerId) == null) {
            pushFragmentWithBackStack(fragment, containerId, manager);
        }
    }

    public static void pushFragmentWithBackStack(BaseFragment fragment, int containerId, FragmentManager manager) {
        if (DEBUG_ENABLED)
            Log.d(TAG, "pushFragmentToStackNoAnimation() -> Fragment TAG: " + fragment.getLogTag());

        String topFragmentTag = getTopFragmentTag(manager, containerId);
        if (!fragment.getLogTag().equals(topFragmentTag)) {
            if (DEBUG_ENABLED)
                Log.d(TAG, "pushFragmentToStackNoAnimation() -> Adding new fragment");
            FragmentTransaction transaction = manager.beginTransaction();

            detachExistingFragment(manager, transaction, fragment.getLogTag());

            transaction.addToBackStack(BACK_STACK_TAG);
            transaction.replace(containerId, fragment);
            transaction.commit();
        }
    }

    private static String getTopFragmentTag(FragmentManager manager, int containerId) {
        String topFragmentTag = "";
        // Only the back-stack count is checked before casting the container's fragment to
        // BaseFragment, the only type these methods place.
        if (manager.getBackStackEntryCount() > 0) {
            BaseFragment topFragment = (BaseFragment) manager.findFragmentById(containerId);
            topFragmentTag = topFragment.getLogTag();
        }
        if (DEBUG_ENABLED)
            Log.d(TAG, "getTopFragmentTag() -> " + topFragmentTag);
        return topFragmentTag;
    }

    private static void detachExistingFragment(FragmentManager manager, FragmentTransaction transaction, String fragmentTag) {
        // The lookup goes by tag rather than container, so a fragment with this tag is removed in
        // the same transaction as the replace.
        BaseFragment existingFragment = (BaseFragment) manager.findFragmentByTag(fragmentTag);
        if (existingFragment != null) {
            transaction.remove(existingFragment);
        }
    }
}
