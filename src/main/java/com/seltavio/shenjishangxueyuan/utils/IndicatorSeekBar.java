/*
 * Seek bar that treats its tag as label text and draws it in white on a green rounded pill centred
 * over the thumb. Setting the tag triggers a redraw. A tag that is not a String, or a missing
 * thumb, leaves just the plain bar.
 */
package com.seltavio.shenjishangxueyuan.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * SeekBar that draws its String tag ("mm:ss/mm:ss") in a green pill over the thumb.
 */
public class IndicatorSeekBar extends SeekBar {
    /**
     * The paints and rects are made once and reused by every onDraw, so drawing allocates nothing.
     */
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect textBounds = new Rect();
    private RectF pill = new RectF();

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        // scaledDensity turns 10 sp into pixels, so the label follows the user's font-size
        // setting.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        bgPaint.setColor(Color.parseColor("#1da95d"));
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        // The tag is not part of a view's drawn state, so invalidate is what makes a new label
        // appear.
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!(getTag() instanceof String) || getThumb() == null) {
            return;
        }
        String text = (String) getTag();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Padding comes from the text height: the horizontal pad equals it and the vertical pad is
        // half of it.
        float padX = textBounds.height();
        float halfW = textBounds.width() / 2f + padX;
        float halfH = textBounds.height() / 2f + padX / 2f;
        // The thumb is drawn shifted by paddingLeft - thumbOffset; the pill stays inside the bar.
        float cx = getPaddingLeft() - getThumbOffset() + getThumb().getBounds().exactCenterX();
        // Keeps the pill inside the view: with a width of 300 and halfW of 40, cx stays between 40
        // and 260.
        cx = Math.max(halfW, Math.min(getWidth() - halfW, cx));
        float cy = getHeight() / 2f;
        pill.set(cx - halfW, cy - halfH, cx + halfW, cy + halfH);
        canvas.drawRoundRect(pill, halfH, halfH, bgPaint);
        // exactCenterY is negative because the bounds sit above the baseline, so subtracting it
        // centres the text vertically on cy.
        canvas.drawText(text, cx, cy - textBounds.exactCenterY(), textPaint);
    }
}
