/*
 * Runs the follow-up popup check each time an activity that allows the popup is resumed, and
 * launches the popup from that activity when the check returns a result. On resume it swaps any
 * previous observer for a new one tied to the resumed activity, registers it with the singleton
 * FollowUpPopupManager, and starts the check. Pausing removes the observer, so a result that
 * arrives later is not delivered to an activity that is no longer in front. The field holds the
 * one observer this class currently has registered.
 */
package com.norrino.consumer.favoritepros.model;

import android.app.Activity;

import com.norrino.consumer.favoritepros.view.FollowUpPopupActivity;
import com.norrino.consumer.utility.DefaultActivityLifecycleCallbacks;

import timber.log.Timber;

public class FollowUpPopupLifecycleCallbacks extends DefaultActivityLifecycleCallbacks {
    private FollowUpPopupManagerObserver followUpPopupManagerObserver;

    @Override
    public void onActivityResumed(Activity activity) {
        if (new FollowUpPopupUtil().shouldShowOnActivity(activity)) {
            // Drop any earlier observer first, so results for an older activity cannot start the
            // popup from it.
            unregisterFupuObserver();
            FollowUpPopupManager.getInstance().registerObserver(createFollowUpPopupManagerObserver(activity));
            // true is passed because shouldShowOnActivity has already approved this activity.
            FollowUpPopupManager.getInstance().checkShouldShowFollowUpPopup(true, activity.getClass().toString());
        } else {
            Timber.v("FUPU Skipped - shouldn't be shown on current activity %s", activity.getClass().toString());
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        unregisterFupuObserver();
    }

    private void unregisterFupuObserver() {
        if (followUpPopupManagerObserver != null) {
            FollowUpPopupManager.getInstance().unregisterObserver(followUpPopupManagerObserver);
        }
        // Cleared even when already null, so a second pause or resume never unregisters the same
        // observer twice.
        followUpPopupManagerObserver = null;
    }

    private FollowUpPopupManagerObserver createFollowUpPopupManagerObserver(final Activity activity) {
        followUpPopupManagerObserver = new FollowUpPopupManagerObserver() {
            @Override
            public void onShouldShowFupu(FollowUpPopupCheckResult result) {
                // A null result means the check decided to skip, so nothing is launched.
                if (result != null) {
                    // The popup takes the current intent's action and its NOTIFICATION_TYPE_EXTRA
                    // value, so it sees the same launch context as the activity behind it.
                    activity.startActivity(
                            FollowUpPopupActivity.createIntent(activity, result.getProsToShow(), result.getSrOid())
                                    .setAction(activity.getIntent().getAction())
                                    .putExtra("NOTIFICATION_TYPE_EXTRA", activity.getIntent().getStringExtra("NOTIFICATION_TYPE_EXTRA"))
                    );
                }
            }
        };
        return followUpPopupManagerObserver;
    }
}
