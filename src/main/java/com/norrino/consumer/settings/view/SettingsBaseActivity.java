/*
 * Base screen for settings pages, giving them a shared frame, a save action, a guard against
 * leaving with unsaved changes, and API error dialogs. onCreate inflates the subclass body into a
 * common container and sets the page title. The showingSaveAction flag is the shared state. Once
 * it is set, the menu shows the save item, and both Up and Back open a discard dialog instead of
 * leaving. The flag is stored in the saved-state bundle so it survives recreation.
 */
package com.norrino.consumer.settings.view;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norrino.consumer.R;
import com.norrino.consumer.SMBaseActivity;
import com.norrino.consumer.bottomnav.BottomNavigationView2020;
import com.norrino.consumer.dialogs.DiscardPersonalInfoDialog;
import com.norrino.consumer.dialogs.GenericAlertDialog;
import com.norrino.consumer.navigation.NavigationHelper;
import com.norrino.library.utils.UiUtility;
import com.norrino.library.webservice.adapter.noncall.RetrofitError;

import timber.log.Timber;

public abstract class SettingsBaseActivity extends SMBaseActivity {

    private final static String API_ERR_DIALOG = "API_ERR_DIALOG";
    private GenericAlertDialog apiErrorDialog;
    /**
     * Within this class the flag turns true only through setShowingSaveAction, and
     * onRestoreInstanceState can set it either way. After any direct write, call
     * invalidateOptionsMenu so the menu catches up.
     */
    public boolean showingSaveAction = false;

    public SettingsBaseActivity() {
        super(BottomNavigationView2020.State.NO_SELECTION);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires an action bar to exist once super.onCreate returns; otherwise this call throws
        // NullPointerException.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewGroup container = findViewById(R.id.settings_base_container);
        int layoutId = getContainerViewLayoutId();
        // A layout id of zero or below means the subclass adds no body, so the container stays
        // empty. Passing true for attachToRoot adds the inflated view straight into the container.
        if (layoutId > 0) {
            getLayoutInflater().inflate(layoutId, container, true);
        }

        TextView settingsTitle = findViewById(R.id.title);
        int titleId = getSettingsTitleId();
        // The same rule applies to the title: a non-positive id leaves the title view's text
        // unchanged.
        if (titleId > 0) {
            settingsTitle.setText(titleId);
        }
    }

    protected abstract int getContainerViewLayoutId();

    protected abstract int getSettingsTitleId();

    /**
     * Picks one of three dialogs. A RetrofitError of kind NETWORK gets a network dialog, an HTTP
     * RetrofitError shows its own message, and anything else gets the generic title with the
     * general string. For example, an IllegalArgumentException falls through to general. Each
     * branch replaces apiErrorDialog and shows it under API_ERR_DIALOG.
     */
    public void showErrorDialog(final RuntimeException e, int general) {
        final SettingsBaseActivity activity = SettingsBaseActivity.this;
        dismissLoadingDialog();
        if (e instanceof RetrofitError) {
            RetrofitError error = (RetrofitError) e;
            // Check if show network dialog
            if (error.getKind() == RetrofitError.Kind.NETWORK) {
                // All three branches pass the same two booleans, so every error dialog is built
                // with the same options.
                String title = getString(R.string.network_error_title);
                String message = getString(R.string.generic_network_error);
                apiErrorDialog = GenericAlertDialog.newInstance(title, message, true, false);
                apiErrorDialog.show(activity.getSupportFragmentManager(), API_ERR_DIALOG);
                return;
            }
            // See if there is any body coming from server
            try {
                if (error.isHttpError()) {
                    String title = getString(R.string.generic_error_title);
                    String message = error.getMessage();
                    apiErrorDialog = GenericAlertDialog.newInstance(title, message, true, false);
                    apiErrorDialog.show(activity.getSupportFragmentManager(), API_ERR_DIALOG);
                    return;
                }
            } catch (Exception ex) {
                Timber.e(ex, "Couldn't get a body. Just continue");
            }
        }
        // Fall back to the generic error message
        Timber.e(e, "This is not a retrofit network error. Could be api related");
        // Only IllegalStateException is caught here, which the fragment manager throws when
        // showing a dialog after state is saved. In that case the dialog is skipped, and other
        // exceptions propagate.
        try {
            String title = getString(R.string.generic_error_title);
            apiErrorDialog = GenericAlertDialog.newInstance(title, getString(general), true, false);
            apiErrorDialog.show(activity.getSupportFragmentManager(), API_ERR_DIALOG);
        } catch (IllegalStateException ex) {
            Timber.e(ex, "Can't do anything here... just bail");
        }
    }

    public void showErrorDialog(final RuntimeException e) {
        showErrorDialog(e, R.string.error_updating_info);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.save_menu, menu);
        // The save item stays hidden until the flag is true. invalidateOptionsMenu reruns this
        // method so the item's visibility follows the flag.
        menu.findItem(R.id.save_action).setVisible(showingSaveAction);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.save_action:
                saveActionPressed();
                return true;
            case android.R.id.home:
                // With no pending edits, Up navigates at once. With the save action showing, it
                // opens the discard dialog instead, the same as onBackPressed does.
                if (!showingSaveAction) {
                    NavigationHelper.navigateUp(this);
                } else {
                    showExitWithoutSavingDialog();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    protected abstract void saveActionPressed();

    /**
     * Only the first call has any effect: later calls find the flag already set and skip
     * rebuilding the menu.
     */
    public void setShowingSaveAction() {
        if (!showingSaveAction) {
            showingSaveAction = true;
            invalidateOptionsMenu();
        }
    }

    /**
     * Shows the message in helperView and tints both the helper text and the field background red.
     * Nothing here restores the original colors.
     */
    public void updateViewToErrorState(final @NonNull EditText editView, final @NonNull TextView helperView, final @NonNull String helperMessageString) {
        helperView.setText(helperMessageString);

        int errorColor = getResources().getColor(R.color.red);
        helperView.setTextColor(errorColor);
        editView.getBackground().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onBackPressed() {
        Timber.d("On back pressed was triggered");
        // Back follows the same rule as Up: while the flag is set, the discard dialog opens and
        // the activity stays open.
        if (showingSaveAction) {
            showExitWithoutSavingDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        // A failure to hide the keyboard is only logged, so super.onPause still runs, which
        // Android requires.
        try {
            UiUtility.hideKeyboard(SettingsBaseActivity.this);
        } catch (Exception ex) {
            Timber.e(ex, "Something happened here");
        }
        super.onPause();
        // The reverse slide is applied only while the activity is finishing, not when it is merely
        // sent to the background.
        if (isFinishing()) {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    private void showExitWithoutSavingDialog() {
        DiscardPersonalInfoDialog dialog = DiscardPersonalInfoDialog.newInstance();
        dialog.show(getSupportFragmentManager(), "DISCARD_SAVE");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Falls back to false when the key is absent, then rebuilds the menu so the save item
        // reappears after recreation.
        showingSaveAction = savedInstanceState.getBoolean("SAVE_ACTION", false);
        invalidateOptionsMenu();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("SAVE_ACTION", showingSaveAction);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.settings_activity_main;
    }
}
