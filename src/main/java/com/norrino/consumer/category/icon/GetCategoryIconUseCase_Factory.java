/*
 * Builds GetCategoryIconUseCase from four dependencies, each resolved from its Provider only when
 * get() runs. create() stores the providers without resolving them. newInstance() passes ready
 * values straight to the use case constructor in the same order, and every call produces a new use
 * case object.
 */
package com.norrino.consumer.category.icon;

import com.norrino.consumer.utility.AssetProvider;
import com.norrino.consumer.utility.ResourceProvider;
import com.norrino.consumer.webservice.task.TaskManager;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCategoryIconUseCase_Factory implements Factory<GetCategoryIconUseCase> {
  /**
   * Despite its name this field is a Provider of ResourceProvider; get() yields the
   * ResourceProvider itself. The same holds for dispatcherProvider and assetProvider.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<AssetProvider> assetProvider;

  private final Provider<TaskManager> taskManagerProvider;

  public GetCategoryIconUseCase_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<AssetProvider> assetProvider,
      Provider<TaskManager> taskManagerProvider) {
    this.resourceProvider = resourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.assetProvider = assetProvider;
    this.taskManagerProvider = taskManagerProvider;
  }

  @Override
  public GetCategoryIconUseCase get() {
    // Resolves the four providers in constructor order each call, so a provider that creates new
    // objects gives each use case its own copy.
    return newInstance(resourceProvider.get(), dispatcherProvider.get(), assetProvider.get(), taskManagerProvider.get());
  }

  public static GetCategoryIconUseCase_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<AssetProvider> assetProvider,
      Provider<TaskManager> taskManagerProvider) {
    return new GetCategoryIconUseCase_Factory(resourceProvider, dispatcherProvider, assetProvider, taskManagerProvider);
  }

  /**
   * Parameter order matches the use case constructor; nothing here checks for null.
   */
  public static GetCategoryIconUseCase newInstance(ResourceProvider resourceProvider,
      DispatcherProvider dispatcherProvider, AssetProvider assetProvider,
      TaskManager taskManager) {
    return new GetCategoryIconUseCase(resourceProvider, dispatcherProvider, assetProvider, taskManager);
  }
}
