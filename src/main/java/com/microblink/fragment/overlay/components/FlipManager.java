package com.microblink.fragment.overlay.components;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;

import com.microblink.library.R;

/**
 * Manages card flip animation to the back side.
 */
public class FlipManager {

    private View view;
    private AnimatorSet flipAnimator;
    private long fadeOutOffset;

    /**
     * Creates new flip manager which manages flipAnimator of the given view
     *
     * @param view view to be managed
     */
    public FlipManager(View view) {
        this.view = view;
        Context context = view.getContext();
        // Loaded once and reused; the target is set on every flip.
        flipAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.mb_card_flip);
        fadeOutOffset = context.getResources().getInteger(R.integer.mb_card_fade_out_offset);
    }

    public void cancel() {
        // end() jumps the flip to its final state instead of leaving the card mid-turn.
        flipAnimator.end();
    }

    /**
     * Performs flipping animation to back side.
     *
     * @return duration after which you should update the view to provide instruction for turning, using
     * {@link StatusTextManager}
     */
    public long flipToBackSide() {
        float scale = view.getResources().getDisplayMetrics().density;
        // Camera distance scales with width and density; for example, width 300 px at density 2
        // gives 300 * 60 * 2 = 36000. It is computed at flip time, when the view has been laid
        // out.
        view.setCameraDistance(view.getWidth() * 60 * scale);

        flipAnimator.setTarget(view);
        flipAnimator.start();

        return fadeOutOffset;
    }
}
