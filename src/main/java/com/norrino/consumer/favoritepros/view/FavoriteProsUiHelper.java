/*
 * Static methods show two pieces of favorite-pro UI: an undo snackbar after a pro is removed, and
 * a dialog asking the user to sign in. The last undo snackbar is kept in a static field, so each
 * new one first dismisses the one before it. Only one snackbar shown through this helper is on
 * screen at a time. The sign-in dialog's OK button starts the login flow for a result tagged with
 * SIGN_IN_ON_FAVORITE.
 */
package com.norrino.consumer.favoritepros.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.norrino.consumer.R;
import com.norrino.consumer.account.login.LoginNavigationActivity;
import com.norrino.consumer.account.login.LoginSource;

/**
 * contains high level UI methods to display as components for the favorite flavor of pro activities
 *
 */
public class FavoriteProsUiHelper {

    /**
     * Request code passed to startActivityForResult, so the activity's result handler can tell a
     * return from this login flow apart from other results.
     */
    public static final int SIGN_IN_ON_FAVORITE = 555;
    private static Snackbar displayedSnackbar;


    public static void showUndoSnackbar(final Activity activity, View.OnClickListener onClickListener) {

        // Dismiss existing snackbar
        dismissSnackBar();

        // Create new snackbar and show
        Resources res = activity.getResources();
        final Snackbar snackbar =  Snackbar.make(activity.findViewById(android.R.id.content), res.getString(R.string.favorite_pro_removed), Snackbar.LENGTH_LONG)
                .setAction(R.string.undo, onClickListener);
        // Stored before showing, so the next call can remove this snackbar through
        // dismissSnackBar.
        displayedSnackbar = snackbar;

        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.DKGRAY);

        // Finds the undo action label inside the snackbar's view by the library's id to restyle
        // it; size 15 is read in scaled pixels.
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_action);
        textView.setTextColor(res.getColor(R.color.primary_1));
        textView.setTextSize(15);

        snackbar.show();
    }

    private static void dismissSnackBar() {
        if (displayedSnackbar != null) {
            displayedSnackbar.dismiss();
            displayedSnackbar = null;
        }
    }



    public static void showLogInOrSignUpDialog(final Context context,
            final Activity activity) {
            new AlertDialog.Builder(context)
            .setTitle(R.string.favorite_pro_sign_in_dialog_title)
            .setMessage(R.string.favorite_pro_sign_in_dialog_message)
            .setPositiveButton(R.string.ok,

                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                            // Starts login from the passed activity, not the context, so the
                            // result reaches that activity's onActivityResult; the activity must
                            // be non-null when OK is tapped.
                            activity.startActivityForResult(LoginNavigationActivity.createIntent(activity, LoginSource.myPros), SIGN_IN_ON_FAVORITE);

                    }

                }

                )
            .setNegativeButton(R.string.not_now, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            })
            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                }
            })
            .create()
            .show();
    }
}
