/*
 * Abstract base that makes BookNowProjectDetailsActivity inject itself. Its constructor registers
 * a listener, and the listener calls inject() as soon as the activity's context becomes available.
 * The injected flag limits injection to a single run.
 */
package com.norrino.consumer.projectsredesign.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norrino.consumer.projectsredesign.BaseDetailsProsActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BookNowProjectDetailsActivity extends BaseDetailsProsActivity {
  /**
   * Becomes true on the first inject() call, so any later call does nothing.
   */
  private boolean injected = false;

  Hilt_BookNowProjectDetailsActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the component call, so a re-entrant inject() returns at once. The
      // activity is then treated as a component holder, and its component fills this instance.
      injected = true;
      ((BookNowProjectDetailsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectBookNowProjectDetailsActivity(UnsafeCasts.<BookNowProjectDetailsActivity>unsafeCast(this));
    }
  }
}
