/*
 * Switch whose thumb and track are tinted gray when unchecked and with the color from
 * SessionManager.getPageIndex when checked. The track uses reduced opacity. The default background
 * is removed.
 */
package com.rensavel.kentbank.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;

import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

public class SwitchCompatCustom extends SwitchCompat {
    /**
     * Order matters, because a color state list uses the first spec that matches. The negated
     * attribute matches the unchecked state.
     */
    private int[][] stateSpecs = new int[][]{
            new int[]{-android.R.attr.state_checked},
            new int[]{android.R.attr.state_checked}
    };

    /**
     * Field initializers run after the super constructor and before the constructor body, so
     * getContext is already set and the colors are fixed for this instance.
     */
    private int[] thumbColors = new int[]{
            ContextCompat.getColor(getContext(), R.color.color_gray_switch_disabled),
            SessionManager.getInstance().getPageIndex()
    };

    /**
     * Alpha 100 out of 255 makes the track about 39 percent opaque in both states.
     */
    private int[] trackColors = new int[]{
            ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.color_gray_switch_disabled), 100),
            ColorUtils.setAlphaComponent(SessionManager.getInstance().getPageIndex(), 100)
    };


    public SwitchCompatCustom(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setBackground(null);

        DrawableCompat.setTintList(DrawableCompat.wrap(getThumbDrawable()), new ColorStateList(stateSpecs, thumbColors));
        DrawableCompat.setTintList(DrawableCompat.wrap(getTrackDrawable()), new ColorStateList(stateSpecs, trackColors));
    }
}
