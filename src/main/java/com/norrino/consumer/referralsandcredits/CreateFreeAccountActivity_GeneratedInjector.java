/*
 * Declares the single method through which a CreateFreeAccountActivity receives its field
 * injection.
 */
package com.norrino.consumer.referralsandcredits;

public interface CreateFreeAccountActivity_GeneratedInjector {
  void injectCreateFreeAccountActivity(CreateFreeAccountActivity createFreeAccountActivity);
}
