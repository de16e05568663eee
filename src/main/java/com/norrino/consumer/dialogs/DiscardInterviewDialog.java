package com.norrino.consumer.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.norrino.consumer.R;

/**
 * Asks whether to discard the project interview already started. Starting over closes the whole
 * host activity; cancel only closes the dialog.
 */
public class DiscardInterviewDialog extends DialogFragment {
    public static DiscardInterviewDialog newInstance() {
        return new DiscardInterviewDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.new_project_discard_title)
                .setMessage(R.string.new_project_discard_message)
                .setPositiveButton(R.string.new_project_discard_start_over_button, (dialog, id) -> {
                    dismiss();
                    getActivity().finish();
                })
                .setNegativeButton(R.string.cancel, (dialog, id) -> dismiss());
        return builder.create();
    }
}
