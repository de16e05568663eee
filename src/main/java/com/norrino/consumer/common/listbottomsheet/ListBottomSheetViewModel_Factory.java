/*
 * Builds ListBottomSheetViewModel, which needs no dependencies, so the factory holds no state and
 * one shared instance from the holder class serves every create() call.
 */
package com.norrino.consumer.common.listbottomsheet;

import dagger.internal.Factory;

public final class ListBottomSheetViewModel_Factory implements Factory<ListBottomSheetViewModel> {
  @Override
  public ListBottomSheetViewModel get() {
    // The factory is shared, but each get() still returns a new view model.
    return newInstance();
  }

  public static ListBottomSheetViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListBottomSheetViewModel newInstance() {
    return new ListBottomSheetViewModel();
  }

  private static final class InstanceHolder {
    private static final ListBottomSheetViewModel_Factory INSTANCE = new ListBottomSheetViewModel_Factory();
  }
}
