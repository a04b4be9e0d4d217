package com.microblink.ocr;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tab views that tracks which child is currently selected.
 */
class SlidingTabStrip extends LinearLayout {

    private int selectedPosition;

    SlidingTabStrip(Context context) {
        super(context);
    }

    /**
     * The new tab turns white and the old tab takes the colour the new one had. Selecting the same
     * tab again leaves it white.
     */
    final void selectTab(int position) {
        if (getChildCount() > 0) {
            int selectedColor = 0;

            View childAtPosition = getChildAt(position);
            if (childAtPosition instanceof TextView) {
                TextView textView = ((TextView) childAtPosition);
                // get color from current tab to be returned back when
                // selected position is changed to some other tab
                selectedColor = textView.getCurrentTextColor();
                // change current view's text color
                textView.setTextColor(Color.WHITE);
            }

            // return old selected tab's color back to what it was
            View childAtSelectedPosition = getChildAt(selectedPosition);
            if (childAtSelectedPosition instanceof TextView) {
                TextView textView = (TextView) childAtSelectedPosition;
                // 0 means no colour was captured because the new child is not a TextView, so the
                // old tab keeps its colour.
                if (selectedColor != 0) {
                    textView.setTextColor(selectedColor);
                }
            }
        }

        // remember last selected position index
        this.selectedPosition = position;

        // request a redraw
        invalidate();
    }
}
