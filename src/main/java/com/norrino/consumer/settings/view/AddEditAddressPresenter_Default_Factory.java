/*
 * Builds AddEditAddressPresenter.Default objects for Dagger. Five providers are held from
 * construction. get resolves each one in this order: event logger, address manager, georef
 * manager, network utility, authentication repository. It passes the results to newInstance, which
 * calls the Default constructor in the same order. create is a static wrapper over the
 * constructor, and newInstance can be called directly with ready-made dependencies.
 */
package com.norrino.consumer.settings.view;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.address.manager.AddressManager;
import com.norrino.consumer.georef.manager.GeoRefManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utility.NetworkUtility;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddEditAddressPresenter_Default_Factory implements Factory<AddEditAddressPresenter.Default> {
  // Each field keeps a Provider rather than a value, so nothing is resolved until get runs, and
  // every get call resolves all five again.
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AddressManager> addressManagerProvider;

  private final Provider<GeoRefManager> geoRefManagerProvider;

  private final Provider<NetworkUtility> networkUtilityProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public AddEditAddressPresenter_Default_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<AddressManager> addressManagerProvider,
      Provider<GeoRefManager> geoRefManagerProvider,
      Provider<NetworkUtility> networkUtilityProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.addressManagerProvider = addressManagerProvider;
    this.geoRefManagerProvider = geoRefManagerProvider;
    this.networkUtilityProvider = networkUtilityProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public AddEditAddressPresenter.Default get() {
    // Argument order must match the newInstance parameters. All five types differ, so a swapped
    // argument fails to compile instead of silently passing the wrong object.
    return newInstance(eventLoggerProvider.get(), addressManagerProvider.get(), geoRefManagerProvider.get(), networkUtilityProvider.get(), authenticationRepositoryProvider.get());
  }

  public static AddEditAddressPresenter_Default_Factory create(Provider<EventLogger> eventLoggerProvider,
      Provider<AddressManager> addressManagerProvider,
      Provider<GeoRefManager> geoRefManagerProvider,
      Provider<NetworkUtility> networkUtilityProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new AddEditAddressPresenter_Default_Factory(eventLoggerProvider, addressManagerProvider, geoRefManagerProvider, networkUtilityProvider, authenticationRepositoryProvider);
  }

  // Creates a new Default on every call and keeps no cache, so any sharing of presenters must come
  // from the scope of the binding that calls it.
  public static AddEditAddressPresenter.Default newInstance(EventLogger eventLogger,
      AddressManager addressManager, GeoRefManager geoRefManager, NetworkUtility networkUtility,
      AuthenticationRepository authenticationRepository) {
    return new AddEditAddressPresenter.Default(eventLogger, addressManager, geoRefManager, networkUtility, authenticationRepository);
  }
}
