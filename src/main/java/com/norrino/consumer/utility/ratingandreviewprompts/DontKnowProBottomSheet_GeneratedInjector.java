/*
 * Declares the single method through which Hilt performs member injection on a
 * DontKnowProBottomSheet.
 */
package com.norrino.consumer.utility.ratingandreviewprompts;

public interface DontKnowProBottomSheet_GeneratedInjector {
  void injectDontKnowProBottomSheet(DontKnowProBottomSheet dontKnowProBottomSheet);
}
