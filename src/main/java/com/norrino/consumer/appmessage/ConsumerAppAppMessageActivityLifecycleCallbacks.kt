/*
 * Application-wide lifecycle hook that launches the message screen whenever an activity resumes, a
 * message is pending and the user has not chosen remind-me-later. Activities that implement
 * DoNotShowAppMessagesActivity are skipped, the message screen among them, so it does not relaunch
 * itself on resume. Only onActivityResumed does anything.
 */
package com.norrino.consumer.appmessage

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.Toast
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.appmessaging.DoNotShowAppMessagesActivity
import timber.log.Timber

class ConsumerAppAppMessageActivityLifecycleCallbacks(private val showToastIfNoMessages: Boolean) : Application.ActivityLifecycleCallbacks {
    private var noMessageToastShown = false

    override fun onActivityResumed(activity: Activity) {
        if (activity is DoNotShowAppMessagesActivity) {
            Timber.i("Skipping showing app messages for activity: %s", activity.componentName)
        } else if (!ManagerFactory.instance.appMessageRemindMeLaterRepository.remindMeLater) {
            // Queried synchronously on the calling thread, unlike the presenter's background load.
            if (ManagerFactory.instance.appMessageManager.nextMessageToShow != null) {
                activity.startActivity(AppMessageActivity.createIntent(activity))
            } else if (showToastIfNoMessages && !noMessageToastShown) {
                Toast.makeText(activity, "No app messages found", Toast.LENGTH_SHORT).show()
                noMessageToastShown = true
            }
        }
    }

    override fun onActivityStarted(activity: Activity?) {
    }

    override fun onActivityStopped(activity: Activity?) {
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity?) {
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
    }

    override fun onActivityPaused(activity: Activity?) {
    }
}
