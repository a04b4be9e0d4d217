/*
 * Extends the AppCompat edit field with a font from layout attributes, an input filter, an
 * optional tag drawn before the text, and optional watchers for amount entry, slash cleanup and
 * refresh callbacks. Amount mode reads every typed digit as cents. A watcher rewrites the text as
 * a German-formatted amount and stores it in amount, and onSelectionChanged keeps the caret at the
 * end. The tag works in two steps: onMeasure reserves left padding once for its width, and onDraw
 * paints the tag into that space. Features are switched on after construction through the enable
 * methods, and setHideZero has to come before enableAmountInput to skip the zero seed.
 */
package com.rensavel.kentbank.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.rensavel.kentbank.utils.PrefsUtils;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

@SuppressWarnings({"WeakerAccess", "unused"})
public class EditTextCustom extends AppCompatEditText {
    public interface AfterTextChangedListener {
        void onChanged();
    }

    // AmountWatcher calls this after every text change, whether or not the text was reformatted.
    private AfterTextChangedListener listener;

    // Last formatted amount, such as "1.234,56". Only the amount watchers write it;
    // getAmountAsDouble and setDescriptionValueToAmount read it.
    private String amount = "";
    // Cleared only around the single setText in setDescriptionValueToAmount, so the amount
    // watchers do not reduce that text to digits.
    private boolean formattingEnabled = true;
    // Set by both enable amount methods; onSelectionChanged then pins the caret to the end of the
    // text.
    private boolean cursorLocked = false;
    private boolean hideZero = false;

    // Tag attributes
    private int tagPaddingLeft = -1;
    private boolean tagEnabled = false;
    private String tagText = "";

    private class RefreshWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onTextRefresh();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private void onTextRefresh() {

    }

