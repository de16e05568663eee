/*
 * Asks the user to confirm leaving a screen with unsaved personal details. The positive choice
 * closes the dialog, hides the keyboard and finishes the host activity. The negative choice only
 * closes the dialog, so the user stays on the screen and can keep editing.
 */
package com.norrino.consumer.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.norrino.consumer.R;
import com.norrino.library.utils.UiUtility;

public class DiscardPersonalInfoDialog extends DialogFragment {
    public static DiscardPersonalInfoDialog newInstance() {
        return new DiscardPersonalInfoDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.discard_changes_dialog_message)
                .setPositiveButton(R.string.btn_discard, new DialogInterface.OnClickListener() {
                    // Hides the keyboard before finishing so it does not stay on screen after the
                    // activity closes.
                    public void onClick(DialogInterface dialog, int id) {
                        dismiss();
                        UiUtility.hideKeyboard(getActivity());
                        // Finishes the activity that hosts this fragment, which drops any unsaved
                        // edits on that screen.
                        getActivity().finish();
                    }
                })
                .setNegativeButton(R.string.btn_keep_editing, new DialogInterface.OnClickListener() {
                    // Only closes the dialog; the host activity and its inputs stay as they were.
                    public void onClick(DialogInterface dialog, int id) {
                        dismiss();
                    }
                });
        return builder.create();
    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }
}
