/*
 * Fills the injected fields of an AddressFragment from three Providers. injectMembers sets the
 * presenter and the project details intent provider through
 * NewProjectSubmitFragment_MembersInjector's static helpers. It then sets appPropertyManager with
 * this class's own helper.
 */
package com.norrino.consumer.submitpath.view.address.unknownuser;

import com.norrino.consumer.submitpath.newproject.NewProjectSubmitFragment_MembersInjector;
import com.norrino.consumer.submitpath.newproject.NewProjectSubmitSRContract;
import com.norrino.consumer.utility.ProjectDetailsIntentProvider;
import com.norrino.library.appproperty.AppPropertyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The Providers are stored in the constructor and are read only when injectMembers runs.
 */
public final class AddressFragment_MembersInjector implements MembersInjector<AddressFragment> {
  private final Provider<NewProjectSubmitSRContract.Presenter> newProjectSubmitPresenterProvider;

  private final Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  public AddressFragment_MembersInjector(
      Provider<NewProjectSubmitSRContract.Presenter> newProjectSubmitPresenterProvider,
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider) {
    this.newProjectSubmitPresenterProvider = newProjectSubmitPresenterProvider;
    this.projectDetailsIntentProvider = projectDetailsIntentProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
  }

  public static MembersInjector<AddressFragment> create(
      Provider<NewProjectSubmitSRContract.Presenter> newProjectSubmitPresenterProvider,
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider) {
    return new AddressFragment_MembersInjector(newProjectSubmitPresenterProvider, projectDetailsIntentProvider, appPropertyManagerProvider);
  }

  /**
   * Each Provider is called once per injection. Injecting the same fragment twice fetches the
   * values again and overwrites the earlier ones.
   */
  @Override
  public void injectMembers(AddressFragment instance) {
    NewProjectSubmitFragment_MembersInjector.injectNewProjectSubmitPresenter(instance, newProjectSubmitPresenterProvider.get());
    NewProjectSubmitFragment_MembersInjector.injectProjectDetailsIntentProvider(instance, projectDetailsIntentProvider.get());
    injectAppPropertyManager(instance, appPropertyManagerProvider.get());
  }

  /**
   * Assigns the field directly, so appPropertyManager must stay visible from this package. It is
   * public static in the same way as the helpers called above, so other injectors can reuse it.
   */
  public static void injectAppPropertyManager(AddressFragment instance,
      AppPropertyManager appPropertyManager) {
    instance.appPropertyManager = appPropertyManager;
  }
}
