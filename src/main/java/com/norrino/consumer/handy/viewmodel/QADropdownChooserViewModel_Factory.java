/*
 * Builds QADropdownChooserViewModel instances, which need no dependencies. create returns one
 * shared factory held lazily in InstanceHolder, while each get call constructs a new view model.
 */
package com.norrino.consumer.handy.viewmodel;

import dagger.internal.Factory;

public final class QADropdownChooserViewModel_Factory implements Factory<QADropdownChooserViewModel> {
  @Override
  public QADropdownChooserViewModel get() {
    return newInstance();
  }

  public static QADropdownChooserViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QADropdownChooserViewModel newInstance() {
    return new QADropdownChooserViewModel();
  }

  private static final class InstanceHolder {
    private static final QADropdownChooserViewModel_Factory INSTANCE = new QADropdownChooserViewModel_Factory();
  }
}
