/*
 * Hilt entry point on the fragment component: Hilt_HaBaseFragment casts its component to this
 * interface and calls injectHaBaseFragment to fill the fragment's fields.
 */
package com.norrino.consumer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HaBaseFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HaBaseFragment_GeneratedInjector {
  void injectHaBaseFragment(HaBaseFragment haBaseFragment);
}
