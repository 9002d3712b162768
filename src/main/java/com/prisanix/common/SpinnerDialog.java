package com.prisanix.common;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class SpinnerDialog extends DialogFragment {
    private String mMessage;
    ProgressDialog _dialog;

    /**
     * The framework needs this empty public constructor to recreate the fragment. Pass data
     * through newInstance instead.
     */
    public SpinnerDialog() {

    }

    /**
     * The message goes into the arguments bundle so it is still there when the fragment is
     * recreated.
     */
    public static SpinnerDialog newInstance(String message) {

        SpinnerDialog frag = new SpinnerDialog();
        Bundle args = new Bundle();
        args.putString("message", message);
        frag.setArguments(args);
        return frag;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {


        mMessage = getArguments().getString("message");
        _dialog = new ProgressDialog(getActivity());
        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
        _dialog.setMessage(mMessage);
        _dialog.setCanceledOnTouchOutside(false);
        return _dialog;

    }

    /**
     * A request's reply may come after the screen saved its state or was left: closing then must
     * not throw, and a spinner no longer on a screen has nothing to close.
     */
    @Override
    public void dismiss() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Does nothing if onCreateDialog has not run yet.
     */
    public void DismissDialog() {
        if (_dialog != null)
            _dialog.dismiss();

    }
}
