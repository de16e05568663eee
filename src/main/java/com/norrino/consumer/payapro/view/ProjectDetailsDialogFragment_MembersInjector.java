/*
 * Sets the presenter field of a ProjectDetailsDialogFragment. injectMembers takes a presenter from
 * the provider stored at construction, and the static injectPresenter assigns a presenter supplied
 * by the caller.
 */
package com.norrino.consumer.payapro.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectDetailsDialogFragment_MembersInjector implements MembersInjector<ProjectDetailsDialogFragment> {
  private final Provider<ProjectDetailsContract.Presenter> presenterProvider;

  public ProjectDetailsDialogFragment_MembersInjector(
      Provider<ProjectDetailsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProjectDetailsDialogFragment> create(
      Provider<ProjectDetailsContract.Presenter> presenterProvider) {
    return new ProjectDetailsDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProjectDetailsDialogFragment instance) {
    // The provider is asked once for each injectMembers call, so injecting the same dialog twice
    // replaces its presenter with a second result.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProjectDetailsDialogFragment instance,
      ProjectDetailsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
