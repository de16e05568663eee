/*
 * Resolves the messaging library's ComposeMessageDetailsRepository by wrapping a
 * MobileBFFRepository in ConsumerComposeMessageDetailsRepository through the module's INSTANCE.
 * The repository provider is its only input.
 */
package com.norrino.consumer.dagger.messaging;

import com.norrino.consumer.webservice.bff.MobileBFFRepository;
import com.obridex.androidmessaging.v2.inbox.data.compose.ComposeMessageDetailsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsumerMessagingV2FragmentModule_ProvideComposeMessageDetailsRepositoryFactory implements Factory<ComposeMessageDetailsRepository> {
  private final Provider<MobileBFFRepository> mobileBFFRepositoryProvider;

  public ConsumerMessagingV2FragmentModule_ProvideComposeMessageDetailsRepositoryFactory(Provider<MobileBFFRepository> mobileBFFRepositoryProvider) {
    this.mobileBFFRepositoryProvider = mobileBFFRepositoryProvider;
  }

  @Override
  public ComposeMessageDetailsRepository get() {
    // get pulls the MobileBFFRepository at call time, so the scope of that binding decides whether
    // instances are shared, and this factory adds none.
    return provideComposeMessageDetailsRepository(mobileBFFRepositoryProvider.get());
  }

  public static ConsumerMessagingV2FragmentModule_ProvideComposeMessageDetailsRepositoryFactory create(Provider<MobileBFFRepository> mobileBFFRepositoryProvider) {
    return new ConsumerMessagingV2FragmentModule_ProvideComposeMessageDetailsRepositoryFactory(mobileBFFRepositoryProvider);
  }

  public static ComposeMessageDetailsRepository provideComposeMessageDetailsRepository(MobileBFFRepository mobileBFFRepository) {
    // A null result from the module ends in a NullPointerException instead of reaching library
    // code.
    return Preconditions.checkNotNullFromProvides(ConsumerMessagingV2FragmentModule.INSTANCE.provideComposeMessageDetailsRepository(mobileBFFRepository));
  }
}
