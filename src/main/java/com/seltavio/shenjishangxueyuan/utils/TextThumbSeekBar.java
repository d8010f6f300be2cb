/*
 * A seek bar that draws its current value, shifted by a set minimum, as centred white bold text
 * over the thumb after the normal drawing.
 */
package com.seltavio.shenjishangxueyuan.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class TextThumbSeekBar extends SeekBar{
    private TextPaint mTextPaint;
    private int mThumbSize;
    private int mSeekBarMin = 0;
 
    public TextThumbSeekBar(Context context) {
        this(context, null);
    }
 
    public TextThumbSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }
 
    public TextThumbSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mTextPaint = new TextPaint();
        mTextPaint.setColor(Color.WHITE);        //设置画笔颜色
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);  //设置字体
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }
 
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the magnitude of the minimum is added, so setMix(-10) and setMix(10) both show
        // progress 5 as 15.
        int min = mSeekBarMin;
        if(min<0)
            min = min * (-1);

        String progress = String.valueOf(getProgress()+min);
        Rect rect = new Rect();
        // The text bounds are measured only for their height, which centres the text vertically.
        mTextPaint.getTextBounds(progress, 0, progress.length(), rect);
        int pProgress = getProgress();
        int pMax = getMax();
        int pLeft = getPaddingLeft() - getThumbOffset();
        int pRight = getPaddingRight() - getThumbOffset();
        // pValue is the track width: the view width minus both paddings, each reduced by the thumb
        // offset.
        int pValue = getWidth() - pLeft - pRight;
        // This is the fraction of the track covered, e.g. progress 25 of max 100 gives 0.25.
        float scale = pProgress / (float) pMax;
        // x moves from pLeft across the track by that fraction, corrected by mThumbSize toward the
        // thumb centre.
        canvas.drawText(progress, scale * pValue + pLeft + mThumbSize * (0.5f - scale), getHeight() / 2f + rect.height() / 2f, mTextPaint);
    }
 
    public void setMix(int min)
    {
        mSeekBarMin = min;
    }
}
