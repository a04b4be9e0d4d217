// Stand-in for the scanning SDK's DefaultScanLineAnimator: a line that sweeps down the card frame while scanning runs.
package com.microblink.view.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.microblink.view.blinkid.BlinkidCameraOverlay;

public class DefaultScanLineAnimator implements ScanLineAnimator {

    private final BlinkidCameraOverlay overlay;
    private final View line;
    private ObjectAnimator animator;

    public DefaultScanLineAnimator(BlinkidCameraOverlay overlay) {
        this.overlay = overlay;
        line = new View(overlay.getContext());
        line.setBackgroundColor(Color.WHITE);
        line.setVisibility(View.INVISIBLE);
        overlay.addView(line, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 4));
    }

    @Override
    public void onScanStart() {
        onScanResume();
    }

    @Override
    public void onScanPause() {
        if (animator != null) {
            animator.cancel();
        }
        line.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onScanResume() {
        if (animator != null) {
            animator.cancel();
        }
        line.setVisibility(View.VISIBLE);
        animator = ObjectAnimator.ofFloat(line, "translationY", 0f, Math.max(0, overlay.getHeight() - 4));
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }
}
