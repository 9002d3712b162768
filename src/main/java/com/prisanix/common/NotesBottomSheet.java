package com.prisanix.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Edits the note of the current time entry. Save passes the text to the fragment's
 * updateJobCode, which sends it with the entry; Cancel just closes the sheet.
 */
public class NotesBottomSheet extends BottomSheetDialogFragment {

    private TimeClock_Fragment mFragment;
    private String mNote;

    /**
     * Used only when the system recreates the sheet, which then has no fragment to save to and
     * closes at once.
     */
    public NotesBottomSheet() {
    }

    public NotesBottomSheet(TimeClock_Fragment fragment, String note) {
        mFragment = fragment;
        mNote = note;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mFragment == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notes_dialog, container, false);
        EditText notes = view.findViewById(R.id.notes);
        if (mNote != null) {
            notes.setText(mNote);
        }
        view.findViewById(R.id.save).setOnClickListener(v -> {
            mFragment.updateJobCode(notes.getText().toString());
            dismiss();
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        return view;
    }
}
