/*
 * Supplies AffirmRepository through AffirmModule.INSTANCE.provideAffirmRepository. It takes no
 * dependencies, so a single stateless factory from InstanceHolder serves every create() call.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.affirm.AffirmRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AffirmModule_ProvideAffirmRepositoryFactory implements Factory<AffirmRepository> {
  @Override
  public AffirmRepository get() {
    // Each get() calls the module method again; whether it returns the same repository is up to
    // AffirmModule.
    return provideAffirmRepository();
  }

  public static AffirmModule_ProvideAffirmRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AffirmRepository provideAffirmRepository() {
    return Preconditions.checkNotNullFromProvides(AffirmModule.INSTANCE.provideAffirmRepository());
  }

  private static final class InstanceHolder {
    private static final AffirmModule_ProvideAffirmRepositoryFactory INSTANCE = new AffirmModule_ProvideAffirmRepositoryFactory();
  }
}
