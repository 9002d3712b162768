/*
 * Text view that shows the current time with seconds and refreshes it on a main-thread Handler
 * while attached. Attaching starts the tick chain and detaching removes it.
 */
package com.prisanix.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Calendar;

/**
 * Shows the current time with seconds, in the device's 12- or 24-hour format, and updates it every
 * second while attached to a window.
 */
public class CustomDigitalClock extends AppCompatTextView {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            updateTime();
            long now = SystemClock.uptimeMillis();
            // Schedules the next tick on the next whole second of uptime: at now = 12345 ms, 1000
            // - 345 = 655, so the next run is at 13000 ms.
            mHandler.postAtTime(this, now + (1000 - now % 1000));
        }
    };

    public CustomDigitalClock(Context context) {
        super(context);
    }

    public CustomDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDigitalClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing any queued tick first keeps a repeated attach from starting a second chain.
        mHandler.removeCallbacks(mTicker);
        mTicker.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTicker);
        super.onDetachedFromWindow();
    }

    private void updateTime() {
        // The format is read on each tick, so a change to the device's 24-hour setting shows
        // within a second.
        String format = DateFormat.is24HourFormat(getContext()) ? "k:mm:ss" : "h:mm:ss aa";
        setText(DateFormat.format(format, Calendar.getInstance()));
    }
}
