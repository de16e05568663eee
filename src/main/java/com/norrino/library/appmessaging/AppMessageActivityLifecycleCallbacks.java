/*
 * Offers at most one pending app message on each activity resume. The next unread message for the
 * running version comes from the AppMessageManager singleton and is shown in a dialog wrapped in
 * the library's alert dialog style. When nothing is pending, an optional toast appears once per
 * callbacks instance. Only onActivityResumed does any work; the other callbacks are empty.
 */
package com.norrino.library.appmessaging;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import com.norrino.library.R;
import com.norrino.library.webservice.appmessage.AppMessageFacade;
import com.norrino.library.webservice.appmessage.Message;

import timber.log.Timber;

/**
 * Custom ActivityLifecycleCallbacks that will show the next app message dialog whenever an activity resumes,
 * except for activities marked with the {@link DoNotShowAppMessagesActivity} marker interface.
 */
public class AppMessageActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Becomes true after the first toast, so later resumes stay silent for the lifetime of this
     * instance.
     */
    boolean noMessageToastShown = false;
    boolean showToastIfNoMessages;

    public AppMessageActivityLifecycleCallbacks(boolean showToastIfNoMessages) {
        this.showToastIfNoMessages = showToastIfNoMessages;
    }

    @Override
    public void onActivityResumed(Activity activityToShowMessages) {
        // Fetched before the marker check, so getInstance throws IllegalStateException on every
        // resume, opted-out activities included, until AppMessageManager.init has run.
        Message nextMessageToShow = AppMessageManager.getInstance().getNextMessageToShow();
        if (activityToShowMessages instanceof DoNotShowAppMessagesActivity) {
            Timber.i("Skipping showing app messages for activity: %s", activityToShowMessages.getComponentName());
        } else if (nextMessageToShow != null) {
            // Nothing here records the message as read, so until the read id is saved elsewhere,
            // the same message is offered again on every resume.
            AlertDialog dialog = AppMessageFacade.createAppMessageDialog(
                    new ContextThemeWrapper(activityToShowMessages, R.style.AppCompatAlertDialogStyle),
                    nextMessageToShow);
            // A null dialog means nothing is shown, and the toast branch is not reached either.
            if (dialog != null) {
                dialog.show();
            }
        } else if (showToastIfNoMessages && !noMessageToastShown) {
            Toast.makeText(activityToShowMessages, "No app messages found", Toast.LENGTH_SHORT).show();
            noMessageToastShown = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