    private void updateTagPadding() {
        // The value -1 means no padding has been reserved yet. After the first run, the stored
        // value blocks later runs, so the reserved width stays that of the tag present at the
        // first measure.
        if (tagPaddingLeft == -1) {
            float tagWidth = 0.0F;
            final int str_len = tagText.length();
            final float[] widths = new float[str_len];
            getPaint().getTextWidths(tagText, widths);
            for (int i = 0; i < str_len; i++) {
                tagWidth += widths[i];
            }
            // The old left padding becomes the x where onDraw paints the tag, and the text moves
            // right by the tag width. With 16 px padding and a 30 px tag, the tag sits at 16 and
            // the text starts at 46.
            tagPaddingLeft = getCompoundPaddingLeft();
            setPadding((int) (tagWidth + tagPaddingLeft), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    public EditTextCustom(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        setFocusableInTouchMode(true);
        installInputFilter();
        enableRefreshWatcher();
    }

    // Used for filtering User Input
    private void installInputFilter() {
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend) {
                // An insertion is dropped only when its whole text appears as one run inside the
                // blocked list. Typing "$" alone is dropped, but pasting "a$" passes. A deletion
                // has an empty source, which also matches, but returning empty text still deletes.
                // Returning null keeps the source unchanged.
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
        // A missing tag attribute leaves tagText null.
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
            // getLineBounds returns the baseline of the first line, so the tag sits on the same
            // baseline as the typed text.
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

    public void setAfterTextChangedListener(AfterTextChangedListener listener) {
        this.listener = listener;
    }

    public void setAllowTag(boolean isAllowed) {
        tagEnabled = isAllowed;
        invalidate();
    }

    public void setHideZero(boolean hideZero) {
        this.hideZero = hideZero;
        // Clears the text. With AmountWatcher attached, empty text skips formatting but still
        // notifies the listener. Called before enableAmountInput, it prevents the "0,00" seed.
        setText(null);
    }

    // Reads the stored formatted amount, not the live text. "1.234,56" keeps the digits "123456",
    // which divided by 100 gives 1234.56. A parse failure is logged and gives 0.
    public double getAmountAsDouble() {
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

    public void getmap() {
        HashMap<String, String> kljucevi = new HashMap<>();
    }

    private class AmountFormatWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s,
                                  int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // Gray is set before every change; afterTextChanged switches to the inflow color if
            // text remains.
            setTextColor(ContextCompat.getColor(EditTextCustom.this.getContext(), R.color.colorGrayPrimary));
        }

        @SuppressWarnings("deprecation")
        @Override
        public void afterTextChanged(Editable s) {
            if (formattingEnabled) {
                final String str = s.toString();
                if (!str.isEmpty()) {
                    // Detached while the formatted text is written, because setText would
                    // otherwise run this watcher again on its own output. It is attached again
                    // right after.
                    EditTextCustom.this.removeTextChangedListener(this);

                    // Keep only the digits and read them as cents
                    final String digitsOnly = str.replaceAll("[^0-9$]", "");
                    // Digits are read as cents. Typing 5 after "0,00" gives "0,005", digits
                    // "0005", then 5.00, and after the division, which keeps scale 2, 0.05, shown
                    // as "0,05".
                    BigDecimal bd = new BigDecimal(digitsOnly.isEmpty() ? "0" : digitsOnly).setScale(2, BigDecimal.ROUND_FLOOR);
                    bd = bd.divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR);

                    // Format as a German currency amount
                    final DecimalFormat df = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.GERMAN);
                    // The German format groups thousands with dots and uses a comma for decimals,
                    // so the digits 123456 become "1.234,56". The pattern keeps digits, comma, dot
                    // and plus, and removes the currency sign and the space before it.
                    final String outText = df.format(bd).replaceAll("[^0-9,.+$]", ""); // Remove currency signs

                    EditTextCustom.this.setText(outText);
                    EditTextCustom.this.setSelection(outText.length());

                    EditTextCustom.this.addTextChangedListener(this);

                    // Keep the formatted amount
                    amount = outText;
                }
            }

            if (TextUtils.isEmpty(s.toString().trim())) {
                // EditTextCustom is empty, set the color of the text to gray primary
                setTextColor(ContextCompat.getColor(getContext(), R.color.colorGrayPrimary));
            } else {
                // EditTextCustom has some text, set the color of the text to inflow
                setTextColor(ContextCompat.getColor(getContext(), R.color.colorInflow));
            }
        }
    }

    // Attaches the watcher that formats and also recolors the text. Unlike enableAmountInput, it
    // seeds no text and never calls the listener.
    public void enableAmountFormat() {
        cursorLocked = true;
        addTextChangedListener(new AmountFormatWatcher());
    }

    // Each call adds one more watcher. The seeded "0,00" passes through the new watcher, so amount
    // starts as "0,00" and the listener fires once.
    public void enableAmountInput() {
        cursorLocked = true;
        addTextChangedListener(new AmountWatcher());
        if (!hideZero) {
            setText("0,00");
        }
    }

    public void enableSlashFilter() {
        addTextChangedListener(new SlashWatcher());
    }

    public void enableRefreshWatcher() {
        addTextChangedListener(new RefreshWatcher());
    }

    public boolean hasPositiveAmount() {
        // Checks the live text rather than amount. "0,00" gives the digits "000" and so false,
        // "0,05" gives true, and empty text gives false.
        final String digitsOnly = getText().toString().replaceAll("[^0-9$]", "");
        return !digitsOnly.isEmpty() && Double.parseDouble(digitsOnly) > 0;
    }

    public void stripEdgeDashes() {
        // The bound is the starting length, so there are enough passes. Each pass strips at most
        // one leading and one trailing dash. For example, "--ab--" becomes "-ab-", then "ab".
        final int length = getText().toString().length();
        for (int i = 0; i < length; i++) {
            String str = getText().toString();
            if (str.length() > 0) {
                if (str.startsWith("-")) {
                    str = str.replaceFirst("-", "");
                    setText(str);
                }
                // Checks the string after any leading dash was removed, so a lone "-" becomes
                // empty without a second removal.
                if (str.endsWith("-")) {
                    setText(str.substring(0, str.length() - 1));
                }
            }
        }
    }

    // The accepted characters are the base set chosen by isBPH, followed by the extra letters
    // stored in preferences. The new listener replaces any earlier one, including the one from
    // setDigitsNumbers.
    public void applyKeyListener(final Context context, final boolean isBPH) {
        final String key_default = context.getString(R.string.edit_text_available_keys_default);
        String key_extraLetters = PrefsUtils.getPreference(context, "com.gauss.kentbank.shared_preferences_params_extraLetters");


        if (isBPH) {
            setKeyListener(AllowedCharsKeyListener.of(context.getString(R.string.edit_text_available_keys) + key_extraLetters));
        } else {
            setKeyListener(AllowedCharsKeyListener.of(context.getString(R.string.edit_text_available_keys_euro) + key_extraLetters));
        }
    }

    public void setDescriptionValueToAmount(final String description) {
        if (description != null) {
            // Formatting is off for this one setText, so the amount watchers keep the combined
            // text instead of reducing it to digits. amount itself does not change, and
            // AmountWatcher still notifies the listener.
            formattingEnabled = false;
            setText(String.format(getResources().getString(R.string.money_amount_format), amount, description));
            formattingEnabled = true;
        }
    }

    public void setDigitsNumbers(Context context) {
        // Accepts only the characters of the regex_number_pob string, which is used here as a
        // plain character list.
        setKeyListener(AllowedCharsKeyListener.of(context.getString(R.string.regex_number_pob)));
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
    public void onSelectionChanged(int selStart, int selEnd) {
        // While locked, any caret or selection away from the end is replaced by a caret at the
        // end. That setSelection calls back here with end positions, which reach super, while the
        // first call returns early.
        if (cursorLocked) {
            final CharSequence text = getText();
            if (text != null) {
                if (selStart != text.length() || selEnd != text.length()) {
                    setSelection(text.length(), text.length());
                    return;
                }
            }
        }
        super.onSelectionChanged(selStart, selEnd);
    }


    private class SlashWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each cleanup works on the result of the previous one: one leading slash is removed,
            // every "//" is deleted, and double spaces are collapsed pairwise. Each setText runs
            // this watcher again on its own output until nothing changes, so "   " ends as " ".
            if (s.length() > 0) {
                String str = getText().toString();
                if (str.startsWith("/")) {
                    str = str.replaceFirst("/", "");
                    setText(str);
                }
                if (str.contains("//")) {
                    str = str.replace("//", "");
                    setText(str);
                }
                if (str.contains("  ")) {
                    str = str.replace("  ", " ");
                    setText(str);
                }
            }
        }
    }

