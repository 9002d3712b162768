package com.prisanix.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Asks for the email address of a forgotten password and hands it to the hosting activity, which
 * sends the reset request.
 */
public class ResetPasswordDialog extends DialogFragment {

    /** Implemented by the activities that host this dialog. */
    public interface Callbacks {
        void dismissPasswordDialog(String emailAddress);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.reset_password, null);
        EditText emailTo = view.findViewById(R.id.email_to);
        return new AlertDialog.Builder(requireActivity())
                .setTitle("Forgot Password")
                .setView(view)
                .setPositiveButton("Reset Password", (dialog, which) ->
                        ((Callbacks) requireActivity()).dismissPasswordDialog(emailTo.getText().toString()))
                .setNegativeButton("Cancel", null)
                .create();
    }
}
