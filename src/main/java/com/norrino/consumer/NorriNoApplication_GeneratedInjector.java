/*
 * Hilt entry point on the singleton component: Hilt_NorriNoApplication casts its component to this
 * interface and calls injectNorriNoApplication in onCreate.
 */
package com.norrino.consumer;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NorriNoApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface NorriNoApplication_GeneratedInjector {
  void injectNorriNoApplication(NorriNoApplication norriNoApplication);
}
