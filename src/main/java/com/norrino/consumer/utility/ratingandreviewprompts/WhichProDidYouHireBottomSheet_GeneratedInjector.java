/*
 * Declares the single method through which Hilt performs member injection on a
 * WhichProDidYouHireBottomSheet.
 */
package com.norrino.consumer.utility.ratingandreviewprompts;

public interface WhichProDidYouHireBottomSheet_GeneratedInjector {
  void injectWhichProDidYouHireBottomSheet(
      WhichProDidYouHireBottomSheet whichProDidYouHireBottomSheet);
}
