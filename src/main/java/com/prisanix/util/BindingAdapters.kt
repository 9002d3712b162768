/*
 * Data-binding adapters that let layout attributes attach a text watcher, show a date as a 12-hour
 * clock time, and toggle visibility.
 */
package com.prisanix.util

import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.google.android.material.textfield.TextInputEditText

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@BindingAdapter("textWatcher")
fun TextInputEditText.addTextWatcher(watcher: TextWatcher?) {
    this.addTextChangedListener(watcher)
}

@BindingAdapter("simpleTime")
fun TextView.simpleTime(date: Date?) {
    // A null date shows the current time; for example 14:05 renders as 02:05 PM, using the default
    // locale and time zone.
    this.text = SimpleDateFormat("hh:mm a")
        .format(date?.time ?: Calendar.getInstance().time)
}

@BindingAdapter("updateVisibility")
fun View.updateVisibility(isVisible: Boolean) {
    if (isVisible) visible() else gone()
}
