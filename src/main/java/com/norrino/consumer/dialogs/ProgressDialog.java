/*
 * Shows a spinning, non-cancelable progress dialog inside a fragment. The message comes from a
 * string resource id in the arguments, or from a default loading string when no id is given.
 */
package com.norrino.consumer.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.norrino.consumer.R;

public class ProgressDialog extends DialogFragment {

    public static ProgressDialog newInstance() {
        ProgressDialog fragment =  new ProgressDialog();
        // An empty bundle keeps getArguments non-null, so onCreateDialog falls back to the default
        // loading message.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public static ProgressDialog newInstance(int messageId) {
        ProgressDialog fragment = new ProgressDialog();
        Bundle args = new Bundle();
        args.putInt("MESSAGE_ID", messageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.ProgressDialog dialog = new android.app.ProgressDialog(getActivity(), R.style.ProgressDialog);
        // Looks up the stored id, or the default loading string when the key is missing.
        dialog.setMessage(getString(getArguments().getInt("MESSAGE_ID", R.string.loading_dialog)));
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        // Both the dialog and the fragment are made non-cancelable, so back presses and outside
        // taps cannot close it.
        setCancelable(false);
        return dialog;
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
