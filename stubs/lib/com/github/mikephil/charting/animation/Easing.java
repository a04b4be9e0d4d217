// Stand-in for MPAndroidChart's Easing: the easing curves chart animations run on.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public enum EasingOption implements TimeInterpolator {
        EaseInOutElastic {
            @Override
            public float getInterpolation(float t) {
                if (t <= 0f || t >= 1f) {
                    return t <= 0f ? 0f : 1f;
                }
                // An elastic ease in the first half and out in the second, period 0.45.
                float p = 0.45f;
                float s = p / 4f;
                float u = t * 2f - 1f;
                double wave = Math.sin((u - s) * 2 * Math.PI / p);
                if (u < 0f) {
                    return (float) (-0.5 * Math.pow(2, 10 * u) * wave);
                }
                return (float) (0.5 * Math.pow(2, -10 * u) * wave + 1);
            }
        }
    }
}
