/*
 * Builds ProManager instances from a HandyBookingsRepository that a provider supplies.
 */
package com.norrino.consumer.projectsredesign.view;

import com.norrino.consumer.handy.model.HandyBookingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProManager_Factory implements Factory<ProManager> {
  private final Provider<HandyBookingsRepository> handyBookingsRepositoryProvider;

  public ProManager_Factory(Provider<HandyBookingsRepository> handyBookingsRepositoryProvider) {
    this.handyBookingsRepositoryProvider = handyBookingsRepositoryProvider;
  }

  @Override
  public ProManager get() {
    // Resolves the repository and constructs a ProManager on every call, so each get() returns a
    // distinct ProManager. Any reuse is left to the caller.
    return newInstance(handyBookingsRepositoryProvider.get());
  }

  public static ProManager_Factory create(
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider) {
    return new ProManager_Factory(handyBookingsRepositoryProvider);
  }

  /**
   * Constructs directly for callers that already hold a repository, without going through the
   * provider.
   */
  public static ProManager newInstance(HandyBookingsRepository handyBookingsRepository) {
    return new ProManager(handyBookingsRepository);
  }
}