    private class AmountWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @SuppressWarnings({"SameReturnValue", "deprecation"})
        @Override
        public void afterTextChanged(Editable s) {
            if (formattingEnabled) {
                final String str = s.toString();
                if (!str.isEmpty()) {
                    EditTextCustom.this.removeTextChangedListener(this);

                    // Keep only the digits and read them as cents
                    final String digitsOnly = str.replaceAll("[^0-9$]", "");
                    // Same cents conversion as in AmountFormatWatcher: digits "1234" become 12.34.
                    BigDecimal bd = new BigDecimal(digitsOnly.isEmpty() ? "0" : digitsOnly).setScale(2, BigDecimal.ROUND_FLOOR);
                    bd = bd.divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR);

                    // Format as a German currency amount
                    final DecimalFormat df = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.GERMAN);
                    final String outText = df.format(bd).replaceAll("[^0-9,.+$]", ""); // Remove currency signs

                    EditTextCustom.this.setText(outText);
                    EditTextCustom.this.setSelection(outText.length());

                    EditTextCustom.this.addTextChangedListener(this);

                    // Keep the formatted amount
                    amount = outText;
                }
            }
            // The listener runs on every change, also when formatting is off or the text is empty.
            if (listener != null) {
                listener.onChanged();
            }
        }

    }
}
