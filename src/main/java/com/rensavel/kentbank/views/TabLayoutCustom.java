/*
 * Tab layout that only forwards the context and attributes to TabLayout, adding no behavior.
 */
package com.rensavel.kentbank.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class TabLayoutCustom extends TabLayout {

    public TabLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
