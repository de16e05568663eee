/*
 * Supplies Affirm.PromoRequestData from AffirmModule.INSTANCE with no dependencies. The factory is
 * stateless, and create() returns the single instance held by InstanceHolder.
 */
package com.norrino.consumer.dagger;

import com.affirm.android.Affirm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AffirmModule_ProvidePromoRequestDataFactory implements Factory<Affirm.PromoRequestData> {
  @Override
  public Affirm.PromoRequestData get() {
    // Each get() asks the module again; the factory does not cache the value it returns.
    return providePromoRequestData();
  }

  public static AffirmModule_ProvidePromoRequestDataFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Affirm.PromoRequestData providePromoRequestData() {
    return Preconditions.checkNotNullFromProvides(AffirmModule.INSTANCE.providePromoRequestData());
  }

  private static final class InstanceHolder {
    private static final AffirmModule_ProvidePromoRequestDataFactory INSTANCE = new AffirmModule_ProvidePromoRequestDataFactory();
  }
}
