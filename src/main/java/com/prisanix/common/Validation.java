package com.prisanix.common;

import android.text.TextUtils;
import android.util.Patterns;
import android.widget.TextView;

/**
 * Checks form fields and sets the field's error text when a check fails.
 */
public class Validation {

    /**
     * An empty field passes unless required. Otherwise the trimmed text must be an email address.
     */
    public static boolean isEmailAddressValid(TextView view, boolean required) {
        String text = view.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            if (required) {
                view.setError(view.getContext().getString(R.string.error_field_required));
                return false;
            }
            return true;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
            view.setError(view.getContext().getString(R.string.error_invalid_email));
            return false;
        }
        return true;
    }
}
