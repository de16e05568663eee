/*
 * Fills a ContactFragment's injected fields from three providers captured at construction. Each
 * injectMembers call invokes get() once on every provider, so whether fragments share an instance
 * depends on each provider's scope. The presenter and intent provider are written through static
 * setters of NewProjectSubmitFragment_MembersInjector. The app property manager is written by this
 * class's own static setter.
 */
package com.norrino.consumer.submitpath.view.contact;

import com.norrino.consumer.submitpath.newproject.NewProjectSubmitFragment_MembersInjector;
import com.norrino.consumer.submitpath.newproject.NewProjectSubmitSRContract;
import com.norrino.consumer.utility.ProjectDetailsIntentProvider;
import com.norrino.library.appproperty.AppPropertyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactFragment_MembersInjector implements MembersInjector<ContactFragment> {
  private final Provider<NewProjectSubmitSRContract.Presenter> newProjectSubmitPresenterProvider;

  private final Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  /**
   * Only keeps the providers. Nothing is resolved until injectMembers runs, so a failing provider
   * raises its error there rather than here.
   */
  public ContactFragment_MembersInjector(
      Provider<NewProjectSubmitSRContract.Presenter> newProjectSubmitPresenterProvider,
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider) {
    this.newProjectSubmitPresenterProvider = newProjectSubmitPresenterProvider;
    this.projectDetailsIntentProvider = projectDetailsIntentProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
  }

  public static MembersInjector<ContactFragment> create(
      Provider<NewProjectSubmitSRContract.Presenter> newProjectSubmitPresenterProvider,
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider) {
    return new ContactFragment_MembersInjector(newProjectSubmitPresenterProvider, projectDetailsIntentProvider, appPropertyManagerProvider);
  }

  @Override
  public void injectMembers(ContactFragment instance) {
    // Providers are resolved in the order shown: presenter, then intent provider, then property
    // manager. Any provider with side effects runs in that sequence.
    NewProjectSubmitFragment_MembersInjector.injectNewProjectSubmitPresenter(instance, newProjectSubmitPresenterProvider.get());
    NewProjectSubmitFragment_MembersInjector.injectProjectDetailsIntentProvider(instance, projectDetailsIntentProvider.get());
    injectAppPropertyManager(instance, appPropertyManagerProvider.get());
  }

  /**
   * Writes the given reference straight into the field, null included, with no check. Because it
   * is static, it can be called without an injector instance.
   */
  public static void injectAppPropertyManager(ContactFragment instance,
      AppPropertyManager appPropertyManager) {
    instance.appPropertyManager = appPropertyManager;
  }
}
