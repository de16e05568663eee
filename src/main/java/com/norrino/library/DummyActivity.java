/*
 * Activity that tells the New Relic ApplicationStateMonitor singleton about each start and stop,
 * making each call only after the matching superclass lifecycle method has run.
 */
package com.norrino.library;

import android.app.Activity;

import com.newrelic.agent.android.background.ApplicationStateMonitor;

/**
 * Reports its start and stop to the ApplicationStateMonitor.
 *
 */
public class DummyActivity extends Activity {

    @Override
    protected void onStart() {
        super.onStart();
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
