/*
 * Title-less dialog whose content, built in code, is a horizontal row: an indeterminate spinner
 * followed by the message, padded by 16 dp.
 */
package com.seltavio.shenjishangxueyuan.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog: a spinner with the message beside it.
 */
public class MProgressDialog extends Dialog {

    public MProgressDialog(Context context, String message) {
        super(context);
        // Window features must be requested before setContentView, or the dialog throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.parseColor("#222831"));
        // Left padding alone puts the 16 dp gap between the spinner and the text.
        text.setPadding(pad, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
    }
}
