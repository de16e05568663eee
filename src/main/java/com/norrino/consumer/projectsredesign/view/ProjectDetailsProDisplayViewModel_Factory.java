package com.norrino.consumer.projectsredesign.view;

import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.mypros.MyProsTracker;
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProManager;
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProTracker;
import com.norrino.consumer.utility.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectDetailsProDisplayViewModel_Factory implements Factory<ProjectDetailsProDisplayViewModel> {
  /**
   * Supplies the UnassignProManager that becomes the constructor's first argument.
   */
  private final Provider<UnassignProManager> unassignProProvider;

  /**
   * Supplies the UnassignProTracker passed second. Do not confuse it with the MyProsTracker
   * provider, which is passed last.
   */
  private final Provider<UnassignProTracker> trackerProvider;

  private final Provider<ProjectManager> projectManagerProvider;

  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  private final Provider<ProManager> proManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<MyProsTracker> myProsTrackerProvider;

  public ProjectDetailsProDisplayViewModel_Factory(
      Provider<UnassignProManager> unassignProProvider,
      Provider<UnassignProTracker> trackerProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider, Provider<ProManager> proManagerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<MyProsTracker> myProsTrackerProvider) {
    this.unassignProProvider = unassignProProvider;
    this.trackerProvider = trackerProvider;
    this.projectManagerProvider = projectManagerProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
    this.proManagerProvider = proManagerProvider;
    this.resourceProvider = resourceProvider;
    this.myProsTrackerProvider = myProsTrackerProvider;
  }

  @Override
  public ProjectDetailsProDisplayViewModel get() {
    // Arguments are evaluated left to right, so providers are asked in field order. If one throws,
    // no view model is built and the later providers are never asked.
    return newInstance(unassignProProvider.get(), trackerProvider.get(), projectManagerProvider.get(), abTestManagerV2Provider.get(), proManagerProvider.get(), resourceProvider.get(), myProsTrackerProvider.get());
  }

  public static ProjectDetailsProDisplayViewModel_Factory create(
      Provider<UnassignProManager> unassignProProvider,
      Provider<UnassignProTracker> trackerProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider, Provider<ProManager> proManagerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<MyProsTracker> myProsTrackerProvider) {
    return new ProjectDetailsProDisplayViewModel_Factory(unassignProProvider, trackerProvider, projectManagerProvider, abTestManagerV2Provider, proManagerProvider, resourceProvider, myProsTrackerProvider);
  }

  /**
   * Builds the view model from values that are already resolved, with no null checks. The
   * parameter order must stay in step with the constructor.
   */
  public static ProjectDetailsProDisplayViewModel newInstance(UnassignProManager unassignPro,
      UnassignProTracker tracker, ProjectManager projectManager,
      ABTestManagerV2 abTestManagerV2, ProManager proManager, ResourceProvider resourceProvider,
      MyProsTracker myProsTracker) {
    return new ProjectDetailsProDisplayViewModel(unassignPro, tracker, projectManager, abTestManagerV2, proManager, resourceProvider, myProsTracker);
  }
}
