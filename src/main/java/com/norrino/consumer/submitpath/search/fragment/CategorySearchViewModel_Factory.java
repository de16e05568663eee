/*
 * Builds CategorySearchViewModel objects from two providers: a ResourceProvider and a
 * SavedStateHandle. Each get resolves both providers and passes them to newInstance, so every call
 * returns a separate view model. The static create only stores the providers without resolving
 * them.
 */
package com.norrino.consumer.submitpath.search.fragment;

import androidx.lifecycle.SavedStateHandle;

import com.norrino.consumer.utility.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategorySearchViewModel_Factory implements Factory<CategorySearchViewModel> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CategorySearchViewModel_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.resourceProvider = resourceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CategorySearchViewModel get() {
    return newInstance(resourceProvider.get(), savedStateHandleProvider.get());
  }

  public static CategorySearchViewModel_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CategorySearchViewModel_Factory(resourceProvider, savedStateHandleProvider);
  }

  /**
   * The parameter order must match the CategorySearchViewModel constructor: the resource provider
   * first, then the saved state handle.
   */
  public static CategorySearchViewModel newInstance(ResourceProvider resourceProvider,
      SavedStateHandle savedStateHandle) {
    return new CategorySearchViewModel(resourceProvider, savedStateHandle);
  }
}
