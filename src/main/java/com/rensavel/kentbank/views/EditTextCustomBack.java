/*
 * Amount entry field with the same font, input filter, tag drawing and cents formatting as
 * EditTextCustom, plus a hook that passes keys to a listener before the input method sees them.
 * enableAmountInput attaches BackAmountWatcher. It rewrites each change as a German-formatted
 * amount, stores it in amount and then notifies the after-change listener, while
 * onSelectionChanged keeps the caret at the end. onMeasure reserves left padding for the tag once,
 * and onDraw paints the tag there. Unlike EditTextCustom, construction attaches no watcher of its
 * own.
 */
package com.rensavel.kentbank.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

@SuppressWarnings({"WeakerAccess", "unused"})
public class EditTextCustomBack extends AppCompatEditText {
    public interface BackAfterTextChangedListener {
        void onChanged();
    }
    public interface KeyImeListener {
        void onKeyEvent(final int keyCode, KeyEvent keyEvent);
    }

    // Notified after every text change that BackAmountWatcher sees, formatted or not.
    private BackAfterTextChangedListener listener;

    // Receives every key event offered to onKeyPreIme.
    private KeyImeListener keyImeListener;
    // Last formatted amount written by BackAmountWatcher; getAmountAsDouble and
    // setDescriptionValueToAmount read it.
    private String amount = "";
    // Off only during the setText in setDescriptionValueToAmount, so that text is not reduced to
    // digits.
    private boolean formattingEnabled = true;
    private boolean cursorLocked = false;
    private boolean hideZero = false;

    // Tag attributes
    private int tagPaddingLeft = -1;
    private boolean tagEnabled = false;
    private String tagText = "";

    private class BackAmountWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onTextRefresh();
        }

        @SuppressWarnings({"SameReturnValue", "deprecation"})
        @Override
        public void afterTextChanged(Editable s) {
            if (formattingEnabled) {
                final String str = s.toString();
                if (!str.isEmpty()) {
                    // Removed around setText, which would otherwise fire this watcher again on the
                    // text it just wrote.
                    EditTextCustomBack.this.removeTextChangedListener(this);

                    // Keep only the digits and read them as cents
                    final String digitsOnly = str.replaceAll("[^0-9$]", "");
                    // Digits are cents. Typing 5 after "12,34" gives "12,345", digits "12345", and
                    // then 123.45 after the division, which keeps scale 2.
                    BigDecimal bd = new BigDecimal(digitsOnly.isEmpty() ? "0" : digitsOnly).setScale(2, BigDecimal.ROUND_FLOOR);
                    bd = bd.divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR);

                    // Format as a German currency amount
                    final DecimalFormat df = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.GERMAN);
                    // German grouping and the decimal comma give "123,45". The pattern removes the
                    // currency sign and spacing but keeps digits, comma, dot and plus.
                    final String outText = df.format(bd).replaceAll("[^0-9,.+$]", ""); // Remove currency signs

                    EditTextCustomBack.this.setText(outText);
                    EditTextCustomBack.this.setSelection(outText.length());

                    EditTextCustomBack.this.addTextChangedListener(this);

                    // Keep the formatted amount
                    amount = outText;
                }
            }
            if (listener != null) {
                listener.onChanged();
            }
        }
    }

    private void onTextRefresh() {

    }

    private void updateTagPadding() {
        // Runs once: -1 means no padding is reserved yet, and the stored padding blocks later runs
        // even if the tag text changes.
        if (tagPaddingLeft == -1) {
            float tagWidth = 0.0F;
            final int str_len = tagText.length();
            final float[] widths = new float[str_len];
            getPaint().getTextWidths(tagText, widths);
            for (int i = 0; i < str_len; i++) {
                tagWidth += widths[i];
            }
            // The previous left padding is where onDraw paints the tag, and the typed text moves
            // right by the summed glyph widths of the tag.
            tagPaddingLeft = getCompoundPaddingLeft();
            setPadding((int) (tagWidth + tagPaddingLeft), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    public EditTextCustomBack(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        setFocusableInTouchMode(true);
        installInputFilter();
    }

    // Used for filtering User Input
    private void installInputFilter() {
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend) {
                // A single blocked character is dropped, but a pasted chunk passes unless its
                // whole text is a run within the list. An empty source from a deletion returns
                // empty text, which still deletes.
                if (source != null && ";<=>_!\"$%\\*".contains("" + source)) {
                    return "";
                }
                return null;
            }
        }});
    }

    private void readAttributes(final Context context, final AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }

        final TypedArray styles = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EditTextCustom, 0, 0);
        final String fontName = styles.getString(R.styleable.EditTextCustom_fontName);
        tagEnabled = styles.getBoolean(R.styleable.EditTextCustom_enableTag, false);
        tagText = styles.getString(R.styleable.EditTextCustom_tagText);
        final Typeface typeface = SessionManager.getInstance().getFont(context, fontName);
        setTypeface(typeface);
        styles.recycle();

        if (tagEnabled) {
            setHint("");
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tagEnabled) {
            // getLineBounds returns the first line's baseline, which aligns the tag with the typed
            // text.
            final int baseline = getLineBounds(0, null);
            canvas.drawText(tagText, tagPaddingLeft, baseline, getPaint());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (tagEnabled) {
            updateTagPadding();
        }
    }

    public void setTextTag(String string) {
        tagText = string;
        invalidate();
    }

    public void setAfterTextChangedListener(BackAfterTextChangedListener listener) {
        this.listener = listener;
    }

    public void setKeyImeChangeListener(KeyImeListener listener) {
        this.keyImeListener = listener;
    }

    public void setAllowTag(boolean isAllowed) {
        tagEnabled = isAllowed;
        invalidate();
    }

    public void enableAmountInput() {
        cursorLocked = true;
        addTextChangedListener(new BackAmountWatcher());
        // The seed "0,00" passes through the new watcher, so amount starts as "0,00" and the
        // listener fires once.
        if (!hideZero) {
            setText("0,00");
        }
    }

    public double getAmountAsDouble() {
        // Uses the stored amount, not the live text. "123,45" becomes the digits "12345" and then
        // 123.45. Parse failures are logged and give 0.
        if (amount.isEmpty()) {
            return 0d;
        }

        final String digitsOnly = amount.replaceAll("[^0-9$]", "");
        double resultAmount = 0;
        try {
            resultAmount = Double.parseDouble(digitsOnly);
        } catch (final NumberFormatException e) {
            Log.e(NumberFormatException.class.getSimpleName(), e.getLocalizedMessage());
        }
        resultAmount = resultAmount / 100;

        return resultAmount;
    }

    public void setDescriptionValueToAmount(final String description) {
        if (description != null) {
            // With formatting off, the watcher keeps the combined text but still notifies the
            // listener; amount keeps its earlier value.
            formattingEnabled = false;
            setText(String.format(getResources().getString(R.string.money_amount_format), amount, description));
            formattingEnabled = true;
        }
    }

    @Override
    public boolean isLongClickable() {
        return false;
    }

    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyImeListener != null) {
            keyImeListener.onKeyEvent(keyCode, event);
        }
        // Returning false lets the event continue to the input method and normal key handling, so
        // the listener only observes it.
        return false;
    }



    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        if (cursorLocked) {
            final CharSequence text = getText();
            if (text != null) {
                // Any caret or selection away from the end is moved there. The resulting callback
                // carries end positions and reaches super.
                if (selStart != text.length() || selEnd != text.length()) {
                    setSelection(text.length(), text.length());
                    return;
                }
            }
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
