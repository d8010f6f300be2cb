// Stand-in for Alerter 2.x (com.tapadoo.alerter.Alerter): an alert bar over the top of the activity, hidden after its duration.
package com.tapadoo.alerter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class Alerter {
    private final Activity activity;
    private final LinearLayout alert;
    private final ImageView icon;
    private final TextView title;
    private final TextView text;
    private final ProgressBar progress;
    private long duration;
    private OnShowAlertListener onShowListener;
    private OnHideAlertListener onHideListener;
    private final Runnable hideRunnable = this::hide;

    private Alerter(Activity activity) {
        this.activity = activity;
        int pad = dp(16);
        int statusBarId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        alert = new LinearLayout(activity);
        alert.setGravity(Gravity.CENTER_VERTICAL);
        alert.setPadding(pad, pad + activity.getResources().getDimensionPixelSize(statusBarId), pad, pad);
        alert.setOnClickListener(v -> hide());
        icon = new ImageView(activity);
        alert.addView(icon, dp(24), dp(24));
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(pad, 0, 0, 0);
        alert.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        title = new TextView(activity);
        text = new TextView(activity);
        progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progress.setVisibility(View.GONE);
        column.addView(title);
        column.addView(text);
        column.addView(progress, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(String title) {
        this.title.setText(title);
        return this;
    }

    public Alerter setText(String text) {
        this.text.setText(text);
        return this;
    }

    public Alerter setTextAppearance(int textAppearance) {
        TextViewCompat.setTextAppearance(text, textAppearance);
        return this;
    }

    public Alerter setTitleAppearance(int titleAppearance) {
        TextViewCompat.setTextAppearance(title, titleAppearance);
        return this;
    }

    public Alerter setIcon(int iconId) {
        icon.setImageResource(iconId);
        return this;
    }

    public Alerter setBackgroundColorRes(int colorResId) {
        alert.setBackgroundColor(ContextCompat.getColor(activity, colorResId));
        return this;
    }

    public Alerter setDuration(long milliseconds) {
        duration = milliseconds;
        return this;
    }

    /** A bar under the text that runs down with the duration. */
    public Alerter enableProgress(boolean enable) {
        progress.setVisibility(enable ? View.VISIBLE : View.GONE);
        return this;
    }

    public Alerter setOnShowListener(OnShowAlertListener listener) {
        onShowListener = listener;
        return this;
    }

    public Alerter setOnHideListener(OnHideAlertListener listener) {
        onHideListener = listener;
        return this;
    }

    /** A sideways drag past a third of the width hides the alert; a tap still clicks. */
    public Alerter enableSwipeToDismiss() {
        final int touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        alert.setOnTouchListener(new View.OnTouchListener() {
            private float downX;

            @Override
            public boolean onTouch(View v, MotionEvent e) {
                float dx = e.getRawX() - downX;
                switch (e.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = e.getRawX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        v.setTranslationX(dx);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.setTranslationX(0);
                        if (Math.abs(dx) > v.getWidth() / 3f) {
                            hide();
                        } else if (Math.abs(dx) < touchSlop) {
                            v.performClick();
                        }
                        break;
                    default:
                        v.setTranslationX(0);
                }
                return true;
            }
        });
        return this;
    }

    /** Replaces the default click, which hides the alert. */
    public Alerter setOnClickListener(View.OnClickListener listener) {
        alert.setOnClickListener(listener);
        return this;
    }

    public void show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(alert, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (progress.getVisibility() == View.VISIBLE) {
            progress.setMax((int) duration);
            ObjectAnimator countdown = ObjectAnimator.ofInt(progress, "progress", (int) duration, 0);
            countdown.setDuration(duration);
            countdown.setInterpolator(new LinearInterpolator());
            countdown.start();
        }
        onShowListener.onShow();
        alert.postDelayed(hideRunnable, duration);
    }

    private void hide() {
        if (alert.getParent() == null) {
            return;
        }
        alert.removeCallbacks(hideRunnable);
        ((ViewGroup) alert.getParent()).removeView(alert);
        onHideListener.onHide();
    }

    private int dp(int dp) {
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
