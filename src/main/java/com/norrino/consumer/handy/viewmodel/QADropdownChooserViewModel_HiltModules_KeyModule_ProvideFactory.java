/*
 * Supplies the QADropdownChooserViewModel key string from KeyModule.provide after a non-null
 * check. create returns one shared factory held in InstanceHolder.
 */
package com.norrino.consumer.handy.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QADropdownChooserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QADropdownChooserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // instead of letting null into the key set.
    return Preconditions.checkNotNullFromProvides(QADropdownChooserViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final QADropdownChooserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QADropdownChooserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
