/*
 * Shows one fixed error text in a custom layout as a dialog. The message is the same whichever
 * request failed, and the OK button only closes the dialog.
 */
package com.prisanix.common;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Tells the user that a request failed, with an OK button that closes the dialog.
 */
public class ErrorAlertDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.error_dialog, container, false);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame. getDialog() is null when the fragment is shown embedded rather than as a
        // dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView text = view.findViewById(R.id.error_text_view);
        text.setText("Something went wrong. Please check your connection and try again.");
        // Dismissing sends nothing back, so the caller learns nothing from this button.
        view.findViewById(R.id.ok).setOnClickListener(v -> dismiss());
        return view;
    }
}
