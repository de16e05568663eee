/*
 * Declares the Hilt entry point installed in the fragment component, through which
 * CommonWebViewFragment receives its injected fields.
 */
package com.norrino.consumer.common.webview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CommonWebViewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CommonWebViewFragment_GeneratedInjector {
  void injectCommonWebViewFragment(CommonWebViewFragment commonWebViewFragment);
}
