/*
 * Fills the search results presenter of a directory list fragment from a single provider.
 * injectMembers gets the presenter and sets it through the static injectPresenter, which can also
 * be called on its own.
 */
package com.norrino.consumer.directory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DirectoryListFragment_MembersInjector implements MembersInjector<DirectoryListFragment> {
  private final Provider<DirectorySearchResultsContract.Presenter> presenterProvider;

  public DirectoryListFragment_MembersInjector(
      Provider<DirectorySearchResultsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DirectoryListFragment> create(
      Provider<DirectorySearchResultsContract.Presenter> presenterProvider) {
    return new DirectoryListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DirectoryListFragment instance) {
    // The provider is asked on every injection, so sharing depends on how the presenter is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DirectoryListFragment instance,
      DirectorySearchResultsContract.Presenter presenter) {
    // Direct field write, so the fragment's presenter field cannot be private.
    instance.presenter = presenter;
  }
}
