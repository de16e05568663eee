/*
 * Cancelable "Are You Sure?" dialog that confirms submitting an SR to production. The confirm
 * button calls submitProdSrConfirmed on the target fragment, or else on the host activity, when it
 * implements DialogListener, then dismisses. Cancel only dismisses.
 */
package com.norrino.consumer.account;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.norrino.consumer.R;
import com.norrino.consumer.entity.NewProject;

public class ConfirmSubmitSrDialog extends DialogFragment {
  public static ConfirmSubmitSrDialog newInstance() {
    ConfirmSubmitSrDialog fragment = new ConfirmSubmitSrDialog();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Ignores both arguments; the answer is always false.
   */
  public static boolean shouldDisplayDialog(NewProject newProject, Context context) {
    return false;
  }

  /**
   * Implemented by the target fragment or host activity that acts once the user confirms.
   */
  public interface DialogListener {
    void submitProdSrConfirmed();
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    final DialogListener dialogListener = (getTargetFragment() != null && (getTargetFragment() instanceof DialogListener)) ? (DialogListener)getTargetFragment() : (getActivity() instanceof DialogListener) ? (DialogListener)getActivity() : null;

    return new AlertDialog.Builder(getActivity()).setTitle("Are You Sure?")
                                                 .setMessage("You're about to submit an SR to production outside of 99547!")
                                                 .setCancelable(true)
                                                 .setPositiveButton("I'm Sure", new DialogInterface.OnClickListener() {
                                                   @Override public void onClick(DialogInterface dialogInterface, int i) {
                                                     dialogListener.submitProdSrConfirmed();
                                                     // dismissAllowingStateLoss avoids an
                                                     // IllegalStateException if the click arrives after
                                                     // the host's state was saved, at the cost of the
                                                     // dismissal not being recorded in that state.
                                                     dismissAllowingStateLoss();
                                                   }
                                                 })
                                                 .setNegativeButton(R.string.cancel_button, new DialogInterface.OnClickListener() {
                                                   @Override public void onClick(DialogInterface dialogInterface, int i) {
                                                     dismissAllowingStateLoss();
                                                   }
                                                 })
                                                 .create();
  }

}
