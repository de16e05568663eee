/*
 * Builds a two-button alert that asks whether to keep or discard the current project and forwards
 * the choice to the hosting activity through SaveProjectHandler. The host activity must implement
 * that interface, because the dialog casts it directly and has no other way to report the answer.
 */
package com.norrino.consumer.submitpath.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.norrino.consumer.R;
import com.norrino.consumer.submitpath.fragments.SaveProjectHandler;

public class SaveProjectDialog extends DialogFragment
{
	public static SaveProjectDialog newInstance(
	)
	{
		SaveProjectDialog dialogFragment = new SaveProjectDialog();

		// The bundle stays empty, so the dialog carries no state of its own.
		Bundle args = new Bundle();
		dialogFragment.setArguments(args);

		return dialogFragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		// Throws ClassCastException when the hosting activity does not implement
		// SaveProjectHandler.
		final SaveProjectHandler saveProjectHandler = (SaveProjectHandler) getActivity();

		builder.setTitle(R.string.save_project_dialog_title);
		builder.setMessage(R.string.save_project_dialog_message);

		builder.setPositiveButton(R.string.save_project_save_button, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialogInterface, int i)
			{
				saveProjectHandler.saveProject();
			}
		});

		builder.setNegativeButton(R.string.save_project_discard_project, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialogInterface, int i)
			{
				saveProjectHandler.deleteProject();
			}
		});

		// Cancelling by back press or by tapping outside only closes the dialog and calls neither
		// handler method, so the project is left untouched.
		builder.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface dialog)
			{
				dialog.dismiss();
			}
		});

		return builder.create();
	}
}
