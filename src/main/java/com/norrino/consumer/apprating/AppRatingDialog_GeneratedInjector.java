package com.norrino.consumer.apprating;

/**
 * Hilt entry point that injects the members of an {@link AppRatingDialog}.
 */
public interface AppRatingDialog_GeneratedInjector {
  /**
   * Takes a dialog that already exists and fills in its fields; it does not construct one.
   */
  void injectAppRatingDialog(AppRatingDialog appRatingDialog);
}
