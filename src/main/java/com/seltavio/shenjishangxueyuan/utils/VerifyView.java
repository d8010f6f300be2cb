/*
 * Builds a four-digit code entry: a centered row of bordered TextViews sits under a full-size
 * EditText whose cursor is hidden and whose text is transparent. Taps reach the EditText, and its
 * digits show in the boxes. Every text change is copied into the boxes one character per box. When
 * exactly four characters are present, the registered listener gets the whole string. The listener
 * can be set at any time, but edits made before it is set notify nobody.
 */
package com.seltavio.shenjishangxueyuan.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * SMS code entry: a row of 4 boxes over an invisible EditText. Typed digits show in the boxes;
 * the 4th one calls OnCodeFinishListener.onComplete with the whole code.
 */
public class VerifyView extends FrameLayout {
    /**
     * Sizes both the box array and the EditText's length filter, so typed input can never be
     * longer than the row of boxes.
     */
    private static final int CODE_LENGTH = 4;

    private EditText editText;
    private TextView[] boxes = new TextView[CODE_LENGTH];
    private OnCodeFinishListener onCodeFinishListener;

    public interface OnCodeFinishListener {
        void onComplete(String content);
    }

    public VerifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        // Converts dp to pixels with truncation: at a density of 2.0 each box is 96 px square with
        // 16 px margins on each side.
        int size = (int) (48 * density);
        int margin = (int) (8 * density);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(Color.parseColor("#222831"));
            GradientDrawable bg = new GradientDrawable();
            // The border is one dp wide, cast to whole pixels like the sizes above.
            bg.setStroke((int) density, Color.parseColor("#cccccc"));
            bg.setCornerRadius(4 * density);
            box.setBackground(bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Added after the row, so the FrameLayout draws it on top and it receives the touches; its
        // transparent text keeps the digits from showing twice.
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setCursorVisible(false);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackground(null);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Boxes past the current length are emptied, so deleting a digit clears its box:
                // "12" fills boxes 0 and 1 and blanks boxes 2 and 3.
                for (int i = 0; i < CODE_LENGTH; i++) {
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // Fires on every change that leaves four characters, including replacing one full
                // code with another four-digit string.
                if (s.length() == CODE_LENGTH && onCodeFinishListener != null) {
                    onCodeFinishListener.onComplete(s.toString());
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Passing null stops further completion calls.
     */
    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }
}
