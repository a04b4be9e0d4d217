/*
 * Row view, built in code with an explicit id, that inflates a title and value text pair and
 * reacts to focus. Setting a value highlights the title with a scale animation and the session
 * color. Losing focus turns the title gray again, and gaining focus hides the soft keyboard. The
 * getters and setters read and write the two inflated text views.
 */
package com.rensavel.kentbank.views;

import android.content.Context;
import android.graphics.Rect;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

public class WheelItemView extends RelativeLayout {
    private TextViewCustom valueView;
    private TextViewCustom titleView;
    private boolean animateEnabled = true;

    public WheelItemView(Context context, int id) {
        super(context);
        initViews();
        this.setId(id);
    }

    private void highlightView(TextViewCustom view) {
        if (animateEnabled) {
            // The animation is loaded fresh on each call, and the running one is cleared first, so
            // quick value changes restart it from the beginning.
            Animation scale = AnimationUtils.loadAnimation(getContext(), R.anim.scale_text);
            scale.reset();
            view.clearAnimation();
            view.setTextColor(SessionManager.getInstance().getPageIndex());
            view.startAnimation(scale);
        }

    }

    private void initViews() {
        // Inflates into this layout as root, so findViewById below finds the two text views among
        // its children.
        RelativeLayout.inflate(getContext(), R.layout.item_edit_wheel, this);
        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorWhiteBackgroundSecondary));
        this.setFocusableInTouchMode(true);
        valueView = (TextViewCustom) this.findViewById(R.id.wheelTextValue);
        titleView = (TextViewCustom) this.findViewById(R.id.wheelTextTitle);
    }

    public String getmWheelTextTitle() {
        return titleView.getText().toString();
    }

    public String getmWheelTextValueText() {
        return valueView.getText().toString();
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction,
                                  Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // The title color set by highlightView stays until focus is lost.
        if (!gainFocus) {
            // Item view lost focus, set the color of the title to gray
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGraySecondary));
        } else {
            // Item view gained focus, hide the soft-keyboard
            final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(WheelItemView.this.getWindowToken(), 0);
        }
    }

    public void setmWheelTextTitle(String title) {
        this.titleView.setText(title);
    }

    public void setmWheelTextValue(String value) {
        // Each value change highlights the title view, not the value view, and a later loss of
        // focus resets that title to gray.
        this.highlightView(titleView);
        this.valueView.setText(value);
    }

}
