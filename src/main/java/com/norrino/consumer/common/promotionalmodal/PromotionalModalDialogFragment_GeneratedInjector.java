/*
 * Declares the Hilt entry point installed in the fragment component that field-injects
 * PromotionalModalDialogFragment; the component supplies the body of
 * injectPromotionalModalDialogFragment.
 */
package com.norrino.consumer.common.promotionalmodal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PromotionalModalDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PromotionalModalDialogFragment_GeneratedInjector {
  void injectPromotionalModalDialogFragment(
      PromotionalModalDialogFragment promotionalModalDialogFragment);
}
