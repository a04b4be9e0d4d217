/*
 * Toggles a GridView between shown and hidden inside a fade transition from the
 * transitionseverywhere library.
 */
package com.rensavel.kentbank.utils;

import android.util.Log;
import android.view.View;
import android.widget.GridView;

import com.rensavel.kentbank.KentBank;
import com.transitionseverywhere.Fade;
import com.transitionseverywhere.TransitionManager;

public class GridViewAnimator {

    private static final String TAG = GridViewAnimator.class.getSimpleName();
    private static final boolean debugEnabled = KentBank.debug;

    /**
     * Animates GridView with fade transition.
     *
     * @param gv GridView for which the animation should be played.
     */
    public static void animateGridView(GridView gv) {
        if (debugEnabled) {
            Log.d(TAG, "animateGridView() -> ");
        }
        gv.clearAnimation();
        Fade fade = new Fade(gv.getVisibility() == View.VISIBLE ? Fade.IN : Fade.OUT);
        // The transition must begin before the visibility change, so it captures the old state and
        // animates the change made next.
        TransitionManager.beginDelayedTransition(gv, fade.setInterpolator(new androidx.interpolator.view.animation.LinearOutSlowInInterpolator()));
        // VISIBLE becomes GONE; INVISIBLE or GONE becomes VISIBLE.
        gv.setVisibility(gv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

}
