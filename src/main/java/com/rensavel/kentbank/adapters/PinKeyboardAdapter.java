/*
 * Supplies the cells of an on-screen PIN pad whose ten digit keys are placed in random order each
 * time the adapter is built. The constructor shuffles the digits, then arranges them into a
 * twelve-cell grid. getView turns each cell into a digit key, a blank cell or the clear key. Digit
 * presses append to the EditText given through setEditText until the length set by setPinLength is
 * reached. The clear key removes the last character.
 */
package com.rensavel.kentbank.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensavel.kentbank.KentBank;

import hr.abba.kovanica.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public class PinKeyboardAdapter extends BaseAdapter {

    private static final String TAG = PinKeyboardAdapter.class.getSimpleName();
    private static final boolean DEBUG = KentBank.debug;

    private Context context;
    private LayoutInflater inflater;
    private String[] digits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    /**
     * Working list of cell labels; null entries mark cells that show no digit.
     */
    private ArrayList<String> keys = new ArrayList<String>(Arrays.asList(digits));
    private EditText input;
    private int maxLength;

    public PinKeyboardAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Shuffling must come before padding, otherwise the fixed bottom-row layout would be
        // scrambled along with the digits.
        shuffleKeys();
        addPadding();
    }

    // Bottom row: empty cell, last digit, clear key
    private void addPadding() {
        // The tenth digit moves one slot right: its slot at index 9 becomes null (the blank cell)
        // and it is re-added at index 10. A trailing null at index 11 becomes the clear key,
        // giving 12 cells.
        String x = keys.get(keys.size() - 1);

        keys.set(keys.size() - 1, null);
        keys.add(x);
        keys.add(null);
    }

    /**
     * Fisher–Yates shuffle: each pass swaps position i with a random index from 0 to i, so every
     * ordering of the ten digits is equally likely.
     */
    private void shuffleKeys() {
        Random rnd = ThreadLocalRandom.current();
        for (int i = keys.size() - 1; i > 0; i--) {
            int index = rnd.nextInt(i + 1);
            String a = keys.get(index);
            keys.set(index, keys.get(i));
            keys.set(i, a);
        }

    }

    public void setEditText(EditText input) {
        this.input = input;
    }

    public void setPinLength(int max) {
        this.maxLength = max;
    }

    @Override
    public int getCount() {
        return keys.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v;


        if (convertView == null) {
            v = new View(context);

            // The last cell is the clear key, whatever label sits at that index.
            if (position == keys.size() - 1) {
                v = inflater.inflate(R.layout.item_keyboard_clear, null);
                ImageView imageViewItemSettings = v.findViewById(R.id.imageViewItemClear);


                imageViewItemSettings.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DEBUG) Log.d(TAG, "clear");

                        if (input != null && input.getText().length() > 0) {
                            String text = input.getText().toString();
                            text = text.substring(0, input.getText().length() - 1);

                            input.setText(text);
                            input.setSelection(input.getText().length());
                        }


                    }
                });

            } else {
                v = inflater.inflate(R.layout.item_keyboard, null);
                final TextView keyView = (TextView) v.findViewById(R.id.textViewKey);
                keyView.setText(keys.get(position));


                // The null label at index 9 is the blank cell; it gets a plain background and no
                // click handler.
                if (keys.get(position) == null) {
                    keyView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorWhitePrimary));

                } else {

                    // write to input
                    keyView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DEBUG) Log.d(TAG, "index: " + position + " value: " + keyView.getText());

                            // Appends only while the text is shorter than maxLength. maxLength
                            // starts at 0, so no digit is accepted until setPinLength is called
                            // with a positive value.
                            if (input != null && input.getText() != null && maxLength > -1 && input.getText().toString().length() < maxLength) {
                                String text = input.getText().toString();

                                text = text.concat(keyView.getText().toString());
                                input.setText(text);
                                input.setSelection(input.getText().length());
                            }


                        }
                    });


                }


            }


        } else {
            v = convertView;
        }


        return v;
    }

}
