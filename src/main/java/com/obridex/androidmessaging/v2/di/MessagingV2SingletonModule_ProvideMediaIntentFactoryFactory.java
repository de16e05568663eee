package com.obridex.androidmessaging.v2.di;

import com.obridex.androidmessaging.util.MediaIntentFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MessagingV2SingletonModule_ProvideMediaIntentFactoryFactory implements Factory<MediaIntentFactory> {
  @Override
  public MediaIntentFactory get() {
    return provideMediaIntentFactory();
  }

  public static MessagingV2SingletonModule_ProvideMediaIntentFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaIntentFactory provideMediaIntentFactory() {
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideMediaIntentFactory());
  }

  private static final class InstanceHolder {
    private static final MessagingV2SingletonModule_ProvideMediaIntentFactoryFactory INSTANCE = new MessagingV2SingletonModule_ProvideMediaIntentFactoryFactory();
  }
}
