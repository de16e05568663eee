/*
 * Builds a GetServiceRequestsRestLogic for the dependency graph from a GeoRefDao, a TaskLogic and
 * a ServiceRequestDAO. get() pulls one value from each stored provider and passes them to the
 * static provide method. That method forwards them to ServiceRequestsModule and rejects a null
 * result; create() only wraps the constructor.
 */
package com.norrino.consumer.dagger.servicerequest;

import com.norrino.consumer.georef.manager.GeoRefDao;
import com.norrino.consumer.persistence.dao.ServiceRequestDAO;
import com.norrino.consumer.services.GetServiceRequestsRestLogic;
import com.norrino.consumer.webservice.task.TaskLogic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceRequestsModule_ProvideGetServiceRequestsRestLogicFactory implements Factory<GetServiceRequestsRestLogic> {
  private final Provider<GeoRefDao> geoRefDaoProvider;

  private final Provider<TaskLogic> taskLogicProvider;

  private final Provider<ServiceRequestDAO> serviceRequestDAOProvider;

  /**
   * Stores the providers without resolving them, so building the factory creates none of the three
   * dependencies.
   */
  public ServiceRequestsModule_ProvideGetServiceRequestsRestLogicFactory(Provider<GeoRefDao> geoRefDaoProvider, Provider<TaskLogic> taskLogicProvider, Provider<ServiceRequestDAO> serviceRequestDAOProvider) {
    this.geoRefDaoProvider = geoRefDaoProvider;
    this.taskLogicProvider = taskLogicProvider;
    this.serviceRequestDAOProvider = serviceRequestDAOProvider;
  }

  @Override
  public GetServiceRequestsRestLogic get() {
    return provideGetServiceRequestsRestLogic(geoRefDaoProvider.get(), taskLogicProvider.get(), serviceRequestDAOProvider.get());
  }

  public static ServiceRequestsModule_ProvideGetServiceRequestsRestLogicFactory create(Provider<GeoRefDao> geoRefDaoProvider, Provider<TaskLogic> taskLogicProvider, Provider<ServiceRequestDAO> serviceRequestDAOProvider) {
    return new ServiceRequestsModule_ProvideGetServiceRequestsRestLogicFactory(geoRefDaoProvider, taskLogicProvider, serviceRequestDAOProvider);
  }

  /**
   * Callers that already hold the three instances can call this directly. ServiceRequestsModule is
   * reached through INSTANCE as a Kotlin object, and checkNotNullFromProvides throws a
   * NullPointerException if the module returns null instead of letting null into the graph.
   */
  public static GetServiceRequestsRestLogic provideGetServiceRequestsRestLogic(GeoRefDao geoRefDao, TaskLogic taskLogic, ServiceRequestDAO serviceRequestDAO) {
    return Preconditions.checkNotNullFromProvides(ServiceRequestsModule.INSTANCE.provideGetServiceRequestsRestLogic(geoRefDao, taskLogic, serviceRequestDAO));
  }
}
