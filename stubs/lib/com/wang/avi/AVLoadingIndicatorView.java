// Stand-in for AVLoadingIndicatorView: a view that shows and hides a ball-pulse loading indicator in one colour.
package com.wang.avi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /** Names the indicator to draw; this stand-in has one, the ball pulse the app asks for. */
    public void setIndicator(String indicatorName) {
        invalidate();
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(750);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    phase = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        animator.start();
    }

    public void hide() {
        if (animator != null) {
            animator.cancel();
        }
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Three balls in a row, each scaled by the pulse a third of a period after the one before.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width / 6f, height / 2f) * 0.8f;
        float cy = getPaddingTop() + height / 2f;
        for (int i = 0; i < 3; i++) {
            float t = (phase + i / 3f) % 1f;
            float scale = 0.3f + 0.7f * Math.abs(1f - 2f * t);
            float cx = getPaddingLeft() + width * (2 * i + 1) / 6f;
            canvas.drawCircle(cx, cy, radius * scale, paint);
        }
    }
}
