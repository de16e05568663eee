/*
 * Resolves a ClipBoard by passing a Context from contextProvider to
 * ConsumerMessagingV2FragmentModule.INSTANCE.provideClipBoard.
 */
package com.norrino.consumer.dagger.messaging;

import android.content.Context;

import com.obridex.androidmessaging.util.ClipBoard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsumerMessagingV2FragmentModule_ProvideClipBoardFactory implements Factory<ClipBoard> {
  private final Provider<Context> contextProvider;

  public ConsumerMessagingV2FragmentModule_ProvideClipBoardFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ClipBoard get() {
    // Returns a fresh ClipBoard on each call, and reads the Context provider each time.
    return provideClipBoard(contextProvider.get());
  }

  public static ConsumerMessagingV2FragmentModule_ProvideClipBoardFactory create(Provider<Context> contextProvider) {
    return new ConsumerMessagingV2FragmentModule_ProvideClipBoardFactory(contextProvider);
  }

  public static ClipBoard provideClipBoard(Context context) {
    // The module is a Kotlin object, so its single INSTANCE is used rather than a held module, and
    // a null return raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConsumerMessagingV2FragmentModule.INSTANCE.provideClipBoard(context));
  }
}
