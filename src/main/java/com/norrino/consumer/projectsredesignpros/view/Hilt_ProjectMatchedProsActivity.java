/*
 * Activity base that hooks Hilt member injection into the context-available callback, so
 * ProjectMatchedProsActivity is filled in by its component once a context exists. The injected
 * flag stops later calls from injecting a second time.
 */
package com.norrino.consumer.projectsredesignpros.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norrino.consumer.projectsredesign.BaseDetailsProsActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProjectMatchedProsActivity extends BaseDetailsProsActivity {
  private boolean injected = false;

  Hilt_ProjectMatchedProsActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registering from the constructor matters because the listener fires when the activity's
    // context is attached, which happens before onCreate runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // A second call to inject from any path does nothing.
    if (!injected) {
      // The flag is set before the injector runs, so a failed injection is not retried by later
      // calls.
      injected = true;
      ((ProjectMatchedProsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectProjectMatchedProsActivity(UnsafeCasts.<ProjectMatchedProsActivity>unsafeCast(this));
    }
  }
}
