package com.norrino.consumer

import com.norrino.consumer.authentication.oidc.OIDCLifecycleCallbacks
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
public class NorriNoApplication : Hilt_NorriNoApplication() {
  @Inject
  public lateinit var callbacks: OIDCLifecycleCallbacks

  public override fun onCreate() {
    super.onCreate()
    this.registerActivityLifecycleCallbacks(this.callbacks)
  }
}
