/*
 * Draws a scrollable column of rows, each an optional icon beside a description with an optional
 * second line built from address and city, and turns vertical touches into a selection. Moves
 * shift scrollOffset within the range of the rows. On release or cancel, select either rounds the
 * offset to the nearest row, or, for a tap inside touch slop, moves the selection by the rows
 * between the touch and the centre. select clamps the position, snaps scrollOffset to it and
 * reports it, and onDraw places every row from scrollOffset alone, so the two fields must stay in
 * step.
 */
package com.rensavel.kentbank.views.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * A vertical list of WheelPickerItems that is dragged up and down; the row in the middle is the
 * selected one. After a drag the wheel settles on the nearest row, and a tap selects the tapped
 * row. Every settled selection is reported to the listener. Position 0 is selected after setData.
 */
public class WheelPicker extends View {

    /**
     * Used only for the preferred height: five rows, 240 px when a row is 48 px.
     */
    private static final int VISIBLE_ITEMS = 5;

    /**
     * 48 dp converted to pixels and truncated; the row pitch for drawing, dragging and snapping
     * alike.
     */
    private final int itemHeight;
    /**
     * A gesture whose total movement stays below this counts as a tap rather than a drag.
     */
    private final int touchSlop;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint subTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    private ArrayList<WheelPickerItem> items = new ArrayList<>();
    /**
     * Index of the settled row; a tap is measured from it, not from scrollOffset.
     */
    private int selectedPosition;
    /**
     * How far the list is scrolled, in pixels; position * itemHeight puts that row in the middle.
     */
    private float scrollOffset;
    /**
     * downY is where the gesture began and decides tap versus drag; lastY is the previous event's
     * y, so each move adds only its own delta.
     */
    private float downY;
    private float lastY;
    private OnItemSelectedListener listener;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        subTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        subTextPaint.setColor(Color.GRAY);
        linePaint.setColor(Color.LTGRAY);
    }

    /**
     * A null list becomes empty; the view jumps back to row 0 without calling the listener, which
     * fires only after a touch settles.
     */
    public void setData(ArrayList<WheelPickerItem> items) {
        this.items = items == null ? new ArrayList<WheelPickerItem>() : items;
        selectedPosition = 0;
        scrollOffset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no height constraint the view asks for five rows; an exact spec replaces that
        // height and an at-most spec caps it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // The two lines bracket the selection band, one row high, around the vertical centre.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);

        for (int i = 0; i < items.size(); i++) {
            // Row i sits i rows below the centre minus the scroll: with 48 px rows and
            // scrollOffset 96, row 2 is centred and row 0 is 96 px above it.
            float rowCenter = centerY + i * itemHeight - scrollOffset;
            // Rows more than one row outside the view are not drawn.
            if (rowCenter < -itemHeight || rowCenter > getHeight() + itemHeight) {
                continue;
            }
            WheelPickerItem item = items.get(i);
            // Whichever row overlaps the band is drawn black, also mid-drag before any snap.
            boolean selected = Math.abs(rowCenter - centerY) < itemHeight / 2f;
            textPaint.setColor(selected ? Color.BLACK : Color.GRAY);

            float left = getPaddingLeft();
            if (item.getIcon() != 0) {
                Drawable icon = ContextCompat.getDrawable(getContext(), item.getIcon());
                if (icon != null) {
                    // The icon is two thirds of a row (32 px for a 48 px row), centred on the row,
                    // and the text starts a third of the icon further right, 42.67 px past the
                    // padding.
                    int size = itemHeight * 2 / 3;
                    int top = (int) (rowCenter - size / 2f);
                    icon.setBounds((int) left, top, (int) left + size, top + size);
                    icon.draw(canvas);
                    left += size + size / 3f;
                }
            }

            String subText = subText(item);
            String text = item.getDescription() == null ? "" : item.getDescription();
            // One line: the baseline is moved by half of ascent plus descent, which centres the
            // glyphs on the row; two lines: the description ends just above the centre and the
            // sub-text starts just below it.
            if (subText.isEmpty()) {
                canvas.drawText(text, left, rowCenter - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
            } else {
                canvas.drawText(text, left, rowCenter - textPaint.descent(), textPaint);
                canvas.drawText(subText, left, rowCenter - subTextPaint.ascent(), subTextPaint);
            }
        }
    }

    /**
     * Address and city are joined by one space only when both are present; with both null the
     * result is empty, which picks the one-line layout.
     */
    private String subText(WheelPickerItem item) {
        StringBuilder builder = new StringBuilder();
        if (item.getAddress() != null) {
            builder.append(item.getAddress());
        }
        if (item.getCity() != null) {
            builder.append(builder.length() > 0 ? " " : "").append(item.getCity());
        }
        return builder.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down is what makes the view receive the later move and up
                // events.
                downY = event.getY();
                lastY = downY;
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up lowers y and raises the offset, bringing later rows to the
                // middle; the clamp keeps the offset between row 0 and the last row, and with no
                // items its upper bound is 0.
                scrollOffset += lastY - event.getY();
                scrollOffset = Math.max(0, Math.min(scrollOffset, Math.max(0, items.size() - 1) * itemHeight));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Tap: the touch's distance from the centre, in rows, is added to the selection;
                // in a 240 px view with 48 px rows a tap at y 200 gives round(80 / 48) = 2, two
                // rows further down.
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    performClick();
                    select(selectedPosition + Math.round((event.getY() - getHeight() / 2f) / itemHeight));
                } else {
                    // Drag: the row nearest the offset wins, e.g. offset 130 with 48 px rows
                    // rounds 2.71 to row 3.
                    select(Math.round(scrollOffset / itemHeight));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture settles like a drag, so the wheel is not left between rows.
                select(Math.round(scrollOffset / itemHeight));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void select(int position) {
        // With no items nothing moves and the listener is not called.
        if (items.isEmpty()) {
            return;
        }
        // Clamping makes a tap past either end pick the first or last row; the listener is called
        // even when the position is unchanged.
        selectedPosition = Math.max(0, Math.min(position, items.size() - 1));
        scrollOffset = selectedPosition * itemHeight;
        invalidate();
        if (listener != null) {
            listener.onItemSelected(this, items.get(selectedPosition), selectedPosition);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object item, int position);
    }
}
