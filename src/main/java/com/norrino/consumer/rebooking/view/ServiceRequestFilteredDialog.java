/*
 * Builds an alert that shows the rebooking duplicate-request message. Both buttons close the
 * dialog and open the favorite pros screen with FLAG_ACTIVITY_CLEAR_TOP, which removes any
 * activities stacked above an existing instance of it. The call button first dials a fixed number.
 */
package com.norrino.consumer.rebooking.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.norrino.consumer.R;
import com.norrino.consumer.favoritepros.view.FavoriteProsActivity;
import com.norrino.consumer.utility.ContactUtility;

public class ServiceRequestFilteredDialog extends DialogFragment {

  public static ServiceRequestFilteredDialog newInstance() {
    return new ServiceRequestFilteredDialog();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setMessage(R.string.rebooking_duplicate_sr_dialog_message)
           .setPositiveButton(R.string.dismiss, new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int id) {
               ServiceRequestFilteredDialog.this.dismiss();
               startActivity(FavoriteProsActivity.createIntent(getContext()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
             }
           })
           .setNegativeButton(R.string.call_now, new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int id) {
               // The number is a literal here, unlike the error screen, which reads its fallback
               // number from a string resource.
               ContactUtility.INSTANCE.call("15555550100", getActivity());
               ServiceRequestFilteredDialog.this.dismiss();
               startActivity(FavoriteProsActivity.createIntent(getContext()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
             }
           });
    return builder.create();
  }
}
