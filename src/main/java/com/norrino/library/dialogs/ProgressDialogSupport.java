package com.norrino.library.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.norrino.library.R;

/**
 * Dialog for showing a ProgressDialog.
 *
 */
public class ProgressDialogSupport extends DialogFragment {

    public static ProgressDialogSupport newInstance(int messageId) {
        ProgressDialogSupport fragment = new ProgressDialogSupport();
        Bundle args = new Bundle();
        // Kept in the arguments so the message id survives fragment recreation.
        args.putInt("MESSAGE_ID", messageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstance) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());

        final Bundle args = getArguments();
        // Falls back to the loading string when no id was stored.
        int messageId = args.getInt("MESSAGE_ID", R.string.loading_dialog);
        progressDialog.setMessage(getString(messageId));
        progressDialog.setIndeterminate(true);
        // Not cancelable, so the caller must dismiss it. Set on the fragment, which applies it to the
        // dialog (DialogFragment would otherwise reset the dialog to cancelable).
        setCancelable(false);

        return progressDialog;
    }
}
