package com.norrino.consumer

import android.os.Build
import com.norrino.consumer.authentication.oidc.OIDCLifecycleCallbacks
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
public class NorriNoApplication : Hilt_NorriNoApplication(), UserAgentProvider {
  @Inject
  public lateinit var callbacks: OIDCLifecycleCallbacks

  public override fun onCreate() {
    super.onCreate()
    instance = this
    this.registerActivityLifecycleCallbacks(this.callbacks)
  }

  /** "<package>/<version> (Android <release>; <model>)". */
  override fun createUserAgent(): String {
    val versionName = packageManager.getPackageInfo(packageName, 0).versionName
    return "$packageName/$versionName (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
  }

  /** The entry point id of the deep link that opened the app, for the analytics that report it. */
  public fun setDeepLinkEpid(epid: String) {
    DeepLinkEpid.deepLinkEpid = epid
  }

  public fun setDeepLinkCommTemplate(templateId: String) {
    DeepLinkEpid.deepLinkCommTemplate = templateId
  }

  public companion object {
    private lateinit var instance: NorriNoApplication

    /** The running application; set when it is created. */
    @JvmStatic
    public fun getInstance(): NorriNoApplication = instance
  }
}
