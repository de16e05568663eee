/*
 * Shows a one-button alert whose title, message, cancel flag, close-activity flag and optional
 * button label all travel in the fragment arguments. onCreateDialog reads those arguments back to
 * build the dialog. Pressing the button dismisses it and, if asked, finishes the host activity.
 * The static helpers show a cancelable alert that leaves the activity open, and can attach a
 * listener that onDismiss calls.
 */
package com.norrino.consumer.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public class GenericAlertDialog extends DialogFragment {

    public static final String MESSAGE = "MESSAGE";
    public static final String TITLE = "TITLE";
    public static final String CANCELABLE = "CANCELABLE";
    public static final String CLOSE_ACTIVITY = "CLOSE_ACTIVITY";
    public static final String BUTTON_LABEL = "BUTTON_LABEL";
    /**
     * Optional listener, held only in this field rather than in the arguments; null means nobody
     * is told when the dialog closes.
     */
    private Callbacks callbacks;

    public static GenericAlertDialog newInstance(String title, String message, boolean cancelable, boolean closeActivityAfterDismiss) {
        // Passes an empty label, so the stored arguments carry no label and the button falls back
        // to the platform OK text.
        return newInstance(title, message, cancelable, closeActivityAfterDismiss, "");
    };
    public static GenericAlertDialog newInstance(String title, String message, boolean cancelable, boolean closeActivityAfterDismiss, String buttonLabel) {
        GenericAlertDialog dialog = new GenericAlertDialog();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        args.putBoolean(CANCELABLE, cancelable);
        args.putBoolean(CLOSE_ACTIVITY, closeActivityAfterDismiss);
        // A null or empty label is left out of the bundle, so onCreateDialog reads null and uses
        // its default instead.
        if (!TextUtils.isEmpty(buttonLabel)) {
            args.putString(BUTTON_LABEL, buttonLabel);
        }
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final String message = getArguments().getString(MESSAGE);
        final String title = getArguments().getString(TITLE);
        boolean cancelable = getArguments().getBoolean(CANCELABLE);
        final boolean close;
        // Falls back to false, leaving the activity open, if the flag is missing.
        close = getArguments().getBoolean(CLOSE_ACTIVITY, false);

        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        // DialogFragment applies its own cancelable flag to the dialog it shows, so the fragment
        // flag is set to match the builder's.
        setCancelable(cancelable);
        String defaultLabel = getActivity().getString(android.R.string.ok);
        String buttonLabel = getArguments().getString(BUTTON_LABEL);
        // For example, a label of "Retry" is used as given, while null or "" gives the platform OK
        // string.
        buttonLabel = !TextUtils.isEmpty(buttonLabel) ? buttonLabel : defaultLabel ;
        builder.setPositiveButton(buttonLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Only when the caller asked for it does the button also finish the host
                        // activity; back or outside-tap dismissals do not.
                        if (close) {
                            getActivity().finish();
                        }
                    }
                });

        return builder.create();
    }

    /**
     * Resolves the string resource with the activity before showing the dialog.
     */
    public static void showFieldValidationDialog(FragmentActivity activity, String title, int errorMessageId, Callbacks callback) {
        showFieldValidationDialog(activity, title, activity.getString(errorMessageId), callback);
    }

    public static void showFieldValidationDialog(FragmentActivity activity, String title, CharSequence errorMessage) {
        showFieldValidationDialog(activity, title, errorMessage, null);
    }

    public static void showFieldValidationDialog(FragmentActivity activity, String title, CharSequence errorMessage, Callbacks callback) {
        // Validation alerts are always cancelable, never close the activity and use the default
        // button label; a null message fails here on toString.
        GenericAlertDialog dialog = GenericAlertDialog.newInstance(title, errorMessage.toString(), true, false);
        if (callback != null) {
            // A null callback leaves the field unset, so no listener is called on dismiss.
            dialog.setCallbacks(callback);
        }
        // Every alert shown this way uses the same fragment tag.
        dialog.show(activity.getSupportFragmentManager(), "ALERT");

    }

    /**
     * Lets a caller react once the alert has closed.
     */
    public interface Callbacks {
        void onDismissed();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // Runs on any dismissal, whether from the button or from a cancel, so the listener hears
        // about each way the dialog closes.
        super.onDismiss(dialog);
        if (callbacks != null) {
            callbacks.onDismissed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }
}
