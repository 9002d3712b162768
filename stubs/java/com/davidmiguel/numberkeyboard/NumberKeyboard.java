// Stand-in for com.davidmiguel:numberkeyboard (not served here): only the members this app calls.
// A real keypad view inflated from XML (ActivityTeamModeBinding, Team_modeActivity): digits 1-9 in
// three rows, then a left auxiliary key, 0 and a right auxiliary (backspace) key. Each press is
// handed to the listener set with setListener. Built in code; it needs no resources.
package com.davidmiguel.numberkeyboard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/** A 4 x 3 numeric keypad. */
public class NumberKeyboard extends LinearLayout {

    private static final int[][] DIGIT_ROWS = {{1, 2, 3}, {4, 5, 6}, {7, 8, 9}};

    private NumberKeyboardListener listener;

    public NumberKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int[] row : DIGIT_ROWS) {
            LinearLayout line = newRow();
            for (int digit : row) {
                line.addView(newDigitKey(digit), keyParams());
            }
            addView(line, rowParams());
        }
        LinearLayout last = newRow();
        last.addView(newLeftAuxKey(), keyParams());
        last.addView(newDigitKey(0), keyParams());
        last.addView(newRightAuxKey(), keyParams());
        addView(last, rowParams());
    }

    /** Sets (or, with null, removes) the receiver of key presses. */
    public void setListener(NumberKeyboardListener listener) {
        this.listener = listener;
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private static LayoutParams rowParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private static LayoutParams keyParams() {
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
    }

    private Button newKey(CharSequence label) {
        Button key = new Button(getContext());
        key.setText(label);
        key.setAllCaps(false);
        key.setGravity(Gravity.CENTER);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        return key;
    }

    private Button newDigitKey(final int digit) {
        Button key = newKey(String.valueOf(digit));
        key.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNumberClicked(digit);
                }
            }
        });
        return key;
    }

    private Button newLeftAuxKey() {
        // The app gives the left key no label or use; it stays a blank, borderless key.
        Button key = newKey("");
        key.setBackgroundColor(Color.TRANSPARENT);
        key.setContentDescription("Left auxiliary key");
        key.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLeftAuxButtonClicked();
                }
            }
        });
        return key;
    }

    private Button newRightAuxKey() {
        Button key = newKey("\u232B");
        key.setContentDescription("Backspace");
        key.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightAuxButtonClicked();
                }
            }
        });
        return key;
    }
}
