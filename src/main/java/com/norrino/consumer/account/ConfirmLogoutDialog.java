/*
 * Non-cancelable confirmation dialog for signing out. On confirm it calls doLogout on a
 * LogoutHandler, taken from the target fragment first and the host activity second; if neither
 * implements it, a toast is shown instead. Cancel only dismisses the dialog.
 */
package com.norrino.consumer.account;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.ToastExt;

public class ConfirmLogoutDialog extends DialogFragment {
  public static ConfirmLogoutDialog newInstance() {
    ConfirmLogoutDialog fragment = new ConfirmLogoutDialog();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    // Add the buttons
    final LogoutHandler logoutHandler = getTargetFragment() instanceof LogoutHandler
        ?   (LogoutHandler)getTargetFragment() : getActivity() instanceof LogoutHandler ? (LogoutHandler)getActivity() : null;
    builder.setMessage(R.string.account_logout_dialog_message)
           .setTitle(R.string.account_logout_dialog_title)
           .setCancelable(false)
           .setPositiveButton(R.string.account_logout_dialog_signout_button, new DialogInterface.OnClickListener() {
             @Override public void onClick(DialogInterface dialogInterface, int i) {
               dialogInterface.dismiss();
               if (logoutHandler != null) {
                 logoutHandler.doLogout();
               }
               else {
                 ToastExt.makeTextDecorated(getActivity(), "Logout handler isn't available!", Toast.LENGTH_SHORT).show();
               }
             }
           })
           .setNegativeButton(R.string.cancel_button, new DialogInterface.OnClickListener() {
             @Override public void onClick(DialogInterface dialogInterface, int i) {
               ConfirmLogoutDialog.this.dismiss();
             }
           });
    // DialogFragment applies its own cancelable flag to the dialog it shows, so the builder
    // setting alone would not block back-button and outside-touch dismissal.
    setCancelable(false);
    return builder.create();
  }
}
