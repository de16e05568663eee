/*
 * Declares the single method through which Hilt performs member injection on a KnowProBottomSheet.
 */
package com.norrino.consumer.utility.ratingandreviewprompts;

public interface KnowProBottomSheet_GeneratedInjector {
  void injectKnowProBottomSheet(KnowProBottomSheet knowProBottomSheet);
}
