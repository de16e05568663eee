/*
 * Sets the submit presenter and the project-details intent provider on a NewProjectSubmitFragment
 * that already exists. injectMembers takes one value from each provider and assigns it through the
 * matching static inject method, presenter first. Unlike the activity injector, it sets no
 * base-class fields.
 */
package com.norrino.consumer.submitpath.newproject;

import com.norrino.consumer.utility.ProjectDetailsIntentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewProjectSubmitFragment_MembersInjector implements MembersInjector<NewProjectSubmitFragment> {
  private final Provider<NewProjectSubmitSRContract.Presenter> newProjectSubmitPresenterProvider;

  private final Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider;

  public NewProjectSubmitFragment_MembersInjector(
      Provider<NewProjectSubmitSRContract.Presenter> newProjectSubmitPresenterProvider,
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    this.newProjectSubmitPresenterProvider = newProjectSubmitPresenterProvider;
    this.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }

  public static MembersInjector<NewProjectSubmitFragment> create(
      Provider<NewProjectSubmitSRContract.Presenter> newProjectSubmitPresenterProvider,
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    return new NewProjectSubmitFragment_MembersInjector(newProjectSubmitPresenterProvider, projectDetailsIntentProvider);
  }

  /**
   * Each call resolves both providers again, so injecting the same fragment twice can replace its
   * presenter with a different instance, depending on the provider's scope.
   */
  @Override
  public void injectMembers(NewProjectSubmitFragment instance) {
    injectNewProjectSubmitPresenter(instance, newProjectSubmitPresenterProvider.get());
    injectProjectDetailsIntentProvider(instance, projectDetailsIntentProvider.get());
  }

  /**
   * Assigns the package-visible field directly with no null check; it is static so callers can
   * inject one field without building an injector.
   */
  public static void injectNewProjectSubmitPresenter(NewProjectSubmitFragment instance,
      NewProjectSubmitSRContract.Presenter newProjectSubmitPresenter) {
    instance.newProjectSubmitPresenter = newProjectSubmitPresenter;
  }

  /**
   * Works like the presenter setter, for the intent-provider field.
   */
  public static void injectProjectDetailsIntentProvider(NewProjectSubmitFragment instance,
      ProjectDetailsIntentProvider projectDetailsIntentProvider) {
    instance.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }
}
