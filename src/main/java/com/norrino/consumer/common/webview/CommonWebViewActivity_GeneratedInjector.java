/*
 * Declares the Hilt entry point installed in the activity component, through which
 * CommonWebViewActivity receives its injected fields.
 */
package com.norrino.consumer.common.webview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CommonWebViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CommonWebViewActivity_GeneratedInjector {
  void injectCommonWebViewActivity(CommonWebViewActivity commonWebViewActivity);
}
